/*
 * Shows a group chat's profile (name, picture, member count and a searchable member list) and lets
 * the group's creator rename it, change its picture, add members and remove members. The group
 * arrives as a serialized RecentChat in the launching intent; onCreate binds the views, builds the
 * REST client and Firestore handle, then initCode fills the member adapter. Edits flow from
 * btn_edit to onGroupNameSubmit to editGroup, which uploads a picked picture over the REST API
 * when flgPic is set before updateGroupToFirebase writes the name and picture URL into the group's
 * Firestore document. Removing a member edits that same document and then pushes a notification to
 * the removed user through FCM. Back navigation, the back arrow and each successful edit hand the
 * current recentChat back to the caller under "recentChatEdit".
 */
package com.zalnoro.fireChat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.fireChat.adapter.GroupDetailsMemberListAdapter;
import com.zalnoro.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.fireChat.network.MySingleton;
import com.zalnoro.fireChat.network.Sender;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class GroupProfileActivity extends AppCompatActivity {
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_size)
    public TextView user_size;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.btn_edit)
    public ImageView btn_edit;
    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.fab_create)
    public FloatingActionButton fab_create;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;

    // Icon view inside the edit dialog, looked up again each time btn_edit builds the dialog;
    // onPhotoTaken previews the chosen picture in it, so it stays null until the dialog has been
    // opened once.
    public CircularImageView cir_group_icon;

    public PreferenceManager preferenceManager;
    private FirebaseFirestore db;
    public Tools tools;
    // Created once by initCode with the creator flag and reused afterwards through upDateData, so
    // later refreshes and search filtering swap its data instead of rebuilding it.
    public GroupDetailsMemberListAdapter newChatAdaptor;
    // The group being shown; member adds, removals and edits change it in place, and it is the
    // object returned to the caller.
    public RecentChat recentChat;
    public Intent returnIntent;
    public MembersData userMyData;
    // Holds at most one image path: it is cleared before each picker launch and refilled by
    // onPhotoTaken, and editGroup reads index 0.
    private final List<String> filePathstemp = new ArrayList<>();
    // Registered in onCreate and launched from showPhotoOptions; its result goes to onPhotoTaken.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public RestCall restCall;
    // Name to submit, seeded from the group in onCreate and overwritten by onGroupNameSubmit
    // before editGroup reads it.
    public String strGrouName;

    // Builds a non-cancelable dialog prefilled with the current name and picture. "Update"
    // validates through onGroupNameSubmit, and tapping the icon opens showPhotoOptions. The edit
    // button is only visible to the group creator, as set in onCreate.
    @OnClick(R.id.btn_edit)
    @SuppressLint({})
    public void btn_edit() {
        Dialog dialog = new Dialog(GroupProfileActivity.this);
        // A transparent window background leaves only the layout's own shape visible around the
        // dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_name);

        final EditText et_g_name = dialog.findViewById(R.id.et_g_name);
        et_g_name.setText(recentChat.getRecentGroupName());

        cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
        Tools.displayImageURLGroup(GroupProfileActivity.this, cir_group_icon, recentChat.getRecentGroupProfile());

        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(view -> {
            // Clearing flgPic means a picture picked in this dialog is not uploaded by a later
            // editGroup.
            flgPic = false;
            dialog.dismiss();
        });
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setText("Update");
        // With the whole old name selected on focus, typing replaces it instead of appending to
        // it.
        et_g_name.setSelectAllOnFocus(true);
        btn_yes.setOnClickListener(view -> onGroupNameSubmit(et_g_name, dialog, view));
        cir_group_icon.setOnClickListener(view -> showPhotoOptions(view));
        dialog.show();
    }

    // Names that are blank after trimming are rejected, for example "   " shows the toast and
    // keeps the dialog open. Otherwise the untrimmed text is stored and editGroup runs with the
    // current flgPic state.
    private void onGroupNameSubmit(EditText et_g_name, Dialog dialog, View view) {
        strGrouName = et_g_name.getText().toString();
        if (strGrouName.trim().length() > 0) {
            dialog.dismiss();
            editGroup();
        } else {
            Tools.toast(GroupProfileActivity.this, "Please enter group name", 0);
        }
    }

    // Set by onPhotoTaken once a picture path is stored; editGroup uses it to choose between
    // uploading a new picture and reusing the existing picture URL.
    private boolean flgPic = false;

    private void showPhotoOptions(View view) {
        // Reset the VM policy to its defaults
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        // An empty VmPolicy builder produces a policy with no VM checks enabled, and it replaces
        // the process-wide policy from here on.
        StrictMode.setVmPolicy(policyBuilder.build());
        // Labels come from the localized preference strings, and the click handler compares the
        // picked item against the same lookups to decide which branch runs.
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // Camera path: storage permission is asked only after camera permission is
                // granted, and the picker is launched only when both are granted.
                Permissions.check(this, android.Manifest.permission.CAMERA,
                        getString(R.string.camera_per),
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                Permissions.check(GroupProfileActivity.this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                                        getString(R.string.storege_per), null,
                                        new PermissionHandler() {
                                            @Override
                                            public void onGranted() {
                                                // Here dialog is the option list passed to the
                                                // lambda, not the edit dialog, which stays open to
                                                // show the preview.
                                                dialog.dismiss();
                                                if (filePathstemp != null)
                                                    filePathstemp.clear();
                                                Intent intent = new Intent(GroupProfileActivity.this, ClickImageActivity.class);
                                                // ClickImageActivity is asked for one picture;
                                                // isGallery false selects capture, and the result
                                                // returns through waitResultForPhoto.
                                                intent.putExtra("picCount", 1);
                                                intent.putExtra("isGallery", false);
                                                waitResultForPhoto.launch(intent);
                                            }
                                        });
                            }
                        });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                // Gallery path needs only the storage permissions before launching the same picker
                // with isGallery true.
                Permissions.check(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                        getString(R.string.storege_per), null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                if (filePathstemp != null)
                                    filePathstemp.clear();
                                Intent intent = new Intent(GroupProfileActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", true);
                                waitResultForPhoto.launch(intent);
                            }
                        });
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // Clearing the search first makes the text watcher restore the full member list before the
    // add-member screen opens.
    @OnClick(R.id.fab_create)
    public void fab_create() {
        et_search.setText("");
        hideKeyboard();

        addNewMember();
    }

    // Collects the user id of every current member and passes it with the group to
    // AddMoreMemberGroupActivity. Request code 987 is the value onActivityResult matches.
    private void addNewMember() {
        final ArrayList<String> userIds = new ArrayList<>();
        for (MembersData membersData : recentChat.getUserDataList()) {
            userIds.add(membersData.getUserId());
        }

        final Intent intent = new Intent(this, AddMoreMemberGroupActivity.class);
        final Bundle extras = new Bundle();
        extras.putSerializable("recentChat", recentChat);
        extras.putSerializable("userIds", userIds);
        intent.putExtras(extras);
        startActivityForResult(intent, 987);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results for request 987 with RESULT_OK and data are used. Both the member list and
        // the chat id list are replaced by the returned ones. The count excludes one entry, so 5
        // members display "You & 4 Members". initCode then refreshes the adapter.
        if (requestCode == 987) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // Get selected members
                    Bundle extras = data.getExtras();
                    recentChat.setUserDataList((List<MembersData>) extras.getSerializable("recentChatNewMember"));
                    recentChat.setUserChatIds((List<String>) extras.getSerializable("userIdsNew"));
                    user_size.setText("You & " + (recentChat.getUserDataList().size() - 1) + " Members");
                    initCode();
                } catch (Exception e) {
                    Tools.log("@@", "Selected Exception " + e.getMessage());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void clearSearch(View view) {
        et_search.setText("");
        hideKeyboard();
    }

    // Like onBackPressed, this returns recentChat with RESULT_OK even when nothing changed, so the
    // caller always receives the group's latest state.
    private void closeWithResult(View view) {
        Intent returnIntent = new Intent();
        final Bundle extras = new Bundle();
        extras.putSerializable("recentChatEdit", recentChat);
        returnIntent.putExtras(extras);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // Replaces the default back handling entirely: the result is set and the activity finishes
    // without calling super.
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        final Bundle extras = new Bundle();
        extras.putSerializable("recentChatEdit", recentChat);
        returnIntent.putExtras(extras);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @SuppressLint({})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the listeners and texts below touch them, and
        // preferenceManager must exist before restCall is built from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_profile);
        ButterKnife.bind(GroupProfileActivity.this);
        tools = new Tools(GroupProfileActivity.this);
        db = FirebaseFirestore.getInstance();
        preferenceManager = new PreferenceManager(this);

        // The REST client is configured with the base URL, API key and user id, plus a password
        // that Tools derives from the society id, user id and mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        et_search.addTextChangedListener(textWatcher);
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(this));

        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener(view -> clearSearch(view));
        imgArrow.setOnClickListener(view -> closeWithResult(view));

        // The search key only hides the keyboard; filtering already happens in textWatcher as the
        // text changes.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        // Forces the soft keyboard visible on touch; returning false lets the EditText still
        // handle the touch normally.
        et_search.setOnTouchListener((v, event) -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });

        Bundle bundle = getIntent().getExtras();
        returnIntent = new Intent();
        if (bundle != null) {

            // The loading state shown here is switched back at once by initCode, because the
            // members come from the intent rather than from a network load.
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            // Without extras recentChat stays null and the list is never filled.
            recentChat = (RecentChat) bundle.getSerializable("RecentChat");
            userMyData = (MembersData) bundle.getSerializable("userMyData");
            user_name.setText(recentChat.getRecentGroupName());
            strGrouName = recentChat.getRecentGroupName();
            user_size.setText("You & " + (recentChat.getUserDataList().size() - 1) + " Members");
            Tools.displayImageURLGroup(GroupProfileActivity.this, cir_user_pic, recentChat.getRecentGroupProfile());
            // Ownership is decided by a case-insensitive match of the signed-in chat user id
            // against the group's creator id; only the creator gets the edit button and the add
            // fab.
            if (preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {
                btn_edit.setVisibility(View.VISIBLE);
                fab_create.show();
            } else {
                btn_edit.setVisibility(View.GONE);
                fab_create.hide();
            }
            initCode();
        }

        // registerForActivityResult has to run before the activity is started, so it is done in
        // onCreate.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoTaken);
    }

    // Refreshes the member list while keeping the scroll place. The first visible position is read
    // before the data changes. The adapter is built on the first call with the creator flag and
    // updated on later calls. The list scrolls back only if it still has more rows than that
    // position, so position 7 with 5 members does not scroll.
    private void initCode() {

        progress_bar.setVisibility(View.GONE);
        recyclermember.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.GONE);

        int pos = 0;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclermember.getLayoutManager();
        if (linearLayoutManager != null) {
            pos = linearLayoutManager.findFirstVisibleItemPosition();
            Tools.log("@@", "initView: pos " + pos);
        }

        if (newChatAdaptor != null) {
            newChatAdaptor.upDateData(recentChat.getUserDataList());
        } else {
            if (preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {
                newChatAdaptor = new GroupDetailsMemberListAdapter(this, recentChat.getUserDataList(), true, preferenceManager.getChatUserId());
            } else {
                newChatAdaptor = new GroupDetailsMemberListAdapter(this, recentChat.getUserDataList(), false, preferenceManager.getChatUserId());
            }
            recyclermember.setAdapter(newChatAdaptor);
        }
        // The long-press listener is attached again on every refresh, so a newly created adapter
        // also gets it.
        setUpInterface();
        try {
            if (recentChat.getUserDataList().size() > pos) {
                Tools.log("@@", "initView: scroll " + pos);
                recyclermember.scrollToPosition(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tools.log("@@", "initView: " + e.getMessage());
        }
    }

    // Tapping a member does nothing. A long press asks for confirmation, and Remove starts
    // leaveGroup for the pressed member at its adapter position.
    private void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupDetailsMemberListAdapter.NewChatInterface() {
                @Override
                public void click(MembersData membersDatas, int pos) {
                }

                @Override
                public void clickLong(MembersData membersDatas, int pos) {

                    FincasysDialog fincasysDialog = new FincasysDialog(GroupProfileActivity.this, 4);
                    fincasysDialog.setTitleText("Remove user from group");
                    fincasysDialog.setCancelText("Cancel");
                    fincasysDialog.setConfirmText("Remove");
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                    // The dialog closes before the Firestore update starts; the list changes only
                    // when that update succeeds.
                    fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        leaveGroup(membersDatas, false, pos);
                    });

                    fincasysDialog.show();
                }
            });
        }
    }


    // Filters members as the search text changes. Whitespace-only text restores the full list and
    // hides the clear button. Other text keeps members whose user name or block name contains it,
    // ignoring case: "ab" matches the name "Abel" or the block "Lab Wing". With no matches the
    // list is hidden and the no-data text shown, while the adapter keeps its previous rows.
    public TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence myText, int start, int before, int count) {
            if (myText.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (recentChat.getUserDataList() != null) {
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(recentChat.getUserDataList());
                        recyclermember.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (recentChat.getUserDataList() != null) {
                    if (newChatAdaptor != null && recentChat.getUserDataList() != null) {
                        if (recentChat.getUserDataList().size() > 0) {
                            boolean found = false;
                            ArrayList<MembersData> usersList = new ArrayList<>();
                            for (int i = 0; i < recentChat.getUserDataList().size(); i++) {
                                // Matching uses the untrimmed text, so a leading space in " ab"
                                // must also appear in the name or block for a member to match.
                                if (recentChat.getUserDataList().get(i).getUserName().toLowerCase().contains(myText.toString().toLowerCase())
                                        || recentChat.getUserDataList().get(i).getUserBlockName().toLowerCase().contains(myText.toString().toLowerCase())) {
                                    usersList.add(recentChat.getUserDataList().get(i));
                                    found = true;
                                }
                            }
                            if (found) {
                                newChatAdaptor.upDateData(usersList);
                                recyclermember.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                recyclermember.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    };

    // Uses the focused view's window token; when no view has focus the keyboard is left as it is.
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @SuppressLint({})
    final void leaveGroup(final MembersData membersData, boolean isAdmin, int pos) {

        Map<String, Object> updates = new HashMap<>();
        updates.put("userChatIds", FieldValue.arrayRemove(membersData.getUserChatId()));
        updates.put("userDataList", FieldValue.arrayRemove(membersData));

        DocumentReference documentReference = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").
                document(recentChat.getRecentId());
        // On success the local list drops the member and the adapter refreshes. Re-running
        // onTextChanged with the current search text reapplies the filter to the smaller list. The
        // removed user is then notified. On failure a toast shows the error and the local list is
        // left unchanged.
        documentReference.update(updates).addOnSuccessListener(unused -> {
                    // Remove the user from the local list
                    recentChat.getUserDataList().remove(membersData);
                    newChatAdaptor.notifyDataSetChanged();
                    textWatcher.onTextChanged(et_search.getText(), 0, 0, 0);
                    // Send notification to the removed user
                    sendFcmToUser(membersData.getUserToken(), recentChat.getRecentId());

                    recentChat.getRecentId();
                }
        ).addOnFailureListener(e -> Tools.toast(GroupProfileActivity.this, e.getLocalizedMessage(), 1));
    }

    // Builds a push addressed to the removed user's device token. The title names the group. The
    // message id is the current time as yyyyMMddHHmmss. click_action carries the group's recent id
    // and menuClick the UNSUBSCRIBE marker, so the receiving app can act on the removal.
    private void sendFcmToUser(String token, String recentId) {
        Sender sender = new Sender();
        sender.setTo(token);
        Sender.Data data = new Sender.Data();
        StringBuilder titleBuilder = new StringBuilder();
        data.setTitle(titleBuilder.append("You were removed from ").append(recentChat.getRecentGroupName()).toString());
        data.setMessage("removed by admin");

        data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        data.setClick_action(recentId);
        data.setMenuClick(VariableBag.UNSUBSCRIBE);
        sender.setData(data);
        JSONObject jsonObject = null;
        try {
            // Gson turns the Sender into JSON text, which is parsed again into the JSONObject that
            // Volley needs. If parsing fails the stack trace is printed and nothing is sent.
            jsonObject = new JSONObject(new Gson().toJson(sender));
            sendNotification(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
    }

    private void sendNotification(JSONObject fcmData) {
        // Posts to the FCM send endpoint on the shared Volley queue. The Authorization header is
        // "key=" followed by the server key from Tools. Responses are passed to logNotification
        // and errors are discarded.
        String serverKey = "key=" + Tools.getServerKey(this);
        JsonObjectRequest request = new JsonObjectRequest("https://fcm.googleapis.com/fcm/send", fcmData, GroupProfileActivity::logNotification, GroupProfileActivity::ignoreVolleyError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    private static void ignoreVolleyError(VolleyError e) {
    }

    // The names FireChatViewActivityCallbacks and FireChatViewActivityFailureListener call these by.
    static void onPushResponse(JSONObject response) {
        logNotification(response);
    }

    static void onPushError(VolleyError e) {
        ignoreVolleyError(e);
    }

    static void onTaskFailure(Exception e) {
        logFirebaseError(e);
    }

    private static void logNotification(JSONObject response) {
        response.toString();
    }

    // Writes the name and picture URL in a single update to the group's Firestore document.
    // recentChat and the header change only on success, through onGroupUpdated. On failure a toast
    // shows the error and the local state is kept.
    final void updateGroupToFirebase(String recentGroupName, String recentGroupPicUrl) {
        Map<String, Object> updates = new HashMap<>();
        updates.put("recentGroupName", recentGroupName);
        updates.put("recentGroupProfile", recentGroupPicUrl);
        DocumentReference documentReference = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").
                document(recentChat.getRecentId());
        documentReference.update(updates).addOnSuccessListener(unused -> onGroupUpdated(recentGroupName, recentGroupPicUrl, unused))
                .addOnFailureListener(e -> Tools.toast(GroupProfileActivity.this, e.getLocalizedMessage(), 1));
    }

    // Sends the edit as multipart form fields. When flgPic is set, the first picked image is
    // compressed and uploaded as group_icon. A status of "200" makes the response message the new
    // picture URL written to Firestore. Without a picked picture the existing URL is reused, so
    // only the name changes.
    private void editGroup() {

        RequestBody api_code = RequestBody.create(MediaType.parse("multipart/form-data"), "editGroup");
        RequestBody society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody group_name = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());

        if (flgPic) {
            // filePathstemp.get(0) depends on onPhotoTaken having stored a path, which is what
            // flgPic records.
            File file = new File(Tools.compressImage(GroupProfileActivity.this, filePathstemp.get(0)));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part group_pic = MultipartBody.Part.createFormData("group_icon", file.getName(), requestFile);
            tools.showLoading();
            // The request runs on the io scheduler and its callbacks arrive on a new thread, so
            // toasts and the Firestore write are posted back with runOnUiThread.
            restCall.createGroupProfile(api_code, society_id, user_id, group_name, group_pic, language_id).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    tools.stopLoading();
                    runOnUiThread(() -> Tools.toast(GroupProfileActivity.this, e.getLocalizedMessage(), 1));
                }

                @Override
                public void onNext(CommonResponse commonResponse) {
                    tools.stopLoading();
                    runOnUiThread(() -> {
                        new Gson().toJson(commonResponse);
                        // The status is compared as a string, ignoring case; any other value shows
                        // the server's message as a toast.
                        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                            updateGroupToFirebase(strGrouName, commonResponse.getMessage());
                        } else {
                            Tools.toast(GroupProfileActivity.this, commonResponse.getMessage(), 1);
                        }
                    });
                }
            });

        } else {
            updateGroupToFirebase(strGrouName, recentChat.getRecentGroupProfile());
        }
    }

    // Applies a confirmed edit to the model and header and sets the "recentChatEdit" result, but
    // leaves the screen open for further changes.
    private void onGroupUpdated(String recentGroupName, String recentGroupPicUrl, Void unused) {
        recentChat.setRecentGroupName(recentGroupName);
        recentChat.setRecentGroupProfile(recentGroupPicUrl);
        user_name.setText(recentGroupName);
        Tools.displayImageURLGroup(GroupProfileActivity.this, cir_user_pic, recentGroupPicUrl);

        Intent returnIntent = new Intent();
        final Bundle extras = new Bundle();
        extras.putSerializable("recentChatEdit", recentChat);
        returnIntent.putExtras(extras);
        setResult(RESULT_OK, returnIntent);
    }

    private static void logFirebaseError(Exception e) {
        e.getLocalizedMessage();
    }

    // On RESULT_OK, the path from the "onPhotoTaken" extra replaces any earlier pick, is previewed
    // in the dialog icon if the dialog was built, and sets flgPic. A cancelled picker leaves the
    // earlier pick and flag unchanged.
    private void onPhotoTaken(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
            String image = intent.getStringExtra("onPhotoTaken");
            filePathstemp.clear();
            filePathstemp.add(image);
            if (filePathstemp.size() > 0) {
                if (cir_group_icon != null) {
                    Tools.displayImageBanner(GroupProfileActivity.this, cir_group_icon, filePathstemp.get(0));
                }
                flgPic = true;
            }
        }
    }

}
