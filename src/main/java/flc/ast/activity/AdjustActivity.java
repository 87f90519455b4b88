/*
 * Image adjustment screen that loads the bitmap named by the "ImgPath" intent extra and offers
 * three tabs, each revealing a seek bar for brightness, contrast or saturation. Each bar maps its
 * progress into its ColorTuneRange and stores the value in a field. Every change applies all three
 * values together to the untouched original through ColorAdjustUtil and shows the result. Saving
 * writes the latest result as a PNG, or the original if nothing was adjusted, then appends an
 * entry to a record list kept through SPUtil. The listeners, the original bitmap and the starting
 * bar positions are all set up in initView.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import util.ImageFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import coloradjust.ColorAdjustUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAdjustBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import loya.tupi.zhhu.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import bean.ImageRecord;

public class AdjustActivity extends BaseAc<ActivityAdjustBinding> {
    //修改后的bitmap
    private Bitmap mRetBitmap;
    //原Bitmap
    private Bitmap myBitmap;

    //当前的亮度
    private float myBrightness = 1;
    //当前的对比度
    private float myContrast = 0;
    //当前的饱和度
    private float mySaturation = 1;

    @Override
    public void onClickCallback(View v) {
        // Each tab case first resets all three tabs through clearView, then highlights its own
        // title, shows its underline and reveals its panel, so only one panel is visible at a
        // time.
        switch (v.getId()) {
            case R.id.llBrightness:
                //亮度
                clearView();
                mDataBinding.llBrightnessSB.setVisibility(View.VISIBLE);
                mDataBinding.tvBrightnessTitle.setTextColor(Color.BLACK);
                mDataBinding.tvBrightnessBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.llContrast:
                //对比度
                clearView();
                mDataBinding.llContrastSB.setVisibility(View.VISIBLE);
                mDataBinding.tvContrastTitle.setTextColor(Color.BLACK);
                mDataBinding.tvContrastBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.llSaturation:
                //饱和度
                clearView();
                mDataBinding.llSaturationSB.setVisibility(View.VISIBLE);
                mDataBinding.tvSaturationTitle.setTextColor(Color.BLACK);
                mDataBinding.tvSaturationBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.ivAdjustSave:
                // Saves the adjusted bitmap if one exists, otherwise the original.
                saveImg(mRetBitmap == null ? myBitmap : mRetBitmap);
                break;
        }
    }

    private void clearView() {
        // Dims every tab title and hides every underline and panel. INVISIBLE keeps the
        // underlines' space, while GONE collapses the panels.
        mDataBinding.tvBrightnessTitle.setTextColor(Color.parseColor("#EAE5C6"));
        mDataBinding.tvBrightnessBottom.setVisibility(View.INVISIBLE);
        mDataBinding.tvContrastTitle.setTextColor(Color.parseColor("#EAE5C6"));
        mDataBinding.tvContrastBottom.setVisibility(View.INVISIBLE);
        mDataBinding.tvSaturationTitle.setTextColor(Color.parseColor("#EAE5C6"));
        mDataBinding.tvSaturationBottom.setVisibility(View.INVISIBLE);
        mDataBinding.llBrightnessSB.setVisibility(View.GONE);
        mDataBinding.llContrastSB.setVisibility(View.GONE);
        mDataBinding.llSaturationSB.setVisibility(View.GONE);
    }

    /**
     * 获取seekBar绝对值
     *
     * @param seekBar      当前seekBar
     * @param per          百分比
     * @param colorTuneRange 调节范围
     * @return SeekBar绝对值
     */
    private int calSeekBarProgress(SeekBar seekBar, float per, ColorTuneRange colorTuneRange) {
        // Normalises the value to a fraction of the range and scales it to the bar's max,
        // truncating toward zero. For example, min 0 and range 2 on a bar with max 100 map 1.0 to
        // 0.5 and then to progress 50. A value outside the range gives progress outside 0..max.
        float percent = (per - colorTuneRange.getMin()) / colorTuneRange.getRange();
        return (int) (seekBar.getMax() * percent);
    }

    /**
     * 获取seekBar结果
     *
     * @param seekBar            当前seekBar
     * @param progress           进度
     * @param colorTuneRange     SeekBar调节范围
     * @return 结果
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        // Inverse of calSeekBarProgress: progress 50 of max 100 is 0.5, times a range of 2 is 1.0,
        // plus min 0 gives 1.0. Multiplying by 1.0f forces float division so the fraction is not
        // truncated to 0.
        float per1 = progress * 1.0f / seekBar.getMax();
        float per2 = per1 * colorTuneRange.getRange();
        return colorTuneRange.getMin() + per2;
    }

    private void addRecord(String path) {
        // The new record holds the file name, the full path, the current time with two spaces
        // between date and time, and a false flag.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        List<ImageRecord> list = new ArrayList<>();
        list.add(new ImageRecord(FileUtils.getFileName(path), path, TimeUtils.getNowString(format), false));
        // Reads the whole stored list and writes it back with the new record appended at the end.
        // A missing or empty list is replaced by the one-element list. The same TypeToken type is
        // used for both reading and writing, so the value comes back as List<ImageRecord>.
        List<ImageRecord> records = SPUtil.getObject(mContext, new TypeToken<List<ImageRecord>>() {
        }.getType());
        if (records != null && records.size() > 0) {
            records.addAll(list);
            SPUtil.putObject(mContext, records, new TypeToken<List<ImageRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<ImageRecord>>() {
            }.getType());
        }
    }

    private void initSb() {
        // Drops any earlier result and restores the starting values, then moves each bar to the
        // matching progress. In initView this runs before the listeners are attached, so these
        // setProgress calls redraw neither the image nor the percentage labels.
        mRetBitmap = null;
        myBrightness = 1;
        mySaturation = 1;
        myContrast = 0;
        mDataBinding.sbAdjustBrightness.setProgress(
                calSeekBarProgress(mDataBinding.sbAdjustBrightness, 1.0f, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbAdjustSaturation.setProgress(
                calSeekBarProgress(mDataBinding.sbAdjustSaturation, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbAdjustContrast.setProgress(
                calSeekBarProgress(mDataBinding.sbAdjustContrast, myContrast, ColorTuneRange.CONTRAST));
    }

    private void saveImg(Bitmap bitmap) {
        // Shows a progress dialog, then posts the save 500 ms later through a Handler on the
        // calling thread.
        showDialog("\u56fe\u7247\u4fdd\u5b58\u4e2d...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // doBackground writes the bitmap as a PNG and emits its file path. accept receives
                // that path, closes the dialog, shows a toast and records the path.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f\uff01");
                        addRecord(path);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        emitter.onNext(ImageFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG).getPath());
                    }
                });
            }
        }, 500L);
    }

    private void updateImageViewBitmap() {
        // Always adjusts from the untouched original using all three current values, so successive
        // bar moves do not compound on earlier renders.
        Bitmap oldBitmap = mRetBitmap;
        Bitmap bitmap = ColorAdjustUtil.adjust(myBitmap, myBrightness, mySaturation, myContrast);
        mRetBitmap = bitmap;
        // A null result leaves the previous image on screen but clears mRetBitmap, so a later save
        // uses the original.
        if (bitmap != null) {
            mDataBinding.imageViewTouch.setImageBitmap(bitmap);
            // 回收上一次调节生成的图片，原图保留
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != myBitmap) {
                // The old result is freed only after the view has been given the new bitmap, so
                // the view no longer holds the one being recycled.
                oldBitmap.recycle();
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAdjustBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivAdjustSave.setOnClickListener(this);
        mDataBinding.llBrightness.setOnClickListener(this);
        mDataBinding.llContrast.setOnClickListener(this);
        mDataBinding.llSaturation.setOnClickListener(this);
        // This bitmap is never modified and serves as the base for every adjustment.
        myBitmap = ImageFileUtil.loadBitmap(getIntent().getStringExtra("ImgPath"));
        mDataBinding.imageViewTouch.setImageBitmap(myBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Fit-to-screen with scaling turned off keeps the preview at a fixed fit size.
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        initSb();
        mDataBinding.sbAdjustBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness is shown as a percentage of the stored value, and %.0f rounds it to a
                // whole number, so 1.0 displays "100%".
                myBrightness = calSeekBarRealValue(mDataBinding.sbAdjustBrightness, progress,
                        ColorTuneRange.BRIGHTNESS);
                float value = myBrightness * 100.0f;
                mDataBinding.tvBrightnessNumber
                        .setText(String.format("%.0f", value) + "%");
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbAdjustSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same percentage display as brightness, so a saturation of 0.5 displays "50%".
                mySaturation = calSeekBarRealValue(mDataBinding.sbAdjustSaturation, progress,
                        ColorTuneRange.SATURATION);
                float value = mySaturation * 100.0f;
                mDataBinding.tvSaturationNumber
                        .setText(String.format("%.0f", value) + "%");
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbAdjustContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbAdjustContrast, progress,
                        ColorTuneRange.CONTRAST);
                // Contrast uses a different display scale of value × 10 / 36, so 36 shows "10%"
                // and 0 shows "0%".
                float value = myContrast * 10.0f / 36.0f;
                mDataBinding.tvContrastNumber
                        .setText(String.format("%.0f", value) + "%");
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_adjust;
    }

}
