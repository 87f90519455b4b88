// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package com.stark.imgedit.model;

/**
 * Value ranges of the colour adjustments: a slider maps 0..max onto min..min + range.
 */
public enum ColorTuneRange {
    /** Brightness factor 0..2, 1 unchanged. */
    BRIGHTNESS(0f, 2f),
    /** Contrast -360..360, 0 unchanged. */
    CONTRAST(-360f, 720f),
    /** Saturation factor 0..2, 1 unchanged. */
    SATURATION(0f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
