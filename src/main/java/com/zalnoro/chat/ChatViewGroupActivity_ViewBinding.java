/*
 * Connects a ChatViewGroupActivity to its layout. Each field is looked up by its own resource id
 * under source, and five views get click listeners that call activity methods. Those five views
 * are kept in private fields so unbind can detach their listeners. The constructor must run once
 * after the layout exists. unbind then clears every field and listener, and target being null
 * marks the bindings as cleared.
 */
package com.zalnoro.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnoro.chat.view.recorder.RecordButton;
import com.zalnoro.chat.view.recorder.RecordView;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.NoGifEditText;

/**
 * ButterKnife binding of ChatViewGroupActivity: its @BindView fields and @OnClick methods; unbind releases them.
 */
public class ChatViewGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its being null is what lets unbind detect a
   * second call.
   */
  private ChatViewGroupActivity target;
  /**
   * Kept only for unbind, which needs each clicked view again to remove its listener.
   */
  private View viewlinLayMessage;
  private View viewlin_group_div;
  private View viewllCamera;
  private View viewiv_delete_char;
  private View viewllReplyClose;

  @UiThread
  public ChatViewGroupActivity_ViewBinding(ChatViewGroupActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatViewGroupActivity_ViewBinding(final ChatViewGroupActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing or is not of the given class, ButterKnife throws at once. The
    // quoted description appears in that error message.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_size = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'user_size'", TextView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", NoGifEditText.class);
    target.swipeRefreshChat = Utils.findRequiredViewAsType(source, R.id.swipeRefreshChat, "field 'swipeRefreshChat'", SwipeRefreshLayout.class);
    target.recy_chat_quotation = Utils.findRequiredViewAsType(source, R.id.recy_chat_quotation, "field 'recy_chat_quotation'", RecyclerView.class);
    target.llNoChat = Utils.findRequiredViewAsType(source, R.id.llNoChat, "field 'llNoChat'", LinearLayout.class);
    // The field name does not always match the resource id. progressBar is bound to progress_bar
    // here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.iv_btn_send = Utils.findRequiredViewAsType(source, R.id.iv_btn_send, "field 'iv_btn_send'", ImageView.class);
    // recordButton comes from fabAudio and must be a RecordButton.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.fabAudio, "field 'recordButton'", RecordButton.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    // imgArrow is bound to R.id.back.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.tv_block_date = Utils.findRequiredViewAsType(source, R.id.tv_block_date, "field 'tv_block_date'", TextView.class);
    target.tv_stat_chat = Utils.findRequiredViewAsType(source, R.id.tv_stat_chat, "field 'tv_stat_chat'", TextView.class);
    // root is the view with id rel_chat, and mainLayout further down is Lin_mainLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.rel_chat, "field 'root'", RelativeLayout.class);
    target.txt_disable_chat = Utils.findRequiredViewAsType(source, R.id.txt_disable_chat, "field 'txt_disable_chat'", FincasysTextView.class);
    target.lin_type_msg = Utils.findRequiredViewAsType(source, R.id.lin_type_msg, "field 'lin_type_msg'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.Lin_mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.rlReplyLayout = Utils.findRequiredViewAsType(source, R.id.rlReplyLayout, "field 'rlReplyLayout'", RelativeLayout.class);
    target.llReplyImgData = Utils.findRequiredViewAsType(source, R.id.llReplyImgData, "field 'llReplyImgData'", LinearLayout.class);
    target.llReplyMsgData = Utils.findRequiredViewAsType(source, R.id.llReplyMsgData, "field 'llReplyMsgData'", LinearLayout.class);
    target.ivReplyClose = Utils.findRequiredViewAsType(source, R.id.ivReplyClose, "field 'ivReplyClose'", ImageView.class);
    target.tvReplyMessageName = Utils.findRequiredViewAsType(source, R.id.tvReplyMessageName, "field 'tvReplyMessageName'", TextView.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.tvRplyImgName = Utils.findRequiredViewAsType(source, R.id.tvRplyImgName, "field 'tvRplyImgName'", TextView.class);
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linDocument, "field 'linDocument'", LinearLayout.class);
    target.tvDocSenderName = Utils.findRequiredViewAsType(source, R.id.tvDocSenderName, "field 'tvDocSenderName'", TextView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.linAudio, "field 'linAudio'", LinearLayout.class);
    target.tvAudioSenderName = Utils.findRequiredViewAsType(source, R.id.tvAudioSenderName, "field 'tvAudioSenderName'", TextView.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.linContact, "field 'linContact'", LinearLayout.class);
    target.tvContactSenderName = Utils.findRequiredViewAsType(source, R.id.tvContactSenderName, "field 'tvContactSenderName'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.linLocation, "field 'linLocation'", LinearLayout.class);
    target.tvLocSenderName = Utils.findRequiredViewAsType(source, R.id.tvLocSenderName, "field 'tvLocSenderName'", TextView.class);
    target.tvLocName = Utils.findRequiredViewAsType(source, R.id.tvLocName, "field 'tvLocName'", TextView.class);
    // This view is both a field and a click target. It is looked up untyped first, so the listener
    // can be set on it, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.linLayMessage, "field 'linLayMessage' and method 'chatSend'");
    target.linLayMessage = Utils.castView(view, R.id.linLayMessage, "field 'linLayMessage'", LinearLayout.class);
    viewlinLayMessage = view;
    // ButterKnife's debouncer ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap on this view calls chatSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    // lin_group_div has no field on the activity, only a method. The view is held here solely so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.lin_group_div, "method 'lin_group_div'");
    viewlin_group_div = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_group_div();
      }
    });
    // The llCamera view calls imgAttachment, so the handler name differs from the id.
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'imgAttachment'");
    viewllCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAttachment();
      }
    });
    // Tapping this view calls iv_delete_char on the activity.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    viewiv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
    // Clicks on llReplyClose call the ivReplyClose method. The ivReplyClose field bound above is a
    // different view and gets no listener here.
    view = Utils.findRequiredView(source, R.id.llReplyClose, "method 'ivReplyClose'");
    viewllReplyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivReplyClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatViewGroupActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so any later unbind call fails the guard
    // above.
    this.target = null;

    // Nulling each bound field leaves the activity with no references to its views.
    target.user_name = null;
    target.user_size = null;
    target.cir_user_pic = null;
    target.et_msg_chat = null;
    target.swipeRefreshChat = null;
    target.recy_chat_quotation = null;
    target.llNoChat = null;
    target.progressBar = null;
    target.iv_btn_send = null;
    target.recordButton = null;
    target.recordView = null;
    target.iv_keyboard_icon = null;
    target.rel_emojikey = null;
    target.viewPagerSticker = null;
    target.tabLayoutSticker = null;
    target.imgArrow = null;
    target.tv_block_date = null;
    target.tv_stat_chat = null;
    target.root = null;
    target.txt_disable_chat = null;
    target.lin_type_msg = null;
    target.mainLayout = null;
    target.rlReplyLayout = null;
    target.llReplyImgData = null;
    target.llReplyMsgData = null;
    target.ivReplyClose = null;
    target.tvReplyMessageName = null;
    target.tvReplyMessage = null;
    target.ivReplyImage = null;
    target.tvRplyImgName = null;
    target.linDocument = null;
    target.tvDocSenderName = null;
    target.tvDocName = null;
    target.linAudio = null;
    target.tvAudioSenderName = null;
    target.linContact = null;
    target.tvContactSenderName = null;
    target.tvContactName = null;
    target.linLocation = null;
    target.tvLocSenderName = null;
    target.tvLocName = null;
    // This field's view also had a listener. That listener is removed below through
    // viewlinLayMessage, not through this field.
    target.linLayMessage = null;

    // Each listener captures target, so removing it stops a click after unbind from calling into
    // the cleared activity.
    viewlinLayMessage.setOnClickListener(null);
    viewlinLayMessage = null;

    viewlin_group_div.setOnClickListener(null);
    viewlin_group_div = null;

    viewllCamera.setOnClickListener(null);
    viewllCamera = null;

    viewiv_delete_char.setOnClickListener(null);
    viewiv_delete_char = null;

    // The last of the five click views. Once it is cleared, no listener set by this binding
    // remains.
    viewllReplyClose.setOnClickListener(null);
    viewllReplyClose = null;
  }
}
