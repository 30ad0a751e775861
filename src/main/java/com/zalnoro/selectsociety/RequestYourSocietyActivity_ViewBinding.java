/*
 * Binds the request form's views onto RequestYourSocietyActivity's public fields through
 * ButterKnife. The constructor finds each id under a root view, checks its type and assigns it,
 * and unbind nulls the same fields once. No listeners are attached here, because the activity sets
 * its own in onViewReady. These fields must therefore be bound before onViewReady runs.
 */
package com.zalnoro.selectsociety;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.NoGifEditText;

public class RequestYourSocietyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses it to detect a repeated call.
   */
  private RequestYourSocietyActivity target;

  @UiThread
  public RequestYourSocietyActivity_ViewBinding(RequestYourSocietyActivity target) {
    // Defaults the root to the window's decor view, which covers the whole activity content
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestYourSocietyActivity_ViewBinding(RequestYourSocietyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type, so the layout and the field types must stay in step.
    target.addRequestActivityCcp = Utils.findRequiredViewAsType(source, R.id.addRequestActivityCcp, "field 'addRequestActivityCcp'", CountryCodePicker.class);
    target.contactsFincasysEtName = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtName, "field 'contactsFincasysEtName'", FincasysEditText.class);
    target.contactsFincasysEtMobile = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtMobile, "field 'contactsFincasysEtMobile'", FincasysEditText.class);
    target.contactsFincasysEtEmail = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtEmail, "field 'contactsFincasysEtEmail'", FincasysEditText.class);
    target.contactsFincasysEtLocationName = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtLocationName, "field 'contactsFincasysEtLocationName'", FincasysEditText.class);
    target.contactsFincasysEtBusinessName = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtBusinessName, "field 'contactsFincasysEtBusinessName'", FincasysEditText.class);
    target.contactsFincasysEtFeedbackMassage = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtFeedbackMassage, "field 'contactsFincasysEtFeedbackMassage'", NoGifEditText.class);
    target.contactsFincasysBtnFeedBackSave = Utils.findRequiredViewAsType(source, R.id.contactsFincasysBtnFeedBackSave, "field 'contactsFincasysBtnFeedBackSave'", FincasysButton.class);
    target.contactsFincasysEtAssocoationName = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtAssocoationName, "field 'contactsFincasysEtAssocoationName'", FincasysEditText.class);
    target.rg_feedback_type = Utils.findRequiredViewAsType(source, R.id.rg_feedback_type, "field 'rg_feedback_type'", RadioGroup.class);
    target.rb_sales_inquiry = Utils.findRequiredViewAsType(source, R.id.rb_sales_inquiry, "field 'rb_sales_inquiry'", RadioButton.class);
    target.rb_app_support = Utils.findRequiredViewAsType(source, R.id.rb_app_support, "field 'rb_app_support'", RadioButton.class);
    // The toolbar is bound alongside the form fields because onViewReady installs it as the action
    // bar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestYourSocietyActivity target = this.target;
    // Guards against a double unbind; the target reference is cleared first, so the check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy; any read of
    // these fields after unbind sees null.
    target.addRequestActivityCcp = null;
    target.contactsFincasysEtName = null;
    target.contactsFincasysEtMobile = null;
    target.contactsFincasysEtEmail = null;
    target.contactsFincasysEtLocationName = null;
    target.contactsFincasysEtBusinessName = null;
    target.contactsFincasysEtFeedbackMassage = null;
    target.contactsFincasysBtnFeedBackSave = null;
    target.contactsFincasysEtAssocoationName = null;
    target.rg_feedback_type = null;
    target.rb_sales_inquiry = null;
    target.rb_app_support = null;
    target.toolBar = null;
  }
}
