/*
 * Holds the state of one sticker: its bitmap, a matrix mapping that bitmap onto on-screen bounds,
 * a padded border, and square delete and rotate handles at the border's top-left and bottom-right
 * corners. The constructor prepares the paints and icons. setImage fills in the bounds, matrix,
 * border and handle rectangles, sets initialized and resets rotation. The icon bitmaps are static,
 * so each new instance replaces them for all instances.
 */
package paintview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import loya.tupi.zhhu.R;

public class StickerBox {
    public Rect dstRect;
    public Rect srcRect;

    public RectF bounds;
    public Matrix matrix;

    public Bitmap bitmap;

    public RectF borderRect;
    public RectF deleteRect;
    public RectF rotateRect;

    public Paint redPaint = new Paint();
    public Paint strokePaint = new Paint();
    public Paint greenPaint = new Paint();

    public static Bitmap deleteIcon;
    public static Bitmap rotateIcon;

    public RectF deleteHit;
    public RectF rotateHit;

    public float rotation = 0;

    public float boxWidth;

    public float scale;

    public boolean initialized = false;

    public StickerBox(Context context, @ColorInt int color, @Nullable Bitmap deleteIcon,
                      @Nullable Bitmap rotateIcon, float screenDensity) {

        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(4);

        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setAlpha(120);

        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setAlpha(120);

        // A null argument falls back to the packaged drawable. Either way, the shared static icon
        // is overwritten.
        StickerBox.deleteIcon = deleteIcon;
        if (deleteIcon == null)
            StickerBox.deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable
                    .sticker_delete);

        StickerBox.rotateIcon = rotateIcon;
        if (rotateIcon == null)
            StickerBox.rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable
                    .sticker_rotate);

        // Stored in scale, which nothing reads.
        this.scale = screenDensity;
    }

    public void setImage(Bitmap bitmap, View view) {
        this.bitmap = bitmap;

        // Width is capped at half the view's width, and height keeps the aspect ratio with integer
        // division. For example, an 800×600 bitmap in a 1000-wide view gives w = 500 and h = 500 ×
        // 600 / 800 = 375. The view must already be laid out, and the bitmap width must be
        // non-zero.
        int w = Math.min(bitmap.getWidth(), view.getWidth() / 2);
        int h = w * bitmap.getHeight() / bitmap.getWidth();

        // Centres the box; in a 1000×1600 view, that 500×375 box gets x = 500 − 250 = 250 and y =
        // 800 − 187 = 613.
        int x = view.getWidth() / 2 - w / 2;
        int y = view.getHeight() / 2 - h / 2;

        bounds = new RectF(x, y, x + w, y + h);
        matrix = new Matrix();
        // Translating first and then scaling about the box's top-left corner maps the bitmap's
        // origin to that corner and its size to w×h. In the example, both scale factors are 0.625.
        matrix.postTranslate(bounds.left, bounds.top);
        matrix.postScale((float) w / (float) bitmap.getWidth(), (float) h / (float) bitmap.getHeight(), bounds.left, bounds.top);

        boxWidth = bounds.width();

        initialized = true;

        borderRect = new RectF(bounds);
        expandBorder();

        // Each handle is a 60×60 square centred on its border corner: delete on the top-left,
        // rotate on the bottom-right.
        deleteRect = new RectF(borderRect.left - 30, borderRect.top - 30,
                borderRect.left + 30, borderRect.top + 30);

        rotateRect = new RectF(borderRect.right - 30, borderRect.bottom - 30,
                borderRect.right + 30, borderRect.bottom + 30);

        // The hit areas start as separate copies of the drawn handle rectangles.
        rotateHit = new RectF(rotateRect);
        deleteHit = new RectF(deleteRect);

        rotation = 0;
    }

    /**
     * Grows the border by 25 on every side, so a 500×375 box becomes 550×425. Each call adds
     * another 25.
     */
    public final void expandBorder() {
        borderRect.left -= 25;
        borderRect.right += 25;
        borderRect.top -= 25;
        borderRect.bottom += 25;
    }
}
