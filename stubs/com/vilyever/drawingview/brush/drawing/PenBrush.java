// Stand-in for a drawing library class (not available from any registry): only the members this app calls.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * A round pen: colour, width in pixels, and whether it erases instead of painting.
 */
public class PenBrush {
    private int color = Color.BLACK;
    private float size = 10f;
    private boolean isEraser = false;

    /**
     * A black pen, 10 px wide, not erasing.
     */
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Stroke width in pixels. */
    public float getSize() {
        return size;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }
}
