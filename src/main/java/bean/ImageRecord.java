package bean;

import java.util.Objects;

/**
 * A saved edited picture as stored in the "my works" list. Equality covers name, path and date
 * only, so a record still matches its stored copy whatever its selection state.
 */
public class ImageRecord {

    /** File name with its extension. */
    public String name;
    public String path;
    /** Save time, formatted as {@code yyyy.MM.dd  HH:mm}. */
    public String date;
    /**
     * Left out of equals and hashCode on purpose, so toggling selection never changes which stored
     * record this one matches or which hash bucket it falls in.
     */
    public boolean selected;

    public ImageRecord(String name, String path, String date, boolean selected) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageRecord)) {
            return false;
        }
        ImageRecord other = (ImageRecord) o;
        return Objects.equals(name, other.name)
                && Objects.equals(path, other.path)
                && Objects.equals(date, other.date);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields equals compares, keeping equal records on equal hash
        // codes.
        return Objects.hash(name, path, date);
    }
}
