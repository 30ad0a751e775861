/*
 * Shows a team member's professional profile and lets the user open the member's social links,
 * brochure, visiting card and business card. onViewReady sets up the toolbar, registers this
 * instance in the static Delegate slot and fills the labels with localized strings. Every onResume
 * then calls initData, which fetches the profile through an Rx call run on an io thread and
 * handled on the main thread. On a success status the response is serialized into the data field
 * for the share button, copied into many preference keys and drawn into the views. Any other
 * status, or an error, hides the data panel and shows the empty-state message instead.
 */
package com.zalnoro.NewProfile.teamMemberUser;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.NewProfile.businessCard.BusinessCardActivity;
import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.ProfessionalDetailResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("NonConstantResourceId")
public class TeamUserProfessionalInfoActivity extends BaseActivityClass {

    /**
     * Installed as the support action bar in onViewReady; getSupportActionBar only returns this
     * bar after that call.
     */
    @BindView(R.id.toolBar)
    @SuppressLint("NonConstantResourceId")
    public Toolbar toolBar;

    @BindView(R.id.professionalInfoActivityFabShare)
    @SuppressLint("NonConstantResourceId")
    public FloatingActionButton professionalInfoActivityFabShare;

    /**
     * Shows the employment description from the last successful fetch. Its current text seeds
     * AddAboutFragment when the edit icon is tapped.
     */
    @BindView(R.id.professionalInfoActivityTvMoreAboutProfession)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvMoreAboutProfession;

    /**
     * Company logo. The image is loaded from getCompanyLogo, but whether it is shown is decided by
     * getCompanyLogoOld.
     */
    @BindView(R.id.professionalInfoActivityIvCompanyLogo)
    @SuppressLint("NonConstantResourceId")
    public ImageView professionalInfoActivityIvCompanyLogo;

    @BindView(R.id.professionalInfoActivityTvCompanyName)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvCompanyName;

    @BindView(R.id.professionalInfoActivityTvDesignation)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvDesignation;

    @BindView(R.id.professionalInfoActivityTvCompanyAddress)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvCompanyAddress;

    @BindView(R.id.professionalInfoActivityTvContactNo)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvContactNo;

    @BindView(R.id.professionalInfoActivityTvEmailAddress)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvEmailAddress;

    @BindView(R.id.professionalInfoActivityTvWebsite)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvWebsite;

    /**
     * Shows the search keywords exactly as the response returns them.
     */
    @BindView(R.id.professionalInfoActivityTvSearchKeyword)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvSearchKeyword;

    @BindView(R.id.professionalInfoActivityTv_company_name)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTv_company_name;

    /**
     * Profession type row; showLess hides it and showMore shows it.
     */
    @BindView(R.id.professionalInfoActivityLin_profession_type)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalInfoActivityLin_profession_type;

    /**
     * Caption for the business type row, filled from the "business_type" localized key.
     */
    @BindView(R.id.professionalInfoActivityTvBusinessType)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvBusinessType;

