package util;

import com.blankj.utilcode.util.StringUtils;

import java.io.File;

/**
 * File helpers for stored record paths.
 */
public final class ConvFileUtils {

    private ConvFileUtils() {
    }

    /** Returns the file at path, or null for a blank path. */
    public static File getFileByPath(String path) {
        return StringUtils.isSpace(path) ? null : new File(path);
    }

    /** Returns the last segment of path, extension included. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
