/*
 * Lets the user draw over a picture that is passed in by path, then save the combined result.
 * initView wires the buttons, the horizontal color palette and a default pen brush, and loads the
 * picture into the background view. initData then fills the palette with the first color
 * preselected. Palette taps recolor the shared penBrush, and the eraser button switches that same
 * brush between drawing and erasing. Undo, redo and touches all end in isDraw refreshing the step
 * icons. Saving shows a dialog, renders the rlGraffitiSaveImg container to a PNG after a short
 * delay, then appends an ImageRecord for the file to the list kept through SPUtil.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ImageFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;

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

import bean.ColorItem;
import bean.ImageRecord;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {
    private ColorAdapter colorAdapter;
    /**
     * Index of the highlighted palette entry. It starts at 0 because initData creates only the
     * first color as selected, so the first tap clears the right item.
     */
    private int oldposition = 0;
    /**
     * One brush instance is set on the drawing view once in initDraw and is then changed in place
     * for color and eraser. Those changes go to the brush the view already holds, with no second
     * setBrush call.
     */
    private PenBrush penBrush;
    /**
     * Mirrors the eraser state last given to penBrush, and picks which eraser icon is shown.
     */
    private boolean isEraser = false;

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivGraffitiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivGraffitiSave.setOnClickListener(this);
        mDataBinding.ivGraffitiEraser.setOnClickListener(this);
        mDataBinding.ivGraffitiPrevious.setOnClickListener(this);
        mDataBinding.ivGraffitiNext.setOnClickListener(this);

        mDataBinding.rvGraffitiColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvGraffitiColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        // initDraw runs here, before any palette or eraser click can happen, because both of those
        // handlers dereference penBrush.
        initDraw();
        getDrawBG();
        // Returning false leaves the touch to the drawing view; the icon refresh is posted so it
        // runs after the view has handled the event and committed the stroke.
        mDataBinding.pvDrawPro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        isDraw();
                    }
                });
                return false;
            }
        });
    }

    @Override
    public void initData() {
        List<ColorItem> colorItemList = new ArrayList<>();
        // List order fixes each color's position in the palette. Entry 0 is the only one marked
        // selected, which matches the starting value of oldposition.
        colorItemList.add(new ColorItem("#010101", true));
        colorItemList.add(new ColorItem("#FFFFFF", false));
        colorItemList.add(new ColorItem("#E0269E", false));
        colorItemList.add(new ColorItem("#ED3933", false));
        colorItemList.add(new ColorItem("#3D94FF", false));
        colorItemList.add(new ColorItem("#696969", false));
        colorItemList.add(new ColorItem("#F88B30", false));
        colorItemList.add(new ColorItem("#43AF58", false));
        colorItemList.add(new ColorItem("#87D13B", false));
        colorItemList.add(new ColorItem("#C6C6C6", false));
        colorItemList.add(new ColorItem("#52CED1", false));
        colorItemList.add(new ColorItem("#467219", false));
        colorAdapter.setList(colorItemList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight before moving it, so at most one item stays selected. For
        // example, tapping position 3 after 0 unflags item 0, sets oldposition to 3, flags item 3
        // and gives the pen Color.parseColor("#ED3933"). Tapping the current item clears and then
        // resets the same flag.
        ColorItem colorItem = colorAdapter.getItem(oldposition);
        colorItem.selected = false;
        oldposition = position;
        colorItem = colorAdapter.getItem(position);
        colorItem.selected = true;
        colorAdapter.notifyDataSetChanged();
        // Only the color changes here; isEraser and the eraser icon are left as they are.
        penBrush.setColor(Color.parseColor(colorItem.color));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivGraffitiSave:
                saveImg();
                break;
            case R.id.ivGraffitiNext:
                // Each redo or undo is followed by isDraw, because the tap changes what can be
                // undone or redone without any touch on the drawing view.
                mDataBinding.pvDrawPro.redo();
                isDraw();
                break;
            case R.id.ivGraffitiEraser:
                // Flips the flag, the brush and the icon together, so the three never disagree.
                if (isEraser) {
                    isEraser = false;
                    penBrush.setIsEraser(false);
                    mDataBinding.ivGraffitiEraser.setImageResource(R.drawable.iv_eraser_off);
                } else {
                    isEraser = true;
                    penBrush.setIsEraser(true);
                    mDataBinding.ivGraffitiEraser.setImageResource(R.drawable.iv_eraser_on);
                }
                break;
            case R.id.ivGraffitiPrevious:
                mDataBinding.pvDrawPro.undo();
                isDraw();
                break;
        }
    }

    private void initDraw() {
        penBrush = PenBrush.defaultBrush();
        mDataBinding.pvDrawPro.setBrush(penBrush);
    }

    private void getDrawBG() {
        String imgPath = getIntent().getStringExtra("ImgPath");
        // The path comes from the "ImgPath" extra set by the launching screen. A missing extra
        // passes null to load.
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivDrawBG);
    }

    // Updates the undo/redo icons to reflect whether each step is available.
    private void isDraw() {
        if (mDataBinding.pvDrawPro.canUndo()) {
            mDataBinding.ivGraffitiPrevious.setImageResource(R.drawable.iv_previous_step_on);
        } else {
            mDataBinding.ivGraffitiPrevious.setImageResource(R.drawable.iv_previous_step);
        }
        if (mDataBinding.pvDrawPro.canRedo()) {
            mDataBinding.ivGraffitiNext.setImageResource(R.drawable.iv_next_step_on);
        } else {
            mDataBinding.ivGraffitiNext.setImageResource(R.drawable.iv_next_step);
        }
    }

    private void saveImg() {
        showDialog("图片保存中...");
        // The capture starts 500 ms after the dialog is shown. doBackground renders
        // rlGraffitiSaveImg to a bitmap, writes it as a PNG and emits the file path. accept then
        // uses that path to close the dialog, show a toast and store the record.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        File saveFile = ImageFileUtil.saveBitmap(ImageFileUtil.viewToBitmap(mDataBinding.rlGraffitiSaveImg), Bitmap.CompressFormat.PNG);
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
        // The pattern gives year.month.day, then two spaces, then 24-hour hours:minutes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        List<ImageRecord> newRecordList = new ArrayList<>();
        newRecordList.add(new ImageRecord(FileUtils.getFileName(imgPath), imgPath, TimeUtils.getNowString(dateFormat), false));
        List<ImageRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ImageRecord>>() {
        }.getType());
        // A null or empty stored list is replaced by the one-record list. Otherwise the new record
        // is appended at the end, so records stay in save order.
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
