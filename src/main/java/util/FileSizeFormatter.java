package util;

import java.util.Locale;

/**
 * Formats a byte count with its unit: whole bytes below 1 KB ("512B"), otherwise two decimals
 * ("1.50KB", "3.20MB", "1.00GB").
 */
public final class FileSizeFormatter {

    private static final long KB = 1024L;
    private static final long MB = KB * 1024L;
    private static final long GB = MB * 1024L;

    private FileSizeFormatter() {
    }

    /**
     * Units step by 1024: 1536 bytes gives 1536 / 1024 = 1.50KB. Locale.US keeps the dot as
     * decimal mark, and negative counts take the bytes branch.
     */
    public static String format(long bytes) {
        if (bytes < KB) {
            return bytes + "B";
        } else if (bytes < MB) {
            return String.format(Locale.US, "%.2fKB", (double) bytes / KB);
        } else if (bytes < GB) {
            return String.format(Locale.US, "%.2fMB", (double) bytes / MB);
        }
        return String.format(Locale.US, "%.2fGB", (double) bytes / GB);
    }
}
