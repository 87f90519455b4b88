package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Loads pictures, writes bitmaps into the app's pictures folder and renders views to bitmaps.
 */
public final class ImageFileUtil {

    private ImageFileUtil() {
    }

    /** Decodes the picture file at path; null when path is null or the file can't be decoded. */
    public static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes bitmap in the given format (quality 100) to a new, uniquely named file in the app's
     * pictures folder; returns the file, or null on failure.
     */
    public static File saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        // getExternalFilesDir gives null when shared storage is unavailable, and then nothing is
        // written.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Millisecond time plus the first 8 UUID characters keeps two saves in the same
        // millisecond from sharing a name.
        String name = "IMG_" + System.currentTimeMillis() + "_"
                + UUID.randomUUID().toString().substring(0, 8) + "." + extensionOf(format);
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A failed compress can leave a partly written file, so it is deleted here and on
            // IOException before returning null.
            if (!bitmap.compress(format, 100, out)) {
                file.delete();
                return null;
            }
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return file;
    }

    /** Draws view into a new ARGB_8888 bitmap of its size. */
    public static Bitmap viewToBitmap(View view) {
        // createBitmap refuses a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static String extensionOf(Bitmap.CompressFormat format) {
        switch (format) {
            case JPEG:
                return "jpg";
            case PNG:
                return "png";
            default:
                // WEBP and the lossy/lossless WEBP variants of newer platforms.
                return "webp";
        }
    }
}
