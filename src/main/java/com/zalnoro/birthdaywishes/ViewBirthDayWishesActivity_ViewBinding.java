/*
 * Looks up the activity's views by id, writes them into its fields, and wires the home view's
 * click to the activity's home method; unbind undoes all of it. Construction must run after the
 * activity's layout is set, since each lookup is required and throws, naming the field, if the id
 * is absent or the view has the wrong type. unbind may run only once: it clears the stored target
 * first, so a second call throws.
 */
package com.zalnoro.birthdaywishes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Binds the views of ViewBirthDayWishesActivity's @BindView fields and its home click; unbind
 * releases them.
 */
public class ViewBirthDayWishesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ViewBirthDayWishesActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View homeView;

    @UiThread
    public ViewBirthDayWishesActivity_ViewBinding(ViewBirthDayWishesActivity target) {
        // Binds against the whole window, so every bound id must be somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewBirthDayWishesActivity_ViewBinding(ViewBirthDayWishesActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", TextView.class);
        target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
        homeView = Utils.findRequiredView(source, R.id.home, "method 'home'");
        // The debouncing listener drops a click that follows another in quick succession, so a
        // double tap runs home once.
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewBirthDayWishesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.iv_back = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.swipe = null;
        target.lin_ps_load = null;
        target.tv_no_Data = null;
        target.lin_nodata = null;
        // The listener captures the activity, so removing it drops the view's hold on that
        // activity.
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
