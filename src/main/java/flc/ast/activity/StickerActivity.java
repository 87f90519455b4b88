/*
 * Lets the user stamp built-in sticker images onto a picture passed in by path, then save the
 * result. The horizontal sticker strip is filled in initData. Each tap decodes that drawable and
 * adds it to ivStickerView, the same view whose stickers list is checked on save. Saving proceeds
 * only when at least one sticker exists. The helper overlays of the sticker and text views are
 * hidden, and after two 500 ms delays the rlStickerSaveImg container is rendered to a PNG and
 * recorded in the SPUtil-backed image list.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ImageFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerBinding;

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
import bean.StickerItem;

public class StickerActivity extends BaseAc<ActivityStickerBinding> {

    private StickerAdapter stickerAdapter;
    /**
     * Fixed set of nine sticker drawables, built once in initData and handed to the adapter.
     */
    private List<StickerItem> listSticker = new ArrayList<>();
    /**
     * Drawable id of the most recently tapped sticker.
     */
    private int selectStickerIcon;

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivStickerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivStickerSave.setOnClickListener(this);
        String imgPath = getIntent().getStringExtra("ImgPath");
        Glide.with(this).load(imgPath).into(mDataBinding.ivStickerBG);
        mDataBinding.rvStickerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvStickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Order sets each sticker's position in the strip. None is marked selected, and taps never
        // change that flag.
        listSticker.add(new StickerItem(R.drawable.tz1, false));
        listSticker.add(new StickerItem(R.drawable.tz2, false));
        listSticker.add(new StickerItem(R.drawable.tz3, false));
        listSticker.add(new StickerItem(R.drawable.tz4, false));
        listSticker.add(new StickerItem(R.drawable.tz5, false));
        listSticker.add(new StickerItem(R.drawable.tz6, false));
        listSticker.add(new StickerItem(R.drawable.tz7, false));
        listSticker.add(new StickerItem(R.drawable.tz8, false));
        listSticker.add(new StickerItem(R.drawable.tz9, false));
        stickerAdapter.setList(listSticker);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectStickerIcon = stickerAdapter.getItem(position).icon;
        // Every tap decodes a fresh bitmap and adds it, so tapping the same sticker twice places
        // two copies.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        mDataBinding.ivStickerView.addBitmap(bitmap);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivStickerSave:
                boolean flag = false;
                // A null or empty stickers list leaves flag false, and the tap then does nothing:
                // no dialog and no toast.
                if (mDataBinding.ivStickerView.stickers != null && mDataBinding.ivStickerView.stickers.size() > 0) {
                    flag = true;
                }
                if (flag) {
                    // hide the editing helpers so they are not captured in the saved image
                    mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                    mDataBinding.txtStickerView.setShowHelpBox(false);
                    // The first 500 ms wait comes after the helpers are hidden, and saveImg adds
                    // its own 500 ms. The capture therefore starts about one second after the tap.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            saveImg();
                        }
                    }, 500);
                }
                break;
            default:
                break;
        }
    }

    private void saveImg() {
        showDialog("图片保存中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // doBackground renders rlStickerSaveImg to a bitmap, writes it as a PNG and emits
                // the path. accept then closes the dialog, shows a toast and records the file.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        File saveFile = ImageFileUtil.saveBitmap(ImageFileUtil.viewToBitmap(mDataBinding.rlStickerSaveImg), Bitmap.CompressFormat.PNG);
                        emitter.onNext(saveFile.getPath());
                    }

                    @Override
                    public void accept(String filePath) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功！");
                        addRecord(filePath);
                    }
                });
            }
        }, 500);
    }

    private void addRecord(String imgPath) {
        // Each record holds the file name, the path, a timestamp and a false flag. The timestamp
        // is year.month.day, then two spaces, then 24-hour hours:minutes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        List<ImageRecord> newRecordList = new ArrayList<>();
        newRecordList.add(new ImageRecord(FileUtils.getFileName(imgPath), imgPath, TimeUtils.getNowString(dateFormat), false));
        List<ImageRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ImageRecord>>() {
        }.getType());
        // A null or empty stored list is replaced by the one-record list. Otherwise the record is
        // appended at the end, keeping save order.
        if (recordList != null && recordList.size() > 0) {
            recordList.addAll(newRecordList);
            SPUtil.putObject(mContext, recordList, new TypeToken<List<ImageRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, newRecordList, new TypeToken<List<ImageRecord>>() {
            }.getType());
        }
    }
}
