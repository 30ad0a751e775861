/*
 * Binds GuestUserRegistrationActivity to its layout. The constructor looks up each required view
 * by id, stores it in the matching activity field, and puts debounced click listeners on the male
 * and female layouts that call the activity's gender handlers. unbind undoes this: it nulls every
 * field and removes both listeners. Each binding can be unbound only once, because the first call
 * clears target and any later call throws.
 */
package com.zalnoro.guestUser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of GuestUserRegistrationActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class GuestUserRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats the binding as spent; its being null is what the guard in
   * unbind checks.
   */
  private GuestUserRegistrationActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the view to remove its
   * listener after those fields are nulled.
   */
  private View view_addEditFamilyActivityLlMale;
  private View view_addEditFamilyActivityLlFemale;

  @UiThread
  public GuestUserRegistrationActivity_ViewBinding(GuestUserRegistrationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestUserRegistrationActivity_ViewBinding(final GuestUserRegistrationActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.EtMemberFirstName = Utils.findRequiredViewAsType(source, R.id.EtMemberFirstName, "field 'EtMemberFirstName'", com.zalnoro.utils.FincasysEditText.class);
    target.EtMemberLastName = Utils.findRequiredViewAsType(source, R.id.EtMemberLastName, "field 'EtMemberLastName'", com.zalnoro.utils.FincasysEditText.class);
    target.EtMemberEmail = Utils.findRequiredViewAsType(source, R.id.EtMemberEmail, "field 'EtMemberEmail'", com.zalnoro.utils.FincasysEditText.class);
    target.EtMemberMobile = Utils.findRequiredViewAsType(source, R.id.EtMemberMobile, "field 'EtMemberMobile'", com.zalnoro.utils.FincasysEditText.class);
    // Here the field name and the id differ (MemberCcp); the id decides which view is bound, and
    // the same holds for TvMale and TvFemale below.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.MemberCcp, "field 'countryCodePicker'", com.zalnoro.contryCodePicker.CountryCodePicker.class);
    target.BtnAdd = Utils.findRequiredViewAsType(source, R.id.BtnAdd, "field 'BtnAdd'", com.zalnoro.utils.FincasysButton.class);
    target.EtMemberInstituteName = Utils.findRequiredViewAsType(source, R.id.EtMemberInstituteName, "field 'EtMemberInstituteName'", com.zalnoro.utils.FincasysEditText.class);
    target.EtMemberPosition = Utils.findRequiredViewAsType(source, R.id.EtMemberPosition, "field 'EtMemberPosition'", com.zalnoro.utils.FincasysEditText.class);
    target.EtMemberLocation = Utils.findRequiredViewAsType(source, R.id.EtMemberLocation, "field 'EtMemberLocation'", com.zalnoro.utils.FincasysEditText.class);
    target.EtMemberAboutUs = Utils.findRequiredViewAsType(source, R.id.EtMemberAboutUs, "field 'EtMemberAboutUs'", com.zalnoro.utils.FincasysEditText.class);
    target.registrationActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTMale, "field 'registrationActivityImgTMale'", android.widget.ImageView.class);
    target.addEditFamilyActivityTvMale = Utils.findRequiredViewAsType(source, R.id.TvMale, "field 'addEditFamilyActivityTvMale'", android.widget.TextView.class);
    target.addEditFamilyActivityLlMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale'", android.widget.LinearLayout.class);
    target.registrationActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTFemale, "field 'registrationActivityImgTFemale'", android.widget.ImageView.class);
    target.addEditFamilyActivityTvFemale = Utils.findRequiredViewAsType(source, R.id.TvFemale, "field 'addEditFamilyActivityTvFemale'", android.widget.TextView.class);
    target.addEditFamilyActivityLlFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale'", android.widget.LinearLayout.class);
    // The same layout as addEditFamilyActivityLlMale is found again as a plain View just to attach
    // the tap handler.
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlMale, "method 'registrationActivityLlMale'");
    view_addEditFamilyActivityLlMale = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityLlMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlFemale, "method 'registrationActivityLlFemale'");
    view_addEditFamilyActivityLlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityLlFemale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestUserRegistrationActivity target = this.target;
    // A second unbind stops here with an exception instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    target.toolBar = null;
    target.EtMemberFirstName = null;
    target.EtMemberLastName = null;
    target.EtMemberEmail = null;
    target.EtMemberMobile = null;
    target.countryCodePicker = null;
    target.BtnAdd = null;
    target.EtMemberInstituteName = null;
    target.EtMemberPosition = null;
    target.EtMemberLocation = null;
    target.EtMemberAboutUs = null;
    target.registrationActivityImgTMale = null;
    target.addEditFamilyActivityTvMale = null;
    target.addEditFamilyActivityLlMale = null;
    target.registrationActivityImgTFemale = null;
    target.addEditFamilyActivityTvFemale = null;
    target.addEditFamilyActivityLlFemale = null;
    // Removing the listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    view_addEditFamilyActivityLlMale.setOnClickListener(null);
    view_addEditFamilyActivityLlMale = null;
    view_addEditFamilyActivityLlFemale.setOnClickListener(null);
    view_addEditFamilyActivityLlFemale = null;
  }
}
