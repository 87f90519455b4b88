/*
 * Sets up a two-tab home screen that holds one instance each of the edit and convert fragments in
 * the same container and switches between them by showing one and hiding the other. The tab bar
 * can be hidden or shown again by a local broadcast with action ACTION_DISMISS_TAB. The receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import flc.ast.fragment.ConvFragment;
import flc.ast.fragment.EditFragment;
import loya.tupi.zhhu.R;

/**
 * The launcher screen: the Edit and Convert tabs over a two-tab bar, which hides while the Edit tab
 * manages its records (ACTION_DISMISS_TAB with IsClose).
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Both fragments are created once with the activity and reused for every tab switch, so each
     * keeps its own state while hidden.
     */
    private final Fragment editFragment = new EditFragment();
    private final Fragment convFragment = new ConvFragment();
    private TextView tvHomeEdit;
    private TextView tvHomeConv;

    /**
     * A broadcast without the IsClose extra counts as false and shows the bar again.
     */
    private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isClose = intent.getBooleanExtra("IsClose", false);
            findViewById(R.id.llHomeTab).setVisibility(isClose ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tvHomeEdit = findViewById(R.id.tvHomeEdit);
        tvHomeConv = findViewById(R.id.tvHomeConv);
        tvHomeEdit.setOnClickListener(this);
        tvHomeConv.setOnClickListener(this);
        // Both fragments are added up front and the convert one is hidden at once, so the edit tab
        // is what first appears.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHomeContainer, editFragment)
                .add(R.id.flHomeContainer, convFragment)
                .hide(convFragment)
                .commit();
        // Black marks the current tab and grey the other, the same scheme onClick applies.
        tvHomeEdit.setTextColor(Color.BLACK);
        tvHomeConv.setTextColor(Color.GRAY);
        IntentFilter filter = new IntentFilter("ACTION_DISMISS_TAB");
        // RECEIVER_NOT_EXPORTED exists only from API 33. It keeps broadcasts from other apps out,
        // and older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(tabReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tabReceiver, filter);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two tab labels use this listener, so any click that is not on the edit label
        // selects the convert tab.
        boolean edit = v.getId() == R.id.tvHomeEdit;
        getSupportFragmentManager().beginTransaction()
                .show(edit ? editFragment : convFragment)
                .hide(edit ? convFragment : editFragment)
                .commit();
        tvHomeEdit.setTextColor(edit ? Color.BLACK : Color.GRAY);
        tvHomeConv.setTextColor(edit ? Color.GRAY : Color.BLACK);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. Without it the receiver would stay registered
        // after the screen is gone.
        unregisterReceiver(tabReceiver);
        super.onDestroy();
    }
}
