/*
 * Collects a new tenant's details, profile photo, rent agreement and police verification documents
 * on one form, and uploads them as a multipart request while a progress notification is shown.
 * Attachment choices go through callForDialog, which records in docFlg which section is being
 * filled. Results then land in onDocumentsPicked or onFilePicked, where filterOnlyImgAndPdf keeps
 * only allowed extensions and rebinds the matching list. Saving runs the field checks, then
 * createPdf merges several agreement images into one PDF before callAddTenant checks the mandatory
 * attachments and starts UploadTenantAccount. The upload result comes back through
 * postTenantUploadResult on the UI thread, which restores the saved image list and either finishes
 * with RESULT_OK or shows the form again.
 */
package com.zalnoro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.adapter.AgreementAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.pdfConvert.ImageToPDFOptions;
import com.zalnoro.pdfConvert.OnPDFCreatedInterface;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadTenantAccount;
import com.zalnoro.utils.VariableBag;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("deprecation")
public class AddTenantActivity extends BaseActivityClass implements OnPDFCreatedInterface {
    /**
     * Channel id shared by the notification builder and, on Android 8 and later, by the channel
     * created in onViewReady; both must use the same value for the upload notification to be
     * posted on that channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    @BindView(R.id.tvReferAssociationTitle)
    public FincasysTextView tvTitle;
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.registrationActivityTv_user_type)
    public TextView registrationActivityTv_user_type;
    @BindView(R.id.addTenantActivityTvTitleOT)
    public TextView addTenantActivityTvTitleOT;
    @BindView(R.id.addTenantActivityIv_profile)
    public CircularImageView addTenantActivityIv_profile;
    @BindView(R.id.addTenantActivityImgChangeProfile)
    public ImageView addTenantActivityImgChangeProfile;
    @BindView(R.id.addTenantActivityEtFristname)
    public EditText addTenantActivityEtFristname;
    @BindView(R.id.addTenantActivityEtlastname)
    public EditText addTenantActivityEtlastname;
    @BindView(R.id.addTenantActivityEt_email)
    public EditText addTenantActivityEt_email;
    @BindView(R.id.addTenantActivityCcp)
    public CountryCodePicker addTenantActivityCcp;
    @BindView(R.id.addTenantActivityEtMobile)
    public EditText addTenantActivityEtMobile;
    @BindView(R.id.addTenantActivityImg_tp_v)
    public ImageView addTenantActivityImg_tp_v;
    @BindView(R.id.addTenantActivityImgSelectPoliceVar)
    public ImageView addTenantActivityImgSelectPoliceVar;
    @BindView(R.id.addTenantActivityImg_ta_v)
    public ImageView addTenantActivityImg_ta_v;
    @BindView(R.id.addTenantActivityImgSelectRentAgreement)
    public ImageView addTenantActivityImgSelectRentAgreement;
    @BindView(R.id.addTenantActivityEtlastAddress)
    public EditText addTenantActivityEtlastAddress;
    @BindView(R.id.addTenantActivityImgTMale)
    public ImageView addTenantActivityImgTMale;
    @BindView(R.id.addTenantActivityImgTFemale)
    public ImageView addTenantActivityImgTFemale;
    @BindView(R.id.addTenantActivityTvMale)
    public TextView addTenantActivityTvMale;
    @BindView(R.id.addTenantActivityTvFemale)
    public TextView addTenantActivityTvFemale;
    @BindView(R.id.addTenantActivityTvAttachRentAgreement)
    public TextView addTenantActivityTvAttachRentAgreement;
    @BindView(R.id.addTenantActivityImgRentAgr)
    public ImageView addTenantActivityImgRentAgr;
    @BindView(R.id.addTenantActivityEt_agree_start_date)
    public EditText addTenantActivityEt_agree_start_date;
    @BindView(R.id.addTenantActivityEt_agree_end_date)
    public EditText addTenantActivityEt_agree_end_date;
    @BindView(R.id.addTenantActivityTvAttachPoliVeriDoc)
    public TextView addTenantActivityTvAttachPoliVeriDoc;
    @BindView(R.id.addTenantActivityImgPoliceVar)
    public ImageView addTenantActivityImgPoliceVar;
    @BindView(R.id.addTenantActivityBtnAddSave)
    public TextView addTenantActivityBtnAddSave;
    @BindView(R.id.addTenantActivityNest)
    public NestedScrollView addTenantActivityNest;
    @BindView(R.id.addTenantActivityRel_btn)
    public RelativeLayout addTenantActivityRel_btn;
    @BindView(R.id.addTenantActivityRel_create)
    public RelativeLayout addTenantActivityRel_create;
    @BindView(R.id.addTenantActivityTvCreateTenantAcc)
    public FincasysTextView addTenantActivityTvCreateTenantAcc;
    @BindView(R.id.addTenantActivityLlone)
    public LinearLayout addTenantActivityLlone;
    @BindView(R.id.addTenantActivityLltwo)
    public LinearLayout addTenantActivityLltwo;
    @BindView(R.id.addTenantActivityRecy_agreement_doc)
    public RecyclerView addTenantActivityRecy_agreement_doc;
    @BindView(R.id.addTenantActivityRecy_police_verf_doc)
    public RecyclerView addTenantActivityRecy_police_verf_doc;
    @BindView(R.id.addTenantActivityLin_tenant)
    public LinearLayout addTenantActivityLin_tenant;
    @BindView(R.id.addTenantActivityLin_text_agree)
    public RelativeLayout addTenantActivityLin_text_agree;
    @BindView(R.id.addTenantActivityLin_police_verification)
    public RelativeLayout addTenantActivityLin_police_verification;
    @BindView(R.id.addTenantActivityLlMale)
    public LinearLayout addTenantActivityLlMale;
    @BindView(R.id.addTenantActivityLlFemale)
    public LinearLayout addTenantActivityLlFemale;
    /**
     * Builder and manager for the upload progress notification; created in onViewReady, used by
     * callAddTenant and handed to UploadTenantAccount.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    /**
     * Paths of rent agreement attachments. The gallery picker caps the total at ten, and just
     * before upload several images are swapped for the single path of a merged PDF.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    /**
     * Copy of the agreement image paths taken before they are swapped for the merged PDF;
     * onTenantUploadResult copies them back into fileDocAgreePath on both outcomes.
     */
    public ArrayList<String> fileDocAgreePathTemp = new ArrayList<>();
    /**
     * Paths of police verification attachments; onDocumentsPicked accepts new images only while
     * this list is empty.
     */
    public ArrayList<String> fileDocPolicePath = new ArrayList<>();

