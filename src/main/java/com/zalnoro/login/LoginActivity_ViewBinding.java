/*
 * Looks up each view LoginActivity needs by id in a given view tree, stores it into the activity's
 * fields, and attaches debounced click listeners that call three of the activity's methods. The
 * constructor does every lookup at once, so the tree must already hold every id. unbind later
 * reverses the work by nulling the fields and removing the listeners. One binding serves one
 * activity, and unbind may run only once.
 */
package com.zalnoro.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of LoginActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled first in unbind, where null marks the
   * binding as already cleared.
   */
  private LoginActivity target;

  /**
   * The three views that got click listeners are kept here, apart from the activity's fields, so
   * unbind can still reach them to remove the listeners after those fields have been nulled.
   */
  private View view_loginActivityLlSelectSociety;
  private View view_loginActivityBtnLogin;
  private View view_loginActivityTxt_register;

  /**
   * Binds against the activity's whole window through its decor view, so it can only succeed after
   * the activity's content view has been set; before that the required lookups find nothing and
   * throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;
    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view found is not of the class given, so a layout change that drops or retypes
    // a view fails here rather than at first use.
    target.lin_login = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'lin_login'", android.widget.LinearLayout.class);
    target.loginActivityEtLoginMobile_Email = Utils.findRequiredViewAsType(source, R.id.loginActivityEtLoginMobile_Email, "field 'loginActivityEtLoginMobile_Email'", androidx.appcompat.widget.AppCompatEditText.class);
    target.ps_int_load = Utils.findRequiredViewAsType(source, R.id.ps_int_load, "field 'ps_int_load'", android.widget.ProgressBar.class);
    target.loginActivityCcp = Utils.findRequiredViewAsType(source, R.id.loginActivityCcp, "field 'loginActivityCcp'", com.zalnoro.contryCodePicker.CountryCodePicker.class);
    target.loginActivityTvTerms1 = Utils.findRequiredViewAsType(source, R.id.loginActivityTvTerms1, "field 'loginActivityTvTerms1'", android.widget.TextView.class);
    target.loginActivityBtnLogin = Utils.findRequiredViewAsType(source, R.id.loginActivityBtnLogin, "field 'loginActivityBtnLogin'", android.widget.Button.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.ivEmail, "field 'ivEmail'", android.widget.ImageView.class);
    target.loginActivityTv_society_name = Utils.findRequiredViewAsType(source, R.id.loginActivityTv_society_name, "field 'loginActivityTv_society_name'", android.widget.TextView.class);
    target.loginActivityTxt_register = Utils.findRequiredViewAsType(source, R.id.loginActivityTxt_register, "field 'loginActivityTxt_register'", android.widget.TextView.class);
    target.loginActivityTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.loginActivityTvPrivacyPolicy, "field 'loginActivityTvPrivacyPolicy'", android.widget.TextView.class);
    target.loginTvAnd = Utils.findRequiredViewAsType(source, R.id.loginTvAnd, "field 'loginTvAnd'", android.widget.TextView.class);
    target.ch_policy = Utils.findRequiredViewAsType(source, R.id.ch_policy, "field 'ch_policy'", android.widget.CheckBox.class);
    target.loginActivityTvDontHaveAccount = Utils.findRequiredViewAsType(source, R.id.loginActivityTvDontHaveAccount, "field 'loginActivityTvDontHaveAccount'", android.widget.TextView.class);
    target.loginActivityByCont = Utils.findRequiredViewAsType(source, R.id.loginActivityByCont, "field 'loginActivityByCont'", android.widget.TextView.class);
    target.loginActivityTvSelectOtherBuilding = Utils.findRequiredViewAsType(source, R.id.loginActivityTvSelectOtherBuilding, "field 'loginActivityTvSelectOtherBuilding'", android.widget.TextView.class);
    target.recy_otherlink = Utils.findRequiredViewAsType(source, R.id.recy_otherlink, "field 'recy_otherlink'", androidx.recyclerview.widget.RecyclerView.class);
    target.lyt_other_link = Utils.findRequiredViewAsType(source, R.id.lyt_other_link, "field 'lyt_other_link'", android.widget.LinearLayout.class);
    target.lyt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.lyt_phoneNumber, "field 'lyt_phoneNumber'", android.widget.LinearLayout.class);
    target.lyt_website = Utils.findRequiredViewAsType(source, R.id.lyt_website, "field 'lyt_website'", android.widget.LinearLayout.class);
    target.txtWebsite = Utils.findRequiredViewAsType(source, R.id.txtWebsite, "field 'txtWebsite'", com.zalnoro.utils.FincasysTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", com.zalnoro.utils.FincasysTextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", com.zalnoro.utils.FincasysTextView.class);
    target.lyt_email = Utils.findRequiredViewAsType(source, R.id.lyt_email, "field 'lyt_email'", android.widget.LinearLayout.class);
    target.loginActivityLlRegister = Utils.findRequiredViewAsType(source, R.id.loginActivityLlRegister, "field 'loginActivityLlRegister'", android.widget.LinearLayout.class);
    target.lin_setUp = Utils.findRequiredViewAsType(source, R.id.lin_setUp, "field 'lin_setUp'", android.widget.LinearLayout.class);
    target.tv_initial_setup = Utils.findRequiredViewAsType(source, R.id.tv_initial_setup, "field 'tv_initial_setup'", com.zalnoro.utils.FincasysTextView.class);
    target.loginActivityLlTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.loginActivityLlTermsAndConditions, "field 'loginActivityLlTermsAndConditions'", android.widget.LinearLayout.class);
    target.iv_back_icon = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'iv_back_icon'", android.widget.ImageView.class);
    target.loginActivityLlSelectSociety = Utils.findRequiredViewAsType(source, R.id.loginActivityLlSelectSociety, "field 'loginActivityLlSelectSociety'", android.widget.LinearLayout.class);
    // The select-society layout is looked up twice, once as a typed field above and again as a
    // plain view for the click listener; both calls resolve the same id.
    view = Utils.findRequiredView(source, R.id.loginActivityLlSelectSociety, "method 'loginActivityLlSelectSociety'");
    view_loginActivityLlSelectSociety = view;
    // DebouncingOnClickListener drops taps that follow too closely on an earlier one, so a quick
    // double tap runs loginActivityLlSelectSociety once; the listener captures the final target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityLlSelectSociety();
      }
    });
    // The login button and the register text follow the same pattern: each is already bound as a
    // field above and is fetched again here for its listener.
    view = Utils.findRequiredView(source, R.id.loginActivityBtnLogin, "method 'loginActivityBtnLogin'");
    view_loginActivityBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityBtnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginActivityTxt_register, "method 'loginActivityTxt_register'");
    view_loginActivityTxt_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityTxt_register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, so callers must call it exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer points at the activity.
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object lives on;
    // activity code that reads these fields after unbind gets null.
    target.lin_login = null;
    target.loginActivityEtLoginMobile_Email = null;
    target.ps_int_load = null;
    target.loginActivityCcp = null;
    target.loginActivityTvTerms1 = null;
    target.loginActivityBtnLogin = null;
    target.ivEmail = null;
    target.loginActivityTv_society_name = null;
    target.loginActivityTxt_register = null;
    target.loginActivityTvPrivacyPolicy = null;
    target.loginTvAnd = null;
    target.ch_policy = null;
    target.loginActivityTvDontHaveAccount = null;
    target.loginActivityByCont = null;
    target.loginActivityTvSelectOtherBuilding = null;
    target.recy_otherlink = null;
    target.lyt_other_link = null;
    target.lyt_phoneNumber = null;
    target.lyt_website = null;
    target.txtWebsite = null;
    target.txtEmail = null;
    target.txtMobileNumber = null;
    target.lyt_email = null;
    target.loginActivityLlRegister = null;
    target.lin_setUp = null;
    target.tv_initial_setup = null;
    target.loginActivityLlTermsAndConditions = null;
    target.iv_back_icon = null;
    target.loginActivityLlSelectSociety = null;
    // Removing each listener releases the anonymous listener and with it the reference to the
    // activity it captured.
    view_loginActivityLlSelectSociety.setOnClickListener(null);
    view_loginActivityLlSelectSociety = null;
    view_loginActivityBtnLogin.setOnClickListener(null);
    view_loginActivityBtnLogin = null;
    view_loginActivityTxt_register.setOnClickListener(null);
    view_loginActivityTxt_register = null;
  }
}
