/*
 * Adds one throwable as suppressed to another. It calls Throwable.addSuppressed directly when the
 * Android SDK level is unknown or at least 19, and otherwise defers to the base class.
 * AndroidVersion reads Build.VERSION.SDK_INT by reflection once, at class initialisation, so the
 * class also loads off Android.
 */
package compat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import compat.base.ThrowableSuppressorBase;

public class ThrowableSuppressor extends ThrowableSuppressorBase {

  @Override
  public void addSuppressed(Throwable t, Throwable suppressed) throws IllegalAccessException, InvocationTargetException {
    // A null sdkInt means the Android build class was absent or unreadable, so the standard method
    // is used.
    if (AndroidVersion.sdkInt == null || AndroidVersion.sdkInt >= 19) {
      // `Throwable.addSuppressed` is available on API 19 and above.
      t.addSuppressed(suppressed);
    } else {
      super.addSuppressed(t, suppressed);
    }
  }

  public static final class AndroidVersion {

    public static final Integer sdkInt;

    static {
      Integer sdkVersion = null;
      try {
        Field sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
        Object sdkIntValue = sdkIntField.get(null);
        if (sdkIntValue instanceof Integer) {
          sdkVersion = (Integer) sdkIntValue;
        }
      } catch (Throwable t) {
        // Ignore.
      }
      // A missing, non-Integer or non-positive reading becomes null, which addSuppressed treats
      // the same as API 19 or above.
      sdkInt = (sdkVersion != null && sdkVersion > 0) ? sdkVersion : null;
    }
  }

}
