/*
 * Butter Knife view binding for TransactionActivity. One constructor looks up six views under a
 * root view and assigns them to the activity's public fields. These are the swipe layout, the
 * list, the loading and no-data panels, the no-data text and the toolbar. unbind() nulls those
 * fields again and throws if the binding was already cleared.
 */
package com.zalnoro.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Activity form: the root is the window's decor view, so the content layout must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has the wrong class,
    // so activity_transaction must contain all six ids.
    target.transactionActivityLinSwipe = Utils.findRequiredViewAsType(source, R.id.transactionActivityLinSwipe, "field 'transactionActivityLinSwipe'", SwipeRefreshLayout.class);
    target.transactionActivityRecy = Utils.findRequiredViewAsType(source, R.id.transactionActivityRecy, "field 'transactionActivityRecy'", RecyclerView.class);
    target.transactionActivityLinLoading = Utils.findRequiredViewAsType(source, R.id.transactionActivityLinLoading, "field 'transactionActivityLinLoading'", LinearLayout.class);
    target.transactionActivityLinNoData = Utils.findRequiredViewAsType(source, R.id.transactionActivityLinNoData, "field 'transactionActivityLinNoData'", LinearLayout.class);
    target.transactionActivityTvNoData = Utils.findRequiredViewAsType(source, R.id.transactionActivityTvNoData, "field 'transactionActivityTvNoData'", FincasysTextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    // Clearing target before the fields means a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionActivityLinSwipe = null;
    target.transactionActivityRecy = null;
    target.transactionActivityLinLoading = null;
    target.transactionActivityLinNoData = null;
    target.transactionActivityTvNoData = null;
    target.toolBar = null;
  }
}
