/*
 * Binds views of an inflated layout to the public fields of ChatGroupRecentFragment and routes
 * clicks on the close icon to the fragment's imgClose method. The constructor finds each required
 * view by id and type and assigns it to the fragment. unbind nulls those fields and detaches the
 * listener. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.zalnoro.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class ChatGroupRecentFragment_ViewBinding implements Unbinder {
  private ChatGroupRecentFragment target;

  /**
   * The close view is kept so that unbind can remove the listener from the same view.
   */
  private View viewImgClose;

  @UiThread
  public ChatGroupRecentFragment_ViewBinding(final ChatGroupRecentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error. ps_bar is bound as a LinearLayout.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", LinearLayout.class);
    target.recy_recent = Utils.findRequiredViewAsType(source, R.id.recy_recent, "field 'recy_recent'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The close view is fetched once as a plain View so one reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupRecentFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ps_bar = null;
    target.recy_recent = null;
    target.rlNoData = null;
    target.swipe = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
