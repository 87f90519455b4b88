// Stand-in for the maker's framework class (not available from any registry): it only hands on to
// the imagezoom library's ImageViewTouchBase, which does all the work.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The imagezoom library's zoomable image view base under this package's name; abstract like the
 * library class. DisplayType, setDisplayType, getBitmapRect and getImageViewMatrix are inherited.
 */
public abstract class ImageViewTouchBase extends it.sephiroth.android.library.imagezoom.ImageViewTouchBase {

    public ImageViewTouchBase(Context context) {
        super(context);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
