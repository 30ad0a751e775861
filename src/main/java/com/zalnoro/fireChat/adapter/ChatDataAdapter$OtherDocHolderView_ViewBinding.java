/*
 * Fills the holder for a document message from the other side, using the same eleven ids and types
 * as MyDocHolderView. Only the order of the last two lookups differs, which changes nothing, since
 * each lookup stands alone. A missing id or wrong type throws in the constructor, and unbind may
 * run only once.
 */
package com.zalnoro.fireChat.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalnoro.utils.SeeMoreTextView;

/**
 * ButterKnife binding of ChatDataAdapter.OtherDocHolderView: its @BindView fields; unbind releases them.
 */
public class ChatDataAdapter$OtherDocHolderView_ViewBinding implements Unbinder {
  private ChatDataAdapter.OtherDocHolderView target;

  @UiThread
  public ChatDataAdapter$OtherDocHolderView_ViewBinding(ChatDataAdapter.OtherDocHolderView target, View source) {
    this.target = target;

    // The message text must be a SeeMoreTextView in this row layout.
    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    target.iv_img_chat = Utils.findRequiredViewAsType(source, R.id.iv_img_chat, "field 'iv_img_chat'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    // iv_download is looked up before lin_to_download here; the two bindings are independent, so
    // either order gives the same holder.
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
    target.lin_to_download = Utils.findRequiredViewAsType(source, R.id.lin_to_download, "field 'lin_to_download'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataAdapter.OtherDocHolderView target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_chat = null;
    target.tv_time_chat = null;
    target.iv_img_chat = null;
    target.rootView = null;
    target.ps_bar = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
    target.tv_file_name = null;
    target.tv_file_size = null;
    target.iv_download = null;
    target.lin_to_download = null;
  }
}
