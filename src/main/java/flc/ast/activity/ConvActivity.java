/*
 * Converts one picked image into a chosen output format and keeps a history of conversions. The
 * user picks an image through SelectImgActivity (request code 1001), toggles one of four format
 * icons, taps start to open the save panel, and taps save to write the file. The fields format and
 * selKind are always set together, so the encoder and the label stored in the history match. isImg
 * gates the start step and mSelBitmap gates the save step. Saving writes the file, appends a
 * ConvRecord to the list kept through SPUtil, and closes the screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import util.ImageFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityConvBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import loya.tupi.zhhu.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import bean.ConvRecord;

public class ConvActivity extends BaseAc<ActivityConvBinding> {

    /**
     * Decoded from the picked path and encoded on save; it is null until a pick returns a
     * non-empty path.
     */
    private Bitmap mSelBitmap;
    /**
     * Set to true only when a pick returns a non-empty path. The start button checks it.
     */
    private boolean isImg = false;
    /**
     * Upper-case label that is shown after start and stored in the ConvRecord.
     */
    private String selKind;
    /**
     * Encoder used on save. JPG and JPEG both map to JPEG and differ only in selKind.
     */
    private Bitmap.CompressFormat format;

    @Override
    public int onCreate() {
        return R.layout.activity_conv;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivConvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSelPic.setOnClickListener(this);
        mDataBinding.ivConvChange.setOnClickListener(this);
        mDataBinding.ivConvPng.setOnClickListener(this);
        mDataBinding.ivConvJpg.setOnClickListener(this);
        mDataBinding.ivConvJpeg.setOnClickListener(this);
        mDataBinding.ivConvWebp.setOnClickListener(this);
        mDataBinding.ivConvSave.setOnClickListener(this);
        mDataBinding.ivConvStart.setOnClickListener(this);
        // Every icon is turned off first, so only the one matching "Kind" ends up lit.
        clearKindView();
        // For example, "webp" lights the WEBP icon and sets format WEBP and selKind "WEBP". A null
        // or unrecognised value falls through to PNG.
        String kind = getIntent().getStringExtra("Kind");
        if ("jpg".equals(kind)) {
            mDataBinding.ivConvJpg.setImageResource(R.drawable.iv_jpg_on);
            format = Bitmap.CompressFormat.JPEG;
            selKind = kind.toUpperCase();
        } else if ("jpeg".equals(kind)) {
            mDataBinding.ivConvJpeg.setImageResource(R.drawable.iv_jpeg_on);
            format = Bitmap.CompressFormat.JPEG;
            selKind = kind.toUpperCase();
        } else if ("webp".equals(kind)) {
            mDataBinding.ivConvWebp.setImageResource(R.drawable.iv_webp_on);
            format = Bitmap.CompressFormat.WEBP;
            selKind = kind.toUpperCase();
        } else {
            mDataBinding.ivConvPng.setImageResource(R.drawable.iv_png_on);
            format = Bitmap.CompressFormat.PNG;
            selKind = "PNG";
        }
    }

    /**
     * Also resets the start icon. Each format click calls this before lighting its own icon.
     */
    private void clearKindView() {
        mDataBinding.ivConvStart.setImageResource(R.drawable.iv_start_conv);
        mDataBinding.ivConvPng.setImageResource(R.drawable.iv_png_off);
        mDataBinding.ivConvJpg.setImageResource(R.drawable.iv_jpg_off);
        mDataBinding.ivConvJpeg.setImageResource(R.drawable.iv_jpeg_off);
        mDataBinding.ivConvWebp.setImageResource(R.drawable.iv_webp_off);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used when the picker is opened.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            String path = data.getStringExtra("ImgPath");
            // With no usable path, isImg is set to false, so tapping start shows a toast instead
            // of opening the save panel.
            if (path == null || TextUtils.isEmpty(path)) {
                isImg = false;
                mDataBinding.ivConvChange.setVisibility(View.GONE);
            } else {
                // Glide only draws the preview. The bitmap that will be encoded is decoded
                // separately by loadBitmap.
                Glide.with(this).load(path).into(mDataBinding.ivConvImg);
                mSelBitmap = ImageFileUtil.loadBitmap(path);
                isImg = true;
                mDataBinding.ivConvChange.setVisibility(View.VISIBLE);
                // A new pick sends the panels back to the start step, even after an earlier start.
                mDataBinding.llConvStart.setVisibility(View.VISIBLE);
                mDataBinding.llConvSave.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Both the change button and the picker icon open the same selection screen.
            case R.id.ivConvChange:
            case R.id.ivSelPic:
                startActivityForResult(new Intent(this, SelectImgActivity.class), 1001);
                break;
            case R.id.ivConvPng:
                clearKindView();
                mDataBinding.ivConvPng.setImageResource(R.drawable.iv_png_on);
                format = Bitmap.CompressFormat.PNG;
                selKind = "PNG";
                break;
            case R.id.ivConvJpg:
                clearKindView();
                mDataBinding.ivConvJpg.setImageResource(R.drawable.iv_jpg_on);
                format = Bitmap.CompressFormat.JPEG;
                selKind = "JPG";
                break;
            case R.id.ivConvJpeg:
                clearKindView();
                mDataBinding.ivConvJpeg.setImageResource(R.drawable.iv_jpeg_on);
                format = Bitmap.CompressFormat.JPEG;
                selKind = "JPEG";
                break;
            case R.id.ivConvWebp:
                clearKindView();
                mDataBinding.ivConvWebp.setImageResource(R.drawable.iv_webp_on);
                format = Bitmap.CompressFormat.WEBP;
                selKind = "WEBP";
                break;
            // Start only swaps the panels and shows the chosen kind. No encoding happens until
            // save.
            case R.id.ivConvStart:
                if (isImg) {
                    mDataBinding.llConvStart.setVisibility(View.GONE);
                    mDataBinding.llConvSave.setVisibility(View.VISIBLE);
                    mDataBinding.ivConvKind.setText("当前图片格式: " + selKind);
                } else {
                    ToastUtils.showShort("请选择图片！");
                }
                break;
            case R.id.ivConvSave:
                // Save checks the decoded bitmap rather than isImg.
                if (mSelBitmap != null) {
                    getPicForCon(mSelBitmap, format);
                } else {
                    ToastUtils.showShort("图片转换失败！");
                }
                break;
        }
    }

    /**
     * Writes the file in the given format, records it, then finishes, so each visit performs one
     * conversion.
     */
    private void getPicForCon(Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = ImageFileUtil.saveBitmap(bitmap, format);
        ToastUtils.showShort("图片转换成功！");
        saveRecord(file);
        finish();
    }

    /**
     * The name drops the extension, so "a.webp" becomes "a". The size is File.length in bytes, and
     * the record takes the current selKind.
     */
    private void saveRecord(File convertFile) {
        List<ConvRecord> convRecordList = new ArrayList<>();
        int index = convertFile.getName().lastIndexOf(".");
        String name = convertFile.getName().substring(0, index);
        String path = convertFile.getPath();
        long size = convertFile.length();
        convRecordList.add(new ConvRecord(name, path, size, selKind));

        // The anonymous TypeToken gives Gson the generic List<ConvRecord> type for reading and
        // writing.
        List<ConvRecord> list = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {
        }.getType());
        // An existing non-empty list gets the new record appended. Otherwise a one-item list is
        // written.
        if (list != null && list.size() > 0) {
            list.addAll(convRecordList);
            SPUtil.putObject(mContext, list, new TypeToken<List<ConvRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, convRecordList, new TypeToken<List<ConvRecord>>() {
            }.getType());
        }
    }
}
