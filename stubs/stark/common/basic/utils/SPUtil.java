// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Keeps objects as JSON in the app's SharedPreferences, one entry per Type, so lists of different
 * element types are stored apart.
 */
public class SPUtil {

    private static final String PREFS_NAME = "stk_sp_objects";
    private static final Gson GSON = new Gson();

    private SPUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the object stored for this type, or null when nothing is stored.
     */
    public static <T> T getObject(Context context, Type type) {
        String json = prefs(context).getString(type.toString(), null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * Stores the object as JSON under the key made from the type, replacing what was there.
     */
    public static void putObject(Context context, Object object, Type type) {
        prefs(context).edit().putString(type.toString(), GSON.toJson(object, type)).apply();
    }
}
