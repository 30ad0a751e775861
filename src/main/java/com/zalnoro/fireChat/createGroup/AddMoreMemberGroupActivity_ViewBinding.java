/*
 * Connects CreateGroup's AddMoreMemberGroupActivity fields and click handlers to its inflated
 * layout. The constructor finds each id in the source view, casts it to the field's type and
 * assigns it to the activity. It wraps three handler methods in DebouncingOnClickListener. It must
 * run after the content view is set, because a required lookup throws when its id is absent. The
 * clickable views are kept in this binding so unbind can detach their listeners and null every
 * activity field; a second unbind throws IllegalStateException.
 */
package com.zalnoro.fireChat.createGroup;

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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ButterKnife binding of AddMoreMemberGroupActivity: its @BindView fields and @OnClick methods; unbind releases them.
 */
public class AddMoreMemberGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private AddMoreMemberGroupActivity target;
  /**
   * Kept only so unbind can remove the listener; the activity has no field for this button.
   */
  private View viewfab_create;
  private View viewtvSelectAll;
  private View viewtvUnselectAll;

  @UiThread
  public AddMoreMemberGroupActivity_ViewBinding(AddMoreMemberGroupActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreMemberGroupActivity_ViewBinding(final AddMoreMemberGroupActivity target, View source) {
    this.target = target;

    View view;
    // The field and the id differ here: the activity's recyclerview is the layout's
    // recyclermember.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclerview'", RecyclerView.class);
    target.rel_fab = Utils.findRequiredViewAsType(source, R.id.rel_fab, "field 'rel_fab'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.recy_selected_user = Utils.findRequiredViewAsType(source, R.id.recy_selected_user, "field 'recy_selected_user'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
    target.selectedCard = Utils.findRequiredViewAsType(source, R.id.selectedCard, "field 'selectedCard'", CardView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", CardView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.llBtnsSelection = Utils.findRequiredViewAsType(source, R.id.llBtnsSelection, "field 'llBtnsSelection'", LinearLayout.class);
    // The description names both the field and the method, and it is what the exception reports if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'tvSelectAll'");
    target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    viewtvSelectAll = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs tvSelectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectAll();
      }
    });
    // The click calls tvUnselectedAll, whose name differs from the field tvUnselectAll.
    view = Utils.findRequiredView(source, R.id.tvUnselectAll, "field 'tvUnselectAll' and method 'tvUnselectedAll'");
    target.tvUnselectAll = Utils.castView(view, R.id.tvUnselectAll, "field 'tvUnselectAll'", TextView.class);
    viewtvUnselectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnselectedAll();
      }
    });
    // Only a listener is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.fab_create, "method 'fab_create'");
    viewfab_create = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreMemberGroupActivity target = this.target;
    // A repeat call fails here, because target is cleared before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rel_fab = null;
    target.tv_count = null;
    target.progress_bar = null;
    target.recy_selected_user = null;
    target.et_search = null;
    target.bt_clear = null;
    target.selectedCard = null;
    target.search_bar = null;
    target.tv_no_data = null;
    target.llBtnsSelection = null;
    target.tvSelectAll = null;
    target.tvUnselectAll = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    viewfab_create.setOnClickListener(null);
    viewfab_create = null;

    viewtvSelectAll.setOnClickListener(null);
    viewtvSelectAll = null;

    viewtvUnselectAll.setOnClickListener(null);
    viewtvUnselectAll = null;
  }
}
