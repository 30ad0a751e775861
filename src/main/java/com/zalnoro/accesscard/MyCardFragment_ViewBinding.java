/*
 * Binds MyCardFragment's view fields to views found by id in the inflated layout. It also sends
 * clicks on the close icon and the add button to the fragment's imgClose and fab_add methods, and
 * unbind reverses all of this. The constructor throws if a required view is missing or has the
 * wrong type. It keeps the two clickable views so unbind can detach their listeners. unbind nulls
 * every field it set and works only once: a second call throws IllegalStateException.
 */
package com.zalnoro.accesscard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyCardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private MyCardFragment target;

    /**
     * Held only so unbind can remove the close icon's click listener.
     */
    private View view7f0a0002;

    /**
     * Held only so unbind can remove the add button's click listener.
     */
    private View view7f0a06d0;

    @UiThread
    public MyCardFragment_ViewBinding(final MyCardFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown when the id is absent or
        // the view has a different type.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityivSearch, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityetSearch, "field 'etSearch'", EditText.class);
        // The close icon is both a field and a click target, so it is found once as a View, cast
        // for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.AccessCardActivityimgClose, "field 'imgClose' and method 'imgClose'");
        target.imgClose = Utils.castView(view, R.id.AccessCardActivityimgClose, "field 'imgClose'", ImageView.class);
        view7f0a0002 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap runs imgClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.imgClose();
            }
        });
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityrelativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        target.recyclerAccessCard = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityrecyclerServiceProvider, "field 'recyclerAccessCard'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitypullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.psBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'psBar'", LinearLayout.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitytvNodataAvailable, "field 'txtNodata'", TextView.class);
        target.ImgNodata = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityimgIcon, "field 'ImgNodata'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'fab_add'");
        target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
        view7f0a06d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.fab_add();
            }
        });
        target.AccessCardActivitylin_root = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitylin_root, "field 'AccessCardActivitylin_root'", LinearLayout.class);
        target.AccessCardActivitylinLayNoData = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitylinLayNoData, "field 'AccessCardActivitylinLayNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.ivSearch = null;
        target.etSearch = null;
        target.imgClose = null;
        target.relativeSearchCart = null;
        target.recyclerAccessCard = null;
        target.pullToRefresh = null;
        target.psBar = null;
        target.txtNodata = null;
        target.ImgNodata = null;
        target.fab_add = null;
        target.AccessCardActivitylin_root = null;
        target.AccessCardActivitylinLayNoData = null;

        // The listeners capture target, so they are removed so the views no longer keep the
        // fragment reachable.
        view7f0a0002.setOnClickListener(null);
        view7f0a0002 = null;
        view7f0a06d0.setOnClickListener(null);
        view7f0a06d0 = null;
    }
}
