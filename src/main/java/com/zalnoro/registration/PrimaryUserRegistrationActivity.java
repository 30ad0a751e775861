/*
 * Runs the sign-up flow for a primary member, from choosing member or guest through an optional
 * OTP check to a full registration form. choose() reads the server flags in MainblockResponce to
 * decide whether an OTP step comes first, and that step can use the mobile number, the email
 * address or both. On the form, the city and area dialogs set blockId and floorId, and the photo,
 * document and attachment pickers fill path lists through launchers registered in onViewReady,
 * keyed by docFlg, documentFlg, pos and position. validation() collects every error, then either
 * hands a PaymentPayload to the payment screen or builds a multipart request in callApi. Every
 * network call subscribes on the io scheduler and delivers on a new thread to a subscriber object
 * built with this activity.
 */
package com.zalnoro.registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.AppLevel;
import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.adapter.AgreementAdapter;
import com.zalnoro.adapter.SpinAdapter;
import com.zalnoro.addMoreSociety.AddMorePreferenceManager;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.guestUser.GuestUserRegistrationActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.networkResponce.MemberPlanResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.paypackage.PackageAdapter;
import com.zalnoro.pdfConvert.ImageToPDFOptions;
import com.zalnoro.refer.ReferUserListBottomFragment;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.service.OtpReceivedInterface;
import com.zalnoro.service.SmsBroadcastReceiver;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.mukeshsolanki.OtpView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class PrimaryUserRegistrationActivity extends BaseActivityClass implements OtpReceivedInterface {
    @BindView(R.id.AttBusiness_proof)
    public FincasysTextView AttBusiness_proof;
    @BindView(R.id.AttOwnership_proof)
    public FincasysTextView AttOwnership_proof;
    @BindView(R.id.Business_proof)
    public RelativeLayout Business_proof;
    public String EmailotpStr;
    @BindView(R.id.Etv_old_membership_number)
    public FincasysEditText Etv_old_membership_number;
    @BindView(R.id.registrationActivityLin_membership_number)
    public LinearLayout Lin_membership_number;
    /**
     * Block response holding the server switches read across the screen, such as
     * getOtp_at_registration_time and getZipcode_at_registration_time. It is null until
     * getBlockData's result arrives. choose() and validation() treat null as "no OTP step" and "no
     * zipcode rule". The verify and continue click handlers call methods on it directly, so their
     * views must only be reachable once it is set.
     */
    public BlockResponse MainblockResponce;
    @BindView(R.id.OTPDialogFragBtn_resend_register)
    public AppCompatTextView OTPDialogFragBtn_resend_register;
    @BindView(R.id.OTPDialogFragEt_email_register)
    public FincasysTextView OTPDialogFragEtEmailRegister;
    @BindView(R.id.OTPDialogFragEt_mobile_register)
    public FincasysTextView OTPDialogFragEtMobileRegister;
    @BindView(R.id.OTPDialogFragOtp_view)
    public OtpView OTPDialogFragOtpView;
    @BindView(R.id.OTPDialogFragOtp_view_email)
    public OtpView OTPDialogFragOtp_view_email;
    @BindView(R.id.OTPDialogFragTVRelexWeWillAuto)
    public TextView OTPDialogFragTVRelexWeWillAuto;
    @BindView(R.id.OTPDialogFragTvBtn_call_otp)
    public AppCompatTextView OTPDialogFragTvBtn_call_otp;
    @BindView(R.id.OTPDialogFragTv_coundown_otp)
    public TextView OTPDialogFragTvCoundownOtp;
    @BindView(R.id.OTPDialogFragTvPleseEnterOTPBelow)
    public TextView OTPDialogFragTvPleseEnterOTPBelow;
    @BindView(R.id.Ownership_proof)
    public RelativeLayout Ownership_proof;
    /**
     * The Temp* fields hold what is highlighted inside an open selection dialog. They only reach
     * blockId, floorId or strBType when that dialog's Done button commits them.
     */
    public String TempBTypeId;
    public String TempBlockName;
    public String TempcountryName;
    @BindView(R.id.TvOldMembershipNumberTitle)
    public FincasysTextView TvOldMembershipNumberTitle;
    public AddMorePreferenceManager addMorePreferenceManager;
    private AgreementAdapter agreementAdapter;
    /**
     * Ready-made joining-document part returned by PickFileActivity. When it is non-null, callApi
     * sends this single part and does not build parts from fileDocAgreePath, so any change to that
     * list must clear it.
     */
    public MultipartBody.Part agreementDocPart;
    /**
     * Same role as agreementDocPart for the professional-type document, read by callApi in place
     * of parts built from fileDocumentAgreePathTemp.
     */
    public MultipartBody.Part agreementDocumentPart;
    public String apiKey;
    public AttachFileAdapter attachFileAdapter;
    @BindView(R.id.autoCompleteMemberSearch)
    public TextView autoCompleteMemberSearch;
    public String baseUrl;
    List<BlockResponse.Block> blocks;
    public RestCall call;
    @BindView(R.id.cardBusinessType)
    public CardView cardBusinessType;
    @BindView(R.id.card_have_you_registred_member)
    public CardView card_have_you_registred_member;
    @BindView(R.id.chooseUserActivityBtnNext)
    public Button chooseUserActivityBtnNext;
    @BindView(R.id.chooseUserActivityImgOwner)
    public ImageView chooseUserActivityImgOwner;
    @BindView(R.id.chooseUserActivityImgSelectOwner)
    public ImageView chooseUserActivityImgSelectOwner;
    @BindView(R.id.chooseUserActivityImgSelectTenant)
    public ImageView chooseUserActivityImgSelectTenant;
    @BindView(R.id.chooseUserActivityImgTenant)
    public ImageView chooseUserActivityImgTenant;
    @BindView(R.id.chooseUserActivityOwner)
    public RelativeLayout chooseUserActivityOwner;
    @BindView(R.id.chooseUserActivityRented)
    public RelativeLayout chooseUserActivityRented;
    @BindView(R.id.chooseUserActivityTvOwner)
    public TextView chooseUserActivityTvOwner;
    @BindView(R.id.chooseUserActivityTvSelectType)
    public TextView chooseUserActivityTvSelectType;
    @BindView(R.id.chooseUserActivityTvTenant)
    public TextView chooseUserActivityTvTenant;
    @BindView(R.id.et_other_b_type)
    public FincasysEditText et_other_b_type;
    List<FloorUnitResponse.Floor> floors;
    @BindView(R.id.hyper_link)
    public FincasysTextView hyper_link;
    @BindView(R.id.imgErrorproof)
    public ImageView imgErrorproof;
    /**
     * Chooses Firebase phone authentication over the server OTP. It is passed to both
     * pre-registration calls and decides which path setUpOtpListener and the resend button take.
     */
    public boolean isFirebase;
    @BindView(R.id.ivDeselectFriend)
    public ImageView ivDeselectFriend;
    @BindView(R.id.ivProfile)
    public CircularImageView ivProfile;
    @BindView(R.id.iv_pick)
    @SuppressLint("all")
    public ImageView iv_pick;
    @BindView(R.id.linLayRefer)
    public LinearLayout linLayRefer;
    @BindView(R.id.lin_setUp)
    public LinearLayout linSetUp;
    @BindView(R.id.lin_blockView)
    public LinearLayout lin_blockView;
    @BindView(R.id.lin_call_otp)
    public LinearLayout lin_call_otp;
    @BindView(R.id.lin_login)
    public LinearLayout lin_login;
    @BindView(R.id.lin_otp)
    public LinearLayout lin_otp;
    @BindView(R.id.llAddMore)
    public LinearLayout llAddMore;
    @BindView(R.id.llFile)
    public LinearLayout llFile;
    @BindView(R.id.llReferUser)
    public LinearLayout llReferUser;
    @BindView(R.id.loginActivityBtnLogin)
    public Button loginActivityBtnLogin;
    @BindView(R.id.loginActivityCcp)
    public CountryCodePicker loginActivityCcp;
    @BindView(R.id.loginActivityEtLoginEmail)
    public AppCompatEditText loginActivityEtLoginEmail;
    @BindView(R.id.loginActivityEtLoginMobile_Email)
    public AppCompatEditText loginActivityEtLoginMobileEmail;
    @BindView(R.id.loginActivityTv_society_name)
    public FincasysTextView loginActivityTv_society_name;
    @BindView(R.id.lytBusinessProof)
    public LinearLayout lytBusinessProof;
    @BindView(R.id.lytMiddleName)
    public LinearLayout lytMiddleName;
    @BindView(R.id.lytOTPEmailView)
    public LinearLayout lytOTPEmailView;
    @BindView(R.id.lytOTPMobileView)
    public LinearLayout lytOTPMobileView;
    @BindView(R.id.lytOwnershipProof)
    public LinearLayout lytOwnershipProof;
    @BindView(R.id.lytReferOther)
    public LinearLayout lytReferOther;
    @BindView(R.id.lyt_choose_type)
    public LinearLayout lyt_choose_type;
    @BindView(R.id.lyt_first_email)
    public LinearLayout lyt_first_email;
    @BindView(R.id.lyt_first_mobile)
    public LinearLayout lyt_first_mobile;
    @BindView(R.id.lyt_old_member)
    public LinearLayout lyt_old_member;
    @BindView(R.id.lyt_otp)
    public LinearLayout lyt_otp;
    @BindView(R.id.lyt_pay_plan)
    public LinearLayout lyt_pay_plan;
    @BindView(R.id.lyt_pincode)
    public LinearLayout lyt_pincode;
    @BindView(R.id.lyt_plan_category)
    public LinearLayout lyt_plan_category;
    @BindView(R.id.lyt_searchMember)
    public LinearLayout lyt_searchMember;
    @BindView(R.id.lytbusinessTypeOther)
    public LinearLayout lytbusinessTypeOther;
    private FirebaseAuth mAuth;
    public String mHomePath;
    public ImageToPDFOptions mPdfOptions;
    /**
     * Token captured in onCodeSent; setUpFireBaseSMS falls back to a fresh send while it is null.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    /**
     * Verification id from onCodeSent, needed by verifyVerificationCode to build the credential
     * from the typed code.
     */
    private String mVerificationId;
    public String otpStr;
    /**
     * Read when the resend countdown ends: "0" shows the call-for-OTP row. It must be set before
     * the timer finishes, because onFinish calls a method on it.
     */
    public String otp_on_call;
    public String otp_on_text;
    @BindView(R.id.pacakgeTvTitleOT)
    public FincasysTextView pacakgeTvTitleOT;
    public PackageAdapter packageAdapter;
    /**
     * Row of addFileModel that the camera, gallery and file attachment results write into; whoever
     * launches those pickers must set it first.
     */
    public int pos;
    /**
     * Row of addBusinessFileModel that onBusinessAttachmentResult writes into.
     */
    public int position;
    @BindView(R.id.rb_group_old_member)
    public RadioGroup rb_group_old_member;
    @BindView(R.id.rb_no)
    public RadioButton rb_no;
    @BindView(R.id.rb_yes)
    public RadioButton rb_yes;
    @BindView(R.id.recy_BusinessProof)
    public RecyclerView recy_BusinessProof;
    @BindView(R.id.recy_ownershipProof)
    public RecyclerView recy_ownershipProof;
    @BindView(R.id.registrationActivityCcp)
    @SuppressLint("all")
    public CountryCodePicker registrationActivityCcp;
    @BindView(R.id.registrationActivityEt_advocate_code)
    public FincasysEditText registrationActivityEt_advocate_code;
    @BindView(R.id.registrationActivityEt_company_name)
    @SuppressLint("all")
    public FincasysEditText registrationActivityEt_company_name;
    @BindView(R.id.registrationActivityEt_company_number)
    public FincasysEditText registrationActivityEt_company_number;
    @BindView(R.id.registrationActivityEt_email)
    @SuppressLint("all")
    public EditText registrationActivityEt_email;
    @BindView(R.id.registrationActivityEt_first_name)
    @SuppressLint("all")
    public EditText registrationActivityEt_first_name;
    @BindView(R.id.registrationActivityEt_joining_date)
    public FincasysEditText registrationActivityEt_joining_date;
    @BindView(R.id.registrationActivityEt_last_name)
    @SuppressLint("all")
    public EditText registrationActivityEt_last_name;
    @BindView(R.id.registrationActivityEt_middle_name)
    @SuppressLint("all")
    public EditText registrationActivityEt_middle_name;
    @BindView(R.id.registrationActivityEt_mobile)
    @SuppressLint("all")
    public EditText registrationActivityEt_mobile;
    @BindView(R.id.registrationActivityEt_owner_house)
    @SuppressLint("all")
    public EditText registrationActivityEt_owner_house;
    @BindView(R.id.registrationActivityEt_pincode)
    public FincasysEditText registrationActivityEt_pincode;
    @BindView(R.id.registrationActivityEt_sanad_date)
    public FincasysEditText registrationActivityEt_sanad_date;
    @BindView(R.id.registrationActivityImgTFemale)
    @SuppressLint("all")
    public ImageView registrationActivityImgTFemale;
    @BindView(R.id.registrationActivityImgTMale)
    @SuppressLint("all")
    public ImageView registrationActivityImgTMale;
    @BindView(R.id.registrationActivityLin_advocate_code)
    public LinearLayout registrationActivityLin_advocate_code;
    @BindView(R.id.registrationActivityLin_block)
    public LinearLayout registrationActivityLin_block;
    @BindView(R.id.registrationActivityLin_company_name)
    @SuppressLint("all")
    public LinearLayout registrationActivityLin_company_name;
    @BindView(R.id.registrationActivityLin_joining_date)
    public LinearLayout registrationActivityLin_joining_date;
    @BindView(R.id.registrationActivityLin_relation)
    public LinearLayout registrationActivityLin_relation;
    @BindView(R.id.registrationActivityLin_sanad_date)
    public LinearLayout registrationActivityLin_sanad_date;
    @BindView(R.id.registrationActivityOTPVerify)
    public FincasysTextView registrationActivityOTPVerify;
    @BindView(R.id.registrationActivityPg_bar)
    @SuppressLint("all")
    public ProgressBar registrationActivityPg_bar;
    @BindView(R.id.registrationActivityTvFeMale)
    @SuppressLint("all")
    public TextView registrationActivityTvFeMale;
    @BindView(R.id.registrationActivityTvMale)
    @SuppressLint("all")
    public TextView registrationActivityTvMale;
    @BindView(R.id.registrationActivityTvTitleOT)
    @SuppressLint("all")
    public TextView registrationActivityTvTitleOT;
    @BindView(R.id.registrationActivityTv_save)
    @SuppressLint("all")
    public TextView registrationActivityTv_save;
    @BindView(R.id.registrationActivityTv_user_type)
    @SuppressLint("all")
    public TextView registrationActivityTv_user_type;
    @BindView(R.id.registrationActivityUser_profile)
    public CircularImageView registrationActivityUser_profile;
    @BindView(R.id.registrationEtother)
    public FincasysEditText registrationEtother;
    @BindView(R.id.rvAttachFile)
    public RecyclerView rvAttachFile;
    @BindView(R.id.rvPlan)
    public RecyclerView rvPlan;
    @BindView(R.id.scroll_main_member)
    public NestedScrollView scroll_main_member;
    public MyUnitResponse.Package selectedPackage;
    public String societyAddress;
    public String societyId;
    @BindView(R.id.spinner_plan_category)
    public AppCompatSpinner spinner_plan_category;
    @BindView(R.id.spinner_refer)
    public AppCompatSpinner spinner_refer;
    public String tag;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tvAddMore)
    public FincasysTextView tvAddMore;
    @BindView(R.id.tvMemberDesg)
    public FincasysTextView tvMemberDesg;
    @BindView(R.id.tvMemberName)
    public FincasysTextView tvMemberName;
    @BindView(R.id.tv_area_name)
    public FincasysTextView tv_area_name;
    @BindView(R.id.tv_area_value)
    public FincasysTextView tv_area_value;
    @BindView(R.id.tv_b_type)
    public FincasysTextView tv_b_type;
    @BindView(R.id.tv_block_name)
    public FincasysTextView tv_block_name;
    @BindView(R.id.tv_block_value)
    public FincasysTextView tv_block_value;
    @BindView(R.id.tv_btype_value)
    public FincasysTextView tv_btype_value;
    @BindView(R.id.tv_plan_category_title)
    public FincasysTextView tv_plan_category_title;
    @BindView(R.id.txt_attachment)
    public FincasysTextView txt_attachment;
    @BindView(R.id.txt_select_plan)
    public FincasysTextView txt_select_plan;
    public String userType;
    @BindView(R.id.viewMiddleName)
    public View viewMiddleName;
    /**
     * Activity-result launchers. Each is bound in onViewReady to one result handler, and the
     * pickers launch through them, so a launcher must not be used before onViewReady registers it.
     */
    public ActivityResultLauncher<Intent> waitResultFile;
    public ActivityResultLauncher<Intent> waitResultFileBusiness;
    public ActivityResultLauncher<Intent> waitResultFor;
    public ActivityResultLauncher<Intent> waitResultForCrop;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForTakePhoto;
    public ActivityResultLauncher<Intent> waitResultPhoto;
    public ActivityResultLauncher<Intent> waitResultPhotoBusiness;
    @BindView(R.id.zipcodeCheckBox)
    public ImageView zipcodeCheckBox;
    /**
     * Set to 1 once a profile image is on screen, either the stored one or a cropped one. Only
     * then do validation and onValidationSucceeded encode the image into userProfileStr; otherwise
     * they send an empty string.
     */
    public int flg = 0;
    /**
     * "1" means the name and mobile fields are prefilled from preferences, and the mobile field
     * and country picker are locked.
     */
    public String from = "0";
    public String open_member_registration = "";
    public String userProfileStr = "";
    public String gender = "Male";
    /**
     * The ids use "0" for "not selected"; the validation in onValidationSucceeded also rejects an
     * empty string.
     */
    public String blockId = "0";
    public String floorId = "0";
    public String unitId = "0";
    /**
     * Server switches stored as strings. Each only changes behaviour on the value validation
     * compares against: "2" here makes the middle name required at 2 to 30 characters.
     */
    public String middle_name_action = "0";
    /**
     * "2" makes the membership number required at 2 to 30 characters.
     */
    public String membership_number_auto_generate = "1";
    /**
     * "1" means a plan must be picked, and a valid form goes to the payment screen rather than
     * callApi.
     */
    public String associationType = "0";
    /**
     * "1" makes at least one joining document required.
     */
    public String JoingDatedoc = "0";
    public String default_company_name = "";
    /**
     * For these four switches, "1" makes the advocate code, sanad date, profile photo or joining
     * date required.
     */
    public String advocate_code_required = "0";
    public String sanad_date_required = "0";
    public String profile_photo_required = "0";
    public String joining_date_require = "0";
    /**
     * Only with "1" here and old_member "1" does validation require the old membership number.
     */
    public String have_you_registred_member = "0";
    /**
     * When true, validation requires a business type and also requires text for the "other" type.
     */
    public boolean showProfessionalType = false;
    public List<BlockResponse.ProfessionalTypeCategoriesList> professionalTypeCategoriesLists = new ArrayList<>();
    public boolean isEmailPikOpen = false;
    boolean isAddMore = false;
    public String TempBlockId = "";
    public String TempcountryId = "";
    public int TempPosition = 0;
    public int TempPositionBlock = 0;
    /**
     * Set when the last joining-document pick came from the file picker. The next camera or
     * gallery pick clears fileDocAgreePath first, so a picked file and picked images are never
     * mixed.
     */
    private boolean isDocForPDF = false;
    /**
     * Joining-document paths. The gallery launch asks for at most 10 minus the current count, and
     * onDocPhotoResult refuses to add once 10 are held.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    /**
     * "0" continues as a member on this screen; "1" opens the guest registration screen.
     */
    public String type = "0";
    /**
     * Upper bound on attachment rows; the add-more button stops adding rows and hides once
     * addFileModel reaches it.
     */
    public int registartionCount = 1;
    /**
     * When true, validation requires a title and a file on every attachment row.
     */
    public boolean KYCRequired = false;
    public String old_member = "0";
    public String old_membership_number = "";
    /**
     * docFlg and documentFlg record which document slot the open picker serves. Only 0 is acted on
     * by the result handlers.
     */
    private int docFlg = 0;
    private int documentFlg = 0;
    /**
     * After createPDFWithMultipleImage, holds the original image paths, while fileDocAgreePath
     * holds the single merged PDF.
     */
    public ArrayList<String> fileDocAgreePathTemp = new ArrayList<>();
    /**
     * Professional-type document paths, shown in recy_BusinessProof and sent as
     * professional_type_document[i].
     */
    public ArrayList<String> fileDocumentAgreePathTemp = new ArrayList<>();
    /**
     * TempBTypeDocType is the document rule of the highlighted business type: "0" none, "1"
     * required, "2" optional. strBType stays "0" until a type is committed.
     */
    public int TempBTypePosition = -1;
    public String TempBTypeName = "0";
    public String TempBTypeDocType = "0";
    public String strBType = "0";
    /**
     * One entry per attachment row, edited through AttachFileAdapter and turned into
     * registration_document[i] parts on submit.
     */
    public List<AddFileModel> addFileModel = new ArrayList<>();
    public MultipartBody.Part fileToUploadPhoto = null;
    /**
     * Scratch list for the paths returned by an attachment pick; only its first entry is used.
     */
    private final ArrayList<String> filePaths = new ArrayList<>();
    public boolean isFileSelect = false;
    public String friendID = "";
    public String refer_type_id = "0";
    /**
     * Referral kind from the spinner: "-1" none chosen (blocks submit), "0" free text, "1" a
     * picked member, with other values needing nothing more.
     */
    public String refer_type = "-1";
    /**
     * Parallel to the spinner entries: index 0 is the placeholder, so a spinner position indexes
     * both lists directly.
     */
    public List<String> ReferType = new ArrayList<>();
    public List<String> ReferTypeId = new ArrayList<>();
    /**
     * "0" asks for the OTP by SMS, "1" by phone call. It is sent with the pre-registration and
     * verify calls.
     */
    public String OTPType = "0";
    public List<BlockResponse.ReferTypeList> referTypeLists = new ArrayList<>();
    /**
     * When true, validation requires a company name of 2 to 60 characters.
     */
    public boolean companyNameRequired = true;
    private boolean isDocumentForPDF = false;
    public boolean isFileSelected = false;
    public MultipartBody.Part fileToUploadPhotoBusiness = null;
    public List<AddFileModel> addBusinessFileModel = new ArrayList<>();

    /**
     * Keeps only paths whose text after the last dot is an allowed extension, compared without
     * case. For example "scan.final.JPG" passes as ".JPG", while "/dir.v2/file" yields ".v2/file"
     * and is dropped, as is a path with no dot. Only docFlg 0 acts on the result, and it assigns a
     * new list to fileDocAgreePath rather than editing the one passed in.
     */
    private void filterOnlyImgAndPdf(List<String> fileDocAgreePath, int docFlg) {
        ArrayList<String> filterFileArray = new ArrayList<>();
        for (int i = 0; i < fileDocAgreePath.size(); i++) {
            String path = fileDocAgreePath.get(i);
            if (path != null && path.length() > 0 && path.contains(".")) {
                String fileExtension = path.substring(path.lastIndexOf("."));
                if (fileExtension.equalsIgnoreCase(".png")
                        || fileExtension.equalsIgnoreCase(".jpg")
                        || fileExtension.equalsIgnoreCase(".jpeg")
                        || fileExtension.equalsIgnoreCase(".pdf")
                        || fileExtension.equalsIgnoreCase(".PDF")
                        || fileExtension.equalsIgnoreCase(".doc")
                        || fileExtension.equalsIgnoreCase(".docx")) {
                    Tools.log("^^^", "filterOnlyImgAndPdf: ");
                    filterFileArray.add(fileDocAgreePath.get(i));
                }
            }
        }
        // When some paths survive, the list is replaced by them; for example [a.png, b.txt]
        // becomes [a.png] and the adapter is rebuilt.
        if (filterFileArray.size() > 0) {
            if (docFlg == 0) {
                this.fileDocAgreePath = filterFileArray;
                setAgreementAdapter();
            }
        } else {
            // When every path fails the filter, the toast is shown and the joining document list
            // and its picked part are cleared.
            Tools.toast(this, "This file format is not allowed", 1);
            if (docFlg == 0) {
                this.fileDocAgreePath.clear();
                agreementDocPart = null;
                recy_ownershipProof.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same extension filter for the professional-type documents. When some paths survive they
     * replace fileDocumentAgreePathTemp. When none survive, only the toast shows and the list
     * keeps what the caller put into it.
     */
    private void filterByOnlyImgAndPdf(List<String> fileDocumentAgreePath, int documentFlg) {
        ArrayList<String> filterFileArray = new ArrayList<>();
        for (int i = 0; i < fileDocumentAgreePath.size(); i++) {
            String path = fileDocumentAgreePath.get(i);
            if (path != null && path.length() > 0 && path.contains(".")) {
                String fileExtension = path.substring(path.lastIndexOf("."));
                if (fileExtension.equalsIgnoreCase(".png")
                        || fileExtension.equalsIgnoreCase(".jpg")
                        || fileExtension.equalsIgnoreCase(".jpeg")
                        || fileExtension.equalsIgnoreCase(".pdf")
                        || fileExtension.equalsIgnoreCase(".PDF")
                        || fileExtension.equalsIgnoreCase(".doc")
                        || fileExtension.equalsIgnoreCase(".docx")) {
                    Tools.log("^^^", "filterOnlyImgAndPdf: ");
                    filterFileArray.add(fileDocumentAgreePath.get(i));
                }
            }
        }
        if (filterFileArray.size() > 0) {
            if (documentFlg == 0) {
                this.fileDocumentAgreePathTemp = filterFileArray;
                setDocAgreementAdapter();
            }
        } else {
            Tools.toast(this, "This file format is not allowed", 1);
        }
    }

    /**
     * Builds a new AgreementAdapter over fileDocAgreePath each time and keeps it in
     * agreementAdapter. Removing a row also drops agreementDocPart, so callApi rebuilds the parts
     * from the remaining paths. The list is hidden once it empties. Nothing is done when the list
     * is empty or the view is not bound.
     */
    @SuppressLint("all")
    private void setAgreementAdapter() {
        if (recy_ownershipProof != null && fileDocAgreePath.size() > 0) {
            AgreementAdapter ownershipAdapter = new AgreementAdapter(fileDocAgreePath);
            agreementAdapter = ownershipAdapter;
            recy_ownershipProof.setAdapter(ownershipAdapter);
            recy_ownershipProof.setVisibility(View.VISIBLE);
            ownershipAdapter.setUpInterface(path -> {
                fileDocAgreePath.remove(path);
                agreementDocPart = null;
                if (fileDocAgreePath.size() == 0) {
                    recy_ownershipProof.setVisibility(View.GONE);
                } else {
                    ownershipAdapter.notifyDataSetChanged();
                    recy_ownershipProof.setVisibility(View.VISIBLE);
                }
            });
            if (fileDocAgreePath.size() > 0) {
                imgErrorproof.setVisibility(View.GONE);
            } else {
                imgErrorproof.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirror of setAgreementAdapter for the professional documents, and it also overwrites
     * agreementAdapter. Removing a row here does not touch agreementDocumentPart.
     */
    private void setDocAgreementAdapter() {
        if (recy_BusinessProof != null && fileDocumentAgreePathTemp.size() > 0) {
            AgreementAdapter businessAdapter = new AgreementAdapter(fileDocumentAgreePathTemp);
            agreementAdapter = businessAdapter;
            recy_BusinessProof.setAdapter(businessAdapter);
            recy_BusinessProof.setVisibility(View.VISIBLE);
            businessAdapter.setUpInterface(path -> {
                fileDocumentAgreePathTemp.remove(path);
                if (fileDocumentAgreePathTemp.size() == 0) {
                    recy_BusinessProof.setVisibility(View.GONE);
                } else {
                    businessAdapter.notifyDataSetChanged();
                    recy_BusinessProof.setVisibility(View.VISIBLE);
                }
            });
            if (fileDocumentAgreePathTemp.size() > 0) {
                imgErrorproof.setVisibility(View.GONE);
            } else {
                imgErrorproof.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.Business_proof)
    @SuppressLint("all")
    public void Business_proof() {
        callForDialogBusiness(0);
    }

    @OnClick(R.id.Ownership_proof)
    @SuppressLint("all")
    public void Ownership_proof() {
        callForDialog(0);
    }

    /**
     * Records docFlg before showing the chooser, because the result handlers read the field, not
     * the argument. Listener id 0 routes the choice to onDocumentOptionSelected.
     */
    void callForDialog(int docFlg) {
        this.docFlg = docFlg;
        final CharSequence[] items = {getLangData("take_photo"), getLangData("choose_from_gallery"),
                getLangData("choose_from_file"), getLangData("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getLangData("select_photo"));
        builder.setItems(items, new PrimaryUserRegistrationAttachOptionListener(this, items, docFlg, 0));
        builder.show();
    }

    /**
     * Same chooser for business documents; listener id 1 routes it to
     * onBusinessDocumentOptionSelected.
     */
    private void callForDialogBusiness(int documentFlg) {
        this.documentFlg = documentFlg;
        final CharSequence[] items = {getLangData("take_photo"), getLangData("choose_from_gallery"),
                getLangData("choose_from_file"), getLangData("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getLangData("select_photo"));
        builder.setItems(items, new PrimaryUserRegistrationAttachOptionListener(this, items, documentFlg, 1));
        builder.show();
    }

    /** Id 0 of PrimaryUserRegistrationAttachOptionListener: the document options. */
    static void onCameraOptionClick(PrimaryUserRegistrationActivity activity, CharSequence[] items, int flag, DialogInterface dialog, int which) {
        activity.onDocumentOptionSelected(items, flag, dialog, which);
    }

    /** Id 1 of PrimaryUserRegistrationAttachOptionListener: the business document options. */
    static void onAgreementImageOptionClick(PrimaryUserRegistrationActivity activity, CharSequence[] items, int flag, DialogInterface dialog, int which) {
        activity.onBusinessDocumentOptionSelected(items, flag, dialog, which);
    }

    /**
     * Matches the tapped item by comparing label text, so the four localized labels must differ. A
     * photo needs the camera permission and then the storage permissions, requested in that order.
     * The gallery sizes its pick to the free slots. The file picker is told which form field its
     * part belongs to. Each branch dismisses the dialog only once permission is granted.
     */
    private void onDocumentOptionSelected(CharSequence[] items, int flag, DialogInterface dialog, int which) {
        if (items[which].equals(getLangData("take_photo"))) {
            Permissions.check(this, Manifest.permission.CAMERA, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Permissions.check(PrimaryUserRegistrationActivity.this, permissionArray, null, null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            // A camera pick after a file pick starts the list over, so the picked
                            // document and new photos are not sent together.
                            if (isDocForPDF && flag == 0) {
                                fileDocAgreePath.clear();
                            }
                            isDocForPDF = false;
                            Intent intent = new Intent(PrimaryUserRegistrationActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            waitResultPhoto.launch(intent);
                        }
                    });
                }
            });
        } else if (items[which].equals(getLangData("choose_from_gallery"))) {
            String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            Permissions.check(this, permissionArray, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    if (isDocForPDF && flag == 0) {
                        fileDocAgreePath.clear();
                    }
                    isDocForPDF = false;
                    Intent intent = new Intent(PrimaryUserRegistrationActivity.this, ClickImageActivity.class);
                    if (flag == 0) {
                        // Free slots out of 10; with 3 documents already held, the gallery is
                        // asked for 7.
                        intent.putExtra("picCount", 10 - fileDocAgreePath.size());
                    } else if (flag == 1 || flag == 2 || flag == 3) {
                        intent.putExtra("picCount", 1);
                    }
                    intent.putExtra("isGallery", true);
                    waitResultPhoto.launch(intent);
                }
            });
        } else if (items[which].equals(getLangData("choose_from_file"))) {
            String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            Permissions.check(this, permissionArray, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    isDocForPDF = true;
                    // Clears any part left by an earlier file pick, so the result handler reads
                    // only the part from this pick.
                    VariableBag.partsFilePick = null;
                    Intent intent = new Intent(PrimaryUserRegistrationActivity.this, PickFileActivity.class);
                    if (docFlg == 0) {
                        intent.putExtra("partValue", "joining_doc[0]");
                    }
                    waitResultFile.launch(intent);
                }
            });
        } else if (items[which].equals(getLangData("cancel"))) {
            dialog.dismiss();
        }
    }

    /**
     * Business-document version of onDocumentOptionSelected, writing to fileDocumentAgreePathTemp
     * and launching through waitResultPhotoBusiness and waitResultFileBusiness.
     */
    private void onBusinessDocumentOptionSelected(CharSequence[] items, int flag, DialogInterface dialog, int which) {
        if (items[which].equals(getLangData("take_photo"))) {
            Permissions.check(this, Manifest.permission.CAMERA, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Permissions.check(PrimaryUserRegistrationActivity.this, permissionArray, null, null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            if (isDocumentForPDF && flag == 0) {
                                fileDocumentAgreePathTemp.clear();
                            }
                            isDocumentForPDF = false;
                            Intent intent = new Intent(PrimaryUserRegistrationActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            waitResultPhotoBusiness.launch(intent);
                        }
                    });
                }
            });
        } else if (items[which].equals(getLangData("choose_from_gallery"))) {
            String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            Permissions.check(this, permissionArray, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    if (isDocumentForPDF && flag == 0) {
                        fileDocumentAgreePathTemp.clear();
                    }
                    isDocumentForPDF = false;
                    Intent intent = new Intent(PrimaryUserRegistrationActivity.this, ClickImageActivity.class);
                    if (flag == 0) {
                        intent.putExtra("picCount", 10 - fileDocumentAgreePathTemp.size());
                    } else if (flag == 1 || flag == 2 || flag == 3) {
                        intent.putExtra("picCount", 1);
                    }
                    intent.putExtra("isGallery", true);
                    waitResultPhotoBusiness.launch(intent);
                }
            });
        } else if (items[which].equals(getLangData("choose_from_file"))) {
            String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            Permissions.check(this, permissionArray, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    isDocumentForPDF = true;
                    VariableBag.partsFilePick = null;
                    Intent intent = new Intent(PrimaryUserRegistrationActivity.this, PickFileActivity.class);
                    // The part name is chosen from docFlg, the joining-document flag; documentFlg
                    // is not consulted here.
                    if (docFlg == 0) {
                        intent.putExtra("partValue", "professional_type_document[0]");
                    }
                    waitResultFileBusiness.launch(intent);
                }
            });
        } else if (items[which].equals(getLangData("cancel"))) {
            dialog.dismiss();
        }
    }

    /**
     * Merges the joining images into one PDF only when there are at least two paths. With one path
     * the list is just copied into fileDocAgreePathTemp and callApi runs at once; with 3 paths one
     * 3-page PDF is built. The option setters fill mPdfOptions before createPDFWithMultipleImage
     * writes the file.
     */
    private void createPdf() {
        if (fileDocAgreePath.size() > 0 && fileDocAgreePath.size() > 1) {
            mPdfOptions.setImagesUri(fileDocAgreePath);
            mPdfOptions.setPageSize("A4");
            mPdfOptions.setImageScaleType("maintain_aspect_ratio");
            mPdfOptions.setPageColor(Color.WHITE);
            mPdfOptions.setPassword(null);
            mPdfOptions.setWatermarkAdded(false);
            mPdfOptions.setPageNumStyle("pref_page_number_style_rb_id");
            // The pattern repeats the time fields; only the option's name comes from it, while
            // getOutputFile supplies the name of the written file.
            String fileName = new SimpleDateFormat("ddMMyyyyHHmmss_HHmmss").format(new Date());
            mPdfOptions.setOutFileName(fileName);
            createPDFWithMultipleImage();
        } else {
            fileDocAgreePathTemp.clear();
            fileDocAgreePathTemp.addAll(fileDocAgreePath);
            tools.stopLoading();
            callApi();
        }
    }

    /**
     * Writes one page per image and then swaps the list. If getOutputFile returns null, nothing
     * happens at all: loading is not stopped and callApi is not reached. An IOException is
     * printed, and the swap and upload still run.
     */
    private void createPDFWithMultipleImage() {
        File outputFile = getOutputFile();
        if (outputFile != null) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                PdfDocument pdfDocument = new PdfDocument();
                int i = 0;
                while (i < fileDocAgreePath.size()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Tools.compressImage(this, fileDocAgreePath.get(i)));
                    // Each page takes the pixel size of its compressed bitmap, so the bitmap drawn
                    // at the origin covers the whole page. ++i turns the index into a 1-based page
                    // number.
                    PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                            bitmap.getHeight(), ++i).create());
                    Canvas canvas = page.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.BLUE);
                    canvas.drawPaint(paint);
                    canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                    pdfDocument.finishPage(page);
                    bitmap.recycle();
                }
                pdfDocument.writeTo(fileOutputStream);
                pdfDocument.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Originals are kept in fileDocAgreePathTemp, and fileDocAgreePath is left holding
            // only the PDF, so callApi sends a single joining_doc[0].
            fileDocAgreePathTemp.clear();
            fileDocAgreePathTemp.addAll(fileDocAgreePath);
            fileDocAgreePath.clear();
            fileDocAgreePath.add(outputFile.getAbsolutePath());
            tools.stopLoading();
            callApi();
        }
    }

    /**
     * Creates or reuses a "pdf" folder under Tools.getDefaultPath and names the file "PDF_" plus
     * the time to the second. Two calls in the same second get the same name. It returns null when
     * the folder cannot be made.
     */
    private File getOutputFile() {
        File root = new File(Tools.getDefaultPath(this), "pdf");
        if (root.exists() || root.mkdir()) {
            String fileName = "PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            return new File(root, fileName + ".pdf");
        }
        return null;
    }

    /**
     * Marks the member option: type "0" with primary colours and a check, while the guest option
     * is reset to grey.
     */
    @OnClick(R.id.chooseUserActivityOwner)
    public void chooseUserActivityOwner() {
        type = "0";
        chooseUserActivityOwner.setBackgroundResource(R.drawable.bg_border_select_user_type_login);
        chooseUserActivityImgOwner.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvOwner.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        chooseUserActivityImgSelectOwner.setImageResource(R.drawable.ic_checked_primary);
        chooseUserActivityRented.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chooseUserActivityImgTenant.setColorFilter(ContextCompat.getColor(this, R.color.grey_40),
                PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvTenant.setTextColor(ContextCompat.getColor(this, R.color.grey_40));
        chooseUserActivityImgSelectTenant.setImageResource(R.drawable.circle_grey_40);
    }

    @OnClick(R.id.chooseUserActivityRented)
    public void chooseUserActivityRented() {
        type = "1";
        chooseUserActivityOwner.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chooseUserActivityImgOwner.setColorFilter(ContextCompat.getColor(this, R.color.grey_40),
                PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvOwner.setTextColor(ContextCompat.getColor(this, R.color.grey_40));
        chooseUserActivityImgSelectOwner.setImageResource(R.drawable.circle_grey_40);
        chooseUserActivityRented.setBackgroundResource(R.drawable.bg_border_select_user_type_login);
        chooseUserActivityImgTenant.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvTenant.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        chooseUserActivityImgSelectTenant.setImageResource(R.drawable.ic_checked_primary);
    }

    /**
     * For a member, the OTP switch picks the next panel. A null response or "0" goes straight to
     * the form, "1" shows the mobile entry, "2" the email entry, and any other value, such as "3",
     * shows both. A guest opens GuestUserRegistrationActivity and this screen stays open. Any
     * exception, such as a null OTP switch, ends in a toast of its message.
     */
    @OnClick(R.id.chooseUserActivityBtnNext)
    public void choose() {
        try {
            if (type.equalsIgnoreCase("0")) {
                if (MainblockResponce == null || MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                    scroll_main_member.setVisibility(View.VISIBLE);
                } else {
                    lyt_otp.setVisibility(View.VISIBLE);
                    if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                        lyt_first_mobile.setVisibility(View.VISIBLE);
                        lyt_first_email.setVisibility(View.GONE);
                    } else if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                        lyt_first_mobile.setVisibility(View.GONE);
                        lyt_first_email.setVisibility(View.VISIBLE);
                    } else {
                        lyt_first_mobile.setVisibility(View.VISIBLE);
                        lyt_first_email.setVisibility(View.VISIBLE);
                    }
                }
                lyt_choose_type.setVisibility(View.GONE);
            } else {
                Intent intent = new Intent(this, GuestUserRegistrationActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // With open_member_registration "1", Up restarts the splash screen without finishing this
        // screen; in every case the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            if (open_member_registration.equalsIgnoreCase("1")) {
                startActivity(new Intent(this, SplashScreen.class));
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the code from SmsBroadcastReceiver, places it in the mobile OTP view and reads it
     * back into otpStr.
     */
    @Override
    public void onOtpReceived(String otp) {
        OTPDialogFragOtpView.setText(otp);
        otpStr = Objects.requireNonNull(OTPDialogFragOtpView.getText()).toString();
    }

    @Override
    public void onOtpTimeout() {
    }

    /**
     * Checks run in order and most return at the first failure. The area check rejects "0" and
     * empty ids and clears the unit text. The mobile number must be 8 to 15 trimmed characters.
     * After that the profile image is encoded and userType is set to "0" before the name checks.
     */
    public void onValidationSucceeded() {
        if (blockId.equalsIgnoreCase("0") || floorId.equalsIgnoreCase("0")
                || blockId.length() <= 0 || floorId.length() <= 0) {
            registrationActivityEt_owner_house.setText("");
            Tools.toast(this, getLangData("please_select_area"),
                    VariableBag.ERROR);
            return;
        }
        if (registrationActivityEt_mobile.getText().toString().trim().isEmpty()
                || registrationActivityEt_mobile.getText().toString().trim().length() < 8
                || registrationActivityEt_mobile.getText().toString().trim().length() > 15) {
            registrationActivityEt_mobile.setError(getLangData("please_enter_valid_mobile_number"));
            registrationActivityEt_mobile.requestFocus();
            return;
        }
        // Encoding only when flg is 1 keeps the default avatar from being sent as a photo.
        if (flg == 1) {
            userProfileStr = getByteArrayFromImageView(registrationActivityUser_profile);
        } else {
            userProfileStr = "";
        }

        userType = "0";
        if (registrationActivityEt_first_name.getText().toString().trim().length() < 1) {
            registrationActivityEt_first_name.setError(getLangData("please_enter_valid_first_name"));
            registrationActivityEt_first_name.requestFocus();
            return;
        }
        if (registrationActivityEt_last_name.getText().toString().trim().length() < 1) {
            registrationActivityEt_last_name.setError(getLangData("please_enter_valid_last_name"));
            registrationActivityEt_last_name.requestFocus();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.user_activity_registration;
    }

    /**
     * Setup runs in a fixed order: action bar, helpers, SMS receiver, bundle data, block lookup,
     * launchers, listeners, then labels. Most of it depends on the bundle, and without one the
     * screen finishes, but the listener code after that branch still runs, because finish() does
     * not return.
     */
    @SuppressLint("all")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        addMorePreferenceManager = new AddMorePreferenceManager(this);
        VariableBag.partsFilePick = null;
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getLangData("registration_title"));
        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(this);
        mAuth = FirebaseAuth.getInstance();
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();

        //set google play service auto reader
        mSmsBroadcastReceiver.setOnOtpListeners(PrimaryUserRegistrationActivity.this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

        // Both registrations pass SmsRetriever.SEND_PERMISSION, so only senders holding it reach
        // the receiver. From API level O the overload with an export flag is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(mSmsBroadcastReceiver, intentFilter,
                    SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(mSmsBroadcastReceiver, intentFilter,
                    SmsRetriever.SEND_PERMISSION, null);
        }

        // societyId, baseUrl and apiKey from the launching intent drive every call on this screen;
        // call is built from baseUrl and apiKey before any request is made.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            societyId = bundle.getString("societyId");
            userType = bundle.getString("type");
            from = bundle.getString("from");
            baseUrl = bundle.getString("baseUrl");
            apiKey = bundle.getString("apiKey");
            societyAddress = bundle.getString("societyAddress", "");
            isAddMore = bundle.getBoolean("isAddMore", false);
            open_member_registration = bundle.getString("open_member_registration");
            boolean isAddMoreUnit = bundle.getBoolean("isAddMoreUnit", false);
            call = RestClient.createService(RestCall.class, baseUrl, apiKey);
            loginActivityTv_society_name.setText(preferenceManager.getJSONKeyStringObject("welcome_to") + " " + preferenceManager.getSocietyName());
            // When adding another unit, a stored profile URL longer than 5 characters that
            // Tools.isValidUrl accepts is shown, and flg becomes 1 so it is sent as the photo.
            if (isAddMoreUnit) {
                if (preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).length() > 5 && Tools.isValidUrl(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE))) {
                    Tools.displayImageProfileCir(this, registrationActivityUser_profile, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    flg = 1;
                }
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recy_ownershipProof.setLayoutManager(linearLayoutManager);

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recy_BusinessProof.setLayoutManager(linearLayoutManager1);

            registrationActivityEt_company_name.setHint(getLangData("company_name_cum") + "*");
            // The unit field briefly shows blockName but is cleared further down, so the form
            // starts empty until a city is chosen.
            registrationActivityEt_owner_house.setText(bundle.getString("blockName"));
            // Missing block, floor or unit ids fall back to "0", which counts as not selected.
            blockId = bundle.getString("blockId", "0");
            floorId = bundle.getString("floorId", "0");
            unitId = bundle.getString("unitId", "0");
            getBlockData();
            try {
                // With notifications off, API 33 and later ask for POST_NOTIFICATIONS; older
                // versions show the settings snackbar. Any exception here is printed and setup
                // continues.
                if (!getNotificationPermission()) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String[] permissionArray = {Manifest.permission.POST_NOTIFICATIONS};
                        Permissions.checkAsk(this, permissionArray, getString(R.string.notification_per), null, new PermissionHandler() {

                            @Override
                            public void onGranted() {

                            }

                        });
                    } else {
                        showNotificationPermissionDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears the blockName text set above, leaving the unit field to the city dialog.
            registrationActivityEt_owner_house.getText().clear();

            // The Activity Result API requires launchers to be registered before the activity
            // reaches STARTED, which is why they are created during onViewReady and not on click.
            waitResultForTakePhoto = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onAttachmentResult1);

            waitResultForGallery = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onAttachmentGalleryResult);
            waitResultForFile = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onAttachmentFileResult);

            waitResultFile = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onDocFileResult);
            waitResultPhoto = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onDocPhotoResult);

            waitResultPhotoBusiness = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onBusinessAttachmentResult);
            waitResultFileBusiness = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onBusinessFileResult);
            // This second assignment replaces the launcher in waitResultPhotoBusiness. Launches
            // through that field therefore deliver to onBusinessPhotoResult, not
            // onBusinessAttachmentResult.
            waitResultPhotoBusiness = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onBusinessPhotoResult);

            // TYPE_NULL keeps the keyboard away, so a tap only opens the date dialog, whose chosen
            // date is written into the field.
            registrationActivityEt_joining_date.setInputType(InputType.TYPE_NULL);
            registrationActivityEt_joining_date.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment("", false, false, true, (date, calendarData) -> {
                        registrationActivityEt_joining_date.setText(date);
                    });
                    dialogFragment.show(getSupportFragmentManager(), getLangData("select_date"));

                }
            });

            registrationActivityEt_sanad_date.setInputType(InputType.TYPE_NULL);
            registrationActivityEt_sanad_date.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    DateSelectDialogFragment sanadDialogFragment = new DateSelectDialogFragment("", false, false, true, (date, calendarData) -> {
                        try {
                            registrationActivityEt_sanad_date.setText(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    sanadDialogFragment.show(getSupportFragmentManager(), getLangData("select_date"));
                }
            });
        } else {
            // A screen started without extras cannot build call or know its society, so it closes.
            finish();
        }
        // Tapping the search opens a member list. A chosen member sets friendID, which validation
        // needs when refer_type is "1", and swaps the search box for the member card.
        autoCompleteMemberSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ReferUserListBottomFragment referUserListBottomFragment = new ReferUserListBottomFragment();
                referUserListBottomFragment.show(getSupportFragmentManager(), "Like List");
                referUserListBottomFragment.setOnMemberClickListener(new ReferUserListBottomFragment.OnMemberClick() {
                    @Override
                    public void onMemberClick(int pos, MemberListResponse.Member member) {
                        friendID = member.getUserId();
                        llReferUser.setVisibility(View.VISIBLE);
                        lyt_searchMember.setVisibility(View.GONE);
                        Tools.displayImage(PrimaryUserRegistrationActivity.this, ivProfile, member.getUserProfilePic());
                        tvMemberName.setText(member.getUserFullName());
                        tvMemberDesg.setText(member.getCompany_name());
                    }
                });
            }
        });
        // Deselecting clears friendID and restores the search box, so validation asks for a member
        // again.
        ivDeselectFriend.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                friendID = "";
                autoCompleteMemberSearch.setText(getLangData("search_member_or_friend"));
                llReferUser.setVisibility(View.GONE);
                lyt_searchMember.setVisibility(View.VISIBLE);
            }
        });
        registrationActivityTv_user_type.setText(getLangData("owner"));
        registrationActivityTvTitleOT.setText(getLangData("verify_your_details"));
        registrationActivityCcp.setKeyboardAutoPopOnSearch(false);
        // The account picker is limited to the "com.google" account type; onAccountPickResult puts
        // the chosen account name into the email field.
        iv_pick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent googlePicker = AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder()
                        .setAllowableAccountsTypes(Collections.singletonList("com.google")).build());
                waitResultFor.launch(googlePicker);
            }
        });
        // Prefills from saved preferences and locks the mobile number and country. A stored code
        // that does not parse as an integer, such as one with a leading plus sign, leaves the
        // picker's default country.
        if (from.equalsIgnoreCase("1")) {
            registrationActivityEt_first_name.setText(preferenceManager.getKeyValueString("firstName"));
            registrationActivityEt_last_name.setText(preferenceManager.getKeyValueString("lastName"));
            registrationActivityEt_mobile.setText(preferenceManager.getKeyValueString("mobile"));
            registrationActivityEt_mobile.setEnabled(false);
            try {
                registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(preferenceManager.getKeyValueString(VariableBag.Country_Code)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            registrationActivityCcp.setClickable(false);
        } else {
            registrationActivityEt_mobile.setEnabled(true);
        }
        setData();

        // These three launchers are registered whether or not a bundle was supplied; the profile
        // photo flow goes photo, then crop, then display.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPhotoTakenResult);

        waitResultFor = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onAccountPickResult);
        waitResultForCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCropResult);

        // Both OTP views take 6 digits, which is the length the verify checks and the completion
        // listeners expect.
        OTPDialogFragOtpView.setItemCount(6);
        OTPDialogFragOtpView.setLineColor(R.color.colorPrimary);

        OTPDialogFragOtp_view_email.setItemCount(6);
        OTPDialogFragOtp_view_email.setLineColor(R.color.colorPrimary);

        // Before verifying, the code lengths required by the OTP mode are checked: mode "1" needs
        // 6 mobile digits, "2" needs 6 email digits, and "3" needs both, with the mobile one
        // checked first. Any other mode verifies at once.
        registrationActivityOTPVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                    if (OTPDialogFragOtpView.getText().length() != 6) {
                        Toast.makeText(PrimaryUserRegistrationActivity.this, "enter 6 digit mobile otp", Toast.LENGTH_SHORT).show();
                    } else {
                        callVerify();
                    }
                } else if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                    if (OTPDialogFragOtp_view_email.getText().length() != 6) {
                        Toast.makeText(PrimaryUserRegistrationActivity.this, "enter 6 digit email otp", Toast.LENGTH_SHORT).show();
                    } else {
                        callVerify();
                    }

                } else if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("3")) {
                    if (OTPDialogFragOtpView.getText().length() != 6) {
                        Toast.makeText(PrimaryUserRegistrationActivity.this, "enter 6 digit mobile otp", Toast.LENGTH_SHORT).show();
                    } else if (OTPDialogFragOtp_view_email.getText().length() != 6) {
                        Toast.makeText(PrimaryUserRegistrationActivity.this, "enter 6 digit email otp", Toast.LENGTH_SHORT).show();
                    } else {
                        callVerify();
                    }
                } else {
                    callVerify();
                }
            }
        });
        // Validates the entry for the current OTP mode, switches from the login panel to the setup
        // panel and calls addPreRegistration. A mobile entry must be longer than 7 characters, so
        // 8 is the minimum.
        loginActivityBtnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                    if (loginActivityEtLoginMobileEmail.getText().toString().trim().length() > 7) {
                        linSetUp.setVisibility(View.VISIBLE);
                        lin_login.setVisibility(View.GONE);
                        lin_otp.setVisibility(View.GONE);
                        if (loginActivityEtLoginMobileEmail.getText().toString().equalsIgnoreCase("3213213210")) {
                            preferenceManager.setBaseUrl("https://dev.association.example/");
                            preferenceManager.setApikey("YOUR_API_KEY");
                            preferenceManager.setSocietyId("1");
                        }
                        callApiCheckMobileNumber();

                    } else {
                        showAlertDialog("Enter valid mobile number");
                    }
                } else if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                    //EMAIL
                    if (Tools.isValidEmail(loginActivityEtLoginEmail.getText().toString().trim())) {
                        linSetUp.setVisibility(View.VISIBLE);
                        lin_login.setVisibility(View.GONE);
                        lin_otp.setVisibility(View.GONE);
                        callApiCheckMobileNumber();
                    } else {
                        showAlertDialog("Enter valid email address");
                    }
                } else if (MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("3")) {
                    if (Tools.isValidEmail(loginActivityEtLoginEmail.getText().toString().trim()) && loginActivityEtLoginMobileEmail.getText().toString().trim().length() > 7) {
                        linSetUp.setVisibility(View.VISIBLE);
                        lin_login.setVisibility(View.GONE);
                        lin_otp.setVisibility(View.GONE);
                        callApiCheckMobileNumber();
                    } else {
                        if (!Tools.isValidEmail(loginActivityEtLoginEmail.getText().toString().trim())) {
                            showAlertDialog("Enter valid email address");
                        } else {
                            showAlertDialog("Enter valid mobile");
                        }
                    }
                }


            }
        });
        // Each time the pincode reaches exactly 6 characters the area lookup runs, so retyping a
        // digit repeats it. Any other length hides the zipcode check mark.
        registrationActivityEt_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {
                    callGetAreaName();
                } else {
                    zipcodeCheckBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills labels and hints from the language data; a trailing "*" marks a required field. It
     * also wires save and add-more, so it must run after the views are bound.
     */
    private void setData() {
        txt_attachment.setText(getLangData("registration_document"));
        tvAddMore.setText(getLangData("add_more"));
        chooseUserActivityTvSelectType.setText(getLangData("select_type"));
        chooseUserActivityTvOwner.setText(getLangData("member"));
        chooseUserActivityTvTenant.setText(getLangData("guest_user"));
        chooseUserActivityBtnNext.setText(getLangData("next"));
        loginActivityBtnLogin.setText(getLangData("Continue"));
        registrationActivityOTPVerify.setText(getLangData("verify"));
        OTPDialogFragBtn_resend_register.setText(getLangData("resend_code"));
        OTPDialogFragTvBtn_call_otp.setText(getLangData("call_for_OTP"));
        autoCompleteMemberSearch.setText(getLangData("search_member_or_friend"));
        registrationEtother.setHint(getLangData("other") + "*");
        registrationActivityEt_sanad_date.setHint(getLangData("sanad_date") + "*");
        registrationActivityEt_advocate_code.setHint(getLangData("advocate_code") + "*");
        registrationActivityEt_joining_date.setHint(getLangData("date_of_join") + "*");
        registrationActivityTvMale.setText(getLangData("male"));
        registrationActivityTvFeMale.setText(getLangData("female"));
        registrationActivityEt_first_name.setHint(getLangData("first_name") + "*");
        registrationActivityEt_last_name.setHint(getLangData("last_name") + "*");
        registrationActivityEt_owner_house.setHint(getLangData("unit_no") + "*");
        registrationActivityEt_email.setHint(getLangData("email_id") + "*");
        registrationActivityEt_mobile.setHint(getLangData("mobile_number") + "*");
        registrationActivityTv_save.setText(getLangData("register"));
        pacakgeTvTitleOT.setText(getLangData("plan_package_details"));
        txt_select_plan.setText(getLangData("select_plan"));
        tv_block_value.setText(getLangData("select_city"));
        tv_area_value.setText(getLangData("select_area"));
        tv_b_type.setText(preferenceManager.getJSONKeyStringObject("business_type") + "*");
        tv_btype_value.setText(preferenceManager.getJSONKeyStringObject("select_businees_type"));

        registrationActivityTv_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                registrationActivityTv_save();
            }
        });
        llAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds a blank row only below the limit; with registartionCount 1, a second tap
                // adds nothing, and checkCondition hides the button.
                if (addFileModel.size() < registartionCount) {
                    addFileModel.add(new AddFileModel("", "", "", null, null));
                    setRecyclerData();
                    checkCondition();
                }
            }
        });
    }

    /**
     * When the chosen business type requires a document ("1"), submission stops until at least one
     * professional document is attached; otherwise validation runs straight away.
     */
    public void registrationActivityTv_save() {
        if (TempBTypeDocType.equalsIgnoreCase("1")) {
            if (!fileDocumentAgreePathTemp.isEmpty()) {
                imgErrorproof.setVisibility(View.GONE);
                validation();
            } else {
                AttBusiness_proof.setError("Select the Document");
                imgErrorproof.setVisibility(View.VISIBLE);
                Tools.toast(this, getLangData("required_profesion_category_doc"),
                        Toast.LENGTH_SHORT);
            }
        } else {
            validation();
        }
    }

    /**
     * Every check runs, even after one has failed, so all field errors show at once. isValid only
     * moves to false after its first assignment, and the last requestFocus call decides which
     * field gets focus.
     */
    public void validation() {
        boolean isValid;
        // This block is the first to assign isValid, so later checks can only turn it false. An
        // "other" type with empty text fails even though a type was chosen.
        if (showProfessionalType) {
            if (strBType.equalsIgnoreCase("0")) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_your_business_type"), 1);
                tv_btype_value.requestFocus();
                isValid = false;
            } else {
                isValid = true;
            }
            if (strBType.equalsIgnoreCase("other") && et_other_b_type.getText().toString().length() < 1) {
                et_other_b_type.setError(preferenceManager.getJSONKeyStringObject("enter_here"));
                et_other_b_type.requestFocus();
                isValid = false;
            }
        } else {
            isValid = true;
        }
        // Marks each row's title error in place and redraws through attachFileAdapter. This
        // requires attachFileAdapter to exist whenever KYCRequired is true.
        if (KYCRequired) {
            for (int i = 0; i < addFileModel.size(); i++) {
                if (addFileModel.get(i).getDocumentTitle() != null
                        && !addFileModel.get(i).getDocumentTitle().equalsIgnoreCase("")) {
                    addFileModel.get(i).setShowError(false);
                    addFileModel.get(i).setErrorMessage("");
                } else {
                    addFileModel.get(i).setShowError(true);
                    addFileModel.get(i).setErrorMessage(getLangData("please_add_document_title"));
                    isValid = false;
                }
                // A row without a file shows a toast per row; two empty rows give two toasts.
                if (addFileModel.get(i).getFilePath().equalsIgnoreCase("")) {
                    Toast.makeText(this, getLangData("please_select_attachment_file"), Toast.LENGTH_SHORT).show();
                    isValid = false;
                }
            }
            attachFileAdapter.onUpdate();
        }
        // Lengths are counted after trimming; 2 to 60 characters pass when the company name is
        // required.
        if (companyNameRequired && (registrationActivityEt_company_name.getText().toString().trim().length() < 2
                || registrationActivityEt_company_name.getText().toString().trim().length() > 60)) {
            registrationActivityEt_company_name.setError(getLangData("please_enter_valid_company_name"));
            registrationActivityEt_company_name.requestFocus();
            isValid = false;
        }
        if (registrationActivityEt_first_name.getText().toString().trim().length() < 2
                || registrationActivityEt_first_name.getText().toString().trim().length() > 30) {
            registrationActivityEt_first_name.setError(getLangData("please_enter_valid_first_name"));
            registrationActivityEt_first_name.requestFocus();
            isValid = false;
        }
        if (registrationActivityEt_last_name.getText().toString().trim().length() < 2
                || registrationActivityEt_last_name.getText().toString().trim().length() > 30) {
            registrationActivityEt_last_name.setError(getLangData("please_enter_valid_last_name"));
            registrationActivityEt_last_name.requestFocus();
            isValid = false;
        }
        // The zipcode rule applies only when the server switch is exactly "1"; then fewer than 6
        // trimmed characters fail.
        if (MainblockResponce != null && MainblockResponce.getZipcode_at_registration_time() != null
                && !MainblockResponce.getZipcode_at_registration_time().equalsIgnoreCase("0")
                && MainblockResponce.getZipcode_at_registration_time().equalsIgnoreCase("1")
                && registrationActivityEt_pincode.getText().toString().trim().length() < 6) {
            registrationActivityEt_pincode.setError(getLangData("please_enter_valid_zipcode"));
            registrationActivityEt_pincode.requestFocus();
            isValid = false;
        }
        if (!Tools.isValidEmail(registrationActivityEt_email.getText().toString().trim())) {
            registrationActivityEt_email.setError(getLangData("please_enter_valid_email_id"));
            isValid = false;
        }
        if (advocate_code_required.equalsIgnoreCase("1")
                && registrationActivityEt_advocate_code.getText().toString().trim().length() < 1) {
            registrationActivityEt_advocate_code.setError(getLangData("advocate_code_required"));
            registrationActivityEt_advocate_code.requestFocus();
            isValid = false;
        }
        if (sanad_date_required.equalsIgnoreCase("1")
                && registrationActivityEt_sanad_date.getText().toString().trim().length() < 1) {
            registrationActivityEt_sanad_date.setError(getLangData("sanad_date_required"));
            registrationActivityEt_sanad_date.requestFocus();
            isValid = false;
        }
        // userProfileStr is recomputed on every submit, so a photo cropped after an earlier
        // attempt is picked up.
        if (flg == 1) {
            userProfileStr = getByteArrayFromImageView(registrationActivityUser_profile);
        } else {
            userProfileStr = "";
        }
        if (profile_photo_required.equalsIgnoreCase("1") && userProfileStr.equalsIgnoreCase("")) {
            Toast.makeText(this, getLangData("profile_pic_required"), Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        // A missing joining date marks its field but moves focus to the last-name field.
        if (joining_date_require.equalsIgnoreCase("1")
                && registrationActivityEt_joining_date.getText().toString().trim().equals("")) {
            registrationActivityEt_joining_date.setError(getLangData("date_of_join_required"));
            registrationActivityEt_last_name.requestFocus();
            isValid = false;
        }
        if (JoingDatedoc.equalsIgnoreCase("1")) {
            if (fileDocAgreePath == null || fileDocAgreePath.size() == 0) {
                imgErrorproof.setVisibility(View.VISIBLE);
                Toast.makeText(this, getLangData("date_of_join_doc_required"), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        }
        if (middle_name_action.equalsIgnoreCase("2")
                && (registrationActivityEt_middle_name.getText().toString().trim().length() < 2
                || registrationActivityEt_middle_name.getText().toString().trim().length() > 30)) {
            registrationActivityEt_middle_name.setError(getLangData("middle_name_required"));
            registrationActivityEt_last_name.requestFocus();
            isValid = false;
        }
        if (membership_number_auto_generate.equalsIgnoreCase("2")
                && (registrationActivityEt_company_number.getText().toString().trim().length() < 2
                || registrationActivityEt_company_number.getText().toString().trim().length() > 30)) {
            registrationActivityEt_company_number.setError(getLangData("membership_number_required"));
            registrationActivityEt_company_number.requestFocus();
            isValid = false;
        }
        if (registrationActivityEt_mobile.getText().toString().trim().length() < 2
                || registrationActivityEt_mobile.getText().toString().trim().length() > 15) {
            registrationActivityEt_mobile.setError(getLangData("please_enter_valid_mobile_number"));
            registrationActivityEt_mobile.requestFocus();
            isValid = false;
        }
        // In paid mode, a plan with a package id must be selected; selectedPackage is read again
        // when the payload is built below.
        if (associationType.equalsIgnoreCase("1")) {
            if (selectedPackage == null || selectedPackage.getPackage_id() == null) {
                Toast.makeText(this, getLangData("select_plan"), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        }
        // A referral choice is required on every submit; the placeholder value "-1" always fails.
        if (refer_type.equalsIgnoreCase("-1")) {
            Toast.makeText(this, getLangData("please_select_refer_by"), Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        if (have_you_registred_member.equalsIgnoreCase("1") && old_member.equalsIgnoreCase("1")
                && Etv_old_membership_number.getText().toString().trim().length() < 2) {
            Etv_old_membership_number.setError(getLangData("old_membership_number_required"));
            Etv_old_membership_number.requestFocus();
            isValid = false;
        }
        if (refer_type.equalsIgnoreCase("0") && registrationEtother.getText().toString().trim().equals("")) {
            registrationEtother.setError(getLangData("please_enter_other_message"));
            Toast.makeText(this, getLangData("please_enter_other_message"), Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        try {
            if (refer_type.equalsIgnoreCase("1") && friendID.equalsIgnoreCase("")) {
                Toast.makeText(this, getLangData("please_select_refer_member"), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paid mode stores the form in preferences, builds a PaymentPayload and the attachment
        // parts, opens PaymentFetchDataActivity and finishes. Free mode calls callApi directly.
        if (isValid) {
            if (associationType.equalsIgnoreCase("1")) {
                preferenceManager.setSocietyId(societyId);
                preferenceManager.setUnitId(unitId);
                preferenceManager.setBlockId(blockId);
                preferenceManager.setFloorId(floorId);
                preferenceManager.setKeyValueString("firstName", registrationActivityEt_first_name.getText().toString());
                preferenceManager.setKeyValueString("middleName", registrationActivityEt_middle_name.getText().toString());
                preferenceManager.setKeyValueString("lastName", registrationActivityEt_last_name.getText().toString());
                preferenceManager.setKeyValueString("fullName", registrationActivityEt_first_name.getText().toString() + " " + registrationActivityEt_last_name.getText().toString());
                preferenceManager.setKeyValueString("mobile", registrationActivityEt_mobile.getText().toString());
                preferenceManager.setKeyValueString("email", registrationActivityEt_email.getText().toString());
                preferenceManager.setKeyValueString("user_profile_pic", userProfileStr);
                preferenceManager.setKeyValueString("gendr", gender);
                preferenceManager.setKeyValueString("company_number", registrationActivityEt_company_number.getText().toString());
                preferenceManager.setKeyValueString("CCD", registrationActivityCcp.getSelectedCountryCodeWithPlus());
                preferenceManager.setKeyValueString("society_address", societyAddress);
                preferenceManager.setKeyValueString("companyName", registrationActivityEt_company_name.getText().toString());
                Intent intent = new Intent(this, PaymentFetchDataActivity.class);
                PaymentPayload p = new PaymentPayload();
                p.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION);
                p.setPaymentForName(selectedPackage.getPackage_name());
                p.setFacilityName(selectedPackage.getPackage_name());
                p.setPaymentDesc(Tools.capitalize(selectedPackage.getPackage_name()));
                p.setPaymentAmount(selectedPackage.getPackage_amount());
                p.setPaymentTransactionsAmount(selectedPackage.getPackage_amount());
                p.setPaymentFor("Registration Package");
                p.setPacakgeId(selectedPackage.getPackage_id());
                p.setPaymentBalanceSheetId(selectedPackage.getBalancesheet_id());
                p.setAdvocate_code(registrationActivityEt_advocate_code.getText().toString().trim());
                p.setJoiingDate(Tools.getFormattedDateYMD(registrationActivityEt_joining_date.getText().toString()));
                p.setSanad_date(Tools.getFormattedDateYMD(registrationActivityEt_sanad_date.getText().toString()));
                p.setFileDocAgreePath(fileDocAgreePath);
                p.setFileDocumentAgreePath(fileDocumentAgreePathTemp);
                p.setRefer_type(refer_type);
                p.setRefer_type_id(refer_type_id);
                p.setRefer_user_id(friendID);
                p.setRefer_type_other(registrationEtother.getText().toString());
                p.setPincode(registrationActivityEt_pincode.getText().toString().trim());
                p.setOld_member(old_member);
                p.setOld_membership_number(Etv_old_membership_number.getText().toString());
                p.setProfessional_type(strBType);
                p.setProfessional_type_other(et_other_b_type.getText().toString().trim());
                // Fresh static lists for every submit, so parts from an earlier attempt are never
                // carried into the payment flow.
                VariableBag.registration_document_title = new ArrayList<>();
                VariableBag.attachmentList = new ArrayList<>();
                if (addFileModel != null && addFileModel.size() > 0) {
                    for (int i = 0; i < addFileModel.size(); i++) {
                        VariableBag.registration_document_title.add(RequestBody.create(MediaType.parse("text/plain"), addFileModel.get(i).getDocumentTitle()));
                        // Per row: a name with no path gives a part with a null body; a path with
                        // a name gives the picker's ready part if there is one, else a part built
                        // from the file as registration_document[i].
                        if (addFileModel.get(i).getSelectedFileName().length() > 0 && addFileModel.get(i).getFilePath().equals("")) {
                            VariableBag.attachmentList.add(MultipartBody.Part.createFormData("registration_document[" + i + "]", addFileModel.get(i).getSelectedFileName(), null));
                        } else if (addFileModel.get(i).getFilePath().length() > 0 && addFileModel.get(i).getSelectedFileName().length() > 0) {
                            if (addFileModel.get(i).getFileToUploadPhoto() != null) {
                                VariableBag.attachmentList.add(addFileModel.get(i).getFileToUploadPhoto());
                            } else {
                                File file = new File(addFileModel.get(i).getFilePath());
                                RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                                VariableBag.attachmentList.add(MultipartBody.Part.createFormData("registration_document[" + i + "]", file.getName(), requestBody));
                            }
                        } else {
                            // A row with neither a usable name nor a path sets the whole
                            // attachment list to null, and nothing after it is collected.
                            VariableBag.attachmentList = null;
                        }
                    }
                }
                // The payload travels as a Serializable extra named "paymentPayload".
                Bundle b = new Bundle();
                b.putSerializable("paymentPayload", p);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            } else {
                // Without a paid plan the registration is sent directly; createPdf is not used on
                // this path.
                callApi();
            }
        }
    }

    /**
     * Hides add-more exactly when the row count equals the limit; for example, 2 rows with a limit
     * of 3 keeps it visible.
     */
    public void checkCondition() {
        if (addFileModel.size() == registartionCount) {
            llAddMore.setVisibility(View.GONE);
        } else {
            llAddMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the adapter over the shared addFileModel list each time, and AttachFileRowListener
     * receives the row actions.
     */
    public void setRecyclerData() {
        rvAttachFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        attachFileAdapter = new AttachFileAdapter(this, addFileModel);
        rvAttachFile.setAdapter(attachFileAdapter);
        attachFileAdapter.onSetUp(new AttachFileRowListener(this));
    }

    /**
     * Filters by case-insensitive substring against either nameSearch or name, and shows the empty
     * view when nothing matches. An empty search restores the full list, and a null list leaves
     * the adapter unchanged. For example, "pa" matches a name "Panvel".
     */
    private static void filterShoeList(SpsEditText etSearch, List<LocationHelper> countries, LinearLayout errorView, SpinAdapter spinAdapter) {
        String searchTxt = etSearch.GetText();
        List<LocationHelper> subFilteredUserList;
        if (countries != null) {
            ArrayList<LocationHelper> filteredUserList = new ArrayList<>();
            if (searchTxt.length() > 0) {
                for (int i = 0; i < countries.size(); i++)
                    if (countries.get(i).nameSearch.toLowerCase().contains(searchTxt.toLowerCase())
                            || countries.get(i).name.toLowerCase().contains(searchTxt.toLowerCase())) {
                        filteredUserList.add(countries.get(i));
                    }
                subFilteredUserList = filteredUserList;
                if (filteredUserList.size() > 0) {
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }
            } else {
                subFilteredUserList = countries;
                errorView.setVisibility(View.GONE);
            }
            spinAdapter.updateSearch(subFilteredUserList);
        }
    }

    /**
     * Tapping a row only updates the Temp fields; Done copies TempcountryId into floorId and shows
     * the name. Cancel leaves floorId unchanged. Done with no row tapped sets floorId to
     * TempcountryId's initial empty string.
     */
    @SuppressLint("all")
    void showDialogArea(List<LocationHelper> countries) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView countryRv = dialog.findViewById(R.id.area_list_rv);
        LinearLayout errorView = dialog.findViewById(R.id.linNodataFound);
        TextView noFoundTv = dialog.findViewById(R.id.tv_title_no_data);
        ImageView no_found_iv = dialog.findViewById(R.id.no_area_found_tv);
        noFoundTv.setText(getLangData("no_area_found"));
        no_found_iv.setImageResource(R.drawable.ic_no_country_found_icon);
        TextView done_btn = dialog.findViewById(R.id.done_btn);
        TextView canel_bt = dialog.findViewById(R.id.cancel_bt);
        countryRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        countryRv.setItemAnimator(new DefaultItemAnimator());
        dialog.setCancelable(false);
        SpsEditText etSearch = dialog.findViewById(R.id.spEditText);
        etSearch.SetUses(false, true);
        etSearch.SetHint(getLangData("search"));

        done_btn.setOnClickListener(v -> {
            floorId = TempcountryId;
            dialog.dismiss();
            tv_area_value.setText(TempcountryName);
        });
        canel_bt.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.show();
        // The adapter receives the current floorId, presumably to mark the committed choice; -1 is
        // passed as the starting position.
        SpinAdapter spinAdapter = new SpinAdapter(this, countries, -1, floorId);
        spinAdapter.setOnItemClickListener((name, id, pos) -> {
            spinAdapter.selectedItem();
            TempcountryId = id;
            TempPosition = pos;
            TempcountryName = name;
            Tools.hideSoftKeyboard(this);
        });
        countryRv.setAdapter(spinAdapter);
        etSearch.setOnChangeTextListener(() ->
                filterAreaList(etSearch, countries, errorView, spinAdapter)
        );
    }

    /**
     * Same matching as filterShoeList, without the null check on the list.
     */
    private static void filterAreaList(SpsEditText etSearch, List<LocationHelper> countries, LinearLayout errorView, SpinAdapter spinAdapter) {
        String searchTxt = etSearch.GetText();
        List<LocationHelper> subFilteredUserList;
        ArrayList<LocationHelper> filteredUserList = new ArrayList<>();
        if (searchTxt.length() > 0) {
            for (int i = 0; i < countries.size(); i++)
                if (countries.get(i).nameSearch.toLowerCase().contains(searchTxt.toLowerCase())
                        || countries.get(i).name.toLowerCase().contains(searchTxt.toLowerCase())) {
                    filteredUserList.add(countries.get(i));
                }
            subFilteredUserList = filteredUserList;
            if (filteredUserList.size() > 0) {
                errorView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            subFilteredUserList = countries;
            errorView.setVisibility(View.GONE);
        }
        spinAdapter.updateSearch(subFilteredUserList);
    }

    /**
     * City picker with the same layout. Done commits TempBlockId, writes the city into the unit
     * field and starts the area lookup for that block.
     */
    @SuppressLint("all")
    void showDialogBlock(List<LocationHelper> countries) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView countryRv = dialog.findViewById(R.id.area_list_rv);
        LinearLayout errorView = dialog.findViewById(R.id.linNodataFound);
        TextView noFoundTv = dialog.findViewById(R.id.tv_title_no_data);
        ImageView no_found_iv = dialog.findViewById(R.id.no_area_found_tv);
        noFoundTv.setText(getLangData("no_area_found"));
        no_found_iv.setImageResource(R.drawable.ic_no_country_found_icon);
        TextView done_btn = dialog.findViewById(R.id.done_btn);
        TextView canel_bt = dialog.findViewById(R.id.cancel_bt);
        countryRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        countryRv.setItemAnimator(new DefaultItemAnimator());
        dialog.setCancelable(false);
        SpsEditText etSearch = dialog.findViewById(R.id.spEditText);
        etSearch.SetUses(false, true);
        etSearch.SetHint(getLangData("search"));

        done_btn.setOnClickListener(v -> {
            blockId = TempBlockId;
            dialog.dismiss();
            tv_block_value.setText(TempBlockName);
            registrationActivityEt_owner_house.setText(TempBlockName);
            // Areas depend on the city, so every committed city triggers a new getFloorUnitData
            // call.
            getFloorUnitData(blockId);
        });
        canel_bt.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.show();

        SpinAdapter spinAdapter = new SpinAdapter(this, countries, -1, blockId);
        spinAdapter.setOnItemClickListener((name, id, pos) -> {
            spinAdapter.selectedItem();
            TempBlockId = id;
            TempPositionBlock = pos;
            TempBlockName = name;
            Tools.hideSoftKeyboard(this);
        });
        countryRv.setAdapter(spinAdapter);

        etSearch.setOnChangeTextListener(() ->
                filterBlockList(etSearch, countries, errorView, spinAdapter)
        );
    }

    private static void filterBlockList(SpsEditText etSearch, List<LocationHelper> countries, LinearLayout errorView, SpinAdapter spinAdapter) {
        String searchTxt = etSearch.GetText();
        List<LocationHelper> subFilteredUserList;
        ArrayList<LocationHelper> filteredUserList = new ArrayList<>();
        if (searchTxt.length() > 0) {
            for (int i = 0; i < countries.size(); i++)
                if (countries.get(i).nameSearch.toLowerCase().contains(searchTxt.toLowerCase())
                        || countries.get(i).name.toLowerCase().contains(searchTxt.toLowerCase())) {
                    filteredUserList.add(countries.get(i));
                }
            subFilteredUserList = filteredUserList;
            if (filteredUserList.size() > 0) {
                errorView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            subFilteredUserList = countries;
            errorView.setVisibility(View.GONE);
        }
        spinAdapter.updateSearch(subFilteredUserList);
    }

    /**
     * Business-type picker. Tapping a row sets the Temp type and its document rule and shows or
     * hides the proof section straight away. Done commits the name only when a row was tapped,
     * that is, when TempBTypeName is no longer "0".
     */
    @SuppressLint("all")
    void shoeDialogBCat(List<LocationHelper> countries) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView countryRv = dialog.findViewById(R.id.area_list_rv);
        LinearLayout errorView = dialog.findViewById(R.id.linNodataFound);
        TextView noFoundTv = dialog.findViewById(R.id.tv_title_no_data);
        ImageView no_found_iv = dialog.findViewById(R.id.no_area_found_tv);
        no_found_iv.setImageResource(R.drawable.ic_no_country_found_icon);
        TextView done_btn = dialog.findViewById(R.id.done_btn);
        TextView canel_bt = dialog.findViewById(R.id.cancel_bt);
        countryRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        countryRv.setItemAnimator(new DefaultItemAnimator());
        dialog.setCancelable(false);
        SpsEditText etSearch = dialog.findViewById(R.id.spEditText);
        etSearch.SetUses(false, true);
        noFoundTv.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        // The "other" type (matched without case) shows the free-text field; any other type clears
        // and hides it so stale text is not sent.
        done_btn.setOnClickListener(v -> {
            if (!TempBTypeName.equalsIgnoreCase("0")) {
                strBType = TempBTypeName;
                tv_btype_value.setText(strBType);
                if (strBType.equalsIgnoreCase("other")) {
                    lytbusinessTypeOther.setVisibility(View.VISIBLE);
                    et_other_b_type.setVisibility(View.VISIBLE);
                } else {
                    et_other_b_type.setText("");
                    et_other_b_type.setVisibility(View.GONE);
                    lytbusinessTypeOther.setVisibility(View.GONE);
                }

            }
            dialog.dismiss();

        });
        canel_bt.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.show();

        // A plain "0" is passed here as the selected id.
        SpinAdapter spinAdapter = new SpinAdapter(this, countries, -1, "0");
        spinAdapter.setOnItemClickListener((name, id, pos) -> {
            spinAdapter.selectedItem();
            TempBTypeId = id;
            TempBTypePosition = pos;
            TempBTypeName = name;

            // Looks up the document rule by id; the last match wins, and with no match the
            // previous rule stays.
            for (int i = 0; i < professionalTypeCategoriesLists.size(); i++) {
                if (professionalTypeCategoriesLists.get(i).getProfessionalTypeId().equalsIgnoreCase(id)) {
                    TempBTypeDocType = professionalTypeCategoriesLists.get(i).getProfessional_type_document();
                }
            }

            // "1" shows the section with an asterisk and makes registrationActivityTv_save demand
            // a document; "2" shows it without one.
            if (TempBTypeDocType.equalsIgnoreCase("0")) {
                lytBusinessProof.setVisibility(View.GONE);
            } else if (TempBTypeDocType.equalsIgnoreCase("1")) {
                lytBusinessProof.setVisibility(View.VISIBLE);
                AttBusiness_proof.setText(preferenceManager.getJSONKeyStringObject("profesion_category_doc") + "*");
            } else if (TempBTypeDocType.equalsIgnoreCase("2")) {
                AttBusiness_proof.setText(getLangData("profesion_category_doc"));
                lytBusinessProof.setVisibility(View.VISIBLE);
            }

            Tools.hideSoftKeyboard(this);
        });
        countryRv.setAdapter(spinAdapter);

        etSearch.setOnChangeTextListener(() ->
                filterShoeList(etSearch, countries, errorView, spinAdapter)
        );
    }

    /**
     * Asks for camera and storage permissions together, then offers camera or gallery; both load
     * one picture through waitResultForPhoto, and the result goes on to cropping.
     */
    @OnClick(R.id.registrationActivityImgChangeProfile)
    @SuppressLint("all")
    public void registrationActivityImgChangeProfile() {
        String[] permissionArray = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.check(this, permissionArray, getString(R.string.camera_storege_per), null, new PermissionHandler() {

            @SuppressLint("all")
            @Override
            public void onGranted() {
                final CharSequence[] items = {getLangData("take_photo"),
                        getLangData("choose_from_gallery"), getLangData("cancel")};
                AlertDialog.Builder builder = new AlertDialog.Builder(PrimaryUserRegistrationActivity.this);
                builder.setTitle(getLangData("select_option"));
                builder.setItems(items, (dialog, item) -> {
                    if (items[item].equals(getLangData("take_photo"))) {
                        dialog.dismiss();
                        Intent intent = new Intent(PrimaryUserRegistrationActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    } else if (items[item].equals(getLangData("choose_from_gallery"))) {
                        dialog.dismiss();
                        Intent intent = new Intent(PrimaryUserRegistrationActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForPhoto.launch(intent);
                    } else if (items[item].equals(getLangData("cancel"))) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * The gender string is sent as-is in the registration and saved under "gendr" in the paid
     * path.
     */
    @OnClick(R.id.registrationActivityLlFemale)
    @SuppressLint("all")
    public void registrationActivityLlFemale() {
        gender = "Female";
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @OnClick(R.id.registrationActivityLlMale)
    @SuppressLint("all")
    public void registrationActivityLlMale() {
        gender = "Male";
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    /**
     * Starts the SMS Retriever so SmsBroadcastReceiver can hand a code to onOtpReceived; only
     * failure is reported, with a toast.
     */
    public void startSMSListener() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
        });
        task.addOnFailureListener(v ->
                Toast.makeText(this, "Error to detect auto fill OTP", Toast.LENGTH_LONG).show()
        );
    }

    /**
     * Camera result for attachment row pos: the name and path come from the first returned
     * picture, and the ready part is cleared so the file is built from the path on submit.
     */
    private void onAttachmentResult1(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            filePaths.clear();
            isFileSelect = false;

            filePaths.addAll(result.getData()
                    .getStringArrayListExtra("listPic"));

            File newFile = new File(filePaths.get(0));
            addFileModel.get(pos).setSelectedFileName(newFile.getName());
            addFileModel.get(pos).setFileToUploadPhoto(null);
            addFileModel.get(pos).setFilePath(filePaths.get(0));
            attachFileAdapter.onUpdate();
        }
    }

    /**
     * Gallery result handled like the camera one; only the first selected picture is used.
     */
    private void onAttachmentGalleryResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            filePaths.clear();
            isFileSelect = false;

            filePaths.addAll(result.getData()
                    .getStringArrayListExtra("listPic"));

            File newFile = new File(filePaths.get(0));
            addFileModel.get(pos).setSelectedFileName(newFile.getName());
            addFileModel.get(pos).setFileToUploadPhoto(null);
            addFileModel.get(pos).setFilePath(filePaths.get(0));
            attachFileAdapter.onUpdate();
        }
    }

    /**
     * File-picker result: the ready part placed in VariableBag.partsFilePick and
     * VariableBag.requestBodyWorkReportFile are stored on row pos, and that part is later sent
     * instead of one built from the path.
     */
    private void onAttachmentFileResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            filePaths.clear();
            isFileSelect = true;
            fileToUploadPhoto = VariableBag.partsFilePick;
            filePaths.add(
                    result.getData().getStringExtra("filePath"));
            addFileModel.get(pos).
                    setSelectedFileName(result.getData().getStringExtra("fileName"));
            addFileModel.get(pos).setFileToUploadPhoto(fileToUploadPhoto);
            addFileModel.get(pos).setRequestBody(VariableBag.requestBodyWorkReportFile);
            addFileModel.get(pos).setFilePath(filePaths.get(0));
            attachFileAdapter.onUpdate();
        }
    }

    /**
     * A picked file replaces all joining documents with that one path and keeps the picker's part.
     * The extension filter then runs and can clear both.
     */
    private void onDocFileResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            if (docFlg == 0) {
                fileDocAgreePath.clear();
                fileDocAgreePath.add(result.getData().getStringExtra("filePath"));
                agreementDocPart = VariableBag.partsFilePick;
                filterOnlyImgAndPdf(fileDocAgreePath, docFlg);
            }
        }
    }

    /**
     * Photos drop the ready file part, then append when fewer than 10 are held. With 9 held, one
     * camera picture brings the count to 10 and later picks are refused.
     */
    private void onDocPhotoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            if (docFlg == 0) {
                agreementDocPart = null;
                if (fileDocAgreePath.size() < 10) {
                    fileDocAgreePath.addAll(result.getData()
                            .getStringArrayListExtra("listPic"));
                    filterOnlyImgAndPdf(fileDocAgreePath, docFlg);

                } else {
                    Tools.toast(this, getLangData("you_can_not_upload_more_then_10_files"),
                            VariableBag.ERROR);
                }
            }
        }
    }

    /**
     * Replaces the professional list with the returned pictures and writes the first into
     * addBusinessFileModel at position.
     */
    private void onBusinessAttachmentResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {

            fileDocumentAgreePathTemp.clear();
            isFileSelected = false;
            fileDocumentAgreePathTemp.addAll(result.getData()
                    .getStringArrayListExtra("listPic"));

            File newFile = new File(fileDocumentAgreePathTemp.get(0));
            addBusinessFileModel.get(position).setSelectedFileName(newFile.getName());
            addBusinessFileModel.get(position).setFileToUploadPhoto(null);
            addBusinessFileModel.get(position).setFilePath(fileDocumentAgreePathTemp.get(0));
            attachFileAdapter.onUpdate();
        }
    }

    /**
     * A picked business file replaces the professional list with its single path and keeps the
     * picker's part before filtering.
     */
    private void onBusinessFileResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            if (documentFlg == 0) {
                fileDocumentAgreePathTemp.clear();
                fileDocumentAgreePathTemp.add(result.getData().getStringExtra("filePath"));
                agreementDocumentPart = VariableBag.partsFilePick;
                filterByOnlyImgAndPdf(fileDocumentAgreePathTemp, documentFlg);
            }
        }
    }

    /**
     * Same cap of 10 as the joining photos, applied to fileDocumentAgreePathTemp.
     */
    private void onBusinessPhotoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            if (documentFlg == 0) {
                agreementDocumentPart = null;
                if (fileDocumentAgreePathTemp.size() < 10) {
                    fileDocumentAgreePathTemp.addAll(result.getData()
                            .getStringArrayListExtra("listPic"));
                    filterByOnlyImgAndPdf(fileDocumentAgreePathTemp, documentFlg);

                } else {
                    Tools.toast(this, getLangData("you_can_not_upload_more_then_10_files"),
                            VariableBag.ERROR);
                }
            }
        }
    }

    /**
     * Passes the taken picture's path on for cropping; the crop result, not this one, updates the
     * profile image.
     */
    private void onPhotoTakenResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            String path = result.getData().getStringExtra("onPhotoTaken");
            Intent startEffect = new Intent(PrimaryUserRegistrationActivity.this, CropResultActivity.class);
            startEffect.putExtra("urlPic", path);
            waitResultForCrop.launch(startEffect);
        }
    }

    /**
     * "authAccount" is the account-name extra returned by AccountPicker, and it is used as the
     * email address.
     */
    private void onAccountPickResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            String accountName = result.getData().getStringExtra("authAccount");
            isEmailPikOpen = true;
            registrationActivityEt_email.setText(accountName);
            registrationActivityEt_email.setSelection(registrationActivityEt_email.length());
        }
    }

    /**
     * Shows the cropped image and sets flg to 1, so the next submit encodes it.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK
                && result.getData() != null) {
            Tools.displayImageBanner(this, registrationActivityUser_profile, result.getData().getStringExtra("img"));
            flg = 1;
        }
    }

    /**
     * Turns the view's current image into Base64 JPEG text at quality 30. When the view has no
     * drawable, its drawing cache is used. Android's Base64.DEFAULT inserts line breaks, so the
     * text spans several lines.
     */
    @SuppressLint("all")
    public static String getByteArrayFromImageView(CircularImageView imgv) {
        Bitmap bitmap;
        BitmapDrawable drawable = (BitmapDrawable) imgv.getDrawable();

        if (drawable == null) {
            imgv.buildDrawingCache();
            bitmap = imgv.getDrawingCache();
            imgv.buildDrawingCache(false);

        } else {
            bitmap = drawable.getBitmap();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 30 of 100 trades image detail for a smaller string in the text field.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] bitmapBytes = stream.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * Sends both the given society id and the one in preferences; the subscriber fills the plan
     * list.
     */
    void GetMemberPlan(String societyId) {
        call.getMemberPlan("getMemberPlan", societyId, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                // Shown by PlanLoadRunnable (the plan list's adapter is the given PackageAdapter).
                .subscribe(new MemberPlanSubscriber(this));
    }

    /**
     * Loads the city list and the server switches. It uses getCallSocietyWithCustomValue with the
     * bundle's URL and key, so it does not need call to exist yet.
     */
    private void getBlockData() {
        tools.showLoading();
        tv_block_name.setText(getLangData("please_select_city"));
        getCallSocietyWithCustomValue(baseUrl, apiKey)
                .getBlocksCategory("getBlocksCategory", "android", societyId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                // Applied by the shared Runnables BlockDataSubscriber posts (case 1 of
                // RegistrationResponseRunnable).
                .subscribe(new BlockDataSubscriber(this));
    }

    /**
     * Shows loading and fetches areas and units for the committed city.
     */
    void getFloorUnitData(String blockId) {
        tools.showLoading();
        tv_area_name.setText(getLangData("please_select_area"));
        call.getFloorUnitList("getFloorandUnit", societyId, blockId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                // Applied by cases 2 and 3 of RegistrationResponseRunnable.
                .subscribe(new FloorUnitSubscriber(this));
    }

    /**
     * Fills the referral spinner with a leading placeholder, so for two referral types the array
     * has 3 entries. Choosing a row sets refer_type and refer_type_id by position and shows the
     * matching input: free text for "0", member search for "1". Every change clears friendID.
     * ReferType and ReferTypeId are appended to, never cleared, so positions match only while they
     * started empty.
     */
    public void setReferSpinner() {
        try {
            if (referTypeLists != null && referTypeLists.size() > 0) {
                // Index 0 of all three arrays is the placeholder, mapped to "-1" and "0", which
                // validation rejects.
                String[] categoryStrArr = new String[referTypeLists.size() + 1];
                categoryStrArr[0] = preferenceManager.getJSONKeyStringObject("select_refer_by") + "*";
                ReferType.add("-1");
                ReferTypeId.add("0");
                for (int i = 0; i < referTypeLists.size(); i++) {
                    categoryStrArr[i + 1] = referTypeLists.get(i).getValue_name();
                    ReferType.add(referTypeLists.get(i).getRefer_type());
                    ReferTypeId.add(referTypeLists.get(i).getRefer_type_id());
                }
                Tools.setSpinnerValue(this, spinner_refer, categoryStrArr);
                lytReferOther.setVisibility(View.VISIBLE);
                linLayRefer.setVisibility(View.GONE);
            }
            spinner_refer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    if (position == 0) {
                        refer_type = "-1";
                        refer_type_id = "0";
                        lytReferOther.setVisibility(View.GONE);
                        linLayRefer.setVisibility(View.GONE);
                        friendID = "";
                    } else {
                        refer_type = ReferType.get(position);
                        refer_type_id = ReferTypeId.get(position);
                        registrationEtother.setHint(spinner_refer.getSelectedItem() + "*");
                        if (refer_type.equalsIgnoreCase("0")) {
                            lytReferOther.setVisibility(View.VISIBLE);
                            linLayRefer.setVisibility(View.GONE);
                            friendID = "";
                        } else if (refer_type.equalsIgnoreCase("1")) {
                            lytReferOther.setVisibility(View.GONE);
                            linLayRefer.setVisibility(View.VISIBLE);
                            lyt_searchMember.setVisibility(View.VISIBLE);
                            llReferUser.setVisibility(View.GONE);
                            friendID = "";
                        } else if (refer_type.equalsIgnoreCase("2")) {
                            lytReferOther.setVisibility(View.GONE);
                            linLayRefer.setVisibility(View.GONE);
                            friendID = "";
                        } else {
                            lytReferOther.setVisibility(View.GONE);
                            linLayRefer.setVisibility(View.GONE);
                            friendID = "";
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup is keyed on the society in preferences and the typed pincode.
     */
    private void callGetAreaName() {
        tools.showLoading();
        call.GetAreaName("GetAreaName", preferenceManager.getSocietyId(),
                        registrationActivityEt_pincode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new PinCodeSubscriber(this));
    }

    /**
     * Sends both OTP fields every time, whichever mode is active, together with OTPType and
     * isFirebase.
     */
    private void callVerify() {
        Tools.hideSoftKeyboard(this);
        tools.showLoading();
        call.verify_PreRegistration_otp("verify_PreRegistration_otp", preferenceManager.getSocietyId(), loginActivityCcp.getSelectedCountryCodeWithPlus(), loginActivityEtLoginMobileEmail.getText().toString(),
                        OTPDialogFragOtpView.getText().toString().trim(), OTPDialogFragOtp_view_email.getText().toString().trim(), OTPType, isFirebase)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new PreRegistrationVerifySubscriber(this));
    }

    /**
     * Reuses mResendToken, so Firebase can resend without starting a new verification; the code
     * expires after 60 seconds.
     */
    private void resendVerificationCode(String countryCode, String phoneNumber) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Makes the whole localized sentence one link to Url, drawn bold and underlined in the primary
     * colour. A failure to open it, such as when no app handles the link, is only printed.
     */
    void hyper_linkTextView(TextView textView, String Url) {
        if (textView != null) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(preferenceManager.getJSONKeyStringObject("click_here_to_find_old_membership_number"));
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(Url));
                        startActivity(intent);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(true);
                    ds.setFakeBoldText(true);
                }
            }, 0, stringBuilder.length(), 0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Builds every form value as a text/plain part and posts it with tag "addPrimaryUser". The ccd
     * part is the literal "0", while CCD carries the picked code with a plus sign. Dates are
     * reformatted with Tools.getFormattedDateYMD before sending.
     */
    private void callApi() {
        tools.showLoading();
        tag = "addPrimaryUser";
        RequestBody add_reg = RequestBody.create(MediaType.parse("text/plain"), tag);
        RequestBody societyIdRE = RequestBody.create(MediaType.parse("text/plain"), societyId);
        RequestBody blockIdRE = RequestBody.create(MediaType.parse("text/plain"), blockId);
        RequestBody floorIdRE = RequestBody.create(MediaType.parse("text/plain"), floorId);
        RequestBody unitIdRE = RequestBody.create(MediaType.parse("text/plain"), unitId);
        RequestBody middle_name = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_middle_name.getText().toString());
        RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_first_name.getText().toString());
        RequestBody company_name = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_company_name.getText().toString());
        RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_last_name.getText().toString());
        RequestBody full_name = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_first_name.getText().toString() + " " + registrationActivityEt_last_name.getText().toString());

        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_mobile.getText().toString());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_email.getText().toString());
        RequestBody profilePhoto = RequestBody.create(MediaType.parse("text/plain"), userProfileStr);
        RequestBody ccd = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("token"));
        RequestBody device_type = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody gendr = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody CCD = RequestBody.create(MediaType.parse("text/plain"), registrationActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody company_number = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_company_number.getText().toString());
        RequestBody app_language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        RequestBody society_address = RequestBody.create(MediaType.parse("text/plain"), societyAddress);
        String strDate = Tools.getFormattedDateYMD(registrationActivityEt_joining_date.getText().toString());
        RequestBody joing_date = RequestBody.create(MediaType.parse("text/plain"), strDate);
        RequestBody advocate_code = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_advocate_code.getText().toString().trim());
        String strDate2 = Tools.getFormattedDateYMD(registrationActivityEt_sanad_date.getText().toString());
        RequestBody sanad_date = RequestBody.create(MediaType.parse("text/plain"), strDate2);

        RequestBody refer_type_RE = RequestBody.create(MediaType.parse("text/plain"), refer_type);
        RequestBody refer_type_id_RE = RequestBody.create(MediaType.parse("text/plain"), refer_type_id);
        RequestBody refer_type_other_RE = RequestBody.create(MediaType.parse("text/plain"), registrationEtother.getText().toString().trim());
        RequestBody refer_userId_RE = RequestBody.create(MediaType.parse("text/plain"), friendID);
        RequestBody pinCode = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_pincode.getText().toString().trim());
        RequestBody old_member_RE = RequestBody.create(MediaType.parse("text/plain"), old_member);
        RequestBody old_membership_number_RE = RequestBody.create(MediaType.parse("text/plain"), Etv_old_membership_number.getText().toString().trim());
        RequestBody strBType_RE = RequestBody.create(MediaType.parse("text/plain"), strBType);
        RequestBody et_other_b_type_RE = RequestBody.create(MediaType.parse("text/plain"), et_other_b_type.getText().toString());
        // A ready part from the file picker wins; otherwise each path becomes its own part, so 3
        // paths give joining_doc[0] to joining_doc[2].
        ArrayList<MultipartBody.Part> agreementDocPartsTemp = new ArrayList<>();
        if (agreementDocPart == null) {
            for (int i = 0; i < fileDocAgreePath.size(); i++) {
                agreementDocPartsTemp.add(prepareFilePart("joining_doc[" + i + "]",
                        fileDocAgreePath.get(i)));
            }
        } else {
            agreementDocPartsTemp.add(agreementDocPart);
        }
        ArrayList<MultipartBody.Part> agreementDocumentPartsTemp = new ArrayList<>();
        // Same choice for professional documents, named professional_type_document[i].
        if (agreementDocumentPart == null) {
            for (int i = 0; i < fileDocumentAgreePathTemp.size(); i++) {
                agreementDocumentPartsTemp.add(prepareFilePart("professional_type_document[" + i + "]",
                        fileDocumentAgreePathTemp.get(i)));
            }
        } else {
            agreementDocumentPartsTemp.add(agreementDocumentPart);
        }

        // Rebuilds the attachment parts with the same per-row rules as the paid path in
        // validation.
        VariableBag.registration_document_title = new ArrayList<>();
        VariableBag.attachmentList = new ArrayList<>();
        if (addFileModel != null && addFileModel.size() > 0) {
            for (int i = 0; i < addFileModel.size(); i++) {
                VariableBag.registration_document_title.add(RequestBody.create(MediaType.parse("text/plain"), addFileModel.get(i).getDocumentTitle()));
                if (addFileModel.get(i).getSelectedFileName().length() > 0 && addFileModel.get(i).getFilePath().equals("")) {
                    VariableBag.attachmentList.add(MultipartBody.Part.createFormData("registration_document[" + i + "]", addFileModel.get(i).getSelectedFileName(), null));
                } else if (addFileModel.get(i).getFilePath().length() > 0 && addFileModel.get(i).getSelectedFileName().length() > 0) {
                    if (addFileModel.get(i).getFileToUploadPhoto() != null) {
                        VariableBag.attachmentList.add(addFileModel.get(i).getFileToUploadPhoto());

                    } else {
                        File file = new File(addFileModel.get(i).getFilePath());
                        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                        VariableBag.attachmentList.add(MultipartBody.Part.createFormData("registration_document[" + i + "]", file.getName(), requestBody));
                    }
                } else {
                    VariableBag.attachmentList = null;
                }
            }
        }

        // The argument order must match sentRegistrationsPrimaryMember's parameters exactly;
        // swapping two RequestBody arguments still compiles but sends the values under the wrong
        // fields.
        call.sentRegistrationsPrimaryMember(
                        add_reg,
                        societyIdRE, society_address,
                        blockIdRE,
                        floorIdRE,
                        unitIdRE,
                        company_name, first_name, middle_name, last_name, full_name,
                        mobile, email, profilePhoto, ccd, token, device_type, gendr, CCD, company_number, agreementDocPartsTemp, agreementDocumentPartsTemp, VariableBag.attachmentList, VariableBag.registration_document_title, joing_date, advocate_code, sanad_date, app_language_id, refer_type_RE, refer_type_id_RE, refer_type_other_RE, refer_userId_RE, pinCode, old_member_RE, old_membership_number_RE, strBType_RE, et_other_b_type_RE)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                // Applied by cases 4 and 5 of RegistrationResponseRunnable.
                .subscribe(new RegistrationResultSubscriber(this));
    }

    /**
     * The form field name comes from the caller, and the file name sent is the last segment of the
     * path.
     */
    private MultipartBody.Part prepareFilePart(String name, String fileName) {
        File file = new File(fileName);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    /**
     * Registers the entered mobile and email for the OTP step; OTPType picks SMS or call, and the
     * same call serves as the resend.
     */
    private void callApiCheckMobileNumber() {
        call.addPreRegistration("addPreRegistration", preferenceManager.getSocietyId(), loginActivityCcp.getSelectedCountryCodeWithPlus(), loginActivityEtLoginMobileEmail.getText().toString(), loginActivityEtLoginEmail.getText().toString().trim(), OTPType, isFirebase)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new PreRegistrationSubscriber(this));
    }

    /**
     * Counts down 30 seconds with one tick per second and shows minutes and seconds; at l = 25400
     * it shows 00:25. When it ends, the resend link appears, plus the call option when otp_on_call
     * is "0".
     */
    private void countDownTimer() {
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                String text = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(l) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(l) % 60);
                OTPDialogFragTvCoundownOtp.setText(text);
            }

            @SuppressLint("all")
            @Override
            public void onFinish() {
                if (otp_on_call.equalsIgnoreCase("0")) {
                    lin_call_otp.setVisibility(View.VISIBLE);
                } else {
                    lin_call_otp.setVisibility(View.GONE);
                }
                OTPDialogFragBtn_resend_register.setVisibility(View.VISIBLE);
                OTPDialogFragTvCoundownOtp.setText("00:00");
            }
        }.start();
    }

    /**
     * Wires OTP completion, starts the countdown and sets up resend and call-for-OTP; it must run
     * once the OTP views are showing.
     */
    void setUpOtpListener() {
        OTPDialogFragOtpView.setOtpCompletionListener((String otp) -> {
            otpStr = otp;

            // Firebase checks the code only when isFirebase is true and OTPType is "0". Otherwise
            // the server verify runs, but only in mobile-only mode "1".
            if (!isFirebase || !OTPType.equalsIgnoreCase("0")) {
                if (MainblockResponce != null && MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                    callVerify();
                }
            } else {
                verifyVerificationCode(OTPDialogFragOtpView.getText().toString().trim());
            }

        });
        // The email code triggers verify unless mode "3" is still missing 6 mobile digits.
        OTPDialogFragOtp_view_email.setOtpCompletionListener((String otp) -> {
            EmailotpStr = otp;
            if (MainblockResponce == null || !MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("3")
                    || OTPDialogFragOtpView.getText().length() == 6) {
                callVerify();
            }
        });
        // The timer starts when this setup runs; resend stays hidden until it finishes.
        countDownTimer();
        OTPDialogFragBtn_resend_register.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                OTPType = "0";
                OTPDialogFragBtn_resend_register.setVisibility(View.GONE);
                if (isFirebase) {
                    setUpFireBaseSMS(true);
                } else {
                    tools.showLoading();
                    callApiCheckMobileNumber();
                }

            }
        });
        // OTPType is set to "1" just before the test, so the Firebase branch is not taken and
        // callApiCheckMobileNumber asks for a call.
        OTPDialogFragTvBtn_call_otp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                OTPType = "1";
                OTPDialogFragBtn_resend_register.setVisibility(View.GONE);
                lin_call_otp.setVisibility(View.GONE);
                if (isFirebase && OTPType.equalsIgnoreCase("0")) {
                    setUpFireBaseSMS(true);
                } else {
                    callApiCheckMobileNumber();
                }

            }
        });
    }

    /**
     * A first request, or one with no token from onCodeSent, sends a new code; otherwise the code
     * is resent with the stored token.
     */
    void setUpFireBaseSMS(boolean isResendToken) {
        if (!isResendToken || mResendToken == null) {
            sendVerificationCode(loginActivityCcp.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(loginActivityEtLoginMobileEmail.getText()).toString());
        } else {
            resendVerificationCode(loginActivityCcp.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(loginActivityEtLoginMobileEmail.getText()).toString());
        }
    }

    /**
     * Starts Firebase phone verification for country code plus number, with a 60-second timeout;
     * results arrive in mCallbacks.
     */
    private void sendVerificationCode(String countryCode, String phoneNumber) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    //Verify Using PhoneNumber
    public void verifyVerificationCode(String code) {
        //creating the credential
        tools.showLoading();
        // Builds the credential from mVerificationId and the code. Any exception, such as when no
        // code was sent yet, stops loading and shows the wrong-OTP message.
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            //signing the user
            signInWithPhoneAuthCredential(credential, code);
        } catch (Exception e) {
            e.printStackTrace();
            tools.stopLoading();
            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("wrong_otp"), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * A successful Firebase sign-in still calls callVerify, so the server confirms the
     * pre-registration. An invalid-credential failure shows a specific snackbar message, and other
     * failures a general one.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential, String code) {
        try {
            mAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
                tools.stopLoading();
                if (task.isSuccessful()) {
                    callVerify();
                } else {
                    String message = "Something is wrong, we will fix it soon...";

                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        message = "Invalid code entered...";
                    }
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.lyt_otp), message, Snackbar.LENGTH_LONG);
                    snackbar.setAction("Dismiss", v -> {
                    });
                    snackbar.show();
                }
            }).addOnFailureListener(this, v -> {
                tools.stopLoading();
                Toast.makeText(this, v.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //creating the mCallback which is implementing the OnVerificationStateChangedCallbacks
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks
            mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Callbacks for the Firebase phone flow. onCodeSent stores the verification id and the
        // resend token that verifyVerificationCode and resendVerificationCode need.
        @SuppressLint("all")
        @Override
        public void onCodeSent(@NotNull String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            mVerificationId = s;
            mResendToken = forceResendingToken;
            super.onCodeSent(s, forceResendingToken);
        }

        // When Firebase supplies the SMS code itself, the code is placed in the OTP view; a null
        // code, as with instant verification, is ignored.
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                otpStr = code;
                OTPDialogFragOtpView.setText(code);
            }
        }

        // Any failure shows the same localized wrong-OTP toast; the exception's message is read
        // but not displayed.
        @SuppressLint("all")
        @Override
        public void onVerificationFailed(FirebaseException e) {
            String message = e.getMessage();
            Tools.toast(PrimaryUserRegistrationActivity.this,
                    preferenceManager.getJSONKeyStringObject("wrong_otp"),
                    VariableBag.ERROR);
        }
    };

    /**
     * Add-more flows read labels through AddMorePreferenceManager; otherwise they come from the
     * main preferences.
     */
    String getLangData(String key) {
        if (!isAddMore) {
            String value = preferenceManager.getJSONKeyStringObject(key);
            return value;
        } else {
            String value = addMorePreferenceManager.getJSONKeyStringObject(key);
            return value;
        }
    }

    /**
     * Shows an indefinite snackbar with a custom view offering cancel or the app's settings page,
     * opened through the package URI.
     */
    @SuppressLint("all")
    private void showNotificationPermissionDialog() {
        Toast.makeText(PrimaryUserRegistrationActivity.this, "Open Notification", Toast.LENGTH_SHORT).show();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), preferenceManager.getJSONKeyStringObject("notification_request"), Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The bottom margin is minus the navigation bar height plus 50; with a 126-pixel bar it
        // becomes -76, moving the snackbar down.
        int screenHeight = DashBoardActivity.getNavBarHeight(this);

        // Adjust the margin to provide more space at the bottom
        int snackbarOffset = 50;

        // Calculate the adjusted margin for the Snackbar
        int adjustedMargin = -screenHeight + snackbarOffset;

        ViewGroup.MarginLayoutParams snackbarParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        snackbarParams.setMargins(0, 0, 0, adjustedMargin);


        layout.setLayoutParams(snackbarParams);


        layout.setPadding(0, 0, 0, 0);
        layout.setLayoutParams(snackbarParams);
        View snackView = getLayoutInflater().inflate(R.layout.notification_enable_view, null);
        TextView textView = snackView.findViewById(R.id.message_text_view);
        textView.setText(preferenceManager.getJSONKeyStringObject("notification_request"));
        TextView firstTextView = snackView.findViewById(R.id.first_text_view);
        firstTextView.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        firstTextView.setOnClickListener(view -> {
            snackbar.dismiss();
        });

        TextView secondTextView = snackView.findViewById(R.id.second_text_view);
        secondTextView.setText(preferenceManager.getJSONKeyStringObject("open_settings"));

        secondTextView.setOnClickListener(view -> {
            snackbar.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });


        layout.addView(snackView, params);
        snackbar.show();
    }

    /**
     * Returns whether notifications are enabled for the whole app, read through the application
     * instance.
     */
    public boolean getNotificationPermission() {
        AppLevel app = AppLevel.getInstance();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(app);
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return true;
        } else
            return false;
    }

    /**
     * Exceptions from unregistering, such as a receiver never registered because of an early
     * finish, are printed, and destruction continues.
     */
    @Override
    public void onDestroy() {
        try {
            if (mSmsBroadcastReceiver != null) {
                unregisterReceiver(mSmsBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * super runs first, then open_member_registration "1" reopens the splash screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (open_member_registration.equalsIgnoreCase("1")) {
            startActivity(new Intent(PrimaryUserRegistrationActivity.this, SplashScreen.class));
        } else {
            finish();
        }

    }
}
