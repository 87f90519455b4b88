package bean;

/**
 * A picture written by the converter: its name without extension, file path, size in bytes and
 * target format.
 */
public class ConvRecord {

    public String name;
    public String path;
    /**
     * Size in bytes when the record was made; later changes to the file do not update it.
     */
    public long size;
    public String format;

    public ConvRecord(String name, String path, long size, String format) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.format = format;
    }
}
