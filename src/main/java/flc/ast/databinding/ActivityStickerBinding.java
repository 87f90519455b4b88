/*
 * Holds typed, final references to eight views of the sticker screen: three image views, a sticker
 * view, a text sticker view, two relative layouts and a recycler list. A concrete subclass finds
 * the views once in the inflated layout and passes them to the constructor, so screen code reads
 * these fields instead of looking views up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityStickerBinding extends ViewDataBinding {

  @NonNull public final StkRelativeLayout container;
  @NonNull public final ImageView ivStickerBG;
  @NonNull public final ImageView ivStickerBack;
  @NonNull public final ImageView ivStickerSave;
  @NonNull public final StickerView ivStickerView;
  @NonNull public final StkRelativeLayout rlStickerSaveImg;
  @NonNull public final StkRecycleView rvStickerList;
  @NonNull public final TextStickerView txtStickerView;

  /**
   * Stores each view argument unchanged in the field of the same name. The binding component, root
   * view and observed field count go to ViewDataBinding.
   */
  public ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivStickerBG, ImageView ivStickerBack,
      ImageView ivStickerSave, StickerView ivStickerView, StkRelativeLayout rlStickerSaveImg,
      StkRecycleView rvStickerList, TextStickerView txtStickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivStickerBG = ivStickerBG;
    this.ivStickerBack = ivStickerBack;
    this.ivStickerSave = ivStickerSave;
    this.ivStickerView = ivStickerView;
    this.rlStickerSaveImg = rlStickerSaveImg;
    this.rvStickerList = rvStickerList;
    this.txtStickerView = txtStickerView;
  }
}
