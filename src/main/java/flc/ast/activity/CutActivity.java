/*
 * Crops a region out of an image and saves it as a new PNG with a history entry. The image named
 * by the "ImgPath" extra is shown fitted to the screen with scaling off, and the crop overlay
 * starts at the image's on-screen rectangle. On save, the overlay rectangle is mapped from view
 * coordinates into bitmap pixels, and the region is cut in the background. On the main thread the
 * result is saved, the overlay is reset, and an ImageRecord is appended to the list kept through
 * SPUtil.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import util.ImageFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.ImageMatrix;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import loya.tupi.zhhu.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import bean.ImageRecord;

public class CutActivity extends BaseAc<ActivityCutBinding> {
    /**
     * Full-resolution source bitmap. Crop coordinates are mapped into its pixel space.
     */
    private Bitmap mImgBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivCutSave.setOnClickListener(this);
        setImg();
    }

    @Override
    public void initData() {

    }

    private void setImg() {
        String imgPath = getIntent().getStringExtra("ImgPath");
        mImgBitmap = ImageFileUtil.loadBitmap(imgPath);
        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // With scaling off, the view matrix stays at the fitted transform, which the crop mapping
        // depends on.
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // Posting defers the read until the view has laid out the fitted image, so the overlay
        // starts over the whole picture.
        mDataBinding.imageViewTouch.post(new Runnable() {
            @Override
            public void run() {
                RectF destRect = mDataBinding.imageViewTouch.getBitmapRect();
                mDataBinding.cropImgView.setCropRect(destRect);
            }
        });
    }

    private void saveImg() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF cropRect = mDataBinding.cropImgView.getCropRect();

                Matrix imgMat = mDataBinding.imageViewTouch.getImageViewMatrix();
                // Android's Matrix exposes its 3x3 values as nine floats, which feed ImageMatrix.
                float[] arr = new float[9];
                imgMat.getValues(arr);

                // The view matrix is inverted, and the crop rectangle is then mapped through the
                // inverse into bitmap pixel coordinates.
                ImageMatrix m = new ImageMatrix(arr);
                m = m.inverse();

                Matrix afMat = new Matrix();
                afMat.setValues(m.getValues());

                afMat.mapRect(cropRect); // 获取到选框与图片的真实位置关系

                // For example, with a fit scale of 0.5 and an offset of (0, 100), an overlay at
                // (50,150)-(250,350) maps to pixels (100,100)-(500,500). The casts truncate any
                // fraction.
                int left = (int) cropRect.left;
                int top = (int) cropRect.top;
                int width = (int) cropRect.width();
                int height = (int) cropRect.height();

                // Bitmap.createBitmap throws if the rectangle reaches outside mImgBitmap or has
                // zero width or height.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap, left, top, width, height);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The overlay is put back over the whole image after each crop, so another
                    // crop can follow.
                    mDataBinding.cropImgView.setCropRect(mDataBinding.imageViewTouch.getBitmapRect());
                    File file = ImageFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort("保存成功！");
                    addRecord(file.getPath());
                }
            }
        });
    }

    /**
     * 存储图片操作记录
     *
     * @param path 文件路径
     */
    private void addRecord(String path) {
        // Unlike the conversion history, the stored name keeps its extension.
        String fileName = FileUtils.getFileName(path);
        // The pattern puts two spaces between the date and the time.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        String saveTime = TimeUtils.getNowString(sDateFormat);//格式化时间

        List<ImageRecord> newRecordList = new ArrayList<>();
        newRecordList.add(new ImageRecord(fileName, path, saveTime, false));

        // An existing non-empty list gets the record appended. Otherwise a one-item list is
        // written.
        List<ImageRecord> list = SPUtil.getObject(mContext, new TypeToken<List<ImageRecord>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            list.addAll(newRecordList);
            SPUtil.putObject(mContext, list, new TypeToken<List<ImageRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, newRecordList, new TypeToken<List<ImageRecord>>() {
            }.getType());
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivCutSave) {
            saveImg();
        }
    }
}
