/*
 * Fills the four view fields of SelectBlockRegistrationActivity (toolbar, block recycler, progress
 * bar and no-data text) from a view tree, and sets them back to null on unbind. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view has
 * another type, so the layout must hold all four.
 */
package com.zalnoro.registration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of SelectBlockRegistrationActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class SelectBlockRegistrationActivity_ViewBinding implements Unbinder {
  private SelectBlockRegistrationActivity target;

  @UiThread
  public SelectBlockRegistrationActivity_ViewBinding(SelectBlockRegistrationActivity target) {
    // Uses the window's decor view as the root, so any view set with setContentView is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBlockRegistrationActivity_ViewBinding(final SelectBlockRegistrationActivity target, View source) {
    this.target = target;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.selectBlockActivitySelectblockrecycler = Utils.findRequiredViewAsType(source, R.id.selectBlockActivitySelectblockrecycler, "field 'selectBlockActivitySelectblockrecycler'", androidx.recyclerview.widget.RecyclerView.class);
    target.selectBlockActivityPs_bar = Utils.findRequiredViewAsType(source, R.id.selectBlockActivityPs_bar, "field 'selectBlockActivityPs_bar'", android.widget.ProgressBar.class);
    target.selectBlockActivityTv_no_data = Utils.findRequiredViewAsType(source, R.id.selectBlockActivityTv_no_data, "field 'selectBlockActivityTv_no_data'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBlockRegistrationActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.selectBlockActivitySelectblockrecycler = null;
    target.selectBlockActivityPs_bar = null;
    target.selectBlockActivityTv_no_data = null;
  }
}
