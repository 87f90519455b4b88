package loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media through the MediaStore.
 */
public class MediaLoader {

    private MediaLoader() {
    }

    /**
     * Returns the device's media of the given type, newest first; only images (type 1) are read,
     * any other type gives an empty list, as does a query that finds nothing.
     */
    @SuppressWarnings("deprecation")
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> result = new ArrayList<>();
        // Any type other than 1 returns an empty list without querying the resolver.
        if (type != 1) {
            return result;
        }
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // DATE_ADDED DESC puts the newest pictures first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null instead of a cursor; that is treated as no media.
        if (cursor == null) {
            return result;
        }
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing; the
            // finally block still closes the cursor.
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                result.add(new SelectMediaEntity(cursor.getString(nameColumn), cursor.getString(dataColumn)));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
