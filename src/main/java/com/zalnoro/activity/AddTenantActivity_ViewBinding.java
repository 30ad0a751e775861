/*
 * Binds the AddTenantActivity layout to the activity's view fields and wires nine click listeners,
 * implementing ButterKnife's Unbinder. The constructor looks up each required view under the given
 * root, casts it to the field's type and writes it straight into the activity. For clickable views
 * it also attaches a debounced listener that calls back into the activity. Views that carry a
 * listener are kept in this object's own fields, so unbind, which may run only once, can detach
 * those listeners and null every activity field it set.
 */
package com.zalnoro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class AddTenantActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private AddTenantActivity target;
    /**
     * These nine fields hold exactly the views that received a click listener, so unbind can
     * remove each one; they are read only in unbind.
     */
    private View view7f0a032f;
    private View view7f0a0330;
    private View view7f0a032e;
    private View view7f0a031c;
    private View view7f0a0322;
    private View view7f0a031d;
    private View view7f0a032c;
    private View view7f0a0318;
    private View view7f0a0321;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set; otherwise the first required lookup throws.
     */
    @UiThread
    public AddTenantActivity_ViewBinding(AddTenantActivity addTenantActivity) {
        this(addTenantActivity, addTenantActivity.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields in order; if a required view is missing or of the wrong type,
     * ButterKnife's Utils throws IllegalStateException and binding stops partway, with earlier
     * fields already set and no Unbinder returned.
     */
    @UiThread
    public AddTenantActivity_ViewBinding(final AddTenantActivity addTenantActivity, View view) {
        this.target = addTenantActivity;
        // findRequiredViewAsType finds and casts in one call; the quoted description only feeds
        // the exception message, naming the field that failed.
        addTenantActivity.addTenantActivityIv_profile = Utils.findRequiredViewAsType(view, R.id.addTenantActivityIv_profile, "field 'addTenantActivityIv_profile'", CircularImageView.class);
        // For clickable views the lookup is untyped first, because the same View object is needed
        // both for the cast field and for setOnClickListener.
        View findRequiredView = Utils.findRequiredView(view, R.id.addTenantActivityImgChangeProfile, "field 'addTenantActivityImgChangeProfile' and method 'addTenantActivityImgChangeProfile'");
        addTenantActivity.addTenantActivityImgChangeProfile = Utils.castView(findRequiredView, R.id.addTenantActivityImgChangeProfile, "field 'addTenantActivityImgChangeProfile'", ImageView.class);
        // Kept here so unbind can clear this listener later; unbind nulls the activity field
        // first, so that field cannot supply the reference.
        this.view7f0a0321 = findRequiredView;
        // Each listener holds the activity strongly until unbind removes it from the view.
        findRequiredView.setOnClickListener(new ChangeProfileClick(addTenantActivity));
        addTenantActivity.addTenantActivityTvTitleOT = Utils.findRequiredViewAsType(view, R.id.addTenantActivityTvTitleOT, "field 'addTenantActivityTvTitleOT'", TextView.class);
        // The name fields, email and mobile number are plain EditText lookups with no listeners
        // attached.
        addTenantActivity.addTenantActivityEtFristname = Utils.findRequiredViewAsType(view, R.id.addTenantActivityEtFristname, "field 'addTenantActivityEtFristname'", EditText.class);
        addTenantActivity.addTenantActivityEtlastname = Utils.findRequiredViewAsType(view, R.id.addTenantActivityEtlastname, "field 'addTenantActivityEtlastname'", EditText.class);
        addTenantActivity.addTenantActivityEt_email = Utils.findRequiredViewAsType(view, R.id.addTenantActivityEt_email, "field 'addTenantActivityEt_email'", EditText.class);
        addTenantActivity.addTenantActivityEtMobile = Utils.findRequiredViewAsType(view, R.id.addTenantActivityEtMobile, "field 'addTenantActivityEtMobile'", EditText.class);
        // The male and female rows are bound the same way, each calling its own activity method on
        // click.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.addTenantActivityLlMale, "field 'addTenantActivityLlMale' and method 'addTenantActivityLlMale'");
        addTenantActivity.addTenantActivityLlMale = Utils.castView(findRequiredView2, R.id.addTenantActivityLlMale, "field 'addTenantActivityLlMale'", LinearLayout.class);
        this.view7f0a0330 = findRequiredView2;
        findRequiredView2.setOnClickListener(new MaleClick(addTenantActivity));
        // The indicator image beside each gender row is bound separately and has no listener of
        // its own.
        addTenantActivity.addTenantActivityImgTMale = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImgTMale, "field 'addTenantActivityImgTMale'", ImageView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.addTenantActivityLlFemale, "field 'addTenantActivityLlFemale' and method 'addTenantActivityLlFemale'");
        addTenantActivity.addTenantActivityLlFemale = Utils.castView(findRequiredView3, R.id.addTenantActivityLlFemale, "field 'addTenantActivityLlFemale'", LinearLayout.class);
        this.view7f0a032f = findRequiredView3;
        findRequiredView3.setOnClickListener(new FemaleClick(addTenantActivity));
        addTenantActivity.addTenantActivityImgTFemale = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImgTFemale, "field 'addTenantActivityImgTFemale'", ImageView.class);
        addTenantActivity.addTenantActivityLin_tenant = Utils.findRequiredViewAsType(view, R.id.addTenantActivityLin_tenant, "field 'addTenantActivityLin_tenant'", LinearLayout.class);
        // This clickable area is cast to RelativeLayout, unlike the LinearLayout gender rows; if
        // the layout used another type, castView would throw.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.addTenantActivityLin_text_agree, "field 'addTenantActivityLin_text_agree' and method 'addTenantActivityLin_text_agree'");
        addTenantActivity.addTenantActivityLin_text_agree = Utils.castView(findRequiredView4, R.id.addTenantActivityLin_text_agree, "field 'addTenantActivityLin_text_agree'", RelativeLayout.class);
        this.view7f0a032e = findRequiredView4;
        findRequiredView4.setOnClickListener(new TextAgreeClick(addTenantActivity));
        addTenantActivity.addTenantActivityImgRentAgr = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImgRentAgr, "field 'addTenantActivityImgRentAgr'", ImageView.class);
        addTenantActivity.addTenantActivityLlone = Utils.findRequiredViewAsType(view, R.id.addTenantActivityLlone, "field 'addTenantActivityLlone'", LinearLayout.class);
        addTenantActivity.addTenantActivityImgSelectRentAgreement = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImgSelectRentAgreement, "field 'addTenantActivityImgSelectRentAgreement'", ImageView.class);
        addTenantActivity.addTenantActivityImg_ta_v = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImg_ta_v, "field 'addTenantActivityImg_ta_v'", ImageView.class);
        // The agreement documents list is bound as a RecyclerView; no adapter is attached here.
        addTenantActivity.addTenantActivityRecy_agreement_doc = Utils.findRequiredViewAsType(view, R.id.addTenantActivityRecy_agreement_doc, "field 'addTenantActivityRecy_agreement_doc'", RecyclerView.class);
        // The agreement start and end date EditTexts get click listeners, so a tap on either field
        // calls the matching activity method.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.addTenantActivityEt_agree_start_date, "field 'addTenantActivityEt_agree_start_date' and method 'addTenantActivityEt_agree_start_date'");
        addTenantActivity.addTenantActivityEt_agree_start_date = Utils.castView(findRequiredView5, R.id.addTenantActivityEt_agree_start_date, "field 'addTenantActivityEt_agree_start_date'", EditText.class);
        this.view7f0a031d = findRequiredView5;
        findRequiredView5.setOnClickListener(new AgreeStartDateClick(addTenantActivity));
        View findRequiredView6 = Utils.findRequiredView(view, R.id.addTenantActivityEt_agree_end_date, "field 'addTenantActivityEt_agree_end_date' and method 'addTenantActivityEt_agree_end_date'");
        addTenantActivity.addTenantActivityEt_agree_end_date = Utils.castView(findRequiredView6, R.id.addTenantActivityEt_agree_end_date, "field 'addTenantActivityEt_agree_end_date'", EditText.class);
        this.view7f0a031c = findRequiredView6;
        findRequiredView6.setOnClickListener(new AgreeEndDateClick(addTenantActivity));
        // Same pattern as the agreement row above, bound to a RelativeLayout.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.addTenantActivityLin_police_verification, "field 'addTenantActivityLin_police_verification' and method 'addTenantActivityLin_police_verification'");
        addTenantActivity.addTenantActivityLin_police_verification = Utils.castView(findRequiredView7, R.id.addTenantActivityLin_police_verification, "field 'addTenantActivityLin_police_verification'", RelativeLayout.class);
        this.view7f0a032c = findRequiredView7;
        findRequiredView7.setOnClickListener(new PoliceVerificationClick(addTenantActivity));
        addTenantActivity.addTenantActivityImgPoliceVar = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImgPoliceVar, "field 'addTenantActivityImgPoliceVar'", ImageView.class);
        addTenantActivity.addTenantActivityLltwo = Utils.findRequiredViewAsType(view, R.id.addTenantActivityLltwo, "field 'addTenantActivityLltwo'", LinearLayout.class);
        addTenantActivity.addTenantActivityImgSelectPoliceVar = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImgSelectPoliceVar, "field 'addTenantActivityImgSelectPoliceVar'", ImageView.class);
        addTenantActivity.addTenantActivityImg_tp_v = Utils.findRequiredViewAsType(view, R.id.addTenantActivityImg_tp_v, "field 'addTenantActivityImg_tp_v'", ImageView.class);
        // The second RecyclerView, for police verification documents, is bound the same way
        // without an adapter.
        addTenantActivity.addTenantActivityRecy_police_verf_doc = Utils.findRequiredViewAsType(view, R.id.addTenantActivityRecy_police_verf_doc, "field 'addTenantActivityRecy_police_verf_doc'", RecyclerView.class);
        addTenantActivity.addTenantActivityRel_btn = Utils.findRequiredViewAsType(view, R.id.addTenantActivityRel_btn, "field 'addTenantActivityRel_btn'", RelativeLayout.class);
        // The save control is typed as a TextView; its click goes through AddSaveClick to
        // addTenantActivityBtnAddSave.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.addTenantActivityBtnAddSave, "field 'addTenantActivityBtnAddSave' and method 'addTenantActivityBtnAddSave'");
        addTenantActivity.addTenantActivityBtnAddSave = Utils.castView(findRequiredView8, R.id.addTenantActivityBtnAddSave, "field 'addTenantActivityBtnAddSave'", TextView.class);
        this.view7f0a0318 = findRequiredView8;
        findRequiredView8.setOnClickListener(new AddSaveClick(addTenantActivity));
        // From here on, views are looked up without listeners, so they only need a matching id and
        // type.
        addTenantActivity.addTenantActivityCcp = Utils.findRequiredViewAsType(view, R.id.addTenantActivityCcp, "field 'addTenantActivityCcp'", CountryCodePicker.class);
        addTenantActivity.addTenantActivityTvMale = Utils.findRequiredViewAsType(view, R.id.addTenantActivityTvMale, "field 'addTenantActivityTvMale'", TextView.class);
        addTenantActivity.addTenantActivityTvFemale = Utils.findRequiredViewAsType(view, R.id.addTenantActivityTvFemale, "field 'addTenantActivityTvFemale'", TextView.class);
        addTenantActivity.addTenantActivityTvAttachRentAgreement = Utils.findRequiredViewAsType(view, R.id.addTenantActivityTvAttachRentAgreement, "field 'addTenantActivityTvAttachRentAgreement'", TextView.class);
        addTenantActivity.addTenantActivityTvAttachPoliVeriDoc = Utils.findRequiredViewAsType(view, R.id.addTenantActivityTvAttachPoliVeriDoc, "field 'addTenantActivityTvAttachPoliVeriDoc'", TextView.class);
        // This view must be a FincasysTextView from the app's utils package, not a plain TextView,
        // or the cast throws.
        addTenantActivity.addTenantActivityTvCreateTenantAcc = Utils.findRequiredViewAsType(view, R.id.addTenantActivityTvCreateTenantAcc, "field 'addTenantActivityTvCreateTenantAcc'", FincasysTextView.class);
        addTenantActivity.addTenantActivityRel_create = Utils.findRequiredViewAsType(view, R.id.addTenantActivityRel_create, "field 'addTenantActivityRel_create'", RelativeLayout.class);
        // The NestedScrollView is bound like the rest; this binding never scrolls it.
        addTenantActivity.addTenantActivityNest = Utils.findRequiredViewAsType(view, R.id.addTenantActivityNest, "field 'addTenantActivityNest'", NestedScrollView.class);
        addTenantActivity.addTenantActivityEtlastAddress = Utils.findRequiredViewAsType(view, R.id.addTenantActivityEtlastAddress, "field 'addTenantActivityEtlastAddress'", EditText.class);
        // The field name does not share the other fields' prefix, but it is still required in this
        // layout like all the others.
        addTenantActivity.registrationActivityTv_user_type = Utils.findRequiredViewAsType(view, R.id.registrationActivityTv_user_type, "field 'registrationActivityTv_user_type'", TextView.class);
        // tvTitle is filled from the id tvReferAssociationTitle; the field and id names differ, so
        // renaming either must keep this mapping.
        addTenantActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvReferAssociationTitle, "field 'tvTitle'", FincasysTextView.class);
        addTenantActivity.imgBackArrow = Utils.findRequiredViewAsType(view, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        // This view has no activity field; the description names only the method, and the listener
        // reference lives solely in view7f0a0322.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.addTenantActivityImgContact, "method 'addTenantActivityImgContact'");
        this.view7f0a0322 = findRequiredView9;
        findRequiredView9.setOnClickListener(new ContactClick(addTenantActivity));
    }

    /**
     * Reverses the constructor: nulls every activity field it set and detaches the nine listeners;
     * the CallSuper annotation requires overriding classes to call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddTenantActivity addTenantActivity = this.target;
        // A second unbind call fails here instead of reaching a null view field below.
        if (addTenantActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so even if a later step throws, a retry reports that the
        // bindings are already cleared.
        this.target = null;
        // Nulling the fields lets the activity drop its view references; any activity code that
        // reads them after unbind sees null.
        addTenantActivity.addTenantActivityIv_profile = null;
        addTenantActivity.addTenantActivityImgChangeProfile = null;
        addTenantActivity.addTenantActivityTvTitleOT = null;
        addTenantActivity.addTenantActivityEtFristname = null;
        addTenantActivity.addTenantActivityEtlastname = null;
        addTenantActivity.addTenantActivityEt_email = null;
        addTenantActivity.addTenantActivityEtMobile = null;
        addTenantActivity.addTenantActivityLlMale = null;
        addTenantActivity.addTenantActivityImgTMale = null;
        addTenantActivity.addTenantActivityLlFemale = null;
        addTenantActivity.addTenantActivityImgTFemale = null;
        addTenantActivity.addTenantActivityLin_tenant = null;
        addTenantActivity.addTenantActivityLin_text_agree = null;
        addTenantActivity.addTenantActivityImgRentAgr = null;
        addTenantActivity.addTenantActivityLlone = null;
        addTenantActivity.addTenantActivityImgSelectRentAgreement = null;
        addTenantActivity.addTenantActivityImg_ta_v = null;
        addTenantActivity.addTenantActivityRecy_agreement_doc = null;
        addTenantActivity.addTenantActivityEt_agree_start_date = null;
        addTenantActivity.addTenantActivityEt_agree_end_date = null;
        addTenantActivity.addTenantActivityLin_police_verification = null;
        addTenantActivity.addTenantActivityImgPoliceVar = null;
        addTenantActivity.addTenantActivityLltwo = null;
        addTenantActivity.addTenantActivityImgSelectPoliceVar = null;
        addTenantActivity.addTenantActivityImg_tp_v = null;
        addTenantActivity.addTenantActivityRecy_police_verf_doc = null;
        addTenantActivity.addTenantActivityRel_btn = null;
        addTenantActivity.addTenantActivityBtnAddSave = null;
        addTenantActivity.addTenantActivityCcp = null;
        addTenantActivity.addTenantActivityTvMale = null;
        addTenantActivity.addTenantActivityTvFemale = null;
        addTenantActivity.addTenantActivityTvAttachRentAgreement = null;
        addTenantActivity.addTenantActivityTvAttachPoliVeriDoc = null;
        addTenantActivity.addTenantActivityTvCreateTenantAcc = null;
        addTenantActivity.addTenantActivityRel_create = null;
        addTenantActivity.addTenantActivityNest = null;
        addTenantActivity.addTenantActivityEtlastAddress = null;
        addTenantActivity.registrationActivityTv_user_type = null;
        addTenantActivity.tvTitle = null;
        addTenantActivity.imgBackArrow = null;
        // Listeners are removed from the stored views, which the constructor always set, so none
        // can call back into the activity after unbind.
        this.view7f0a0321.setOnClickListener(null);
        this.view7f0a0321 = null;
        this.view7f0a0330.setOnClickListener(null);
        this.view7f0a0330 = null;
        this.view7f0a032f.setOnClickListener(null);
        this.view7f0a032f = null;
        // Each view is handled on its own, and each stored reference is nulled right after its
        // listener is removed.
        this.view7f0a032e.setOnClickListener(null);
        this.view7f0a032e = null;
        this.view7f0a031d.setOnClickListener(null);
        this.view7f0a031d = null;
        this.view7f0a031c.setOnClickListener(null);
        this.view7f0a031c = null;
        this.view7f0a032c.setOnClickListener(null);
        this.view7f0a032c = null;
        this.view7f0a0318.setOnClickListener(null);
        this.view7f0a0318 = null;
        this.view7f0a0322.setOnClickListener(null);
        this.view7f0a0322 = null;
    }
}
