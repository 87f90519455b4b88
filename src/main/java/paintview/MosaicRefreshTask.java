/*
 * Runnable that retargets a MosaicPaintView's canvas. With useOriginal set, it draws onto the
 * original bitmap; otherwise it recycles the old mosaic bitmap and draws onto a freshly built one.
 */
package paintview;

import com.stark.imgedit.view.MosaicPaintView;

import stark.common.basic.utils.BitmapUtil;

public final class MosaicRefreshTask implements Runnable {
    public final MosaicPaintView view;
    public final boolean useOriginal;

    @Override
    public final void run() {
        if (useOriginal) {
            view.canvas.setBitmap(view.originBitmap);
        } else {
            BitmapUtil.recycle(view.mosaicBitmap);
            view.mosaicBitmap = view.createMosaicBitmap();
            view.canvas.setBitmap(view.mosaicBitmap);
        }

    }

    public MosaicRefreshTask(MosaicPaintView view, boolean useOriginal) {
        this.view = view;
        this.useOriginal = useOriginal;
    }
}
