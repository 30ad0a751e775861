/*
 * Shows a read-only form of the user's professional details beside a business-card template, then
 * captures that card as a JPEG to share it, post it to the timeline or upload it. onCreate fetches
 * the profile through newProfileFragMenuShareCard, and its result feeds initData, which prefills
 * the fields, copies them into the static card views and loads the card templates from cache or
 * the server. The int flag records which action is pending and steers openActivity, saveBitmap and
 * shareIt. saveBitmap writes each capture to imagePath, which every later share or upload reads.
 */
package com.zalnoro.NewProfile.businessCard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.NewProfile.businessCard.util.BusinessCardHelper;
import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ProfessionalDetailResponse;
import com.zalnoro.timeline.NewsFeedActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity behind the business-card screen, and the Saripaar listener for the annotated fields
 * below; validation runs only from the share icon, and success leads to the share dialog.
 */
@SuppressLint({})
public class BusinessCardActivity extends AppCompatActivity implements Validator.ValidationListener {
  // Reset to 0 in each onCreate; this class never reads it.
  public static int currentLayoutType;
  // Static views of the rendered card. This class only writes them, from the text watchers in
  // initData and through setLogo, so they must be set before any of those run.
  public static TextView fullName;
  public static TextView jobTitle;
  public static TextView phone;
  public static TextView company;
  public static TextView email;
  public static TextView website;
  public static TextView address;
  public static ImageView logo;
  // Only iv_website is used here: it is shown or hidden together with the website text as the
  // website field changes.
  public static ImageView iv_email, iv_website;
  @BindView(R.id.activityBusinessCardTvWebsite)
  public TextView activityBusinessCardTvWebsite;
  @BindView(R.id.activityBusinessCardEtCompanyWebsite)
  public EditText activityBusinessCardEtCompanyWebsite;
  @BindView(R.id.txt_title)
  public FincasysTextView txt_title;
  // Gate for every share, save and dialog path. While false each of them shows the
  // choose-your-template toast and does nothing else; nothing in this class sets it.
  public boolean isShareEnable = false;
  public Tools tools;
  public PreferenceManager preferenceManager;
  // Card template list, from the "cardResponse" preference cache or from getCardData; the browse
  // button stays inert while it is null.
  public CardResponse cardResponse;
  // Client built on the fixed master URL and key; used only to fetch card templates.
  private RestCall call;
  // Client built on the per-user base URL, API key and credentials; used to load the profile and
  // to upload the card.
  private RestCall SocietyCall;
  @BindView(R.id.ps_bar)
  public LinearLayout ps_bar;
  @BindView(R.id.activityBusinessCardEtPhone)
  @Length(min = 8,max = 15,message = "Mobile number must have 8-15 digits only")
  @NotEmpty
  public EditText activityBusinessCardEtPhone;
  @BindView(R.id.activityBusinessCardEtFullName)
  @NotEmpty
  public EditText activityBusinessCardEtFullName;
  @BindView(R.id.activityBusinessCardEtCompanyName)
  @NotEmpty
  public EditText activityBusinessCardEtCompanyName;
  @BindView(R.id.activityBusinessCardEtJobTitle)
  @NotEmpty
  public EditText activityBusinessCardEtJobTitle;
  @BindView(R.id.activityBusinessCardEtCompanyAddress)
  @NotEmpty
  public EditText activityBusinessCardEtCompanyAddress;
  @BindView(R.id.activityBusinessCardIvShareCard)
  public ImageView activityBusinessCardIvShareCard;
  @BindView(R.id.activityBusinessCardTvFullName)
  public TextView activityBusinessCardTvFullName;
  @BindView(R.id.activityBusinessCardEtEmail)
  public EditText activityBusinessCardEtEmail;
  @BindView(R.id.activityBusinessCardTvJobTitle)
  public TextView activityBusinessCardTvJobTitle;
  @BindView(R.id.activityBusinessCardTvPhone)
  public TextView activityBusinessCardTvPhone;
  @BindView(R.id.activityBusinessCardTvEmail)
  public TextView activityBusinessCardTvEmail;
  @BindView(R.id.activityBusinessCardTvCompanyName)
  public TextView activityBusinessCardTvCompanyName;
  @BindView(R.id.activityBusinessCardTvAddress)
  public TextView activityBusinessCardTvAddress;
  @BindView(R.id.activityBusinessCardTvChooseYourTemplate)
  public TextView activityBusinessCardTvChooseYourTemplate;
  @BindView(R.id.activityBusinessCardBrowseCard)
  public LinearLayout activityBusinessCardBrowseCard;
  @BindView(R.id.activityBusinessCardLin_b_form)
  public LinearLayout activityBusinessCardLin_b_form;
  @BindView(R.id.linMain)
  public LinearLayout linMain;
  @BindView(R.id.activityBusinessCardBg_card_demo)
  public ImageView activityBusinessCardBg_card_demo;
  @BindView(R.id.activityBusinessCardIvSaveCard)
  public ImageView businessCardIvSaveCard;
  public ProfessionalDetailResponse professionalDetailResponse;
  // Most recent JPEG written by saveBitmap. Uploads and every share send this file, so each
  // capture must be saved before they run.
  public File imagePath;
  // Last bitmap taken from the card view's drawing cache.
  public Bitmap resultBitmap;
  public Validator validator;
  // Pending action: 0 share with a chooser (initial value), 1 post to the timeline, 2 upload to
  // the server, 3 WhatsApp to a typed number, 4 share through another app. openActivity handles 0
  // to 2, saveBitmap reacts to 4, and shareIt picks its path on 3.
  private int flag = 0;

