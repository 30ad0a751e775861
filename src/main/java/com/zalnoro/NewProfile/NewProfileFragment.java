/*
 * Drives the signed-in account's profile screen. It draws a header from session values in
 * PreferenceManager and shows five horizontal lists: team members, pending member requests,
 * emergency contacts, commercial entries and tenants. Each list is fetched through RestCall and
 * offers add, edit, delete and share actions. onCreateView binds the views and builds the
 * preference store, the loading helper and the REST client. onViewCreated draws the header and any
 * cached lists, starts the fetches, sets labels and registers five result launchers, and onResume
 * redraws the header. Fetch responses are cached in preferences, and loadData redraws the family
 * and emergency lists from that cache when a fetch fails. Changing the picture runs a permission
 * check, an option dialog, photo or gallery, the crop screen, a multipart upload and a header
 * redraw.
 */
package com.zalnoro.NewProfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalnoro.NewProfile.AdditionalAddress.ViewAddtionalAddressActivity;
import com.zalnoro.NewProfile.IdCards.CommercialMyICardActivity;
import com.zalnoro.NewProfile.IdCards.GhaaIdCardActivity;
import com.zalnoro.NewProfile.IdCards.LogoIdCardActivity;
import com.zalnoro.NewProfile.IdCards.SocietyMyICardActivity;
import com.zalnoro.NewProfile.IdCards.UBVPICardActivity;
import com.zalnoro.NewProfile.businessCard.BusinessCardActivity;
import com.zalnoro.NewProfile.primaryUser.PrimaryUserProfessionalInfoActivity;
import com.zalnoro.NewProfile.teamMemberUser.TeamUserProfessionalInfoActivity;
import com.zalnoro.R;
import com.zalnoro.activity.AddTenantActivity;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.adapter.PendingFamilyRequestAdapter;
import com.zalnoro.adapter.TenantListAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.familyProfile.AddEditFamilyActivity;
import com.zalnoro.familyProfile.PendingFamilyProfileActivity;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.myBankAcc.ViewBankAccountActivity;
import com.zalnoro.mynote.MyNotesActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommercialListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmergencyContactResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.networkResponce.ProfilePicResponse;
import com.zalnoro.networkResponce.TenantListResponse;
import com.zalnoro.networkResponce.UserPaymentData;
import com.zalnoro.settings.SettingsActivity;
import com.zalnoro.timeline.MyTimelinePostFragment;
import com.zalnoro.utils.CommonUtility;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fields are filled in two steps: onCreateView sets the bound views, preferenceManager, tools and
 * call, and onViewCreated sets the five result launchers. The network callbacks and click handlers
 * below assume both steps have run.
 */
