package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: starts utilcodex, which the screens and utilities use through Utils.getApp().
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Has to run before any Utils.getApp() call, which is why it sits in the application's
        // onCreate.
        Utils.init(this);
    }
}