  // Uploads the card image saved at imagePath with the stored professional profile. Every text
  // part comes from preferences, not from the form fields, so the fields only change the picture.
  // The call must follow saveBitmap, and tools.showLoading in the flag 2 branch is what the
  // stopLoading calls below close.
  private void callApiSaveVisitingCard() {
    // The company-logo field is sent from the stored "old logo" value, trimmed.
    RequestBody socName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Logo_Old).trim());
    RequestBody langId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
    MultipartBody.Part multiPartUnitImage = null;
    // With no saved image the file part stays null and the other fields are sent without it.
    if (imagePath != null) {

      RequestBody requestFiles = RequestBody.create(MediaType.parse("multipart/form-data"), imagePath);
      multiPartUnitImage = MultipartBody.Part.createFormData("visiting_card", imagePath.getName(), requestFiles);

    }
    RequestBody imgs = RequestBody.create(MediaType.parse("text/plain"), "addAbout");
    RequestBody id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
    RequestBody unitid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
    RequestBody username = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
    RequestBody socid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
    RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
    RequestBody company_email = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Email));
    RequestBody Company_Name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Name));
    RequestBody Employment = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getAboutSelf());
    RequestBody Designation = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Designation));
    RequestBody Company_Address = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Address));
    RequestBody Company_Number = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Number));
    RequestBody Business_type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Business_type));
    RequestBody Business_type_other = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Business_type_other));
    RequestBody Company_Website = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Website));
    RequestBody KeyWords = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.KEY_WORDS));
    RequestBody Company_lat = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_lat));
    RequestBody Company_lang = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_lang));
    RequestBody facebook = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.COMPANY_FACEBOOK_LINK));
    RequestBody insta = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.COMPANY_INSTA_LINK));
    RequestBody yt = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.COMPANY_YOUTUBE_LINK));
    RequestBody lnd_in = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.COMPANY_LINKEDIN_LINK));

    RequestBody twitter = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.COMPANY_TWITTER_LINK));

    // The two null arguments are sent as absent parts. Work runs on the io scheduler and results
    // arrive on the main thread, so the callbacks may touch views.
    SocietyCall.saveAboutPrimary(imgs, socid, id, unitid,
            username, mobile, company_email, Company_Name, Employment, Designation,
            Company_Address, Company_Number, Business_type, Business_type_other,
            Company_Website, KeyWords, null, null, multiPartUnitImage, socName,
            Company_lat, Company_lang, facebook, insta, lnd_in, yt, twitter, langId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

                // A network failure ends the loader and shows the localized no-internet message.
                tools.stopLoading();
                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
              }

              @Override
              public void onNext(Object o) {

                CommonResponse townshipResponse = (CommonResponse) o;
                tools.stopLoading();
                // On success the template choice held under "positionLogo" becomes the saved
                // CARD_POSITION, so the next visit lays out the same card.
                if (townshipResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                  preferenceManager.setKeyValueInt(VariableBag.CARD_POSITION, preferenceManager.getKeyValueInt("positionLogo"));
                  Tools.toast(BusinessCardActivity.this, townshipResponse.getMessage(), 2);
                } else {
                  Tools.toast(BusinessCardActivity.this, townshipResponse.getMessage(), 1);
                }
              }
            });

  }

  // Fetches the card templates with the progress bar shown in place of the main layout. Every
  // response is cached under "cardResponse" before its status is checked. On success the saved
  // template, if any, is laid out; on failure the activity closes.
  private void getCardData() {
    ps_bar.setVisibility(View.VISIBLE);
    linMain.setVisibility(View.GONE);
    call.getCardsResponse("getCard", preferenceManager.getSocietyId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

                ps_bar.setVisibility(View.GONE);
                linMain.setVisibility(View.VISIBLE);
                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
              }

              @Override
              public void onNext(Object o) {

                CardResponse initiativeResponse = (CardResponse) o;
                ps_bar.setVisibility(View.GONE);
                linMain.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                String object = gson.toJson(initiativeResponse);
                // The cache is written even for a failed status, so initData can read a failure
                // response later; its empty or position checks then send it back here.
                preferenceManager.setObject("cardResponse", initiativeResponse);
                if (initiativeResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                  cardResponse = initiativeResponse;
                  // CARD_POSITION is 1-based, and 0 means no saved template. Saved position 3 lays
                  // out getVisitCard().get(2), and the save icon is shown only once a template is
                  // on screen.
                  if (cardResponse.getVisitCard() != null && cardResponse.getVisitCard().size() > 0 && preferenceManager.getKeyValueInt(VariableBag.CARD_POSITION) != 0) {
                    businessCardIvSaveCard.setVisibility(View.VISIBLE);
                    BusinessCardHelper.initializeCardLayout(BusinessCardActivity.this, preferenceManager.getKeyValueInt(VariableBag.CARD_POSITION), cardResponse.getVisitCard().get(preferenceManager.getKeyValueInt(VariableBag.CARD_POSITION) - 1));
                  }

                } else {
                  Tools.toast(BusinessCardActivity.this, initiativeResponse.getMessage(), VariableBag.ERROR);
                  // A failed status closes the screen, since without templates there is no card to
                  // share.
                  finish();
                }
              }
            });

  }

  // Reports whether a package is installed: getPackageInfo throws NameNotFoundException when it is
  // not, and that is turned into false.
  private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
    try {
      packageManager.getPackageInfo(packagename, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  // Runs after the delay in shareResult and hands the saved image to the timeline or chooser path.
  private void onShareResult(boolean isShareInTimeLine) {
    saveImage(isShareInTimeLine);
  }

  // Opens the template picker once templates are loaded. When the user picks one, the callback
  // reveals the save icon; laying out the chosen card is left to the fragment.
  @OnClick(R.id.activityBusinessCardBrowseCard)
  public void activityBusinessCardBrowseCard() {
    if (cardResponse != null && cardResponse.getVisitCard() != null) {
      ChooseCardFragment chooseCardFragment = new ChooseCardFragment(cardResponse);
      chooseCardFragment.show(getSupportFragmentManager(), "Choose Card");
      // The listener is attached after show() is called; show only queues the fragment
      // transaction, so it is set before the user can pick.
      chooseCardFragment.setUpInterFace(new BusinessCardHelper.ChooseCard() {
        @Override
        public void chooseCard() {
          businessCardIvSaveCard.setVisibility(View.VISIBLE);
        }
      });
    }
  }

  // The back arrow uses the default back behaviour, which closes this activity.
  @OnClick(R.id.activityBusinessCardIvBack)
  public void activityBusinessCardIvBack() {
    super.onBackPressed();
  }

  // Fills the form and wires it to the card preview, then loads templates. It runs after every
  // profile response, successful or not. Without a profile only the full name is prefilled, so the
  // share checks later stop at the company name.
  @SuppressLint({})
  public void initData() {
    activityBusinessCardEtFullName.setText(preferenceManager.getKeyValueString("fullName"));
    if (professionalDetailResponse != null) {

      // Phone is the stored country code followed by the mobile number with no separator, e.g.
      // "91" + "9876543210" gives "919876543210", which the share checks read as a number.
      activityBusinessCardEtPhone.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString(VariableBag.USER_Mobile) + "");
      activityBusinessCardEtCompanyName.setText(professionalDetailResponse.getCompanyName().trim() + "");
      activityBusinessCardEtJobTitle.setText(professionalDetailResponse.getDesignation().trim() + "");

      activityBusinessCardEtCompanyAddress.setText(professionalDetailResponse.getCompanyAddress().trim() + "");
      activityBusinessCardEtEmail.setText(preferenceManager.getKeyValueString(VariableBag.USER_EMAIL) + "");
      if (preferenceManager.getKeyValueString("companyWebsite").trim().toLowerCase().startsWith("https")) {
        activityBusinessCardEtCompanyWebsite.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().replace("https://", ""));
      } else if (preferenceManager.getKeyValueString("companyWebsite").trim().toLowerCase().startsWith("http")) {
        activityBusinessCardEtCompanyWebsite.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().replace("http://", ""));
      } else {
        activityBusinessCardEtCompanyWebsite.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase());
      }
    }

    // Each watcher copies its field, trimmed, into the matching static card view on every change,
    // so the setText calls above have already filled the preview.
    activityBusinessCardEtFullName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fullName.setText(s.toString().trim());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    activityBusinessCardEtJobTitle.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the job-title watcher checks its view for null; the others assume their card view
        // is set.
        if (jobTitle != null) {
          jobTitle.setText(s.toString().trim());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    activityBusinessCardEtPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        phone.setText(s.toString().trim());

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    activityBusinessCardEtEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        email.setText(s.toString().trim());

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    activityBusinessCardEtCompanyAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        address.setText(s.toString().trim());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    activityBusinessCardEtCompanyName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Company name and website are copied untrimmed, unlike the other fields.
        company.setText(s);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    activityBusinessCardEtCompanyWebsite.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        website.setText(s);
        // A blank website hides both the website text and its icon on the card, so an empty line
        // is not drawn.
        if (!activityBusinessCardEtCompanyWebsite.getText().toString().trim().equalsIgnoreCase("")) {
          iv_website.setVisibility(View.VISIBLE);
          website.setVisibility(View.VISIBLE);
        } else {
          iv_website.setVisibility(View.GONE);
          website.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // Asks for storage access up front and does nothing extra on grant; the share path asks again
    // before it writes the image.
    Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            getString(R.string.storege_per)/*rationale*/, null/*options*/, new PermissionHandler() {
              @Override
              public void onGranted() {

              }
            });

    // Uses the cached template list when it holds templates and a saved position, and otherwise
    // fetches it. A failed read or a layout error also falls back to a fetch.
    try {
      cardResponse = preferenceManager.getObject("cardResponse", CardResponse.class);
      // Same 1-based position rule as in getCardData: position n lays out the template at index n
      // - 1.
      if (cardResponse != null && cardResponse.getVisitCard() != null && cardResponse.getVisitCard().size() > 0 && preferenceManager.getKeyValueInt(VariableBag.CARD_POSITION) != 0) {
        businessCardIvSaveCard.setVisibility(View.VISIBLE);
        BusinessCardHelper.initializeCardLayout(BusinessCardActivity.this, preferenceManager.getKeyValueInt(VariableBag.CARD_POSITION), cardResponse.getVisitCard().get(preferenceManager.getKeyValueInt(VariableBag.CARD_POSITION) - 1));
      } else {
        getCardData();
      }
    } catch (Exception e) {
      e.printStackTrace();
      getCardData();
    }

    // All fields are disabled, so the user cannot edit them; the card shows only the prefilled
    // profile values.
    activityBusinessCardEtFullName.setEnabled(false);
    activityBusinessCardEtJobTitle.setEnabled(false);
    activityBusinessCardEtPhone.setEnabled(false);
    activityBusinessCardEtEmail.setEnabled(false);
    activityBusinessCardEtCompanyName.setEnabled(false);
    activityBusinessCardEtCompanyAddress.setEnabled(false);
    activityBusinessCardEtCompanyWebsite.setEnabled(false);
    // Templates are fetched again whatever the cache gave, so a cached layout is refreshed when
    // the response arrives. When the cache was missing, this is a second request.
    getCardData();
  }

  // Loads the user's professional profile with the share icon hidden until a response arrives. On
  // success each field is saved to preferences, where the later upload reads it. Any response then
  // runs initData; an error leaves the icon hidden and initData is not run.
  public void newProfileFragMenuShareCard() {

    ps_bar.setVisibility(View.VISIBLE);
    activityBusinessCardIvShareCard.setVisibility(View.GONE);
    SocietyCall.getAbout("getAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
              @Override
              public void onCompleted() {

              }

              // On failure only the progress state is undone; the form stays empty and its text
              // watchers are never attached.
              @Override
              public void onError(Throwable e) {

                ps_bar.setVisibility(View.GONE);
                linMain.setVisibility(View.VISIBLE);

              }

              @Override
              public void onNext(Object o) {

                ProfessionalDetailResponse response = (ProfessionalDetailResponse) o;
                ps_bar.setVisibility(View.GONE);
                linMain.setVisibility(View.VISIBLE);
                activityBusinessCardIvShareCard.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                gson.toJson(response);
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                  professionalDetailResponse = response;
                  // The whole response is stored as JSON under BUSINESS_CARD_DATA, then each field
                  // is saved under its own key.
                  preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, gson.toJson(response));
                  preferenceManager.setAboutSelf(professionalDetailResponse.getEmploymentDescription());
                  preferenceManager.setKeyValueString(VariableBag.Company_Name, professionalDetailResponse.getCompanyName());
                  preferenceManager.setKeyValueString(VariableBag.Designation, professionalDetailResponse.getDesignation());
                  preferenceManager.setKeyValueString(VariableBag.Company_Number, professionalDetailResponse.getCompanyContactNumber());
                  preferenceManager.setKeyValueString(VariableBag.Company_Address, professionalDetailResponse.getCompanyAddress());
                  preferenceManager.setKeyValueString(VariableBag.Business_cat, professionalDetailResponse.getBusiness_categories());
                  preferenceManager.setKeyValueString(VariableBag.Business_cat_other, professionalDetailResponse.getBusiness_categories_sub());
                  // Business_type is given the same sub-category value as Business_cat_other.
                  preferenceManager.setKeyValueString(VariableBag.Business_type, professionalDetailResponse.getBusiness_categories_sub());
                  preferenceManager.setKeyValueString(VariableBag.Business_type_other, professionalDetailResponse.getBusinessCategoriesOther());
                  preferenceManager.setKeyValueString(VariableBag.Company_Email, professionalDetailResponse.getUserEmail());
                  preferenceManager.setKeyValueString(VariableBag.Company_Website, professionalDetailResponse.getCompanyWebsite());
                  preferenceManager.setKeyValueString(VariableBag.KEY_WORDS, professionalDetailResponse.getSearchKeyword());
                  preferenceManager.setAboutSelf(professionalDetailResponse.getEmploymentDescription());
                  // professionalDetailResponse is set only in this branch, and initData prefills
                  // from it only when it is non-null.
                  initData();
                } else {
                  initData();
                }

              }

            });
  }

  // Sets up the screen in dependency order: views bound, preferences ready, localized labels set,
  // REST clients built, validator wired, and only then the profile load that starts the rest of
  // the flow.
  @SuppressLint({})
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_card);
    // ButterKnife must bind before setData and the listeners below, since they use the bound
    // fields.
    ButterKnife.bind(this);
    // Publishes this instance to Delegate so code outside the activity can reach it.
    Delegate.businessCardActivity = this;
    tools = new Tools(this);
    preferenceManager = new PreferenceManager(this);
    // setData reads labels from preferenceManager, so it must run after the manager is built.
    setData();
    currentLayoutType = 0;
    call = RestClient.createService(RestCall.class, VariableBag.MASTER_URL, VariableBag.MAIN_KEY);
    // The per-user client gets credentials derived from the society id, user id and mobile; both
    // clients must exist before newProfileFragMenuShareCard and getCardData use them.
    SocietyCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    validator = new Validator(this);
    validator.setValidationListener(this);
    txt_title.setText(preferenceManager.getJSONKeyStringObject("share_business_card"));
    // Clears any image URI left in Delegate by an earlier share.
    Delegate.mImageUri = null;
    // Starts the chain: the profile response runs initData, which loads the templates.
    newProfileFragMenuShareCard();

    businessCardIvSaveCard.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // The save icon means "upload": flag 2 sends openActivity down the capture-and-upload
        // branch.
        flag = 2;
        openActivity();
      }
    });
    activityBusinessCardIvShareCard.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // The share icon runs the Saripaar checks first; onValidationSucceeded or
        // onValidationFailed continues the flow.
        validator.validate();
      }
    });
  }

  // Routes the pending flag after running the same checks in each branch: a template must be
  // chosen, name, company and address must be non-blank, and the phone must have more than 5
  // characters and parse to a number above 99. "12345" fails on length; "123456" passes. A failing
  // field gets focus and a toast.
  private void openActivity() {
    // Flag 1 is set by the dialog's timeline option: capture, then post to the timeline after the
    // delay.
    if (flag == 1) {

      if (isShareEnable) {
        if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
          if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {
            if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
              // The length test runs before parseFloat, so short input never reaches the parse.
              if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5 && Float.parseFloat(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                // invalidate asks for a redraw of the card view before its drawing cache is
                // captured in shareResult.
                activityBusinessCardBrowseCard.invalidate();
                shareResult(activityBusinessCardBrowseCard, true, false);
              } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
              }

            } else {
              activityBusinessCardEtCompanyAddress.requestFocus();
              Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
            }
          } else {
            activityBusinessCardEtCompanyName.requestFocus();
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
          }
        } else {
          activityBusinessCardEtFullName.requestFocus();
          Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
        }
      } else {
        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
      }
    } else if (flag == 0) {
      ///share with
      if (isShareEnable) {
        // Flag 0, the initial value: capture, then share through the system chooser after the
        // delay.
        if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
          if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {
            if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
              if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5 && Float.parseFloat(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                activityBusinessCardBrowseCard.invalidate();
                shareResult(activityBusinessCardBrowseCard, false, false);
              } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
              }

            } else {
              activityBusinessCardEtCompanyAddress.requestFocus();
              Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
            }
          } else {
            activityBusinessCardEtCompanyName.requestFocus();
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
          }
        } else {
          activityBusinessCardEtFullName.requestFocus();
          Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
        }
      } else {
        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
      }
    } else if (flag == 2) {
      if (isShareEnable) {
        if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
          if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {

            if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
              if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5 && Float.parseFloat(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                tools.showLoading();
                activityBusinessCardBrowseCard.invalidate();
                shareResult(activityBusinessCardBrowseCard, false, true);

              } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
              }

            } else {
              activityBusinessCardEtCompanyAddress.requestFocus();
              Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
            }
          } else {
            activityBusinessCardEtCompanyName.requestFocus();
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
          }
        } else {
          activityBusinessCardEtFullName.requestFocus();
          Tools.toast(this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
        }
      } else {
        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
      }
    }
  }

  // Reports each failed Saripaar rule: AppCompat edit texts get an inline error, and any other
  // view falls back to a toast.
  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(this);

      // Display error messages ;)
      if (view instanceof AppCompatEditText) {
        ((AppCompatEditText) view).setError(message);
      } else {
        // Failing rules include the 8 to 15 character length on the phone field and @NotEmpty on
        // the other annotated fields.
        Tools.toast(this, message, VariableBag.ERROR);
      }
    }
  }

  // Runs after the Saripaar rules pass and the storage permission is granted, and repeats the
  // template and content checks from openActivity before offering the share dialog.
  @Override
  public void onValidationSucceeded() {

    Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            getString(R.string.storege_per)/*rationale*/, null/*options*/, new PermissionHandler() {
              @Override
              public void onGranted() {

                if (isShareEnable) {
                  if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
                    if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {
                      if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
                        if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5 && Float.parseFloat(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                          activityBusinessCardBrowseCard.invalidate();
                          // Only here, after every check passes, is the share dialog opened; its
                          // options set flag and pick the route.
                          openDialog();
                        } else {
                          Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
                        }

                      } else {
                        activityBusinessCardEtCompanyAddress.requestFocus();
                        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
                      }
                    } else {
                      activityBusinessCardEtCompanyName.requestFocus();
                      Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
                    }
                  } else {
                    activityBusinessCardEtFullName.requestFocus();
                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("fill_out_professional_details"), 1);
                  }
                } else {
                  Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
                }
              }
            });

  }

  // Builds the share dialog with timeline, WhatsApp and other-app options. Each option captures
  // the card or sets flag before the save and send steps run. The dialog stays open after an
  // option is picked, and only the close icon or a back press (it is cancelable) dismisses it.
  private void openDialog() {
    final Dialog dialog = new Dialog(BusinessCardActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Objects.requireNonNull(dialog.getWindow())
            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.share_visiting_card_dailog);
    FincasysTextView tv_filter = (FincasysTextView) dialog.findViewById(R.id.tv_filter);
    FincasysTextView txt_Share_on_timeline = (FincasysTextView) dialog.findViewById(R.id.txt_Share_on_timeline);
    FincasysTextView txt_Share_on_whatsup = (FincasysTextView) dialog.findViewById(R.id.txt_Share_on_whatsup);
    FincasysTextView txt_Share_on_other_app = (FincasysTextView) dialog.findViewById(R.id.txt_Share_on_other_app);
    LinearLayout lyt_button = dialog.findViewById(R.id.lyt_button);
    LinearLayout lyt_whatsapp_number = dialog.findViewById(R.id.lyt_whatsapp_number);
    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
    FincasysTextView txt_send = (FincasysTextView) dialog.findViewById(R.id.txt_send);
    CountryCodePicker EditActivityCcp = (CountryCodePicker) dialog.findViewById(R.id.EditActivityCcp);
    FincasysEditText mobileEditText = (FincasysEditText) dialog.findViewById(R.id.contactInfoFragmentEtMobileNo);
    tv_filter.setText(preferenceManager.getJSONKeyStringObject("share_business_card") + "");
    txt_Share_on_timeline.setText(preferenceManager.getJSONKeyStringObject("share_in_timeline") + "");
    txt_Share_on_whatsup.setText(preferenceManager.getJSONKeyStringObject("share_on_whatsapp") + "");
    txt_Share_on_other_app.setText(preferenceManager.getJSONKeyStringObject("share") + "");
    // The timeline option is hidden when the timeline menu preference is true.
    if (preferenceManager.getMenuTimeline()){
      txt_Share_on_timeline.setVisibility(View.GONE);
    }else {
      txt_Share_on_timeline.setVisibility(View.VISIBLE);
    }
    iv_close.setOnClickListener(new DismissClickListener(dialog));
    txt_Share_on_timeline.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        flag = 1;
        openActivity();
      }
    });
    // WhatsApp needs a target number, so the option buttons give way to a number entry, and the
    // card is captured and saved at once; txt_send then sends it.
    txt_Share_on_whatsup.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {

        lyt_button.setVisibility(View.GONE);
        lyt_whatsapp_number.setVisibility(View.VISIBLE);
        resultBitmap = null;
        // Drawing-cache capture: enable, build, then read the cached bitmap of the card view.
        activityBusinessCardBrowseCard.setDrawingCacheEnabled(true);
        activityBusinessCardBrowseCard.buildDrawingCache();
        Bitmap bitmap = activityBusinessCardBrowseCard.getDrawingCache();
        resultBitmap = bitmap;
        Delegate.mImageUri = null;
        saveBitmap(resultBitmap);
        // flag is set to 3 after saving, which is fine here because saveBitmap only reacts to 4;
        // shareIt then takes its WhatsApp branch.
        flag = 3;
      }
    });
    // Other app: flag 4 must be set before saveBitmap, because saveBitmap starts shareIt itself
    // only when it sees 4.
    txt_Share_on_other_app.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {

        resultBitmap = null;
        activityBusinessCardBrowseCard.setDrawingCacheEnabled(true);
        activityBusinessCardBrowseCard.buildDrawingCache();
        Bitmap bitmap = activityBusinessCardBrowseCard.getDrawingCache();
        resultBitmap = bitmap;
        Delegate.mImageUri = null;
        flag = 4;
        saveBitmap(resultBitmap);
      }
    });
    // Sends only when Tools.checkMobileNumber accepts the trimmed number; otherwise it shows a
    // short toast and the dialog stays open.
    txt_send.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {

        if (Tools.checkMobileNumber(mobileEditText.getText().toString().trim())) {
          // The country code comes from the picker and the number from the field; shareIt joins
          // them with no separator.
          shareIt(EditActivityCcp.getSelectedCountryCode(), mobileEditText.getText().toString().trim());
        } else {
          Toast.makeText(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number") + "", Toast.LENGTH_SHORT).show();

        }
      }
    });
    // All listeners are attached before the dialog is shown.
    dialog.show();
  }

  // Fills every label and hint from the localized strings held by preferenceManager; the bound
  // views must exist first.
  private void setData() {
    activityBusinessCardTvChooseYourTemplate.setText(preferenceManager.getJSONKeyStringObject("click_here_to_choose_your_template"));
    activityBusinessCardTvFullName.setText(preferenceManager.getJSONKeyStringObject("full_name"));
    activityBusinessCardEtFullName.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    activityBusinessCardTvJobTitle.setText(preferenceManager.getJSONKeyStringObject("job_title"));
    activityBusinessCardEtJobTitle.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    activityBusinessCardTvPhone.setText(preferenceManager.getJSONKeyStringObject("phone"));
    activityBusinessCardEtPhone.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    activityBusinessCardTvEmail.setText(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
    activityBusinessCardEtEmail.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    activityBusinessCardTvCompanyName.setText(preferenceManager.getJSONKeyStringObject("company_name"));
    activityBusinessCardEtCompanyName.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    activityBusinessCardTvAddress.setText(preferenceManager.getJSONKeyStringObject("address"));
    activityBusinessCardEtCompanyAddress.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    activityBusinessCardTvWebsite.setText(preferenceManager.getJSONKeyStringObject("website_contact_finca"));
    activityBusinessCardEtCompanyWebsite.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
  }

  // Sends the saved card image with a text summary. With flag 3 it targets a WhatsApp chat by
  // number, trying the standard app and then the business app; any other flag opens the system
  // chooser and closes the activity.
  private void shareIt(String countryCode, String number) {
    // An empty VmPolicy replaces the current one, clearing any VM checks set earlier, such as
    // detection of exposed file URIs.
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    // The summary takes the name from preferences and the mobile from the form. The email line is
    // added only when the card's email view has text. For a blank email: "Name : A\nMobile No. :
    // 91987\nCompany Name : X".
    String msg = "Name : " + preferenceManager.getUserName() + "\nMobile No. : " + activityBusinessCardEtPhone.getText().toString();

    if (email.getText().toString().equalsIgnoreCase("")) {
      msg = msg + "\nCompany Name : " + company.getText() + "";
    } else {
      msg = msg + "\nEmail : " + email.getText() + "\nCompany Name : " + company.getText() + "";
    }


    if (flag == 3) {
      // Example: code "91" and number "9876543210" give "919876543210", sent as the jid extra with
      // the WhatsApp address suffix.
      String toNumber = countryCode + number;
      Intent sendIntent = new Intent("android.intent.action.SEND");
      sendIntent.putExtra("jid", toNumber + "@s.whatsapp.net");
      // The standard WhatsApp package is tried first; the business package is checked only when it
      // is missing.
      boolean isWhatsApp2 = isPackageInstalled("com.whatsapp", BusinessCardActivity.this.getPackageManager());

      if (isWhatsApp2) {
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        Uri uri = null;
        // From Android N the file goes out as a FileProvider content URI with read permission
        // granted; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          uri = FileProvider.getUriForFile(BusinessCardActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);

        } else {
          uri = Uri.fromFile(imagePath);
        }
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.setType("image/jpeg");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
          startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
          Tools.toast(BusinessCardActivity.this, "What's App is not currently installed on your phone", 1);
        }
      } else {
        boolean isWhatsAppBusiness = isPackageInstalled("com.whatsapp.w4b", BusinessCardActivity.this.getPackageManager());

        if (isWhatsAppBusiness) {
          sendIntent.setPackage("com.whatsapp.w4b");
          sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
          Uri uri = null;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BusinessCardActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);

          } else {
            uri = Uri.fromFile(imagePath);
          }
          sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
          sendIntent.setType("image/jpeg");
          sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          try {
            startActivity(sendIntent);
          } catch (ActivityNotFoundException ex) {
            Tools.toast(BusinessCardActivity.this, "What's App is not currently installed on your phone", 1);
          }
        } else {
          // Neither package is installed: a toast, and nothing is sent.
          Tools.toast(BusinessCardActivity.this, "What's App is not currently installed on your phone", 1);
        }
      }
    } else {
      // Any flag but 3, in practice 4 from the other-app option, shares the image and text through
      // the system chooser.
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("image/*");
      Uri uri = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(BusinessCardActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);

      } else {
        uri = Uri.fromFile(imagePath);
      }
      share.putExtra(Intent.EXTRA_STREAM, uri);
      share.putExtra(Intent.EXTRA_TEXT, msg);
      startActivity(Intent.createChooser(share, "Share with"));
      // The activity closes once the chooser starts, so no result comes back here.
      finish();
    }
  }

  // Captures the given layout as the card image and saves it, then either uploads it at once or,
  // after 500 ms, shares it through the timeline or chooser route. isTimeLine picks the route and
  // matters only when isShareInServer is false.
  private void shareResult(LinearLayout linFinalResult, boolean isTimeLine, boolean isShareInServer) {

    resultBitmap = null;
    linFinalResult.setDrawingCacheEnabled(true);
    linFinalResult.buildDrawingCache();
    // getDrawingCache returns the view's cached bitmap, built by the call above.
    Bitmap bitmap = linFinalResult.getDrawingCache();
    resultBitmap = bitmap;

    Delegate.mImageUri = null;
    saveBitmap(resultBitmap);
    if (!isShareInServer) {
      Handler handler = new Handler();
      // Handler() binds to the calling thread's looper, here the main thread, so onShareResult
      // runs on it 500 ms after capture.
      handler.postDelayed(() -> onShareResult(isTimeLine), 500);
    } else {
      // The upload reads imagePath, which saveBitmap has just set.
      callApiSaveVisitingCard();
    }

  }

  // Writes the bitmap to a new media file and points imagePath at it, so each capture replaces the
  // file later steps send. With flag 4 it goes straight on to shareIt. Any write failure is only
  // logged and nothing is shared.
  public void saveBitmap(Bitmap bitmap) {
    imagePath = Tools.getOutputMediaFile(BusinessCardActivity.this);
    try (FileOutputStream fileOutputStream = new FileOutputStream(imagePath)) {
      // JPEG at quality 90; the share intents declare it as an image.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();
      // Only the other-app option sets 4, so only that path shares directly from here; the other
      // routes share later.
      if (flag == 4) {
        shareIt("", "");
      }
    } catch (Exception e) {
      Tools.log("GREC", e.getMessage());
    }
  }

  // Shares the saved card. The timeline route opens the news feed with the image and summary; any
  // other route sends them through the system chooser.
  public void saveImage(boolean isShareInTimeLine) {

    if (isShareInTimeLine) {
      String msg = "Name : " + preferenceManager.getUserName() + "\nMobile No. : " + activityBusinessCardEtPhone.getText().toString();
      if (email.getText().toString().equalsIgnoreCase("")) {
        msg = msg + "\nCompany Name : " + company.getText() + "";
      } else {
        msg = msg + "\nEmail : " + email.getText() + "\nCompany Name : " + company.getText() + "";
      }
      Intent intent = new Intent(BusinessCardActivity.this, NewsFeedActivity.class);
      intent.putExtra("is_share_timeline", true);
      // The news feed gets a plain file URI on every Android version, along with the
      // is_share_timeline marker and the summary text.
      intent.putExtra("uri", Uri.fromFile(imagePath));
      intent.putExtra("text", msg);
      startActivity(intent);
    } else {
      String msg = "Name : " + preferenceManager.getUserName() + "\nMobile No. : " + activityBusinessCardEtPhone.getText().toString();
      if (email.getText().toString().equalsIgnoreCase("")) {
        msg = msg + "\nCompany Name : " + company.getText() + "";
      } else {
        // The app's "share from" line is appended only when an email is present; the no-email text
        // ends at the company name.
        msg = msg + "\nEmail : " + email.getText() + "\nCompany Name : " + company.getText() + "\n" + preferenceManager.getJSONKeyStringObject("share_from_app");
      }
      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());
      Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("image/*");
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
      sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
      // From Android M the summary is also put under the process-text keys, beside EXTRA_TEXT.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        sendIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, msg);
        sendIntent.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, msg);
        sendIntent.putExtra(Intent.ACTION_PROCESS_TEXT, msg);

      }
      sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
      Uri uri = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(BusinessCardActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);

      } else {
        uri = Uri.fromFile(imagePath);
      }
      sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
      // The read grant lets the receiving app open the FileProvider URI.
      sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//Allow other apps to access your file.
      startActivity(Intent.createChooser(sendIntent, "Share with"));
    }
  }

  // Shows the given logo value in the static card logo view through the Tools helper; logo must
  // already be set.
  public void setLogo(String logos) {
    Tools.displayBusinessCardLogo(this, logo, logos);
  }
}
