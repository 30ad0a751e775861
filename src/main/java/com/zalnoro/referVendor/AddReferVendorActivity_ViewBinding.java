/*
 * Finds each view of the add-vendor referral screen in a root view and assigns it to the matching
 * field of AddReferVendorActivity, then nulls every one of those fields again on unbind. The
 * single-argument constructor takes the window's decor view as the root, which holds the layout
 * only after the activity has set its content view. Lookups run in field order and stop at the
 * first missing or mistyped view, which throws, leaving the fields after it unset. A binding
 * object serves one bind and one unbind; a second unbind throws.
 */
package com.zalnoro.referVendor;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * Binds AddReferVendorActivity's @BindView fields; unbind releases them.
 */
public class AddReferVendorActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null as its already-cleared marker.
     */
    private AddReferVendorActivity target;

    @UiThread
    public AddReferVendorActivity_ViewBinding(AddReferVendorActivity target) {
        // Delegates to the two-argument constructor with the whole window as the search root, so
        // the layout must be inflated into the window before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddReferVendorActivity_ViewBinding(final AddReferVendorActivity target, View source) {
        // The target is stored before any lookup, so it is already set even if one of the lookups
        // below throws.
        this.target = target;
        // Each call looks the id up under source and casts the view to the given class; the quoted
        // field description only appears in the error thrown when the view is absent or of another
        // type.
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.tvReferVendorTitle = Utils.findRequiredViewAsType(source, R.id.tvReferVendorTitle, "field 'tvReferVendorTitle'", FincasysTextView.class);
        // Category, company name, vendor name, e-mail, contact number and remarks are each bound
        // as a title label followed by its input field.
        target.professionalDetailsActivityTvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCategoryTitle, "field 'professionalDetailsActivityTvCategoryTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_Category = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_Category, "field 'professionalDetailsActivityEt_Category'", FincasysEditText.class);
        target.professionalDetailsActivityTvCompnNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCompnNameTitle, "field 'professionalDetailsActivityTvCompnNameTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_name, "field 'professionalDetailsActivityEt_company_name'", FincasysEditText.class);
        target.professionalDetailsActivityTvUserNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvUserNameTitle, "field 'professionalDetailsActivityTvUserNameTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_vendor_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_vendor_name, "field 'professionalDetailsActivityEt_vendor_name'", FincasysEditText.class);
        target.professionalDetailsActivityTvEmailAddrTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvEmailAddrTitle, "field 'professionalDetailsActivityTvEmailAddrTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_email = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_email, "field 'professionalDetailsActivityEt_email'", FincasysEditText.class);
        target.professionalDetailsActivityTvContNumTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvContNumTitle, "field 'professionalDetailsActivityTvContNumTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_company_contact = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_contact, "field 'professionalDetailsActivityEt_company_contact'", FincasysEditText.class);
        target.professionalDetailsActivityTvRemarksTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvRemarksTitle, "field 'professionalDetailsActivityTvRemarksTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_remarks = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_remarks, "field 'professionalDetailsActivityEt_remarks'", FincasysEditText.class);
        // browsecall is an ImageView, unlike the text inputs around it, so its lookup checks for
        // that type.
        target.browsecall = Utils.findRequiredViewAsType(source, R.id.browsecall, "field 'browsecall'", ImageView.class);
        target.professionalDetailsActivityBtn_save = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityBtn_save, "field 'professionalDetailsActivityBtn_save'", FincasysButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is cleared, so the fields below can
        // still be nulled through it.
        AddReferVendorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind hit the check above and throw.
        this.target = null;
        // Every field bound in the constructor is nulled here, so the activity no longer holds
        // references to those views after unbind.
        target.imgBackArrow = null;
        target.tvReferVendorTitle = null;
        target.professionalDetailsActivityTvCategoryTitle = null;
        target.professionalDetailsActivityEt_Category = null;
        target.professionalDetailsActivityTvCompnNameTitle = null;
        target.professionalDetailsActivityEt_company_name = null;
        target.professionalDetailsActivityTvUserNameTitle = null;
        target.professionalDetailsActivityEt_vendor_name = null;
        target.professionalDetailsActivityTvEmailAddrTitle = null;
        target.professionalDetailsActivityEt_email = null;
        target.professionalDetailsActivityTvContNumTitle = null;
        target.professionalDetailsActivityEt_company_contact = null;
        target.professionalDetailsActivityTvRemarksTitle = null;
        target.professionalDetailsActivityEt_remarks = null;
        target.browsecall = null;
        target.professionalDetailsActivityBtn_save = null;
    }
}
