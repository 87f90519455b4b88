/*
 * Shows the device's images in a three-column grid after a storage permission check, and acts on
 * the one the user taps. The "IsEdit" extra read in initView decides the outcome. When it is
 * false, the tapped path goes back to the caller as a RESULT_OK result and the screen closes. When
 * it is true, the "Flag" extra chooses which editor screen to open with that path, and this screen
 * stays open. initData only requests the permission; loading runs from the granted callback, while
 * denial swaps the grid for a no-permission view.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPicAdapter;
import flc.ast.databinding.ActivitySelectImgBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loya.tupi.zhhu.R;

import loader.MediaLoader;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import bean.MediaItem;

public class SelectImgActivity extends BaseAc<ActivitySelectImgBinding> {
    private SelPicAdapter selPicAdapter;
    /**
     * Backing list for the grid. It is cleared at the start of every load and then handed to the
     * adapter.
     */
    private List<MediaItem> listShow = new ArrayList<>();
    /**
     * Index of the highlighted image. All items start unselected, so on the first tap clearing
     * item 0 changes nothing.
     */
    private int oldposition = 0;
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_select_img;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivSelPicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.rvSelPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selPicAdapter = new SelPicAdapter();
        mDataBinding.rvSelPicList.setAdapter(selPicAdapter);
        selPicAdapter.setOnItemClickListener(this);
        isEdit = getIntent().getBooleanExtra("IsEdit", false);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single highlight from oldposition to the tapped item before acting on it.
        MediaItem galleryItem = selPicAdapter.getItem(oldposition);
        galleryItem.selected = false;
        oldposition = position;
        galleryItem = selPicAdapter.getItem(position);
        galleryItem.selected = true;
        selPicAdapter.notifyDataSetChanged();
        if (isEdit) {
            String flag = getIntent().getStringExtra("Flag");
            // Edit mode keeps this screen on the stack, so returning from an editor lands back on
            // the grid.
            isFlag(flag, selPicAdapter.getItem(position).path);
        } else {
            Intent intent = new Intent();
            // The path is returned under the same "ImgPath" key that the editor screens read.
            intent.putExtra("ImgPath", selPicAdapter.getItem(position).path);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void getData() {
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The loader result is emitted once, and the list is built from it in accept.
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaFolders) {
                // 得到图片
                if (mediaFolders.size() > 0) {
                    // Each entity becomes an unselected MediaItem with the entity's name and path.
                    // An empty result leaves listShow empty.
                    for (SelectMediaEntity mediaFolder : mediaFolders) {
                        listShow.add(new MediaItem(mediaFolder.getMediaName(),mediaFolder.getPath(), false));
                    }
                }
                // An empty list hides the grid and shows the no-data image instead.
                if (listShow.size() > 0) {
                    selPicAdapter.setList(listShow);
                    mDataBinding.rvSelPicList.setVisibility(View.VISIBLE);
                    mDataBinding.ivSelPicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelPicList.setVisibility(View.GONE);
                    mDataBinding.ivSelPicNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        mDataBinding.ivSelPicNoPermission.setVisibility(View.GONE);
                        getData();
                    }

                    @Override
                    public void onDenied(boolean permanentlyDenied) {
                        super.onDenied(permanentlyDenied);
                        // Denial hides both the grid and the no-data image, so only the
                        // no-permission view shows.
                        mDataBinding.rvSelPicList.setVisibility(View.GONE);
                        mDataBinding.ivSelPicNoData.setVisibility(View.GONE);
                        mDataBinding.ivSelPicNoPermission.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("未给予相关权限!");
                    }
                })
                .request();
    }

    private void gotoEdit(Class pointClazz, String imgPath) {
        // Every editor receives the image through the "ImgPath" extra.
        Intent it = new Intent(this, pointClazz);
        it.putExtra("ImgPath", imgPath);
        startActivity(it);
    }

    private void isFlag(String flag, String imgPath) {
        // Flags are compared literal-first, so a null or unknown Flag opens no screen. The five
        // values are distinct, so at most one of these independent checks matches.
        if ("EditGraffiti".equals(flag)) {
            gotoEdit(GraffitiActivity.class,imgPath);
        }

        if ("EditCut".equals(flag)) {
            gotoEdit(CutActivity.class,imgPath);
        }

        if ("EditSticker".equals(flag)) {
            gotoEdit(StickerActivity.class,imgPath);
        }

        if ("EditAdjust".equals(flag)) {
            gotoEdit(AdjustActivity.class,imgPath);
        }

        if ("EditFilter".equals(flag)) {
            gotoEdit(FilterActivity.class,imgPath);
        }
    }
}
