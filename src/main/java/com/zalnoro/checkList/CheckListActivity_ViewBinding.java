/*
 * Binds CheckListActivity's eight view fields, among them the no-data panel with its icon and text
 * and the FincasysTextView title, to views looked up by id, and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root; the two-argument
 * form accepts any root. Each lookup is required, so a missing id or a view of another type throws
 * at binding time rather than later. unbind nulls the stored target first and then every field, so
 * a second call throws IllegalStateException.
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
import com.zalnoro.utils.FincasysTextView;
import com.todkars.shimmer.ShimmerRecyclerView;

public class CheckListActivity_ViewBinding implements Unbinder {
  private CheckListActivity target;

  @UiThread
  public CheckListActivity_ViewBinding(CheckListActivity target) {
    // The decor view only holds these views once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckListActivity_ViewBinding(CheckListActivity target, View source) {
    this.target = target;

    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.NodataAvailable = Utils.findRequiredViewAsType(source, R.id.NodataAvailable, "field 'NodataAvailable'", TextView.class);
    target.linNewView = Utils.findRequiredViewAsType(source, R.id.linNewView, "field 'linNewView'", LinearLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", ShimmerRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListActivity target = this.target;
    // Guards against a repeated unbind, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linNoData = null;
    target.imgNoData = null;
    target.NodataAvailable = null;
    target.linNewView = null;
    target.recyView = null;
    target.back = null;
    target.tv_title = null;
    target.tvSubmit = null;
  }
}
