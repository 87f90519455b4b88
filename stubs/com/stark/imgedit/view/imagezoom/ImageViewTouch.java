// Stand-in for the maker's framework class (not available from any registry): it only hands on to
// the imagezoom library's ImageViewTouch, which does all the work.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The imagezoom library's zoomable, touchable image view under this package's name;
 * setScaleEnabled, setDisplayType, getBitmapRect and getImageViewMatrix are inherited.
 */
public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    /** The library class has no (Context) constructor; this one passes no attributes. */
    public ImageViewTouch(Context context) {
        super(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
