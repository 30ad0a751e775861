/*
 * Binds MyActivity's layout views to its fields and wires the clear button to the activity's
 * btnClearActivity method. The constructor looks up each view by id and casts it, keeping the
 * button's View in btnClearActivityView so that unbind can detach its listener later. unbind nulls
 * target and every field, removes the click listener and drops the stored view, and a second call
 * throws.
 */
package com.zalnoro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;
    /**
     * Kept only so unbind can remove the click listener. The listener captures myActivity, so
     * while it stays attached the activity remains reachable through the button.
     */
    private View btnClearActivityView;

    @UiThread
    public MyActivity_ViewBinding(MyActivity myActivity) {
        this(myActivity, myActivity.getWindow().getDecorView());
    }

    @UiThread
    public MyActivity_ViewBinding(final MyActivity myActivity, View view) {
        this.target = myActivity;
        myActivity.relLayData = Utils.findRequiredViewAsType(view, R.id.relLayData,
                "field 'relLayData'",
                RelativeLayout.class);
        myActivity.progressActivity = Utils.findRequiredViewAsType(view,
                R.id.progressActivity,
                "field 'progressActivity'",
                LinearLayout.class);
        myActivity.rvMyActivity = Utils.findRequiredViewAsType(view,
                R.id.rvMyActivity,
                "field 'rvMyActivity'",
                RecyclerView.class);
        myActivity.linLayNoData = Utils.findRequiredViewAsType(view,
                R.id.linLayNoData,
                "field 'linLayNoData'",
                LinearLayout.class);
        myActivity.tvNoData = Utils.findRequiredViewAsType(view,
                R.id.tv_no_data,
                "field 'tvNoData'",
                TextView.class);
        // The button is found once as a plain View and then cast for the field, so one instance
        // serves both the field and the listener. The description string names both the field and
        // the method so a lookup failure reports both.
        View clearButton = Utils.findRequiredView(view,
                R.id.btnClearActivity,
                "field 'btnClearActivity' and method 'btnClearActivity'");
        myActivity.btnClearActivity = Utils.castView(clearButton,
                R.id.btnClearActivity,
                "field 'btnClearActivity'",
                Button.class);
        btnClearActivityView = clearButton;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
        // double tap does not call btnClearActivity twice.
        btnClearActivityView.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                myActivity.btnClearActivity();
            }
        });
        myActivity.swipeActivity = Utils.findRequiredViewAsType(view,
                R.id.swipeActivity,
                "field 'swipeActivity'",
                SwipeRefreshLayout.class);
        myActivity.toolBar = Utils.findRequiredViewAsType(view,
                R.id.toolBar,
                "field 'toolBar'",
                Toolbar.class);
    }

    @CallSuper
    public void unbind() {
        MyActivity myActivity = this.target;
        if (myActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myActivity.relLayData = null;
        myActivity.progressActivity = null;
        myActivity.rvMyActivity = null;
        myActivity.linLayNoData = null;
        myActivity.tvNoData = null;
        myActivity.btnClearActivity = null;
        myActivity.swipeActivity = null;
        myActivity.toolBar = null;
        // Removing the listener cuts its reference to the activity before the stored view
        // reference is dropped.
        this.btnClearActivityView.setOnClickListener(null);
        this.btnClearActivityView = null;
    }
}
