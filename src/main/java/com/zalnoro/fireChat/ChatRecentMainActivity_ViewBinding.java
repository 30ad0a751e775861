/*
 * Connects ChatRecentMainActivity's view fields to the views in its layout through ButterKnife
 * helpers and wires the iv_more click to the activity's iv_more method. The one-argument
 * constructor binds against the window's decor view, and the two-argument constructor does the
 * work. unbind nulls every bound field and removes the click listener, and may be called only once
 * per binding.
 */
package com.zalnoro.fireChat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of ChatRecentMainActivity: its @BindView fields and @OnClick methods; unbind releases them.
 */
public class ChatRecentMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that was already released.
   */
  private ChatRecentMainActivity target;
  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewiv_more;

  @UiThread
  public ChatRecentMainActivity_ViewBinding(ChatRecentMainActivity target) {
    // The activity's content view must already be set, because views are looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecentMainActivity_ViewBinding(final ChatRecentMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is absent or the
    // view is not of the expected type.
    target.recy_recent_chat_data = Utils.findRequiredViewAsType(source, R.id.recy_recent_chat_data, "field 'recy_recent_chat_data'", RecyclerView.class);
    target.ps_bar_load = Utils.findRequiredViewAsType(source, R.id.ps_bar_load, "field 'ps_bar_load'", ProgressBar.class);
    target.tv_no_recent = Utils.findRequiredViewAsType(source, R.id.tv_no_recent, "field 'tv_no_recent'", FincasysTextView.class);
    // The layout id is fab_new_messsage, bound to the field fab_new_message.
    target.fab_new_message = Utils.findRequiredViewAsType(source, R.id.fab_new_messsage, "field 'fab_new_message'", FloatingActionButton.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    // Found as a plain View first, so the same view can be stored in viewiv_more and given the
    // listener after the cast.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'iv_more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewiv_more = view;
    // DebouncingOnClickListener guards against rapid repeated clicks before calling iv_more on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_more();
      }
    });
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tvTitleChat = Utils.findRequiredViewAsType(source, R.id.tvTitleChat, "field 'tvTitleChat'", FincasysTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_chat, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRecentMainActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recent_chat_data = null;
    target.ps_bar_load = null;
    target.tv_no_recent = null;
    target.fab_new_message = null;
    target.iv_back = null;
    target.iv_home = null;
    target.iv_more = null;
    target.iv_play = null;
    target.tvTitleChat = null;
    target.toolbar = null;

    // Removing the listener drops its reference to the target activity.
    viewiv_more.setOnClickListener(null);
    viewiv_more = null;
  }
}
