// Stand-in for the maker's picture-picker library class (not available from any registry): only the members this app calls.
package com.stark.picselect.entity;

/**
 * One media file found on the device: its display name and file path.
 */
public class SelectMediaEntity {

    private final String mediaName;
    private final String path;

    public SelectMediaEntity(String mediaName, String path) {
        this.mediaName = mediaName;
        this.path = path;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getPath() {
        return path;
    }
}
