package bean;

/**
 * A conversion format tile: the format name and the drawable shown for it.
 */
public class ConvFormat {

    public String format;
    /**
     * Drawable resource id for the tile's image.
     */
    public int imgResId;

    public ConvFormat(String format, int imgResId) {
        this.format = format;
        this.imgResId = imgResId;
    }
}
