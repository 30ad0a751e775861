/*
 * Connects SocialLinksFragment's view fields to the views in its inflated layout by id, and routes
 * clicks on the cancel container to the fragment's cancel method. The constructor does all the
 * lookups and wiring. unbind reverses this by clearing the fragment's fields and the click
 * listener.
 */
package com.zalnoro.NewProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class SocialLinksFragment_ViewBinding implements Unbinder {
  private SocialLinksFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View cancelButtonView;

  @UiThread
  public SocialLinksFragment_ViewBinding(SocialLinksFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if a view with the id is missing or has a different
    // type. The description string names the field in that error.
    target.socialLinksFragmentEtFacebookLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtFacebookLink, "field 'socialLinksFragmentEtFacebookLink'", EditText.class);
    target.socialLinksFragmentEtInstagramLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtInstagramLink, "field 'socialLinksFragmentEtInstagramLink'", EditText.class);
    target.socialLinksFragmentEtLinkedInLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtLinkedInLink, "field 'socialLinksFragmentEtLinkedInLink'", EditText.class);
    target.socialLinksFragmentTvCancel = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentTvCancel, "field 'socialLinksFragmentTvCancel'", TextView.class);
    target.socialLinksFragmentTvUpdate = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentTvUpdate, "field 'socialLinksFragmentTvUpdate'", TextView.class);
    target.socialLinksFragmentLlBtnUpdate = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentLlBtnUpdate, "field 'socialLinksFragmentLlBtnUpdate'", LinearLayout.class);
    // The cancel container is not stored in a fragment field, only used to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.socialLinksFragmentLlBtnCancel, "method 'socialLinksFragmentLlBtnCancel'");
    cancelButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so dismiss
    // is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialLinksFragmentLlBtnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialLinksFragment target = this.target;
    // target is set to null on the first call, so any second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to the layout's views.
    target.socialLinksFragmentEtFacebookLink = null;
    target.socialLinksFragmentEtInstagramLink = null;
    target.socialLinksFragmentEtLinkedInLink = null;
    target.socialLinksFragmentTvCancel = null;
    target.socialLinksFragmentTvUpdate = null;
    target.socialLinksFragmentLlBtnUpdate = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // handler.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
