package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of the app's screens: binds the layout given by {@link #onCreate()}, then runs
 * {@link #initView()} and {@link #initData()}; clicks and list item clicks arrive through the
 * callback methods, and a progress dialog can be shown while work runs.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener {

    protected DB mDataBinding;
    protected Context mContext;

    private ProgressDialog progressDialog;

    /** Layout resource id of this screen. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the binding and both init hooks, which may rely on it.
        mContext = this;
        // The binding exists before initView runs, so subclasses can use mDataBinding there;
        // initData then runs after the views are set up.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        // Subclasses override onClickCallback rather than this, so the base keeps forwarding every
        // click.
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Subclasses override onItemClickCallback rather than this, so the base keeps forwarding
        // every item click.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Shows a progress dialog with the given text, reusing the one already made.
     */
    public void showDialog(String text) {
        // One dialog per screen, created on first use and reused; a second call only changes the
        // message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if no dialog was ever made or it is already hidden, so it can be called
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
