/*
 * Attaches ChatViewActivity to its chat layout. The constructor fills the activity's view fields
 * for the message bar, reply preview, emoji and sticker pager, header, message list,
 * pull-to-refresh and voice recorder. It also sets click listeners that forward to the activity's
 * methods and keeps each clicked view in a private field. unbind reverses this by nulling the same
 * fields and removing those listeners, after which the activity must not use them. The
 * single-argument constructor searches the window's decor view, so it must run after
 * setContentView.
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
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of ChatViewActivity: its @BindView fields and @OnClick methods; unbind releases them.
 */
public class ChatViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to refuse a second call.
   */
  private ChatViewActivity target;
  /**
   * These seven views are held only to detach their listeners in unbind. Six of them are also
   * activity fields; iv_delete_char is not.
   */
  private View viewbtn_audio_call;
  private View viewbtn_more;
  private View viewiv_btn_send;
  private View viewrelLayNewMessage;
  private View viewimgAttachment;
  private View viewivReplyClose;
  private View viewiv_delete_char;

  @UiThread
  public ChatViewActivity_ViewBinding(ChatViewActivity target) {
    // The decor view is the search root, so every id below must be in the content view already
    // set; any missing one throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatViewActivity_ViewBinding(final ChatViewActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, always in the same order: found, cast into the
    // field when there is one, stored for unbind, then given its listener.
    View view;
    target.linLayMessage = Utils.findRequiredViewAsType(source, R.id.linLayMessage, "field 'linLayMessage'", LinearLayout.class);
    // findRequiredView throws with this description when the id is absent, and castView throws
    // when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relLayNewMessage, "field 'relLayNewMessage' and method 'relLayNewMessage'");
    target.relLayNewMessage = Utils.castView(view, R.id.relLayNewMessage, "field 'relLayNewMessage'", RelativeLayout.class);
    viewrelLayNewMessage = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls relLayNewMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relLayNewMessage();
      }
    });
    // Field-only lookups attach no listener here; the class given must match the layout's view or
    // construction throws.
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.linAudio, "field 'linAudio'", LinearLayout.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.linContact, "field 'linContact'", LinearLayout.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.linLocation, "field 'linLocation'", LinearLayout.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.tvLocName = Utils.findRequiredViewAsType(source, R.id.tvLocName, "field 'tvLocName'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    // The close icon is both a field and a click target, so it is kept in viewivReplyClose for
    // unbind as well.
    view = Utils.findRequiredView(source, R.id.ivReplyClose, "field 'ivReplyClose' and method 'ivReplyClose'");
    target.ivReplyClose = Utils.castView(view, R.id.ivReplyClose, "field 'ivReplyClose'", ImageView.class);
    viewivReplyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivReplyClose();
      }
    });
    target.rlReplyLayout = Utils.findRequiredViewAsType(source, R.id.rlReplyLayout, "field 'rlReplyLayout'", RelativeLayout.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", FincasysTextView.class);
    target.rlt_char = Utils.findRequiredViewAsType(source, R.id.rlt_char, "field 'rlt_char'", RelativeLayout.class);
    // The emoji area, sticker pager and tabs are only found here; pairing the tabs with the pager
    // is not done in this class.
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linDocument, "field 'linDocument'", LinearLayout.class);
    // A tap on the attachment icon calls the activity's imgAttachment method.
    view = Utils.findRequiredView(source, R.id.imgAttachment, "field 'imgAttachment' and method 'imgAttachment'");
    target.imgAttachment = Utils.castView(view, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    viewimgAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAttachment();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.recy_chat_quotation = Utils.findRequiredViewAsType(source, R.id.recy_chat_quotation, "field 'recy_chat_quotation'", RecyclerView.class);
    // The field name differs from the id here: root holds R.id.rel_chat, just as imgArrow holds
    // R.id.back, progressBar R.id.progress_bar and recordButton R.id.fabAudio. A layout change
    // must keep these ids, not the field names.
    target.root = Utils.findRequiredViewAsType(source, R.id.rel_chat, "field 'root'", RelativeLayout.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.tv_block_date = Utils.findRequiredViewAsType(source, R.id.tv_block_date, "field 'tv_block_date'", TextView.class);
    target.tv_stat_chat = Utils.findRequiredViewAsType(source, R.id.tv_stat_chat, "field 'tv_stat_chat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'btn_more'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
    viewbtn_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_more();
      }
    });
    // The method name differs from the id: a click on btn_audio_call calls AudioCall.
    view = Utils.findRequiredView(source, R.id.btn_audio_call, "field 'btn_audio_call' and method 'AudioCall'");
    target.btn_audio_call = Utils.castView(view, R.id.btn_audio_call, "field 'btn_audio_call'", ImageView.class);
    viewbtn_audio_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AudioCall();
      }
    });
    target.tv_block_data = Utils.findRequiredViewAsType(source, R.id.tv_block_data, "field 'tv_block_data'", TextView.class);
    target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", FincasysEditText.class);
    // A click on the send icon calls chatSend.
    view = Utils.findRequiredView(source, R.id.iv_btn_send, "field 'iv_btn_send' and method 'chatSend'");
    target.iv_btn_send = Utils.castView(view, R.id.iv_btn_send, "field 'iv_btn_send'", ImageView.class);
    viewiv_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    // ChatMainActivityTask reads this field through the delete subscriber to stop the spinner, so
    // that delayed task relies on the binding still being in place when it runs.
    target.swipeRefreshChat = Utils.findRequiredViewAsType(source, R.id.swipeRefreshChat, "field 'swipeRefreshChat'", SwipeRefreshLayout.class);
    // The record button and record view come from the chat's own recorder package and are bound as
    // plain fields.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.fabAudio, "field 'recordButton'", RecordButton.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
    // Method-only binding: iv_delete_char gets no activity field, so this view is reachable here
    // only through viewiv_delete_char.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    viewiv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call is refused even if a later
    // step fails.
    this.target = null;

    // Every field the constructor set is nulled in the same order; code touching them after unbind
    // sees null.
    target.linLayMessage = null;
    target.relLayNewMessage = null;
    target.linAudio = null;
    target.linContact = null;
    target.linLocation = null;
    target.tvReplyMessage = null;
    target.tvLocName = null;
    target.tvContactName = null;
    target.ivReplyImage = null;
    target.ivReplyClose = null;
    target.rlReplyLayout = null;
    target.tvDocName = null;
    target.txtChar = null;
    target.rlt_char = null;
    target.rel_emojikey = null;
    target.viewPagerSticker = null;
    target.tabLayoutSticker = null;
    target.linDocument = null;
    target.imgAttachment = null;
    target.mainLayout = null;
    target.recy_chat_quotation = null;
    target.root = null;
    target.cir_user_pic = null;
    target.user_name = null;
    target.progressBar = null;
    target.imgArrow = null;
    target.tv_block_date = null;
    target.tv_stat_chat = null;
    target.btn_more = null;
    target.btn_audio_call = null;
    target.tv_block_data = null;
    target.et_msg_chat = null;
    target.iv_btn_send = null;
    target.iv_keyboard_icon = null;
    target.swipeRefreshChat = null;
    target.recordButton = null;
    target.recordView = null;

    // Listeners are removed after the fields. Each anonymous listener holds target, so one left on
    // a view would keep the activity reachable from it.
    viewbtn_audio_call.setOnClickListener(null);
    viewbtn_audio_call = null;

    viewbtn_more.setOnClickListener(null);
    viewbtn_more = null;

    viewiv_btn_send.setOnClickListener(null);
    viewiv_btn_send = null;

    viewrelLayNewMessage.setOnClickListener(null);
    viewrelLayNewMessage = null;

    viewimgAttachment.setOnClickListener(null);
    viewimgAttachment = null;

    viewivReplyClose.setOnClickListener(null);
    viewivReplyClose = null;

    viewiv_delete_char.setOnClickListener(null);
    viewiv_delete_char = null;
  }
}
