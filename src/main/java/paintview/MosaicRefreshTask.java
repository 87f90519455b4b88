package paintview;

import android.graphics.Bitmap;

import com.stark.imgedit.view.MosaicPaintView;

import stark.common.basic.utils.BitmapUtil;

/**
 * Points the view's canvas either at the original bitmap or at a freshly rebuilt mosaic bitmap.
 */
public final class MosaicRefreshTask implements Runnable {
    public final MosaicPaintView view;
    public final boolean useOriginal;

    @Override
    public final void run() {
        MosaicPaintView mosaicPaintView = this.view;
        boolean useOriginal = this.useOriginal;
        int defaultSize = MosaicPaintView.DEFAULT_SIZE;

        if (useOriginal) {
            mosaicPaintView.canvas.setBitmap(mosaicPaintView.originBitmap);
        } else {
            // The old mosaic bitmap is recycled before being replaced, so nothing may still draw
            // from it after this runs.
            BitmapUtil.recycle(mosaicPaintView.mosaicBitmap);
            mosaicPaintView.mosaicBitmap = mosaicPaintView.createMosaicBitmap();
            Bitmap bitmap = mosaicPaintView.mosaicBitmap;
            // The canvas must be repointed, or it would keep drawing into the recycled bitmap.
            mosaicPaintView.canvas.setBitmap(bitmap);
        }

    }

    public MosaicRefreshTask(MosaicPaintView view, boolean useOriginal) {
        this.view = view;
        this.useOriginal = useOriginal;
    }
}
