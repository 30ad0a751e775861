/*
 * Binds seven views of a location-message row from another sender to the holder, sender name
 * included, and unbind releases them once. The constructor sets target, and unbind clears it
 * before nulling the views.
 */
package com.zalnoro.fireChat.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.SeeMoreTextView;

/**
 * ButterKnife binding of ChatDataGroupAdapter.OtherLocationHolderView: its @BindView fields; unbind releases them.
 */
public class ChatDataGroupAdapter$OtherLocationHolderView_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards.
   */
  private ChatDataGroupAdapter.OtherLocationHolderView target;

  /**
   * Each of the seven lookups throws when its id is absent from source or the view is not of the
   * given class.
   */
  @UiThread
  public ChatDataGroupAdapter$OtherLocationHolderView_ViewBinding(ChatDataGroupAdapter.OtherLocationHolderView target, View source) {
    this.target = target;

    // Needs a SeeMoreTextView, so a plain TextView here fails the lookup.
    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
    target.iv_img_chat = Utils.findRequiredViewAsType(source, R.id.iv_img_chat, "field 'iv_img_chat'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // The sender-name field comes from id tv_user_name and must be a FincasysTextView.
    target.tv_msg_from = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_msg_from'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataGroupAdapter.OtherLocationHolderView target = this.target;
    // Reached on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_chat = null;
    target.tv_time_chat = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
    target.iv_img_chat = null;
    target.rootView = null;
    target.tv_msg_from = null;
  }
}
