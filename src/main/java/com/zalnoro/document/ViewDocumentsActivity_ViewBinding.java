/*
 * Connects ViewDocumentsActivity's annotated fields to views found under a root view, wires the
 * add button's click to fab_doc, and releases all of it in unbind. The one-argument constructor
 * uses the window's decor view as the root. Each findRequired lookup fails if its id is absent or
 * the view has the wrong type. The constructor must therefore run after setContentView, as
 * onCreate ensures.
 */
package com.zalnoro.document;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ViewDocumentsActivity_ViewBinding implements Unbinder {
    private ViewDocumentsActivity target;

    /**
     * Kept separately so that unbind can still remove the click listener after target.fab_doc has
     * been set to null.
     */
    private View fabDocView;

    @UiThread
    public ViewDocumentsActivity_ViewBinding(ViewDocumentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewDocumentsActivity_ViewBinding(final ViewDocumentsActivity target, View source) {
        this.target = target;

        View view;
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recy_doc = Utils.findRequiredViewAsType(source, R.id.recy_doc, "field 'recy_doc'", RecyclerView.class);
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
        // The description names both the field and the method, so a lookup failure reports both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.fab_doc, "field 'fab_doc' and method 'fab_doc'");
        target.fab_doc = Utils.castView(view, R.id.fab_doc, "field 'fab_doc'", FloatingActionButton.class);

        fabDocView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a burst
        // of taps starts fab_doc once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fab_doc();
            }
        });

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ViewDocumentsActivity target = this.target;
        // target is cleared before the fields, so a second unbind stops here with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_no_data = null;
        target.linLayNoData = null;
        target.lin_ps_load = null;
        target.swipe = null;
        target.recy_doc = null;
        target.relativeSearchCart = null;
        target.etSearch = null;
        target.imgClose = null;
        target.imgIcon = null;
        target.rel_root = null;
        target.fab_doc = null;
        target.toolBar = null;

        fabDocView.setOnClickListener(null);
        fabDocView = null;

    }
}
