/*
 * Connects the upload-post fragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the target. Six views also get a
 * debouncing click listener that calls the matching target method. The target and those six views
 * are kept so unbind can remove the listeners and null every field. Bind only after the layout is
 * inflated, and call unbind once: a second call throws IllegalStateException.
 */
package com.zalnoro.timeline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of UploadFeedDialogFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class UploadFeedDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private UploadFeedDialogFragment target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View view_imgBack;

  private View view_bt_submit;

  private View view_bt_cancel;

  private View view_iv_add_media;

  private View view_iv_add_text;

  private View view_iv_delete_char;

  @UiThread
  public UploadFeedDialogFragment_ViewBinding(final UploadFeedDialogFragment target, View source) {
    this.target = target;
    View view;

    target.et_post = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'et_post'", android.widget.EditText.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", android.widget.RelativeLayout.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", com.mikhaellopez.circularimageview.CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_user_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tv_user_unit_name'", android.widget.TextView.class);
    // The recyclerView field is bound to the view with id recy_img, so the field name and the id
    // differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    // bt_cancel and bt_submit are bound both as fields and as click targets below.
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", android.widget.Button.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", android.widget.Button.class);
    // iv_keyboard_icon is only bound as a field and gets no click listener here.
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", android.widget.ImageView.class);
    target.iv_add_text = Utils.findRequiredViewAsType(source, R.id.iv_add_text, "field 'iv_add_text'", android.widget.ImageView.class);
    target.iv_add_media = Utils.findRequiredViewAsType(source, R.id.iv_add_media, "field 'iv_add_media'", android.widget.ImageView.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", android.widget.RelativeLayout.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", com.google.android.material.tabs.TabLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", androidx.viewpager.widget.ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    // The local view is reused for each click target; the quoted text appears in the error when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    view_imgBack = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced tap has
    // been handled, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'bt_submit'");
    view_bt_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'bt_cancel'");
    view_bt_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_media, "method 'iv_add_media'");
    view_iv_add_media = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add_media();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_text, "method 'iv_add_text'");
    view_iv_add_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add_text();
      }
    });
    // iv_delete_char is only a click target; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    view_iv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFeedDialogFragment target = this.target;
    // Reads the target before clearing it, so the fields can still be nulled on this first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views from a destroyed layout.
    target.et_post = null;
    target.mainLayout = null;
    target.cir_user_pic = null;
    target.tv_user_name = null;
    target.tv_user_unit_name = null;
    target.recyclerView = null;
    target.bt_cancel = null;
    target.bt_submit = null;
    target.iv_keyboard_icon = null;
    target.iv_add_text = null;
    target.iv_add_media = null;
    target.rel_emojikey = null;
    target.tabLayoutSticker = null;
    target.viewPagerSticker = null;
    target.tvTitle = null;
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view_imgBack.setOnClickListener(null);
    view_imgBack = null;
    view_bt_submit.setOnClickListener(null);
    view_bt_submit = null;
    view_bt_cancel.setOnClickListener(null);
    view_bt_cancel = null;
    view_iv_add_media.setOnClickListener(null);
    view_iv_add_media = null;
    view_iv_add_text.setOnClickListener(null);
    view_iv_add_text = null;
    view_iv_delete_char.setOnClickListener(null);
    view_iv_delete_char = null;
  }
}
