package bean;

/**
 * A device picture shown in the picker: its name, path and selection state.
 */
public class MediaItem {

    public String name;
    public String path;
    /**
     * Mutable, so a picker entry can be toggled in place without replacing the object.
     */
    public boolean selected;

    public MediaItem(String name, String path, boolean selected) {
        this.name = name;
        this.path = path;
        this.selected = selected;
    }
}
