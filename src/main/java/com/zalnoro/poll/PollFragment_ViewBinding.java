/*
 * The constructor looks up each required view under the source root and stores it in the
 * fragment's fields. For the two tab labels it also keeps the view here and points taps at Current
 * and Completed. unbind reverses this: it clears the fragment's fields, then removes the two
 * listeners through the views kept here. It can run once per binding, because a second call finds
 * target null and throws. Any id missing from the layout, or bound to a view of another type,
 * makes the Utils lookups throw while binding.
 */
package com.zalnoro.poll;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of PollFragment (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class PollFragment_ViewBinding implements Unbinder {
  private PollFragment target;
  /**
   * Kept apart from the fragment's fields so unbind can still reach the views to drop their
   * listeners after those fields are nulled.
   */
  private View view_current;
  private View view_completed;

  @UiThread
  public PollFragment_ViewBinding(final PollFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linearLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.current, "field 'current' and method 'Current'");
    target.current = Utils.castView(view, R.id.current, "field 'current'", FincasysTextView.class);
    view_current = view;
    // A debounced listener ignores a second tap that arrives before the first has been handed on,
    // so a quick double tap calls Current once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Current();
      }
    });
    view = Utils.findRequiredView(source, R.id.completed, "field 'completed' and method 'Completed'");
    target.completed = Utils.castView(view, R.id.completed, "field 'completed'", FincasysTextView.class);
    view_completed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Completed();
      }
    });
    target.ps_bare = Utils.findRequiredViewAsType(source, R.id.ps_bare, "field 'ps_bare'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_poll, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.linearLayout = null;
    target.current = null;
    target.completed = null;
    target.ps_bare = null;
    target.viewPager = null;

    // Each listener holds the fragment through the captured target, so removing it lets the
    // fragment be freed even while the views live on.
    view_current.setOnClickListener(null);
    view_current = null;
    view_completed.setOnClickListener(null);
    view_completed = null;
  }
}
