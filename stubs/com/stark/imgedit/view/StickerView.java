// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import paintview.StickerBox;

/**
 * Holds picture stickers over the image. A touch on a sticker's delete icon removes it, a drag on
 * its rotate icon turns and scales it about its centre, and a drag inside its frame moves it.
 * <p>
 * Each box's bounds, borderRect, deleteRect and rotateRect stay unrotated and are drawn turned by
 * the box's rotation about the centre of bounds; deleteHit and rotateHit follow the icons to their
 * turned positions on screen.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE = 2;

    /** Smallest width of a sticker while scaling, in pixels. */
    private static final float MIN_WIDTH = 20f;

    public List<StickerBox> stickers = new ArrayList<>();

    private boolean showHelpTool = true;
    private StickerBox current;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the bitmap as a new sticker in the middle of the view.
     */
    public void addBitmap(Bitmap bitmap) {
        StickerBox box = new StickerBox(getContext(), Color.WHITE, null, null,
                getResources().getDisplayMetrics().density);
        box.setImage(bitmap, this);
        stickers.add(box);
        invalidate();
    }

    /**
     * Shows or hides the frames and the delete and rotate icons.
     */
    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerBox box : stickers) {
            canvas.drawBitmap(box.bitmap, box.matrix, null);
            if (showHelpTool) {
                canvas.save();
                canvas.rotate(box.rotation, box.bounds.centerX(), box.bounds.centerY());
                canvas.drawRect(box.borderRect, box.strokePaint);
                canvas.drawBitmap(StickerBox.deleteIcon, null, box.deleteRect, null);
                canvas.drawBitmap(StickerBox.rotateIcon, null, box.rotateRect, null);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(x, y);
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    moveBox(current, x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE) {
                    rotateBox(current, lastX, lastY, x, y);
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != MODE_NONE;
                mode = MODE_NONE;
                current = null;
                return handled;
            default:
                return mode != MODE_NONE;
        }
    }

    /** Finds the topmost sticker under the touch and what the touch does to it. */
    private boolean onDown(float x, float y) {
        mode = MODE_NONE;
        current = null;
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerBox box = stickers.get(i);
            // The icons act only while they are shown.
            if (showHelpTool && box.deleteHit.contains(x, y)) {
                stickers.remove(i);
                invalidate();
                return true;
            }
            if (showHelpTool && box.rotateHit.contains(x, y)) {
                mode = MODE_ROTATE;
            } else {
                // Test the point in the box's unrotated frame.
                float[] p = {x, y};
                Matrix unrotate = new Matrix();
                unrotate.setRotate(-box.rotation, box.bounds.centerX(), box.bounds.centerY());
                unrotate.mapPoints(p);
                if (box.borderRect.contains(p[0], p[1])) {
                    mode = MODE_MOVE;
                }
            }
            if (mode != MODE_NONE) {
                current = box;
                // Touching a sticker shows the frames and icons again after a save hid them.
                showHelpTool = true;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
        }
        return false;
    }

    /** Moves the sticker and all its rectangles by (dx, dy). */
    private void moveBox(StickerBox box, float dx, float dy) {
        box.matrix.postTranslate(dx, dy);
        box.bounds.offset(dx, dy);
        box.borderRect.offset(dx, dy);
        box.deleteRect.offset(dx, dy);
        box.rotateRect.offset(dx, dy);
        box.deleteHit.offset(dx, dy);
        box.rotateHit.offset(dx, dy);
    }

    /**
     * Turns and scales the sticker about its centre by how the touch moved from (fromX, fromY) to
     * (toX, toY) as seen from that centre.
     */
    private void rotateBox(StickerBox box, float fromX, float fromY, float toX, float toY) {
        float cx = box.bounds.centerX();
        float cy = box.bounds.centerY();
        float fdx = fromX - cx;
        float fdy = fromY - cy;
        float tdx = toX - cx;
        float tdy = toY - cy;
        float fromLen = (float) Math.hypot(fdx, fdy);
        float toLen = (float) Math.hypot(tdx, tdy);
        if (fromLen == 0 || toLen == 0) {
            return;
        }
        float scale = toLen / fromLen;
        if (box.bounds.width() * scale < MIN_WIDTH) {
            scale = MIN_WIDTH / box.bounds.width();
        }
        float degrees = (float) Math.toDegrees(Math.atan2(tdy, tdx) - Math.atan2(fdy, fdx));

        box.matrix.postScale(scale, scale, cx, cy);
        box.matrix.postRotate(degrees, cx, cy);
        box.rotation = (box.rotation + degrees) % 360;

        float halfW = box.bounds.width() * scale / 2;
        float halfH = box.bounds.height() * scale / 2;
        box.bounds.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        box.boxWidth = box.bounds.width();
        box.borderRect.set(box.bounds);
        box.expandBorder();
        layoutIcons(box);
    }

    /**
     * Puts the 60 px icon squares on the border's top-left (delete) and bottom-right (rotate)
     * corners, and the hit squares on where those corners are on screen after rotation.
     */
    private void layoutIcons(StickerBox box) {
        RectF border = box.borderRect;
        box.deleteRect.set(border.left - 30, border.top - 30, border.left + 30, border.top + 30);
        box.rotateRect.set(border.right - 30, border.bottom - 30, border.right + 30, border.bottom + 30);

        float[] corners = {border.left, border.top, border.right, border.bottom};
        Matrix rotate = new Matrix();
        rotate.setRotate(box.rotation, box.bounds.centerX(), box.bounds.centerY());
        rotate.mapPoints(corners);
        box.deleteHit.set(corners[0] - 30, corners[1] - 30, corners[0] + 30, corners[1] + 30);
        box.rotateHit.set(corners[2] - 30, corners[3] - 30, corners[2] + 30, corners[3] + 30);
    }
}
