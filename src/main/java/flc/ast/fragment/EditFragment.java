/*
 * Shows the saved image records, read from SharedPreferences through SPUtil, in a three-column
 * grid in reverse stored order, and opens SelectImgActivity with a flag naming the chosen edit
 * tool. A manage mode lets the user select records and delete them from both the shown list and
 * the stored list. listShow, selNumber, isAll and isManage are shared by the click handlers and
 * must stay in step with each record's selected flag and the adapter's selectMode. Entering or
 * leaving manage mode broadcasts ACTION_DISMISS_TAB, and every onResume reloads the list.
 */
package flc.ast.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelectImgActivity;
import flc.ast.adapter.EditRecordAdapter;
import flc.ast.databinding.FragmentEditBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import loya.tupi.zhhu.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;
import bean.ImageRecord;

public class EditFragment extends BaseNoModelFragment<FragmentEditBinding> {

    //展示图片列表
    private List<ImageRecord> listShow = new ArrayList<>();
    //编辑适配器
    private EditRecordAdapter editRecordAdapter;
    //是否开启管理
    private boolean isManage = false;
    //是否全选图片
    private boolean isAll = false;
    //已选择图片数量
    private int selNumber = 0;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Reloads on every resume so records stored while this screen was hidden appear on return;
     * getRecordData clears listShow first, so repeated resumes never duplicate entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRecordData();
    }

    /**
     * Passes the fragment itself as the click listener for the five edit tool buttons, the manage
     * toggle, cancel, select-all and delete, and as the item listener of the grid adapter.
     */
    @Override
    public void initView() {
        //埋点
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.ivEditGraffiti.setOnClickListener(this);
        mDataBinding.ivEditCut.setOnClickListener(this);
        mDataBinding.ivEditSticker.setOnClickListener(this);
        mDataBinding.ivEditAdjust.setOnClickListener(this);
        mDataBinding.ivEditFilter.setOnClickListener(this);
        mDataBinding.llEditManage.setOnClickListener(this);
        mDataBinding.tvEditCancel.setOnClickListener(this);
        mDataBinding.tvEditAllSel.setOnClickListener(this);
        mDataBinding.ivEditDelete.setOnClickListener(this);
        mDataBinding.rvEditRecordList.setLayoutManager(new GridLayoutManager(mContext, 3));
        editRecordAdapter = new EditRecordAdapter();
        mDataBinding.rvEditRecordList.setAdapter(editRecordAdapter);
        editRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Routes clicks by view id: each of the five tool buttons opens image selection with its own
     * flag string, and the other controls drive manage mode.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llEditManage: //进入编辑状态，开始选择图片
                openManage();
                break;
            case R.id.ivEditCut:
                gotoSelPic("EditCut");
                break;
            case R.id.ivEditAdjust:
                gotoSelPic("EditAdjust");
                break;
            case R.id.ivEditFilter:
                gotoSelPic("EditFilter");
                break;
            case R.id.ivEditSticker:
                gotoSelPic("EditSticker");
                break;
            case R.id.ivEditGraffiti:
                gotoSelPic("EditGraffiti");
                break;
            case R.id.tvEditAllSel:
                // Select-all toggles: when all are already selected it clears every flag and sets
                // the count to 0, otherwise it marks all and sets the count to the list size, so 5
                // records give 5; the delete icon switches to its off or on image to match.
                if (isAll) {  //取消全选
                    isAll = false;
                    for (ImageRecord imageRecord : listShow) {
                        imageRecord.selected = false;
                    }
                    selNumber = 0;
                    mDataBinding.tvEditManageNumber.setText("已选择 (" + selNumber + ")");
                    mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
                    mDataBinding.tvEditAllSel.setText("全选");
                } else {//开始全选
                    isAll = true;
                    for (ImageRecord imageRecord : listShow) {
                        imageRecord.selected = true;
                    }
                    selNumber = listShow.size();
                    mDataBinding.tvEditManageNumber.setText("已选择 (" + selNumber + ")");
                    mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_on);
                    mDataBinding.tvEditAllSel.setText("取消全选");
                }
                //刷新列表
                editRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.ivEditDelete:
                // With no records nothing happens; otherwise deleteImg runs even when nothing is
                // selected, which saves the stored list back unchanged and leaves manage mode.
                if (listShow.size() == 0) {
                    return;
                }
                deleteImg();
                break;
            case R.id.tvEditCancel:
                cancelManage();
                break;
        }
    }

    /**
     * 删除图片
     */
    private void deleteImg() {
        // Selected records are gathered into a separate list first and removed afterwards, because
        // removing from listShow while iterating it would throw ConcurrentModificationException.
        List<ImageRecord> listDel = new ArrayList<>();
        //查找所有要删除的记录
        for (ImageRecord imageRecord : listShow) {
            if (imageRecord.selected) {
                listDel.add(imageRecord);
            }
        }
        //从记录列表移除指定记录
        listShow.removeAll(listDel);
        //从所有记录列表中移除指定记录
        //先获取总记录
        List<ImageRecord> listAll = SPUtil.getObject(mContext, new TypeToken<List<ImageRecord>>() {
        }.getType());
        // The stored list is a fresh read, so removeAll matches its entries to the selected ones
        // through ImageRecord's equals; after saving, cancelManage clears the selection and
        // getRecordData rereads the store so the grid shows what was saved.
        if (listAll != null && listAll.size() > 0) {
            listAll.removeAll(listDel);
        }
        //把所有处理后的记录列表，重新保存到SharedPreferences
        SPUtil.putObject(mContext, listAll, new TypeToken<List<ImageRecord>>() {
        }.getType());
        //取消管理并清空数据
        cancelManage();
        //刷新列表
        getRecordData();
    }

    /**
     * 取消管理并清空数据
     */
    private void cancelManage() {
        // Returns to normal mode: shows the regular header, hides the manage bar and delete
        // button, turns off the adapter's select mode, and resets the count, select-all state and
        // every record's selected flag, so the next openManage starts with nothing selected; the
        // broadcast carries IsClose false.
        isManage = false;
        mDataBinding.rlEditShow.setVisibility(View.VISIBLE);
        mDataBinding.rlEditManage.setVisibility(View.GONE);
        mDataBinding.ivEditDelete.setVisibility(View.GONE);
        editRecordAdapter.selectMode = isManage;
        selNumber = 0;
        isAll = false;
        mDataBinding.tvEditManageNumber.setText("已选择 (" + selNumber + ")");
        mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
        for (ImageRecord imageRecord : listShow) {
            imageRecord.selected = false;
        }
        mDataBinding.tvEditAllSel.setText("全选");
        //广播当前管理状态
        Intent intent = new Intent("ACTION_DISMISS_TAB");
        intent.putExtra("IsClose", isManage);
        mContext.sendBroadcast(intent);
        editRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 开启管理
     */
    private void openManage() {
        // Manage mode is refused on an empty list, so selection counting never starts with zero
        // records.
        if (listShow.size() == 0) {
            ToastUtils.showShort("暂无数据可编辑！");
            return;
        }
        // Swaps the header for the manage bar and puts the adapter in select mode; the broadcast
        // carries IsClose true. The delete button appears only 200 ms later, posted on the current
        // thread's looper, when UpAnimator runs.
        isManage = true;
        mDataBinding.rlEditShow.setVisibility(View.GONE);
        mDataBinding.rlEditManage.setVisibility(View.VISIBLE);
        editRecordAdapter.selectMode = isManage;
        //广播当前管理状态
        Intent intent = new Intent("ACTION_DISMISS_TAB");
        intent.putExtra("IsClose", isManage);
        mContext.sendBroadcast(intent);
        //刷新列表
        editRecordAdapter.notifyDataSetChanged();
        //延迟200毫秒后开始动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //从下至上动画效果
                UpAnimator();
            }
        }, 200);
    }

    /**
     * 从下至上动画效果
     */
    private void UpAnimator() {
        // The delete button stays unclickable while it slides so it cannot be tapped
        // mid-animation; the end listener makes it clickable again.
        mDataBinding.ivEditDelete.setVisibility(View.VISIBLE);
        mDataBinding.ivEditDelete.setClickable(false);
        //沿y轴从自身高度处平移回原位，时长200毫秒，并开始平移动画
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mDataBinding.ivEditDelete, "translationY", mDataBinding.ivEditDelete.getHeight(), 0f).setDuration(200);
        translationY.start();

        // Adding the listener right after start still catches the end, since the 200 ms animation
        // finishes in a later frame.
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDataBinding.ivEditDelete.setClickable(true);
            }
        });
    }

    /**
     * 获取记录数据
     */
    private void getRecordData() {
        listShow.clear();
        List<ImageRecord> records = SPUtil.getObject(mContext, new TypeToken<List<ImageRecord>>() {
        }.getType());
        // Stored records are reversed for display, so the last stored record shows first, and the
        // adapter is given listShow itself; with no records the grid is hidden, the empty-state
        // image shown and the count reads 0.
        if (records != null && records.size() > 0) {
            listShow.addAll(records);
            Collections.reverse(listShow);
            //更新适配器
            editRecordAdapter.setList(listShow);
            mDataBinding.rvEditRecordList.setVisibility(View.VISIBLE);
            mDataBinding.ivEditNoData.setVisibility(View.GONE);
            mDataBinding.tvEditNumber.setText("我的作品(" + listShow.size() + ")");
        } else {
            mDataBinding.rvEditRecordList.setVisibility(View.GONE);
            mDataBinding.ivEditNoData.setVisibility(View.VISIBLE);
            mDataBinding.tvEditNumber.setText("我的作品(0)");
        }
    }

    /**
     * 跳转到选择图片
     *
     * @param flag 标识
     */
    private void gotoSelPic(String flag) {
        // IsEdit true plus Flag tell SelectImgActivity which edit tool was picked; Flag is one of
        // the five strings passed from onClickCallback.
        Intent intent = new Intent(mContext, SelectImgActivity.class);
        intent.putExtra("IsEdit", true);
        intent.putExtra("Flag", flag);
        startActivity(intent);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    final int position) {
        // Item taps only change selection in manage mode; outside it they do nothing.
        if (!isManage) {
            return;
        }
        // Toggles the tapped record's flag and moves selNumber by one, then sets the select-all
        // label and delete icon from the new count. With 3 records, selecting the third makes the
        // count 3, equal to the size, so isAll becomes true and the label offers to cancel;
        // deselecting one drops it to 2 and the label offers select-all again.
        if (editRecordAdapter.getItem(position).selected) {
            editRecordAdapter.getItem(position).selected = false;
            selNumber--;
            if (selNumber == listShow.size()) {
                isAll = true;
                mDataBinding.tvEditAllSel.setText("取消全选");
            } else {
                isAll = false;
                mDataBinding.tvEditAllSel.setText("全选");
            }
            if (selNumber == 0) {
                mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
            } else {
                mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_on);
            }
        } else {
            editRecordAdapter.getItem(position).selected = true;
            selNumber++;
            if (selNumber == listShow.size()) {
                isAll = true;
                mDataBinding.tvEditAllSel.setText("取消全选");
            } else {
                isAll = false;
                mDataBinding.tvEditAllSel.setText("全选");
            }
            // The delete icon shows off at a count of 0 and on for any other count.
            if (selNumber == 0) {
                mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
            } else {
                mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_on);
            }
        }
        // After either branch the count label is rewritten and the whole grid redrawn so the
        // tapped cell shows its new state.
        mDataBinding.tvEditManageNumber.setText("已选择 (" + selNumber + ")");
        //刷新列表
        editRecordAdapter.notifyDataSetChanged();
    }
}
