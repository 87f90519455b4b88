// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay for text stickers; this app only switches its help box on and off, and it draws nothing.
 */
public class TextStickerView extends View {
    private boolean showHelpBox = true;

    public TextStickerView(Context context) {
        super(context);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps whether the help box shows and redraws.
     */
    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }
}