@SuppressLint({"SetTextI18n"})
public class NewProfileFragment extends Fragment {
    // One dialog reference shared by the family-member and emergency-contact delete prompts,
    // replaced each time one of them opens; the tenant and commercial prompts build local dialogs
    // instead.
    FincasysDialog fincasysDialog;
    // Holds the cropped image path: onCropResult clears it and adds one entry, and
    // upDateProfilePic uploads only index 0 and does nothing while the list is empty.
    final List<String> filePathstemp = new ArrayList<>();
    // Every @BindView field from here to viewIcard is injected by ButterKnife.bind in onCreateView
    // and stays null before that call.
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.linTenant)
    public LinearLayout linTenant;
    // Due-penalty row; getBillData sets its click handler only after a response with status "200",
    // so before that a tap does nothing here.
    @SuppressLint({"NonConstantResourceId"})

    @BindView(R.id.lin_penalty_due)
    public LinearLayout lin_penalty_due;

    // initData shows this row only for association type "1" when the first unit has a non-empty
    // name, which is then shown as the membership number.
    @SuppressLint({"NonConstantResourceId"})

    @BindView(R.id.lytMembershipNumber)
    public LinearLayout lytMembershipNumber;
    // initData hides the membership block for association type "0" and shows it for any other
    // value.
    @BindView(R.id.lyt_membership)
    public LinearLayout lyt_membership;
    // For association type "1", initData shows this row only when the sanad date is non-empty; for
    // other types it hides it. For type "1" with an empty date, the layout's own visibility stays.
    @BindView(R.id.lyt_sanad_date)
    public LinearLayout lyt_sanad_date;
    // Read from preferences under "myUnitResponse" in initData. setData reads its units to pick
    // the team heading, so initData has to run before setData, as onViewCreated orders them.
    public MyUnitResponse myUnitResponse;
    // setData makes this share row, and the viewIcard view next to it, visible.
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.menuShareICard)
    public RelativeLayout menuShareICard;
    // Replaced by every getBillData response, whatever its status. menuShareICard does nothing
    // while this is null, and the penalty row's click reads the paid unit id from it when tapped.
    public UserPaymentData paymentData = null;
    // Avatar image. initData shows either this view or the initials circle rlt_char. A tap opens
    // the full image or starts the change-photo flow.
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragIvProfile)
    public CircularImageView newProfileFragIvProfile;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragLin_my_time_line)
    public LinearLayout newProfileFragLin_my_time_line;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragLlAddCommecialEntry)
    public LinearLayout newProfileFragLlAddCommecialEntry;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragLlAddMember)
    public LinearLayout newProfileFragLlAddMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragLlAddTennat)
    public LinearLayout newProfileFragLlAddTennat;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragLlCommercial)
    public LinearLayout newProfileFragLlCommercial;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragMenuLinSwitchPrimaryMember)
    public LinearLayout newProfileFragMenuLinSwitchPrimaryMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragMenuMyBank)
    public RelativeLayout newProfileFragMenuMyBank;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragMenuProfessionDetails)
    public RelativeLayout newProfileFragMenuProfessionDetails;
    // Each list has its own progress bar, and its fetch hides the bar on every outcome (data,
    // empty or error).
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragPbCommercialEntry)
    public ProgressBar newProfileFragPbCommercialEntry;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragPbEmergencyNumbers)
    public ProgressBar newProfileFragPbEmergencyNumbers;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragPbFamilyMember)
    public ProgressBar newProfileFragPbFamilyMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragPbFamilyMemberRequest)
    public ProgressBar newProfileFragPbFamilyMemberRequest;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragPbFamilyTenant)
    public ProgressBar newProfileFragPbFamilyTenant;
    // All five lists get a LinearLayoutManager with orientation 0 (horizontal, not reversed) each
    // time a new adapter is attached.
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragRcyCommercialPortal)
    public RecyclerView newProfileFragRcyCommercialPortal;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragRcyFamilyMembers)
    public RecyclerView newProfileFragRcyFamilyMembers;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragRcyFamilyMembersRequest)
    public RecyclerView newProfileFragRcyFamilyMembersRequest;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragRcyFamilyTenant)
    public RecyclerView newProfileFragRcyFamilyTenant;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragRecyEmergencyNumbers)
    public RecyclerView newProfileFragRecyEmergencyNumbers;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvAboutMe)
    public FincasysTextView newProfileFragTvAboutMe;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvAdditionalAddress)
    public FincasysTextView newProfileFragTvAdditionalAddress;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvCommercialEntery)
    public FincasysTextView newProfileFragTvCommercialEntery;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvEmailId)
    public FincasysTextView newProfileFragTvEmailId;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvEmergencyNumbers)
    public FincasysTextView newProfileFragTvEmergencyNumbers;
    // Heading text comes from setData: "primary_team_members" or "sub_team_members", depending on
    // the first unit's member status.
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvFamilyMember)
    public TextView newProfileFragTvFamilyMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvFamilyMemberRequest)
    public FincasysTextView newProfileFragTvFamilyMemberRequest;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvHouseNo)
    public FincasysTextView newProfileFragTvHouseNo;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvMobileNo)
    public TextView newProfileFragTvMobileNo;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvMyBank)
    public FincasysTextView newProfileFragTvMyBank;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvMyNotes)
    public FincasysTextView newProfileFragTvMyNotes;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvMyTimeline)
    public FincasysTextView newProfileFragTvMyTimeline;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNewEntry)
    public FincasysTextView newProfileFragTvNewEntry;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNewMember)
    public FincasysTextView newProfileFragTvNewMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNewNumber)
    public FincasysTextView newProfileFragTvNewNumber;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNewTenant)
    public FincasysTextView newProfileFragTvNewTenant;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNoCommercialEntry)
    public FincasysTextView newProfileFragTvNoCommercialEntry;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNoEmergencyNumbers)
    public TextView newProfileFragTvNoEmergencyNumbers;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNoFamilyMember)
    public TextView newProfileFragTvNoFamilyMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvNoFamilyTenant)
    public FincasysTextView newProfileFragTvNoFamilyTenant;
    // initData fills this with the stored designation plus a space, or with the localized
    // "no_data_available" text when none is stored.
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvOwnerTenant)
    public TextView newProfileFragTvOwnerTenant;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvPenaltyView)
    public FincasysTextView newProfileFragTvPenaltyView;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvPersonName)
    public FincasysTextView newProfileFragTvPersonName;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvPrfessionalInfromation)
    public FincasysTextView newProfileFragTvPrfessionalInfromation;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvSetting)
    public FincasysTextView newProfileFragTvSetting;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvShareAddress)
    public FincasysTextView newProfileFragTvShareAddress;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvShareBusinessCard)
    public FincasysTextView newProfileFragTvShareBusinessCard;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvSwitchPrimaryMember)
    public FincasysTextView newProfileFragTvSwitchPrimaryMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvTenantMember)
    public FincasysTextView newProfileFragTvTenantMember;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.newProfileFragTvUnpaidPenalty)
    public FincasysTextView newProfileFragTvUnpaidPenalty;
    // Rebuilt by setUpPendingRequest on each family response that carries pending members.
    public PendingFamilyRequestAdapter pendingFamilyRequestAdapter;
    // Session and language store created in onCreateView. Ids sent with every request and each
    // localized label (via getJSONKeyStringObject) are read from it.
    PreferenceManager preferenceManager;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.profileLinPendingRequest)
    public LinearLayout profileLinPendingRequest;
    // Circle with the account's short name, shown in place of the avatar when the stored profile
    // URL contains "user.png".
    @BindView(R.id.rlt_char)
    public RelativeLayout rlt_char;
    // Rebuilt on each non-empty tenant response; TenantListCallback is attached right after.
    private TenantListAdapter tenantListAdapter;
    // Loading-indicator helper created in onCreateView. The delete and upload methods call
    // showLoading before their request and stopLoading in the callbacks.
    Tools tools;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.tvShareICard)
    public FincasysTextView tvShareICard;
    // Shows the stored ShortName value when the default avatar applies.
    @BindView(R.id.txtChar)
    public FincasysTextView txtChar;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.txtTvUnitName)
    public FincasysTextView txtTvUnitName;
    @BindView(R.id.txtTvUnitNameTitle)
    public FincasysTextView txtTvUnitNameTitle;
    // setData fills the date titles with localized labels, and initData fills the matching value
    // views from MyUnitResponse.
    @BindView(R.id.txt_expire_date)
    public FincasysTextView txt_expire_date;
    @BindView(R.id.txt_expire_date_data)
    public FincasysTextView txt_expire_date_data;
    @BindView(R.id.txt_register_date)
    public FincasysTextView txt_register_date;
    @BindView(R.id.txt_rigester_date_data)
    public FincasysTextView txt_rigester_date_data;
    @BindView(R.id.txt_sanad_date)
    public FincasysTextView txt_sanad_date;
    @BindView(R.id.txt_sanad_date_data)
    public FincasysTextView txt_sanad_date_data;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.viewIcard)
    public View viewIcard;
    // Crop screen launcher, used both after a photo result and from the photo picker; its result
    // goes to onCropResult.
    public ActivityResultLauncher<Intent> waitResultForCrop;
    // Used for adding, editing and approving team members; a RESULT_OK triggers getFamilyMembers
    // through onFamilyResult.
    public ActivityResultLauncher<Intent> waitResultForFamily;
    // Handed to AddPhotoFragment; its result goes to onPhotoTakenResult.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // Launched by newProfileFragLlAddTenant; onTenantResult reloads tenants on RESULT_OK.
    public ActivityResultLauncher<Intent> waitResultForRequestTenant;
    // Result handler onUnitResult reloads the dashboard's units and leaves this screen; the
    // fragment itself is handed to SwitchAccountHandler.
    public ActivityResultLauncher<Intent> waitResultForUnit;
    // Adapters are replaced, not updated in place, on each successful fetch or cache load, and
    // their click interfaces are attached right after each replacement.
    public CommercialUserAdapter commercialUserAdapter;
    private EmergencyNumberAdapter emergencyNumberAdapter;
    private FamilyMemberAdapter familyMemberAdapter;
    // REST client built from the stored base URL, API key, user id and the password from
    // Tools.getCurrentPassword. onCreateView creates it, and upDateProfilePic builds it again with
    // the same inputs before uploading.
    private RestCall call;

    // Deletes one commercial entry, scoped by society, unit and language. The request runs on the
    // IO scheduler and its callbacks on the main thread, so views are touched directly. The
    // callbacks act only while the fragment is visible: status equal to SUCCESS_CODE (ignoring
    // case) reloads the commercial list and toasts the server message with type 2; any other
    // status toasts it with type 1.
    final void deleteCommercialUser(String commercialUserId) {
        this.tools.showLoading();
        this.call.deleteCommercialUser("deleteCommercialUser", commercialUserId, this.preferenceManager.getSocietyId(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            public void onCompleted() {
            }

            // A failed call shows no message; it only stops the loader, and only if the fragment
            // is still visible.
            public void onError(Throwable error) {
                if (isVisible()) {
                    tools.stopLoading();
                }
            }

            public void onNext(Object result) {
                CommonResponse response = (CommonResponse) result;
                if (isVisible()) {
                    tools.stopLoading();
                    new Gson().toJson(response);
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        getCommercialList();
                        // The + "" turns a null message into the text "null" rather than passing
                        // null to the toast.
                        Tools.toast(getContext(), response.getMessage() + "", 2);
                        return;
                    }
                    Tools.toast(getContext(), response.getMessage() + "", 1);
                }
            }
        });
    }

    // Deletes one emergency contact for the registered user in the society. It follows the same
    // visible-only pattern as deleteCommercialUser, but a rejected delete toasts with type 3.
    // Success reloads the emergency list, which also rebuilds its adapter and click handlers.
    final void deleteEmergencyNumber(String emergencyContactId) {
        this.tools.showLoading();
        this.call.DELETE_EMERGENCY_NUMBER("deleteEmergencyContact", this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), emergencyContactId, this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                if (isVisible()) {
                    tools.stopLoading();
                }
            }

            public void onNext(Object result) {
                CommonResponse response = (CommonResponse) result;
                if (isVisible()) {
                    tools.stopLoading();
                    new Gson().toJson(response);
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        getEmergencyNumbers();
                        Tools.toast(getContext(), response.getMessage() + "", 2);
                        return;
                    }
                    Tools.toast(getContext(), response.getMessage() + "", 3);
                }
            }
        });
    }

    // Deletes a team member by user id. The registered user id and the stored "memberSub" value
    // are sent with it. On SUCCESS_CODE getFamilyMembers runs again, which re-decides the add
    // button, pending strip and switch option; otherwise the message is toasted with type 3.
    final void deleteFamilyMember(String userId) {
        this.tools.showLoading();
        this.call.DELETE_MEMBER_FAMILY("deleteFamilyMember", userId, this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), this.preferenceManager.getKeyValueString("memberSub"), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                if (isVisible()) {
                    tools.stopLoading();
                }
            }

            public void onNext(Object result) {
                CommonResponse response = (CommonResponse) result;
                if (isVisible()) {
                    tools.stopLoading();
                    new Gson().toJson(response);
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        getFamilyMembers();
                        Tools.toast(getContext(), response.getMessage() + "", 2);
                        return;
                    }
                    Tools.toast(getContext(), response.getMessage() + "", 3);
                }
            }
        });
    }

    // Removes nothing itself. It shows a non-cancelable warning dialog of type 4 with localized
    // title and buttons. The confirm button gets NewProfileDialogListener kind 0 with the tenant
    // id, and the removal call lives in confirmDeleteTenant, which onDeleteConfirmed forwards to.
    final void deleteTenant(String tenantId) {

        FincasysDialog fincasysDialog = new FincasysDialog(requireActivity(), 4);
        fincasysDialog.setTitleText(this.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        fincasysDialog.setCancelText(this.preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(this.preferenceManager.getJSONKeyStringObject("delete"));
        // Back presses and outside taps can't close it, so the dialog ends only through Cancel,
        // which just dismisses it, or Delete.
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        fincasysDialog.setConfirmClickListener(new NewProfileDialogListener(0, this, tenantId));
        fincasysDialog.show();
    }

    // Attaches the five member callbacks to the current FamilyMemberAdapter. It has to run after
    // every new adapter, which getFamilyMembers and loadData both do. Edit and approval go through
    // waitResultForFamily so a RESULT_OK refetches the list; viewing details or the photo expects
    // no result.
    private void familyMemberClicks() {
        this.familyMemberAdapter.setUpInterFace(new FamilyMemberAdapter.MemberClick() {
            @Override
            public void onEdit(int position, FamilyMemberResponse.Member member) {
                Intent intent = new Intent(requireActivity(), AddEditFamilyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("member", member);
                intent.putExtra("isEdit", true);
                intent.putExtras(bundle);
                waitResultForFamily.launch(intent);
            }


            public void onViewMember(int position, FamilyMemberResponse.Member member) {
                // Name is first and last joined by one space. Extras the details screen reads but
                // this list can't supply (family count, type, about, block name) are sent as empty
                // strings.
                Intent intent = new Intent(requireActivity(), NewMemberDetailsActivity.class);
                intent.putExtra("recidentName", member.getUserFirstName() + " " + member.getUserLastName());
                intent.putExtra("recidentProfile", member.getUserProfile());
                intent.putExtra("recidentId", member.getUserId());
                intent.putExtra("recidentFamilyCount", "");
                intent.putExtra("recidentType", "");
                intent.putExtra("recidentMobile", member.getUserMobile());
                intent.putExtra("about", "");
                intent.putExtra("block_name", "");
                startActivity(intent);

            }


            public void onViewProfile(int position, FamilyMemberResponse.Member member) {
                // A profile value that is null or 5 characters or shorter counts as no image, so
                // the tap does nothing; for example "a.png" has length 5 and opens nothing.
                if (member.getUserProfile() != null && member.getUserProfile().length() > 5) {
                    new ImageViewFragment(member.getUserProfile(), false).show(getChildFragmentManager(), "dialogPop");
                }

            }


            public void onViewApproval(int position, FamilyMemberResponse.Member member) {
                Intent intent = new Intent(requireActivity(), PendingFamilyProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pendingMember", member);
                intent.putExtras(bundle);
                waitResultForFamily.launch(intent);
            }


            public void onDelete(FamilyMemberResponse.Member member, int position) {

                // Uses the shared fincasysDialog field; the confirm button gets
                // NewProfileDialogListener kind 3 with the whole member object, not just its id.
                fincasysDialog = new FincasysDialog(requireContext(), 4);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                fincasysDialog.setCancelable(false);
                fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                fincasysDialog.setConfirmClickListener(new NewProfileDialogListener(3, NewProfileFragment.this, member));
                fincasysDialog.show();

            }


            public void onShare(FamilyMemberResponse.Member member, int position) {
                // Builds a card member for the ID card screens. Society accounts get the basic
                // fields (name, mobile, picture, id, status, QR code) and always open
                // SocietyMyICardActivity. Other accounts also copy company name, designation,
                // email, address, number, website and logo. The mobile is country code followed by
                // number with no separator, e.g. "+1" and "5550100" give "+15550100".
                if (preferenceManager.isSociety()) {
                    Intent intent = new Intent(getContext(), SocietyMyICardActivity.class);
                    NewMemberResponse.Member societyCardMember = new NewMemberResponse.Member();
                    societyCardMember.setUserFirstName(member.getUserFirstName());
                    societyCardMember.setUserLastName(member.getUserLastName());
                    societyCardMember.setUserMobile(member.getCountryCode() + member.getUserMobile());
                    societyCardMember.setUserProfilePic(member.getUserProfile());
                    societyCardMember.setUserId(member.getUserId());
                    societyCardMember.setUserStatus(member.getUserStatus());


                    societyCardMember.setIcardQrCode(member.getIcardQrCode());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member", societyCardMember);
                    intent.putExtra("blockName", preferenceManager.getBlockUnitName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (member != null) {

                    NewMemberResponse.Member cardMember = new NewMemberResponse.Member();
                    cardMember.setUserFirstName(member.getUserFirstName());
                    cardMember.setUserLastName(member.getUserLastName());
                    cardMember.setUserMobile(member.getCountryCode() + member.getUserMobile());
                    cardMember.setUserProfilePic(member.getUserProfile());
                    cardMember.setUserId(member.getUserId());
                    cardMember.setUserStatus(member.getUserStatus());

                    cardMember.setCompanyName(member.getCompanyName());
                    cardMember.setDesignation(member.getDesignation());
                    cardMember.setCompany_email(member.getCompany_email());
                    cardMember.setCompanyAddress(member.getCompanyAddress());
                    cardMember.setCompanyContactNumber(member.getCompanyContactNumber());
                    cardMember.setCompanyWebsite(member.getCompanyWebsite());
                    cardMember.setIcardQrCode(member.getIcardQrCode());
                    cardMember.setCompanyLogo(member.getCompanyLogo());

                    // Card screen by getIdCardType, ignoring case: "0" CommercialMyICardActivity,
                    // "1" GhaaIdCardActivity, "2" UBVPICardActivity, "3" LogoIdCardActivity, and
                    // any other value also CommercialMyICardActivity. Every branch sends the same
                    // "member" bundle and "blockName" extra; menuShareICard uses the same mapping.
                    if (preferenceManager.getIdCardType().equalsIgnoreCase("0")) {
                        Intent cardIntent = new Intent(getContext(), CommercialMyICardActivity.class);
                        Bundle cardBundle = new Bundle();
                        cardBundle.putSerializable("member", cardMember);
                        cardIntent.putExtra("blockName", preferenceManager.getBlockUnitName());
                        cardIntent.putExtras(cardBundle);
                        startActivity(cardIntent);
                    } else if (preferenceManager.getIdCardType().equalsIgnoreCase("1")) {
                        Intent cardIntent = new Intent(getContext(), GhaaIdCardActivity.class);
                        Bundle cardBundle = new Bundle();
                        cardBundle.putSerializable("member", cardMember);
                        cardIntent.putExtra("blockName", preferenceManager.getBlockUnitName());
                        cardIntent.putExtras(cardBundle);
                        startActivity(cardIntent);
                    } else if (preferenceManager.getIdCardType().equalsIgnoreCase("2")) {
                        Intent cardIntent = new Intent(getContext(), UBVPICardActivity.class);
                        Bundle cardBundle = new Bundle();
                        cardBundle.putSerializable("member", cardMember);
                        cardIntent.putExtra("blockName", preferenceManager.getBlockUnitName());
                        cardIntent.putExtras(cardBundle);
                        startActivity(cardIntent);
                    } else if (preferenceManager.getIdCardType().equalsIgnoreCase("3")) {
                        Intent cardIntent = new Intent(getContext(), LogoIdCardActivity.class);
                        Bundle cardBundle = new Bundle();
                        cardBundle.putSerializable("member", cardMember);
                        cardIntent.putExtra("blockName", preferenceManager.getBlockUnitName());
                        cardIntent.putExtras(cardBundle);
                        startActivity(cardIntent);
                    } else {
                        Intent cardIntent = new Intent(getContext(), CommercialMyICardActivity.class);
                        Bundle cardBundle = new Bundle();
                        cardBundle.putSerializable("member", cardMember);
                        cardIntent.putExtra("blockName", preferenceManager.getBlockUnitName());
                        cardIntent.putExtras(cardBundle);
                        startActivity(cardIntent);
                    }
                }
            }
        });
    }

    // Fetches the account's payment details using society, user id, country code, mobile, society
    // flag, unit and language. No loader is shown and failures are silently dropped. Any response
    // replaces paymentData, which makes menuShareICard usable; only status "200" fills the penalty
    // text and arms the penalty row.
    private void getBillData() {
        this.call.paymentData("userDetail", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.Country_Code), this.preferenceManager.getKeyValueString("mobile"), this.preferenceManager.isSociety(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            public void onCompleted() {
            }

            public void onError(Throwable error) {
                error.getLocalizedMessage();
            }

            public void onNext(Object result) {
                UserPaymentData mPaymentResponse = (UserPaymentData) result;
                new Gson().toJson(mPaymentResponse);
                paymentData = mPaymentResponse;
                if (mPaymentResponse.getStatus().equalsIgnoreCase("200")) {
                    newProfileFragTvUnpaidPenalty.setTextWithMarquee(paymentData.getDeu_penalty());
                    // The click reads paymentData when tapped, so a newer getBillData response
                    // changes the paid unit id used. Gateway "3" passes "apex" as the origin and
                    // any other gateway an empty string; the stored name, email, picture, block
                    // and unit go along, with a final true.
                    lin_penalty_due.setOnClickListener(v -> {
                        String wherefrom;
                        if (preferenceManager.getPaymentGatway().equalsIgnoreCase("3")) {
                            wherefrom = "apex";
                        } else {
                            wherefrom = "";
                        }
                        CommonUtility.toastMessageDebug(wherefrom);
                        CommonUtility.startPaymentLoadActivity(requireActivity(), paymentData.getPaid_unit_id(), preferenceManager.getIsApp(), wherefrom, preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_NAME), preferenceManager.getKeyValueString(VariableBag.USER_EMAIL), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), preferenceManager.getKeyValueString(VariableBag.Block_Name), preferenceManager.getKeyValueString(VariableBag.UnitName), true);
                    });
                }
            }
        });
    }

    // Loads the unit's commercial entries. The response is stored in preferences under its class
    // name before its status is looked at. A non-success status or an empty list shows
    // "no_entry_available"; a failed call shows "something_went_wrong" and falls back to loadData.
    private void getCommercialList() {
        this.call.getCommercialUserList("getCommercialUserList", this.preferenceManager.getSocietyId(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @SuppressLint("ResourceAsColor")
            public void onCompleted() {
            }

            @SuppressLint("ResourceAsColor")
            public void onError(Throwable e) {
                newProfileFragRcyCommercialPortal.setVisibility(View.GONE);
                newProfileFragPbCommercialEntry.setVisibility(View.GONE);
                newProfileFragTvNoCommercialEntry.setVisibility(View.VISIBLE);
                newProfileFragTvNoCommercialEntry.setText(preferenceManager.getJSONKeyStringObject("something_went_wrong"));
                // loadData restores the cached family and emergency lists only; the commercial
                // list stays on its error text.
                loadData();
            }

            public void onNext(Object result) {
                CommercialListResponse response = (CommercialListResponse) result;
                new Gson().toJson(response);
                preferenceManager.setObject(CommercialListResponse.class.getName(), response);
                // Status is tested first, so the list size is read only when the status is
                // SUCCESS_CODE; a non-success response goes to the empty state whatever its list
                // holds.
                if (!response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || response.getCommercialUsers().size() <= 0) {
                    newProfileFragRcyCommercialPortal.setVisibility(View.GONE);
                    newProfileFragPbCommercialEntry.setVisibility(View.GONE);
                    newProfileFragTvNoCommercialEntry.setVisibility(View.VISIBLE);
                    newProfileFragTvNoCommercialEntry.setText(preferenceManager.getJSONKeyStringObject("no_entry_available"));
                    return;
                }
                newProfileFragRcyCommercialPortal.setVisibility(View.VISIBLE);
                newProfileFragPbCommercialEntry.setVisibility(View.GONE);
                newProfileFragTvNoCommercialEntry.setVisibility(View.GONE);
                List<CommercialListResponse.CommercialUser> commercialUsers = response.getCommercialUsers();
                newProfileFragRcyCommercialPortal.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                commercialUserAdapter = new CommercialUserAdapter(getContext(), commercialUsers);
                newProfileFragRcyCommercialPortal.setAdapter(commercialUserAdapter);
                // Deleting a commercial entry is confirmed first, as family, emergency and tenant
                // entries are (NewProfileDialogListener kind 2 closes the dialog and deletes).
                commercialUserAdapter.setUpInterFace((commercialUser, position) -> {
                    FincasysDialog dialog = new FincasysDialog(requireContext(), 4);
                    dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                    dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    dialog.setCancelable(false);
                    dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                    dialog.setConfirmClickListener(new NewProfileDialogListener(2, NewProfileFragment.this, commercialUser.getCommercialUserId()));
                    dialog.show();
                });
            }
        });
    }

    // Loads the emergency contacts for society, registered user, unit and language. The same
    // response-to-preferences caching and three-state display (list, "no_contact_available",
    // "something_went_wrong") as the commercial list apply, and a failed call also falls back to
    // loadData.
    private void getEmergencyNumbers() {
        this.call.getEmergencyContact("getEmergencyContact", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @SuppressLint("ResourceAsColor")
            public void onCompleted() {
            }

            @SuppressLint("ResourceAsColor")
            public void onError(Throwable e) {
                newProfileFragRecyEmergencyNumbers.setVisibility(View.GONE);
                newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
                newProfileFragTvNoEmergencyNumbers.setVisibility(View.VISIBLE);
                newProfileFragTvNoEmergencyNumbers.setText(preferenceManager.getJSONKeyStringObject("something_went_wrong"));
                loadData();
            }

            public void onNext(Object result) {
                EmergencyContactResponse response = (EmergencyContactResponse) result;
                new Gson().toJson(response);
                preferenceManager.setObject(EmergencyContactResponse.class.getName(), response);
                if (!response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || response.getEmergency().size() <= 0) {
                    newProfileFragRecyEmergencyNumbers.setVisibility(View.GONE);
                    newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
                    newProfileFragTvNoEmergencyNumbers.setVisibility(View.VISIBLE);
                    newProfileFragTvNoEmergencyNumbers.setText(preferenceManager.getJSONKeyStringObject("no_contact_available"));
                    return;
                }
                newProfileFragRecyEmergencyNumbers.setVisibility(View.VISIBLE);
                newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
                newProfileFragTvNoEmergencyNumbers.setVisibility(View.GONE);
                List<LoginResponse.Emergency> emergency = response.getEmergency();
                newProfileFragRecyEmergencyNumbers.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                emergencyNumberAdapter = new EmergencyNumberAdapter(getContext(), emergency);
                newProfileFragRecyEmergencyNumbers.setAdapter(emergencyNumberAdapter);
                // The old adapter is discarded, so its click interface must be set again on the
                // new one.
                emergencyNumberClicks();
            }
        });
    }

    // onCall hands the number to Tools.callDialer. onDelete reuses the shared dialog field and
    // gives NewProfileDialogListener kind 1 the contact id, which deleteEmergencyNumber takes.
    // Needs emergencyNumberAdapter to be set first, as both callers do.
    private void emergencyNumberClicks() {
        emergencyNumberAdapter.setEgUpInterFace(new EmergencyNumberAdapter.EmergencyClick() {

            public void onCall(String mobile, int position) {
                Tools.callDialer(requireActivity(), mobile);
            }

            public void onDelete(String emergencyContactId, int position) {
                fincasysDialog = new FincasysDialog(requireContext(), 4);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                fincasysDialog.setCancelable(false);
                fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                fincasysDialog.setConfirmClickListener(new NewProfileDialogListener(1, NewProfileFragment.this, emergencyContactId));
                fincasysDialog.show();
            }
        });
    }

    // Fetches team members using unit, floor, block, "memberSub" and the society flag, and caches
    // the response in preferences. From it, it decides four things in turn: the add-member button,
    // the pending-request strip, the member list and the switch-primary option. A failed call
    // shows "something_went_wrong" and falls back to loadData.
    @SuppressLint("SetTextI18n")
    private void getFamilyMembers() {
        this.call.getFamily("getFamilymember", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getFloorId(), this.preferenceManager.getBlockId(), this.preferenceManager.getKeyValueString("memberSub"), this.preferenceManager.isSociety(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @SuppressLint("ResourceAsColor")
            public void onCompleted() {
            }

            @SuppressLint("ResourceAsColor")
            public void onError(Throwable error) {
                newProfileFragRcyFamilyMembers.setVisibility(View.GONE);
                newProfileFragPbFamilyMember.setVisibility(View.GONE);
                newProfileFragTvNoFamilyMember.setVisibility(View.VISIBLE);
                newProfileFragTvNoFamilyMember.setText(preferenceManager.getJSONKeyStringObject("something_went_wrong"));
                loadData();
            }

            public void onNext(Object result) {
                FamilyMemberResponse response = (FamilyMemberResponse) result;
                new Gson().toJson(response);
                preferenceManager.setObject(FamilyMemberResponse.class.getName(), response);
                // The add button shows only for member status "0" with team registration on. With
                // a sub-member limit on, it stays while the member count is below
                // SUB_MEMBER_LIMIT: a limit of "3" with 2 members shows it and with 3 hides it. A
                // null or empty member list always shows it, and the limit string is parsed with
                // Integer.parseInt.
                if (preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0") && preferenceManager.getKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF)) {
                    if (preferenceManager.getKeyValueBoolean(VariableBag.IS_SUB_MEMBER_LIMIT)) {
                        if (response.getMember() == null || response.getMember().size() <= 0) {
                            newProfileFragLlAddMember.setVisibility(View.VISIBLE);
                        } else if (response.getMember().size() < Integer.parseInt(preferenceManager.getKeyValueString(VariableBag.SUB_MEMBER_LIMIT))) {
                            newProfileFragLlAddMember.setVisibility(View.VISIBLE);
                        } else {
                            newProfileFragLlAddMember.setVisibility(View.GONE);
                        }
                    } else {
                        newProfileFragLlAddMember.setVisibility(View.VISIBLE);
                    }
                } else {
                    newProfileFragLlAddMember.setVisibility(View.GONE);
                }
                // When a designation list came back, the whole response is also stored under the
                // "designationList" key.
                if (response.getDesignationList() != null) {
                    response.getDesignationList().size();
                    preferenceManager.setObject("designationList", response);
                }
                // The pending strip is decided before, and apart from, the status check that
                // follows.
                if (response.getMemberPending() == null || response.getMemberPending().size() <= 0) {
                    profileLinPendingRequest.setVisibility(View.GONE);
                } else {
                    setUpPendingRequest(response.getMemberPending());
                }
                // Only members with status "1" are counted for the switch option, while the
                // adapter gets every member from the response.
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && response.getMember().size() > 0) {
                    newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
                    newProfileFragPbFamilyMember.setVisibility(View.GONE);
                    newProfileFragTvNoFamilyMember.setVisibility(View.GONE);
                    List<FamilyMemberResponse.Member> memberWithoutPendingStatus = new ArrayList<FamilyMemberResponse.Member>();
                    for (FamilyMemberResponse.Member memberItem : response.getMember()) {
                        if (memberItem.getUserStatus().equalsIgnoreCase("1")) {
                            memberWithoutPendingStatus.add(memberItem);
                        }
                    }

                    preferenceManager.setObject(FamilyMemberResponse.class.getName(), response);
                    familyMemberAdapter = new FamilyMemberAdapter(getContext(), response.getMember(), preferenceManager.getKeyValueString("memberSub"));
                    newProfileFragRcyFamilyMembers.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                    newProfileFragRcyFamilyMembers.setAdapter(familyMemberAdapter);
                    newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
                    familyMemberClicks();

                    // The switch option is offered only to a primary-account user with at least
                    // one active member.
                    if (preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS) != null && preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).trim().length() > 0 && preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase(VariableBag.PRIMARY_ACCOUNT)) {
                        if (memberWithoutPendingStatus.size() <= 0) {
                            newProfileFragMenuLinSwitchPrimaryMember.setVisibility(View.GONE);
                        } else {
                            newProfileFragMenuLinSwitchPrimaryMember.setVisibility(View.VISIBLE);
                            // Opens the primary-member switch (SwitchAccountClickListener) for
                            // waitResultForUnit; the restart of the home with "isMain" that stood
                            // here reached no screen that reads it.
                            newProfileFragMenuLinSwitchPrimaryMember.setOnClickListener(new SwitchAccountClickListener(new SwitchAccountHandler(NewProfileFragment.this)));
                        }
                    } else {
                        newProfileFragMenuLinSwitchPrimaryMember.setVisibility(View.GONE);
                    }
                } else {
                    newProfileFragRcyFamilyMembers.setVisibility(View.GONE);
                    newProfileFragPbFamilyMember.setVisibility(View.GONE);
                    newProfileFragTvNoFamilyMember.setVisibility(View.VISIBLE);
                    newProfileFragTvNoFamilyMember.setText(preferenceManager.getJSONKeyStringObject("no_members_available"));
                }
            }
        });
    }

    // Loads tenants for the unit, sending user type and member status. No tenants, a non-success
    // status, or a null response or list all show the add-tenant row with "no_data". With tenants
    // the add row is hidden and TenantListCallback gets the fragment. A failed call shows
    // "something_went_wrong" with no cache fallback.
    final void getTenantMembers() {
        this.call.getTenantList("getTenantList", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getFloorId(), this.preferenceManager.getBlockId(), this.preferenceManager.getKeyValueString(VariableBag.USER_TYPE), this.preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @SuppressLint("ResourceAsColor")
            public void onCompleted() {
            }

            @SuppressLint("ResourceAsColor")
            public void onError(Throwable e) {
                newProfileFragRcyFamilyTenant.setVisibility(View.GONE);
                newProfileFragPbFamilyTenant.setVisibility(View.GONE);
                newProfileFragTvNoFamilyTenant.setVisibility(View.VISIBLE);
                newProfileFragTvNoFamilyTenant.setText(preferenceManager.getJSONKeyStringObject("something_went_wrong"));
            }

            public void onNext(Object result) {
                TenantListResponse response = (TenantListResponse) result;
                new Gson().toJson(response);
                // A null response or null tenant list skips to the same empty state used for an
                // empty list, below.
                if (response != null && response.getTenats() != null) {
                    if (!response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || response.getTenats().size() <= 0) {
                        newProfileFragLlAddTennat.setVisibility(View.VISIBLE);
                        newProfileFragRcyFamilyTenant.setVisibility(View.GONE);
                        newProfileFragPbFamilyTenant.setVisibility(View.GONE);
                        newProfileFragTvNoFamilyTenant.setVisibility(View.VISIBLE);
                        newProfileFragTvNoFamilyTenant.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        return;
                    }
                    newProfileFragRcyFamilyTenant.setVisibility(View.VISIBLE);
                    newProfileFragPbFamilyTenant.setVisibility(View.GONE);
                    newProfileFragTvNoFamilyTenant.setVisibility(View.GONE);
                    newProfileFragLlAddTennat.setVisibility(View.GONE);
                    tenantListAdapter = new TenantListAdapter(getContext(), response.getTenats());
                    newProfileFragRcyFamilyTenant.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                    newProfileFragRcyFamilyTenant.setAdapter(tenantListAdapter);
                    tenantListAdapter.setUp(new TenantListCallback(NewProfileFragment.this));
                    return;
                }
                newProfileFragLlAddTennat.setVisibility(View.VISIBLE);
                newProfileFragRcyFamilyTenant.setVisibility(View.GONE);
                newProfileFragPbFamilyTenant.setVisibility(View.GONE);
                newProfileFragTvNoFamilyTenant.setVisibility(View.VISIBLE);
                newProfileFragTvNoFamilyTenant.setText(preferenceManager.getJSONKeyStringObject("no_data"));
            }
        });
    }

    // Draws the header: the membership block from the cached MyUnitResponse, then name, block and
    // unit, designation, mobile, email and avatar. It then calls loadData and sets the avatar
    // click. It runs from onViewCreated, onResume, both picture callbacks and onUserInfoUpdated,
    // and each run only resets texts, visibilities, adapters and one listener.
    private void initData() {

        // Any exception in the membership part, for example nothing stored under "myUnitResponse",
        // is printed and skipped, and the rest of the header is still drawn.
        try {
            myUnitResponse = this.preferenceManager.getObject("myUnitResponse", MyUnitResponse.class);
            if (myUnitResponse.getAssociation_type().equalsIgnoreCase("0")) {
                lyt_membership.setVisibility(View.GONE);
            } else {
                lyt_membership.setVisibility(View.VISIBLE);
            }


            if (myUnitResponse != null && myUnitResponse.getAssociation_type().equalsIgnoreCase("1")) {
                // Only the first unit is looked at; its name becomes the membership number.
                if (myUnitResponse.getUnits() != null && !myUnitResponse.getUnits().get(0).getUnitName().equalsIgnoreCase("")) {
                    lytMembershipNumber.setVisibility(View.VISIBLE);
                    txtTvUnitName.setText(myUnitResponse.getUnits().get(0).getUnitName());
                } else {
                    lytMembershipNumber.setVisibility(View.GONE);
                }
                // The + "" makes a missing date show as the text "null" rather than passing null
                // to setText.
                txt_expire_date_data.setText("" + myUnitResponse.getMembership_expire_date());
                txt_rigester_date_data.setText("" + myUnitResponse.getMembership_joining_date());
                if (myUnitResponse.getSanad_date() != null && !myUnitResponse.getSanad_date().equalsIgnoreCase("")) {
                    lyt_sanad_date.setVisibility(View.VISIBLE);
                    txt_sanad_date_data.setText("" + myUnitResponse.getSanad_date());
                }
            } else {
                lyt_sanad_date.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        newProfileFragTvPersonName.setTextWithMarquee("" + preferenceManager.getUserName());
        newProfileFragTvHouseNo.setTextWithMarquee(preferenceManager.getBlockUnitName());
        if (preferenceManager.getKeyValueString(VariableBag.Designation) != null && preferenceManager.getKeyValueString(VariableBag.Designation).length() > 0) {
            newProfileFragTvOwnerTenant.setText(preferenceManager.getKeyValueString(VariableBag.Designation) + " ");
            newProfileFragTvOwnerTenant.setVisibility(View.VISIBLE);
        } else {
            TextView textView = newProfileFragTvOwnerTenant;
            textView.setText(preferenceManager.getJSONKeyStringObject("no_data_available") + " ");
            newProfileFragTvOwnerTenant.setVisibility(View.VISIBLE);
        }


        // Country code and number are joined with no separator, as in the card members.
        newProfileFragTvMobileNo.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"));
        FincasysTextView fincasysTextView = newProfileFragTvEmailId;

        String email = preferenceManager.getKeyValueString("email");
        String displayEmail;
        // An email of only spaces counts as blank and shows the fixed English text.
        if (email.trim().length() > 0) {
            displayEmail = preferenceManager.getKeyValueString("email");
        } else {
            displayEmail = "No data available";
        }

        fincasysTextView.setTextWithMarquee(displayEmail);


        // A profile URL containing "user.png" anywhere means the default avatar. The ShortName
        // initials show in rlt_char, and the image becomes INVISIBLE, which keeps its layout
        // space, rather than GONE.
        if (preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).contains("user.png")) {
            rlt_char.setVisibility(View.VISIBLE);
            newProfileFragIvProfile.setVisibility(View.INVISIBLE);
            txtChar.setText(preferenceManager.getKeyValueString(VariableBag.ShortName));
        } else {
            rlt_char.setVisibility(View.GONE);
            newProfileFragIvProfile.setVisibility(View.VISIBLE);
            Tools.displayImageProfile(requireActivity(), newProfileFragIvProfile, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        }

        // Cached lists appear before the fetches started in onViewCreated return, and those
        // fetches later replace the adapters.
        loadData();
        newProfileFragIvProfile.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View view) {
                // A tap opens the full image only for a stored profile longer than 5 characters,
                // not containing "user.png", and passing Tools.isValidUrl. Otherwise the tap
                // starts the same change-photo flow as the change button.
                if (preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) != null && preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).length() > 5 && !preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).contains("user.png") && Tools.isValidUrl(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE))) {
                    new ImageViewFragment(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), false).show(getChildFragmentManager(), "dialogPop");
                    return;
                }
                newProfileFragImgChangeProfile();
            }
        });
    }

    // Closes the confirm dialog, shows the loader and calls "removeTenantNew". Results are
    // observed on a new thread, so each UI step goes through runOnUiThread, and nothing is done
    // once getActivity returns null. SUCCESS_CODE toasts with type 2 and reloads tenants; anything
    // else toasts with type 3.
    private void confirmDeleteTenant(String tenantId, FincasysDialog dialog) {
        dialog.dismiss();
        this.tools.showLoading();
        this.call.deleteTenant("removeTenantNew", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), tenantId, this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> tools.stopLoading());
                }
            }

            public void onNext(Object result) {
                CommonResponse model = (CommonResponse) result;
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    tools.stopLoading();
                    new Gson().toJson(model);
                    if (model.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.toast(getContext(), model.getMessage() + "", 2);
                        getTenantMembers();
                        return;
                    }
                    tools.stopLoading();
                    Tools.toast(getContext(), model.getMessage() + "", 3);
                });
            }
        });
    }


    // On success the dialog is closed if it is still showing, and the commercial list is reloaded.
    // The keyboard is hidden on either outcome.
    // The handlers NewProfileDialogListener names (kind 0, and its onSuccess).
    static void onDeleteConfirmed(NewProfileFragment fragment, String tenantId, FincasysDialog dialog) {
        // Static so a holder of the fragment can reach the private confirmDeleteTenant. The
        // fragment has to have run onCreateView, since tools and call come from there.
        fragment.confirmDeleteTenant(tenantId, dialog);
    }

    // Static entry for the add-commercial dialog result, forwarding to the private
    // onCommercialEntrySaved.
    static void onCommercialSaved(NewProfileFragment fragment, AddCommercialEntryFragment dialogFragment, boolean isSaved) {
        fragment.onCommercialEntrySaved(dialogFragment, isSaved);
    }

    // Static entry for the add-emergency dialog result, forwarding to the private
    // onEmergencyNumberSaved.
    static void onEmergencySaved(NewProfileFragment fragment, AddEmergencyNumberFragment dialogFragment, boolean isSaved) {
        fragment.onEmergencyNumberSaved(dialogFragment, isSaved);
    }

    private void onCommercialEntrySaved(AddCommercialEntryFragment dialogFragment, boolean isSaved) {
        if (isSaved) {
            // isVisible keeps dismiss from being called on a dialog the user has already closed.
            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
            Tools.hideSoftKeyboard(requireActivity());
            getCommercialList();
        }
        Tools.hideSoftKeyboard(requireActivity());
    }

    // Emergency counterpart of onCommercialEntrySaved: on a save it dismisses the dialog if shown
    // and reloads the emergency list; the keyboard is hidden either way.
    private void onEmergencyNumberSaved(AddEmergencyNumberFragment addEmergencyNumberFragment, boolean isSaved) {
        if (isSaved) {
            if (addEmergencyNumberFragment.isVisible()) {
                addEmergencyNumberFragment.dismiss();
            }
            Tools.hideSoftKeyboard(requireActivity());
            getEmergencyNumbers();
        }
        Tools.hideSoftKeyboard(requireActivity());
    }

    // Blocks on Glide's submit().get() to load the stored logo as a Bitmap, so it must run off the
    // main thread; onShareClick calls it from a new Thread. If the load fails, the error is
    // printed and nothing is shared.
    private void shareWithLogo(String shareText) {
        try {
            onClickApp(Glide.with(getContext()).asBitmap().load(preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim()).submit().get(), shareText);
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
    }

    // Only RESULT_OK reloads tenants; a cancelled add-tenant screen leaves the list as it was.
    @SuppressLint("ResourceAsColor")
    private void onTenantResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Tools.hideSoftKeyboard(requireActivity());
            getTenantMembers();
        }
    }

    // Takes the path from the "onPhotoTaken" extra and sends it as "urlPic" to the crop screen,
    // whose result reaches onCropResult.
    private void onPhotoTakenResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String stringExtra = result.getData().getStringExtra("onPhotoTaken");
            Intent intent = new Intent(requireActivity(), CropResultActivity.class);
            intent.putExtra("urlPic", stringExtra);
            this.waitResultForCrop.launch(intent);
        }
    }

    // The crop screen returns the image path under "img". It becomes the only entry of
    // filePathstemp, is shown at once as a local preview, and is then uploaded by
    // upDateProfilePic.
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            filePathstemp.clear();
            filePathstemp.add(result.getData().getStringExtra("img"));
            if (filePathstemp.size() > 0) {
                Tools.displayImageBanner(requireActivity(), newProfileFragIvProfile, filePathstemp.get(0));
                upDateProfilePic();
            }
        }
    }

    // RESULT_OK from add, edit or approval hides the keyboard and refetches members, which also
    // refreshes pending requests and the switch row.
    private void onFamilyResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Tools.hideSoftKeyboard(requireActivity());
            getFamilyMembers();
        }
    }

    /**
     * Case 0 of NewProfileRunnable: the header is drawn again from the session and the server's
     * text is shown.
     */
    public static void onUserInfoUpdated(NewProfileFragment fragment, String message) {
        Tools.toast(fragment.getContext(), message, VariableBag.SUCCESS);
        // initData also calls loadData, so the cached family and emergency lists are redrawn along
        // with the header.
        fragment.initData();
    }

    // On RESULT_OK the host activity is cast to DashBoardActivity, getMyUnits(false) reloads the
    // units, and a back press leaves this screen; the cast requires this fragment to be hosted
    // there.
    private void onUnitResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Tools.hideSoftKeyboard(requireActivity());
            ((DashBoardActivity) requireActivity()).getMyUnits(false);
            requireActivity().onBackPressed();
        }
    }

    // Unlike onViewApproval, this opens the pending profile with startActivity instead of
    // waitResultForFamily, so coming back does not refetch members.
    private void openPendingProfile(FamilyMemberResponse.Member member) {
        Intent intent = new Intent(requireActivity(), PendingFamilyProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pendingMember", member);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    // Redraws the family and emergency lists from the responses cached by their fetches. A cache
    // read that throws is printed and treated as absent. An absent or empty family cache leaves
    // that list as it is. An absent or empty emergency cache ends the method early, after the
    // family part has run.
    private void loadData() {
        FamilyMemberResponse response = null;
        try {
            response = preferenceManager.getObject(FamilyMemberResponse.class.getName(), FamilyMemberResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response != null && response.getMember() != null && response.getMember().size() > 0) {
            List<FamilyMemberResponse.Member> member = response.getMember();
            newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
            newProfileFragPbFamilyMember.setVisibility(View.GONE);
            newProfileFragTvNoFamilyMember.setVisibility(View.GONE);
            familyMemberAdapter = new FamilyMemberAdapter(getContext(), member, preferenceManager.getKeyValueString("memberSub"));
            newProfileFragRcyFamilyMembers.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            newProfileFragRcyFamilyMembers.setAdapter(familyMemberAdapter);
            newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
            familyMemberClicks();
        }
        EmergencyContactResponse cachedResponse = null;
        try {
            cachedResponse = preferenceManager.getObject(EmergencyContactResponse.class.getName(), EmergencyContactResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cachedResponse == null || cachedResponse.getEmergency() == null || cachedResponse.getEmergency().size() <= 0) {
            return;
        }
        newProfileFragRecyEmergencyNumbers.setVisibility(View.VISIBLE);
        newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
        newProfileFragTvNoEmergencyNumbers.setVisibility(View.GONE);
        List<LoginResponse.Emergency> emergency = cachedResponse.getEmergency();
        newProfileFragRecyEmergencyNumbers.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        emergencyNumberAdapter = new EmergencyNumberAdapter(getContext(), emergency);
        newProfileFragRecyEmergencyNumbers.setAdapter(emergencyNumberAdapter);
        emergencyNumberClicks();
    }

    // Asks the server to remove the picture, sending the current profile URL. Results come on a
    // new thread and are applied through runOnUiThread, only while the fragment is visible. The
    // server's success or failure message is toasted, the returned user_profile is stored and
    // drawn, and initData redraws the header.
    @SuppressLint("ResourceAsColor")
    final void removeProfilePic() {
        this.tools.showLoading();
        this.call.removeProfilePic("removeProfilePicture", "", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> tools.stopLoading());
                }
            }

            public void onNext(Object result) {
                ProfilePicResponse model = (ProfilePicResponse) result;
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        if (model.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(getContext(), model.getMessage() + "", 2);
                        } else {
                            Tools.toast(getContext(), model.getMessage() + "", 3);
                        }
                        preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, model.getUser_profile() + "");
                        Tools.displayImageProfile(requireActivity(), newProfileFragIvProfile, model.getUser_profile());
                        initData();
                    });
                }
            }
        });
    }

    // Sets the localized text of every static title from getJSONKeyStringObject keys and makes the
    // share-card row visible. It reads myUnitResponse, so initData must run first.
    private void setData() {
        this.txt_expire_date.setText(this.preferenceManager.getJSONKeyStringObject("membership_expire_date"));
        this.txt_register_date.setText(this.preferenceManager.getJSONKeyStringObject("membership_joining_date"));
        this.txt_sanad_date.setText(this.preferenceManager.getJSONKeyStringObject("sanad_date"));
        this.newProfileFragTvPenaltyView.setTextWithMarquee(this.preferenceManager.getJSONKeyStringObject("due_penalty"));
        this.newProfileFragTvAboutMe.setText(this.preferenceManager.getJSONKeyStringObject("about_me"));
        this.newProfileFragTvAdditionalAddress.setText(this.preferenceManager.getJSONKeyStringObject("additional_address_manage"));
        this.newProfileFragTvMyNotes.setText(this.preferenceManager.getJSONKeyStringObject("my_notes"));
        this.newProfileFragTvMyTimeline.setText(this.preferenceManager.getJSONKeyStringObject("my_timeline"));
        this.newProfileFragTvPrfessionalInfromation.setText(this.preferenceManager.getJSONKeyStringObject("professional_information"));
        this.newProfileFragTvSetting.setText(this.preferenceManager.getJSONKeyStringObject("settings"));
        this.newProfileFragTvShareAddress.setText(this.preferenceManager.getJSONKeyStringObject("share_address"));
        this.newProfileFragTvShareBusinessCard.setText(this.preferenceManager.getJSONKeyStringObject("share_business_card"));
        // "primary_team_members" only when the first unit's member status is "0"; no units, an
        // empty list or any other status gives "sub_team_members".
        if (this.myUnitResponse.getUnits() == null || this.myUnitResponse.getUnits().size() <= 0 || !this.myUnitResponse.getUnits().get(0).getMemberStatus().equalsIgnoreCase("0")) {
            this.newProfileFragTvFamilyMember.setText(this.preferenceManager.getJSONKeyStringObject("sub_team_members"));
        } else {
            this.newProfileFragTvFamilyMember.setText(this.preferenceManager.getJSONKeyStringObject("primary_team_members"));
        }
        this.newProfileFragTvNewMember.setText(this.preferenceManager.getJSONKeyStringObject("new_member"));
        this.newProfileFragTvCommercialEntery.setText(this.preferenceManager.getJSONKeyStringObject("commercial_entry_portal"));
        this.newProfileFragTvNewEntry.setText(this.preferenceManager.getJSONKeyStringObject("new_entry"));
        this.newProfileFragTvEmergencyNumbers.setText(this.preferenceManager.getJSONKeyStringObject("emergency_numbers"));
        this.newProfileFragTvNewNumber.setText(this.preferenceManager.getJSONKeyStringObject("new_number"));
        this.tvShareICard.setText(this.preferenceManager.getJSONKeyStringObject("share_i_card"));
        this.newProfileFragTvFamilyMemberRequest.setText(this.preferenceManager.getJSONKeyStringObject("family_members_request"));
        this.newProfileFragTvSwitchPrimaryMember.setText(this.preferenceManager.getJSONKeyStringObject("family_members_primary_switch"));
        this.newProfileFragTvMyBank.setText(this.preferenceManager.getJSONKeyStringObject("my_bank_account"));
        this.txtTvUnitNameTitle.setText(this.preferenceManager.getJSONKeyStringObject("membership_number"));

        this.newProfileFragTvTenantMember.setText(this.preferenceManager.getJSONKeyStringObject("unit_type_tenant"));
        this.newProfileFragTvNewTenant.setText(this.preferenceManager.getJSONKeyStringObject("add_unit_type_tenant"));
        this.newProfileFragTvNoFamilyTenant.setText(this.preferenceManager.getJSONKeyStringObject("no_data"));
        this.menuShareICard.setVisibility(View.VISIBLE);
        this.viewIcard.setVisibility(View.VISIBLE);
    }

    // Shows the pending strip with a horizontal adapter built on the activity; a tap on a request
    // opens it through openPendingProfile.
    private void setUpPendingRequest(List<FamilyMemberResponse.Member> pendingMembers) {
        profileLinPendingRequest.setVisibility(View.VISIBLE);
        pendingFamilyRequestAdapter = new PendingFamilyRequestAdapter(pendingMembers, requireActivity());
        newProfileFragRcyFamilyMembersRequest.setLayoutManager(new LinearLayoutManager(requireActivity(), 0, false));
        newProfileFragRcyFamilyMembersRequest.setAdapter(pendingFamilyRequestAdapter);
        pendingFamilyRequestAdapter.setUp(item -> openPendingProfile(item));

    }

    // Uploads the image at index 0 of filePathstemp, after compression, as multipart part
    // "user_profile_pic" alongside text/plain parts for method, society, user, unit, current
    // profile and language. Nothing happens while the list is empty. On response the returned URL
    // is stored and drawn, and initData redraws the header.
    @SuppressLint("ResourceAsColor")
    private void upDateProfilePic() {
        if (this.filePathstemp.size() > 0) {
            this.tools.showLoading();

            RequestBody rbMethod = RequestBody.create(MediaType.parse("text/plain"), "setProfilePictureNew"),
                    rbSocietyId = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getSocietyId()),
                    rbUserId = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getRegisteredUserId()),
                    rbUnitId = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getUnitId()),
                    rbUserProfile = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE)),
                    rbLanguageId = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getLanguageId());

            // Tools.compressImage returns a path; the file at that path, and its name, are what
            // get sent.
            File file = new File(Tools.compressImage(requireActivity(), this.filePathstemp.get(0)));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("user_profile_pic", file.getName(), requestBody);
            this.call = RestClient.createService(RestCall.class, this.preferenceManager.getBaseUrl(), this.preferenceManager.getApiKey(), this.preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            this.call.setProfilePic(rbMethod, body, rbSocietyId, rbUserId, rbUnitId, rbUserProfile, rbLanguageId).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                public void onCompleted() {
                }

                public void onError(Throwable e) {
                    if (isVisible()) {
                        requireActivity().runOnUiThread(() -> tools.stopLoading());
                    }
                }

                public void onNext(Object result) {
                    ProfilePicResponse profilePicResponse = (ProfilePicResponse) result;
                    if (isVisible()) {
                        requireActivity().runOnUiThread(() -> {
                            tools.stopLoading();
                            new Gson().toJson(profilePicResponse);
                            if (profilePicResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.toast(requireContext(), profilePicResponse.getMessage() + "", 2);
                            } else {
                                Tools.toast(requireContext(), profilePicResponse.getMessage() + "", 3);
                            }
                            preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, profilePicResponse.getUser_profile() + "");
                            Tools.displayImageProfile(requireActivity(), newProfileFragIvProfile, profilePicResponse.getUser_profile());
                            initData();
                        });
                    }
                }
            });
        }
    }

    // Returns empty creation extras, so any ViewModel built through this fragment's default
    // factory receives none of the usual extras.
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Builds the account's own card from session values, taking the QR code and logo from
    // paymentData, and picks the card screen from getIdCardType with the same mapping as the
    // member share. It does nothing until getBillData has stored paymentData.
    @OnClick({R.id.menuShareICard})
    public void menuShareICard() {
        if (this.paymentData != null) {
            NewMemberResponse.Member member = new NewMemberResponse.Member();
            member.setUserFirstName(this.preferenceManager.getKeyValueString(VariableBag.FIRST_NAME));
            member.setUserLastName(this.preferenceManager.getKeyValueString(VariableBag.LAST_NAME));
            member.setUserMobile(this.preferenceManager.getKeyValueString(VariableBag.Country_Code) + this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
            member.setUserProfilePic(this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            member.setUserId(this.preferenceManager.getRegisteredUserId());
            member.setUserStatus(this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS));
            member.setCompanyName(this.preferenceManager.getKeyValueString(VariableBag.Company_Name));
            member.setDesignation(this.preferenceManager.getKeyValueString(VariableBag.Designation));
            member.setCompany_email(this.preferenceManager.getKeyValueString(VariableBag.Company_Email));
            member.setCompanyAddress(this.preferenceManager.getKeyValueString(VariableBag.Company_Address));
            member.setCompanyContactNumber(this.preferenceManager.getKeyValueString(VariableBag.Company_Number));
            member.setCompanyWebsite(this.preferenceManager.getKeyValueString(VariableBag.Company_Website));
            member.setIcardQrCode(this.paymentData.getIcardQrCode());
            member.setCompanyLogo(this.paymentData.getCompanyLogo());
            member.setBloodGroup(this.preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP));
            member.setAdvocate_code(this.preferenceManager.getKeyValueString(VariableBag.ADVOCATE_CODE));
            // The membership number is read under the literal key "membership_number", not a
            // VariableBag constant.
            member.setMembership_number(this.preferenceManager.getKeyValueString("membership_number"));
            if (this.preferenceManager.getIdCardType().equalsIgnoreCase("0")) {
                Intent intent = new Intent(getContext(), CommercialMyICardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("member", member);
                intent.putExtra("blockName", this.preferenceManager.getBlockUnitName());
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (this.preferenceManager.getIdCardType().equalsIgnoreCase("1")) {
                Intent cardIntent = new Intent(getContext(), GhaaIdCardActivity.class);
                Bundle cardBundle = new Bundle();
                cardBundle.putSerializable("member", member);
                cardIntent.putExtra("blockName", this.preferenceManager.getBlockUnitName());
                cardIntent.putExtras(cardBundle);
                startActivity(cardIntent);
            } else if (this.preferenceManager.getIdCardType().equalsIgnoreCase("2")) {
                Intent cardIntent = new Intent(getContext(), UBVPICardActivity.class);
                Bundle cardBundle = new Bundle();
                cardBundle.putSerializable("member", member);
                cardIntent.putExtra("blockName", this.preferenceManager.getBlockUnitName());
                cardIntent.putExtras(cardBundle);
                startActivity(cardIntent);
            } else if (this.preferenceManager.getIdCardType().equalsIgnoreCase("3")) {
                Intent cardIntent = new Intent(getContext(), LogoIdCardActivity.class);
                Bundle cardBundle = new Bundle();
                cardBundle.putSerializable("member", member);
                cardIntent.putExtra("blockName", this.preferenceManager.getBlockUnitName());
                cardIntent.putExtras(cardBundle);
                startActivity(cardIntent);
            } else {
                Intent cardIntent = new Intent(getContext(), CommercialMyICardActivity.class);
                Bundle cardBundle = new Bundle();
                cardBundle.putSerializable("member", member);
                cardIntent.putExtra("blockName", this.preferenceManager.getBlockUnitName());
                cardIntent.putExtras(cardBundle);
                startActivity(cardIntent);
            }
        }
    }

    // Checks camera and storage permissions, then offers take photo, gallery, remove and cancel.
    // Remove is offered only for a stored URL longer than 5 characters that passes
    // Tools.isValidUrl and whose last path segment is neither "user_default.png" nor "user.png".
    // For example, ".../p/user.png" reduces to "user.png" and leaves remove out.
    @OnClick({R.id.newProfileFragImgChangeProfile})
    public void newProfileFragImgChangeProfile() {
        Permissions.check(requireActivity(), new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.storege_per), null, new PermissionHandler() {
            
            public void onGranted() {
                // Replaces the VM policy with an empty one before any file paths or URIs are
                // handled.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                CharSequence[] items;
                if (preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) != null && preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).length() > 5 && Tools.isValidUrl(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE)) && !preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).replaceAll(".*/", "").equalsIgnoreCase("user_default.png") && !preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).replaceAll(".*/", "").equalsIgnoreCase("user.png")) {
                    items = new CharSequence[]{preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("remove_photo"), preferenceManager.getJSONKeyStringObject("cancel")};
                } else {
                    items = new CharSequence[]{preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
                builder.setItems(items, (dialog, which) -> {
                    // Options are matched by their localized text, not by index, because the list
                    // has three or four entries depending on the remove option.
                    if (items[which].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                        AddPhotoFragment addPhotoFragment = new AddPhotoFragment(waitResultForPhoto);
                        addPhotoFragment.show(getChildFragmentManager(), "Photo");
                        // A picked URI is turned into a file path, wrapped as a content URI, and
                        // the path part of that URI is sent as "urlPic" to the crop screen through
                        // waitResultForCrop.
                        addPhotoFragment.onPhotoSelectionListener(uri -> {
                            String mPath = Tools.getFilePath(requireActivity(), uri).trim();
                            File mImageRoot = new File(mPath);
                            // The authority is the one the manifest declares (VariableBag.FILE_PROVIDER_AUTHORITY); it
                            // was prefixed with the application id, which names no provider.
                            Uri mUri = FileProvider.getUriForFile(requireActivity(), VariableBag.FILE_PROVIDER_AUTHORITY, mImageRoot);
                            Intent mIntent = new Intent(requireActivity(), CropResultActivity.class);
                            mIntent.putExtra("urlPic", mUri.getPath());
                            waitResultForCrop.launch(mIntent);
                        });
                    } else if (items[which].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                        // The gallery choice is passed to PhotoOptionClickListener with the same
                        // dialog and index.
                        new PhotoOptionClickListener(NewProfileFragment.this, items).onClick(dialog, which);
                    } else if (items[which].equals(preferenceManager.getJSONKeyStringObject("remove_photo"))) {
                        // The avatar is cleared locally at once; the removal response then draws
                        // whatever image the server returns.
                        removeProfilePic();
                        Tools.displayImageProfile(requireActivity(), newProfileFragIvProfile, "");
                    } else if (items[which].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    // Shows the add-commercial dialog and registers NewProfileDialogListener kind 4 as its success
    // listener; onCommercialSaved is the static route to onCommercialEntrySaved.
    @OnClick({R.id.newProfileFragLlAddCommecialEntry})
    public void newProfileFragLlAddCommecialEntry() {
        AddCommercialEntryFragment addCommercialEntryFragment = new AddCommercialEntryFragment();
        addCommercialEntryFragment.show(getChildFragmentManager(), "Add Commecial Entry");
        addCommercialEntryFragment.setOnSuccessListeners(new NewProfileDialogListener(4, this, addCommercialEntryFragment));
    }

    // Shows the add-emergency dialog with NewProfileDialogListener kind 5 as its success listener;
    // onEmergencySaved leads to onEmergencyNumberSaved.
    @OnClick({R.id.newProfileFragLlAddEmergencyNumber})
    public void newProfileFragLlAddEmergencyNumber() {
        AddEmergencyNumberFragment  addEmergencyNumberFragment = new AddEmergencyNumberFragment();
        addEmergencyNumberFragment.show(getChildFragmentManager(), "Add Emergency Member");
        addEmergencyNumberFragment.setOnSuccessListeners(new NewProfileDialogListener(5, this, addEmergencyNumberFragment));
    }

    // New members open the same screen as edits, with isEdit false, and their RESULT_OK refetches
    // the list.
    @OnClick({R.id.newProfileFragLlAddMember})
    public void newProfileFragLlAddMember() {
        Intent intent = new Intent(requireActivity(), AddEditFamilyActivity.class);
        intent.putExtra("isEdit", false);
        this.waitResultForFamily.launch(intent);
    }

    // Both the agreement and police flags are sent as false; the result goes to onTenantResult.
    @OnClick({R.id.newProfileFragLlAddTennat})
    public void newProfileFragLlAddTenant() {
        Intent intent = new Intent(requireActivity(), AddTenantActivity.class);
        intent.putExtra("isAgreementMandatory", false);
        intent.putExtra("isPoliceMandatory", false);
        this.waitResultForRequestTenant.launch(intent);
    }

    @OnClick({R.id.newProfileFragMenuAboutInfo})
    public void newProfileFragMenuAboutInfo() {
        startActivity(new Intent(getContext(), YourAboutInfoActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuAdditionalAddress})
    public void newProfileFragMenuAdditionalAddress() {
        startActivity(new Intent(getContext(), ViewAddtionalAddressActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuMyNotes})
    public void newProfileFragMenuMyNotes() {
        startActivity(new Intent(getContext(), MyNotesActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuMyTimeLine})
    public void newProfileFragMenuMyTimeLine() {
        // When TIMELINE_ACCESS is true, a fixed "Access Denied" toast shows; otherwise the
        // timeline opens as a dialog with user, society, unit, name and block values.
        if (this.preferenceManager.getKeyValueBoolean(VariableBag.TIMELINE_ACCESS)) {
            Tools.toast(requireActivity(), "Access Denied", 1);
        } else {
            new MyTimelinePostFragment(true, this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), this.preferenceManager.getUnitId(), this.preferenceManager.getUserName(), this.preferenceManager.getBlockUnitName()).show(getChildFragmentManager(), "Timeline");
        }
    }

    @OnClick({R.id.newProfileFragMenuProfessionDetails})
    public void newProfileFragMenuProfessionDetails() {
        // Member status "0" opens the primary-user form; any other value opens the team-user form.
        if (this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0")) {
            startActivity(new Intent(getContext(), PrimaryUserProfessionalInfoActivity.class));
        } else {
            startActivity(new Intent(getContext(), TeamUserProfessionalInfoActivity.class));
        }
    }

    @OnClick({R.id.newProfileFragMenuSettings})
    public void newProfileFragMenuSettings() {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuShareAddress})
    public void newProfileFragMenuShareAddress() {
        onShareClick();
    }

    @OnClick({R.id.newProfileFragMenuShareCard})
    public void newProfileFragMenuShareCard() {
        startActivity(new Intent(requireActivity(), BusinessCardActivity.class));
    }

    // With a bitmap, writes it as a PNG at quality 100 to images/<app name>.png in the external
    // cache and shares it through FileProvider, with the text, the app name as subject and read
    // permission granted. The same file name is reused, so each share overwrites the last image.
    // With no bitmap, the text alone goes through Shareable with channel 0. Write errors are
    // printed and nothing is shared.
    public void onClickApp(Bitmap bitmap, String shareText) {
        Uri uriForFile;
        Intent intent;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (bitmap != null) {
            try {
                File file = new File(getContext().getExternalCacheDir(), "images");
                // mkdirs returns false when the folder already exists, which only skips the log
                // line.
                if (file.mkdirs()) {
                    Tools.log("$$$", "created DIR: ");
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                File imageFile = new File(file, getString(R.string.app_name) + ".png");
                uriForFile = FileProvider.getUriForFile(getContext(), VariableBag.FILE_PROVIDER_AUTHORITY, imageFile);
                if (uriForFile != null) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // Lets the receiving app read the content URI without any storage permission
                    // of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, getContext().getContentResolver().getType(uriForFile));
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    startActivity(Intent.createChooser(intent, "Choose an app"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            new Shareable.Builder(getActivity()).message(shareText).socialChannel(0).build().share();
        }
    }

    // Binds the views first, then creates preferenceManager, tools and call; every later callback
    // depends on these three.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_profile_new, viewGroup, false);
        ButterKnife.bind(this, rootView);
        this.preferenceManager = new PreferenceManager(requireActivity());
        this.tools = new Tools(requireActivity());
        this.call = RestClient.createService(RestCall.class, this.preferenceManager.getBaseUrl(), this.preferenceManager.getApiKey(), this.preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return rootView;
    }

    // Redraws the header on every resume, so changes saved in other screens show on return.
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    // Builds a plain-text contact card: name, designation, company, mobile, an email line when the
    // stored email is longer than 3 characters, address, and a map query link when the company
    // latitude is non-blank. For example, latitude "12.9" and longitude "77.5" give a query ending
    // in "?q=12.9,77.5". With no logo the text is shared at once; otherwise the logo is loaded on
    // a new thread first.
    public void onShareClick() {
        String mapLink = "";
        try {
            if (this.preferenceManager.getKeyValueString(VariableBag.Company_lat).trim().length() > 0) {
                mapLink = "https://maps.google.com/?q=" + this.preferenceManager.getKeyValueString(VariableBag.Company_lat) + "," + this.preferenceManager.getKeyValueString(VariableBag.Company_lang);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String contactText = "Name : " + this.preferenceManager.getUserName() + "\nDesignation : " + this.preferenceManager.getDesignationName() + "\nCompany : " + this.preferenceManager.getCompanyName() + "\nMobile No: " + this.preferenceManager.getKeyValueString(VariableBag.Country_Code) + this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile) + "\n";
        if (this.preferenceManager.getKeyValueString(VariableBag.USER_EMAIL) != null && this.preferenceManager.getKeyValueString(VariableBag.USER_EMAIL).length() > 3) {
            contactText = contactText + "Email : " + this.preferenceManager.getKeyValueString(VariableBag.USER_EMAIL);
        }
        final String shareText = contactText + "\nAddress : " + this.preferenceManager.getKeyValueString(VariableBag.Company_Address) + "\n" + mapLink;
        if (this.preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim() == null || this.preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim().length() <= 0) {
            onClickApp(null, shareText);
        } else {
            new Thread(() -> shareWithLogo(shareText)).start();
        }
    }

    // Order matters: initData draws the header and cached lists, then the bill, family and
    // emergency fetches start. Tenants are fetched only with ADD_TENANT on and a user type other
    // than "1". setData follows initData because it reads myUnitResponse. Commercial entries load
    // only for member status "0" outside a society. The result launchers are registered last,
    // before any user tap can launch them.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData();
        getBillData();
        getFamilyMembers();
        getEmergencyNumbers();

        // With ADD_TENANT off, linTenant keeps its layout visibility and no tenant fetch runs.
        if (preferenceManager.getKeyValueBoolean(VariableBag.ADD_TENANT)) {
            if (preferenceManager.getKeyValueString(VariableBag.USER_TYPE).equalsIgnoreCase("1")) {
                linTenant.setVisibility(View.GONE);
            } else {
                linTenant.setVisibility(View.VISIBLE);
                getTenantMembers();
            }
        }
        setData();
        if (this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0") && !this.preferenceManager.getKeyValueBoolean(VariableBag.IS_SOCIETY)) {
            this.newProfileFragLlCommercial.setVisibility(View.VISIBLE);
            getCommercialList();
        } else {
            this.newProfileFragLlCommercial.setVisibility(View.GONE);
        }
        // A true getMenuTimeline hides the timeline row and false shows it.
        if (this.preferenceManager.getMenuTimeline()) {
            this.newProfileFragLin_my_time_line.setVisibility(View.GONE);
        } else {
            this.newProfileFragLin_my_time_line.setVisibility(View.VISIBLE);
        }

        // The profession row follows PROFESSION_ON_OFF; its click picks the form by member status.
        if (this.preferenceManager.getKeyValueBoolean(VariableBag.PROFESSION_ON_OFF)) {
            this.newProfileFragMenuProfessionDetails.setVisibility(View.VISIBLE);
        } else {
            this.newProfileFragMenuProfessionDetails.setVisibility(View.GONE);
        }

        this.newProfileFragMenuMyBank.setOnClickListener(new OnSingleClickListener() {
            

            public void onSingleClick(View view) {
                // The bank account screen opens with no result expected.
                NewProfileFragment.this.startActivity(new Intent(NewProfileFragment.this.requireActivity(), ViewBankAccountActivity.class));
            }
        });
        waitResultForRequestTenant = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTenantResult);
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoTakenResult);
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
        waitResultForFamily = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFamilyResult);
        waitResultForUnit = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUnitResult);

    }
}
