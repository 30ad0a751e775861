/*
 * Binds a NewViewAllMembersActivity to its view tree. The constructor casts each required view by
 * id into the activity's fields. It also gives the back button a debounced listener that calls
 * Back_btn(). unbind() reverses both, and a second call throws. The back button is held only by
 * this binding, not by the activity, so its listener can be removed later.
 */
package com.zalnoro.viewAllMembers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of NewViewAllMembersActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class NewViewAllMembersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as cleared.
   */
  private NewViewAllMembersActivity target;

  private View view_Back_btn;

  @UiThread
  public NewViewAllMembersActivity_ViewBinding(final NewViewAllMembersActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup fails with its quoted description if the id is missing or the view has another
    // class. For example, FloorUnitList must be a FastScrollRecyclerView and tv_title a
    // FincasysTextView.
    target.listBlockName = Utils.findRequiredViewAsType(source, R.id.listBlockName, "field 'listBlockName'", androidx.recyclerview.widget.RecyclerView.class);
    target.FloorUnitList = Utils.findRequiredViewAsType(source, R.id.FloorUnitList, "field 'FloorUnitList'", com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", android.widget.LinearLayout.class);
    target.lin_list_view = Utils.findRequiredViewAsType(source, R.id.lin_list_view, "field 'lin_list_view'", android.widget.LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", com.zalnoro.utils.FincasysTextView.class);
    target.view_geo_tag = Utils.findRequiredViewAsType(source, R.id.view_geo_tag, "field 'view_geo_tag'", android.widget.FrameLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    target.menu_filter = Utils.findRequiredViewAsType(source, R.id.menu_filter, "field 'menu_filter'", android.widget.ImageView.class);
    target.menu_location = Utils.findRequiredViewAsType(source, R.id.menu_location, "field 'menu_location'", android.widget.ImageView.class);
    target.menu_search = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'menu_search'", android.widget.ImageView.class);
    // Looked up without a cast because only the click is bound, which is why the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.Back_btn, "method 'Back_btn'");
    view_Back_btn = view;
    // The debouncing listener lets one click through at a time, so rapid taps call Back_btn()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewViewAllMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.listBlockName = null;
    target.FloorUnitList = null;
    target.ps_bar = null;
    target.lin_list_view = null;
    target.tv_title = null;
    target.view_geo_tag = null;
    target.linLayNoData = null;
    target.menu_filter = null;
    target.menu_location = null;
    target.menu_search = null;
    // Detaching the listener drops the button's reference to the activity.
    view_Back_btn.setOnClickListener(null);
    view_Back_btn = null;
  }
}