    /**
     * Ready-made multipart part for an agreement file chosen through PickFileActivity. When set,
     * callAddTenant sends it instead of building parts from fileDocAgreePath. It is cleared when
     * agreement images come from the camera or gallery.
     */
    public MultipartBody.Part tenantDocPart;
    /**
     * Ready-made part for the police verification file chosen through PickFileActivity; set in the
     * police branch of onFilePicked and cleared when police images come from the camera or
     * gallery.
     */
    public MultipartBody.Part agreementDocPart;
    public FincasysDialog fincasysDialog;
    /**
     * Sent as-is in the upload. The two gender click handlers switch it between "Male" and
     * "Female" and swap the icons to match.
     */
    public String gender = "Male";
    /**
     * Raw values returned by the date pickers: filterDate is the start and filterDateTo the end.
     * Empty means not chosen, and the save check requires both or neither. The upload itself sends
     * the formatted text shown in the date fields.
     */
    public String filterDateTo = "";
    public String filterDate = "";
    /**
     * Launchers registered in onViewReady; each routes its result to its own handler method
     * further down.
     */
    public ActivityResultLauncher<Intent> waitResultForProfilePhoto;
    public ActivityResultLauncher<Intent> waitResultForProfilePhotoCrop;
    public ActivityResultLauncher<Intent> waitResultContact;
    public ActivityResultLauncher<Intent> waitResultPhoto;
    public ActivityResultLauncher<Intent> waitResultFile;

    /**
     * Last number read from a picked contact. It is kept across picks, so a contact without a
     * phone number leaves the previous value in place.
     */
    private String ContactNumber;
    /**
     * True once a cropped profile photo is shown; only then is the photo encoded and sent.
     */
    private boolean iv_profileFlg = false;
    /**
     * Which section the current attachment pick is for: true for the rent agreement, false for
     * police verification. Set by callForDialog and read by both attachment result handlers.
     */
    private boolean docFlg = true;
    /**
     * True when the last attachment came from the file picker. A following camera or gallery pick
     * first clears that section's list, so a picked file and images are not mixed in one section.
     */
    private boolean isDocForPDF = false;
    public ImageToPDFOptions mPdfOptions;
    public String mHomePath;
    /**
     * Read from the launching intent's extras. The false defaults make both attachments and the
     * agreement dates optional.
     */
    private boolean isAgreementMandatory = false;
    private boolean isPoliceMandatory = false;
    /**
     * Adapters for the two attachment lists; rebuilt whenever filterOnlyImgAndPdf produces a
     * non-empty list, and null until then.
     */
    private AgreementAdapter agreementAdapter;
    private AgreementAdapter agreementAdapter2;

