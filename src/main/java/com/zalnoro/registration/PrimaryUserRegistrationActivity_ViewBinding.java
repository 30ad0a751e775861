/*
 * Connects PrimaryUserRegistrationActivity to its layout. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the activity, then attaches debounced click
 * listeners that forward taps to activity methods. The views that get listeners are also kept in
 * this object, so unbind can detach them even though several have no matching activity field.
 * unbind reverses both steps and may run only once per binding. The response handlers in this
 * package read many of these activity fields, so they depend on the constructor having finished
 * and on unbind not having run yet.
 */
package com.zalnoro.registration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of PrimaryUserRegistrationActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class PrimaryUserRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it; a null value marks the
   * binding as already released.
   */
  private PrimaryUserRegistrationActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it. The image
   * change, female and male views are reachable only through these fields, because the activity
   * has no field for them.
   */
  private View view_Business_proof;
  private View view_Ownership_proof;
  private View view_chooseUserActivityOwner;
  private View view_chooseUserActivityRented;
  private View view_chooseUserActivityBtnNext;
  private View view_registrationActivityImgChangeProfile;
  private View view_registrationActivityLlFemale;
  private View view_registrationActivityLlMale;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window. The content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public PrimaryUserRegistrationActivity_ViewBinding(PrimaryUserRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same bindings can be applied to any view tree that holds
   * all the required ids. target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public PrimaryUserRegistrationActivity_ViewBinding(final PrimaryUserRegistrationActivity target, View source) {
    this.target = target;
    // Scratch reference reused for each click-target lookup; the lasting reference goes into the
    // matching view_ field.
    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the view to the class
    // given. A missing id, or a view of another class, ends construction with an exception whose
    // message includes the quoted field description, so that description should follow any rename
    // of the field.
    target.AttBusiness_proof = Utils.findRequiredViewAsType(source, R.id.AttBusiness_proof, "field 'AttBusiness_proof'", com.zalnoro.utils.FincasysTextView.class);
    target.AttOwnership_proof = Utils.findRequiredViewAsType(source, R.id.AttOwnership_proof, "field 'AttOwnership_proof'", com.zalnoro.utils.FincasysTextView.class);
    // Business_proof and Ownership_proof, like the owner card, rented card and Next button below,
    // are bound here as fields and again further down as click targets. Each of those ids is
    // looked up twice, and both lookups must succeed.
    target.Business_proof = Utils.findRequiredViewAsType(source, R.id.Business_proof, "field 'Business_proof'", android.widget.RelativeLayout.class);
    target.Etv_old_membership_number = Utils.findRequiredViewAsType(source, R.id.Etv_old_membership_number, "field 'Etv_old_membership_number'", com.zalnoro.utils.FincasysEditText.class);
    // The layout id (registrationActivityLin_membership_number) differs from the field name, so
    // renaming either side means checking the other argument too.
    target.Lin_membership_number = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_membership_number, "field 'Lin_membership_number'", android.widget.LinearLayout.class);
    target.OTPDialogFragBtn_resend_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register'", androidx.appcompat.widget.AppCompatTextView.class);
    // Another field whose id is spelled differently (OTPDialogFragEt_email_register). When the OTP
    // request succeeds, this view and the mobile one below are filled with the contact details the
    // user entered.
    target.OTPDialogFragEtEmailRegister = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragEt_email_register, "field 'OTPDialogFragEtEmailRegister'", com.zalnoro.utils.FincasysTextView.class);
    target.OTPDialogFragEtMobileRegister = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragEt_mobile_register, "field 'OTPDialogFragEtMobileRegister'", com.zalnoro.utils.FincasysTextView.class);
    // OTP entry view; it is made focusable and given focus once the OTP panel is shown after a
    // successful OTP request.
    target.OTPDialogFragOtpView = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view, "field 'OTPDialogFragOtpView'", com.mukeshsolanki.OtpView.class);
    target.OTPDialogFragOtp_view_email = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view_email, "field 'OTPDialogFragOtp_view_email'", com.mukeshsolanki.OtpView.class);
    target.OTPDialogFragTVRelexWeWillAuto = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTVRelexWeWillAuto, "field 'OTPDialogFragTVRelexWeWillAuto'", android.widget.TextView.class);
    target.OTPDialogFragTvBtn_call_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvBtn_call_otp, "field 'OTPDialogFragTvBtn_call_otp'", androidx.appcompat.widget.AppCompatTextView.class);
    target.OTPDialogFragTvCoundownOtp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTv_coundown_otp, "field 'OTPDialogFragTvCoundownOtp'", android.widget.TextView.class);
    target.OTPDialogFragTvPleseEnterOTPBelow = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvPleseEnterOTPBelow, "field 'OTPDialogFragTvPleseEnterOTPBelow'", android.widget.TextView.class);
    target.Ownership_proof = Utils.findRequiredViewAsType(source, R.id.Ownership_proof, "field 'Ownership_proof'", android.widget.RelativeLayout.class);
    target.TvOldMembershipNumberTitle = Utils.findRequiredViewAsType(source, R.id.TvOldMembershipNumberTitle, "field 'TvOldMembershipNumberTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.autoCompleteMemberSearch = Utils.findRequiredViewAsType(source, R.id.autoCompleteMemberSearch, "field 'autoCompleteMemberSearch'", android.widget.TextView.class);
    target.cardBusinessType = Utils.findRequiredViewAsType(source, R.id.cardBusinessType, "field 'cardBusinessType'", androidx.cardview.widget.CardView.class);
    target.card_have_you_registred_member = Utils.findRequiredViewAsType(source, R.id.card_have_you_registred_member, "field 'card_have_you_registred_member'", androidx.cardview.widget.CardView.class);
    target.chooseUserActivityBtnNext = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityBtnNext, "field 'chooseUserActivityBtnNext'", android.widget.Button.class);
    target.chooseUserActivityImgOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgOwner, "field 'chooseUserActivityImgOwner'", android.widget.ImageView.class);
    target.chooseUserActivityImgSelectOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgSelectOwner, "field 'chooseUserActivityImgSelectOwner'", android.widget.ImageView.class);
    target.chooseUserActivityImgSelectTenant = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgSelectTenant, "field 'chooseUserActivityImgSelectTenant'", android.widget.ImageView.class);
    target.chooseUserActivityImgTenant = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgTenant, "field 'chooseUserActivityImgTenant'", android.widget.ImageView.class);
    target.chooseUserActivityOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityOwner, "field 'chooseUserActivityOwner'", android.widget.RelativeLayout.class);
    target.chooseUserActivityRented = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityRented, "field 'chooseUserActivityRented'", android.widget.RelativeLayout.class);
    target.chooseUserActivityTvOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvOwner, "field 'chooseUserActivityTvOwner'", android.widget.TextView.class);
    target.chooseUserActivityTvSelectType = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvSelectType, "field 'chooseUserActivityTvSelectType'", android.widget.TextView.class);
    target.chooseUserActivityTvTenant = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvTenant, "field 'chooseUserActivityTvTenant'", android.widget.TextView.class);
    target.et_other_b_type = Utils.findRequiredViewAsType(source, R.id.et_other_b_type, "field 'et_other_b_type'", com.zalnoro.utils.FincasysEditText.class);
    // Receives the link text from a "Block user" verify reply and is shown inside lin_blockView.
    target.hyper_link = Utils.findRequiredViewAsType(source, R.id.hyper_link, "field 'hyper_link'", com.zalnoro.utils.FincasysTextView.class);
    target.imgErrorproof = Utils.findRequiredViewAsType(source, R.id.imgErrorproof, "field 'imgErrorproof'", android.widget.ImageView.class);
    target.ivDeselectFriend = Utils.findRequiredViewAsType(source, R.id.ivDeselectFriend, "field 'ivDeselectFriend'", android.widget.ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", com.mikhaellopez.circularimageview.CircularImageView.class);
    // Pick icon beside the e-mail field. It is hidden once a verified e-mail is locked into the
    // form, which happens for every OTP setting except "1".
    target.iv_pick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'iv_pick'", android.widget.ImageView.class);
    target.linLayRefer = Utils.findRequiredViewAsType(source, R.id.linLayRefer, "field 'linLayRefer'", android.widget.LinearLayout.class);
    // The id is lin_setUp. This panel is hidden by the OTP request reply and by a successful or
    // blocked verify reply.
    target.linSetUp = Utils.findRequiredViewAsType(source, R.id.lin_setUp, "field 'linSetUp'", android.widget.LinearLayout.class);
    target.lin_blockView = Utils.findRequiredViewAsType(source, R.id.lin_blockView, "field 'lin_blockView'", android.widget.LinearLayout.class);
    target.lin_call_otp = Utils.findRequiredViewAsType(source, R.id.lin_call_otp, "field 'lin_call_otp'", android.widget.LinearLayout.class);
    // lin_login and lin_otp are the two panels the OTP request reply switches between: success
    // shows lin_otp, and any other status shows lin_login again.
    target.lin_login = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'lin_login'", android.widget.LinearLayout.class);
    target.lin_otp = Utils.findRequiredViewAsType(source, R.id.lin_otp, "field 'lin_otp'", android.widget.LinearLayout.class);
    target.llAddMore = Utils.findRequiredViewAsType(source, R.id.llAddMore, "field 'llAddMore'", android.widget.LinearLayout.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.llFile, "field 'llFile'", android.widget.LinearLayout.class);
    target.llReferUser = Utils.findRequiredViewAsType(source, R.id.llReferUser, "field 'llReferUser'", android.widget.LinearLayout.class);
    target.loginActivityBtnLogin = Utils.findRequiredViewAsType(source, R.id.loginActivityBtnLogin, "field 'loginActivityBtnLogin'", android.widget.Button.class);
    // Country picker on the login panel. After verification its selected code, stripped of
    // separators and the plus sign, is copied into registrationActivityCcp.
    target.loginActivityCcp = Utils.findRequiredViewAsType(source, R.id.loginActivityCcp, "field 'loginActivityCcp'", com.zalnoro.contryCodePicker.CountryCodePicker.class);
    target.loginActivityEtLoginEmail = Utils.findRequiredViewAsType(source, R.id.loginActivityEtLoginEmail, "field 'loginActivityEtLoginEmail'", androidx.appcompat.widget.AppCompatEditText.class);
    // The field and the id (loginActivityEtLoginMobile_Email) differ. Its trimmed text is shown on
    // the OTP panel after the country code; after verification it is copied untrimmed into the
    // form's mobile field.
    target.loginActivityEtLoginMobileEmail = Utils.findRequiredViewAsType(source, R.id.loginActivityEtLoginMobile_Email, "field 'loginActivityEtLoginMobileEmail'", androidx.appcompat.widget.AppCompatEditText.class);
    target.loginActivityTv_society_name = Utils.findRequiredViewAsType(source, R.id.loginActivityTv_society_name, "field 'loginActivityTv_society_name'", com.zalnoro.utils.FincasysTextView.class);
    target.lytBusinessProof = Utils.findRequiredViewAsType(source, R.id.lytBusinessProof, "field 'lytBusinessProof'", android.widget.LinearLayout.class);
    target.lytMiddleName = Utils.findRequiredViewAsType(source, R.id.lytMiddleName, "field 'lytMiddleName'", android.widget.LinearLayout.class);
    // The block response's OTP setting decides which of these two OTP layouts is shown: "1" keeps
    // mobile only, "2" keeps email only, and other values except "0" show both.
    target.lytOTPEmailView = Utils.findRequiredViewAsType(source, R.id.lytOTPEmailView, "field 'lytOTPEmailView'", android.widget.LinearLayout.class);
    target.lytOTPMobileView = Utils.findRequiredViewAsType(source, R.id.lytOTPMobileView, "field 'lytOTPMobileView'", android.widget.LinearLayout.class);
    target.lytOwnershipProof = Utils.findRequiredViewAsType(source, R.id.lytOwnershipProof, "field 'lytOwnershipProof'", android.widget.LinearLayout.class);
    target.lytReferOther = Utils.findRequiredViewAsType(source, R.id.lytReferOther, "field 'lytReferOther'", android.widget.LinearLayout.class);
    target.lyt_choose_type = Utils.findRequiredViewAsType(source, R.id.lyt_choose_type, "field 'lyt_choose_type'", android.widget.LinearLayout.class);
    target.lyt_first_email = Utils.findRequiredViewAsType(source, R.id.lyt_first_email, "field 'lyt_first_email'", android.widget.LinearLayout.class);
    target.lyt_first_mobile = Utils.findRequiredViewAsType(source, R.id.lyt_first_mobile, "field 'lyt_first_mobile'", android.widget.LinearLayout.class);
    target.lyt_old_member = Utils.findRequiredViewAsType(source, R.id.lyt_old_member, "field 'lyt_old_member'", android.widget.LinearLayout.class);
    // lyt_otp is a different view from lin_otp. The verify runnable hides lyt_otp and
    // lyt_choose_type when it opens the form, while the verify subscriber hides lin_otp.
    target.lyt_otp = Utils.findRequiredViewAsType(source, R.id.lyt_otp, "field 'lyt_otp'", android.widget.LinearLayout.class);
    target.lyt_pay_plan = Utils.findRequiredViewAsType(source, R.id.lyt_pay_plan, "field 'lyt_pay_plan'", android.widget.LinearLayout.class);
    target.lyt_pincode = Utils.findRequiredViewAsType(source, R.id.lyt_pincode, "field 'lyt_pincode'", android.widget.LinearLayout.class);
    target.lyt_plan_category = Utils.findRequiredViewAsType(source, R.id.lyt_plan_category, "field 'lyt_plan_category'", android.widget.LinearLayout.class);
    target.lyt_searchMember = Utils.findRequiredViewAsType(source, R.id.lyt_searchMember, "field 'lyt_searchMember'", android.widget.LinearLayout.class);
    target.lytbusinessTypeOther = Utils.findRequiredViewAsType(source, R.id.lytbusinessTypeOther, "field 'lytbusinessTypeOther'", android.widget.LinearLayout.class);
    target.pacakgeTvTitleOT = Utils.findRequiredViewAsType(source, R.id.pacakgeTvTitleOT, "field 'pacakgeTvTitleOT'", com.zalnoro.utils.FincasysTextView.class);
    target.rb_group_old_member = Utils.findRequiredViewAsType(source, R.id.rb_group_old_member, "field 'rb_group_old_member'", android.widget.RadioGroup.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", android.widget.RadioButton.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", android.widget.RadioButton.class);
    target.recy_BusinessProof = Utils.findRequiredViewAsType(source, R.id.recy_BusinessProof, "field 'recy_BusinessProof'", androidx.recyclerview.widget.RecyclerView.class);
    target.recy_ownershipProof = Utils.findRequiredViewAsType(source, R.id.recy_ownershipProof, "field 'recy_ownershipProof'", androidx.recyclerview.widget.RecyclerView.class);
    // Form country picker. After a verification with mobile it is set from the login picker's
    // code, for example 91 from "+91", then disabled and made unclickable.
    target.registrationActivityCcp = Utils.findRequiredViewAsType(source, R.id.registrationActivityCcp, "field 'registrationActivityCcp'", com.zalnoro.contryCodePicker.CountryCodePicker.class);
    target.registrationActivityEt_advocate_code = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_advocate_code, "field 'registrationActivityEt_advocate_code'", com.zalnoro.utils.FincasysEditText.class);
    target.registrationActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_company_name, "field 'registrationActivityEt_company_name'", com.zalnoro.utils.FincasysEditText.class);
    target.registrationActivityEt_company_number = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_company_number, "field 'registrationActivityEt_company_number'", com.zalnoro.utils.FincasysEditText.class);
    // Declared as a plain EditText. A successful verify reply first writes the server's e-mail
    // here; for OTP settings other than "1", the verify runnable then overwrites it with the
    // trimmed login e-mail and locks it.
    target.registrationActivityEt_email = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_email, "field 'registrationActivityEt_email'", android.widget.EditText.class);
    // The first and last name fields are filled from a successful verify reply before the form is
    // opened.
    target.registrationActivityEt_first_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_first_name, "field 'registrationActivityEt_first_name'", android.widget.EditText.class);
    target.registrationActivityEt_joining_date = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_joining_date, "field 'registrationActivityEt_joining_date'", com.zalnoro.utils.FincasysEditText.class);
    target.registrationActivityEt_last_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_last_name, "field 'registrationActivityEt_last_name'", android.widget.EditText.class);
    target.registrationActivityEt_middle_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_middle_name, "field 'registrationActivityEt_middle_name'", android.widget.EditText.class);
    // Mobile field on the form. It is disabled after verification when the OTP setting is not "2".
    target.registrationActivityEt_mobile = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_mobile, "field 'registrationActivityEt_mobile'", android.widget.EditText.class);
    target.registrationActivityEt_owner_house = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_owner_house, "field 'registrationActivityEt_owner_house'", android.widget.EditText.class);
    // Pin code input; a pin code check whose status string is not success empties it.
    target.registrationActivityEt_pincode = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_pincode, "field 'registrationActivityEt_pincode'", com.zalnoro.utils.FincasysEditText.class);
    target.registrationActivityEt_sanad_date = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_sanad_date, "field 'registrationActivityEt_sanad_date'", com.zalnoro.utils.FincasysEditText.class);
    target.registrationActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTFemale, "field 'registrationActivityImgTFemale'", android.widget.ImageView.class);
    target.registrationActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTMale, "field 'registrationActivityImgTMale'", android.widget.ImageView.class);
    target.registrationActivityLin_advocate_code = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_advocate_code, "field 'registrationActivityLin_advocate_code'", android.widget.LinearLayout.class);
    target.registrationActivityLin_block = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_block, "field 'registrationActivityLin_block'", android.widget.LinearLayout.class);
    target.registrationActivityLin_company_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_company_name, "field 'registrationActivityLin_company_name'", android.widget.LinearLayout.class);
    target.registrationActivityLin_joining_date = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_joining_date, "field 'registrationActivityLin_joining_date'", android.widget.LinearLayout.class);
    target.registrationActivityLin_relation = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_relation, "field 'registrationActivityLin_relation'", android.widget.LinearLayout.class);
    target.registrationActivityLin_sanad_date = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_sanad_date, "field 'registrationActivityLin_sanad_date'", android.widget.LinearLayout.class);
    target.registrationActivityOTPVerify = Utils.findRequiredViewAsType(source, R.id.registrationActivityOTPVerify, "field 'registrationActivityOTPVerify'", com.zalnoro.utils.FincasysTextView.class);
    target.registrationActivityPg_bar = Utils.findRequiredViewAsType(source, R.id.registrationActivityPg_bar, "field 'registrationActivityPg_bar'", android.widget.ProgressBar.class);
    target.registrationActivityTvFeMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityTvFeMale, "field 'registrationActivityTvFeMale'", android.widget.TextView.class);
    target.registrationActivityTvMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityTvMale, "field 'registrationActivityTvMale'", android.widget.TextView.class);
    target.registrationActivityTvTitleOT = Utils.findRequiredViewAsType(source, R.id.registrationActivityTvTitleOT, "field 'registrationActivityTvTitleOT'", android.widget.TextView.class);
    target.registrationActivityTv_save = Utils.findRequiredViewAsType(source, R.id.registrationActivityTv_save, "field 'registrationActivityTv_save'", android.widget.TextView.class);
    target.registrationActivityTv_user_type = Utils.findRequiredViewAsType(source, R.id.registrationActivityTv_user_type, "field 'registrationActivityTv_user_type'", android.widget.TextView.class);
    target.registrationActivityUser_profile = Utils.findRequiredViewAsType(source, R.id.registrationActivityUser_profile, "field 'registrationActivityUser_profile'", com.mikhaellopez.circularimageview.CircularImageView.class);
    target.registrationEtother = Utils.findRequiredViewAsType(source, R.id.registrationEtother, "field 'registrationEtother'", com.zalnoro.utils.FincasysEditText.class);
    target.rvAttachFile = Utils.findRequiredViewAsType(source, R.id.rvAttachFile, "field 'rvAttachFile'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rvPlan, "field 'rvPlan'", androidx.recyclerview.widget.RecyclerView.class);
    // Scrolling registration form, made visible by a successful verify reply.
    target.scroll_main_member = Utils.findRequiredViewAsType(source, R.id.scroll_main_member, "field 'scroll_main_member'", androidx.core.widget.NestedScrollView.class);
    target.spinner_plan_category = Utils.findRequiredViewAsType(source, R.id.spinner_plan_category, "field 'spinner_plan_category'", androidx.appcompat.widget.AppCompatSpinner.class);
    target.spinner_refer = Utils.findRequiredViewAsType(source, R.id.spinner_refer, "field 'spinner_refer'", androidx.appcompat.widget.AppCompatSpinner.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.tvAddMore = Utils.findRequiredViewAsType(source, R.id.tvAddMore, "field 'tvAddMore'", com.zalnoro.utils.FincasysTextView.class);
    target.tvMemberDesg = Utils.findRequiredViewAsType(source, R.id.tvMemberDesg, "field 'tvMemberDesg'", com.zalnoro.utils.FincasysTextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", com.zalnoro.utils.FincasysTextView.class);
    // Area value. PinCodeSubscriber locks and fills it for a matched pin code, unlocks and empties
    // it otherwise, and sets its end drawable in both cases.
    target.tv_area_value = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tv_area_value'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_b_type = Utils.findRequiredViewAsType(source, R.id.tv_b_type, "field 'tv_b_type'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_block_name = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tv_block_name'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_block_value = Utils.findRequiredViewAsType(source, R.id.tv_block_value, "field 'tv_block_value'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_btype_value = Utils.findRequiredViewAsType(source, R.id.tv_btype_value, "field 'tv_btype_value'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_plan_category_title = Utils.findRequiredViewAsType(source, R.id.tv_plan_category_title, "field 'tv_plan_category_title'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_attachment = Utils.findRequiredViewAsType(source, R.id.txt_attachment, "field 'txt_attachment'", com.zalnoro.utils.FincasysTextView.class);
    target.txt_select_plan = Utils.findRequiredViewAsType(source, R.id.txt_select_plan, "field 'txt_select_plan'", com.zalnoro.utils.FincasysTextView.class);
    // Bound with findRequiredView rather than the typed variant, so the field receives a plain
    // View and no cast is checked.
    target.viewMiddleName = Utils.findRequiredView(source, R.id.viewMiddleName, "field 'viewMiddleName'");
    // Tick beside the pin code, made visible when the check's status string is success.
    target.zipcodeCheckBox = Utils.findRequiredViewAsType(source, R.id.zipcodeCheckBox, "field 'zipcodeCheckBox'", android.widget.ImageView.class);
    // Second lookup of Business_proof, this time to attach the click handler. The description
    // names the target method, and that name appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.Business_proof, "method 'Business_proof'");
    view_Business_proof = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes in before the re-enable
    // posted by an earlier click from any such listener has run on the main thread. Rapid taps
    // across these views therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity's handler without the view argument, so the handler cannot tell
        // which view was tapped; each view needs its own handler method.
        target.Business_proof();
      }
    });
    // Same pattern for the ownership proof row, which also exists as the Ownership_proof field.
    view = Utils.findRequiredView(source, R.id.Ownership_proof, "method 'Ownership_proof'");
    view_Ownership_proof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Ownership_proof();
      }
    });
    // The owner and rented cards each call their own handler. Their selection images and labels
    // are separate fields bound above.
    view = Utils.findRequiredView(source, R.id.chooseUserActivityOwner, "method 'chooseUserActivityOwner'");
    view_chooseUserActivityOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserActivityOwner();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseUserActivityRented, "method 'chooseUserActivityRented'");
    view_chooseUserActivityRented = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserActivityRented();
      }
    });
    // The Next button's handler is named choose rather than after the view, which is why the
    // description reads method 'choose'.
    view = Utils.findRequiredView(source, R.id.chooseUserActivityBtnNext, "method 'choose'");
    view_chooseUserActivityBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
    // The profile image change view, and the female and male rows below, are found only to attach
    // listeners. The activity has no fields for them, so the view_ fields hold the only references
    // here.
    view = Utils.findRequiredView(source, R.id.registrationActivityImgChangeProfile, "method 'registrationActivityImgChangeProfile'");
    view_registrationActivityImgChangeProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityImgChangeProfile();
      }
    });
    // The female row's handler; with the male row below, it is one of the two gender choices.
    view = Utils.findRequiredView(source, R.id.registrationActivityLlFemale, "method 'registrationActivityLlFemale'");
    view_registrationActivityLlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityLlFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.registrationActivityLlMale, "method 'registrationActivityLlMale'");
    view_registrationActivityLlMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityLlMale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // reset.
    PrimaryUserRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeated unbind fails at the null
    // check instead of resetting the fields again.
    this.target = null;

    // Every view field set in the constructor is reset to null so the activity no longer refers to
    // the view tree. Any later read of these fields, including by the response runnables, gets
    // null.
    target.AttBusiness_proof = null;
    target.AttOwnership_proof = null;
    target.Business_proof = null;
    target.Etv_old_membership_number = null;
    target.Lin_membership_number = null;
    target.OTPDialogFragBtn_resend_register = null;
    target.OTPDialogFragEtEmailRegister = null;
    target.OTPDialogFragEtMobileRegister = null;
    target.OTPDialogFragOtpView = null;
    target.OTPDialogFragOtp_view_email = null;
    target.OTPDialogFragTVRelexWeWillAuto = null;
    target.OTPDialogFragTvBtn_call_otp = null;
    target.OTPDialogFragTvCoundownOtp = null;
    target.OTPDialogFragTvPleseEnterOTPBelow = null;
    target.Ownership_proof = null;
    target.TvOldMembershipNumberTitle = null;
    target.autoCompleteMemberSearch = null;
    target.cardBusinessType = null;
    target.card_have_you_registred_member = null;
    target.chooseUserActivityBtnNext = null;
    target.chooseUserActivityImgOwner = null;
    target.chooseUserActivityImgSelectOwner = null;
    target.chooseUserActivityImgSelectTenant = null;
    target.chooseUserActivityImgTenant = null;
    target.chooseUserActivityOwner = null;
    target.chooseUserActivityRented = null;
    target.chooseUserActivityTvOwner = null;
    target.chooseUserActivityTvSelectType = null;
    target.chooseUserActivityTvTenant = null;
    target.et_other_b_type = null;
    target.hyper_link = null;
    target.imgErrorproof = null;
    target.ivDeselectFriend = null;
    target.ivProfile = null;
    target.iv_pick = null;
    target.linLayRefer = null;
    target.linSetUp = null;
    target.lin_blockView = null;
    target.lin_call_otp = null;
    target.lin_login = null;
    target.lin_otp = null;
    target.llAddMore = null;
    target.llFile = null;
    target.llReferUser = null;
    target.loginActivityBtnLogin = null;
    target.loginActivityCcp = null;
    target.loginActivityEtLoginEmail = null;
    target.loginActivityEtLoginMobileEmail = null;
    target.loginActivityTv_society_name = null;
    target.lytBusinessProof = null;
    target.lytMiddleName = null;
    target.lytOTPEmailView = null;
    target.lytOTPMobileView = null;
    target.lytOwnershipProof = null;
    target.lytReferOther = null;
    target.lyt_choose_type = null;
    target.lyt_first_email = null;
    target.lyt_first_mobile = null;
    target.lyt_old_member = null;
    target.lyt_otp = null;
    target.lyt_pay_plan = null;
    target.lyt_pincode = null;
    target.lyt_plan_category = null;
    target.lyt_searchMember = null;
    target.lytbusinessTypeOther = null;
    target.pacakgeTvTitleOT = null;
    target.rb_group_old_member = null;
    target.rb_no = null;
    target.rb_yes = null;
    target.recy_BusinessProof = null;
    target.recy_ownershipProof = null;
    target.registrationActivityCcp = null;
    target.registrationActivityEt_advocate_code = null;
    target.registrationActivityEt_company_name = null;
    target.registrationActivityEt_company_number = null;
    target.registrationActivityEt_email = null;
    target.registrationActivityEt_first_name = null;
    target.registrationActivityEt_joining_date = null;
    target.registrationActivityEt_last_name = null;
    target.registrationActivityEt_middle_name = null;
    target.registrationActivityEt_mobile = null;
    target.registrationActivityEt_owner_house = null;
    target.registrationActivityEt_pincode = null;
    target.registrationActivityEt_sanad_date = null;
    target.registrationActivityImgTFemale = null;
    target.registrationActivityImgTMale = null;
    target.registrationActivityLin_advocate_code = null;
    target.registrationActivityLin_block = null;
    target.registrationActivityLin_company_name = null;
    target.registrationActivityLin_joining_date = null;
    target.registrationActivityLin_relation = null;
    target.registrationActivityLin_sanad_date = null;
    target.registrationActivityOTPVerify = null;
    target.registrationActivityPg_bar = null;
    target.registrationActivityTvFeMale = null;
    target.registrationActivityTvMale = null;
    target.registrationActivityTvTitleOT = null;
    target.registrationActivityTv_save = null;
    target.registrationActivityTv_user_type = null;
    target.registrationActivityUser_profile = null;
    target.registrationEtother = null;
    target.rvAttachFile = null;
    target.rvPlan = null;
    target.scroll_main_member = null;
    target.spinner_plan_category = null;
    target.spinner_refer = null;
    target.toolBar = null;
    target.tvAddMore = null;
    target.tvMemberDesg = null;
    target.tvMemberName = null;
    target.tv_area_name = null;
    target.tv_area_value = null;
    target.tv_b_type = null;
    target.tv_block_name = null;
    target.tv_block_value = null;
    target.tv_btype_value = null;
    target.tv_plan_category_title = null;
    target.txt_attachment = null;
    target.txt_select_plan = null;
    target.viewMiddleName = null;
    target.zipcodeCheckBox = null;

    // Listeners are removed through the view_ fields rather than the activity's fields. Those
    // fields are already null at this point and do not exist for three of the views. Removing the
    // listeners also drops their captured reference to the activity.
    view_Business_proof.setOnClickListener(null);
    view_Business_proof = null;
    view_Ownership_proof.setOnClickListener(null);
    view_Ownership_proof = null;
    view_chooseUserActivityOwner.setOnClickListener(null);
    view_chooseUserActivityOwner = null;
    view_chooseUserActivityRented.setOnClickListener(null);
    view_chooseUserActivityRented = null;
    view_chooseUserActivityBtnNext.setOnClickListener(null);
    view_chooseUserActivityBtnNext = null;
    view_registrationActivityImgChangeProfile.setOnClickListener(null);
    view_registrationActivityImgChangeProfile = null;
    view_registrationActivityLlFemale.setOnClickListener(null);
    view_registrationActivityLlFemale = null;
    view_registrationActivityLlMale.setOnClickListener(null);
    // With every view_ field cleared, this binding holds no view references and cannot be bound
    // again.
    view_registrationActivityLlMale = null;
  }
}
