/*
 * Binds views of an inflated layout to the public fields of ChatGatekeeperFragment and routes
 * clicks on the close icon to the fragment's imgClose method. The constructor does all the binding
 * at once. unbind then nulls those fields and detaches the listener. unbind may run only once per
 * binding, and a second call throws.
 */
package com.zalnoro.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class ChatGatekeeperFragment_ViewBinding implements Unbinder {
  private ChatGatekeeperFragment target;

  /**
   * The close view is kept here so that unbind can detach the listener from the same view that
   * received it.
   */
  private View viewImgClose;

  @UiThread
  public ChatGatekeeperFragment_ViewBinding(final ChatGatekeeperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error. recy_chat_list is filled from the view whose id
    // is recy_call_list.
    target.recy_chat_list = Utils.findRequiredViewAsType(source, R.id.recy_call_list, "field 'recy_chat_list'", RecyclerView.class);
    target.tv_no_chat = Utils.findRequiredViewAsType(source, R.id.tv_no_chat, "field 'tv_no_chat'", TextView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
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
    ChatGatekeeperFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_chat_list = null;
    target.tv_no_chat = null;
    target.ps_bar = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
