package bean;

/**
 * A sticker entry: its drawable resource and selection state.
 */
public class StickerItem {

    /**
     * Drawable resource id; StickerAdapter passes it straight to setImageResource.
     */
    public int icon;
    public boolean selected;

    public StickerItem(int icon, boolean selected) {
        this.icon = icon;
        this.selected = selected;
    }
}
