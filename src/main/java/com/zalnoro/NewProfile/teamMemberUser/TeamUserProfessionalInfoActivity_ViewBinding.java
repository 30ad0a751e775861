/*
 * Binds a TeamUserProfessionalInfoActivity to its views. A constructor looks up each required view
 * in a source tree, assigns it to the activity field of the same name, and sets a debounced click
 * listener on the share button that calls the activity's professionalInfoActivityFabShare method.
 * unbind undoes this: it sets every filled field to null, removes that listener and drops the
 * stored activity, so the activity no longer holds the views. Each binding is used once: it is
 * bound in the constructor, and a second unbind throws. The @UiThread marks ask that both
 * constructors run on the main thread, where views may be touched.
 */
package com.zalnoro.NewProfile.teamMemberUser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of TeamUserProfessionalInfoActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class TeamUserProfessionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind reads null here
   * to tell that the bindings are already gone.
   */
  private TeamUserProfessionalInfoActivity target;

  /**
   * The share button, kept apart from the activity's field. unbind clears that field first, so it
   * needs this reference afterwards to remove the click listener.
   */
  private View view_professionalInfoActivityFabShare;

  /**
   * Uses the activity's window decor view as the tree to search. The activity's layout must
   * therefore already be set with setContentView before this runs, or the lookups below find
   * nothing and throw.
   */
  @UiThread
  public TeamUserProfessionalInfoActivity_ViewBinding(TeamUserProfessionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field from source and wires the share tap. The first lookup that is missing or of
   * the wrong class throws, and the rest of the fields stay unset.
   */
  @UiThread
  public TeamUserProfessionalInfoActivity_ViewBinding(final TeamUserProfessionalInfoActivity target, View source) {
    // Stored before the lookups so that unbind works on the same activity that was filled here.
    this.target = target;
    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. If the id is absent or the class differs, it throws IllegalStateException with the
    // quoted field name in the message. The FincasysTextView fields are cast to that app class, so
    // their views in the layout must be of that type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.professionalInfoActivityFabShare = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityFabShare, "field 'professionalInfoActivityFabShare'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    target.professionalInfoActivityTvMoreAboutProfession = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvMoreAboutProfession, "field 'professionalInfoActivityTvMoreAboutProfession'", android.widget.TextView.class);
    target.professionalInfoActivityIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityIvCompanyLogo, "field 'professionalInfoActivityIvCompanyLogo'", android.widget.ImageView.class);
    target.professionalInfoActivityTvCompanyName = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCompanyName, "field 'professionalInfoActivityTvCompanyName'", android.widget.TextView.class);
    target.professionalInfoActivityTvDesignation = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvDesignation, "field 'professionalInfoActivityTvDesignation'", android.widget.TextView.class);
    target.professionalInfoActivityTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCompanyAddress, "field 'professionalInfoActivityTvCompanyAddress'", android.widget.TextView.class);
    target.professionalInfoActivityTvContactNo = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvContactNo, "field 'professionalInfoActivityTvContactNo'", android.widget.TextView.class);
    target.professionalInfoActivityTvEmailAddress = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvEmailAddress, "field 'professionalInfoActivityTvEmailAddress'", android.widget.TextView.class);
    target.professionalInfoActivityTvWebsite = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvWebsite, "field 'professionalInfoActivityTvWebsite'", android.widget.TextView.class);
    target.professionalInfoActivityTvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvSearchKeyword, "field 'professionalInfoActivityTvSearchKeyword'", android.widget.TextView.class);
    target.professionalInfoActivityTv_company_name = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_company_name, "field 'professionalInfoActivityTv_company_name'", android.widget.TextView.class);
    target.professionalInfoActivityLin_profession_type = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_profession_type, "field 'professionalInfoActivityLin_profession_type'", android.widget.LinearLayout.class);
    target.professionalInfoActivityTvBusinessType = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBusinessType, "field 'professionalInfoActivityTvBusinessType'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCompanyNameTitle, "field 'professionalInfoActivityTvCompanyNameTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvCmpAddressTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCmpAddressTitle, "field 'professionalInfoActivityTvCmpAddressTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvSearchKeywordTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvSearchKeywordTitle, "field 'professionalInfoActivityTvSearchKeywordTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvBroTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBroTitle, "field 'professionalInfoActivityTvBroTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvBro = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBro, "field 'professionalInfoActivityTvBro'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTv_profession_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_profession_info, "field 'professionalInfoActivityTv_profession_info'", android.widget.TextView.class);
    target.professionalInfoActivityLin_pro_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_pro_info, "field 'professionalInfoActivityLin_pro_info'", android.widget.LinearLayout.class);
    target.professionalInfoActivityTvBusinessTypeValue = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBusinessTypeValue, "field 'professionalInfoActivityTvBusinessTypeValue'", android.widget.TextView.class);
    target.professionalInfoActivityLlData = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLlData, "field 'professionalInfoActivityLlData'", android.widget.LinearLayout.class);
    target.professionalInfoActivityTvNoDate = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvNoDate, "field 'professionalInfoActivityTvNoDate'", android.widget.TextView.class);
    target.professionalInfoActivityDesignationTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityDesignationTitle, "field 'professionalInfoActivityDesignationTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvEmailAddressTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvEmailAddressTitle, "field 'professionalInfoActivityTvEmailAddressTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvComanyWebsite = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvComanyWebsite, "field 'professionalInfoActivityTvComanyWebsite'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvContactNumberTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvContactNumberTitle, "field 'professionalInfoActivityTvContactNumberTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvKeyWordTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvKeyWordTitle, "field 'professionalInfoActivityTvKeyWordTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvMaxFiveKeyword = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvMaxFiveKeyword, "field 'professionalInfoActivityTvMaxFiveKeyword'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTvMoreAboutProfessionTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvMoreAboutProfessionTitle, "field 'professionalInfoActivityTvMoreAboutProfessionTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalInfoActivityTv_descibe = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_descibe, "field 'professionalInfoActivityTv_descibe'", android.widget.TextView.class);
    target.professionalInfoActivityLin_describe_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_describe_info, "field 'professionalInfoActivityLin_describe_info'", android.widget.LinearLayout.class);
    target.professionalInfoActivityLin_company_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_company_info, "field 'professionalInfoActivityLin_company_info'", android.widget.LinearLayout.class);
    target.professionalInfoActivityLin_keyword_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_keyword_info, "field 'professionalInfoActivityLin_keyword_info'", android.widget.LinearLayout.class);
    // The social link icons, the visit card row, the map, brochure and location rows use ids
    // without the professionalInfoActivity prefix. The field names match those ids, so a renamed
    // id needs both the field and the lookup changed.
    target.img_facebook = Utils.findRequiredViewAsType(source, R.id.img_facebook, "field 'img_facebook'", android.widget.ImageView.class);
    target.img_insta = Utils.findRequiredViewAsType(source, R.id.img_insta, "field 'img_insta'", android.widget.ImageView.class);
    target.img_linkedIn = Utils.findRequiredViewAsType(source, R.id.img_linkedIn, "field 'img_linkedIn'", android.widget.ImageView.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", androidx.coordinatorlayout.widget.CoordinatorLayout.class);
    target.img_youtube = Utils.findRequiredViewAsType(source, R.id.img_youtube, "field 'img_youtube'", android.widget.ImageView.class);
    target.img_twitter = Utils.findRequiredViewAsType(source, R.id.img_twitter, "field 'img_twitter'", android.widget.ImageView.class);
    target.iv_about_edit = Utils.findRequiredViewAsType(source, R.id.iv_about_edit, "field 'iv_about_edit'", android.widget.ImageView.class);
    target.iv_visit_card = Utils.findRequiredViewAsType(source, R.id.iv_visit_card, "field 'iv_visit_card'", android.widget.ImageView.class);
    target.lin_visit_card = Utils.findRequiredViewAsType(source, R.id.lin_visit_card, "field 'lin_visit_card'", android.widget.LinearLayout.class);
    target.tv_visit_card = Utils.findRequiredViewAsType(source, R.id.tv_visit_card, "field 'tv_visit_card'", com.zalnoro.utils.FincasysTextView.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", android.widget.ImageView.class);
    target.lin_brochure = Utils.findRequiredViewAsType(source, R.id.lin_brochure, "field 'lin_brochure'", android.widget.LinearLayout.class);
    target.lin_lat_long = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'lin_lat_long'", android.widget.LinearLayout.class);
    target.tv_lat_long = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tv_lat_long'", com.zalnoro.utils.FincasysTextView.class);
    target.tvSocial_link = Utils.findRequiredViewAsType(source, R.id.tvSocial_link, "field 'tvSocial_link'", com.zalnoro.utils.FincasysTextView.class);
    // The share button is found a second time by id. The quoted text names the click method rather
    // than the field, so a missing view is reported against the handler. Both lookups return the
    // same view.
    view = Utils.findRequiredView(source, R.id.professionalInfoActivityFabShare, "method 'professionalInfoActivityFabShare'");
    // Saved so that unbind can later detach the listener set on the next line.
    view_professionalInfoActivityFabShare = view;
    // DebouncingOnClickListener drops a tap that comes before its re-enable step has been posted
    // back on the main thread. A quick double tap therefore starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final target parameter captured here, not through this.target. The
        // listener keeps working until unbind removes it.
        target.professionalInfoActivityFabShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is cleared on the following lines, before the fields
    // are set to null through the copy.
    TeamUserProfessionalInfoActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above also rejects a call that comes in after this
    // point.
    this.target = null;

    // Sets each field to null in the same order the constructor filled it. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbinding.
    target.toolBar = null;
    target.professionalInfoActivityFabShare = null;
    target.professionalInfoActivityTvMoreAboutProfession = null;
    target.professionalInfoActivityIvCompanyLogo = null;
    target.professionalInfoActivityTvCompanyName = null;
    target.professionalInfoActivityTvDesignation = null;
    target.professionalInfoActivityTvCompanyAddress = null;
    target.professionalInfoActivityTvContactNo = null;
    target.professionalInfoActivityTvEmailAddress = null;
    target.professionalInfoActivityTvWebsite = null;
    target.professionalInfoActivityTvSearchKeyword = null;
    target.professionalInfoActivityTv_company_name = null;
    target.professionalInfoActivityLin_profession_type = null;
    target.professionalInfoActivityTvBusinessType = null;
    target.professionalInfoActivityTvCompanyNameTitle = null;
    target.professionalInfoActivityTvCmpAddressTitle = null;
    target.professionalInfoActivityTvSearchKeywordTitle = null;
    target.professionalInfoActivityTvBroTitle = null;
    target.professionalInfoActivityTvBro = null;
    target.professionalInfoActivityTv_profession_info = null;
    target.professionalInfoActivityLin_pro_info = null;
    target.professionalInfoActivityTvBusinessTypeValue = null;
    target.professionalInfoActivityLlData = null;
    target.professionalInfoActivityTvNoDate = null;
    target.professionalInfoActivityDesignationTitle = null;
    target.professionalInfoActivityTvEmailAddressTitle = null;
    target.professionalInfoActivityTvComanyWebsite = null;
    target.professionalInfoActivityTvContactNumberTitle = null;
    target.professionalInfoActivityTvKeyWordTitle = null;
    target.professionalInfoActivityTvMaxFiveKeyword = null;
    target.professionalInfoActivityTvMoreAboutProfessionTitle = null;
    target.professionalInfoActivityTv_descibe = null;
    target.professionalInfoActivityLin_describe_info = null;
    target.professionalInfoActivityLin_company_info = null;
    target.professionalInfoActivityLin_keyword_info = null;
    target.img_facebook = null;
    target.img_insta = null;
    target.img_linkedIn = null;
    target.rel_root = null;
    target.img_youtube = null;
    target.img_twitter = null;
    target.iv_about_edit = null;
    target.iv_visit_card = null;
    target.lin_visit_card = null;
    target.tv_visit_card = null;
    target.iv_map = null;
    target.lin_brochure = null;
    target.lin_lat_long = null;
    target.tv_lat_long = null;
    target.tvSocial_link = null;

    // Removes the listener from the saved button. The listener captures the activity, so a button
    // left with it would still reach the activity after unbind.
    view_professionalInfoActivityFabShare.setOnClickListener(null);
    // Dropped last, after the listener is gone, so this binding holds no view at all once unbind
    // returns.
    view_professionalInfoActivityFabShare = null;
  }
}
