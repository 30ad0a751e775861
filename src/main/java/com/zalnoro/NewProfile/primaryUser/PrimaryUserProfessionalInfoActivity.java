/*
 * Shows the signed-in user's professional details, reloading them from the server each time the
 * screen resumes. onResume calls initData, which sends the "getAbout" request with society, user,
 * unit and language ids read from preferenceManager, runs it on the IO scheduler and handles the
 * result on the main thread. On a success status, the response is cached field by field in
 * preferences (mostly under two keys each), serialized into data for the share button, and spread
 * over text views, social icons, a map image, a brochure link and a visiting card. A request error
 * or a non-success status hides the data layout and shows the no-data text instead. onViewReady
 * registers this instance in Delegate and fills the static labels, and onDestroy removes that
 * registration only if it still points here.
 */
package com.zalnoro.NewProfile.primaryUser;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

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

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class PrimaryUserProfessionalInfoActivity extends BaseActivityClass {
    // JSON of the last response whose status matched SUCCESS_CODE, handed to BusinessCardActivity
    // as the "data" extra. It stays null until the first such response. A later non-success
    // response empties the BUSINESS_CARD_DATA preference but does not reassign this field.
    public String data;
    // Receives a map image built by Tools.viewImageFromLatLong from the stored latitude and
    // longitude, and only when the response has a latitude.
    @BindView(R.id.iv_map)
    @SuppressLint({})
    public ImageView iv_map;
    // Shows the visiting card image and opens it full size in ImageViewFragment when tapped.
    @BindView(R.id.iv_visit_card)
    @SuppressLint({})
    public ImageView iv_visit_card;
    // The five social icons are switched between enabled and disabled drawables on every load, and
    // each gets a click listener only when its link is non-null and non-empty.
    @BindView(R.id.img_linkedIn)
    public ImageView img_linkedIn;
    @BindView(R.id.img_facebook)
    public ImageView img_facebook;
    @BindView(R.id.img_youtube)
    public ImageView img_youtube;
    @BindView(R.id.img_twitter)
    public ImageView img_twitter;
    @BindView(R.id.img_insta)
    public ImageView img_insta;
    // Made visible when initData starts. Both onError and onNext hide it again.
    @BindView(R.id.ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.toolBar)
    @SuppressLint({})
    public Toolbar toolBar;
    // Container for all loaded values. It is visible only after a success status and gone on error
    // or failure status, opposite to professionalInfoActivityTvNoDate.
    @BindView(R.id.professionalInfoActivityLlData)
    @SuppressLint({})
    public LinearLayout professionalInfoActivityLlData;
    // Placeholder text shown in place of professionalInfoActivityLlData when nothing could be
    // loaded.
    @BindView(R.id.professionalInfoActivityTvNoDate)
    @SuppressLint({})
    public TextView professionalInfoActivityTvNoDate;
    // Company logo. Its visibility follows the old-logo field, but the image itself is loaded from
    // the current logo URL.
    @BindView(R.id.professionalInfoActivityIvCompanyLogo)
    @SuppressLint({})
    public ImageView professionalInfoActivityIvCompanyLogo;
    // The Title fields and the other label views below are filled once from localized strings in
    // setData. The value views are filled on every successful load in onNext.
    @BindView(R.id.professionalInfoActivityTvComanyWebsite)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvComanyWebsite;
    @BindView(R.id.professionalInfoActivityTvEmailAddressTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvEmailAddressTitle;
    @BindView(R.id.professionalInfoActivityDesignationTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityDesignationTitle;
    @BindView(R.id.professionalInfoActivityTvCompanyNameTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvCompanyNameTitle;
    @BindView(R.id.professionalInfoActivityTvCmpAddressTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvCmpAddressTitle;
    @BindView(R.id.professionalInfoActivityTvContactNumberTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvContactNumberTitle;
    @BindView(R.id.professionalInfoActivityTvKeyWordTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvKeyWordTitle;
    @BindView(R.id.professionalInfoActivityTvMaxFiveKeyword)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvMaxFiveKeyword;
    @BindView(R.id.professionalInfoActivityTvBusinessType)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvBusinessType;
    @BindView(R.id.professionalInfoActivityTv_profession_info)
    @SuppressLint({})
    public TextView professionalInfoActivityTv_profession_info;
    @BindView(R.id.professionalInfoActivityTvBusinessTypeValue)
    public TextView professionalInfoActivityTvBusinessTypeValue;
    @BindView(R.id.professionalInfoActivityTv_company_name)
    @SuppressLint({})
    public TextView professionalInfoActivityTv_company_name;
    // The Lin_ and section-title views below are the groups that showMore and showLess switch on
    // or off.
    @BindView(R.id.professionalInfoActivityLin_pro_info)
    @SuppressLint({})
    public LinearLayout professionalInfoActivityLin_pro_info;
    @BindView(R.id.professionalInfoActivityLin_profession_type)
    @SuppressLint({})
    public LinearLayout professionalInfoActivityLin_profession_type;
    @BindView(R.id.professionalInfoActivityLin_company_info)
    @SuppressLint({})
    public LinearLayout professionalInfoActivityLin_company_info;
    @BindView(R.id.professionalInfoActivityLin_keyword_info)
    @SuppressLint({})
    public LinearLayout professionalInfoActivityLin_keyword_info;
    @BindView(R.id.professionalInfoActivityTv_descibe)
    @SuppressLint({})
    public TextView professionalInfoActivityTv_descibe;
    @BindView(R.id.professionalInfoActivityLin_describe_info)
    @SuppressLint({})
    public LinearLayout professionalInfoActivityLin_describe_info;
    @BindView(R.id.professionalInfoActivityTvBro)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvBro;
    @BindView(R.id.professionalInfoActivityTvMoreAboutProfession)
    @SuppressLint({})
    public TextView professionalInfoActivityTvMoreAboutProfession;
    @BindView(R.id.professionalInfoActivityTvBroTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvBroTitle;
    @BindView(R.id.professionalInfoActivityTvSearchKeyword)
    @SuppressLint({})
    public TextView professionalInfoActivityTvSearchKeyword;
    @BindView(R.id.professionalInfoActivityTvSearchKeywordTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvSearchKeywordTitle;
    @BindView(R.id.professionalInfoActivityTvMoreAboutProfessionTitle)
    @SuppressLint({})
    public FincasysTextView professionalInfoActivityTvMoreAboutProfessionTitle;
    @BindView(R.id.professionalInfoActivityTvWebsite)
    @SuppressLint({})
    public TextView professionalInfoActivityTvWebsite;
    @BindView(R.id.professionalInfoActivityTvEmailAddress)
    @SuppressLint({})
    public TextView professionalInfoActivityTvEmailAddress;
    @BindView(R.id.professionalInfoActivityTvDesignation)
    @SuppressLint({})
    public TextView professionalInfoActivityTvDesignation;
    @BindView(R.id.professionalInfoActivityTvContactNo)
    @SuppressLint({})
    public TextView professionalInfoActivityTvContactNo;
    @BindView(R.id.professionalInfoActivityTvCompanyName)
    @SuppressLint({})
    public TextView professionalInfoActivityTvCompanyName;
    @BindView(R.id.professionalInfoActivityTvCompanyAddress)
    @SuppressLint({})
    public TextView professionalInfoActivityTvCompanyAddress;
    // Opens the edit screen through professionalInfoActivityFabEdit.
    @BindView(R.id.professionalInfoActivityFabEdit)
    @SuppressLint({})
    public FloatingActionButton professionalInfoActivityFabEdit;
    // Opens the business card screen with data through professionalInfoActivityFabShare.
    @BindView(R.id.professionalInfoActivityFabShare)
    @SuppressLint({})
    public FloatingActionButton professionalInfoActivityFabShare;
    @BindView(R.id.tvSocial_link)
    public FincasysTextView tvSocial_link;
    String linkedin;
    String facebook;
    String twitter;
    String youtube;
    String intagram;
    @BindView(R.id.tv_lat_long)
    @SuppressLint({})
    public FincasysTextView tv_lat_long;
    // Wrapper for the map. It is visible only when the response carries a non-empty latitude.
    @BindView(R.id.lin_lat_long)
    @SuppressLint({})
    public LinearLayout lin_lat_long;
    @BindView(R.id.lin_brochure)
    @SuppressLint({})
    public LinearLayout lin_brochure;
    // Wrapper for the visiting card. It is hidden when the response has no card URL.
    @BindView(R.id.lin_visit_card)
    @SuppressLint({})
    public LinearLayout lin_visit_card;

    @BindView(R.id.tv_visit_card)
    @SuppressLint({})
    public FincasysTextView tv_visit_card;

    public static String getFileNameFromUrl(String url) {
        // Find the last occurrence of "/"
        int lastSlashIndex = url.lastIndexOf('/');
        // Extract the substring after the last "/"
        String fileName = url.substring(lastSlashIndex + 1);
        return fileName;
    }

    // Fetches and shows the profile. It is called from onResume, so it runs on first display and
    // again each time the user returns, for example from the edit screen. Listeners and icons are
    // set anew on each run.
    @SuppressLint({})
    private void initData() {
        // Progress stays visible until onError or onNext hides it. onCompleted does nothing.
        ps_bar.setVisibility(View.VISIBLE);
        // The request runs on Schedulers.io() and the callbacks run on the Android main thread,
        // which the view updates in the subscriber need. The raw Subscriber type means onNext
        // receives Object and must cast.
        getCallSociety().getAbout("getAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public final void onError(Throwable error) {
                // On any request error the data layout is hidden and the no-data text is shown.
                // The toast always uses the "no_internet_connection" string, whatever the error
                // was.
                ps_bar.setVisibility(View.GONE);
                professionalInfoActivityLlData.setVisibility(View.GONE);
                professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
                Tools.toast(PrimaryUserProfessionalInfoActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
            }

            @Override
            public final void onNext(Object response) {
                ProfessionalDetailResponse cardStateDetailsResponse;
                // The cast assumes getAbout emits ProfessionalDetailResponse. Any other type would
                // throw ClassCastException inside onNext.
                cardStateDetailsResponse = (ProfessionalDetailResponse) response;
                ps_bar.setVisibility(View.GONE);
                new Gson().toJson(cardStateDetailsResponse);
                // Status is compared to VariableBag.SUCCESS_CODE ignoring case. Everything up to
                // the final else depends on this match.
                if (cardStateDetailsResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    professionalInfoActivityLlData.setVisibility(View.VISIBLE);
                    professionalInfoActivityTvNoDate.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // Kept in the field for the share button and also stored in preferences under
                    // BUSINESS_CARD_DATA.
                    data = gson.toJson(cardStateDetailsResponse);
                    preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, data);
                    // Most fields below are written twice, under a literal key and under a
                    // VariableBag constant, so code reading either key sees the same value. The
                    // company email, latitude, longitude, brochure and visiting card get only the
                    // constant key.
                    preferenceManager.setAboutSelf(cardStateDetailsResponse.getEmploymentDescription());
                    preferenceManager.setKeyValueString("empCname", cardStateDetailsResponse.getCompanyName());
                    preferenceManager.setKeyValueString(VariableBag.Company_Name, cardStateDetailsResponse.getCompanyName());
                    preferenceManager.setKeyValueString("empDesing", cardStateDetailsResponse.getDesignation());
                    preferenceManager.setKeyValueString(VariableBag.Designation, cardStateDetailsResponse.getDesignation());
                    preferenceManager.setKeyValueString("empCnumber", cardStateDetailsResponse.getCompanyContactNumber());
                    preferenceManager.setKeyValueString(VariableBag.Company_Number, cardStateDetailsResponse.getCompanyContactNumber());
                    preferenceManager.setKeyValueString("empAdd", cardStateDetailsResponse.getCompanyAddress());
                    preferenceManager.setKeyValueString(VariableBag.Company_Address, cardStateDetailsResponse.getCompanyAddress());
                    preferenceManager.setKeyValueString("BuSubCat", cardStateDetailsResponse.getBusiness_categories_sub());
                    preferenceManager.setKeyValueString(VariableBag.Business_type, cardStateDetailsResponse.getBusiness_categories_sub());

                    preferenceManager.setKeyValueString("profOther", cardStateDetailsResponse.getProfessionalOther());
                    preferenceManager.setKeyValueString(VariableBag.Business_type_other, cardStateDetailsResponse.getProfessionalOther());
                    preferenceManager.setKeyValueString("userProfEmail", cardStateDetailsResponse.getCompanyEmail());
                    preferenceManager.setKeyValueString(VariableBag.Company_Email, cardStateDetailsResponse.getCompanyEmail());
                    preferenceManager.setKeyValueString(VariableBag.Company_lat, cardStateDetailsResponse.getPlotLattitude());
                    preferenceManager.setKeyValueString(VariableBag.Company_lang, cardStateDetailsResponse.getPlotLongitude());
                    preferenceManager.setKeyValueString("companyWebsite", cardStateDetailsResponse.getCompanyWebsite());
                    preferenceManager.setKeyValueString(VariableBag.Company_Website, cardStateDetailsResponse.getCompanyWebsite());
                    preferenceManager.setKeyValueString("searchKeyword", cardStateDetailsResponse.getSearchKeyword());
                    preferenceManager.setKeyValueString(VariableBag.KEY_WORDS, cardStateDetailsResponse.getSearchKeyword());
                    preferenceManager.setKeyValueString("companyLogo", cardStateDetailsResponse.getCompanyLogo());
                    preferenceManager.setKeyValueString(VariableBag.Company_Logo, cardStateDetailsResponse.getCompanyLogo());
                    preferenceManager.setKeyValueString("companyLogoOld", cardStateDetailsResponse.getCompanyLogoOld());
                    preferenceManager.setKeyValueString(VariableBag.Company_Logo_Old, cardStateDetailsResponse.getCompanyLogoOld());
                    preferenceManager.setKeyValueString(VariableBag.Company_brochure, cardStateDetailsResponse.getCompanyBrochure());
                    preferenceManager.setKeyValueString(VariableBag.Company_visitCard, cardStateDetailsResponse.getVisitingCard());
                    // The logo view is hidden when the old-logo value is empty after trimming, for
                    // example " " trims to "". The second test repeats the first, so the check is
                    // decided by isEmpty alone.
                    if (cardStateDetailsResponse.getCompanyLogoOld().trim().isEmpty() && cardStateDetailsResponse.getCompanyLogoOld().trim().length() <= 0) {
                        professionalInfoActivityIvCompanyLogo.setVisibility(View.GONE);
                    } else {
                        professionalInfoActivityIvCompanyLogo.setVisibility(View.VISIBLE);
                    }
                    // Concatenating with "" turns a null description into the text "null". The
                    // same holds for each setText("" + ...) call below.
                    professionalInfoActivityTvMoreAboutProfession.setText("" + cardStateDetailsResponse.getEmploymentDescription());
                    preferenceManager.setAboutSelf(cardStateDetailsResponse.getEmploymentDescription());
                    Tools.displayImageBanner(PrimaryUserProfessionalInfoActivity.this, professionalInfoActivityIvCompanyLogo, cardStateDetailsResponse.getCompanyLogo());
                    // Makes every section visible. It is done before filling the values so a
                    // section hidden by showLess appears again.
                    showMore();
                    professionalInfoActivityTvCompanyName.setText("" + cardStateDetailsResponse.getCompanyName());
                    professionalInfoActivityTvDesignation.setText("" + cardStateDetailsResponse.getDesignation());
                    professionalInfoActivityTvCompanyAddress.setText("" + cardStateDetailsResponse.getCompanyAddress());
                    professionalInfoActivityTvContactNo.setText("" + cardStateDetailsResponse.getCompanyContactNumber());
                    // The email row shows getUserEmail, while the preferences above store
                    // getCompanyEmail.
                    professionalInfoActivityTvEmailAddress.setText("" + cardStateDetailsResponse.getUserEmail());
                    professionalInfoActivityTvWebsite.setText("" + cardStateDetailsResponse.getCompanyWebsite());
                    professionalInfoActivityTvSearchKeyword.setText("" + cardStateDetailsResponse.getSearchKeyword());

                    // The facebook link is written to preferences only when it is non-null. The
                    // instagram, linkedin, twitter and youtube links are always written.
                    if (cardStateDetailsResponse.getCompany_facebook_link() != null) {
                        preferenceManager.setKeyValueString(VariableBag.COMPANY_FACEBOOK_LINK, cardStateDetailsResponse.getCompany_facebook_link());
                    }
                    preferenceManager.setKeyValueString(VariableBag.COMPANY_INSTA_LINK, cardStateDetailsResponse.getCompany_instagram_link());
                    preferenceManager.setKeyValueString(VariableBag.COMPANY_LINKEDIN_LINK, cardStateDetailsResponse.getCompany_linked_in_link());
                    preferenceManager.setKeyValueString(VariableBag.COMPANY_TWITTER_LINK, cardStateDetailsResponse.getCompany_twitter_link());
                    preferenceManager.setKeyValueString(VariableBag.COMPANY_YOUTUBE_LINK, cardStateDetailsResponse.getCompany_youtube_link());

                    // Enabled state needs a non-null and non-empty link. Both the null case and
                    // the empty case remove any listener left from an earlier load and show the
                    // disabled icon.
                    if (cardStateDetailsResponse.getCompany_facebook_link() != null) {
                        if (!cardStateDetailsResponse.getCompany_facebook_link().equalsIgnoreCase("")) {
                            //facebook
                            facebook = cardStateDetailsResponse.getCompany_facebook_link();
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_facebook, R.drawable.enable_facebook);
                            img_facebook.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Two input forms are handled. A value containing
                                    // "facebook.com" is treated as a full URL, and any other value
                                    // is treated as a page name appended to the facebook.com
                                    // address.
                                    try {
                                        if (facebook.isEmpty()) {
                                            // no link to open
                                        } else {
                                            if (facebook.contains("facebook.com")) {
                                                // When Tools.isValidUrl rejects the value, the tap
                                                // does nothing and no message is shown.
                                                if (Tools.isValidUrl(facebook)) {
                                                    if (facebook.contains("https:")) {
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                                                        startActivity(browserIntent);

                                                    } else {
                                                        facebook = "https://" + facebook;
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                                                        startActivity(browserIntent);
                                                    }


                                                }
                                            } else {
                                                try {
                                                    getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                                    String url = "https://www.facebook.com/" + facebook;
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + url));
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    try {
                                                        String url = "https://facebook.com/" + facebook;
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                                        browserIntent.setData(Uri.parse(url));
                                                        startActivity(browserIntent);
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                        Toast.makeText(PrimaryUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

                                                    }
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(PrimaryUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            img_facebook.setOnClickListener(null);
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_facebook, R.drawable.disable_facebook);
                        }
                    } else {
                        img_facebook.setOnClickListener(null);
                        Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_facebook, R.drawable.disable_facebook);
                    }

                    // The listener is cleared before the checks, so the disabled branches below
                    // only need to change the icon.
                    img_insta.setOnClickListener(null);
                    if (cardStateDetailsResponse.getCompany_instagram_link() != null) {
                        if (!cardStateDetailsResponse.getCompany_instagram_link().equalsIgnoreCase("")) {
                            //instagram
                            intagram = cardStateDetailsResponse.getCompany_instagram_link();
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_insta, R.drawable.enable_instagram);
                            img_insta.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {

                                    try {
                                        if (intagram.isEmpty()) {
                                            // no link to open
                                        } else {
                                            // The same full-URL test and https prefixing as for
                                            // facebook, checked here against "instagram.com".
                                            if (intagram.contains("instagram.com")) {
                                                if (Tools.isValidUrl(intagram)) {
                                                    if (intagram.contains("https:")) {
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intagram));
                                                        startActivity(browserIntent);

                                                    } else {
                                                        intagram = "https://" + intagram;
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intagram));
                                                        startActivity(browserIntent);
                                                    }


                                                }
                                            } else {
                                                Uri uri = Uri.parse("https://instagram.com/_u/" + intagram);
                                                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                                                likeIng.setPackage("com.instagram.android");
                                                try {
                                                    startActivity(likeIng);
                                                } catch (ActivityNotFoundException e) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + intagram)));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(PrimaryUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        } else {
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_insta, R.drawable.disable_instagram);
                        }
                    } else {
                        Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_insta, R.drawable.disable_instagram);
                    }

                    // Cleared first for the same reason as the instagram listener.
                    img_linkedIn.setOnClickListener(null);
                    if (cardStateDetailsResponse.getCompany_linked_in_link() != null) {
                        if (!cardStateDetailsResponse.getCompany_linked_in_link().equalsIgnoreCase("")) {
                            //linkedin
                            linkedin = cardStateDetailsResponse.getCompany_linked_in_link();
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_linkedIn, R.drawable.enable_linkedin);
                            img_linkedIn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    try {
                                        if (linkedin.isEmpty()) {
                                            // no link to open
                                        } else {
                                            if (linkedin.contains("linkedin.com")) {
                                                if (Tools.isValidUrl(linkedin)) {
                                                    if (linkedin.contains("https:")) {
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin));
                                                        startActivity(browserIntent);

                                                    } else {
                                                        linkedin = "https://" + linkedin;
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin));
                                                        startActivity(browserIntent);
                                                    }

                                                }
                                            } else {
                                                String url = "https://www.linkedin.com/in/" + linkedin;
                                                PackageManager packageManager = getPackageManager();

                                                // The app is checked through isPackageInstalled
                                                // before the app intent is tried, so a missing app
                                                // goes straight to the web URL without throwing.
                                                if (isPackageInstalled(packageManager, "com.linkedin.android")) {
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + linkedin));
                                                        intent.setPackage("com.linkedin.android");
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                    } catch (Exception e) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                    }
                                                } else {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(PrimaryUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        } else {
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_linkedIn, R.drawable.disable_linkedin);
                        }
                    } else {
                        Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_linkedIn, R.drawable.disable_linkedin);
                    }


                    // The listener is cleared first, so a link removed since the last load no
                    // longer responds to taps.
                    img_youtube.setOnClickListener(null);
                    if (cardStateDetailsResponse.getCompany_youtube_link() != null) {
                        if (!cardStateDetailsResponse.getCompany_youtube_link().equalsIgnoreCase("")) {
                            //youtube
                            youtube = cardStateDetailsResponse.getCompany_youtube_link();
                            // The enabled icon here is R.drawable.youtube, while the disabled one
                            // is R.drawable.disable_youtube.
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_youtube, R.drawable.youtube);
                            img_youtube.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {

                                    try {
                                        if (youtube.isEmpty()) {
                                            // no link to open
                                        } else {


                                            // Both the long "youtube.com" host and the short
                                            // "youtu.be" host count as full URLs. Any other value
                                            // is treated as a path under youtube.com.
                                            if (youtube.contains("youtube.com") || youtube.contains("youtu.be")) {
                                                if (Tools.isValidUrl(youtube)) {
                                                    if (youtube.contains("https:")) {
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                                                        startActivity(browserIntent);

                                                    } else {
                                                        youtube = "https://" + youtube;
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                                                        startActivity(browserIntent);
                                                    }


                                                }
                                            } else {
                                                String url = "https://youtube.com/" + youtube;
                                                PackageManager packageManager = getPackageManager();

                                                if (isPackageInstalled(packageManager, "com.google.android.youtube")) {
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("youtube://" + youtube));
                                                        intent.setPackage("com.google.android.youtube");
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                    } catch (Exception e) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                    }
                                                } else {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(PrimaryUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });

                        } else {
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_youtube, R.drawable.disable_youtube);
                        }
                    } else {
                        Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_youtube, R.drawable.disable_youtube);
                    }

                    // The listener is cleared first, as for the other icons.
                    img_twitter.setOnClickListener(null);
                    if (cardStateDetailsResponse.getCompany_twitter_link() != null) {
                        if (!cardStateDetailsResponse.getCompany_twitter_link().equalsIgnoreCase("")) {
                            //twitter
                            twitter = cardStateDetailsResponse.getCompany_twitter_link();
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_twitter, R.drawable.enable_twitter);
                            img_twitter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {

                                    try {
                                        if (twitter.isEmpty()) {
                                            // no link to open
                                        } else {
                                            if (twitter.contains("twitter.com")) {
                                                if (Tools.isValidUrl(twitter)) {
                                                    if (twitter.contains("https:")) {
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                                                        startActivity(browserIntent);

                                                    } else {
                                                        twitter = "https://" + twitter;
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                                                        startActivity(browserIntent);
                                                    }

                                                }
                                            } else {
                                                String url = "https://twitter.com/" + twitter;
                                                PackageManager packageManager = getPackageManager();

                                                // When the app package is installed, the intent
                                                // built below is limited to that package. Any
                                                // exception from it falls back to the web URL.
                                                if (isPackageInstalled(packageManager, "com.twitter.android")) {
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + twitter));
                                                        intent.setPackage("com.twitter.android");
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                    } catch (Exception e) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                    }
                                                } else {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(PrimaryUserProfessionalInfoActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_twitter, R.drawable.disable_twitter);
                        }
                    } else {
                        Tools.displayImageOriginal(PrimaryUserProfessionalInfoActivity.this, img_twitter, R.drawable.disable_twitter);
                    }


                    // The other-profession text wins only when it is longer than one character
                    // after trimming. " a " trims to "a", which has length 1, so the sub-category
                    // is shown instead.
                    if (cardStateDetailsResponse.getProfessionalOther() != null && cardStateDetailsResponse.getProfessionalOther().trim().length() > 1) {
                        professionalInfoActivityTvBusinessTypeValue.setText("" + cardStateDetailsResponse.getProfessionalOther());
                    } else {
                        professionalInfoActivityTvBusinessTypeValue.setText("" + cardStateDetailsResponse.getBusiness_categories_sub());
                    }

                    // Only the latitude is checked. The map string comes from the preference
                    // values written above, for example "23.02,72.57".
                    if (cardStateDetailsResponse.getPlotLattitude() != null && cardStateDetailsResponse.getPlotLattitude().length() > 0) {

                        Tools.viewImageFromLatLong(PrimaryUserProfessionalInfoActivity.this, iv_map, preferenceManager.getKeyValueString(VariableBag.Company_lat) + "," + preferenceManager.getKeyValueString(VariableBag.Company_lang));
                        lin_lat_long.setVisibility(View.VISIBLE);
                    } else {
                        lin_lat_long.setVisibility(View.GONE);
                    }

                    // With a brochure URL, the label shows only its file name and a tap opens the
                    // full URL with ACTION_VIEW.
                    if (cardStateDetailsResponse.getCompanyBrochure() != null && cardStateDetailsResponse.getCompanyBrochure().length() > 0) {
                        // Exceptions from deriving or setting the file name are logged and do not
                        // stop the rest of the load.
                        try {
                            professionalInfoActivityTvBro.setTextWithMarquee(getFileNameFromUrl(cardStateDetailsResponse.getCompanyBrochure()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        professionalInfoActivityTvBro.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The brochure URL is read from this response when the tap
                                // happens.
                                intent.setData(Uri.parse(cardStateDetailsResponse.getCompanyBrochure()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        // With no brochure, the text changes and any listener set by an earlier
                        // load is removed.
                        professionalInfoActivityTvBro.setText(preferenceManager.getJSONKeyStringObject("no_brochure_available"));
                        professionalInfoActivityTvBro.setOnClickListener(null);
                    }

                    // A non-empty card URL shows its section, loads the image and makes it open
                    // full size in a dialog fragment tagged "dialogPop".
                    if (cardStateDetailsResponse.getVisitingCard() != null && cardStateDetailsResponse.getVisitingCard().length() > 0) {
                        lin_visit_card.setVisibility(View.VISIBLE);
                        Tools.displayImageBanner(PrimaryUserProfessionalInfoActivity.this, iv_visit_card, cardStateDetailsResponse.getVisitingCard());
                        iv_visit_card.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                new ImageViewFragment(cardStateDetailsResponse.getVisitingCard(), false).show(getSupportFragmentManager(), "dialogPop");

                            }
                        });
                    } else {
                        // Without a card the whole section is hidden. The image's earlier click
                        // listener is left in place but cannot be reached while the section is
                        // hidden.
                        lin_visit_card.setVisibility(View.GONE);
                    }

                } else {
                    // Non-success status: loading is stopped through the inherited tools and the
                    // no-data layout is shown.
                    tools.stopLoading();
                    professionalInfoActivityLlData.setVisibility(View.GONE);
                    professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
                    // The cached business-card JSON is emptied so readers of BUSINESS_CARD_DATA do
                    // not see data from an earlier successful load.
                    preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, "");
                }
            }

            @Override
            public final void onCompleted() {
            }
        });

    }

    // Returns true when getPackageInfo finds the package, and false when it throws
    // NameNotFoundException. For example, a device without "com.linkedin.android" returns false.
    final boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Layout resource id handed to the base class for this screen.
    @Override
    public int getContentView() {
        return R.layout.activity_primary_user_professional_info;
    }

    // Fills the static labels from the localized strings returned by getJSONKeyStringObject. It
    // runs once from onViewReady, not on each reload.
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
        professionalInfoActivityTvMaxFiveKeyword.setText(preferenceManager.getJSONKeyStringObject("keyword"));
        professionalInfoActivityTvSearchKeywordTitle.setText(preferenceManager.getJSONKeyStringObject("search_keyword"));
        professionalInfoActivityTv_descibe.setText(preferenceManager.getJSONKeyStringObject("describe"));
        professionalInfoActivityTvMoreAboutProfessionTitle.setText(preferenceManager.getJSONKeyStringObject("more_about_profession"));
        professionalInfoActivityTvNoDate.setText(preferenceManager.getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
        professionalInfoActivityTvBroTitle.setText(preferenceManager.getJSONKeyStringObject("brochure"));
        tvSocial_link.setText(preferenceManager.getJSONKeyStringObject("social_account_link"));

    }

    // Sets the view to GONE, so it also takes up no layout space.
    private void setHideVisible(View view) {
        view.setVisibility(View.GONE);
    }

    private void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // Collapsed layout: keeps the profession and description sections, and hides the profession
    // type, company and keyword sections.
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

    // Expanded layout with all eight section views visible. onNext calls it on every successful
    // load.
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

    // The toolbar up arrow (android.R.id.home) hides the keyboard and finishes the activity. super
    // is still called for every item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Reloading here, rather than only on creation, refreshes the values after returning from
    // PrimaryUserEditProfessionInfoActivity.
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    // The static reference is cleared only when it still points to this instance, so a newer
    // instance that registered itself keeps its entry.
    @Override
    public void onDestroy() {
        if (Delegate.primaryUserProfessionalInfoActivity == this) {
            Delegate.primaryUserProfessionalInfoActivity = null;
        }
        super.onDestroy();
    }

    // setSupportActionBar has to run before getSupportActionBar, or the action bar would be null.
    // requireNonNull then throws NullPointerException early instead of failing later on setTitle.
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Publishes this instance in a static field of Delegate, which onDestroy clears again.
        Delegate.primaryUserProfessionalInfoActivity = this;
        setSupportActionBar(toolBar);
        setData();
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // The title is the localized "professional_information" string passed through
        // Tools.toCamelCase.
        supportActionBar.setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("professional_information")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        professionalInfoActivityTvNoDate.setText(preferenceManager.getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
    }

    // Opens the edit screen with the "about self" text last stored by a successful load, passed as
    // the "str" extra.
    @OnClick(R.id.professionalInfoActivityFabEdit)
    public void professionalInfoActivityFabEdit() {
        Intent in = new Intent(this, PrimaryUserEditProfessionInfoActivity.class);
        in.putExtra("str", preferenceManager.getAboutSelf());
        startActivity(in);
    }

    // Opens the business card screen with data as the "data" extra. This is null when no load has
    // succeeded yet in this instance.
    @OnClick(R.id.professionalInfoActivityFabShare)
    public void professionalInfoActivityFabShare() {
        Intent in = new Intent(this, BusinessCardActivity.class);
        in.putExtra("data", data);
        startActivity(in);
    }


}
