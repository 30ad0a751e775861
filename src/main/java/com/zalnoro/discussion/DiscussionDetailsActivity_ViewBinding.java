/*
 * Wires a DiscussionDetailsActivity to its view tree. The constructor finds and casts each view
 * into the activity's field. It also attaches debouncing click listeners so iv_more calls
 * MORECLICK and relativeAddDiscussion calls relativeAddDiscussion. unbind may run only once; it
 * nulls all twenty-four fields and detaches both listeners. The binding must be constructed on the
 * UI thread after inflation, because any missing id or wrong view class throws
 * IllegalStateException at once.
 */
package com.zalnoro.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.SeeMoreTextView;

/**
 * ButterKnife binding of DiscussionDetailsActivity (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class DiscussionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value there means the bindings were already released.
   */
  private DiscussionDetailsActivity target;
  /**
   * The two clickable views, kept so unbind can remove their listeners once the activity's fields
   * are nulled.
   */
  private View view_iv_more;
  private View view_relativeAddDiscussion;

  /**
   * Lookups run in the order shown. If one throws, the earlier fields remain set and any later
   * listener is never attached.
   */
  @UiThread
  public DiscussionDetailsActivity_ViewBinding(final DiscussionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_res_name = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'tv_res_name'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    // tv_desc must be a SeeMoreTextView from the app's utils package; a plain TextView at this id
    // fails the cast.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SeeMoreTextView.class);
    target.tv_dis_title = Utils.findRequiredViewAsType(source, R.id.tv_dis_title, "field 'tv_dis_title'", TextView.class);
    target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
    target.tv_group_type = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tv_group_type'", TextView.class);
    target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.ps_bar_load = Utils.findRequiredViewAsType(source, R.id.ps_bar_load, "field 'ps_bar_load'", LinearLayout.class);
    // tv_no_data and tvNoData, which is bound last, are two different ids and so two separate
    // views.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.lin_dis_data = Utils.findRequiredViewAsType(source, R.id.lin_dis_data, "field 'lin_dis_data'", LinearLayout.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    // findRequiredView throws, quoting both the field and the method, if iv_more is absent;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'MORECLICK'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view_iv_more = view;
    // A repeat tap that arrives before the main thread's queue runs again is dropped. The listener
    // captures the final constructor parameter, so it keeps calling the activity until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MORECLICK();
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.llFile, "field 'llFile'", LinearLayout.class);
    target.layDesc = Utils.findRequiredViewAsType(source, R.id.layDesc, "field 'layDesc'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.lin_comment_no_data = Utils.findRequiredViewAsType(source, R.id.lin_comment_no_data, "field 'lin_comment_no_data'", LinearLayout.class);
    target.lin_comment_view = Utils.findRequiredViewAsType(source, R.id.lin_comment_view, "field 'lin_comment_view'", LinearLayout.class);
    // relativeAddDiscussion must be a RelativeLayout; its listener is bound in the same way as
    // iv_more's.
    view = Utils.findRequiredView(source, R.id.relativeAddDiscussion, "field 'relativeAddDiscussion' and method 'relativeAddDiscussion'");
    target.relativeAddDiscussion = Utils.castView(view, R.id.relativeAddDiscussion, "field 'relativeAddDiscussion'", RelativeLayout.class);
    view_relativeAddDiscussion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.relativeAddDiscussion();
      }
    });
    target.tvAddDiscussion = Utils.findRequiredViewAsType(source, R.id.tvAddDiscussion, "field 'tvAddDiscussion'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  /**
   * Releases the views; call it once, when the activity's view tree goes away.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_res_name = null;
    target.tv_created_date = null;
    target.tv_desc = null;
    target.tv_dis_title = null;
    target.iv_view = null;
    target.tv_group_type = null;
    target.recy_comment = null;
    target.ps_bar = null;
    target.ps_bar_load = null;
    target.tv_no_data = null;
    target.main = null;
    target.tv_comment_count = null;
    target.lin_dis_data = null;
    target.tv_file = null;
    target.iv_more = null;
    target.ivType = null;
    target.llFile = null;
    target.layDesc = null;
    target.toolBar = null;
    target.lin_comment_no_data = null;
    target.lin_comment_view = null;
    target.relativeAddDiscussion = null;
    target.tvAddDiscussion = null;
    target.tvNoData = null;

    // Removing the listeners matters because each one holds the activity; a view that outlives the
    // activity would otherwise keep it reachable.
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
    view_relativeAddDiscussion.setOnClickListener(null);
    view_relativeAddDiscussion = null;
  }
}
