/*
 * Shows the society's predefined SOS events in a two-column grid next to an "other SOS" tile, and
 * sends an SOS alert through a bottom sheet where the user picks recipients, adds an optional
 * message (typed or spoken) and a photo. The event list is cached in preferences. A cached list is
 * drawn at once and then refreshed quietly; with no cache, the network result is both drawn and
 * stored. Fields such as flag, flagAdminSelected, flagGatekeeperSelected, for_admin and for_member
 * carry the sheet's choices: the option handlers set them, the send button reads them, and the
 * sheet's dismiss listener resets them. Block and floor pickers feed blockId and floorId into the
 * same send request. A separate switch pushes the user's SOS-alert privacy setting to the server.
 */
package com.zalnoro.sos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.adapter.SosAdapter;
import com.zalnoro.adapter.SpinAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.networkResponce.Sos_Event_Response;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.location.SimpleLocation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fields mix views bound by ButterKnife in onCreateView with selection state shared between
 * the sheet's click handlers, the picker dialogs and the response tasks. All of it is only touched
 * on the main thread.
 */
public class SOSSelectFragment extends Fragment {
    /**
     * Recreated on every openDialog call. It is set to null after an "other SOS" send, so code
     * reading it must allow for null.
     */
    public BottomSheetDialog mBottomSheetDialog;
    List<BlockResponse.Block> blocks;
    public SosAdapter sosAdapter;
    @BindView(R.id.sosFragmentRecyclerSos)
    public RecyclerView sosFragmentRecyclerSos;
    @BindView(R.id.sosFragmentPs_sos)
    public ProgressBar sosFragmentPsSos;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.img_Sos)
    public CircleImageView img_Sos;
    /**
     * Holds at most one photo path, because each add in this class comes right after a clear.
     * callSendSOS uploads only index 0.
     */
    final List<String> filePathstemp = new ArrayList<>();
    @BindView(R.id.tv_sos_msg)
    public FincasysTextView tv_sos_msg;
    /**
     * Single-choice scope for the sheet: -1 none, 1 my family, 2 my block, 3 society, 4 my floor.
     * Picking the current value again puts it back to -1.
     */
    int flag = -1;
    /**
     * 1 means the "other SOS" tile is unselected and 2 means selected. The sheet's dismiss
     * listener puts it back to 1.
     */
    int flagOther = 1;
    /**
     * Independent recipient toggles: 2 means the members or committee row is selected, and -1
     * means it is not. The send button reads both to build its recipient code.
     */
    int flagGatekeeperSelected = -1, flagAdminSelected = -1;
    Tools tools;
    /**
     * These point into the most recently opened bottom sheet. openDialog reassigns them each time,
     * and they are null before the first sheet opens.
     */
    public LinearLayout registrationActivityLin_block, registrationActivityLin_floor;
    public LinearLayout lytSelectBlockFloor;
    public FincasysTextView tv_block_value, tv_floor_value;
    @BindView(R.id.lin_bg)
    public LinearLayout lin_bg;
    @BindView(R.id.txt_sosName)
    public FincasysTextView txt_sosName;
    @BindView(R.id.settingActivitySwitchSOS)
    public LabeledSwitch settingActivitySwitchSOS;
    @BindView(R.id.linalert)
    public LinearLayout linalert;
    @BindView(R.id.settingActivityTvSosAlert)
    public TextView settingActivityTvSosAlert;
    List<FloorUnitResponse.Floor> floors;
    public RestCall call;
    public PreferenceManager preferenceManager;
    /**
     * blockId and floorId are the committed picker choices, "0" until a picker's Done is pressed.
     * They are sent as the "global self" block and floor, separate from the user's own block and
     * floor read from preferences.
     */
    public String blockId = "0", floorId = "0", unitId = "0";
    public Sos_Event_Response sosEventResponse;
    private SimpleLocation location;
    private String latitude, longitude;
    /**
     * Picker rows write here on tap, and Done copies the values into blockId and floorId. They are
     * not reset between dialogs, so Done with no tap commits whatever was tapped last time. If
     * nothing has ever been tapped, that means id "0" and an empty label.
     */
    public String TempBlockId = "0", TempBlockName = "", TempfloorId = "0", TempfloorName = "";
    /**
     * "0" or "1", set by the committee and members toggles and sent as the notification_type and
     * all_user parts.
     */
    public String for_admin = "0", for_member = "0";
    private String currentDateandTime, oTime;
    public Button sosFragmentBtn_send_gaurd_new;
    public FincasysEditText sosFragmentEt_gaurd_msg;
    public ImageView sosFragmentIvSOSImage;
    /**
     * Registered in onViewCreated. They are null before that, so the sheet's photo and microphone
     * buttons depend on onViewCreated having run.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForAudio;

    /**
     * isData is true when a cached list is already on screen. In that case a fresh, non-empty
     * response only replaces the sosEventResponse field; it is neither stored nor redrawn. An
     * empty response then leaves the cached grid showing.
     */
    private void callNetwork(boolean isData) {
        Tools.log("##", preferenceManager.getSocietyId());
        call.getSosEventsList("getPreDefineSOSList", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UI work is skipped once the fragment is no longer added. requireActivity()
                        // throws once the fragment is detached.
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                // Runs whether or not a cached grid is showing. With no cache,
                                // onViewCreated has already hidden the grid and the no-data view,
                                // so the screen is left with only the progress bar gone.
                                Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.WARNING);
                                sosFragmentPsSos.setVisibility(View.GONE);
                                Tools.log("TAG", "" + e);
                            });
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        // Results are delivered on a new background thread, which is why every
                        // view change below is posted with runOnUiThread.
                        Sos_Event_Response sosEventResponse1 = (Sos_Event_Response) object;
                        if (isAdded()) {
                            Activity activity = requireActivity();
                            activity.runOnUiThread(() -> {

                                if (sosEventResponse1.getSosEvent() != null && sosEventResponse1.getSosEvent().size() > 0) {
                                    Tools.log("#QuickSos", "" + new Gson().toJson(sosEventResponse1));
                                    // The field is refreshed for both isData values.
                                    // onQuickSosSelected and the dismiss listener index into it.
                                    sosEventResponse = sosEventResponse1;
                                    if (!isData) {
                                        // Caching here means the next onViewCreated finds a list
                                        // and takes the isData=true path.
                                        preferenceManager.insertObject(sosEventResponse1, Sos_Event_Response.class.getName());
                                        setQuickSOS(sosEventResponse1);
                                    }
                                } else {
                                    Tools.log("#QuickSosData", "");
                                    if (!isData) {
                                        sosFragmentRecyclerSos.setVisibility(View.GONE);
                                        sosFragmentPsSos.setVisibility(View.GONE);
                                        lin_bg.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Builds one multipart request from the message, the sheet's choices (fields flag, for_admin,
     * for_member, blockId, floorId), the user's stored identity, the device location and an
     * optional photo. It then posts the request. Parameters are positional: the send button passes
     * the event's priority id third, its category fourth, the scope flag as text fifth, and its
     * recipient code sixth.
     */
    private void callSendSOS(String msg, String sosName, String cateID, String departmentID, String priorityID, String is_all_member, boolean isOtherSos) {
        // Two clock strings per send: a time of day with seconds, and a day-month-year stamp with
        // minutes, both from the device clock and default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        currentDateandTime = dateFormat.format(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        oTime = sdf.format(new Date());

        // location stays null until the location permission is granted. Without it, both
        // coordinates go out as empty strings rather than being left out.
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            latitude = "";
            longitude = "";
        }
        // The loading indicator is stopped in onError below. On success the response task takes
        // over.
        tools.showLoading();

        MultipartBody.Part fileToUpload1 = null;

        RequestBody requestmethodadd_global_sos = RequestBody.create(MediaType.parse("text/plain"), "addGlobleSOS");
        RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());

        RequestBody requestNotification_title;
        // For an "other SOS" the typed message is the whole title. Otherwise the event name leads.
        // For example, sosName "Fire" with msg "Kitchen" gives "Fire : Kitchen", while a blank or
        // whitespace-only msg gives just "Fire".
        if (isOtherSos) {
            requestNotification_title = RequestBody.create(MediaType.parse("text/plain"), msg);
        } else {
            if (msg != null && msg.trim().length() > 0) {
                requestNotification_title = RequestBody.create(MediaType.parse("text/plain"), sosName + " : " + msg);
            } else {
                requestNotification_title = RequestBody.create(MediaType.parse("text/plain"), sosName);
            }
        }

        // notification_type carries for_admin and all_user carries the for_member field. Both are
        // "0" or "1" from the committee and members toggles.
        RequestBody requestnotification_type = RequestBody.create(MediaType.parse("text/plain"), for_admin);
        RequestBody requestall_user = RequestBody.create(MediaType.parse("text/plain"), for_member);
        // These two parts and is_cancelled_resolved below are sent as a fixed "1" on every
        // request.
        RequestBody requestIs_all_resendent = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody requestIs_all_gatekeeper = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody requestUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody requestUnitID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        // The picker choices ("0" when untouched) go out alongside the user's own block and floor
        // from preferences. The server receives both pairs.
        RequestBody requestGlobalSelfBlockId = RequestBody.create(MediaType.parse("text/plain"), blockId);
        RequestBody requestGlobalSelfFloorId = RequestBody.create(MediaType.parse("text/plain"), floorId);
        RequestBody requestBlockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody requestFloorId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody requestUnitName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
        // Sent as the stored user name, a hyphen, then the stored company name, i.e.
        // "name-company".
        RequestBody requestUserName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "-" + preferenceManager.getCompanyName());
        RequestBody requestCurrentDateandTime = RequestBody.create(MediaType.parse("text/plain"), currentDateandTime);
        RequestBody requestOTime = RequestBody.create(MediaType.parse("text/plain"), oTime);
        RequestBody requestlatitude = RequestBody.create(MediaType.parse("text/plain"), latitude);
        RequestBody requestlongitude = RequestBody.create(MediaType.parse("text/plain"), longitude);
        RequestBody requestSocietyName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyName());
        RequestBody requestLagunageID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        RequestBody requestPriorityID = RequestBody.create(MediaType.parse("text/plain"), priorityID);
        RequestBody requestIs_all_member = RequestBody.create(MediaType.parse("text/plain"), is_all_member);
        RequestBody requestCateID = RequestBody.create(MediaType.parse("text/plain"), cateID);
        RequestBody req_department_id = RequestBody.create(MediaType.parse("text/plain"), departmentID);
        // Device model and brand from android.os.Build, plus the literal "android" as the
        // operating system.
        RequestBody requestdfJ = RequestBody.create(MediaType.parse("text/plain"), android.os.Build.MODEL);
        RequestBody requestdfbs = RequestBody.create(MediaType.parse("text/plain"), android.os.Build.BRAND);
        RequestBody requestdfo_s = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody req_is_cancelled_resolved = RequestBody.create(MediaType.parse("text/plain"), "1");
        if (filePathstemp.size() > 0) {
            try {
                // A policy built from an empty builder sets no VM checks, so any earlier VM policy
                // stops reporting from this point on.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // Only the first path is compressed. The resulting file travels as the
                // "sos_image_upload" form part under the compressed file's own name.
                String ratio = Tools.compressImage(requireActivity(), filePathstemp.get(0));
                File file = new File(ratio);
                RequestBody imageReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileToUpload1 = MultipartBody.Part.createFormData("sos_image_upload", file.getName(), imageReqBody);
            } catch (Exception e) {
                e.printStackTrace();
                fileToUpload1 = null;
            }
        }
        // Handled on the main thread. OwnerSubscriber is built with this fragment, and the
        // response task receives that subscriber.
        call.addSosCustomView(requestmethodadd_global_sos, societyId, requestNotification_title, requestnotification_type, requestall_user,
                        requestIs_all_resendent, requestIs_all_gatekeeper, requestPriorityID, requestIs_all_member, requestUserName,
                        requestCateID, requestCurrentDateandTime, requestUnitName, requestOTime, req_department_id, requestSocietyName, requestlatitude,
                        requestlongitude, requestUnitID, requestGlobalSelfBlockId, requestGlobalSelfFloorId, requestBlockId, requestFloorId, requestUserId,
                        fileToUpload1, requestdfJ, requestdfbs, requestdfo_s,
                        req_is_cancelled_resolved, requestLagunageID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OwnerSubscriber<SOSSelectFragment>(this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send only stops the loader and shows the no-connection toast.
                        // The sheet choices are not restored, since the sheet may already be
                        // closed.
                        tools.stopLoading();
                        Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        Tools.log("retrofitCall", "onError: " + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // A sent SOS clears the choices, the message and the photo and closes the
                        // sheet (SosSelectFragmentResponseTask's last kind).
                        requireActivity().runOnUiThread(new SosSelectFragmentResponseTask(this, (CommonResponse) o, 4));
                    }
                });
    }

    /**
     * View models created through this fragment's default factory receive empty creation extras,
     * so they see no fragment arguments or saved-state handle through this path.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_s_o_s_select, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    /**
     * Location updates run only while the fragment is resumed. location is null until the
     * permission callback creates it, hence the checks.
     */
    @Override
    public void onPause() {
        if (location != null)
            location.endUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (location != null)
            location.beginUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Order matters here. tools, preferenceManager and call must exist before initCode, because it
     * reads the cache and may start a request. The two result launchers are registered here,
     * before the fragment starts, as AndroidX requires.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tools = new Tools(requireActivity());
        preferenceManager = new PreferenceManager(requireContext());
        sosFragmentRecyclerSos.setVisibility(View.GONE);
        lin_bg.setVisibility(View.GONE);
        sosFragmentPsSos.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        // The REST client is built from the stored base URL, API key and user id, plus a password
        // that Tools derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        Permissions.check(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, null, new PermissionHandler() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                // Only created after the permission is granted. If location services are off, the
                // system settings screen is opened, and the object is still kept.
                location = new SimpleLocation(requireActivity());
                if (!location.hasLocationEnabled()) {
                    // ask the user to enable location access
                    SimpleLocation.openSettings(requireActivity());
                }
            }
        });

        initCode();

        // The photo launcher receives a path from ClickImageActivity; the audio launcher receives
        // speech-recognizer results.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPhotoResult(result));

        waitResultForAudio = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onSpeechResult);

        settingActivityTvSosAlert.setText(preferenceManager.getJSONKeyStringObject("sos_alert"));
        txt_sosName.setText(preferenceManager.getJSONKeyStringObject("other") + " " + preferenceManager.getJSONKeyStringObject("sos"));
        settingActivitySwitchSOS.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchSOS.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        tv_sos_msg.setText(preferenceManager.getJSONKeyStringObject("sos_off_warning"));

        // The flag records a successful earlier change. Once set, the alert row stays hidden and
        // the switch gets no listener, so it can no longer be toggled from here.
        if (preferenceManager.getKeyValueBoolean("changePrivacySos")) {
            linalert.setVisibility(View.GONE);
        } else {
            linalert.setVisibility(View.VISIBLE);
            settingActivitySwitchSOS.setOnToggledListener((toggleableView, isOn) -> onSosToggled(toggleableView, isOn));
        }
        // The "other SOS" tile. Selecting it highlights the tile and opens the sheet with empty
        // title, priority and category and isOtherSos=true. That path requires a typed message
        // before sending.
        lin_bg.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dismiss listener resets flagOther to 1, so the else branch only
                // un-highlights the tile without a sheet.
                if (flagOther == 1) {
                    flagOther = 2;
                    lin_bg.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.square_coner_select_sos));
                    txt_sosName.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500));
                    openDialog("", "", "", "", 0, true);
                } else {
                    flagOther = 1;
                    lin_bg.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.square_coner_unselect_sos));
                    txt_sosName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                }
            }
        });
    }

    /**
     * Replaces the adapter on every call rather than updating it. The adapter's click goes to
     * onQuickSosSelected, and showing the grid also shows the "other SOS" tile and hides the
     * progress and no-data views.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setQuickSOS(Sos_Event_Response sosEventResponse) {
        sosFragmentRecyclerSos.setLayoutManager(new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false));
        this.sosEventResponse = sosEventResponse;
        sosAdapter = new SosAdapter(requireActivity(), this.sosEventResponse.getSosEvent());
        sosFragmentRecyclerSos.setAdapter(sosAdapter);
        sosAdapter.setUpListner(this::onQuickSosSelected);
        sosFragmentRecyclerSos.setVisibility(View.VISIBLE);
        lin_bg.setVisibility(View.VISIBLE);
        sosFragmentPsSos.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
    }

    /**
     * Fetches the society's blocks every time a sheet opens. The loader is stopped and the block
     * row filled by the error or response task.
     */
    private void getBlockData() {

        tools.showLoading();
        // Results arrive on a new thread, so both callbacks post their work to the UI thread via
        // getActivity().
        call.getBlockList("getBlocks", "android", preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<SOSSelectFragment>(this) {
                    @Override
                    public void onError(Throwable e) {
                        getActivity().runOnUiThread(new SosSelectFragmentBlockErrorTask(this));
                    }

                    // One block is chosen at once and its floors asked for; more blocks make the
                    // block row a picker starting at "All" (SosSelectFragmentResponseTask kind 0).
                    @Override
                    public void onNext(Object o) {
                        getActivity().runOnUiThread(new SosSelectFragmentResponseTask(this, (BlockResponse) o, 0));
                    }
                });
    }

    /**
     * Called from the block picker's Done with the committed block id to load that block's floors
     * and units. Its result goes to SosSelectFragmentResponseTask, which may fill or open the
     * floor picker.
     */
    final void getFloorUnitData(String id) {
        if (id != "0") {
            tools.showLoading();

            call.getFloorUnitList("getFloorandUnit", preferenceManager.getSocietyId(), id, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<SOSSelectFragment>(this) {
                        @Override
                        public void onError(Throwable e) {
                            getActivity().runOnUiThread(new SosSelectFragmentResponseTask(this, e, 1));
                        }

                        // One floor is chosen at once; more floors make the floor row a picker
                        // starting at "All" (SosSelectFragmentResponseTask kind 2).
                        @Override
                        public void onNext(Object o) {
                            getActivity().runOnUiThread(new SosSelectFragmentResponseTask(this, (FloorUnitResponse) o, 2));
                        }
                    });
        }
    }

    /**
     * Cache first: a stored non-empty list is drawn at once and refreshed in the background with
     * isData=true. Otherwise the screen waits on the network with isData=false.
     */
    private void initCode() {
        sosEventResponse = preferenceManager.getObject(
                Sos_Event_Response.class.getName(), Sos_Event_Response.class);
        if (sosEventResponse != null && sosEventResponse.getSosEvent() != null && sosEventResponse.getSosEvent().size() > 0) {
            setQuickSOS(sosEventResponse);
            callNetwork(true);
        } else {
            callNetwork(false);
        }
    }

    /**
     * A cancelled capture or a missing result Intent leaves filePathstemp as
     * sosFragmentIvSOSImage() left it, which is already cleared. The SOS then goes out without a
     * photo.
     */
    private void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // ClickImageActivity returns the captured file path under the "onPhotoTaken"
                // extra.
                String tempImage = data.getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(tempImage);
                // The preview needs the sheet's image view, which exists only once openDialog has
                // run.
                if (sosFragmentIvSOSImage != null)
                    Tools.displayImageBanner(requireContext(), sosFragmentIvSOSImage, filePathstemp.get(0));
            }
        }
    }

    /**
     * Replaces the message box with all candidate transcriptions joined by spaces. For example,
     * results "help me" and "help knee" become "help me help knee " with a trailing space. An
     * empty or missing list leaves the text unchanged.
     */
    private void onSpeechResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ArrayList<String> speechList = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (speechList != null && speechList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String speech : speechList) {
                        builder.append(speech).append(" ");
                    }
                    sosFragmentEt_gaurd_msg.setText(builder + "");
                }
            }
        }
    }

    /**
     * Switch on sends "0" and switch off sends "1"; updateSosAlert reads the same mapping back.
     */
    private void onSosToggled(ToggleableView toggleableView, boolean isOn) {
        if (isOn) {
            updateSosAlert("0");
        } else {
            updateSosAlert("1");
        }
    }

    /**
     * Requests free-form recognition in the device's default locale, with a localized prompt. The
     * result goes to onSpeechResult.
     */
    private void onAudioClick(View v) {
        Intent sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        sttIntent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // Devices with no speech recognizer throw ActivityNotFoundException, which is shown as an
        // error toast instead of crashing.
        try {
            waitResultForAudio.launch(sttIntent);
        } catch (ActivityNotFoundException e) {
            Tools.toast(requireActivity(), getString(R.string.speech_not_supported),VariableBag.ERROR);
        }
    }

    /**
     * Delegates to the permission-checked camera launch below.
     */
    private void onImageClick(View v) {
        sosFragmentIvSOSImage();
    }

    /**
     * Scope "my family" (flag 1). In openDialog's wiring, lin_gatekeeper is the clicked row
     * itself, and lin_committee, li_all_floor and li_gatekeeper are the other three scope rows.
     * The clicked row turns red when selected and grey when cleared, while the other three always
     * go grey.
     */
    private void onFamilyOptionClick(LinearLayout lin_resend, FincasysTextView tv_resend,
                                     FincasysTextView tv_committee, FincasysTextView tv_gatekeeper, FincasysTextView tv_all_block,
                                     LinearLayout li_all_block, LinearLayout li_society, LinearLayout li_resend,
                                     LinearLayout lin_gatekeeper, LinearLayout lin_committee, LinearLayout li_all_floor, LinearLayout li_gatekeeper, View v) {
        // Tapping the selected scope again clears it to -1. changeColor then disables the send
        // button unless a members or committee toggle is still on.
        if (flag != 1) {
            flag = 1;
            changeColor(lin_resend, tv_resend, tv_committee, tv_gatekeeper, tv_all_block, li_all_block, li_society, li_resend, false, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
        } else {
            flag = -1;
            changeColor(lin_resend, tv_resend, tv_committee, tv_gatekeeper, tv_all_block, li_all_block, li_society, li_resend, true, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
        }


        li_all_floor.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        lin_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        li_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));


    }

    /**
     * Scope "society" (flag 3), with the same row wiring and toggle rule as the family option: the
     * clicked row red or grey, the other three scope rows grey.
     */
    private void onSocietyOptionClick(LinearLayout lin_resend, FincasysTextView tv_resend,
                                      FincasysTextView tv_committee, FincasysTextView tv_gatekeeper, FincasysTextView tv_all_block,
                                      LinearLayout li_all_block, LinearLayout li_society, LinearLayout li_resend,
                                      LinearLayout lin_gatekeeper, LinearLayout lin_committee, LinearLayout li_all_floor, LinearLayout li_gatekeeper, View v) {
        if (flag != 3) {
            flag = 3;
            changeColor(lin_resend, tv_resend, tv_committee, tv_gatekeeper, tv_all_block, li_all_block, li_society, li_resend, false, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
        } else {
            flag = -1;
            changeColor(li_all_block, tv_committee, tv_gatekeeper, tv_resend, tv_all_block, lin_resend, li_society, li_resend, true, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
        }


        li_all_floor.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        lin_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        li_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

    }

    /**
     * Scope "my floor" (flag 4). It follows the family option's toggle rule and row colouring.
     */
    private void onAllFloorOptionClick(LinearLayout lin_resend, FincasysTextView tv_resend,
                                       FincasysTextView tv_committee, FincasysTextView tv_gatekeeper, FincasysTextView tv_all_block,
                                       LinearLayout li_all_block, LinearLayout li_society, LinearLayout li_resend,
                                       LinearLayout lin_gatekeeper, LinearLayout lin_committee, LinearLayout li_all_floor, LinearLayout li_gatekeeper, View v) {
        if (flag != 4) {
            flag = 4;
            changeColor(lin_resend, tv_resend, tv_committee, tv_gatekeeper, tv_all_block, li_all_block, li_society, li_resend, false, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
        } else {
            flag = -1;
            changeColor(li_society, tv_gatekeeper, tv_all_block, tv_committee, tv_resend, li_all_block, lin_resend, li_resend, true, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
        }


        lin_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        li_all_floor.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        li_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
    }

    /**
     * Scope "my block" (flag 2). It follows the family option's toggle rule and row colouring.
     */
    private void onAllBlockOptionClick(LinearLayout lin_resend, FincasysTextView tv_resend,
                                       FincasysTextView tv_committee, FincasysTextView tv_gatekeeper, FincasysTextView tv_all_block,
                                       LinearLayout li_all_block, LinearLayout li_society, LinearLayout li_resend,
                                       LinearLayout lin_gatekeeper, LinearLayout lin_committee, LinearLayout li_all_floor, LinearLayout li_gatekeeper, View v) {
        if (flag != 2) {
            flag = 2;
            changeColor(lin_resend, tv_resend, tv_committee, tv_gatekeeper, tv_all_block, li_all_block, li_society, li_resend, false, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
        } else {
            flag = -1;
            changeColor(li_resend, tv_gatekeeper, tv_resend, tv_committee, tv_all_block, li_society, li_all_block, lin_resend, true, sosFragmentBtn_send_gaurd_new);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
        }


        lin_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        li_all_floor.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

        li_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));

    }

    /**
     * Toggles "members" independently of the scope flag. Selecting it sets for_member to "1" and
     * reveals the block and floor selectors; clearing it sets "0" and hides them.
     */
    private void onMembersOptionClick(LinearLayout lin_gatekeeper, FincasysTextView tv_gatekeeper, LinearLayout li_gatekeeper, View v) {
        if (flagGatekeeperSelected != -1) {
            for_member = "0";
            lytSelectBlockFloor.setVisibility(View.GONE);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_border_primary));
            tv_gatekeeper.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_60));
            li_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
            flagGatekeeperSelected = -1;
            // The button is disabled only when no scope and no committee remain. Otherwise another
            // choice still allows sending.
            if (flag == -1 && flagAdminSelected == -1) {
                sosFragmentBtn_send_gaurd_new.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
                sosFragmentBtn_send_gaurd_new.setEnabled(false);
                sosFragmentBtn_send_gaurd_new.setClickable(false);
                sosFragmentBtn_send_gaurd_new.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            }
        } else {
            for_member = "1";
            lytSelectBlockFloor.setVisibility(View.VISIBLE);
            lin_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_round_border_red));
            tv_gatekeeper.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            li_gatekeeper.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
            flagGatekeeperSelected = 2;
            // Enabled only when flag is -1, because a chosen scope has already enabled the button
            // through changeColor.
            if (flag == -1) {
                sosFragmentBtn_send_gaurd_new.setEnabled(true);
                sosFragmentBtn_send_gaurd_new.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.square_coner_primary));
                sosFragmentBtn_send_gaurd_new.setClickable(true);
                sosFragmentBtn_send_gaurd_new.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            }
        }

    }

    /**
     * Committee toggle, mirroring the members one. It sets for_admin to "1" or "0" and shares the
     * same send-button rule.
     */
    private void onCommitteeOptionClick(LinearLayout lin_committee, FincasysTextView tv_committee, LinearLayout li_committee, View v) {
        if (flagAdminSelected != -1) {
            for_admin = "0";
            lin_committee.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_border_primary));
            flagAdminSelected = -1;
            tv_committee.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_60));
            li_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_grey));
            if (flag == -1 && flagGatekeeperSelected == -1) {
                sosFragmentBtn_send_gaurd_new.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
                sosFragmentBtn_send_gaurd_new.setEnabled(false);
                sosFragmentBtn_send_gaurd_new.setClickable(false);
                sosFragmentBtn_send_gaurd_new.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            }
        } else {
            for_admin = "1";
            lin_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_round_border_red));
            flagAdminSelected = 2;
            tv_committee.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            li_committee.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
            if (flag == -1) {
                sosFragmentBtn_send_gaurd_new.setEnabled(true);
                sosFragmentBtn_send_gaurd_new.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.square_coner_primary));
                sosFragmentBtn_send_gaurd_new.setClickable(true);
                sosFragmentBtn_send_gaurd_new.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            }
        }

    }

    /**
     * With isFirst false (a scope just chosen), the first layout and text go red or primary and
     * the button is enabled. With isFirst true (a scope cleared), they revert and the button is
     * disabled unless a members or committee toggle keeps it live. The trailing texts and layouts
     * are reset to neutral in both cases.
     */
    private void changeColor(LinearLayout lin_resend, TextView txtpath, TextView tv_committee, TextView tv_gatekeeper, TextView tv_all_block, LinearLayout li_all_block, LinearLayout li_society, LinearLayout li_resend, boolean isFirst, Button btn_send) {
        if (isFirst) {
            lin_resend.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_round_border_primary));
            txtpath.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_60));
            // btn_send may be null here; the check skips only the button styling.
            if (btn_send != null && flagGatekeeperSelected == -1 && flagAdminSelected == -1) {
                btn_send.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.square_coner_red));
                btn_send.setEnabled(false);
                btn_send.setClickable(false);
                btn_send.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            }
        } else {
            lin_resend.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_round_border_red));
            txtpath.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            if (btn_send != null) {
                btn_send.setEnabled(true);
                btn_send.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.square_coner_primary));
                btn_send.setClickable(true);
                btn_send.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            }
        }

        // These resets run for both branches, so the scope rows other than the first lose their
        // highlight.
        tv_committee.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_60));

        tv_gatekeeper.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_60));

        tv_all_block.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_60));

        li_all_block.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_border_primary));

        li_society.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_border_primary));

        li_resend.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_border_primary));
    }

    /**
     * Marks only the tapped position as selected in the shared list and refreshes the adapter. It
     * then opens the sheet with that event's message, title, priority id and category. The dismiss
     * listener clears the marks again.
     */
    private void onQuickSosSelected(String sosMessage, String title, String priorityId, String varibale_sos_category, int pos) {
        for (int i = 0; i < sosEventResponse.getSosEvent().size(); i++) {
            if (pos == i) {
                sosEventResponse.getSosEvent().get(i).setSelected(true);
            } else {
                sosEventResponse.getSosEvent().get(i).setSelected(false);
            }
        }
        sosAdapter.UpdateData(sosEventResponse.getSosEvent(), pos);
        openDialog(sosMessage, title, priorityId, varibale_sos_category, pos, false);
    }

    /**
     * Case-insensitive substring search on each LocationHelper's nameSearch or name. For example,
     * query "b" keeps "A Block" but drops "Tower". An empty query restores the full list and hides
     * the no-data view.
     */
    private static void filterAreas(SpsEditText spEditText, List areas, LinearLayout linnodata, SpinAdapter countryAdapter) {

        String query = spEditText.GetText();

        List<LocationHelper> filteredModelList = new ArrayList<>();

        if (query.length() > 0) {
            for (int i = 0; i < areas.size(); i++) {
                if (((LocationHelper) areas.get(i)).nameSearch.toLowerCase().contains(query.toLowerCase()) || ((LocationHelper) areas.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                    filteredModelList.add(((LocationHelper) areas.get(i)));
                }
            }
            if (filteredModelList.size() > 0) {
                linnodata.setVisibility(View.GONE);
            } else {
                linnodata.setVisibility(View.VISIBLE);
            }
            // Reassigning the parameter affects only this call; the caller's full list stays
            // intact for the next keystroke.
            areas = filteredModelList;
        } else {
            linnodata.setVisibility(View.GONE);
        }
        countryAdapter.updateSearch(areas);
    }

    /**
     * Commits the tapped floor and shows its name. Unlike the block Done, it starts no further
     * request.
     */
    private void onFloorDoneClick(Dialog dialog, View v) {
        floorId = TempfloorId;
        dialog.dismiss();
        tv_floor_value.setText("" + TempfloorName);
    }

    private static void onFloorCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Floor picker over the given LocationHelper list. setCancelable(false) means back and outside
     * taps do nothing, so only Done or Cancel closes it. Cancel leaves floorId unchanged, but a
     * tapped TempfloorId survives until the next Done.
     */
    final void showDialogArea(List<LocationHelper> blocks) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView rec_list = dialog.findViewById(R.id.area_list_rv);
        LinearLayout linnodata = dialog.findViewById(R.id.linNodataFound);
        TextView txt_nodata = dialog.findViewById(R.id.tv_title_no_data);
        ImageView img_nodata = dialog.findViewById(R.id.no_area_found_tv);
        txt_nodata.setText(preferenceManager.getJSONKeyStringObject("no_area_found"));
        img_nodata.setImageResource(R.drawable.ic_no_country_found_icon);
        Button selectAreaDialogDoneBTN = dialog.findViewById(R.id.done_btn);
        Button selectAreaDialogCancelBt = dialog.findViewById(R.id.cancel_bt);
        rec_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rec_list.setItemAnimator(new DefaultItemAnimator());
        dialog.setCancelable(false);
        SpsEditText spEditText = dialog.findViewById(R.id.spEditText);
        spEditText.SetUses(false, true);
        spEditText.SetHint(preferenceManager.getJSONKeyStringObject("search"));

        // Kind 0 of SosSelectFragmentClickListener leads to dispatchFloorDoneClick.
        selectAreaDialogDoneBTN.setOnClickListener(new SosSelectFragmentClickListener(0, this, dialog));
        selectAreaDialogCancelBt.setOnClickListener(v -> onFloorCancelClick(dialog, v));
        dialog.show();
        // The adapter receives the current floorId, so the committed floor can be marked when the
        // list opens.
        SpinAdapter countryAdapter = new SpinAdapter(getActivity(), blocks, -1, floorId);
        countryAdapter.setOnItemClickListener((item, id, position) -> onFloorItemSelected(countryAdapter, item, id, position));
        rec_list.setAdapter(countryAdapter);
        // Each text change filters the full list passed in here, not the previously filtered one.
        spEditText.setOnChangeTextListener(() -> filterAreas(spEditText, blocks, linnodata, countryAdapter));
    }

    /**
     * Only stages the choice in the Temp fields. Nothing is committed until Done.
     */
    private void onFloorItemSelected(SpinAdapter adapter, String item, String id, int position) {
        adapter.selectedItem();
        TempfloorId = id;
        TempfloorName = item;
        Tools.hideSoftKeyboard(getActivity());
    }

    /**
     * Block picker, built the same way as the floor picker, but it starts from blockId and its
     * Done also loads that block's floors.
     */
    final void showDialogBlock(List<LocationHelper> blocks) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView rec_list = dialog.findViewById(R.id.area_list_rv);
        LinearLayout linnodata = dialog.findViewById(R.id.linNodataFound);
        TextView txt_nodata = dialog.findViewById(R.id.tv_title_no_data);
        ImageView img_nodata = dialog.findViewById(R.id.no_area_found_tv);
        txt_nodata.setText(preferenceManager.getJSONKeyStringObject("no_area_found"));
        img_nodata.setImageResource(R.drawable.ic_no_country_found_icon);
        Button selectAreaDialogDoneBTN = dialog.findViewById(R.id.done_btn);
        Button selectAreaDialogCancelBt = dialog.findViewById(R.id.cancel_bt);
        rec_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rec_list.setItemAnimator(new DefaultItemAnimator());
        dialog.setCancelable(false);
        SpsEditText spEditText = dialog.findViewById(R.id.spEditText);
        spEditText.SetUses(false, true);
        spEditText.SetHint(preferenceManager.getJSONKeyStringObject("search"));

        // Kind 1 of SosSelectFragmentClickListener leads to dispatchBlockDoneClick.
        selectAreaDialogDoneBTN.setOnClickListener(new SosSelectFragmentClickListener(1, this, dialog));
        selectAreaDialogCancelBt.setOnClickListener(v -> onBlockCancelClick(dialog, v));
        dialog.show();
        SpinAdapter countryAdapter = new SpinAdapter(getActivity(), blocks, -1, blockId);
        countryAdapter.setOnItemClickListener((item, id, position) -> onBlockItemSelected(countryAdapter, item, id, position));
        rec_list.setAdapter(countryAdapter);
        spEditText.setOnChangeTextListener(() -> filterBlocks(spEditText, blocks, linnodata, countryAdapter));
    }

    /** Done on the floor picker (SosSelectFragmentClickListener kind 0). */
    public static void dispatchFloorDoneClick(SOSSelectFragment fragment, Dialog dialog, View v) {
        fragment.onFloorDoneClick(dialog, v);
    }

    /** Done on the block picker (SosSelectFragmentClickListener kind 1). */
    public static void dispatchBlockDoneClick(SOSSelectFragment fragment, Dialog dialog, View v) {
        fragment.onBlockDoneClick(dialog, v);
    }

    /**
     * Commits the staged block, updates its label and requests the block's floors. floorId and its
     * label keep their previous values here.
     */
    private void onBlockDoneClick(Dialog dialog, View v) {
        blockId = TempBlockId;
        dialog.dismiss();
        tv_block_value.setText("" + TempBlockName);
        getFloorUnitData(blockId);
    }

    private static void onBlockCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Stages the tapped block until Done.
     */
    private void onBlockItemSelected(SpinAdapter adapter, String item, String id, int position) {
        adapter.selectedItem();
        TempBlockId = id;
        TempBlockName = item;
        Tools.hideSoftKeyboard(getActivity());
    }

    /**
     * Same matching and no-data handling as filterAreas, for the block picker.
     */
    private static void filterBlocks(SpsEditText spEditText, List blocks, LinearLayout linearLayoutNoData, SpinAdapter spinAdapter) {

        String query = spEditText.GetText();

        List<LocationHelper> filteredModelList = new ArrayList<>();

        if (query.length() > 0) {
            for (int i = 0; i < blocks.size(); i++) {
                if (((LocationHelper) blocks.get(i)).nameSearch.toLowerCase().contains(query.toLowerCase()) || ((LocationHelper) blocks.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                    filteredModelList.add(((LocationHelper) blocks.get(i)));
                }
            }
            if (filteredModelList.size() > 0) {
                linearLayoutNoData.setVisibility(View.GONE);
            } else {
                linearLayoutNoData.setVisibility(View.VISIBLE);
            }
            blocks = filteredModelList;
        } else {
            linearLayoutNoData.setVisibility(View.GONE);
        }
        spinAdapter.updateSearch(blocks);
    }

    /**
     * Builds a fresh bottom sheet for each SOS. It repoints the shared view fields at the new
     * sheet, starts the block request, wires every option row, and sets the send rule and the
     * dismiss reset. isOtherSos selects the typed-message-only title and makes a message
     * mandatory.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    private void openDialog(String sosMsgVariable, String titleSOsCreate, String priorityID, final String varibale_sos_category, int pos, boolean isOtherSos) {
        mBottomSheetDialog = new BottomSheetDialog(requireActivity());
        View sheetView = requireActivity().getLayoutInflater().inflate(R.layout.fragment_sos_option, null);
        mBottomSheetDialog.setContentView(sheetView);
        LinearLayout lin_family = mBottomSheetDialog.findViewById(R.id.sosFragmentLinFamily);
        LinearLayout lin_society = mBottomSheetDialog.findViewById(R.id.sosFragmentLinSociety);
        LinearLayout lin_all_floor = mBottomSheetDialog.findViewById(R.id.sosFragmentLinAllFloor);
        LinearLayout sosFragmentLinAllBlock = mBottomSheetDialog.findViewById(R.id.sosFragmentLinAllBlock);
        LinearLayout lin_gatekeeper = mBottomSheetDialog.findViewById(R.id.sosFragmentLinMembers);
        LinearLayout lin_committee = mBottomSheetDialog.findViewById(R.id.sosFragmentLinCommittee);
        // These fields are used later by the option handlers, the photo result and the response
        // tasks. They are reassigned here, so they always refer to the newest sheet.
        lytSelectBlockFloor = mBottomSheetDialog.findViewById(R.id.lytSelectBlockFloor);
        registrationActivityLin_block = mBottomSheetDialog.findViewById(R.id.registrationActivityLin_block);
        registrationActivityLin_floor = mBottomSheetDialog.findViewById(R.id.registrationActivityLin_floor);
        LinearLayout linFamily = mBottomSheetDialog.findViewById(R.id.lin_family);
        LinearLayout linFloor = mBottomSheetDialog.findViewById(R.id.lin_floor);
        LinearLayout linBlock = mBottomSheetDialog.findViewById(R.id.lin_block);
        LinearLayout linSociety = mBottomSheetDialog.findViewById(R.id.lin_society);
        LinearLayout linAdmin = mBottomSheetDialog.findViewById(R.id.lin_admin);
        LinearLayout linMembers = mBottomSheetDialog.findViewById(R.id.lin_members);
        TextView sosFragmentTvRequestForHelp = mBottomSheetDialog.findViewById(R.id.sosFragmentTvRequestForHelp);
        FincasysTextView sosFragmentTvFamily = mBottomSheetDialog.findViewById(R.id.sosFragmentTvFamily);
        sosFragmentEt_gaurd_msg = mBottomSheetDialog.findViewById(R.id.sosFragmentEt_gaurd_msg);
        FincasysTextView sosFragmentTvResident = mBottomSheetDialog.findViewById(R.id.sosFragmentTvResident);
        FincasysTextView sosFragmentTvAllBlock = mBottomSheetDialog.findViewById(R.id.sosFragmentTvAllBlock);
        FincasysTextView sosFragmentTvAllFloor = mBottomSheetDialog.findViewById(R.id.sosFragmentTvAllFloor);
        FincasysTextView sosFragmentTvMembers = mBottomSheetDialog.findViewById(R.id.sosFragmentTvMembers);
        FincasysTextView sosFragmentTvComittee = mBottomSheetDialog.findViewById(R.id.sosFragmentTvComittee);
        FincasysTextView txt_select_block_titile = mBottomSheetDialog.findViewById(R.id.txt_select_block_titile);
        FincasysTextView txt_select_floor_title = mBottomSheetDialog.findViewById(R.id.txt_select_floor_title);
        tv_block_value = mBottomSheetDialog.findViewById(R.id.tv_block_value);
        tv_floor_value = mBottomSheetDialog.findViewById(R.id.tv_floor_value);
        sosFragmentBtn_send_gaurd_new = mBottomSheetDialog.findViewById(R.id.sosFragmentBtn_send_gaurd_new);
        sosFragmentIvSOSImage = mBottomSheetDialog.findViewById(R.id.sosFragmentIvSOSImage);
        ImageView iv_audio = mBottomSheetDialog.findViewById(R.id.iv_audio);
        txt_select_block_titile.setText(preferenceManager.getJSONKeyStringObject("select_block"));
        txt_select_floor_title.setText(preferenceManager.getJSONKeyStringObject("select_floor"));
        // Block and floor labels start at the literal "All", while blockId and floorId keep
        // whatever values they already hold.
        tv_block_value.setText("All");
        tv_floor_value.setText("All");

        getBlockData();

        sosFragmentTvRequestForHelp.setText(preferenceManager.getJSONKeyStringObject("select_sos_to"));
        sosFragmentTvFamily.setText(preferenceManager.getJSONKeyStringObject("my") + " " + preferenceManager.getJSONKeyStringObject("family"));
        sosFragmentTvMembers.setText(preferenceManager.getJSONKeyStringObject("members"));
        sosFragmentTvResident.setText(preferenceManager.getJSONKeyStringObject("society"));
        sosFragmentTvComittee.setText(preferenceManager.getJSONKeyStringObject("committee"));
        sosFragmentTvAllFloor.setText(preferenceManager.getJSONKeyStringObject("my") + " " + preferenceManager.getJSONKeyStringObject("floor"));
        sosFragmentTvAllBlock.setText(preferenceManager.getJSONKeyStringObject("my") + " " + preferenceManager.getJSONKeyStringObject("block"));
        sosFragmentEt_gaurd_msg.setHint(preferenceManager.getJSONKeyStringObject("add_message"));
        iv_audio.setOnClickListener(this::onAudioClick);
        sosFragmentIvSOSImage.setOnClickListener(this::onImageClick);
        // Each scope row passes its own text and layout first. The clicked row is the ninth layout
        // argument, and the other three scope rows follow it.
        linFamily.setOnClickListener(v -> onFamilyOptionClick(lin_family, sosFragmentTvFamily, sosFragmentTvAllFloor, sosFragmentTvAllBlock, sosFragmentTvResident,
                sosFragmentLinAllBlock, lin_society, lin_all_floor, linFamily, linBlock, linSociety, linFloor, v));
        linBlock.setOnClickListener(v -> onAllBlockOptionClick(sosFragmentLinAllBlock, sosFragmentTvAllBlock, sosFragmentTvFamily, sosFragmentTvAllFloor, sosFragmentTvResident,
                lin_family, lin_society, lin_all_floor, linBlock, linFamily, linSociety, linFloor, v));
        linSociety.setOnClickListener(v -> onSocietyOptionClick(lin_society, sosFragmentTvResident, sosFragmentTvAllBlock, sosFragmentTvFamily, sosFragmentTvAllFloor,
                sosFragmentLinAllBlock, lin_family, lin_all_floor, linSociety, linFamily, linBlock, linFloor, v));
        linFloor.setOnClickListener(v -> onAllFloorOptionClick(lin_all_floor, sosFragmentTvAllFloor, sosFragmentTvAllBlock, sosFragmentTvFamily, sosFragmentTvResident,
                lin_society, sosFragmentLinAllBlock, lin_family, linFloor, linFamily, linBlock, linSociety, v));
        linMembers.setOnClickListener(v -> onMembersOptionClick(lin_gatekeeper, sosFragmentTvMembers, linMembers, v));
        linAdmin.setOnClickListener(v -> onCommitteeOptionClick(lin_committee, sosFragmentTvComittee, linAdmin, v));

        // The recipient code is the sixth argument to callSendSOS. For example, committee plus
        // members gives "3", and only a scope with neither toggle gives "-1".
        sosFragmentBtn_send_gaurd_new.setOnClickListener(v -> {
            // recipients: "1" committee, "2" members, "3" both, "-1" none
            String for_member = "-1";
            if (flagAdminSelected == 2 && flagGatekeeperSelected == 2) {
                for_member = "3";
            } else if (flagAdminSelected == 2) {
                for_member = "1";
            } else if (flagGatekeeperSelected == 2) {
                for_member = "2";
            }

            // Sending needs at least one choice, either a scope or a members or committee toggle.
            if (flag == -1 && for_member.equalsIgnoreCase("-1")) {
                Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("select_sos_to"), 1);
            } else {
                // The "other SOS" path requires a message. Its button is disabled and the sheet is
                // cancelled before sending. An empty box instead shows an inline error and keeps
                // the sheet open.
                if (isOtherSos) {
                    if (sosFragmentEt_gaurd_msg.getText().length() > 0) {
                        sosFragmentBtn_send_gaurd_new.setEnabled(false);
                        mBottomSheetDialog.cancel();
                        mBottomSheetDialog = null;
                        String msg = sosFragmentEt_gaurd_msg.getText().toString();
                        // The local for_member shadows the field of the same name. The field ("0"
                        // or "1") is still sent separately as the all_user part.
                        callSendSOS(msg, titleSOsCreate, priorityID, varibale_sos_category, flag + "", for_member, isOtherSos);
                    } else {
                        sosFragmentEt_gaurd_msg.setError(preferenceManager.getJSONKeyStringObject("please") + " " + preferenceManager.getJSONKeyStringObject("add_message"));
                        sosFragmentEt_gaurd_msg.requestFocus();
                    }
                } else {
                    // A predefined event may be sent with an empty message, and callSendSOS then
                    // uses the bare event name as the title.
                    callSendSOS(sosFragmentEt_gaurd_msg.getText().toString(), titleSOsCreate, priorityID, varibale_sos_category, flag + "", for_member, isOtherSos);
                }
            }
        });
        BottomSheetBehavior mBehavior = mBottomSheetDialog.getBehavior();
        // The sheet opens fully expanded instead of at its peek height, so the send button is
        // visible at once.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.show();
        // Any close (cancel, swipe or dismiss) clears the event selection and every sheet choice
        // back to its default. It also un-highlights the "other SOS" tile. blockId, floorId and
        // the photo path are not cleared here.
        mBottomSheetDialog.setOnDismissListener(dialog -> {
            // Guarded because a sheet opened from the "other SOS" tile before any list loaded has
            // no adapter.
            if (sosEventResponse != null && sosAdapter != null) {
                for (int i = 0; i < sosEventResponse.getSosEvent().size(); i++) {
                    sosEventResponse.getSosEvent().get(i).setSelected(false);
                }
                sosAdapter.UpdateData(sosEventResponse.getSosEvent(), pos);
            }
            flag = -1;
            flagAdminSelected = -1;
            flagGatekeeperSelected = -1;
            for_admin = "0";
            for_member = "0";
            flagOther = 1;
            lin_bg.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.square_coner_unselect_sos));
            txt_sosName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        });
    }

    /**
     * Asks for camera and storage permissions with a rationale string. Once granted, it clears any
     * earlier photo and launches ClickImageActivity for a single camera capture with the gallery
     * off.
     */
    private void sosFragmentIvSOSImage() {

        // Resets the VM policy to one with no checks before the capture activity starts.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Permissions.check(requireContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per),
                null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Clearing before launch means a cancelled capture leaves no old photo
                        // attached to this SOS.
                        filePathstemp.clear();
                        Intent intent = new Intent(requireContext(), ClickImageActivity.class);
                        int choice = 1;
                        intent.putExtra("picCount", choice);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });
    }

    /**
     * status "0" asks to turn SOS alerts on and "1" to turn them off. The switch is reverted when
     * the request fails, and the alert row is hidden only on success.
     */
    private void updateSosAlert(final String status) {
        tools.showLoading();
        call.updateSOSAlerts("changePrivacySos", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), status, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reverts the switch to its pre-toggle state. For example, a failed "0"
                        // (turn on) request sets it back to off.
                        settingActivitySwitchSOS.setOn(!status.equalsIgnoreCase("0"));
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse singleResponse = (CommonResponse) o;
                        tools.stopLoading();
                        new Gson().toJson(singleResponse);
                        // The switch is set to match the status that was sent, and the stored flag
                        // becomes true only for "0". Either way, the alert row hides for good.
                        if (singleResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (status.equalsIgnoreCase("1")) {
                                settingActivitySwitchSOS.setOn(false);
                                preferenceManager.setKeyValueBoolean("changePrivacySos", false);
                            } else {
                                settingActivitySwitchSOS.setOn(true);
                                preferenceManager.setKeyValueBoolean("changePrivacySos", true);
                            }
                            linalert.setVisibility(View.GONE);
                        } else {
                            // A non-success reply reverts the switch as onError does and shows the
                            // server's message.
                            settingActivitySwitchSOS.setOn(!status.equalsIgnoreCase("0"));
                            Tools.toast(requireActivity(), singleResponse.getMessage(), 1);
                        }
                    }
                });
    }
}
