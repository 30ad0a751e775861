/*
 * Binds the views of a notice-board row to the holder's eight fields and clears them again on
 * unbind. The constructor performs nine required lookups by id, casting each view to its field
 * type. unbind clears only the eight stored references and may be called once.
 */
package com.zalnoro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class NoticeBoardAdapter$myHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated call be detected.
   */
  private NoticeBoardAdapter.myHolder target;

  @UiThread
  public NoticeBoardAdapter$myHolder_ViewBinding(NoticeBoardAdapter.myHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a layout missing any of these ids
    // fails while the row is being created, not later when the view is used.
    target.carddata = Utils.findRequiredViewAsType(source, R.id.carddata, "field 'carddata'", CardView.class);
    target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", FincasysTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The holder has no field for this view; the lookup still requires it to exist in the layout
    Utils.findRequiredViewAsType(source, R.id.llViewMore, "field 'llViewMore'", LinearLayout.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.viewAttachment, "field 'viewAttachment'", TextView.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardAdapter.myHolder target = this.target;
    // Releasing a binding twice throws, so each holder's binding has exactly one owner that
    // unbinds it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above stops any later call even if
    // clearing fields fails.
    this.target = null;

    target.carddata = null;
    target.web_notice = null;
    target.tv_time = null;
    target.llAttachment = null;
    target.tv_title = null;
    target.viewAttachment = null;
    target.imgAttachment = null;
    target.tv_view_more = null;
  }
}
