/*
 * Binds the lost-and-found list screen into the fragment's fields: the swipe refresh, the recycler
 * list, the no-data views, the search field, the close, filter and icon images, the lost, found
 * and all tabs, and the add button. Clicks on six of these views are routed to fragment methods
 * through DebouncingOnClickListener. Those six views are kept in private fields so that unbind can
 * detach their listeners after nulling the nineteen fragment fields. There is only a root-view
 * constructor, because a fragment has no window of its own to search.
 */
package com.zalnoro.loastandfound;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnoro.R;

/**
 * Binds LostAndFoundFragment's @BindView fields and @OnClick methods; unbind releases them.
 */
public class LostAndFoundFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LostAndFoundFragment target;
    /**
     * Each of these six fields holds a view carrying a listener, so unbind can still remove that
     * listener after the fragment's fields are cleared.
     */
    private View view_fragment_add_and_lost_fab_add;
    private View view_fragment_add_and_lost_imgFilter;
    private View view_fragment_add_and_lost_imgClose;
    private View view_fragment_add_and_lost_linearLost;
    private View view_fragment_add_and_lost_linearFound;
    private View view_fragment_add_and_lost_linearAll;

    /**
     * The caller passes the fragment's inflated root view. Every view below must sit inside that
     * root.
     */
    @UiThread
    public LostAndFoundFragment_ViewBinding(final LostAndFoundFragment target, View source) {
        this.target = target;
        // Every lookup here is required, so a missing id or a view of another class throws at bind
        // time with the quoted description.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // The add button both fills the field fab_add and forwards its clicks to add.
        View fabAddView = Utils.findRequiredView(source, R.id.fragment_add_and_lost_fab_add, "field 'fab_add' and method 'add'");
        target.fab_add = Utils.castView(fabAddView, R.id.fragment_add_and_lost_fab_add, "field 'fab_add'", FloatingActionButton.class);
        view_fragment_add_and_lost_fab_add = fabAddView;
        fabAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_rel_root, "field 'rel_root'", RelativeLayout.class);
        target.recy_list = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_recy_list, "field 'recy_list'", RecyclerView.class);
        target.fragment_add_and_lost_no_data = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_no_data, "field 'fragment_add_and_lost_no_data'", TextView.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        // These two labels use the addlostandfound_ ids that the add screen's binding also uses.
        // Resource ids are global, so renaming either id affects both bindings.
        target.tvLost = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvLost, "field 'tvLost'", TextView.class);
        target.tvFound = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvFound, "field 'tvFound'", TextView.class);
        // tvAll gets no listener here; a click on the whole all tab goes through linearAll below.
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_tvAll, "field 'tvAll'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_etSearch, "field 'etSearch'", EditText.class);
        // The close image calls imgClose on the fragment.
        View imgCloseView = Utils.findRequiredView(source, R.id.fragment_add_and_lost_imgClose, "field 'imgClose' and method 'imgClose'");
        target.imgClose = Utils.castView(imgCloseView, R.id.fragment_add_and_lost_imgClose, "field 'imgClose'", ImageView.class);
        view_fragment_add_and_lost_imgClose = imgCloseView;
        imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose();
            }
        });
        // The filter image calls imgFilter on the fragment.
        View imgFilterView = Utils.findRequiredView(source, R.id.fragment_add_and_lost_imgFilter, "field 'imgFilter' and method 'imgFilter'");
        target.imgFilter = Utils.castView(imgFilterView, R.id.fragment_add_and_lost_imgFilter, "field 'imgFilter'", ImageView.class);
        view_fragment_add_and_lost_imgFilter = imgFilterView;
        imgFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgFilter();
            }
        });
        // The icon is bound without a click handler.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_imgIcon, "field 'imgIcon'", ImageView.class);
        // Clicks on the found tab are handled on the LinearLayout, not on its tvFound label.
        View linearFoundView = Utils.findRequiredView(source, R.id.fragment_add_and_lost_linearFound, "field 'linearFound' and method 'linearFound'");
        target.linearFound = Utils.castView(linearFoundView, R.id.fragment_add_and_lost_linearFound, "field 'linearFound'", LinearLayout.class);
        view_fragment_add_and_lost_linearFound = linearFoundView;
        linearFoundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearFound();
            }
        });
        // Clicks on the all tab go to linearAll.
        View linearAllView = Utils.findRequiredView(source, R.id.fragment_add_and_lost_linearAll, "field 'linearAll' and method 'linearAll'");
        target.linearAll = Utils.castView(linearAllView, R.id.fragment_add_and_lost_linearAll, "field 'linearAll'", LinearLayout.class);
        view_fragment_add_and_lost_linearAll = linearAllView;
        linearAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearAll();
            }
        });
        // Clicks on the lost tab go to linearLost.
        View linearLostView = Utils.findRequiredView(source, R.id.fragment_add_and_lost_linearLost, "field 'linearLost' and method 'linearLost'");
        target.linearLost = Utils.castView(linearLostView, R.id.fragment_add_and_lost_linearLost, "field 'linearLost'", LinearLayout.class);
        view_fragment_add_and_lost_linearLost = linearLostView;
        linearLostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearLost();
            }
        });
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        // Bound as a LinearLayout, so the layout must use a LinearLayout for this id or the cast
        // throws.
        target.relativeFoundLost = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_relativeFoundLost, "field 'relativeFoundLost'", LinearLayout.class);
        // The no-data container is bound separately from the fragment_add_and_lost_no_data text.
        target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.fragment_add_and_lost_rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LostAndFoundFragment target = this.target;
        // A second unbind throws instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fragment's fields are nulled first; the private view fields still hold the clickable
        // views for the listener removal below.
        target.swipe = null;
        target.fab_add = null;
        target.rel_root = null;
        target.recy_list = null;
        target.fragment_add_and_lost_no_data = null;
        target.lin_ps_load = null;
        target.tvLost = null;
        target.tvFound = null;
        target.tvAll = null;
        target.etSearch = null;
        target.imgClose = null;
        target.imgFilter = null;
        target.imgIcon = null;
        target.linearFound = null;
        target.linearAll = null;
        target.linearLost = null;
        target.relativeSearchCart = null;
        target.relativeFoundLost = null;
        target.rel_nodata = null;
        // Removing each listener drops the anonymous listener and its reference to the fragment.
        // The order of removal does not matter.
        view_fragment_add_and_lost_fab_add.setOnClickListener(null);
        view_fragment_add_and_lost_fab_add = null;
        view_fragment_add_and_lost_imgFilter.setOnClickListener(null);
        view_fragment_add_and_lost_imgFilter = null;
        view_fragment_add_and_lost_imgClose.setOnClickListener(null);
        view_fragment_add_and_lost_imgClose = null;
        view_fragment_add_and_lost_linearLost.setOnClickListener(null);
        view_fragment_add_and_lost_linearLost = null;
        view_fragment_add_and_lost_linearFound.setOnClickListener(null);
        view_fragment_add_and_lost_linearFound = null;
        view_fragment_add_and_lost_linearAll.setOnClickListener(null);
        view_fragment_add_and_lost_linearAll = null;
    }
}
