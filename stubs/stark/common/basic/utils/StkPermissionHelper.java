// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests built on utilcodex's PermissionUtils. The name
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for reading the device's images, mapped to the
 * platform permission of the running API level.
 */
public class StkPermissionHelper {

    /** Stands for reading the device's images. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private StkPermissionHelper() {
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    /**
     * Result of a request: onGranted when every permission is held, onDenied otherwise.
     */
    public static abstract class ACallback {
        public abstract void onGranted();

        /**
         * @param permanentlyDenied true when any permission was denied for good (the system will
         *                          not ask again)
         */
        public void onDenied(boolean permanentlyDenied) {
        }
    }

    /**
     * Collects the request's settings; {@link #request()} runs it.
     */
    public static class Builder {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions) {
            List<String> resolved = new ArrayList<>();
            for (String permission : permissions) {
                resolved.add(resolve(permission));
            }
            this.permissions = resolved.toArray(new String[0]);
        }

        /**
         * Text explaining why the permissions are needed. Kept only: this stand-in shows no
         * explanation dialog.
         */
        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Asks through PermissionUtils, which answers at once when every permission is already
         * held, and answers with the outcome.
         */
        public void request() {
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            callback.onGranted();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            callback.onDenied(!deniedForever.isEmpty());
                        }
                    })
                    .request();
        }

        private static String resolve(String permission) {
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            return permission;
        }
    }
}
