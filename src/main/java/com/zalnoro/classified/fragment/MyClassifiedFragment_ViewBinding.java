/*
 * Connects MyClassifiedFragment to its inflated layout. The constructor finds each required view
 * in source, casts it and stores it in the fragment's fields, and it wires the close icon's tap to
 * imgClose(). unbind is meant to run once the view tree is gone: it nulls the same fields and
 * detaches the listener, and a second call throws.
 */
package com.zalnoro.classified.fragment;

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

/**
 * Binds MyClassifiedFragment's @BindView fields and @OnClick methods; unbind releases them.
 */
public class MyClassifiedFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private MyClassifiedFragment target;
    /**
     * Kept only so unbind can remove the close icon's click listener. The fragment's own imgClose
     * field is cleared separately.
     */
    private View view_imgClose;

    @UiThread
    public MyClassifiedFragment_ViewBinding(final MyClassifiedFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from source or the view has another class. A layout change therefore fails here
        // instead of later with a null.
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
        target.recy_classified = Utils.findRequiredViewAsType(source, R.id.recy_classified, "field 'recy_classified'", RecyclerView.class);
        // The field ps_classified is bound to the view with id lin_ps_load. Renaming either one
        // means changing this line.
        target.ps_classified = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'ps_classified'", LinearLayout.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        // The close icon is looked up once and used twice, as the cast field and as the click
        // target, which is why the error text names both the field and the method.
        View imgCloseView = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
        target.imgClose = Utils.castView(imgCloseView, R.id.imgClose, "field 'imgClose'", ImageView.class);
        view_imgClose = imgCloseView;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
        // delivered, so a double tap runs imgClose() once.
        imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.imgClose();
            }
        });
        target.Swipe = Utils.findRequiredViewAsType(source, R.id.Swipe, "field 'Swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClassifiedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind fails at the check above.
        this.target = null;
        target.rel_root = null;
        target.recy_classified = null;
        target.ps_classified = null;
        target.linLayNoData = null;
        target.tv_no_data = null;
        target.imgIcon = null;
        target.etSearch = null;
        target.relativeSearchCart = null;
        target.imgClose = null;
        target.Swipe = null;
        // Detaches the anonymous listener, which holds the fragment, so the icon no longer keeps
        // the fragment reachable.
        view_imgClose.setOnClickListener(null);
        view_imgClose = null;
    }
}
