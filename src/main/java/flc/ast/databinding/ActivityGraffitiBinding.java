/*
 * Declares the view fields of the graffiti screen's binding. The generated Impl passes each view
 * in field order, and the screen reads the picture, the DrawingView, the undo, redo, eraser and
 * save buttons and the colour list through them. Each field is set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the graffiti screen: the picture with its drawing layer, the tools and the colours.
 */
public abstract class ActivityGraffitiBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    /**
     * The picture is a separate ImageView from the DrawingView, so strokes and background live in
     * different views.
     */
    @NonNull
    public final ImageView ivDrawBG;
    @NonNull
    public final ImageView ivGraffitiBack;
    @NonNull
    public final ImageView ivGraffitiEraser;
    @NonNull
    public final ImageView ivGraffitiNext;
    @NonNull
    public final ImageView ivGraffitiPrevious;
    @NonNull
    public final ImageView ivGraffitiSave;
    /**
     * DrawingView comes from the vilyever drawing library. Undo and redo on it are that library's
     * behaviour.
     */
    @NonNull
    public final DrawingView pvDrawPro;
    /**
     * This layout and the container are both StkRelativeLayout. Which of them is turned into the
     * saved picture is the screen's choice.
     */
    @NonNull
    public final StkRelativeLayout rlGraffitiSaveImg;
    /**
     * StkRecycleView holds the pen colour list. Its adapter is attached by the screen.
     */
    @NonNull
    public final StkRecycleView rvGraffitiColorList;
    /**
     * The parameters are in field order, the order in which the Impl passes the views.
     */
    public ActivityGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivDrawBG, ImageView ivGraffitiBack, ImageView ivGraffitiEraser, ImageView ivGraffitiNext, ImageView ivGraffitiPrevious, ImageView ivGraffitiSave, DrawingView pvDrawPro, StkRelativeLayout rlGraffitiSaveImg, StkRecycleView rvGraffitiColorList) {
        // Hands the component, root and observable-field count on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Final @NonNull fields: every view must be found in the layout, and none can be
        // reassigned later.
        this.container = container;
        this.ivDrawBG = ivDrawBG;
        this.ivGraffitiBack = ivGraffitiBack;
        this.ivGraffitiEraser = ivGraffitiEraser;
        this.ivGraffitiNext = ivGraffitiNext;
        this.ivGraffitiPrevious = ivGraffitiPrevious;
        this.ivGraffitiSave = ivGraffitiSave;
        this.pvDrawPro = pvDrawPro;
        this.rlGraffitiSaveImg = rlGraffitiSaveImg;
        this.rvGraffitiColorList = rvGraffitiColorList;
    }
}
