// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop box drawn over the picture: the outside is dimmed, the box has a white border and corner
 * marks. Dragging inside moves the box, dragging near a corner resizes it; it always stays inside
 * the picture's rectangle.
 */
public class CropImageView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    /** The box, in view coordinates; empty until setCropRect. */
    private final RectF cropRect = new RectF();
    /** The picture's rectangle the box must stay in. */
    private final RectF limitRect = new RectF();

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint cornerPaint = new Paint();

    private final float density;
    /** Distance from a corner within which a touch resizes. */
    private final float cornerTouch;
    /** Smallest width and height of the box. */
    private final float minSize;

    private int mode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        cornerTouch = 24 * density;
        minSize = 40 * density;

        dimPaint.setColor(0x99000000);
        dimPaint.setStyle(Paint.Style.FILL);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setAntiAlias(true);

        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
    }

    /**
     * Sets the box and makes the same rectangle (the picture's) the area the box is kept in.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        limitRect.set(rect);
        invalidate();
    }

    /**
     * Returns a copy of the box, in view coordinates.
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Dim the four bands around the box.
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);

        canvas.drawRect(cropRect, borderPaint);

        // L-shaped marks on the corners.
        float len = Math.min(16 * density, Math.min(cropRect.width(), cropRect.height()) / 2);
        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;
        canvas.drawLine(l, t, l + len, t, cornerPaint);
        canvas.drawLine(l, t, l, t + len, cornerPaint);
        canvas.drawLine(r, t, r - len, t, cornerPaint);
        canvas.drawLine(r, t, r, t + len, cornerPaint);
        canvas.drawLine(l, b, l + len, b, cornerPaint);
        canvas.drawLine(l, b, l, b - len, cornerPaint);
        canvas.drawLine(r, b, r - len, b, cornerPaint);
        canvas.drawLine(r, b, r, b - len, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = hitMode(x, y);
                lastX = x;
                lastY = y;
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    moveBy(x - lastX, y - lastY);
                } else if (mode != NONE) {
                    resizeTo(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
            default:
                return mode != NONE;
        }
    }

    /** Which corner is near the point (corners win over moving), inside the box, or nothing. */
    private int hitMode(float x, float y) {
        if (cropRect.isEmpty()) {
            return NONE;
        }
        if (near(x, y, cropRect.left, cropRect.top)) {
            return LEFT_TOP;
        }
        if (near(x, y, cropRect.right, cropRect.top)) {
            return RIGHT_TOP;
        }
        if (near(x, y, cropRect.left, cropRect.bottom)) {
            return LEFT_BOTTOM;
        }
        if (near(x, y, cropRect.right, cropRect.bottom)) {
            return RIGHT_BOTTOM;
        }
        if (cropRect.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.abs(x - cx) <= cornerTouch && Math.abs(y - cy) <= cornerTouch;
    }

    /** Moves the box, stopping at the limit's edges. */
    private void moveBy(float dx, float dy) {
        dx = Math.max(limitRect.left - cropRect.left, Math.min(dx, limitRect.right - cropRect.right));
        dy = Math.max(limitRect.top - cropRect.top, Math.min(dy, limitRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /** Puts the dragged corner at (x, y), inside the limit and keeping the minimum size. */
    private void resizeTo(float x, float y) {
        // The minimum cannot exceed the limit itself.
        float minW = Math.min(minSize, limitRect.width());
        float minH = Math.min(minSize, limitRect.height());
        if (mode == LEFT_TOP || mode == LEFT_BOTTOM) {
            cropRect.left = Math.max(limitRect.left, Math.min(x, cropRect.right - minW));
        } else {
            cropRect.right = Math.min(limitRect.right, Math.max(x, cropRect.left + minW));
        }
        if (mode == LEFT_TOP || mode == RIGHT_TOP) {
            cropRect.top = Math.max(limitRect.top, Math.min(y, cropRect.bottom - minH));
        } else {
            cropRect.bottom = Math.min(limitRect.bottom, Math.max(y, cropRect.top + minH));
        }
    }
}
