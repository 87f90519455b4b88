// Stand-in for a drawing library class (not available from any registry): only the members this app calls.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer the finger draws strokes on with the current {@link PenBrush}; eraser strokes
 * clear what they pass over. Strokes are kept for undo and redo.
 */
public class DrawingView extends View {

    /** One finger stroke with the paint it was started with. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint();
    }

    private PenBrush brush = PenBrush.defaultBrush();
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> redoStrokes = new ArrayList<>();
    private Stroke current;
    private float lastX;
    private float lastY;
    private boolean moved;

    /** Finished strokes rendered onto a transparent bitmap the size of the view. */
    private Bitmap layer;
    private Canvas layerCanvas;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the brush read at the start of every later stroke.
     */
    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !redoStrokes.isEmpty();
    }

    /**
     * Removes the last stroke, keeping it for {@link #redo()}.
     */
    public void undo() {
        if (strokes.isEmpty() || current != null) {
            return;
        }
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        renderLayer();
        invalidate();
    }

    /**
     * Puts back the last undone stroke.
     */
    public void redo() {
        if (redoStrokes.isEmpty() || current != null) {
            return;
        }
        Stroke stroke = redoStrokes.remove(redoStrokes.size() - 1);
        strokes.add(stroke);
        if (layerCanvas != null) {
            layerCanvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layer != null) {
            layer.recycle();
            layer = null;
            layerCanvas = null;
        }
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            renderLayer();
        }
    }

    /** Clears the layer and draws every finished stroke on it again, in order. */
    private void renderLayer() {
        if (layer == null) {
            return;
        }
        layer.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            // The stroke in progress is drawn by onDraw and reaches the layer when it ends.
            if (stroke != current) {
                layerCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer == null) {
            return;
        }
        // An offscreen layer, so an eraser stroke in progress clears only the drawing, not what
        // lies under this view.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(layer, 0, 0, null);
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = newStroke();
                current.path.moveTo(x, y);
                // Listed from its start, so a touch listener running before this view already
                // sees canUndo() true and canRedo() false for the new stroke.
                strokes.add(current);
                redoStrokes.clear();
                lastX = x;
                lastY = y;
                moved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                // Smooths the line with a curve through the midpoints between touch samples.
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                // A tap without movement still leaves a dot through the round cap.
                current.path.lineTo(moved ? x : x + 0.1f, y);
                finishStroke();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    finishStroke();
                }
                return true;
            default:
                return current != null;
        }
    }

    /** Builds a stroke painted with the brush's current colour, width and eraser setting. */
    private Stroke newStroke() {
        Stroke stroke = new Stroke();
        Paint paint = stroke.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(brush.getSize());
        paint.setColor(brush.getColor());
        if (brush.isEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return stroke;
    }

    /** Draws the stroke in progress onto the layer and ends it. */
    private void finishStroke() {
        if (layerCanvas != null) {
            layerCanvas.drawPath(current.path, current.paint);
        }
        current = null;
        invalidate();
    }
}
