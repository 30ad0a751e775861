/*
 * Fills the seven view fields of a SearchMemberAdapter.MyChatNewHolder from a row's views and
 * clears them again. The three text fields and the initials view are FincasysTextView, alongside a
 * CircularImageView, an ImageView and a RelativeLayout. The constructor looks each one up by id
 * and casts it. `unbind` nulls the same seven fields and may run only once.
 */
package com.zalnoro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class SearchMemberAdapter$MyChatNewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after `unbind`, and that null is how a second call is detected.
   */
  private SearchMemberAdapter.MyChatNewHolder target;

  @UiThread
  public SearchMemberAdapter$MyChatNewHolder_ViewBinding(SearchMemberAdapter.MyChatNewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from `source` or the
    // view has another type.
    target.tv_block_number = Utils.findRequiredViewAsType(source, R.id.tv_block_number, "field 'tv_block_number'", FincasysTextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", FincasysTextView.class);
    target.tv_userDesig = Utils.findRequiredViewAsType(source, R.id.tv_userDesig, "field 'tv_userDesig'", FincasysTextView.class);
    // Picture view used when the member has a real photo, shown or hidden by the adapter.
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // Container and text for the initials shown in place of the default picture.
    target.rlt_char = Utils.findRequiredViewAsType(source, R.id.rlt_char, "field 'rlt_char'", RelativeLayout.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMemberAdapter.MyChatNewHolder target = this.target;
    // A repeated `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_block_number = null;
    target.tv_username = null;
    target.tv_userDesig = null;
    target.cir_user_pic = null;
    target.iv_icon = null;
    target.rlt_char = null;
    target.txtChar = null;
  }
}
