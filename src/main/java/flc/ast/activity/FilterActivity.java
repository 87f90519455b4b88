/*
 * Applies one of twelve preset image filters and saves the result as a PNG with a history entry.
 * The image named by the "ImgPath" extra is shown fitted, and a horizontal list offers items built
 * from R.array.filters. Tapping item 0 restores the original, and any other item processes a copy
 * of the original in the background and displays the result. Save writes the latest result, or the
 * original if none exists, and appends an ImageRecord to the list kept through SPUtil.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ImageFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityFilterBinding;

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

import bean.FilterItem;
import bean.ImageRecord;

public class FilterActivity extends BaseAc<ActivityFilterBinding> {
    /**
     * Only ever read through copy, so each filter starts from the original and selections do not
     * accumulate.
     */
    private Bitmap mImgBitmap;
    /**
     * Latest processed result. It is null before any filter is applied and after item 0 is tapped,
     * and in that case save writes mImgBitmap.
     */
    private Bitmap mFilterBitmap;
    private FilterAdapter filterAdapter;
    private String[] mFilters;

    @Override
    public int onCreate() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivFilterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivFilterSave.setOnClickListener(this);
        String imgPath = getIntent().getStringExtra("ImgPath");
        mImgBitmap = ImageFileUtil.loadBitmap(imgPath);
        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        mDataBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvFilterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The array needs at least twelve entries, or the indexing below throws. Each item's third
        // argument equals its list position.
        mFilters = getResources().getStringArray(R.array.filters);
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(mFilters[0], R.drawable.filter_1, 0));
        list.add(new FilterItem(mFilters[1], R.drawable.filter_2, 1));
        list.add(new FilterItem(mFilters[2], R.drawable.filter_3, 2));
        list.add(new FilterItem(mFilters[3], R.drawable.filter_4, 3));
        list.add(new FilterItem(mFilters[4], R.drawable.filter_5, 4));
        list.add(new FilterItem(mFilters[5], R.drawable.filter_6, 5));
        list.add(new FilterItem(mFilters[6], R.drawable.filter_7, 6));
        list.add(new FilterItem(mFilters[7], R.drawable.filter_8, 7));
        list.add(new FilterItem(mFilters[8], R.drawable.filter_9, 8));
        list.add(new FilterItem(mFilters[9], R.drawable.filter_10, 9));
        list.add(new FilterItem(mFilters[10], R.drawable.filter_11, 10));
        list.add(new FilterItem(mFilters[11], R.drawable.filter_12, 11));
        filterAdapter.setList(list);
    }

    private void saveImg(Bitmap bitmap) {
        showDialog("图片保存中...");
        // The no-argument Handler binds to the calling thread's looper. Here that is the main
        // thread, and the save starts 500 ms after the dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The output is always PNG, whatever the source format was.
                        File file = ImageFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file.getPath());
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功！");
                        addRecord(path);
                    }
                });
            }
        }, 500);
    }


    /**
     * 存储图片操作记录
     *
     * @param path 文件路径
     */
    private void addRecord(String path) {
        String fileName = FileUtils.getFileName(path);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        String saveTime = TimeUtils.getNowString(sDateFormat);//格式化时间

        List<ImageRecord> newRecordList = new ArrayList<>();
        newRecordList.add(new ImageRecord(fileName, path, saveTime, false));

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
        if (view.getId() == R.id.ivFilterSave) {
            saveImg(mFilterBitmap == null ? mImgBitmap : mFilterBitmap);
        }
    }

    /**
     * The adapter position is passed through unchanged as the processing index.
     */
    private void setFilter(int position) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // A mutable ARGB_8888 copy keeps mImgBitmap's pixels unchanged.
                Bitmap bitmap = mImgBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
                PhotoProcessing.a(bitmap1, position);
                emitter.onNext(bitmap1);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // mFilterBitmap and the preview are replaced only when a bitmap arrives.
                if (bitmap != null) {
                    mFilterBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 shows the untouched original without processing and clears mFilterBitmap,
        // so a later save writes the original.
        if (position == 0) {
            mFilterBitmap = null;
            mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        } else {
            setFilter(position);
        }
    }
}
