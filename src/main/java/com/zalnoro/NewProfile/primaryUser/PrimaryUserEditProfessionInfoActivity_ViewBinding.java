/*
 * Connects the edit-profession activity to its layout. The constructor looks up each bound id
 * under the source view, casts the view to the declared class and assigns it into the activity's
 * field. It then attaches debounced click listeners to two of those views that call activity
 * methods. The binding keeps its own references to the activity and to both clickable views, so
 * unbind can null every activity field first and still detach the listeners. Construction must
 * come after the layout is in place, and unbind may run only once because a second call throws.
 */
package com.zalnoro.NewProfile.primaryUser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of PrimaryUserEditProfessionInfoActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class PrimaryUserEditProfessionInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind clears it to null,
   * and that null is the marker unbind checks to detect that bindings were already cleared.
   */
  private PrimaryUserEditProfessionInfoActivity target;

  /**
   * Kept apart from the activity's own field for the same view because unbind nulls that field
   * before it needs the view again to remove the click listener.
   */
  private View view_professionalDetailsActivityTvSelectLogo;
  /**
   * Same role for the view whose taps go to setProfessionType. That view is also bound as a typed
   * activity field, so two references to one view object exist until unbind.
   */
  private View view_professionalDetailsActivityTvBusinessType;

  /**
   * UiThread marks that view lookups and listener setup belong on the main thread.
   */
  @UiThread
  public PrimaryUserEditProfessionInfoActivity_ViewBinding(PrimaryUserEditProfessionInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup throws IllegalStateException instead of leaving fields
    // null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrimaryUserEditProfessionInfoActivity_ViewBinding(final PrimaryUserEditProfessionInfoActivity target, View source) {
    // Every assignment below writes directly into a field of the activity. Those fields must
    // therefore be reachable from this class in the same package, not private.
    this.target = target;
    // Scratch variable reused for the two click-target lookups at the end of the constructor.
    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. A missing id, or a view of another class, throws IllegalStateException with the
    // quoted field description in its message, so a layout change fails at bind time rather than
    // as a later null pointer.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.professionalDetailsActivityLin_pro_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_pro_info, "field 'professionalDetailsActivityLin_pro_info'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityTv_profession_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTv_profession_info, "field 'professionalDetailsActivityTv_profession_info'", android.widget.TextView.class);
    target.professionalDetailsActivityLinProType = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLinProType, "field 'professionalDetailsActivityLinProType'", android.widget.LinearLayout.class);
    // This view is bound here as a typed field and looked up again below as a click target. Both
    // references point at the same view object.
    target.professionalDetailsActivityTvBusinessType = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvBusinessType, "field 'professionalDetailsActivityTvBusinessType'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityTvBusinessTypeValue = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvBusinessTypeValue, "field 'professionalDetailsActivityTvBusinessTypeValue'", android.widget.TextView.class);
    // Plain findRequiredView with no class argument, so the field receives a generic View and no
    // cast is checked; only the presence of the id is required.
    target.professionalDetailsActivityView_prof_type = Utils.findRequiredView(source, R.id.professionalDetailsActivityView_prof_type, "field 'professionalDetailsActivityView_prof_type'");
    target.professionalDetailsActivityLin_pro_type_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_pro_type_name, "field 'professionalDetailsActivityLin_pro_type_name'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityProfTypeNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityProfTypeNameTitle, "field 'professionalDetailsActivityProfTypeNameTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityEtProfessionTypeOther = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEtProfessionTypeOther, "field 'professionalDetailsActivityEtProfessionTypeOther'", android.widget.EditText.class);
    target.professionalDetailsActivityCompnLogoTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityCompnLogoTitle, "field 'professionalDetailsActivityCompnLogoTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityCard_logo = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityCard_logo, "field 'professionalDetailsActivityCard_logo'", androidx.cardview.widget.CardView.class);
    target.professionalDetailsActivityIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityIvCompanyLogo, "field 'professionalDetailsActivityIvCompanyLogo'", android.widget.ImageView.class);
    // Same dual role: this text view is also the click target that calls
    // professionalDetailsActivityTvSelectLogo on the activity.
    target.professionalDetailsActivityTvSelectLogo = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvSelectLogo, "field 'professionalDetailsActivityTvSelectLogo'", android.widget.TextView.class);
    target.professionalDetailsActivityCompnBroTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityCompnBroTitle, "field 'professionalDetailsActivityCompnBroTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityTvSelectBro = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvSelectBro, "field 'professionalDetailsActivityTvSelectBro'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityTv_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTv_company_name, "field 'professionalDetailsActivityTv_company_name'", android.widget.TextView.class);
    target.professionalDetailsActivityLin_company_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_info, "field 'professionalDetailsActivityLin_company_info'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityTvCompnNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCompnNameTitle, "field 'professionalDetailsActivityTvCompnNameTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityLin_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_name, "field 'professionalDetailsActivityLin_company_name'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_name, "field 'professionalDetailsActivityEt_company_name'", android.widget.EditText.class);
    target.professionalDetailsActivityTvDesignationTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvDesignationTitle, "field 'professionalDetailsActivityTvDesignationTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityEt_company_designation = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_designation, "field 'professionalDetailsActivityEt_company_designation'", android.widget.EditText.class);
    target.professionalDetailsActivityTvEmailAddrTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvEmailAddrTitle, "field 'professionalDetailsActivityTvEmailAddrTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityEt_email = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_email, "field 'professionalDetailsActivityEt_email'", android.widget.EditText.class);
    target.professionalDetailsActivityTvCompnWebsTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCompnWebsTitle, "field 'professionalDetailsActivityTvCompnWebsTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityEt_website = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_website, "field 'professionalDetailsActivityEt_website'", android.widget.EditText.class);
    target.professionalDetailsActivityTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvAddressTitle, "field 'professionalDetailsActivityTvAddressTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityEt_company_address = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_address, "field 'professionalDetailsActivityEt_company_address'", android.widget.EditText.class);
    target.professionalDetailsActivityTvContNumTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvContNumTitle, "field 'professionalDetailsActivityTvContNumTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityEt_company_contact = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_contact, "field 'professionalDetailsActivityEt_company_contact'", android.widget.EditText.class);
    target.professionalDetailsActivityTvKeywordsTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvKeywordsTitle, "field 'professionalDetailsActivityTvKeywordsTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.professionalDetailsActivityTvMaxFiveWord = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvMaxFiveWord, "field 'professionalDetailsActivityTvMaxFiveWord'", com.zalnoro.utils.FincasysTextView.class);
    // Bound as a Material ChipGroup. If the layout uses a different container class for this id,
    // the cast check fails when the binding is built.
    target.professionalDetailsActivityChipGroupKeyword = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityChipGroupKeyword, "field 'professionalDetailsActivityChipGroupKeyword'", com.google.android.material.chip.ChipGroup.class);
    target.professionalDetailsActivityEtKeyword = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEtKeyword, "field 'professionalDetailsActivityEtKeyword'", android.widget.EditText.class);
    target.professionalDetailsActivityTv_descibe = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTv_descibe, "field 'professionalDetailsActivityTv_descibe'", android.widget.TextView.class);
    target.professionalDetailsActivityEt_desc_more = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_desc_more, "field 'professionalDetailsActivityEt_desc_more'", android.widget.EditText.class);
    target.professionalDetailsActivityBtn_save = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityBtn_save, "field 'professionalDetailsActivityBtn_save'", android.widget.Button.class);
    target.professionalDetailsActivityLin_company_address = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_address, "field 'professionalDetailsActivityLin_company_address'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityLin_keyword_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_keyword_info, "field 'professionalDetailsActivityLin_keyword_info'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityLin_describe_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_describe_info, "field 'professionalDetailsActivityLin_describe_info'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityLin_designation = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_designation, "field 'professionalDetailsActivityLin_designation'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityLin_company_email = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_email, "field 'professionalDetailsActivityLin_company_email'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityLin_company_website = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_website, "field 'professionalDetailsActivityLin_company_website'", android.widget.LinearLayout.class);
    target.professionalDetailsActivityLin_company_contact = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_contact, "field 'professionalDetailsActivityLin_company_contact'", android.widget.LinearLayout.class);
    // These ids are searched in the same source tree as the prefixed ones above. A view that
    // exists only in a separately inflated layout would not be found, and binding would throw.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", android.widget.ImageView.class);
    target.tvAddMarker = Utils.findRequiredViewAsType(source, R.id.tv_add_marker, "field 'tvAddMarker'", com.zalnoro.utils.FincasysTextView.class);
    target.linAddMarker = Utils.findRequiredViewAsType(source, R.id.lin_add_marker, "field 'linAddMarker'", android.widget.LinearLayout.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", android.widget.ImageView.class);
    target.tvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", com.zalnoro.utils.FincasysTextView.class);
    target.linLatLong = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'linLatLong'", android.widget.LinearLayout.class);
    target.TvSocialLink = Utils.findRequiredViewAsType(source, R.id.TvSocialLink, "field 'TvSocialLink'", com.zalnoro.utils.FincasysTextView.class);
    // The five link inputs are bound as EditText. Each must exist in the layout even when the
    // screen does not show it, since a required lookup accepts no absent view.
    target.socialLinksFragmentEtFacebookLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtFacebookLink, "field 'socialLinksFragmentEtFacebookLink'", android.widget.EditText.class);
    target.socialLinksFragmentEtTwitter = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtTwitter, "field 'socialLinksFragmentEtTwitter'", android.widget.EditText.class);
    target.socialLinksFragmentEtLinkedInLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtLinkedInLink, "field 'socialLinksFragmentEtLinkedInLink'", android.widget.EditText.class);
    target.socialLinksFragmentEtYoutube = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtYoutube, "field 'socialLinksFragmentEtYoutube'", android.widget.EditText.class);
    target.socialLinksFragmentEtInstagramLink = Utils.findRequiredViewAsType(source, R.id.socialLinksFragmentEtInstagramLink, "field 'socialLinksFragmentEtInstagramLink'", android.widget.EditText.class);
    // The click target is looked up a second time, with a 'method' description, so that a missing
    // id names the handler that could not be wired.
    view = Utils.findRequiredView(source, R.id.professionalDetailsActivityTvSelectLogo, "method 'professionalDetailsActivityTvSelectLogo'");
    // Saved so unbind can still reach this view after it has nulled the activity's typed field for
    // it.
    view_professionalDetailsActivityTvSelectLogo = view;
    // DebouncingOnClickListener ignores further taps until a post back to the main thread
    // re-enables clicks, so a fast double tap calls the handler once. The enable flag is shared by
    // all such listeners, so a tap here also briefly blocks the business-type view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter. The view therefore holds a
        // reference to the activity until unbind removes this listener.
        target.professionalDetailsActivityTvSelectLogo();
      }
    });
    // Same wiring for the second click target, with setProfessionType named in any failure
    // message.
    view = Utils.findRequiredView(source, R.id.professionalDetailsActivityTvBusinessType, "method 'setProfessionType'");
    view_professionalDetailsActivityTvBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity method with no arguments; the tapped view p0 is not passed on.
        target.setProfessionType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and clears the field before touching any views. A second call
    // then sees null and throws at the guard.
    PrimaryUserEditProfessionInfoActivity target = this.target;
    // Unbinding twice is treated as an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still reads these fields gets a
    // NullPointerException. Unbind must therefore come after the last use of the bound views.
    target.toolBar = null;
    target.professionalDetailsActivityLin_pro_info = null;
    target.professionalDetailsActivityTv_profession_info = null;
    target.professionalDetailsActivityLinProType = null;
    target.professionalDetailsActivityTvBusinessType = null;
    target.professionalDetailsActivityTvBusinessTypeValue = null;
    target.professionalDetailsActivityView_prof_type = null;
    target.professionalDetailsActivityLin_pro_type_name = null;
    target.professionalDetailsActivityProfTypeNameTitle = null;
    target.professionalDetailsActivityEtProfessionTypeOther = null;
    target.professionalDetailsActivityCompnLogoTitle = null;
    target.professionalDetailsActivityCard_logo = null;
    target.professionalDetailsActivityIvCompanyLogo = null;
    target.professionalDetailsActivityTvSelectLogo = null;
    target.professionalDetailsActivityCompnBroTitle = null;
    target.professionalDetailsActivityTvSelectBro = null;
    target.professionalDetailsActivityTv_company_name = null;
    target.professionalDetailsActivityLin_company_info = null;
    target.professionalDetailsActivityTvCompnNameTitle = null;
    target.professionalDetailsActivityLin_company_name = null;
    target.professionalDetailsActivityEt_company_name = null;
    target.professionalDetailsActivityTvDesignationTitle = null;
    target.professionalDetailsActivityEt_company_designation = null;
    target.professionalDetailsActivityTvEmailAddrTitle = null;
    target.professionalDetailsActivityEt_email = null;
    target.professionalDetailsActivityTvCompnWebsTitle = null;
    target.professionalDetailsActivityEt_website = null;
    target.professionalDetailsActivityTvAddressTitle = null;
    target.professionalDetailsActivityEt_company_address = null;
    target.professionalDetailsActivityTvContNumTitle = null;
    target.professionalDetailsActivityEt_company_contact = null;
    target.professionalDetailsActivityTvKeywordsTitle = null;
    target.professionalDetailsActivityTvMaxFiveWord = null;
    target.professionalDetailsActivityChipGroupKeyword = null;
    target.professionalDetailsActivityEtKeyword = null;
    target.professionalDetailsActivityTv_descibe = null;
    target.professionalDetailsActivityEt_desc_more = null;
    target.professionalDetailsActivityBtn_save = null;
    target.professionalDetailsActivityLin_company_address = null;
    target.professionalDetailsActivityLin_keyword_info = null;
    target.professionalDetailsActivityLin_describe_info = null;
    target.professionalDetailsActivityLin_designation = null;
    target.professionalDetailsActivityLin_company_email = null;
    target.professionalDetailsActivityLin_company_website = null;
    target.professionalDetailsActivityLin_company_contact = null;
    target.ivAdd = null;
    target.tvAddMarker = null;
    target.linAddMarker = null;
    target.ivMap = null;
    target.tvLatLong = null;
    target.linLatLong = null;
    target.TvSocialLink = null;
    target.socialLinksFragmentEtFacebookLink = null;
    target.socialLinksFragmentEtTwitter = null;
    target.socialLinksFragmentEtLinkedInLink = null;
    target.socialLinksFragmentEtYoutube = null;
    target.socialLinksFragmentEtInstagramLink = null;

    // Removing the listener breaks the view's path back to the activity through the captured
    // target. The saved view reference is then dropped as well.
    view_professionalDetailsActivityTvSelectLogo.setOnClickListener(null);
    view_professionalDetailsActivityTvSelectLogo = null;
    // Same for the second click target. Both removals rely on the private view fields, because the
    // matching activity fields were already nulled above.
    view_professionalDetailsActivityTvBusinessType.setOnClickListener(null);
    view_professionalDetailsActivityTvBusinessType = null;
  }
}
