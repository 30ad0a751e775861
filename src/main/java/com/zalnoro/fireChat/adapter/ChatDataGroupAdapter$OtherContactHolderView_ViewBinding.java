/*
 * Binds ten views of a contact-message row from another sender to the holder, including the
 * sender's name, number and add-contact labels, and unbind clears them. The constructor must run
 * first. unbind then clears target before the views, so it cannot run twice.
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
import androidx.cardview.widget.CardView;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of ChatDataGroupAdapter.OtherContactHolderView: its @BindView fields; unbind releases them.
 */
public class ChatDataGroupAdapter$OtherContactHolderView_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind.
   */
  private ChatDataGroupAdapter.OtherContactHolderView target;

  /**
   * Each lookup throws on a missing id or mismatched class, stopping the remaining lookups.
   */
  @UiThread
  public ChatDataGroupAdapter$OtherContactHolderView_ViewBinding(ChatDataGroupAdapter.OtherContactHolderView target, View source) {
    this.target = target;

    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", TextView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
    target.cardReplyView = Utils.findRequiredViewAsType(source, R.id.cardReplyView, "field 'cardReplyView'", CardView.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // The field tv_msg_from is filled from the view with id tv_user_name, which must be a
    // FincasysTextView; the error message names the field, not the id.
    target.tv_msg_from = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_msg_from'", FincasysTextView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    // The add-contact label is a required id here as well.
    target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataGroupAdapter.OtherContactHolderView target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the guard above catch a second call.
    this.target = null;

    target.tv_msg_chat = null;
    target.tv_time_chat = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
    target.cardReplyView = null;
    target.ivReplyImage = null;
    target.rootView = null;
    target.tv_msg_from = null;
    target.tv_msg_number = null;
    target.tv_add_contact = null;
  }
}
