/*
 * Connects AddMoreLoginActivity's view fields and click handlers to its layout. The constructor
 * assigns each required view to the activity's field by id. It then puts debouncing listeners on
 * the society selector row, the login button and the register text, which call the activity
 * methods of the same names. unbind clears the activity's fields, removes the three listeners and
 * drops the saved views. Once unbound, a binding cannot be used again.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddMoreLoginActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddMoreLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddMoreLoginActivity target;

  /**
   * The three views with click listeners, kept so unbind can remove the listeners after the
   * activity's fields are cleared; the society selector row has no activity field, so this is its
   * only reference.
   */
  private View view_loginActivityLlSelectSociety;
  private View view_loginActivityBtnLogin;
  private View view_loginActivityTxt_register;

  @UiThread
  public AddMoreLoginActivity_ViewBinding(AddMoreLoginActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreLoginActivity_ViewBinding(final AddMoreLoginActivity target, View source) {
    this.target = target;
    View view;
    // A missing id or a view of another class makes the lookup fail with an exception naming the
    // field, so layout mismatches show up at bind time.
    target.loginActivityEtLoginMobile_Email = Utils.findRequiredViewAsType(source, R.id.loginActivityEtLoginMobile_Email, "field 'loginActivityEtLoginMobile_Email'", android.widget.EditText.class);
    target.lin_login = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'lin_login'", android.widget.LinearLayout.class);
    target.lin_setUp = Utils.findRequiredViewAsType(source, R.id.lin_setUp, "field 'lin_setUp'", android.widget.LinearLayout.class);
    target.loginActivityByCont = Utils.findRequiredViewAsType(source, R.id.loginActivityByCont, "field 'loginActivityByCont'", android.widget.TextView.class);
    target.loginActivityLlRegister = Utils.findRequiredViewAsType(source, R.id.loginActivityLlRegister, "field 'loginActivityLlRegister'", android.widget.LinearLayout.class);
    target.loginActivityTxt_register = Utils.findRequiredViewAsType(source, R.id.loginActivityTxt_register, "field 'loginActivityTxt_register'", android.widget.TextView.class);
    target.loginActivityTvTerms1 = Utils.findRequiredViewAsType(source, R.id.loginActivityTvTerms1, "field 'loginActivityTvTerms1'", android.widget.TextView.class);
    target.loginActivityTvDontHaveAccount = Utils.findRequiredViewAsType(source, R.id.loginActivityTvDontHaveAccount, "field 'loginActivityTvDontHaveAccount'", android.widget.TextView.class);
    target.loginActivityBtnLogin = Utils.findRequiredViewAsType(source, R.id.loginActivityBtnLogin, "field 'loginActivityBtnLogin'", android.widget.Button.class);
    target.loginActivityTv_society_name = Utils.findRequiredViewAsType(source, R.id.loginActivityTv_society_name, "field 'loginActivityTv_society_name'", android.widget.TextView.class);
    target.loginActivityTvSelectOtherBuilding = Utils.findRequiredViewAsType(source, R.id.loginActivityTvSelectOtherBuilding, "field 'loginActivityTvSelectOtherBuilding'", android.widget.TextView.class);
    target.loginActivityLlTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.loginActivityLlTermsAndConditions, "field 'loginActivityLlTermsAndConditions'", android.widget.LinearLayout.class);
    // The country code picker is the app's own widget class, and the cast is checked against it.
    target.loginActivityCcp = Utils.findRequiredViewAsType(source, R.id.loginActivityCcp, "field 'loginActivityCcp'", com.zalnoro.contryCodePicker.CountryCodePicker.class);
    // The society selector row is bound only for clicks; the string names the handler and is used
    // only in the failure message.
    view = Utils.findRequiredView(source, R.id.loginActivityLlSelectSociety, "method 'loginActivityLlSelectSociety'");
    view_loginActivityLlSelectSociety = view;
    // Debouncing drops a repeat tap that arrives before the main thread has moved on, so a double
    // tap opens one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityLlSelectSociety();
      }
    });
    // The login button is also a field above, so it is looked up twice, once for the field and
    // once for its listener.
    view = Utils.findRequiredView(source, R.id.loginActivityBtnLogin, "method 'loginActivityBtnLogin'");
    view_loginActivityBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityBtnLogin();
      }
    });
    // The register text is both a field and a click target, like the login button.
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
    AddMoreLoginActivity target = this.target;
    // A second unbind throws rather than touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginActivityEtLoginMobile_Email = null;
    target.lin_login = null;
    target.lin_setUp = null;
    target.loginActivityByCont = null;
    target.loginActivityLlRegister = null;
    target.loginActivityTxt_register = null;
    target.loginActivityTvTerms1 = null;
    target.loginActivityTvDontHaveAccount = null;
    target.loginActivityBtnLogin = null;
    target.loginActivityTv_society_name = null;
    target.loginActivityTvSelectOtherBuilding = null;
    target.loginActivityLlTermsAndConditions = null;
    target.loginActivityCcp = null;

    // The listeners are removed through the saved views because the activity's fields were already
    // set to null above.
    view_loginActivityLlSelectSociety.setOnClickListener(null);
    view_loginActivityLlSelectSociety = null;
    view_loginActivityBtnLogin.setOnClickListener(null);
    view_loginActivityBtnLogin = null;
    view_loginActivityTxt_register.setOnClickListener(null);
    view_loginActivityTxt_register = null;
  }
}
