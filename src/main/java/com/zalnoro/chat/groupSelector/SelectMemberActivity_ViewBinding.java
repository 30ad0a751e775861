/*
 * Finds each required view of SelectMemberActivity in the source view, assigns it to the
 * activity's field and attaches click handlers to rel_fab, tvSelectAll and tvUnselectAll. Those
 * three views are held here so unbind can later remove their listeners. unbind works only once: it
 * nulls target first, then every field it assigned, then the listeners.
 */
package com.zalnoro.chat.groupSelector;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ButterKnife binding of SelectMemberActivity: its @BindView fields and @OnClick methods; unbind releases them.
 */
public class SelectMemberActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as a bound flag: null means unbind has already run.
   */
  private SelectMemberActivity target;
  private View viewrel_fab;
  private View viewtvSelectAll;
  private View viewtvUnselectAll;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // The decor view covers the whole window, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // Throws when recyclermember is missing or is not a RecyclerView, so a layout mismatch shows
    // up at bind time rather than later.
    target.recyclermember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclermember'", RecyclerView.class);
    target.recy_selected_user = Utils.findRequiredViewAsType(source, R.id.recy_selected_user, "field 'recy_selected_user'", RecyclerView.class);
    target.selectedCard = Utils.findRequiredViewAsType(source, R.id.selectedCard, "field 'selectedCard'", CardView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // Tapping the rel_fab layout runs the activity's fab_create method; the field and the handler
    // have different names.
    view = Utils.findRequiredView(source, R.id.rel_fab, "field 'rel_fab' and method 'fab_create'");
    target.rel_fab = Utils.castView(view, R.id.rel_fab, "field 'rel_fab'", RelativeLayout.class);
    viewrel_fab = view;
    // Debounced: further debounced clicks are ignored until the main thread has handled this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create();
      }
    });
    target.llBtnsSelection = Utils.findRequiredViewAsType(source, R.id.llBtnsSelection, "field 'llBtnsSelection'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", CardView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    // The select-all and unselect-all views each keep their own reference so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'tvSelectAll'");
    target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    viewtvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnselectAll, "field 'tvUnselectAll' and method 'tvUnselectAll'");
    target.tvUnselectAll = Utils.castView(view, R.id.tvUnselectAll, "field 'tvUnselectAll'", TextView.class);
    viewtvUnselectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnselectAll();
      }
    });
    // This is the last lookup; toolBar is assigned but gets no listener here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments no field of the activity points at a bound view.
    target.recyclermember = null;
    target.recy_selected_user = null;
    target.selectedCard = null;
    target.progress_bar = null;
    target.rel_fab = null;
    target.llBtnsSelection = null;
    target.tv_no_data = null;
    target.tv_count = null;
    target.search_bar = null;
    target.et_search = null;
    target.bt_clear = null;
    target.tvSelectAll = null;
    target.tvUnselectAll = null;
    target.toolBar = null;

    // The anonymous listeners capture target, so removing them releases that reference from the
    // views.
    viewrel_fab.setOnClickListener(null);
    viewrel_fab = null;

    viewtvSelectAll.setOnClickListener(null);
    viewtvSelectAll = null;

    viewtvUnselectAll.setOnClickListener(null);
    viewtvUnselectAll = null;
  }
}
