/*
 * Drives the format-conversion page, which shows a horizontal list of four fixed output formats
 * and a vertical list of past conversion records stored through SPUtil. Tapping a format opens
 * ConvActivity with that format. Tapping a record remembers its position and opens a bottom action
 * dialog; its rename and delete actions edit the stored record list and then reload it. Both
 * adapters and both dialogs are created in initView, and the click handlers and record methods
 * assume they exist.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ConvActivity;
import flc.ast.adapter.ConvAdapter;
import flc.ast.adapter.ConvRecordAdapter;
import flc.ast.databinding.FragmentConvBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import loya.tupi.zhhu.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

import com.google.gson.reflect.TypeToken;

import bean.ConvFormat;
import bean.ConvRecord;

public class ConvFragment extends BaseNoModelFragment<FragmentConvBinding> {

    private ConvAdapter convAdapter; //转换的格式
    private ConvRecordAdapter convRecordAdapter; //最近记录

    private Dialog myEditDialog;
    private Dialog myReNameDialog;
    private EditText dialogReName;
    /**
     * Position in convRecordAdapter of the record last tapped. Delete and rename read it to find
     * that record's path.
     */
    private int RecordPosition;

    /**
     * Holds the stored records in reverse order, newest-appended first. Each reload clears and
     * refills it, and it is handed to the record adapter as its data.
     */
    private List<ConvRecord> listShow = new ArrayList<>();

    /**
     * Builds the action dialog once. It is anchored at the bottom, lifted 20 dp and sized to 90%
     * of screen width, so a 1080 px screen gives 972 px. Its three buttons route clicks to
     * onClickCallback.
     */
    private void EditDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(dialogView);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        params.y = SizeUtils.dp2px(20.0F);
        window.setAttributes(params);
        TextView tvEditDialogReName = dialogView.findViewById(R.id.tvEditDialogReName);
        TextView tvEditDialogDelete = dialogView.findViewById(R.id.tvEditDialogDelete);
        TextView tvEditDialogCancel = dialogView.findViewById(R.id.tvEditDialogCancel);
        tvEditDialogReName.setOnClickListener(this);
        tvEditDialogDelete.setOnClickListener(this);
        tvEditDialogCancel.setOnClickListener(this);
    }

    /**
     * Removes every stored record whose path equals the tapped record's path, then saves and
     * reloads. Matching by path rather than index is needed because the displayed list is reversed
     * relative to storage. If storage holds no records, it returns without saving.
     */
    private void RecordDelete() {
        List<ConvRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {}.getType());
        if (null != recordList && recordList.size() > 0) {
            String recordPath = convRecordAdapter.getItem(RecordPosition).path;
            Iterator<ConvRecord> iterator = recordList.iterator();
            while (iterator.hasNext()) {
                if (recordPath.equals(iterator.next().path)) {
                    iterator.remove();
                }
            }
        } else {
            return;
        }
        SPUtil.putObject(mContext, recordList, new TypeToken<List<ConvRecord>>() {}.getType());
        getConvRecord();
    }

    /**
     * Gives each stored record with the tapped record's path the new name. It also renames the
     * file in the same folder to the name plus the record's format, so "trip" with png turns
     * /x/a.png into /x/trip.png. The file rename is skipped if the file is missing, already has
     * that name, or a file with the target name exists. The stored path changes only when renameTo
     * succeeds.
     */
    private void RecordReName(String name) {
        List<ConvRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {}.getType());
        if (null != recordList && recordList.size() > 0) {
            String recordPath = convRecordAdapter.getItem(RecordPosition).path;
            for (ConvRecord info : recordList) {
                if (recordPath.equals(info.path)) {
                    info.name = name;
                    String fileName = name + "." + convRecordAdapter.getItem(RecordPosition).format;
                    File file = FileUtils.getFileByPath(recordPath);
                    if (null != file && file.exists()) {
                        if (StringUtils.isSpace(fileName) || fileName.equals(file.getName())) {
                            continue;
                        }
                        File newFile = new File(file.getParent() + File.separator + fileName);
                        if (!newFile.exists()) {
                            if (file.renameTo(newFile)) info.path = newFile.getPath();
                        }
                    }
                }
            }
        } else {
            return;
        }
        SPUtil.putObject(mContext, recordList, new TypeToken<List<ConvRecord>>() {}.getType());
        getConvRecord();
    }

    /**
     * Builds the rename dialog once, centered at 90% of screen width. dialogReName is kept so the
     * item click can prefill it and the confirm button can read it.
     */
    private void ReNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(dialogView);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(params);
        dialogReName = dialogView.findViewById(R.id.etReNameDialog);
        TextView tvReNameDialogCancel = dialogView.findViewById(R.id.tvReNameDialogCancel);
        TextView tvReNameDialogConfirm = dialogView.findViewById(R.id.tvReNameDialogConfirm);
        dialogReName.setOnClickListener(this);
        tvReNameDialogCancel.setOnClickListener(this);
        tvReNameDialogConfirm.setOnClickListener(this);
    }

    /**
     * Builds a fixed list of four target formats. The format string becomes the Kind extra for
     * ConvActivity.
     */
    private void getConvData() {
        List<ConvFormat> convFormatList = new ArrayList<>();
        convFormatList.add(new ConvFormat("png", R.drawable.iv_conv_png));
        convFormatList.add(new ConvFormat("jpg", R.drawable.iv_conv_jpg));
        convFormatList.add(new ConvFormat("jpeg", R.drawable.iv_conv_jpeg));
        convFormatList.add(new ConvFormat("webp", R.drawable.iv_conv_webp));
        convAdapter.setList(convFormatList);
    }

    /**
     * Reloads records from SPUtil and reverses them so the most recently appended shows first.
     * When none are stored, it hides the list and shows the empty-state image instead.
     */
    private void getConvRecord() {
        listShow.clear();
        List<ConvRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {}.getType());
        if (null != recordList && recordList.size() > 0) {
            listShow.addAll(recordList);
            Collections.reverse(listShow);
            convRecordAdapter.setList(listShow);

            mDataBinding.rvConvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.ivConvRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvConvRecordList.setVisibility(View.GONE);
            mDataBinding.ivConvRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A format tap starts ConvActivity with the format, such as webp, as Kind. A record tap
     * prefills the rename field with the record's current name and saves the position before
     * showing the action dialog, so a later rename starts from that text.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == convAdapter) {
            Intent intent = new Intent(mContext, ConvActivity.class);
            intent.putExtra("Kind", convAdapter.getItem(position).format);
            startActivity(intent);
        } else if (adapter == convRecordAdapter) {
            dialogReName.setText(convRecordAdapter.getItem(position).name);
            RecordPosition = position;
            myEditDialog.show();
        }
    }

    /**
     * Reloads records on every resume so the list reflects the current stored data, including
     * changes made while another screen was showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        getConvRecord();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_conv;
    }

    /**
     * Sets up both lists with their adapters, routing item taps to onItemClickCallback. It also
     * builds the two dialogs that later clicks show.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.container);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.rvConvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        convAdapter = new ConvAdapter();
        mDataBinding.rvConvList.setAdapter(convAdapter);
        convAdapter.setOnItemClickListener(this);

        mDataBinding.rvConvRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        convRecordAdapter = new ConvRecordAdapter();
        mDataBinding.rvConvRecordList.setAdapter(convRecordAdapter);
        convRecordAdapter.setOnItemClickListener(this);

        EditDialog();
        ReNameDialog();
    }


    /**
     * Delete and rename close the action dialog before acting, and rename hands over to the rename
     * dialog whose field was prefilled on the item tap. Confirming with empty text shows a toast
     * and leaves the rename dialog open. Otherwise, confirm closes the dialog and applies the
     * name.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvEditDialogCancel:
                myEditDialog.dismiss();
                break;

            case R.id.tvEditDialogDelete:
                myEditDialog.dismiss();
                RecordDelete();
                break;

            case R.id.tvEditDialogReName:
                myEditDialog.dismiss();
                myReNameDialog.show();
                break;

            case R.id.tvReNameDialogCancel:
                myReNameDialog.dismiss();
                break;

            case R.id.tvReNameDialogConfirm:
                if (TextUtils.isEmpty(dialogReName.getText().toString())) {
                    ToastUtils.showShort("请输入名称！");
                    return;
                }
                myReNameDialog.dismiss();
                RecordReName(dialogReName.getText().toString());
                break;
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    /**
     * Only the format list is filled here; records load in onResume.
     */
    @Override
    public void initData() {
        getConvData();
    }
}
