/*
 * Wires an AddCommentFragment to its view tree. The constructor finds and casts each view into the
 * fragment's fields. It also attaches debouncing click listeners for cancel, submit, image
 * removal, image choosing, deleting a character and going back. Two of the clickable views,
 * iv_delete_char and imgBack, get a listener but no field. unbind may run only once; it nulls
 * every field and removes all six listeners.
 */
package com.zalnoro.discussion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;

/**
 * ButterKnife binding of AddCommentFragment (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class AddCommentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AddCommentFragment target;
  /**
   * Each view that received a click listener, including the two with no fragment field, so unbind
   * can detach them.
   */
  private View view_bt_cancel;
  private View view_bt_submit;
  private View view_iv_delete_char;
  private View view_linImageChoose;
  private View view_ivRemoveImage;
  private View view_imgBack;

  /**
   * Runs on the UI thread against the fragment's inflated root. A missing id or mismatched view
   * class throws IllegalStateException at once, and the fields bound before that point stay set.
   */
  @UiThread
  public AddCommentFragment_ViewBinding(final AddCommentFragment target, View source) {
    this.target = target;

    View view;
    // The sticker and emoji-key views are looked up and cast in a single call; they take no
    // clicks.
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'bt_cancel'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view_bt_cancel = view;
    // The listener calls the captured constructor parameter, so it keeps reaching the fragment
    // until unbind removes it. A repeat tap that comes before the main thread's queue runs again
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bt_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view_bt_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bt_submit();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveImage, "field 'ivRemoveImage' and method 'ivRemoveImage'");
    target.ivRemoveImage = Utils.castView(view, R.id.ivRemoveImage, "field 'ivRemoveImage'", ImageView.class);
    view_ivRemoveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivRemoveImage();
      }
    });
    // ivShowPhoto must be a Material ShapeableImageView; a plain ImageView at this id fails the
    // cast.
    target.ivShowPhoto = Utils.findRequiredViewAsType(source, R.id.ivShowPhoto, "field 'ivShowPhoto'", ShapeableImageView.class);
    target.tvAddPhoto = Utils.findRequiredViewAsType(source, R.id.tvAddPhoto, "field 'tvAddPhoto'", ImageView.class);
    target.linImageShow = Utils.findRequiredViewAsType(source, R.id.linImageShow, "field 'linImageShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linImageChoose, "field 'linImageChoose' and method 'linImageChoose'");
    target.linImageChoose = Utils.castView(view, R.id.linImageChoose, "field 'linImageChoose'", LinearLayout.class);
    view_linImageChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.linImageChoose();
      }
    });
    target.lin_com = Utils.findRequiredViewAsType(source, R.id.lin_com, "field 'lin_com'", RelativeLayout.class);
    // Method-only binding: the description names just the method, and the view is kept only in
    // view_iv_delete_char so it can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    view_iv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_delete_char();
      }
    });
    // Same method-only pattern as iv_delete_char; nothing on the fragment points at this view.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    view_imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgBack();
      }
    });
  }

  /**
   * Must be called only once. The fields go null before the listeners are removed, and the
   * listener views are reached through this class's own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCommentFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSticker = null;
    target.rel_emojikey = null;
    target.iv_keyboard_icon = null;
    target.tabLayoutSticker = null;
    target.bt_cancel = null;
    target.bt_submit = null;
    target.mainLayout = null;
    target.tvTitle = null;
    target.et_comment = null;
    target.ivRemoveImage = null;
    target.ivShowPhoto = null;
    target.tvAddPhoto = null;
    target.linImageShow = null;
    target.linImageChoose = null;
    target.lin_com = null;

    // Detaching is needed because each listener holds the fragment; otherwise a view outliving the
    // fragment would keep it reachable.
    view_bt_cancel.setOnClickListener(null);
    view_bt_cancel = null;
    view_bt_submit.setOnClickListener(null);
    view_bt_submit = null;
    view_iv_delete_char.setOnClickListener(null);
    view_iv_delete_char = null;
    view_linImageChoose.setOnClickListener(null);
    view_linImageChoose = null;
    view_ivRemoveImage.setOnClickListener(null);
    view_ivRemoveImage = null;
    view_imgBack.setOnClickListener(null);
    view_imgBack = null;
  }
}
