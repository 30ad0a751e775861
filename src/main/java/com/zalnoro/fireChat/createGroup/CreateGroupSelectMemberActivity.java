/*
 * Loads the society's members from the REST API and lets the user pick members for a new group
 * chat, through a searchable list and a horizontal strip of chosen members. Selection lives in two
 * places kept in step by the adapter callbacks and the select-all and unselect-all buttons: each
 * Member's selected flag and the listSelected list. Those same paths show or hide the selected
 * card, the count and the create button. Tapping create asks for a group name and an optional
 * icon; createGroup copies the selection into membersDataList and uploads the icon first if one
 * was picked, then writes a Recent document to Firestore. Only after that write succeeds does the
 * screen push a notification to the members, subscribe to the group topic and finish.
 */
package com.zalnoro.fireChat.createGroup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.GroupNewChatAdaptor;
import com.zalnoro.chat.adaptor.SelectedMemberAdaptor;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.fireChat.model.TypeData;
import com.zalnoro.fireChat.model.UnReadData;
import com.zalnoro.fireChat.network.MySingleton;
import com.zalnoro.fireChat.network.SenderReg;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Screen for building a group chat; a group can only be created from it with at least two selected
 * members.
 */
@SuppressLint("NonConstantResourceId")
public class CreateGroupSelectMemberActivity extends AppCompatActivity {

    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;

    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.rel_fab)
    public RelativeLayout rel_fab;
    @BindView(R.id.recy_selected_user)
    public RecyclerView recy_selected_user;
    @BindView(R.id.selectedCard)
    public CardView selectedCard;
    @BindView(R.id.search_bar)
    public CardView search_bar;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    /**
     * Icon view inside the group name dialog. It stays null until fab_create builds that dialog,
     * which is why the photo result handler checks it before drawing.
     */
    public CircularImageView cir_group_icon;
    /**
     * Adapter for the full, filterable member list; setAdaptor creates it only for the
     * getMemberList route.
     */
    public GroupNewChatAdaptor newChatAdaptor;
    /**
     * Route name sent with the member request and checked again in setAdaptor to decide whether to
     * build the list adapter.
     */
    public String tag;
    public SelectedMemberAdaptor selectedMemberAdaptor;
    /**
     * Unfiltered members from the last successful response, which every search filter starts from;
     * null means nothing has loaded, and search, select-all and unselect-all then do nothing.
     */
    List<MemberListResponse.Member> memberList;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    public String strGrouName;
    /**
     * Holds the path of the last image returned by the picker, at index 0; createGroup reads that
     * entry only when flgPic is set.
     */
    private final List<String> filePathstemp = new ArrayList<>();
    public Tools tools;
    /**
     * Members currently chosen, the same Member objects as in memberList; add paths check contains
     * first, so a member is never listed twice, and the list size drives tv_count and the
     * two-member minimum.
     */
    private final List<MemberListResponse.Member> listSelected = new ArrayList<>();
    /**
     * Chat-side member records rebuilt from listSelected in createGroup and read by
     * createGroupRecentOnFireBase.
     */
    private final List<MembersData> membersDataList = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    private FirebaseFirestore db;
    /**
     * Set when a photo result arrives and cleared when the name dialog is cancelled; decides
     * whether createGroup uploads an icon before writing to Firestore.
     */
    private boolean flgPic = false;
    /**
     * The current user's stored profile, which becomes the first entry in the group's member data.
     */
    public MembersData userMyData;
    /**
     * Id of the group's Recent document, reused as the push click action and as the topic name.
     */
    public String recentId = null, fileStr;
    /**
     * When this equals 2, tapping the create button does nothing.
     */
    public int fromFlg;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.tvUnselectAll)
    public TextView tvUnselectAll; @BindView(R.id.llBtnsSelection)
    public LinearLayout llBtnsSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        // requireNonNull fails at once if the theme gives no action bar, so the later
        // getSupportActionBar calls in this method can use it without a null check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ButterKnife.bind(CreateGroupSelectMemberActivity.this);
        preferenceManager = new PreferenceManager(CreateGroupSelectMemberActivity.this);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select_group_members"));
        tools = new Tools(this);
        // One REST client serves every call on this screen; it is built from the stored base url,
        // API key and user id, plus a password derived from society id, user id and mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        db = FirebaseFirestore.getInstance();
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(CreateGroupSelectMemberActivity.this));
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        tvSelectAll.setText(preferenceManager.getJSONKeyStringObject("select_all"));
        tvUnselectAll.setText(preferenceManager.getJSONKeyStringObject("unselect_all"));

        recy_selected_user.setHasFixedSize(true);
        recy_selected_user.setLayoutManager(new LinearLayoutManager(CreateGroupSelectMemberActivity.this, LinearLayoutManager.HORIZONTAL, false));

        Bundle extras = getIntent().getExtras();
        userMyData = preferenceManager.getObject("userData", MembersData.class);

        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select_group_members"));

        // Members are only fetched when the launching intent carries extras; without them the list
        // stays empty and memberList stays null.
        if (extras != null) {
            // Loading state: the list, the empty text and the create button stay hidden until
            // setAdaptor or onError runs.
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);

            listSelected.clear();
            tag = "getMemberList";
            initCode();
        }
        bt_clear.setVisibility(View.GONE);
        // ClickListener id 0 routes the clear button to clearSearch.
        bt_clear.setOnClickListener(new ClickListener(this, 0));
        // The search key only hides the keyboard and consumes the event, because filtering already
        // runs on every keystroke in textWatcher.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // Touching the field forces the keyboard visible; returning false lets normal focus and
        // cursor handling go on.
        et_search.setOnTouchListener((v, event) -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });
        et_search.addTextChangedListener(textWatcher);
        // Registered in onCreate because an activity result launcher must be registered before the
        // activity starts.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The picker returns a single path under the onPhotoTaken extra; the list is reset
                // first so index 0 always holds the newest image.
                String intentData = result.getData().getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(intentData);
                if (filePathstemp.size() > 0) {
                    // The dialog may not exist or may be closed when the result returns; in that
                    // case only flgPic records the photo.
                    if (cir_group_icon != null) {
                        Tools.displayImageBanner(CreateGroupSelectMemberActivity.this, cir_group_icon, filePathstemp.get(0));
                    }
                    flgPic = true;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen without creating anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initCode() {
        // The request runs on an io thread and its results arrive on a new background thread, so
        // both callbacks switch to runOnUiThread before touching any view.
        restCall.GetMemberList(tag, preferenceManager.getSocietyId(), preferenceManager.getUnitId(), "",
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getRegisteredUserId(), "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner hides and the empty text shows; the list and the
                        // create button stay hidden from onCreate.
                        Tools.log("##", String.valueOf(e.getMessage()));
                        runOnUiThread(() -> {
                            progress_bar.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        });

                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to MemberListResponse and handed to setAdaptor on
                        // the main thread.
                        MemberListResponse responce = (MemberListResponse) o;
                        runOnUiThread(() -> setAdaptor(responce));
                    }
                });
    }

    /**
     * The list shows only when success equals "1", ignoring case, and at least one member came
     * back; any other reply shows the empty text.
     */
    private void setAdaptor(MemberListResponse responce) {
        progress_bar.setVisibility(View.GONE);
        if (responce.getSuccess().equalsIgnoreCase("1") && responce.getMemberlist().size() > 0) {
            // Keeps the response's own list, so selected flags set through the adapter are visible
            // here and in the search filter.
            memberList = responce.getMemberlist();

            // Only the getMemberList route, the one onCreate sets, builds a new adapter and
            // attaches its click callback.
            if (tag.equalsIgnoreCase("getMemberList")) {

                newChatAdaptor = new GroupNewChatAdaptor(CreateGroupSelectMemberActivity.this, preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.CHAT_COLOR), preferenceManager.getUserName());
                newChatAdaptor.upDateData(memberList);
                recyclermember.setAdapter(newChatAdaptor);
                setUpInterface();
            }

            tv_no_data.setVisibility(View.GONE);
            recyclermember.setVisibility(View.VISIBLE);
            rel_fab.setVisibility(View.VISIBLE);

        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void clearSearch(View view) {
        et_search.setText("");
        hideKeyboard();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text made only of spaces counts as empty and brings back the full memberList.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList);
                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                // Nothing is filtered before the first load, so the clear button can appear while
                // the list stays as it is.
                if (memberList != null && newChatAdaptor != null && memberList.size() > 0) {
                    ArrayList<MemberListResponse.Member> filteredNames = new ArrayList<>();
                    boolean find = false;
                    for (int i = 0; i < memberList.size(); i++) {
                        // A case-insensitive substring match on block name, unit name or full
                        // name; for example, "ra" matches a member named "Ravi". Each of these
                        // three fields must be non-null for every member, or toLowerCase throws.
                        if (memberList.get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase()) || memberList.get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase()) || memberList.get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                            filteredNames.add(memberList.get(i));
                            find = true;
                        }
                    }
                    // With no match the adapter keeps its previous rows, but the list is hidden
                    // behind the empty text.
                    if (find) {
                        newChatAdaptor.upDateData(filteredNames);
                        recyclermember.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        recyclermember.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Wires the main list's tap callback; click reads members.isSelected() to choose between
     * adding the member to listSelected and removing it.
     */
    void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupNewChatAdaptor.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member members, int position) {

                    if (members.isSelected()) {
                        // The contains check stops a repeated tap on an already selected member
                        // from adding it twice.
                        if (!listSelected.contains(members)) {
                            listSelected.add(members);
                            selectedCard.setVisibility(View.VISIBLE);
                            rel_fab.setVisibility(View.VISIBLE);
                            tv_count.setText(listSelected.size() + "");
                            newChatAdaptor.notifyDataSetChanged();
                            // The strip adapter is created on the first selection and later only
                            // refreshed; it is handed the listSelected list itself.
                            if (selectedMemberAdaptor != null) {
                                selectedMemberAdaptor.upDateData(listSelected);
                            } else {
                                selectedMemberAdaptor = new SelectedMemberAdaptor(CreateGroupSelectMemberActivity.this, listSelected);
                                recy_selected_user.setAdapter(selectedMemberAdaptor);
                            }
                            // Clearing the search text runs textWatcher with empty text, which
                            // shows the full member list again.
                            et_search.getText().clear();
                            hideKeyboard();
                            // The strip's removal callback is attached again on each add, which
                            // also covers the first time the adapter is created.
                            setSelectedInterFace();
                        }
                    } else {
                        // Deselection removes by user id rather than by object.
                        reMoveFromList(members.getUserId());
                    }
                }

                @Override
                public void isBlock(MemberListResponse.Member members, int position) {

                }
            });
        }
    }

    private void setSelectedInterFace() {
        if (selectedMemberAdaptor != null) {
            // Tapping a chip removes that Member, clears its flag in memberList so the main list
            // unchecks it, and hides the card and the create button once none are left.
            selectedMemberAdaptor.setUpInterface((members, position) -> {
                listSelected.remove(members);
                reMoveSelectorFromList(members.getUserId());
                tv_count.setText(listSelected.size() + "");
                if (listSelected.size() > 0) {
                    selectedMemberAdaptor.upDateData(listSelected);
                } else {
                    selectedCard.setVisibility(View.GONE);
                    rel_fab.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Removes every selected entry whose user id equals userId ignoring case, refreshes the strip,
     * and hides the card and the create button when the list empties.
     */
    private void reMoveFromList(String userId) {
        if (listSelected != null) {
            // removeIf needs API 24, so older devices take the index loop below, which does the
            // same removal and view updates.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (listSelected.removeIf(games -> games.getUserId().equalsIgnoreCase(userId))) {
                    // An entry can only be removed if one was added, and every add path creates
                    // selectedMemberAdaptor first, so it is non-null here.
                    selectedMemberAdaptor.notifyDataSetChanged();
                    if (listSelected.size() < 1) {
                        selectedCard.setVisibility(View.GONE);
                        rel_fab.setVisibility(View.GONE);
                        tv_count.setText("");
                    }
                }
            } else {
                for (int i = 0; i < listSelected.size(); i++) {
                    if (listSelected.get(i).getUserId().equalsIgnoreCase(userId)) {
                        listSelected.remove(i);
                        selectedMemberAdaptor.notifyDataSetChanged();
                        if (listSelected.size() < 1) {
                            selectedCard.setVisibility(View.GONE);
                            rel_fab.setVisibility(View.GONE);
                            tv_count.setText("");
                        }
                    }
                }
            }
            // The count is rewritten last, so an emptied list shows "0" rather than the blank text
            // set just above.
            tv_count.setText(listSelected.size() + "");
        }
    }

    /**
     * Clears the selected flag on each memberList entry with this user id, ignoring case, so the
     * main list's checkmarks match listSelected.
     */
    private void reMoveSelectorFromList(String userId) {
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                if (memberList.get(i).getUserId().equalsIgnoreCase(userId)) {
                    memberList.get(i).setSelected(false);
                    newChatAdaptor.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Needs more than one selected member, so two at least, and then opens the dialog for the
     * group name and optional icon; with fewer it shows a toast.
     */
    @OnClick(R.id.fab_create)
    public void fab_create() {
        if (fromFlg != 2) {
            if (listSelected.size() > 1) {
                Dialog dialog = new Dialog(CreateGroupSelectMemberActivity.this);
                // A transparent window background lets only the dialog layout's own shape show.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and outside taps can't close the dialog; only its two buttons can.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_group_name);
                EditText editText = dialog.findViewById(R.id.et_g_name);
                TextInputLayout hint = dialog.findViewById(R.id.ti_hint);
                hint.setHint(preferenceManager.getJSONKeyStringObject("enter_group_name"));
                // Stored in the field so the photo result handler can draw the chosen image into
                // this dialog.
                cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
                Button btn_no = dialog.findViewById(R.id.btn_no);
                btn_no.setText(preferenceManager.getJSONKeyStringObject("cancel"));
                btn_no.setOnClickListener(v -> {
                    // Cancelling drops the picked icon, so a later create won't upload it unless a
                    // new photo is chosen.
                    flgPic = false;
                    dialog.dismiss();
                });
                Button btn_yes = dialog.findViewById(R.id.btn_yes);
                btn_yes.setText(preferenceManager.getJSONKeyStringObject("create"));
                btn_yes.setOnClickListener(v -> {
                    strGrouName = editText.getText().toString();
                    // A name made only of spaces is refused with a toast and the dialog stays
                    // open; a valid name closes it before createGroup runs.
                    if (strGrouName.trim().length() > 0) {
                        dialog.dismiss();
                        createGroup();
                    } else {
                        Tools.toast(CreateGroupSelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_group_name"), 0);
                    }
                });
                // ClickListener id 1 routes taps on the icon to the image options.
                cir_group_icon.setOnClickListener(new ClickListener(this, 1));
                dialog.show();
            } else {
                Tools.toast(CreateGroupSelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("please_select_two_or_more_members"), 0);
            }
        }
    }

    /**
     * The tapped option is found by comparing its label with the localized strings again, so the
     * three labels must differ.
     */
    private void showImagePickOptions(View v) {
        CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // Storage permissions are checked first and the picker only opens once they are
                // granted; the camera and gallery branches differ only in isGallery.
                Permissions.check(CreateGroupSelectMemberActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        if (filePathstemp != null)
                            filePathstemp.clear();
                        Intent intent = new Intent(CreateGroupSelectMemberActivity.this, ClickImageActivity.class);
                        // picCount 1 asks the picker for a single image, which matches the one
                        // path the result handler stores.
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(CreateGroupSelectMemberActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        if (filePathstemp != null)
                            filePathstemp.clear();
                        Intent intent = new Intent(CreateGroupSelectMemberActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForPhoto.launch(intent);
                    }
                });

            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Checks the two-member minimum again before building the request; this toast text is fixed
     * English rather than a localized string.
     */
    private void createGroup() {
        if (listSelected.size() > 1) {
            // Each text field is sent as its own multipart/form-data part; route names the server
            // action.
            RequestBody route = RequestBody.create(MediaType.parse("multipart/form-data"), "createGroupProfile");
            RequestBody user_society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
            RequestBody group_name = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
            RequestBody languageId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());

            // a retry after a failed attempt must not add the members twice
            membersDataList.clear();
            for (int i = 0; i < listSelected.size(); i++) {
                MembersData membersData = new MembersData();
                // The chat id is the society id followed by the member's mobile number; for
                // example, society "7" and mobile "555" give "7555".
                membersData.setUserChatId(preferenceManager.getSocietyId() + listSelected.get(i).getUser_mobile());
                membersData.setUserId(listSelected.get(i).getUserId());
                membersData.setPublicMobile(listSelected.get(i).getPublicMobile());
                membersData.setUserMobile(listSelected.get(i).getUser_mobile());
                membersData.setUserProfile(listSelected.get(i).getUserProfilePic());
                // Every chosen member is stored with the resident user type.
                membersData.setUserType(VariableBag.RESIDENT);
                membersData.setUserToken(listSelected.get(i).getToken());
                membersData.setGender(listSelected.get(i).getGender());
                // Block and unit are joined with a hyphen; for example, "A" and "101" give
                // "A-101".
                membersData.setUserBlockName(listSelected.get(i).getBlockName() + "-" + listSelected.get(i).getUnitName());
                membersData.setUserName(listSelected.get(i).getUserFullName());
                membersDataList.add(membersData);
            }
            // The loading view stays up until the upload fails or the Firestore write finishes.
            tools.showLoading();
            // With a picked photo, the icon is compressed and uploaded first and the server's icon
            // value goes to Firestore; without one, Firestore gets an empty icon.
            if (flgPic) {
                File file = new File(Tools.compressImage(this, filePathstemp.get(0)));
                RequestBody file_group_pic = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The compressed file is sent as the group_icon part under its own file name.
                MultipartBody.Part group_pic = MultipartBody.Part.createFormData("group_icon", file.getName(), file_group_pic);
                restCall.createGroupProfile(route, user_society_id, userId, group_name, group_pic, languageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    Log.d("group_list", String.valueOf(e.getMessage()));
                                    tools.stopLoading();
                                    tools.errorNetwork();
                                });
                            }

                            @Override
                            public void onNext(Object o) {
                                CommonResponse commonResponse = (CommonResponse) o;
                                tools.stopLoading();

                                runOnUiThread(() -> {
                                    // A success value of 1 moves on to the Firestore write with
                                    // the returned icon; otherwise a toast shows and the user must
                                    // tap create again, since the dialog is already closed.
                                    if (commonResponse.getSuccess() == 1) {
                                        createGroupRecentOnFireBase(commonResponse.getGroupIcon(), strGrouName);
                                    } else {
                                        Tools.toast(CreateGroupSelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("sorry_failed_to_create_new_group"), 0);
                                    }
                                });
                            }
                        });
            } else {
                createGroupRecentOnFireBase("", strGrouName);
            }

        } else {
            Tools.toast(CreateGroupSelectMemberActivity.this, "Please select two or more members", 0);
        }
    }

    final void createGroupRecentOnFireBase(String groupIcon, String strGrouName1) {
        // document() without an argument only makes a reference with a new random id; nothing is
        // written at this point.
        DocumentReference documentReference = db.collection("Society")
                .document(preferenceManager.getSocietyId()).collection("Recent").document();
        String id = documentReference.getId();
        // The current user's chat id is put in front of the generated id, and the document is
        // written under this combined id.
        recentId = preferenceManager.getChatUserId() + id;
        RecentChat recent = new RecentChat();
        recent.setRecentId(recentId);
        recent.setRecentMsg("Created By " + preferenceManager.getUserName());
        recent.setRecentMsgDate(Tools.getCurrentDateTime());
        recent.setRecentMsgSenderId(preferenceManager.getChatUserId());
        recent.setRecentCreatedById(preferenceManager.getChatUserId());
        recent.setRecentMsgSenderName(preferenceManager.getUserName());
        recent.setSingle(false);
        recent.setRecentGroupName(strGrouName1);
        recent.setRecentGroupProfile(groupIcon);
        ArrayList<String> userChatIds = new ArrayList<>();
        recent.setUserSilentSetting(new ArrayList<>());
        ArrayList<String> registrationToken = new ArrayList<>();
        ArrayList<MembersData> userDataList = new ArrayList<>();
        ArrayList<TypeData> typeData = new ArrayList<>();
        ArrayList<UnReadData> unReadData = new ArrayList<>();
        // The creator comes first in the ids and the member data but gets no typing or unread
        // entry and no token, so the push reaches only the chosen members.
        userChatIds.add(preferenceManager.getChatUserId());
        userDataList.add(userMyData);

        for (MembersData membersData : membersDataList) {
            userChatIds.add(membersData.getUserChatId());
            userDataList.add(membersData);
            // Each member starts as not typing and with an unread count of "0".
            typeData.add(new TypeData(membersData.getUserChatId(), false));
            unReadData.add(new UnReadData(membersData.getUserChatId(), "0"));
            registrationToken.add(membersData.getUserToken());
        }

        recent.setUserChatIds(userChatIds);
        recent.setUnReadData(unReadData);
        recent.setTypeData(typeData);
        // "Group" together with single set to false marks this Recent entry as a group chat.
        recent.setWithChat("Group");
        recent.setSentTo("0");
        recent.setUserDataList(userDataList);
        db.collection("Society").document(preferenceManager.getSocietyId())
                .collection("Recent").document(recentId)
                .set(recent).addOnSuccessListener(aVoid -> {
                    sendFcmToUser(registrationToken, recentId);
                    tools.stopLoading();
                    finish();
                }).addOnFailureListener(e -> {
                    tools.stopLoading();
                    Tools.toast(CreateGroupSelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("sorry_failed_to_create_new_group"), 0);
                });
    }

    /**
     * Sends one message to all member tokens through registration_ids, with the group id as the
     * click action, and then subscribes this device to that group id as a topic.
     */
    private void sendFcmToUser(List<String> registrationToken, String groupId) {
        SenderReg sender = new SenderReg();
        String token[] = new String[registrationToken.size()];
        token = registrationToken.toArray(token);
        Arrays.toString(token);
        sender.setRegistration_ids(token);
        SenderReg.Data data = new SenderReg.Data();
        data.setTitle("You are added in to group ");
        data.setMessage("New group created ");
        data.setClick_action(groupId);
        data.setMenuClick(VariableBag.SUBSCRIBE);
        // msg_id is a fourteen-digit yyyyMMddHHmmss timestamp of the send time.
        data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        sender.setData(data);
        Gson gson = new Gson();
        gson.toJson(sender);
        JSONObject jsonObject = null;
        // The sender object is turned into JSON by Gson and parsed again as a JSONObject, the type
        // the Volley request takes; a parse error skips the push, but the topic subscription below
        // still runs.
        try {
            jsonObject = new JSONObject(gson.toJson(sender));
            sendNotification(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
        subscribeToTopic(groupId);
    }

    private void sendNotification(JSONObject notification) {
        // Replies go to FcmResponseListener and errors to an empty listener, so a failed push
        // doesn't affect group creation.
        Response.Listener<JSONObject> respListener = new FcmResponseListener();
        Response.ErrorListener errListener = error -> {
        };
        // The Authorization header value is "key=" followed by what Tools.getServerKey returns.
        JsonObjectRequest jsonObjectRequest = new FcmRequest(notification,
                respListener, errListener, "key=" + Tools.getServerKey(this));
        // Queued on the app-wide Volley queue held by MySingleton, using the application context.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    public void subscribeToTopic(String topic) {
        // Posts the subscription to the main thread; the subscription itself completes later
        // through Firebase Messaging.
        runOnUiThread(new SubscribeTopicTask(topic));

    }

    /**
     * Selects every member of memberList, including any hidden by a search, and adds each one not
     * yet in listSelected using the same steps as a single tap; clearing the search inside the
     * loop brings them all back into view.
     */
    @OnClick(R.id.tvSelectAll)
    public void tvSelectAll() {
        if (memberList == null) {
            return;
        }
        for (int i = 0; i < memberList.size(); i++) {
            memberList.get(i).setSelected(true);
            if (memberList.get(i).isSelected()) {
                if (!listSelected.contains(memberList.get(i))) {
                    listSelected.add(memberList.get(i));
                    selectedCard.setVisibility(View.VISIBLE);
                    rel_fab.setVisibility(View.VISIBLE);
                    tv_count.setText(listSelected.size() + "");
                    newChatAdaptor.notifyDataSetChanged();
                    if (selectedMemberAdaptor != null) {
                        selectedMemberAdaptor.upDateData(listSelected);
                    } else {
                        selectedMemberAdaptor = new SelectedMemberAdaptor(CreateGroupSelectMemberActivity.this, listSelected);
                        recy_selected_user.setAdapter(selectedMemberAdaptor);
                    }
                    et_search.getText().clear();
                    hideKeyboard();
                    setSelectedInterFace();
                }
            } else {
                reMoveFromList(memberList.get(i).getUserId());
            }
        }
    }

    /**
     * Clears the selected flag on every loaded member, empties listSelected, sets the count to "0"
     * and hides the selected card and the create button.
     */
    @OnClick(R.id.tvUnselectAll)
    public void tvUnselectAll() {
        if (memberList == null) {
            return;
        }
        for (int i = 0; i < memberList.size(); i++) {
            reMoveSelectorFromList(memberList.get(i).getUserId());
        }
        listSelected.clear();
        tv_count.setText(listSelected.size() + "");
        if (listSelected.size() > 0) {
            selectedMemberAdaptor.upDateData(listSelected);
        } else {
            selectedCard.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
        }
    }

    /**
     * One listener class serves two views: id 0 clears the search and id 1 opens the image
     * options; any other id does nothing.
     */
    private static class ClickListener implements View.OnClickListener {

        private final int classId;
        private final CreateGroupSelectMemberActivity activity;

        public ClickListener(CreateGroupSelectMemberActivity activity, int i) {
            this.classId = i;
            this.activity = activity;

        }

        @Override
        public void onClick(View v) {

            switch (classId) {
                case 0:
                    activity.clearSearch(v);
                    break;

                case 1:
                    activity.showImagePickOptions(v);
                    break;
            }
        }
    }
}
