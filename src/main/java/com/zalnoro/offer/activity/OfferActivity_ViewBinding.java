/*
 * Wires OfferActivity's view fields and its back-button click to the layout using ButterKnife
 * helpers, and undoes that in unbind. The binding holds the target activity until unbind clears
 * it, and unbind may run only once.
 */
package com.zalnoro.offer.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;

/**
 * Binds OfferActivity's @BindView fields and @OnClick methods; unbind releases them.
 */
public class OfferActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
     */
    private OfferActivity target;
    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    private View view_ivBack;

    @UiThread
    public OfferActivity_ViewBinding(OfferActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferActivity_ViewBinding(final OfferActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException when the id is absent or the view is not of the
        // given class, and the quoted text names the field in that message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rvOfferCategory = Utils.findRequiredViewAsType(source, R.id.rvOfferCategory, "field 'rvOfferCategory'", RecyclerView.class);
        target.rvStores = Utils.findRequiredViewAsType(source, R.id.rvStores, "field 'rvStores'", RecyclerView.class);
        target.tvViewAllCategory = Utils.findRequiredViewAsType(source, R.id.tvViewAllCategory, "field 'tvViewAllCategory'", TextView.class);
        target.tvViewAllStores = Utils.findRequiredViewAsType(source, R.id.tvViewAllStores, "field 'tvViewAllStores'", TextView.class);
        target.tvCategories = Utils.findRequiredViewAsType(source, R.id.tvCategories, "field 'tvCategories'", TextView.class);
        target.tvPopularStores = Utils.findRequiredViewAsType(source, R.id.tvPopularStores, "field 'tvPopularStores'", TextView.class);
        target.progressBarCategory = Utils.findRequiredViewAsType(source, R.id.progressBarCategory, "field 'progressBarCategory'", ProgressBar.class);
        target.progressBarStore = Utils.findRequiredViewAsType(source, R.id.progressBarStore, "field 'progressBarStore'", ProgressBar.class);
        view_ivBack = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before the current one is
        // handled, so a rapid double tap calls ivBack only once.
        view_ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.rvOfferCategory = null;
        target.rvStores = null;
        target.tvViewAllCategory = null;
        target.tvViewAllStores = null;
        target.tvCategories = null;
        target.tvPopularStores = null;
        target.progressBarCategory = null;
        target.progressBarStore = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        view_ivBack.setOnClickListener(null);
        view_ivBack = null;
    }
}
