package bean;

/**
 * A pen colour ("#RRGGBB") in the graffiti palette and whether it is the selected one.
 */
public class ColorItem {

    /**
     * Must be a string Color.parseColor accepts, since ColorAdapter parses it on every bind and
     * that call throws on anything else.
     */
    public String color;
    public boolean selected;

    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
