/*
 * Connects the views of the add-about layout to AddAboutFragment's fields and click methods, then
 * undoes this link when asked. The constructor looks up every view by id and assigns it. It sets
 * debounced listeners for the cancel, submit, back and delete-character views. unbind clears the
 * fields and listeners and can run only once per binding.
 */
package com.zalnoro.NewProfile.teamMemberUser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.tabs.TabLayout;

public class AddAboutFragment_ViewBinding implements Unbinder {
  private AddAboutFragment target;

  /**
   * The four clickable views are stored only so unbind can remove their listeners; imgBack and
   * iv_delete_char have no field in the fragment.
   */
  private View viewBtCancel;

  private View viewBtSubmit;

  private View viewImgBack;

  private View viewDeleteChar;

  @UiThread
  public AddAboutFragment_ViewBinding(final AddAboutFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing view or one of the wrong type fails here with an error
    // naming the field.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.lin_com = Utils.findRequiredViewAsType(source, R.id.lin_com, "field 'lin_com'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'bt_cancel'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    viewBtCancel = view;
    // The debouncing listener ignores rapid repeat taps, so one tap calls the fragment method
    // once, for example not sending the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bt_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bt_submit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Only the click method is wired here, because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    viewDeleteChar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_delete_char();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAboutFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are torn down.
    target.et_comment = null;
    target.lin_com = null;
    target.mainLayout = null;
    target.tabLayoutSticker = null;
    target.viewPagerSticker = null;
    target.iv_keyboard_icon = null;
    target.rel_emojikey = null;
    target.bt_cancel = null;
    target.bt_submit = null;
    target.tvTitle = null;

    // Removing the listeners frees the views from their hold on the fragment.
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewDeleteChar.setOnClickListener(null);
    viewDeleteChar = null;
  }
}
