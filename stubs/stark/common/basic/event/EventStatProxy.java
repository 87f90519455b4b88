// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Advertising and statistics hook. This stand-in has no service behind it, so every call does nothing.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Would report a page event and fill the container with an ad; here it does nothing.
     */
    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
