/*
 * Maps layout ids to the generated binding classes for the app's nine bound layouts, and
 * DataBindingUtil reaches it through the androidx mapper that adds it. Layouts that are not listed
 * get null, and every lookup by tag, multi-root layout or BR id gives an empty answer.
 */
package loya.tupi.zhhu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAdjustBindingImpl;
import flc.ast.databinding.ActivityConvBindingImpl;
import flc.ast.databinding.ActivityCutBindingImpl;
import flc.ast.databinding.ActivityFilterBindingImpl;
import flc.ast.databinding.ActivityGraffitiBindingImpl;
import flc.ast.databinding.ActivitySelectImgBindingImpl;
import flc.ast.databinding.ActivityStickerBindingImpl;
import flc.ast.databinding.FragmentConvBindingImpl;
import flc.ast.databinding.FragmentEditBindingImpl;

/**
 * The app's data binding mapper: each bound layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Switching on R.layout ids works because in an application module those fields are
        // compile-time constants.
        switch (layoutId) {
            case R.layout.activity_adjust:
                // Each Impl gets the component and the inflated root view and finds its own child
                // views from that root.
                return new ActivityAdjustBindingImpl(component, view);
            case R.layout.activity_conv:
                return new ActivityConvBindingImpl(component, view);
            case R.layout.activity_cut:
                return new ActivityCutBindingImpl(component, view);
            case R.layout.activity_filter:
                return new ActivityFilterBindingImpl(component, view);
            case R.layout.activity_graffiti:
                return new ActivityGraffitiBindingImpl(component, view);
            case R.layout.activity_select_img:
                return new ActivitySelectImgBindingImpl(component, view);
            case R.layout.activity_sticker:
                return new ActivityStickerBindingImpl(component, view);
            case R.layout.fragment_conv:
                return new FragmentConvBindingImpl(component, view);
            case R.layout.fragment_edit:
                return new FragmentEditBindingImpl(component, view);
            // Null tells the caller that this mapper has no binding for the layout, so it can try
            // any other mapper added to the merged one.
            default:
                return null;
        }
    }

    /**
     * No layout here is mapped from several root views, so the multi-root form always gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No layout is looked up by tag, so every tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No BR ids are named here, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