    @BindView(R.id.professionalInfoActivityTvCompanyNameTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvCompanyNameTitle;

    @BindView(R.id.professionalInfoActivityTvCmpAddressTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvCmpAddressTitle;

    @BindView(R.id.professionalInfoActivityTvSearchKeywordTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvSearchKeywordTitle;

    @BindView(R.id.professionalInfoActivityTvBroTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvBroTitle;

    /**
     * Shows the brochure file name, or the localized "no brochure" text when the response has no
     * brochure.
     */
    @BindView(R.id.professionalInfoActivityTvBro)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvBro;

    @BindView(R.id.professionalInfoActivityTv_profession_info)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTv_profession_info;

    @BindView(R.id.professionalInfoActivityLin_pro_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalInfoActivityLin_pro_info;

    /**
     * Business type value. It shows getProfessionalOther when that value is long enough, and falls
     * back to the business sub-category otherwise.
     */
    @BindView(R.id.professionalInfoActivityTvBusinessTypeValue)
    public TextView professionalInfoActivityTvBusinessTypeValue;

    /**
     * Panel holding all profile data. It is always toggled opposite to
     * professionalInfoActivityTvNoDate, so exactly one of the two is visible after a fetch ends.
     */
    @BindView(R.id.professionalInfoActivityLlData)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalInfoActivityLlData;

    /**
     * Empty-state message, shown when the fetch fails or returns a non-success status.
     */
    @BindView(R.id.professionalInfoActivityTvNoDate)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTvNoDate;

    @BindView(R.id.professionalInfoActivityDesignationTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityDesignationTitle;

    @BindView(R.id.professionalInfoActivityTvEmailAddressTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvEmailAddressTitle;

    @BindView(R.id.professionalInfoActivityTvComanyWebsite)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvComanyWebsite;

    @BindView(R.id.professionalInfoActivityTvContactNumberTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvContactNumberTitle;

    @BindView(R.id.professionalInfoActivityTvKeyWordTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvKeyWordTitle;

    @BindView(R.id.professionalInfoActivityTvMaxFiveKeyword)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvMaxFiveKeyword;

    @BindView(R.id.professionalInfoActivityTvMoreAboutProfessionTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalInfoActivityTvMoreAboutProfessionTitle;

    @BindView(R.id.professionalInfoActivityTv_descibe)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalInfoActivityTv_descibe;

    @BindView(R.id.professionalInfoActivityLin_describe_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalInfoActivityLin_describe_info;

    @BindView(R.id.professionalInfoActivityLin_company_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalInfoActivityLin_company_info;

    @BindView(R.id.professionalInfoActivityLin_keyword_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalInfoActivityLin_keyword_info;
    /**
     * JSON of the last successful response, handed to BusinessCardActivity by the share button. It
     * stays null until a fetch succeeds, and a later non-success reply does not reset it.
     */
    public String data;
    /**
     * Each of the five social icons shows an enabled drawable with a click handler when its link
     * is present, and a disabled drawable with no handler otherwise.
     */
    @BindView(R.id.img_facebook)
    public ImageView img_facebook;
    @BindView(R.id.img_insta)
    public ImageView img_insta;
    @BindView(R.id.img_linkedIn)
    public ImageView img_linkedIn;

    /**
     * Root layout of the screen; not referenced by the code here.
     */
    @BindView(R.id.rel_root)
    public CoordinatorLayout rel_root;
    @BindView(R.id.img_youtube)
    public ImageView img_youtube;
    @BindView(R.id.img_twitter)
    public ImageView img_twitter;

    String facebook, intagram, linkedin, youtube, twitter;

    /**
     * Edit icon. setData gives it a listener that opens AddAboutFragment.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_about_edit)
    public ImageView iv_about_edit;

    /**
     * Visiting card image; tapping it opens the image in a dialog.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_visit_card)
    public ImageView iv_visit_card;

    /**
     * Container for the visiting card, hidden when the response has no card URL.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_visit_card)
    public LinearLayout lin_visit_card;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_visit_card)
    public FincasysTextView tv_visit_card;

    /**
     * Shows the map preview built from the stored company latitude and longitude.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_map)
    public ImageView iv_map;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_brochure)
    public LinearLayout lin_brochure;

    /**
     * Location row, shown only when the response has a latitude.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_lat_long)
    public LinearLayout lin_lat_long;

    /**
     * Hidden whenever the map preview is shown.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_lat_long)
    public FincasysTextView tv_lat_long;

    /**
     * Section header for the social icons, filled from the "social_account_link" localized key.
     */
    @BindView(R.id.tvSocial_link)
    public FincasysTextView tvSocial_link;

    public static String getFileNameFromUrl(String fileUrl) {
        return fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
    }

    /**
     * Looks up one fixed package name, whatever the caller. It returns true when getPackageInfo
     * finds the package and false on NameNotFoundException. The LinkedIn, YouTube and Twitter
     * handlers all use it to choose between an app intent and a browser URL.
     */
    final boolean isPackageInstalled(PackageManager packageManager) {
        try {
            packageManager.getPackageInfo("com.linkedin.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        professionalInfoActivityTv_profession_info.setText(preferenceManager.getJSONKeyStringObject("professional_info"));
        professionalInfoActivityTvBusinessType.setText(preferenceManager.getJSONKeyStringObject("business_type"));
        professionalInfoActivityTv_company_name.setText(preferenceManager.getJSONKeyStringObject("company_info"));
        professionalInfoActivityTvCompanyNameTitle.setText(preferenceManager.getJSONKeyStringObject("company_name"));
        professionalInfoActivityDesignationTitle.setText(preferenceManager.getJSONKeyStringObject("designation"));
        professionalInfoActivityTvEmailAddressTitle.setText(preferenceManager.getJSONKeyStringObject("email_address"));
        professionalInfoActivityTvComanyWebsite.setText(preferenceManager.getJSONKeyStringObject("company_website"));
        professionalInfoActivityTvCmpAddressTitle.setText(preferenceManager.getJSONKeyStringObject("address"));
        professionalInfoActivityTvContactNumberTitle.setText(preferenceManager.getJSONKeyStringObject("contact_number"));
        professionalInfoActivityTvKeyWordTitle.setText(preferenceManager.getJSONKeyStringObject("."));
        professionalInfoActivityTvMaxFiveKeyword.setText(preferenceManager.getJSONKeyStringObject("max_5_keywords"));
        professionalInfoActivityTvSearchKeywordTitle.setText(preferenceManager.getJSONKeyStringObject("keyword"));

        professionalInfoActivityTv_descibe.setText(preferenceManager.getJSONKeyStringObject("describe"));
        professionalInfoActivityTvMoreAboutProfessionTitle.setText(preferenceManager.getJSONKeyStringObject("more_about_profession"));
        professionalInfoActivityTvNoDate.setText(preferenceManager.getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
        professionalInfoActivityTvBroTitle.setText(preferenceManager.getJSONKeyStringObject("brochure"));
        tvSocial_link.setText(preferenceManager.getJSONKeyStringObject("social_account_link"));

        // The listener calls onSingleClick in place of onClick.
        iv_about_edit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the current description so the dialog starts with the existing text.
                // Making it non-cancelable means taps outside the dialog or the back key do not
                // close it.
                AddAboutFragment addAboutFragment = new AddAboutFragment(professionalInfoActivityTvMoreAboutProfession.getText().toString());
                addAboutFragment.show(getSupportFragmentManager(), "commentDialog");
                addAboutFragment.setCancelable(false);
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    private void setHideVisible(View view) {
        view.setVisibility(View.GONE);
    }

    private void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the profession-info and describe sections, and hides the profession-type, company and
     * keyword sections.
     */
    private void showLess() {
        setVisible(professionalInfoActivityTv_profession_info);
        setVisible(professionalInfoActivityLin_pro_info);
        setHideVisible(professionalInfoActivityLin_profession_type);
        setHideVisible(professionalInfoActivityTv_company_name);
        setHideVisible(professionalInfoActivityLin_company_info);
        setHideVisible(professionalInfoActivityLin_keyword_info);
        setVisible(professionalInfoActivityTv_descibe);
        setVisible(professionalInfoActivityLin_describe_info);
    }

    /**
     * Makes all eight section views visible. It is called on each successful fetch, so any section
     * hidden earlier comes back.
     */
    private void showMore() {
        setVisible(professionalInfoActivityTv_profession_info);
        setVisible(professionalInfoActivityLin_pro_info);
        setVisible(professionalInfoActivityLin_profession_type);
        setVisible(professionalInfoActivityTv_company_name);
        setVisible(professionalInfoActivityLin_company_info);
        setVisible(professionalInfoActivityLin_keyword_info);
        setVisible(professionalInfoActivityTv_descibe);
        setVisible(professionalInfoActivityLin_describe_info);
    }

    @SuppressLint("CheckResult")
    public void initData() {
        tools.showLoading();
        getCallSociety().getAbout("getAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessionalDetailResponse>() {
                    // Has no work to do: every terminal outcome is handled in onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        professionalInfoActivityLlData.setVisibility(View.GONE);
                        professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
                        Tools.toast(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", Toast.LENGTH_LONG);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ProfessionalDetailResponse response) {
                        tools.stopLoading();

                        Gson gson1 = new Gson();
                        String json1 = gson1.toJson(response);
                        // The status is compared with VariableBag.SUCCESS_CODE ignoring case, so
                        // differences in letter case do not matter.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            professionalInfoActivityLlData.setVisibility(View.VISIBLE);
                            professionalInfoActivityTvNoDate.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            // Keeps the serialized response in the field for the share button, and
                            // stores the same JSON under BUSINESS_CARD_DATA. That key is emptied
                            // on a non-success reply, but the field is not.
                            data = gson.toJson(response);
                            preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA,data);

                            preferenceManager.setAboutSelf(response.getEmploymentDescription());

                            // Each value is written under two keys, a plain string key and a
                            // VariableBag constant, so code reading either key sees the same value
                            // after this call.
                            preferenceManager.setKeyValueString("empCname", response.getCompanyName());
                            preferenceManager.setKeyValueString(VariableBag.Company_Name, response.getCompanyName());
                            preferenceManager.setKeyValueString("empDesing", response.getDesignation());
                            preferenceManager.setKeyValueString(VariableBag.Designation, response.getDesignation());
                            preferenceManager.setKeyValueString("empCnumber", response.getCompanyContactNumber());
                            preferenceManager.setKeyValueString(VariableBag.Company_Number, response.getCompanyContactNumber());
                            preferenceManager.setKeyValueString("empAdd", response.getCompanyAddress());
                            preferenceManager.setKeyValueString(VariableBag.Company_Address, response.getCompanyAddress());
                            preferenceManager.setKeyValueString("BuSubCat", response.getBusiness_categories_sub());
                            preferenceManager.setKeyValueString(VariableBag.Business_type, response.getBusiness_categories_sub());
                            preferenceManager.setKeyValueString("profOther", response.getProfessionalOther());
                            preferenceManager.setKeyValueString(VariableBag.Business_type_other, response.getProfessionalOther());
                            preferenceManager.setKeyValueString("userProfEmail", response.getCompanyEmail());
                            preferenceManager.setKeyValueString(VariableBag.Company_Email, response.getCompanyEmail());

                            // Latitude and longitude are written before the map code below reads
                            // them back from preferences. Moving these lines after it would draw
                            // the map from the previous fetch's values.
                            preferenceManager.setKeyValueString(VariableBag.Company_lat, response.getPlotLattitude());
                            preferenceManager.setKeyValueString(VariableBag.Company_lang, response.getPlotLongitude());

                            preferenceManager.setKeyValueString("companyWebsite", response.getCompanyWebsite());
                            preferenceManager.setKeyValueString(VariableBag.Company_Website, response.getCompanyWebsite());
                            preferenceManager.setKeyValueString("searchKeyword", response.getSearchKeyword());
                            preferenceManager.setKeyValueString(VariableBag.KEY_WORDS, response.getSearchKeyword());
                            preferenceManager.setKeyValueString("companyLogo", response.getCompanyLogo());
                            preferenceManager.setKeyValueString(VariableBag.Company_Logo, response.getCompanyLogo());
                            preferenceManager.setKeyValueString("companyLogoOld", response.getCompanyLogoOld());
                            preferenceManager.setKeyValueString(VariableBag.Company_Logo_Old, response.getCompanyLogoOld());

                            preferenceManager.setKeyValueString(VariableBag.Company_brochure, response.getCompanyBrochure());
                            preferenceManager.setKeyValueString(VariableBag.Company_visitCard, response.getVisitingCard());

                            // Hides the logo view when the trimmed old-logo path is empty and
                            // shows it otherwise. The image itself is loaded from getCompanyLogo
                            // at the display call below.
                            if (response.getCompanyLogoOld().trim().isEmpty() && response.getCompanyLogoOld().trim().length() <= 0) {
                                professionalInfoActivityIvCompanyLogo.setVisibility(View.GONE);
                            } else {
                                professionalInfoActivityIvCompanyLogo.setVisibility(View.VISIBLE);
                            }

                            // String concatenation turns a null description into the literal text
                            // "null".
                            professionalInfoActivityTvMoreAboutProfession.setText("" + response.getEmploymentDescription());

                            preferenceManager.setAboutSelf(response.getEmploymentDescription());
                            Tools.displayImageBanner(TeamUserProfessionalInfoActivity.this, professionalInfoActivityIvCompanyLogo, response.getCompanyLogo());

                            // Shows all sections again before they are filled, undoing any earlier
                            // hiding.
                            showMore();
                            professionalInfoActivityTvCompanyName.setText("" + response.getCompanyName());
                            professionalInfoActivityTvDesignation.setText("" + response.getDesignation());
                            professionalInfoActivityTvCompanyAddress.setText("" + response.getCompanyAddress());
                            professionalInfoActivityTvContactNo.setText("" + response.getCompanyContactNumber());
                            professionalInfoActivityTvEmailAddress.setText("" + response.getCompanyEmail());
                            professionalInfoActivityTvWebsite.setText("" + response.getCompanyWebsite());
                            professionalInfoActivityTvSearchKeyword.setText("" + response.getSearchKeyword());

                            // A social link counts as present only when it is non-null and
                            // non-empty. Only then are the enabled icon and a click handler
                            // installed; otherwise the disabled icon is drawn and any earlier
                            // click handler is cleared.
                            if (response.getCompany_facebook_link() != null && !response.getCompany_facebook_link().equalsIgnoreCase("")) {
                                facebook = response.getCompany_facebook_link();
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_facebook, R.drawable.enable_facebook);
                                img_facebook.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The outer catch turns any failure not handled inside
                                        // into a printed stack trace and an "app_not_installed"
                                        // toast.
                                        try {
                                            if (facebook.isEmpty()) {
                                            } else if (facebook.contains("facebook.com")) {
                                                if (Tools.isValidUrl(facebook)) {
                                                    if (facebook.contains("https:")) {
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                                                        startActivity(intent);

                                                    } else {
                                                        // Assigning back to the field makes the prefix
                                                        // permanent for this icon until the next fetch
                                                        // replaces the link.
                                                        facebook = "https://" + facebook;
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                                                        startActivity(intent);
                                                    }
                                                }
                                            } else {
                                                try {
                                                    // getPackageInfo throws NameNotFoundException when
                                                    // the app is absent. The catch below then takes the
                                                    // plain web URL path, which is also taken if the
                                                    // deep link cannot be started.
                                                    getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                                    String facewebUrl = "https://www.facebook.com/" + facebook;
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + facewebUrl));
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    try {
                                                        String url = "https://facebook.com/" + facebook;
                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        intent.setData(Uri.parse(url));
                                                        startActivity(intent);
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                        Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_facebook, R.drawable.disable_facebook);
                                img_facebook.setOnClickListener(null);
                            }

                            if (response.getCompany_instagram_link() != null && !response.getCompany_instagram_link().equalsIgnoreCase("")) {
                                intagram = response.getCompany_instagram_link();
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_insta, R.drawable.enable_instagram);

                                img_insta.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (!(intagram.isEmpty())) {
                                                if (intagram.contains("instagram.com")) {
                                                    if (Tools.isValidUrl(intagram)) {
                                                        if (intagram.contains("https:")) {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intagram));
                                                            startActivity(intent);

                                                        } else {
                                                            intagram = "https://" + intagram;
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intagram));
                                                            startActivity(intent);
                                                        }
                                                    }
                                                } else {
                                                    Uri likeIng = Uri.parse("https://instagram.com/_u/" + intagram);
                                                    Intent insta = new Intent(Intent.ACTION_VIEW, likeIng);
                                                    // setPackage limits resolution to that one app,
                                                    // which is why a missing app shows up as
                                                    // ActivityNotFoundException here rather than a
                                                    // chooser.
                                                    insta.setPackage("com.instagram.android");

                                                    try {
                                                        startActivity(insta);
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("https://instagram.com/" + intagram)));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_insta, R.drawable.disable_instagram);
                                img_insta.setOnClickListener(null);
                            }

                            if (response.getCompany_linked_in_link() != null && !response.getCompany_linked_in_link().equalsIgnoreCase("")) {
                                linkedin = response.getCompany_linked_in_link();
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_linkedIn, R.drawable.enable_linkedin);

                                img_linkedIn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (!(linkedin.isEmpty())) {
                                                if (linkedin.contains("linkedin.com")) {
                                                    if (Tools.isValidUrl(linkedin)) {
                                                        if (linkedin.contains("https:")) {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin));
                                                            startActivity(intent);
                                                        } else {
                                                            linkedin = "https://" + linkedin;
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin));
                                                            startActivity(intent);
                                                        }
                                                    }
                                                } else {
                                                    String url = "https://www.linkedin.com/in/" + linkedin;
                                                    PackageManager packageManager = getPackageManager();
                                                    try {
                                                        if (isPackageInstalled(packageManager)) {
                                                            try {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + linkedin));
                                                                intent.setPackage("com.linkedin.android");
                                                                // FLAG_ACTIVITY_NEW_TASK starts the target in its
                                                                // own task rather than on this activity's back
                                                                // stack.
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            } catch (Exception ex) {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                                startActivity(intent);
                                                            }
                                                        } else {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                            startActivity(intent);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_linkedIn, R.drawable.disable_linkedin);
                                img_linkedIn.setOnClickListener(null);
                            }

                            if (response.getCompany_youtube_link() != null && !response.getCompany_youtube_link().equalsIgnoreCase("")) {
                                youtube = response.getCompany_youtube_link();
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_youtube, R.drawable.youtube);

                                img_youtube.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (!youtube.isEmpty()) {
                                                if (youtube.contains("youtube.com") || youtube.contains("youtu.be")) {
                                                    if (Tools.isValidUrl(youtube)) {
                                                        if (youtube.contains("https:")) {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                                                            startActivity(intent);
                                                        } else {
                                                            youtube = "https://" + youtube;
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                                                            startActivity(intent);
                                                        }
                                                    }
                                                } else {
                                                    String url = "https://youtu.be/" + youtube;
                                                    PackageManager packageManager = getPackageManager();
                                                    try {
                                                        // The app intent is tried only when
                                                        // isPackageInstalled returns true. Otherwise the
                                                        // short URL opens directly, and it is also the
                                                        // fallback if the app intent fails.
                                                        if (isPackageInstalled(packageManager)) {
                                                            try {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("youtube://" + youtube));
                                                                intent.setPackage("com.google.android.youtube");
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            } catch (Exception ex) {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                                startActivity(intent);
                                                            }
                                                        } else {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                            startActivity(intent);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_youtube, R.drawable.disable_youtube);
                                img_youtube.setOnClickListener(null);
                            }

                            if (response.getCompany_twitter_link() != null && !response.getCompany_twitter_link().equalsIgnoreCase("")) {
                                twitter = response.getCompany_twitter_link();
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_twitter, R.drawable.enable_twitter);

                                img_twitter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (!twitter.isEmpty()) {
                                                if (twitter.contains("twitter.com")) {
                                                    if (Tools.isValidUrl(twitter)) {
                                                        if (twitter.contains("https:")) {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                                                            startActivity(intent);
                                                        } else {
                                                            twitter = "https://" + twitter;
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                                                            startActivity(intent);
                                                        }
                                                    }
                                                } else {
                                                    String url = "https://twitter.com/" + twitter;
                                                    PackageManager packageManager = getPackageManager();
                                                    try {
                                                        // When isPackageInstalled returns true, an intent
                                                        // restricted to the com.twitter.android package is
                                                        // tried first. Any exception from it falls back to
                                                        // the web URL.
                                                        if (isPackageInstalled(packageManager)) {
                                                            try {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + twitter));
                                                                intent.setPackage("com.twitter.android");
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            } catch (Exception ex) {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                                startActivity(intent);
                                                            }
                                                        } else {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                            startActivity(intent);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(TeamUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Tools.displayImageOriginal(TeamUserProfessionalInfoActivity.this, img_twitter, R.drawable.disable_twitter);
                                img_twitter.setOnClickListener(null);
                            }

                            // Prefers the free-text profession only when its trimmed length is at
                            // least two. For example, "x" or " " falls back to the business
                            // sub-category, while "Chef" is shown.
                            if (response.getProfessionalOther() != null && response.getProfessionalOther().trim().length() > 1) {
                                professionalInfoActivityTvBusinessTypeValue.setText("" + response.getProfessionalOther());
                            } else {
                                professionalInfoActivityTvBusinessTypeValue.setText("" + response.getBusiness_categories_sub());
                            }

                            // The map string is built from the preference values just written, as
                            // "lat,long"; for example, "23.02,72.57". Only the latitude is tested
                            // here, so an empty longitude still shows the row.
                            if (response.getPlotLattitude() != null && response.getPlotLattitude().length() > 0) {
                                lin_lat_long.setVisibility(View.VISIBLE);
                                tv_lat_long.setVisibility(View.GONE);
                                Tools.viewImageFromLatLong(TeamUserProfessionalInfoActivity.this, iv_map, preferenceManager.getKeyValueString(VariableBag.Company_lat) + "," + preferenceManager.getKeyValueString(VariableBag.Company_lang));
                            } else {
                                lin_lat_long.setVisibility(View.GONE);
                            }

                            if (response.getCompanyBrochure() != null && response.getCompanyBrochure().length() > 0) {
                                try {
                                    // The marquee text is the brochure's file name. A failure is
                                    // only printed, and the click handler below is still
                                    // installed.
                                    professionalInfoActivityTvBro.setTextWithMarquee(getFileNameFromUrl(response.getCompanyBrochure()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                professionalInfoActivityTvBro.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // Uses the response captured when this handler was
                                        // installed. A later successful fetch replaces the handler
                                        // together with its captured response.
                                        intent.setData(Uri.parse(response.getCompanyBrochure()));
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // With no brochure, the localized text is shown and any click
                                // handler from an earlier fetch is removed.
                                professionalInfoActivityTvBro.setText(preferenceManager.getJSONKeyStringObject("no_brochure_available"));
                                professionalInfoActivityTvBro.setOnClickListener(null);
                            }

                            // A non-empty card URL shows the card row and loads the image into it.
                            // A tap opens the same URL in an ImageViewFragment dialog; otherwise
                            // the whole row is hidden.
                            if (response.getVisitingCard() != null && response.getVisitingCard().length() > 0) {
                                lin_visit_card.setVisibility(View.VISIBLE);
                                Tools.displayImageBanner(TeamUserProfessionalInfoActivity.this, iv_visit_card, response.getVisitingCard());
                                iv_visit_card.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        ImageViewFragment imageViewFragment = new ImageViewFragment(response.getVisitingCard(), false);
                                        imageViewFragment.show(getSupportFragmentManager(), "dialogPop");
                                    }
                                });
                            } else
                                lin_visit_card.setVisibility(View.GONE);


                        } else {
                            // For a non-success status, the loading indicator is stopped again and
                            // the empty state is shown. The cached business-card JSON is reset to
                            // "", while the data field keeps its old value.
                            tools.stopLoading();
                            professionalInfoActivityLlData.setVisibility(View.GONE);
                            professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);

                            preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA,"");
                        }

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();
    }

    @Override
    public void onDestroy() {
        if (Delegate.teamUserProfessionalInfoActivity == this) {
            Delegate.teamUserProfessionalInfoActivity = null;
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);
        Delegate.teamUserProfessionalInfoActivity = this;
        setData();
        getSupportActionBar().setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("professional_information")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        professionalInfoActivityTvNoDate.setText(preferenceManager.getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_team_user_professional_info;
    }

    @OnClick(R.id.professionalInfoActivityFabShare)
    public void professionalInfoActivityFabShare() {
        Intent intent = new Intent(this, BusinessCardActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }
}
