/*
 * Binds the profile image and user name views of a RulesWinneViewModel from a row view by id, and
 * clears them again in unbind.
 */
package com.zalnoro.housie;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class RulesWinnerListAdapter$RulesWinneViewModel_ViewBinding implements Unbinder {
  private RulesWinnerListAdapter.RulesWinneViewModel target;

  @UiThread
  public RulesWinnerListAdapter$RulesWinneViewModel_ViewBinding(
      RulesWinnerListAdapter.RulesWinneViewModel target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with that id or the view is of another
    // type; the quoted string names the field in that message.
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", CircularImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesWinnerListAdapter.RulesWinneViewModel target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_profile_image = null;
    target.user_name = null;
  }
}
