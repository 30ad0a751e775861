/*
 * Wires NewProfileFragment to its inflated layout. The constructor looks up each required view by
 * id, checks it against the field's class and stores it directly in the fragment's fields. It then
 * attaches a debouncing click listener to fourteen views, each of which calls one no-argument
 * method of the fragment. unbind undoes both steps, and it can run only once per binding. A layout
 * that lacks one of these ids, or holds a view of another class, fails during construction rather
 * than on first use.
 */
package com.zalnoro.NewProfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of NewProfileFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class NewProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it first, which is how a
   * second unbind is detected.
   */
  private NewProfileFragment target;

  /**
   * Each view_ field keeps a view that was given a click listener, so unbind can detach exactly
   * those listeners. Nine of them, such as the settings and notes menu rows, are not otherwise
   * held by the fragment.
   */
  private View view_menuShareICard;
  private View view_newProfileFragImgChangeProfile;
  private View view_newProfileFragLlAddCommecialEntry;
  private View view_newProfileFragLlAddEmergencyNumber;
  private View view_newProfileFragLlAddMember;
  private View view_newProfileFragLlAddTennat;
  private View view_newProfileFragMenuAboutInfo;
  private View view_newProfileFragMenuAdditionalAddress;
  private View view_newProfileFragMenuMyNotes;
  private View view_newProfileFragMenuMyTimeLine;
  private View view_newProfileFragMenuProfessionDetails;
  private View view_newProfileFragMenuSettings;
  private View view_newProfileFragMenuShareAddress;
  private View view_newProfileFragMenuShareCard;

  /**
   * Must run on the main thread with source as the root of the fragment's inflated layout, before
   * the fragment reads any bound field.
   */
  @UiThread
  public NewProfileFragment_ViewBinding(final NewProfileFragment target, View source) {
    // The listeners below capture the final parameter, not this field, so they still reach the
    // fragment after unbind nulls it; that is why unbind must also remove them.
    this.target = target;
    // One scratch variable, reused for each clicked view before the view is copied into its view_
    // field.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is missing from source or the view has another class. The fields are assigned directly, so
    // they cannot be private in NewProfileFragment, and this class has to stay in that package.
    target.linTenant = Utils.findRequiredViewAsType(source, R.id.linTenant, "field 'linTenant'", android.widget.LinearLayout.class);
    target.lin_penalty_due = Utils.findRequiredViewAsType(source, R.id.lin_penalty_due, "field 'lin_penalty_due'", android.widget.LinearLayout.class);
    target.lytMembershipNumber = Utils.findRequiredViewAsType(source, R.id.lytMembershipNumber, "field 'lytMembershipNumber'", android.widget.LinearLayout.class);
    target.lyt_membership = Utils.findRequiredViewAsType(source, R.id.lyt_membership, "field 'lyt_membership'", android.widget.LinearLayout.class);
    target.lyt_sanad_date = Utils.findRequiredViewAsType(source, R.id.lyt_sanad_date, "field 'lyt_sanad_date'", android.widget.LinearLayout.class);
    // menuShareICard is held here as a RelativeLayout and is looked up again below for its click
    // listener; both lookups return the same view.
    target.menuShareICard = Utils.findRequiredViewAsType(source, R.id.menuShareICard, "field 'menuShareICard'", android.widget.RelativeLayout.class);
    // The profile photo field uses the library's CircularImageView, so the layout must use that
    // class or the class check throws.
    target.newProfileFragIvProfile = Utils.findRequiredViewAsType(source, R.id.newProfileFragIvProfile, "field 'newProfileFragIvProfile'", com.mikhaellopez.circularimageview.CircularImageView.class);
    target.newProfileFragLin_my_time_line = Utils.findRequiredViewAsType(source, R.id.newProfileFragLin_my_time_line, "field 'newProfileFragLin_my_time_line'", android.widget.LinearLayout.class);
    target.newProfileFragLlAddCommecialEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragLlAddCommecialEntry, "field 'newProfileFragLlAddCommecialEntry'", android.widget.LinearLayout.class);
    target.newProfileFragLlAddMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragLlAddMember, "field 'newProfileFragLlAddMember'", android.widget.LinearLayout.class);
    target.newProfileFragLlAddTennat = Utils.findRequiredViewAsType(source, R.id.newProfileFragLlAddTennat, "field 'newProfileFragLlAddTennat'", android.widget.LinearLayout.class);
    target.newProfileFragLlCommercial = Utils.findRequiredViewAsType(source, R.id.newProfileFragLlCommercial, "field 'newProfileFragLlCommercial'", android.widget.LinearLayout.class);
    target.newProfileFragMenuLinSwitchPrimaryMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragMenuLinSwitchPrimaryMember, "field 'newProfileFragMenuLinSwitchPrimaryMember'", android.widget.LinearLayout.class);
    // The bank menu row is held as a field but this binding gives it no listener.
    target.newProfileFragMenuMyBank = Utils.findRequiredViewAsType(source, R.id.newProfileFragMenuMyBank, "field 'newProfileFragMenuMyBank'", android.widget.RelativeLayout.class);
    target.newProfileFragMenuProfessionDetails = Utils.findRequiredViewAsType(source, R.id.newProfileFragMenuProfessionDetails, "field 'newProfileFragMenuProfessionDetails'", android.widget.RelativeLayout.class);
    target.newProfileFragPbCommercialEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbCommercialEntry, "field 'newProfileFragPbCommercialEntry'", android.widget.ProgressBar.class);
    target.newProfileFragPbEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbEmergencyNumbers, "field 'newProfileFragPbEmergencyNumbers'", android.widget.ProgressBar.class);
    target.newProfileFragPbFamilyMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbFamilyMember, "field 'newProfileFragPbFamilyMember'", android.widget.ProgressBar.class);
    target.newProfileFragPbFamilyMemberRequest = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbFamilyMemberRequest, "field 'newProfileFragPbFamilyMemberRequest'", android.widget.ProgressBar.class);
    target.newProfileFragPbFamilyTenant = Utils.findRequiredViewAsType(source, R.id.newProfileFragPbFamilyTenant, "field 'newProfileFragPbFamilyTenant'", android.widget.ProgressBar.class);
    // Five RecyclerViews are bound here, and nothing in this class sets their adapters or layout
    // managers.
    target.newProfileFragRcyCommercialPortal = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyCommercialPortal, "field 'newProfileFragRcyCommercialPortal'", androidx.recyclerview.widget.RecyclerView.class);
    target.newProfileFragRcyFamilyMembers = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyFamilyMembers, "field 'newProfileFragRcyFamilyMembers'", androidx.recyclerview.widget.RecyclerView.class);
    target.newProfileFragRcyFamilyMembersRequest = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyFamilyMembersRequest, "field 'newProfileFragRcyFamilyMembersRequest'", androidx.recyclerview.widget.RecyclerView.class);
    target.newProfileFragRcyFamilyTenant = Utils.findRequiredViewAsType(source, R.id.newProfileFragRcyFamilyTenant, "field 'newProfileFragRcyFamilyTenant'", androidx.recyclerview.widget.RecyclerView.class);
    target.newProfileFragRecyEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragRecyEmergencyNumbers, "field 'newProfileFragRecyEmergencyNumbers'", androidx.recyclerview.widget.RecyclerView.class);
    // Most text fields are FincasysTextView, but a few are plain TextView, such as the family
    // member title, mobile number, owner or tenant label and the empty-list messages. The class
    // passed here must be assignable to the field's declared type, so changing a field's type in
    // the fragment means changing it here as well.
    target.newProfileFragTvAboutMe = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvAboutMe, "field 'newProfileFragTvAboutMe'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvAdditionalAddress = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvAdditionalAddress, "field 'newProfileFragTvAdditionalAddress'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvCommercialEntery = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvCommercialEntery, "field 'newProfileFragTvCommercialEntery'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvEmailId = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvEmailId, "field 'newProfileFragTvEmailId'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvEmergencyNumbers, "field 'newProfileFragTvEmergencyNumbers'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvFamilyMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvFamilyMember, "field 'newProfileFragTvFamilyMember'", android.widget.TextView.class);
    target.newProfileFragTvFamilyMemberRequest = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvFamilyMemberRequest, "field 'newProfileFragTvFamilyMemberRequest'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvHouseNo = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvHouseNo, "field 'newProfileFragTvHouseNo'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvMobileNo = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMobileNo, "field 'newProfileFragTvMobileNo'", android.widget.TextView.class);
    target.newProfileFragTvMyBank = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMyBank, "field 'newProfileFragTvMyBank'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvMyNotes = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMyNotes, "field 'newProfileFragTvMyNotes'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvMyTimeline = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvMyTimeline, "field 'newProfileFragTvMyTimeline'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvNewEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewEntry, "field 'newProfileFragTvNewEntry'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvNewMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewMember, "field 'newProfileFragTvNewMember'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvNewNumber = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewNumber, "field 'newProfileFragTvNewNumber'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvNewTenant = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNewTenant, "field 'newProfileFragTvNewTenant'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvNoCommercialEntry = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoCommercialEntry, "field 'newProfileFragTvNoCommercialEntry'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvNoEmergencyNumbers = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoEmergencyNumbers, "field 'newProfileFragTvNoEmergencyNumbers'", android.widget.TextView.class);
    target.newProfileFragTvNoFamilyMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoFamilyMember, "field 'newProfileFragTvNoFamilyMember'", android.widget.TextView.class);
    target.newProfileFragTvNoFamilyTenant = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvNoFamilyTenant, "field 'newProfileFragTvNoFamilyTenant'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvOwnerTenant = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvOwnerTenant, "field 'newProfileFragTvOwnerTenant'", android.widget.TextView.class);
    target.newProfileFragTvPenaltyView = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvPenaltyView, "field 'newProfileFragTvPenaltyView'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvPersonName = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvPersonName, "field 'newProfileFragTvPersonName'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvPrfessionalInfromation = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvPrfessionalInfromation, "field 'newProfileFragTvPrfessionalInfromation'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvSetting = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvSetting, "field 'newProfileFragTvSetting'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvShareAddress = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvShareAddress, "field 'newProfileFragTvShareAddress'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvShareBusinessCard = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvShareBusinessCard, "field 'newProfileFragTvShareBusinessCard'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvSwitchPrimaryMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvSwitchPrimaryMember, "field 'newProfileFragTvSwitchPrimaryMember'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvTenantMember = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvTenantMember, "field 'newProfileFragTvTenantMember'", com.zalnoro.utils.FincasysTextView.class);
    target.newProfileFragTvUnpaidPenalty = Utils.findRequiredViewAsType(source, R.id.newProfileFragTvUnpaidPenalty, "field 'newProfileFragTvUnpaidPenalty'", com.zalnoro.utils.FincasysTextView.class);
    target.profileLinPendingRequest = Utils.findRequiredViewAsType(source, R.id.profileLinPendingRequest, "field 'profileLinPendingRequest'", android.widget.LinearLayout.class);
    target.rlt_char = Utils.findRequiredViewAsType(source, R.id.rlt_char, "field 'rlt_char'", android.widget.RelativeLayout.class);
    target.tvShareICard = Utils.findRequiredViewAsType(source, R.id.tvShareICard, "field 'tvShareICard'", com.zalnoro.utils.FincasysTextView.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", com.zalnoro.utils.FincasysTextView.class);
    target.txtTvUnitName = Utils.findRequiredViewAsType(source, R.id.txtTvUnitName, "field 'txtTvUnitName'", com.zalnoro.utils.FincasysTextView.class);
    target.txtTvUnitNameTitle = Utils.findRequiredViewAsType(source, R.id.txtTvUnitNameTitle, "field 'txtTvUnitNameTitle'", com.zalnoro.utils.FincasysTextView.class);
    // The register, expiry and sanad dates are each bound as two views, a title and its data text,
    // and both ids of each pair are required.
    target.txt_expire_date = Utils.findRequiredViewAsType(source, R.id.txt_expire_date, "field 'txt_expire_date'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_expire_date_data = Utils.findRequiredViewAsType(source, R.id.txt_expire_date_data, "field 'txt_expire_date_data'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_register_date = Utils.findRequiredViewAsType(source, R.id.txt_register_date, "field 'txt_register_date'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_rigester_date_data = Utils.findRequiredViewAsType(source, R.id.txt_rigester_date_data, "field 'txt_rigester_date_data'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_sanad_date = Utils.findRequiredViewAsType(source, R.id.txt_sanad_date, "field 'txt_sanad_date'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_sanad_date_data = Utils.findRequiredViewAsType(source, R.id.txt_sanad_date_data, "field 'txt_sanad_date_data'", com.zalnoro.utils.FincasysTextView.class);
    // viewIcard is looked up without a class, so any View in the layout is accepted for it.
    target.viewIcard = Utils.findRequiredView(source, R.id.viewIcard, "field 'viewIcard'");
    // DebouncingOnClickListener drops further taps on any debounced view until its re-enable,
    // posted to the main thread, has run, so a quick double tap calls the fragment method only
    // once.
    view = Utils.findRequiredView(source, R.id.menuShareICard, "method 'menuShareICard'");
    view_menuShareICard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuShareICard();
      }
    });
    // The change-photo image is only listened to, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.newProfileFragImgChangeProfile, "method 'newProfileFragImgChangeProfile'");
    view_newProfileFragImgChangeProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragImgChangeProfile();
      }
    });
    // Like menuShareICard, this add-commercial-entry row is both a field above and a click target,
    // and both lookups resolve the same id.
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddCommecialEntry, "method 'newProfileFragLlAddCommecialEntry'");
    view_newProfileFragLlAddCommecialEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragLlAddCommecialEntry();
      }
    });
    // The third argument only feeds the error message. Here it names the handler method, so a
    // missing id reports which tap could not be wired.
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddEmergencyNumber, "method 'newProfileFragLlAddEmergencyNumber'");
    view_newProfileFragLlAddEmergencyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragLlAddEmergencyNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddMember, "method 'newProfileFragLlAddMember'");
    view_newProfileFragLlAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragLlAddMember();
      }
    });
    // The id keeps the spelling newProfileFragLlAddTennat while the method is
    // newProfileFragLlAddTenant, and the description string follows the method. Renaming either
    // one means editing this block.
    view = Utils.findRequiredView(source, R.id.newProfileFragLlAddTennat, "method 'newProfileFragLlAddTenant'");
    view_newProfileFragLlAddTennat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragLlAddTenant();
      }
    });
    // The menu rows from here on are wired the same way. Each handler gets no arguments and not
    // even the tapped view, so it must read any state it needs from the fragment's own fields.
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuAboutInfo, "method 'newProfileFragMenuAboutInfo'");
    view_newProfileFragMenuAboutInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuAboutInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuAdditionalAddress, "method 'newProfileFragMenuAdditionalAddress'");
    view_newProfileFragMenuAdditionalAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuAdditionalAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuMyNotes, "method 'newProfileFragMenuMyNotes'");
    view_newProfileFragMenuMyNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuMyNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuMyTimeLine, "method 'newProfileFragMenuMyTimeLine'");
    view_newProfileFragMenuMyTimeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuMyTimeLine();
      }
    });
    // Profession details is both held as a RelativeLayout field and listened to here.
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuProfessionDetails, "method 'newProfileFragMenuProfessionDetails'");
    view_newProfileFragMenuProfessionDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuProfessionDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuSettings, "method 'newProfileFragMenuSettings'");
    view_newProfileFragMenuSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuShareAddress, "method 'newProfileFragMenuShareAddress'");
    view_newProfileFragMenuShareAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuShareAddress();
      }
    });
    // The lookups are independent, so their order has no effect, except that the first missing id
    // throws and leaves every later field and listener unset.
    view = Utils.findRequiredView(source, R.id.newProfileFragMenuShareCard, "method 'newProfileFragMenuShareCard'");
    view_newProfileFragMenuShareCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProfileFragMenuShareCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the rest of the method can still
    // reach the fragment.
    NewProfileFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so those views can
    // be collected while the fragment itself lives on. This list has to mirror the constructor's
    // one for one, or the views of any field left out stay reachable.
    target.linTenant = null;
    target.lin_penalty_due = null;
    target.lytMembershipNumber = null;
    target.lyt_membership = null;
    target.lyt_sanad_date = null;
    target.menuShareICard = null;
    target.newProfileFragIvProfile = null;
    target.newProfileFragLin_my_time_line = null;
    target.newProfileFragLlAddCommecialEntry = null;
    target.newProfileFragLlAddMember = null;
    target.newProfileFragLlAddTennat = null;
    target.newProfileFragLlCommercial = null;
    target.newProfileFragMenuLinSwitchPrimaryMember = null;
    target.newProfileFragMenuMyBank = null;
    target.newProfileFragMenuProfessionDetails = null;
    target.newProfileFragPbCommercialEntry = null;
    target.newProfileFragPbEmergencyNumbers = null;
    target.newProfileFragPbFamilyMember = null;
    target.newProfileFragPbFamilyMemberRequest = null;
    target.newProfileFragPbFamilyTenant = null;
    target.newProfileFragRcyCommercialPortal = null;
    target.newProfileFragRcyFamilyMembers = null;
    target.newProfileFragRcyFamilyMembersRequest = null;
    target.newProfileFragRcyFamilyTenant = null;
    target.newProfileFragRecyEmergencyNumbers = null;
    target.newProfileFragTvAboutMe = null;
    target.newProfileFragTvAdditionalAddress = null;
    target.newProfileFragTvCommercialEntery = null;
    target.newProfileFragTvEmailId = null;
    target.newProfileFragTvEmergencyNumbers = null;
    target.newProfileFragTvFamilyMember = null;
    target.newProfileFragTvFamilyMemberRequest = null;
    target.newProfileFragTvHouseNo = null;
    target.newProfileFragTvMobileNo = null;
    target.newProfileFragTvMyBank = null;
    target.newProfileFragTvMyNotes = null;
    target.newProfileFragTvMyTimeline = null;
    target.newProfileFragTvNewEntry = null;
    target.newProfileFragTvNewMember = null;
    target.newProfileFragTvNewNumber = null;
    target.newProfileFragTvNewTenant = null;
    target.newProfileFragTvNoCommercialEntry = null;
    target.newProfileFragTvNoEmergencyNumbers = null;
    target.newProfileFragTvNoFamilyMember = null;
    target.newProfileFragTvNoFamilyTenant = null;
    target.newProfileFragTvOwnerTenant = null;
    target.newProfileFragTvPenaltyView = null;
    target.newProfileFragTvPersonName = null;
    target.newProfileFragTvPrfessionalInfromation = null;
    target.newProfileFragTvSetting = null;
    target.newProfileFragTvShareAddress = null;
    target.newProfileFragTvShareBusinessCard = null;
    target.newProfileFragTvSwitchPrimaryMember = null;
    target.newProfileFragTvTenantMember = null;
    target.newProfileFragTvUnpaidPenalty = null;
    target.profileLinPendingRequest = null;
    target.rlt_char = null;
    target.tvShareICard = null;
    target.txtChar = null;
    target.txtTvUnitName = null;
    target.txtTvUnitNameTitle = null;
    target.txt_expire_date = null;
    target.txt_expire_date_data = null;
    target.txt_register_date = null;
    target.txt_rigester_date_data = null;
    target.txt_sanad_date = null;
    target.txt_sanad_date_data = null;
    target.viewIcard = null;

    // Clearing each listener breaks the link from the view, through the captured fragment, back to
    // the fragment. The view_ fields are then nulled so the binding holds no views either.
    view_menuShareICard.setOnClickListener(null);
    view_menuShareICard = null;
    view_newProfileFragImgChangeProfile.setOnClickListener(null);
    view_newProfileFragImgChangeProfile = null;
    view_newProfileFragLlAddCommecialEntry.setOnClickListener(null);
    view_newProfileFragLlAddCommecialEntry = null;
    view_newProfileFragLlAddEmergencyNumber.setOnClickListener(null);
    view_newProfileFragLlAddEmergencyNumber = null;
    view_newProfileFragLlAddMember.setOnClickListener(null);
    view_newProfileFragLlAddMember = null;
    view_newProfileFragLlAddTennat.setOnClickListener(null);
    view_newProfileFragLlAddTennat = null;
    view_newProfileFragMenuAboutInfo.setOnClickListener(null);
    view_newProfileFragMenuAboutInfo = null;
    view_newProfileFragMenuAdditionalAddress.setOnClickListener(null);
    view_newProfileFragMenuAdditionalAddress = null;
    view_newProfileFragMenuMyNotes.setOnClickListener(null);
    view_newProfileFragMenuMyNotes = null;
    view_newProfileFragMenuMyTimeLine.setOnClickListener(null);
    view_newProfileFragMenuMyTimeLine = null;
    view_newProfileFragMenuProfessionDetails.setOnClickListener(null);
    view_newProfileFragMenuProfessionDetails = null;
    view_newProfileFragMenuSettings.setOnClickListener(null);
    view_newProfileFragMenuSettings = null;
    view_newProfileFragMenuShareAddress.setOnClickListener(null);
    view_newProfileFragMenuShareAddress = null;
    view_newProfileFragMenuShareCard.setOnClickListener(null);
    view_newProfileFragMenuShareCard = null;
  }
}
