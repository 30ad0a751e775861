/*
 * Binds AddEditCheckListActivity's five view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any given root; each lookup requires the view to exist with the stated type. unbind
 * may run only once.
 */
package com.zalnoro.checkList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.todkars.shimmer.ShimmerRecyclerView;

public class AddEditCheckListActivity_ViewBinding implements Unbinder {
  private AddEditCheckListActivity target;

  @UiThread
  public AddEditCheckListActivity_ViewBinding(AddEditCheckListActivity target) {
    // Using the decor view as root means the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditCheckListActivity_ViewBinding(AddEditCheckListActivity target, View source) {
    this.target = target;

    target.linNewView = Utils.findRequiredViewAsType(source, R.id.linNewView, "field 'linNewView'", LinearLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", ShimmerRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditCheckListActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linNewView = null;
    target.recyView = null;
    target.back = null;
    target.tv_title = null;
    target.tvSubmit = null;
  }
}