    /**
     * Shows the attachment source menu for one section. Choices are matched by comparing the
     * localized label text, so each branch depends on preferenceManager returning the same string
     * when the menu is built and when an item is clicked.
     */
    private void callForDialog(boolean isDocument) {
        docFlg = isDocument;
        // reset the VM policy so picked file URIs can be handed to other screens
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] items = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("choose_from_file"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddTenantActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The shared file-picker part is cleared on every choice, so a part left from an earlier
        // pick cannot be taken up by onFilePicked.
        builder.setItems(items, (dialog, item) -> {
            VariableBag.partsFilePick = null;
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // The camera path needs camera permission first and then storage permission; only
                // after both are granted does the capture screen open.
                Permissions.check(AddTenantActivity.this,
                        Manifest.permission.CAMERA,
                        getString(R.string.camera_per),
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                Permissions.check(AddTenantActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        getString(R.string.storege_per),
                                        null,
                                        new PermissionHandler() {
                                            @Override
                                            public void onGranted() {
                                                dialog.dismiss();
                                                // A file picked earlier for this section is dropped
                                                // before images are added; the flag is then cleared
                                                // so later image picks append instead.
                                                if (isDocForPDF) {
                                                    if (isDocument) {
                                                        fileDocAgreePath.clear();
                                                    } else {
                                                        fileDocPolicePath.clear();
                                                    }
                                                }
                                                isDocForPDF = false;
                                                // The capture screen is limited to one photo per
                                                // launch.
                                                Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                                intent.putExtra("picCount", 1);
                                                intent.putExtra("isGallery", false);
                                                waitResultPhoto.launch(intent);
                                            }
                                        });
                            }
                        });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(AddTenantActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.storege_per),
                        null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                if (isDocForPDF) {
                                    if (isDocument) {
                                        fileDocAgreePath.clear();
                                    } else {
                                        fileDocPolicePath.clear();
                                    }
                                }
                                isDocForPDF = false;
                                Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                if (isDocument) {
                                    // Agreement picks may reach ten images in total: with 3
                                    // already attached the gallery is asked for 10 - 3 = 7. Police
                                    // verification takes one.
                                    intent.putExtra("picCount", 10 - fileDocAgreePath.size());
                                } else {
                                    intent.putExtra("picCount", 1);
                                }
                                intent.putExtra("isGallery", true);
                                waitResultPhoto.launch(intent);
                            }
                        });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_file"))) {
                Permissions.check(AddTenantActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.storege_per),
                        null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // Marks the section as file-based so a later camera or gallery
                                // pick clears it.
                                isDocForPDF = true;
                                VariableBag.partsFilePick = null;
                                Intent intent = new Intent(AddTenantActivity.this, PickFileActivity.class);
                                if (docFlg) {
                                    // Passes the multipart field name that matches the one
                                    // callAddTenant builds for the first file of each section:
                                    // tenant_doc for the agreement, prv_doc for police
                                    // verification.
                                    intent.putExtra("partValue", "tenant_doc[0]");
                                } else {
                                    intent.putExtra("partValue", "prv_doc[0]");
                                }
                                waitResultFile.launch(intent);
                            }
                        });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onPDFCreationStarted() {
    }

    /**
     * Both attachment rows open the same menu; the boolean decides which list and which ready-made
     * part the results fill.
     */
    @OnClick({R.id.addTenantActivityLin_police_verification})
    public void addTenantActivityLin_police_verification() {
        callForDialog(false);
    }

    @OnClick({R.id.addTenantActivityLin_text_agree})
    public void addTenantActivityLin_text_agree() {
        callForDialog(true);
    }

    /**
     * Updates the value sent in the upload and swaps both icons so only the chosen gender appears
     * selected.
     */
    @OnClick({R.id.addTenantActivityLlFemale})
    public void addTenantActivityLlFemale() {
        gender = "Female";
        addTenantActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        addTenantActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @OnClick({R.id.addTenantActivityLlMale})
    public void addTenantActivityLlMale() {
        gender = "Male";
        addTenantActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        addTenantActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_add_tenant;
    }

    /**
     * Sets up the form once the layout is bound: localized texts, PDF options, mandatory flags
     * from the extras, date pickers, the notification channel, a broadcast receiver and the
     * activity-result launchers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setData();
        tvTitle.setText(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("add_unit_type_tenant")));

        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(AddTenantActivity.this);
        // Without extras both mandatory flags keep their false defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isAgreementMandatory = bundle.getBoolean("isAgreementMandatory", false);
            isPoliceMandatory = bundle.getBoolean("isPoliceMandatory", false);
        }

        // The form is visible and the creating-account panel hidden until callAddTenant swaps
        // them.
        addTenantActivityNest.setVisibility(View.VISIBLE);
        addTenantActivityRel_create.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(AddTenantActivity.this, RecyclerView.HORIZONTAL, false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(AddTenantActivity.this, RecyclerView.HORIZONTAL, false);
        addTenantActivityRecy_agreement_doc.setLayoutManager(layoutManager);
        addTenantActivityRecy_police_verf_doc.setLayoutManager(layoutManager2);

        // TYPE_NULL keeps the soft keyboard from opening, so the date fields are filled only
        // through the pickers opened on focus or click.
        addTenantActivityEt_agree_end_date.setInputType(InputType.TYPE_NULL);
        addTenantActivityEt_agree_start_date.setInputType(InputType.TYPE_NULL);
        addTenantActivityEt_agree_end_date.setTag("0");
        addTenantActivityEt_agree_start_date.setTag("0");

        addTenantActivityEt_agree_end_date.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (filterDate.trim().length() > 0) {
                    // The end-date picker is given the day after the chosen start as computed by
                    // Tools.addDayInCurrentDate; with no start date a toast asks for one first.
                    DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment(Tools.addDayInCurrentDate(filterDate, 1), false, false,false,
                            (date, timestamp) -> {
                                filterDateTo = date;
                                addTenantActivityEt_agree_end_date.setText(Tools.getFormattedDate(date));
                            });
                    dialogFragment.show(getSupportFragmentManager(), "Select Date");
                } else {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
                }
            }
        });

        // Picking a new start date wipes any end date, because the end was picked relative to the
        // old start and must be chosen again.
        addTenantActivityEt_agree_start_date.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment("", false, false,false,
                        (date, timestamp) -> {
                            filterDate = date;
                            addTenantActivityEt_agree_start_date.setText(Tools.getFormattedDate(date));
                            filterDateTo = "";
                            addTenantActivityEt_agree_end_date.setText("");
                        });
                dialogFragment.show(getSupportFragmentManager(), "Select Date");
            }
        });

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        // Channels exist only from Android 8; on older versions the builder's own settings are
        // used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String string = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (string != null && string.contains(packageName)) {
            //service is enabled do nothing
        }

        NotificationReceiver notificationReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samplesociety.utils");
        // The registerReceiver overload with flags is used from API 26. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps from reaching the receiver.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, filter);
        }
        // The launcher fields stay null until this point, so the pick dialogs and the contact
        // picker rely on onViewReady having run.
        waitResultForProfilePhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onProfilePhotoTaken);
        waitResultForProfilePhotoCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onProfileCropped);
        waitResultContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onContactPicked);
        waitResultPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onDocumentsPicked);
        waitResultFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onFilePicked);
        // The back arrow closes the screen without setting a result.
        imgBackArrow.setOnClickListener(view -> finish());
    }

    /**
     * First step of the profile flow: the captured or chosen image path comes back in the
     * onPhotoTaken extra and goes straight to the crop screen.
     */
    private void onProfilePhotoTaken(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String urlPic = result.getData().getStringExtra("onPhotoTaken");
            Intent intent = new Intent(AddTenantActivity.this, CropResultActivity.class);
            intent.putExtra("urlPic", urlPic);
            waitResultForProfilePhotoCrop.launch(intent);
        }
    }

    /**
     * Shows the cropped image and sets iv_profileFlg so callAddTenant encodes and sends it.
     */
    private void onProfileCropped(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Tools.displayImageBanner(AddTenantActivity.this, addTenantActivityIv_profile, result.getData().getStringExtra("img"));
            iv_profileFlg = true;
        }
    }

    /**
     * Reads the picked contact row; when it has a phone number, queries the phone table for that
     * contact id and takes the data1 column of the first row. The number is reduced to digits
     * before it fills the mobile field.
     */
    private void onContactPicked(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            Cursor cursor1 = getContentResolver().query(uri, null, null, null, null);
            if (cursor1.moveToFirst()) {
                String contactId = cursor1.getString(cursor1.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                // HAS_PHONE_NUMBER is read as text, so only the string "1" counts as having a
                // number.
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null, null);
                    // With several numbers for one contact, only the first row returned is used.
                    phones.moveToFirst();
                    ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                    phones.close();
                }
                ContactNumber = Tools.getOnlyDigits(ContactNumber);
                addTenantActivityEtMobile.setText(ContactNumber.trim());
            }
            cursor1.close();
        }
    }

    /**
     * Asks for contact read permission, then opens the system contact picker; a denial shows a
     * toast and nothing else.
     */
    public void permissionDialog() {
        Permissions.check(AddTenantActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                waitResultContact.launch(contactPickerIntent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
            }
        });
    }

    @OnClick({R.id.addTenantActivityImgContact})
    public void addTenantActivityImgContact() {
        permissionDialog();
    }

    /**
     * Adds camera or gallery images to the section named by docFlg and clears that section's
     * ready-made file part, so callAddTenant builds parts from the paths.
     */
    private void onDocumentsPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (docFlg) {
                tenantDocPart = null;
                // New images are accepted only while fewer than ten are attached; the picker count
                // set in callForDialog keeps the total to ten.
                if (fileDocAgreePath.size() < 10) {
                    fileDocAgreePath.addAll(result.getData().getStringArrayListExtra("listPic"));
                    filterOnlyImgAndPdf(fileDocAgreePath, true);
                } else {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("you_can_not_upload_more_then_10_files"), VariableBag.ERROR);
                }
            } else {
                agreementDocPart = null;
                if (isDocForPDF) {
                    fileDocPolicePath.clear();
                }
                // Police verification holds one document: with one already attached the new images
                // are refused with a toast until the user removes it from the list.
                if (fileDocPolicePath.size() < 1) {
                    fileDocPolicePath.addAll(result.getData().getStringArrayListExtra("listPic"));
                    filterOnlyImgAndPdf(fileDocPolicePath, false);
                } else {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("you_can_not_upload_more_then_1_files"), VariableBag.ERROR);
                }
            }
        }
    }

    /**
     * A picked file replaces the section's list with its single path and keeps the part found in
     * VariableBag.partsFilePick for the upload.
     */
    private void onFilePicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (docFlg) {
                fileDocAgreePath.clear();
                fileDocAgreePath.add(result.getData().getStringExtra("filePath"));
                tenantDocPart = VariableBag.partsFilePick;
                // The extension filter still runs on the single path, so a file with an extension
                // outside the allowed set leaves the list empty while the ready-made part stays
                // set.
                filterOnlyImgAndPdf(fileDocAgreePath, true);
            } else {
                fileDocPolicePath.clear();
                fileDocPolicePath.add(result.getData().getStringExtra("filePath"));
                agreementDocPart = VariableBag.partsFilePick;
                filterOnlyImgAndPdf(fileDocPolicePath, false);
            }
        }
    }

    /**
     * Profile photo menu: camera or gallery, one image each, both ending in onProfilePhotoTaken
     * and then the crop screen. Its camera branch asks only for camera permission.
     */
    @OnClick(R.id.addTenantActivityImgChangeProfile)
    public void addTenantActivityImgChangeProfile() {
        // reset the VM policy so picked file URIs can be handed to other screens
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] items = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddTenantActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                Permissions.check(AddTenantActivity.this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForProfilePhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(AddTenantActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.storege_per),
                        null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", true);
                                waitResultForProfilePhoto.launch(intent);
                            }
                        });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Click path for the start date; unlike the focus listener it keeps any end date already
     * chosen.
     */
    @OnClick(R.id.addTenantActivityEt_agree_start_date)
    public void addTenantActivityEt_agree_start_date() {
        DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment("", false, false,false,
                (date, timestamp) -> {
                    filterDate = date;
                    addTenantActivityEt_agree_start_date.setText(Tools.getFormattedDate(date));
                });
        dialogFragment.show(getSupportFragmentManager(), "Select Date");
    }

    /**
     * Click path for the end date; it needs a start date and stores the result through
     * onEndDateSelected.
     */
    @OnClick(R.id.addTenantActivityEt_agree_end_date)
    public void addTenantActivityEt_agree_end_date() {
        if (filterDate.trim().length() > 0) {
            DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment(Tools.addDayInCurrentDate(filterDate, 1), false, false,false,
                    (date, timestamp) -> onEndDateSelected(date));
            dialogFragment.show(getSupportFragmentManager(), "Select Date");
        } else {
            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: first and last name
     * of at least two trimmed characters, an optional but valid email, a mobile of 8 to 15
     * characters, an address of at least two characters, and agreement dates given both or
     * neither. Passing all of them hands off to createPdf.
     */
    @OnClick(R.id.addTenantActivityBtnAddSave)
    public void addTenantActivityBtnAddSave() {
        if (addTenantActivityEtFristname.getText().toString().trim().length() > 1) {
            if (addTenantActivityEtlastname.getText().toString().trim().length() > 1) {
                if (!addTenantActivityEt_email.getText().toString().trim().isEmpty() && !Tools.isValidEmail(addTenantActivityEt_email.getText().toString().trim())) {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"), VariableBag.ERROR);
                } else if (!addTenantActivityEtMobile.getText().toString().trim().isEmpty() && addTenantActivityEtMobile.getText().toString().trim().length() >= 8
                        && addTenantActivityEtMobile.getText().toString().trim().length() <= 15) {
                    if (addTenantActivityEtlastAddress.getText().toString().trim().length() > 1) {
                        // Only a half-filled date pair is refused here; whether dates are required
                        // at all is checked later in checkValidationTenant.
                        if (filterDate.trim().length() > 0 && filterDateTo.trim().length() < 1) {
                            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_end_date"), VariableBag.ERROR);
                            return;
                        } else if (filterDate.trim().length() < 1 && filterDateTo.trim().length() > 0) {
                            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
                            return;
                        }
                        createPdf();
                    } else {
                        Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_permanent_address"), VariableBag.ERROR);
                    }
                } else {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
                }
            } else {
                Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"), VariableBag.ERROR);
            }
        } else {
            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"), VariableBag.ERROR);
        }
    }

    /**
     * Several agreement images are merged into one PDF before upload; zero or one path goes
     * straight to callAddTenant.
     */
    private void createPdf() {
        if (fileDocAgreePath.size() > 0) {
            if (fileDocAgreePath.size() > 1) {
                createPDFWithMultipleImage();
            } else {
                callAddTenant();
            }
        } else {
            callAddTenant();
        }
    }

    /**
     * Returns a new PDF path in a pdf folder under the app's default path, or null when that
     * folder cannot be created. The name comes from the current time to the second, so two merges
     * within the same second get the same name.
     */
    private File getOutputFile() {
        File rootDir = new File(Tools.getDefaultPath(AddTenantActivity.this), "pdf");
        if (!rootDir.exists()) { //if directory does not exist create it
            // mkdir creates only the last folder, so this also returns null when the default path
            // itself does not exist.
            if (!rootDir.mkdir()) { //directory was not created
                return null;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String fileName = "PDF_" + sdf.format(new Date());
        return new File(rootDir, fileName + ".pdf");
    }

    /**
     * Draws each agreement image on its own PDF page sized to the image, writes the file, then
     * swaps the image paths for the single PDF path and uploads. Returns without any message when
     * no output file can be made.
     */
    private void createPDFWithMultipleImage() {
        File outputFile = getOutputFile();
        if (outputFile == null)
            return;
        try {
            FileOutputStream stream = new FileOutputStream(outputFile);
            PdfDocument pdfdodument = new PdfDocument();
            for (int counter = 0; counter < fileDocAgreePath.size(); counter++) {
                // Each path goes through Tools.compressImage and the returned path is decoded, so
                // the page size follows the compressed image.
                Bitmap btp = BitmapFactory.decodeFile(Tools.compressImage(AddTenantActivity.this, fileDocAgreePath.get(counter)));
                // Page numbers start at 1, so the first image is page 1.
                PdfDocument.PageInfo pages = new PdfDocument.PageInfo.Builder(btp.getWidth(), btp.getHeight(), counter + 1).create();
                PdfDocument.Page mypage = pdfdodument.startPage(pages);
                Canvas canvas = mypage.getCanvas();
                Paint paint = new Paint();
                paint.setColor(Color.BLUE);
                // The page is filled blue and the bitmap drawn over it from the top-left corner;
                // since the page matches the bitmap size, the fill shows only through transparent
                // pixels.
                canvas.drawPaint(paint);
                canvas.drawBitmap(btp, 0, 0, null);
                pdfdodument.finishPage(mypage);
                // Recycled right after its page is finished, freeing the bitmap memory before the
                // next image is decoded.
                btp.recycle();
            }
            pdfdodument.writeTo(stream);
            pdfdodument.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Size in whole kilobytes by integer division: a 900-byte file gives 0 and takes the error
        // branch, a 5,000-byte file gives 4. A write failure caught above also ends here with a
        // short or empty file.
        double file_size = outputFile.length() / 1024;
        if (file_size > 0) {
            // The original image paths are saved before the list is replaced by the PDF path so
            // onTenantUploadResult can put them back.
            fileDocAgreePathTemp.clear();
            fileDocAgreePathTemp.addAll(fileDocAgreePath);
            fileDocAgreePath.clear();
            fileDocAgreePath.add(outputFile.getAbsolutePath());
            callAddTenant();
        } else {
            // On failure the form is shown again, and confirming the error dialog clears the
            // agreement list through onPdfErrorConfirmed.
            addTenantActivityNest.setVisibility(View.VISIBLE);
            addTenantActivityRel_create.setVisibility(View.GONE);
            fincasysDialog = new FincasysDialog(AddTenantActivity.this, 1);
            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("error"));
            fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("failed_to_generate_PDF_file"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelable(true);
            fincasysDialog.setConfirmClickListener(fincasysDialog -> onPdfErrorConfirmed(fincasysDialog));
            fincasysDialog.show();
        }
    }

    @Override
    public void onPDFCreated(boolean success, String path) {
    }

    /**
     * Opens this app's system details page; reached from the options menu.
     */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Fills labels and hints from preferenceManager keys; a trailing asterisk marks the fields the
     * save check requires.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        registrationActivityTv_user_type.setVisibility(View.GONE);
        addTenantActivityTvTitleOT.setText(preferenceManager.getJSONKeyStringObject("unit_type_tenant_details"));
        addTenantActivityEtFristname.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        addTenantActivityEtlastname.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        addTenantActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("email_ID"));
        addTenantActivityEtMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_number") + "*");
        addTenantActivityEtlastAddress.setHint(preferenceManager.getJSONKeyStringObject("permanent_address") + "*");
        addTenantActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addTenantActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        addTenantActivityTvAttachRentAgreement.setText(preferenceManager.getJSONKeyStringObject("attach_unit_type_rent_agreement"));
        addTenantActivityEt_agree_start_date.setHint(preferenceManager.getJSONKeyStringObject("agreement_start_date"));
        addTenantActivityEt_agree_end_date.setHint(preferenceManager.getJSONKeyStringObject("agreement_end_date"));
        addTenantActivityTvAttachPoliVeriDoc.setText(preferenceManager.getJSONKeyStringObject("attach_police_verification_document"));
        addTenantActivityBtnAddSave.setText(preferenceManager.getJSONKeyStringObject("save"));
        addTenantActivityTvCreateTenantAcc.setText(preferenceManager.getJSONKeyStringObject("creating_unit_type_tenant_account"));
    }

    /**
     * Binds the agreement list to a new adapter and shows it; with an empty list nothing is
     * changed. Removing an item deletes the first path equal to the one reported and hides the
     * list once it is empty.
     */
    private void setAgreementAdapter() {
        if (addTenantActivityRecy_agreement_doc != null) {
            if (fileDocAgreePath.size() > 0) {
                agreementAdapter = new AgreementAdapter(fileDocAgreePath);
                addTenantActivityRecy_agreement_doc.setAdapter(agreementAdapter);
                addTenantActivityRecy_agreement_doc.setVisibility(View.VISIBLE);
                agreementAdapter.setUpInterface(s -> {
                    fileDocAgreePath.remove(s);
                    if (fileDocAgreePath.size() == 0) {
                        addTenantActivityRecy_agreement_doc.setVisibility(View.GONE);
                    } else {
                        agreementAdapter.notifyDataSetChanged();
                        addTenantActivityRecy_agreement_doc.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Does the same as setAgreementAdapter for the police verification list and its own adapter.
     */
    private void setPoliceVerAdapter() {
        if (addTenantActivityRecy_police_verf_doc != null) {
            if (fileDocPolicePath.size() > 0) {
                agreementAdapter2 = new AgreementAdapter(fileDocPolicePath);
                addTenantActivityRecy_police_verf_doc.setAdapter(agreementAdapter2);
                addTenantActivityRecy_police_verf_doc.setVisibility(View.VISIBLE);
                agreementAdapter2.setUpInterface(s -> {
                    fileDocPolicePath.remove(s);
                    if (fileDocPolicePath.size() == 0) {
                        addTenantActivityRecy_police_verf_doc.setVisibility(View.GONE);
                    } else {
                        agreementAdapter2.notifyDataSetChanged();
                        addTenantActivityRecy_police_verf_doc.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Keeps only paths whose text from the last dot is .png, .jpg, .jpeg, .pdf, .doc or .docx in
     * any letter case, then makes the result the section's list and rebinds its adapter.
     */
    private void filterOnlyImgAndPdf(List<String> path, boolean isAgree) {
        ArrayList<String> allImages = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            String url = path.get(i);
            if (url != null && url.length() > 0 && url.contains(".")) {
                // The extension starts at the last dot: "scan.v2.PDF" gives ".PDF" and is kept,
                // "photo.heic" is dropped, and a null, empty or dotless path never reaches this
                // line.
                String ext = url.substring(url.lastIndexOf("."));
                if (ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg")
                        || ext.equalsIgnoreCase(".pdf") || ext.equalsIgnoreCase(".doc") || ext.equalsIgnoreCase(".docx")) {
                    Tools.log("^^^", "filterOnlyImgAndPdf: ");
                    allImages.add(path.get(i));
                }
            }
        }
        if (isAgree) {
            // The field now points at the new filtered list, and the adapter is rebuilt on it.
            fileDocAgreePath = allImages;
            setAgreementAdapter();
        } else {
            fileDocPolicePath = allImages;
            setPoliceVerAdapter();
        }
    }

    /**
     * Checks the mandatory settings from the launching intent. Both attachment checks run and each
     * shows its own toast, while the date checks return at once. With the agreement mandatory, no
     * agreement file and no start date, the user sees the attach toast and the start-date toast
     * and the result is false.
     */
    private boolean checkValidationTenant() {
        boolean flage = true;
        if (isAgreementMandatory && fileDocAgreePath.size() < 1) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("attach_rent_agreement"), 1);
            flage = false;
        }
        if (isPoliceMandatory && fileDocPolicePath.size() < 1) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("attach_police_verification_document"), 1);
            flage = false;
        }

        // Agreement dates are required only when the agreement is mandatory; the start date is
        // checked before the end date.
        if (isAgreementMandatory) {
            if (filterDate.trim().length() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), 1);
                return false;
            } else if (filterDateTo.trim().length() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_end_date"), 1);
                return false;
            }
        }
        return flage;
    }

    /**
     * Runs the mandatory checks, swaps the form for the progress panel, builds each text field as
     * a plain-text body and each attachment as a file part, posts an ongoing notification and
     * starts UploadTenantAccount. When the checks fail nothing else happens and the form stays on
     * screen.
     */
    public void callAddTenant() {
        if (checkValidationTenant()) {
            addTenantActivityNest.setVisibility(View.GONE);
            addTenantActivityRel_create.setVisibility(View.VISIBLE);
            String profileImg = "";
            // The profile photo is sent as Base64 text, and as an empty string when none was
            // cropped.
            if (iv_profileFlg) {
                profileImg = getByteArrayFromImageView(addTenantActivityIv_profile);
            }

            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            ArrayList<MultipartBody.Part> policeVarParts = new ArrayList<>();
            MultipartBody.Part partFile;
            MultipartBody.Part partFile1;
            // Without a ready-made part, each agreement path becomes tenant_doc[i]: three paths
            // give tenant_doc[0], tenant_doc[1] and tenant_doc[2]. After a PDF merge the list
            // holds one path, so only tenant_doc[0] is sent.
            if (tenantDocPart == null) {
                for (int i = 0; i < fileDocAgreePath.size(); i++) {
                    partFile = prepareFilePart("tenant_doc[" + i + "]", fileDocAgreePath.get(i));
                    parts.add(partFile);
                }
            } else {
                parts.add(tenantDocPart);
            }

            // Police paths become prv_doc[i] in their own list; a ready-made police part from the
            // file picker is added to parts instead, next to the agreement parts.
            if (agreementDocPart == null) {
                for (int i = 0; i < fileDocPolicePath.size(); i++) {
                    partFile1 = prepareFilePart("prv_doc[" + i + "]", fileDocPolicePath.get(i));
                    policeVarParts.add(partFile1);
                }
            } else {
                parts.add(agreementDocPart);
            }
            RequestBody profileImgBody = Tools.getRequestBodyTextPain(profileImg);
            RequestBody subTypeBody = Tools.getRequestBodyTextPain("addTenantNew");
            RequestBody societyIdBody = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());
            RequestBody firstNameBody = Tools.getRequestBodyTextPain(addTenantActivityEtFristname.getText().toString());
            RequestBody lastNameBody = Tools.getRequestBodyTextPain(addTenantActivityEtlastname.getText().toString());
            RequestBody contactNoBody = Tools.getRequestBodyTextPain(addTenantActivityEtMobile.getText().toString());
            RequestBody permanentAddBody = Tools.getRequestBodyTextPain(addTenantActivityEtlastAddress.getText().toString());
            RequestBody emailBody = Tools.getRequestBodyTextPain(addTenantActivityEt_email.getText().toString());

            // These fields describe the logged-in user who registers the tenant and are read from
            // stored preferences rather than from the form.
            RequestBody registrationByNameBody = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("firstName"));
            RequestBody registrationByLNameBody = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("lastName"));
            RequestBody registrationEmailId = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("email"));
            RequestBody registrationContactNo = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("mobile"));

            RequestBody registrationUserId = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
            RequestBody unitIdId = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
            RequestBody blockBody = Tools.getRequestBodyTextPain(preferenceManager.getBlockId());
            RequestBody floorBody = Tools.getRequestBodyTextPain(preferenceManager.getFloorId());
            RequestBody society = Tools.getRequestBodyTextPain(preferenceManager.getSocietyName());

            // The dates sent are the formatted strings shown in the fields, not the raw picker
            // values held in filterDate and filterDateTo.
            RequestBody agreementEndDate = Tools.getRequestBodyTextPain(addTenantActivityEt_agree_end_date.getText().toString());
            RequestBody genderBody = Tools.getRequestBodyTextPain(gender);
            RequestBody phCode = Tools.getRequestBodyTextPain(addTenantActivityCcp.getSelectedCountryCodeWithPlus());
            RequestBody languageId = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());
            RequestBody agreementStartDate = Tools.getRequestBodyTextPain(addTenantActivityEt_agree_start_date.getText().toString());

            // setProgress with indeterminate set to true shows a running bar without a percentage
            // while the upload is in progress.
            mBuilder.setContentTitle(preferenceManager.getSocietyName())
                    .setContentText(preferenceManager.getJSONKeyStringObject("creating_unit_type_tenant_account"))
                    // setFlag is private in NotificationCompat.Builder; the flag it cleared is the auto-cancel one.
                    .setAutoCancel(false)
                    .setProgress(100, 100, true)
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSmallIcon(R.drawable.logo_trans);
            // The upload notification always uses id 1, so a later upload replaces the earlier
            // notification instead of adding another.
            mNotifyManager.notify(1, mBuilder.build());
            UploadTenantAccount downloadTask = (UploadTenantAccount) new UploadTenantAccount(mBuilder, mNotifyManager,
                    getCallSociety(), profileImgBody, subTypeBody, societyIdBody, firstNameBody, lastNameBody, contactNoBody, emailBody, registrationByNameBody,
                    registrationByLNameBody, registrationEmailId, registrationContactNo, registrationUserId, unitIdId, blockBody, floorBody, society, agreementEndDate,
                    genderBody, agreementStartDate, phCode, parts, policeVarParts, permanentAddBody, languageId)
                    .execute();

            // postTenantUploadResult moves the handling to the UI thread because it touches views
            // and may finish the activity.
            downloadTask.setUpInterface((success, message) -> postTenantUploadResult(success, message));
        }
    }

    private void postTenantUploadResult(boolean success, String message) {
        runOnUiThread(() -> onTenantUploadResult(success, message));
    }

    /**
     * On both outcomes the agreement list is refilled from the image paths saved before a PDF
     * merge and both adapters are refreshed. Success returns RESULT_OK with the server message and
     * closes the screen; failure shows the form again with the message as an error toast so the
     * user can retry.
     */
    private void onTenantUploadResult(boolean success, String message) {
        if (success) {
            fileDocAgreePath.clear();
            if (fileDocAgreePathTemp.size() > 0)
                fileDocAgreePath.addAll(fileDocAgreePathTemp);
            if (agreementAdapter != null && agreementAdapter.getItemCount() > 0) {
                agreementAdapter.upDateData(fileDocAgreePath);
            } else if (agreementAdapter != null) {
                agreementAdapter.upDateData(fileDocAgreePath);
            }
            if (agreementAdapter2 != null && agreementAdapter2.getItemCount() > 0) {
                agreementAdapter2.upDateData(fileDocPolicePath);
            } else if (agreementAdapter2 != null) {
                agreementAdapter2.upDateData(fileDocPolicePath);
            }
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(Activity.RESULT_OK, intent);
            Tools.toast(AddTenantActivity.this, message, VariableBag.SUCCESS);
            finish();
        } else {
            addTenantActivityNest.setVisibility(View.VISIBLE);
            addTenantActivityRel_create.setVisibility(View.GONE);
            Tools.toast(AddTenantActivity.this, message, VariableBag.ERROR);
            fileDocAgreePath.clear();
            if (fileDocAgreePathTemp.size() > 0)
                fileDocAgreePath.addAll(fileDocAgreePathTemp);
            if (agreementAdapter != null && agreementAdapter.getItemCount() > 0) {
                agreementAdapter.upDateData(fileDocAgreePath);
            } else if (agreementAdapter != null) {
                agreementAdapter.upDateData(fileDocAgreePath);
            }
            if (agreementAdapter2 != null && agreementAdapter2.getItemCount() > 0) {
                agreementAdapter2.upDateData(fileDocPolicePath);
            } else if (agreementAdapter2 != null) {
                agreementAdapter2.upDateData(fileDocPolicePath);
            }
        }
    }

    /**
     * Wraps the whole file as a request body typed multipart/form-data and names the part after
     * the last segment of the path, so the server receives the file's own name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    /**
     * Stores the raw end date and shows its formatted form in the field.
     */
    private void onEndDateSelected(String date) {
        filterDateTo = date;
        addTenantActivityEt_agree_end_date.setText(Tools.getFormattedDate(date));
    }

    /**
     * After a failed PDF merge the agreement list is emptied and passed through the filter, which
     * replaces it with a new empty list.
     */
    private void onPdfErrorConfirmed(FincasysDialog fincasysDialog) {
        fileDocAgreePath.clear();
        fincasysDialog.dismiss();
        filterOnlyImgAndPdf(fileDocAgreePath, true);
    }

    /**
     * Encodes the profile image for upload: uses the drawable's bitmap when there is one,
     * otherwise the view's drawing cache, compresses it as JPEG at quality 30 and returns Base64
     * text. Flag 0 is Base64.DEFAULT, which breaks the output into lines.
     */
    private String getByteArrayFromImageView(CircularImageView imv) {
        // The cast throws ClassCastException if the view holds a drawable of another type.
        BitmapDrawable drawable = (BitmapDrawable) imv.getDrawable();
        Bitmap bmp;
        if (drawable == null) {
            imv.buildDrawingCache();
            bmp = imv.getDrawingCache();
            imv.buildDrawingCache(false);
        } else {
            bmp = drawable.getBitmap();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, 0);
    }

    /**
     * Home closes the screen and the item with id one opens the app settings; every selection is
     * still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.one) {
            openSettings();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Receives the broadcast action registered in onViewReady and reads its not_key extra;
     * requireNonNull throws when a broadcast arrives without extras.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = Objects.requireNonNull(intent.getExtras());
            String mNotification = bundle.getString("not_key");
        }
    }
}
