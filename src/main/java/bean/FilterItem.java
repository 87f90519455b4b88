package bean;

/**
 * A filter entry: display name, preview drawable and filter index.
 */
public class FilterItem {

    public String name;
    /**
     * Drawable resource id; FilterAdapter passes it straight to setImageResource.
     */
    public int icon;
    public int index;

    public FilterItem(String name, int icon, int index) {
        this.name = name;
        this.icon = icon;
        this.index = index;
    }
}
