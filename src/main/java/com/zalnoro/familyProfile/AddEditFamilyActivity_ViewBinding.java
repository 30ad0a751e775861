/*
 * Connects an AddEditFamilyActivity screen to its layout. The constructor finds each required view
 * by id, checks its class and stores it in the screen's field. It then attaches click handlers to
 * five views: the contact picker image, the add button, the profile photo change image, and the
 * female and male rows. unbind clears every field and every listener it set, and may run only
 * once. A view missing from the layout or of another class stops the binding at construction, with
 * an error naming the field or method.
 */
package com.zalnoro.familyProfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddEditFamilyActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddEditFamilyActivity_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind clears it and uses it to detect a second call.
   */
  private AddEditFamilyActivity target;

  /**
   * One retained view per click handler, so unbind can detach each listener after the screen's own
   * fields are nulled.
   */
  private View view_addEditFamilyActivityImgContact;
  private View view_addEditFamilyActivityBtnAdd;
  private View view_addEditFamilyActivityImgChangeProfile;
  private View view_addEditFamilyActivityLlFemale;
  private View view_addEditFamilyActivityLlMale;

  @UiThread
  public AddEditFamilyActivity_ViewBinding(AddEditFamilyActivity target) {
    // Binds against the window's decor view, so the content layout must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditFamilyActivity_ViewBinding(final AddEditFamilyActivity target, View source) {
    this.target = target;
    // A reused local for each view that gets a click handler.
    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another class; the first failure stops the rest of the binding.
    target.lytSpinnerDesignation = Utils.findRequiredViewAsType(source, R.id.lytSpinnerDesignation, "field 'lytSpinnerDesignation'", android.widget.RelativeLayout.class);
    target.addEditFamilyActivityCcp = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityCcp, "field 'addEditFamilyActivityCcp'", com.zalnoro.contryCodePicker.CountryCodePicker.class);
    target.addEditFamilyActivityImgContact = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgContact, "field 'addEditFamilyActivityImgContact'", android.widget.ImageView.class);
    target.addEditFamilyActivityEtMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberMobile, "field 'addEditFamilyActivityEtMemberMobile'", android.widget.EditText.class);
    target.addEditFamilyActivityChMember = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityChMember, "field 'addEditFamilyActivityChMember'", android.widget.CheckBox.class);
    target.addEditFamilyActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgTFemale, "field 'addEditFamilyActivityImgTFemale'", android.widget.ImageView.class);
    target.addEditFamilyActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgTMale, "field 'addEditFamilyActivityImgTMale'", android.widget.ImageView.class);
    target.addEditFamilyActivityTvFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityTvFemale, "field 'addEditFamilyActivityTvFemale'", android.widget.TextView.class);
    target.addEditFamilyActivityTvMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityTvMale, "field 'addEditFamilyActivityTvMale'", android.widget.TextView.class);
    target.addEditFamilyActivityLlMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale'", android.widget.LinearLayout.class);
    target.addEditFamilyActivityLlFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale'", android.widget.LinearLayout.class);
    target.addEditFamilyActivityImgChangeProfile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgChangeProfile, "field 'addEditFamilyActivityImgChangeProfile'", android.widget.ImageView.class);
    // This id must hold a CircularImageView from the circularimageview library, or the class check
    // fails.
    target.addEditFamilyActivityCir_profile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityCir_profile, "field 'addEditFamilyActivityCir_profile'", com.mikhaellopez.circularimageview.CircularImageView.class);
    target.addEditFamilyActivityBtnAdd = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityBtnAdd, "field 'addEditFamilyActivityBtnAdd'", android.widget.Button.class);
    target.addEditFamilyActivityEtMemberFirstName = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberFirstName, "field 'addEditFamilyActivityEtMemberFirstName'", android.widget.EditText.class);
    target.addEditFamilyActivityEtMemberLastName = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberLastName, "field 'addEditFamilyActivityEtMemberLastName'", android.widget.EditText.class);
    target.addEditFamilyActivityEtEmergencyRelation = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtEmergencyRelation, "field 'addEditFamilyActivityEtEmergencyRelation'", android.widget.EditText.class);
    target.addEditFamilyActivityEtDob = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtDob, "field 'addEditFamilyActivityEtDob'", android.widget.EditText.class);
    target.addEditFamilyActivityLinMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLinMemberMobile, "field 'addEditFamilyActivityLinMemberMobile'", android.widget.LinearLayout.class);
    target.addEditFamilyActivityLin_roort = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLin_roort, "field 'addEditFamilyActivityLin_roort'", android.widget.RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.spi_Designation = Utils.findRequiredViewAsType(source, R.id.spi_Designation, "field 'spi_Designation'", android.widget.Spinner.class);
    // The contact image is found a second time, untyped, because it is bound both to a field above
    // and to the ContactPicker handler. The description names the method for error messages.
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityImgContact, "method 'ContactPicker'");
    view_addEditFamilyActivityImgContact = view;
    // The debouncing listener drops taps that come before the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContactPicker();
      }
    });
    // Each remaining handler follows the same pattern. It finds the view again, keeps it for
    // unbind, and forwards a debounced tap to the screen method of the same name.
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityBtnAdd, "method 'addEditFamilyActivityBtnAdd'");
    view_addEditFamilyActivityBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityBtnAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityImgChangeProfile, "method 'addEditFamilyActivityImgChangeProfile'");
    view_addEditFamilyActivityImgChangeProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityImgChangeProfile();
      }
    });
    // The female and male rows each get their own handler; the choice between them is left to the
    // screen's two methods.
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlFemale, "method 'addEditFamilyActivityLlFemale'");
    view_addEditFamilyActivityLlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityLlFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlMale, "method 'addEditFamilyActivityLlMale'");
    view_addEditFamilyActivityLlMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityLlMale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing the binding's reference, so the nulling below still
    // reaches the screen.
    AddEditFamilyActivity target = this.target;
    // A second unbind fails here instead of touching a released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the screen's references to the old view tree.
    target.lytSpinnerDesignation = null;
    target.addEditFamilyActivityCcp = null;
    target.addEditFamilyActivityImgContact = null;
    target.addEditFamilyActivityEtMemberMobile = null;
    target.addEditFamilyActivityChMember = null;
    target.addEditFamilyActivityImgTFemale = null;
    target.addEditFamilyActivityImgTMale = null;
    target.addEditFamilyActivityTvFemale = null;
    target.addEditFamilyActivityTvMale = null;
    target.addEditFamilyActivityLlMale = null;
    target.addEditFamilyActivityLlFemale = null;
    target.addEditFamilyActivityImgChangeProfile = null;
    target.addEditFamilyActivityCir_profile = null;
    target.addEditFamilyActivityBtnAdd = null;
    target.addEditFamilyActivityEtMemberFirstName = null;
    target.addEditFamilyActivityEtMemberLastName = null;
    target.addEditFamilyActivityEtEmergencyRelation = null;
    target.addEditFamilyActivityEtDob = null;
    target.addEditFamilyActivityLinMemberMobile = null;
    target.addEditFamilyActivityLin_roort = null;
    target.toolBar = null;
    target.spi_Designation = null;

    // Each listener holds the screen, so it is removed before the view reference is dropped.
    view_addEditFamilyActivityImgContact.setOnClickListener(null);
    view_addEditFamilyActivityImgContact = null;
    view_addEditFamilyActivityBtnAdd.setOnClickListener(null);
    view_addEditFamilyActivityBtnAdd = null;
    view_addEditFamilyActivityImgChangeProfile.setOnClickListener(null);
    view_addEditFamilyActivityImgChangeProfile = null;
    view_addEditFamilyActivityLlFemale.setOnClickListener(null);
    view_addEditFamilyActivityLlFemale = null;
    view_addEditFamilyActivityLlMale.setOnClickListener(null);
    view_addEditFamilyActivityLlMale = null;
  }
}
