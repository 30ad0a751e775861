/*
 * Lets the user pick people from a member list fetched from the server, either to create a new
 * group chat or, when the extras carry fromFlg 2, to add them to an existing group. onCreate reads
 * the extras, and initCode loads the list into GroupNewChatAdaptor. setUpInterface then routes row
 * taps into listSelected, which is mirrored in a horizontal strip, a count label and the action
 * button. A search watcher filters memberList into the adapter without changing it. Tapping the
 * action button runs fab_create, which calls addGroupMember directly or opens a name dialog
 * leading to createGroup, with an optional icon from ClickImageActivity. The member objects'
 * selected flags and listSelected are shared state that the removal helpers keep in step.
 */
package com.zalnoro.chat.groupSelector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.GroupNewChatAdaptor;
import com.zalnoro.chat.adaptor.SelectedMemberAdaptor;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Screen for choosing chat group members; selection state lives both in listSelected and in each
 * Member's selected flag, and every add or remove path updates both.
 */
@SuppressLint({"NonConstantResourceId"})
public class SelectMemberActivity extends AppCompatActivity {
    // Vertical list showing either the full memberList or the search-filtered subset.
    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    // Horizontal strip of chosen members; its adapter is created lazily on the first selection.
    @BindView(R.id.recy_selected_user)
    @SuppressLint({"NonConstantResourceId"})
    public RecyclerView recy_selected_user;
    // Created on the first successful fetch; later fetches reuse it through upDateData.
    public GroupNewChatAdaptor newChatAdaptor;
    // Hidden whenever the last selected member is removed, shown on each new selection.
    @BindView(R.id.selectedCard)
    @SuppressLint({"NonConstantResourceId"})
    public CardView selectedCard;
    @BindView(R.id.progress_bar)
    @SuppressLint({"NonConstantResourceId"})
    public ProgressBar progress_bar;
    // Action button, visible only while at least one member is selected; its click runs
    // fab_create.
    @BindView(R.id.rel_fab)
    @SuppressLint({"NonConstantResourceId"})
    public RelativeLayout rel_fab;
    // Select-all and unselect-all bar, shown once a response arrives and hidden again when the
    // status is not success.
    @BindView(R.id.llBtnsSelection)
    @SuppressLint({"NonConstantResourceId"})
    public LinearLayout llBtnsSelection;
    @BindView(R.id.tv_no_data)
    @SuppressLint({"NonConstantResourceId"})
    public TextView tv_no_data;
    // Shows the selected count as plain digits, e.g. "3".
    @BindView(R.id.tv_count)
    @SuppressLint({"NonConstantResourceId"})
    public TextView tv_count;
    @BindView(R.id.search_bar)
    @SuppressLint({"NonConstantResourceId"})
    public CardView search_bar;
    @BindView(R.id.et_search)
    @SuppressLint({"NonConstantResourceId"})
    public EditText et_search;
    @BindView(R.id.bt_clear)
    @SuppressLint({"NonConstantResourceId"})
    public ImageButton bt_clear;
    @BindView(R.id.tvSelectAll)
    @SuppressLint({"NonConstantResourceId"})
    public TextView tvSelectAll;
    @BindView(R.id.tvUnselectAll)
    @SuppressLint({"NonConstantResourceId"})
    public TextView tvUnselectAll;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    // Last list received from the server; null until a successful fetch, and the select-all,
    // unselect-all and search code all read from it.
    List<MemberListResponse.Member> memberList;
    public Tools tools;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    // Group name typed in the dialog, stored untrimmed and sent as-is by createGroup.
    public String strGrouName;
    // Members chosen so far; this same list object is passed to SelectedMemberAdaptor when it is
    // created and on each upDateData.
    private final List<MemberListResponse.Member> listSelected = new ArrayList<>();
    public SelectedMemberAdaptor selectedMemberAdaptor;
    // Request kind sent to GetMemberList: "getMemberList", or "getMemberListGroupAddMember" in
    // add-member mode.
    public String tag;
    // Set only in add-member mode; otherwise it stays null and is passed to GetMemberList as null.
    public String group_id;
    // 2 means add to an existing group; any other value means create a new group (1 when extras
    // lack the key, 0 when there are no extras).
    public int fromFlg;
    // Looked up again from each newly opened name dialog; null until the first dialog is shown.
    public CircularImageView cir_group_icon;
    // Registered in onCreate, because the Activity Result API requires registration before the
    // activity is started.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // True only after a photo result arrives; it decides whether createGroup attaches a group
    // icon, and the dialog's cancel button resets it.
    private boolean flgPic = false;
    // Holds at most one path, because it is cleared before each new photo result is added.
    private final List<String> filePathstemp = new ArrayList<>();

    // In add mode one selected member is enough (addGroupMember checks this); in create mode at
    // least two are needed before the name dialog opens, e.g. one selection only shows a toast.
    @SuppressLint({"NonConstantResourceId"})
    @OnClick(R.id.rel_fab)
    public void fab_create() {
        if (fromFlg == 2) {
            addGroupMember();
        } else {
            if (listSelected.size() > 1) {
                final Dialog dialog = new Dialog(this);
                // Transparent window background, so only the dialog layout's own background is
                // drawn.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside touches do nothing; only the two
                // buttons close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_group_name);
                final EditText etGname = dialog.findViewById(R.id.et_g_name);
                TextInputLayout tiHint = dialog.findViewById(R.id.ti_hint);
                cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
                // Labels come from localized strings stored in PreferenceManager under these keys.
                tiHint.setHint(preferenceManager.getJSONKeyStringObject("enter_group_name"));
                Button btnNo = dialog.findViewById(R.id.btn_no);
                btnNo.setText(preferenceManager.getJSONKeyStringObject("cancel"));
                btnNo.setOnClickListener(view -> onClickCreateGroupName(dialog, view));
                Button btnYes = dialog.findViewById(R.id.btn_yes);
                btnYes.setText(preferenceManager.getJSONKeyStringObject("create"));
                btnYes.setOnClickListener(view -> onCreateGroupClick(etGname, dialog, view));
                // Tapping the round icon opens the camera/gallery chooser; its result lands in
                // onPhotoResult.
                cir_group_icon.setOnClickListener(this::showPhotoOptions);
                dialog.show();

            } else {
                Tools.toast(SelectMemberActivity.this,
                        preferenceManager.getJSONKeyStringObject("please_select_two_or_more_members"), 0);
            }
        }
    }

    // The order matters: views must be bound before any are touched, and preferenceManager must
    // exist before restCall and the localized labels are built.
    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(preferenceManager
                .getJSONKeyStringObject("select_group_members"));
        tools = new Tools(SelectMemberActivity.this);
        // The REST client is built with the base URL, API key, user id and a password derived by
        // Tools.getCurrentPassword from the society id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        recy_selected_user.setHasFixedSize(true);
        // Selected members scroll sideways in a single row.
        recy_selected_user.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Without extras no fetch is made, so the screen stays in create mode with an empty list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Loading state: only the progress bar is visible until initCode's callbacks switch
            // views.
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
            listSelected.clear();
            tag = "getMemberList";
            // Defaults to 1 (create mode) when the caller did not pass fromFlg.
            fromFlg = bundle.getInt("fromFlg", 1);
            if (fromFlg == 2) {
                group_id = bundle.getString("group_id");
                tag = "getMemberListGroupAddMember";
            }
            // Called only after tag and group_id are set, because both are request parameters.
            initCode();
        }
        // The clear button stays hidden until the watcher sees non-blank text.
        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener(this::onClearSearch);
        et_search.setOnEditorActionListener(this::onSearchEditorAction);
        et_search.setOnTouchListener(this::onSearchTouch);
        // Filtering happens on every keystroke through textWatcher.
        et_search.addTextChangedListener(textWatcher);
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        tvUnselectAll.setText(preferenceManager.getJSONKeyStringObject("unselect_all"));
        tvSelectAll.setText(preferenceManager.getJSONKeyStringObject("select_all"));
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);
    }


    // Filters on each change with a case-insensitive substring match on block name, unit name or
    // full name; e.g. "a-1" matches unit "A-101". Results go into a new list, so memberList and
    // its selected flags are untouched.
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only input counts as empty and restores the full list.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList);
                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }

            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null && newChatAdaptor != null) {
                    // With an empty memberList a non-blank query changes nothing on screen.
                    if (memberList.size() > 0) {
                        List<MemberListResponse.Member> tempmModuleList = new ArrayList<>();
                        boolean flgMember = false;
                        for (int i = 0; i < memberList.size(); i++) {
                            if (memberList.get(i).getBlockName()
                                    .toLowerCase().contains(s.toString().toLowerCase())
                                    || memberList.get(i).getUnitName()
                                    .toLowerCase().contains(s.toString().toLowerCase())
                                    || memberList.get(i)
                                    .getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                                // flgMember is true exactly when tempmModuleList is non-empty.
                                flgMember = true;
                                tempmModuleList.add(memberList.get(i));
                            }
                        }
                        if (flgMember) {
                            newChatAdaptor.upDateData(tempmModuleList);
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

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // The name must contain a non-whitespace character; otherwise the dialog stays open with a
    // toast. The dialog is dismissed before createGroup starts the request.
    private void onCreateGroupClick(EditText etGname, Dialog dialog, View view) {
        strGrouName = etGname.getText().toString();
        if (strGrouName.trim().length() > 0) {
            dialog.dismiss();
            createGroup();
        } else {
            Tools.toast(SelectMemberActivity.this,
                    preferenceManager.getJSONKeyStringObject("please_enter_group_name"), 0);
        }
    }

    // The search key only hides the keyboard and consumes the event; other actions return false so
    // default handling continues.
    private boolean onSearchEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    // Returns false so the EditText still handles the touch (focus, cursor) after the keyboard is
    // forced visible.
    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return false;
    }

    private void onClearSearch(View view) {
        // Emptying the text triggers textWatcher, which restores the full list and hides this
        // button.
        et_search.setText("");
        hideKeyboard();
    }

    // The request runs on an io thread and results arrive on a new thread, so every view change is
    // posted with runOnUiThread.
    private void initCode() {
        restCall.GetMemberList(tag,
                preferenceManager.getSocietyId(),
                preferenceManager.getUnitId(),
                group_id,
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getRegisteredUserId(), "0",
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<MemberListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves only the empty message visible.
                        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                        runOnUiThread(() -> {
                            progress_bar.setVisibility(View.GONE);
                            recyclermember.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onNext(MemberListResponse memberListResponse) {
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            String json = gson.toJson(memberListResponse);
                            llBtnsSelection.setVisibility(View.VISIBLE);
                            // The whole response is cached in preferences under this key before
                            // its status is checked.
                            preferenceManager.setObject("memberListchatResponce", memberListResponse);
                            // Success is decided by comparing the status with
                            // VariableBag.SUCCESS_CODE.
                            if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // Blocked members are only logged; they stay in the list shown.
                                for (MemberListResponse.Member val : memberListResponse.getMember()) {
                                    if (val.isBlockStatus()) {
                                        Tools.log("eee", "onNext: " + val.getUserFullName());
                                    }
                                }

                                memberList = memberListResponse.getMember();
                                progress_bar.setVisibility(View.GONE);
                                recyclermember.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                                // The first visible position is read before the data is replaced,
                                // so a reload keeps the scroll place when the new list is longer
                                // than pos.
                                int pos = 0;
                                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclermember.getLayoutManager());
                                if (layoutManager != null) {
                                    pos = layoutManager.findFirstVisibleItemPosition();
                                    Tools.log("@@", "initView: pos " + pos);
                                }
                                if (newChatAdaptor != null) {
                                    newChatAdaptor.upDateData(memberList);
                                } else {
                                    newChatAdaptor = new GroupNewChatAdaptor(SelectMemberActivity.this, memberList);
                                    recyclermember.setAdapter(newChatAdaptor);
                                }
                                // Called on every successful load, so the row-click listener is
                                // registered again each time.
                                setUpInterface();

                                try {
                                    if (memberListResponse.getMember().size() > pos) {
                                        Tools.log("@@", "initView: scroll " + pos);
                                        recyclermember.scrollToPosition(pos);
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    Tools.log("@@", "initView: " + exception.getMessage());
                                }
                            } else {
                                // For a non-success status, the selection bar and list are hidden
                                // and the server's message is shown.
                                llBtnsSelection.setVisibility(View.GONE);
                                progress_bar.setVisibility(View.GONE);
                                recyclermember.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                                Tools.toast(SelectMemberActivity.this, memberListResponse.getMessage(), 0);
                            }
                        });
                    }
                });
    }

    // Resetting flgPic means a later createGroup sends no icon unless a new photo is picked.
    private void onClickCreateGroupName(Dialog dialog, View view) {
        flgPic = false;
        dialog.dismiss();
    }

    // Replaces the VM policy with one built from an empty builder, so no VM checks stay active,
    // then shows the three localized options.
    private void showPhotoOptions(View view) {
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
        final CharSequence[] items = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectMemberActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The chosen item is matched back by its text in onPhotoOptionSelected.
        builder.setItems(items, (dialog, item) -> onPhotoOptionSelected(items, dialog, item));
        builder.show();
    }

    // Acts only on RESULT_OK with data; the image path comes from the "onPhotoTaken" extra.
    private void onPhotoResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK && activityResult.getData() != null) {
            String pathLocal = activityResult.getData().getStringExtra("onPhotoTaken");
            // Clearing first keeps exactly one path, so the size check below is true and flgPic is
            // set.
            filePathstemp.clear();
            filePathstemp.add(pathLocal);
            if (filePathstemp.size() > 0) {
                // The preview is drawn only if a name dialog has been opened and set
                // cir_group_icon.
                if (cir_group_icon != null)
                    Tools.displayImageBanner(this, cir_group_icon, filePathstemp.get(0));
                flgPic = true;
            } else {
                Tools.displayImage(SelectMemberActivity.this, cir_group_icon, R.drawable.addphotos);
            }


        }
    }

    // Adds the selected members to group_id; requires at least one selection and finishes the
    // activity when the server returns status "200".
    private void addGroupMember() {
        if (listSelected.size() > 0) {
            // Every field goes as a multipart form-data text part.
            RequestBody rbType = RequestBody.create(MediaType.parse("multipart/form-data"), "addMoreMember");
            RequestBody rbGroupId = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
            RequestBody rbSocietyId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
            RequestBody rbUserId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
            RequestBody rbBlockId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getBlockId());
            RequestBody rbUserName = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
            StringBuilder userIds = new StringBuilder();
            StringBuilder userNames = new StringBuilder();
            // IDs are joined with "~" and first names with ","; e.g. ids 12 and 15 give "12~15~",
            // and the substring below trims this to "12~15".
            for (int i = 0; i < listSelected.size(); i++) {
                userIds.append(listSelected.get(i).getUserId()).append("~");
                userNames.append(listSelected.get(i).getUserFirstName()).append(",");
            }
            // The trailing separator is dropped with length minus one; the size guard ensures the
            // string is never empty here.
            RequestBody rbRecipientUserIds = RequestBody.create(MediaType.parse("multipart/form-data"), userIds.substring(0, userIds.length() - 1));
            RequestBody rbRecipientUserNames = RequestBody.create(MediaType.parse("multipart/form-data"), userNames.substring(0, userNames.length() - 1));
            RequestBody rbLanguageId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
            // The loader is stopped in onNext and onError.
            tools.showLoading();
            restCall.addMemberGroupChat(
                    rbType,
                    rbSocietyId,
                    rbUserId,
                    rbBlockId,
                    rbGroupId,
                    rbRecipientUserIds,
                    rbUserName,
                    rbRecipientUserNames,
                    rbLanguageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                                tools.stopLoading();
                                Tools.toast(SelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                Gson gson = new Gson();
                                String json = gson.toJson(commonResponse);
                                // Status is compared as text, ignoring case; success closes the
                                // screen, any other status shows the server message.
                                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                    finish();
                                } else {
                                    Tools.toast(SelectMemberActivity.this, commonResponse.getMessage(), 1);
                                }
                            });
                        }
                    });
        } else
            Tools.toast(SelectMemberActivity.this, "Please select members", 0);
    }


    // Checks again that at least two members are selected, then sends the name, members and
    // optional icon as a multipart request.
    private void createGroup() {
        if (listSelected.size() > 1) {
            RequestBody rbType = RequestBody.create(MediaType.parse("multipart/form-data"), "createGroup");
            RequestBody rbSocietyId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
            RequestBody rbUserId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
            RequestBody rbGroupName = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
            RequestBody rbUserName = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
            RequestBody rbBlockId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getBlockId());
            // The admin field carries the same user name as rbUserName.
            RequestBody rbGroupAdmin = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
            StringBuilder userIds = new StringBuilder();
            StringBuilder userNames = new StringBuilder();
            // Same joining as in addGroupMember: "~" between ids, "," between first names, with
            // the trailing separator trimmed below.
            for (int i = 0; i < listSelected.size(); i++) {
                userIds.append(listSelected.get(i).getUserId()).append("~");
                userNames.append(listSelected.get(i).getUserFirstName()).append(",");
            }
            MultipartBody.Part filePart = null;
            // The icon is attached only when a photo result set flgPic; otherwise filePart stays
            // null.
            if (flgPic) {
                // flgPic being true means filePathstemp holds one path; the file actually sent is
                // the compressed copy whose path Tools.compressImage returns.
                File newFile = new File(Tools.compressImage(SelectMemberActivity.this, filePathstemp.get(0)));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                // Sent under the form field name "group_icon" with the compressed file's name.
                filePart = MultipartBody.Part.createFormData("group_icon", newFile.getName(), requestFile);
            }
            RequestBody rbRecipientUserIds = RequestBody.create(MediaType.parse("multipart/form-data"), userIds.substring(0, userIds.length() - 1));
            RequestBody rbRecipientUserNames = RequestBody.create(MediaType.parse("multipart/form-data"), userNames.substring(0, userNames.length() - 1));
            RequestBody rbLanguageId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
            tools.showLoading();
            restCall.createGroupChat(
                    rbType,
                    rbSocietyId,
                    rbUserId,
                    rbGroupName,
                    rbUserName,
                    rbBlockId,
                    rbRecipientUserIds,
                    filePart,
                    rbRecipientUserNames,
                    rbGroupAdmin,
                    rbLanguageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                                tools.stopLoading();
                                Tools.toast(SelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            tools.stopLoading();
                            runOnUiThread(() -> {
                                Gson gson = new Gson();
                                String json = gson.toJson(commonResponse);
                                // A "200" status closes the screen; any other status shows the
                                // server message.
                                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                    finish();
                                } else {
                                    Tools.toast(SelectMemberActivity.this, commonResponse.getMessage(), 1);
                                }
                            });
                        }
                    });
        } else {
            Tools.toast(SelectMemberActivity.this,
                    "Please select two or more members", 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the create_group menu and returns true so it is displayed.
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Finds the choice by comparing the tapped text with the same localized strings. Camera and
    // gallery both ask for camera permission, then storage permissions only after that is granted,
    // and launch ClickImageActivity for one picture; they differ only in isGallery.
    private void onPhotoOptionSelected(CharSequence[] items, DialogInterface dialog, int item) {
        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(SelectMemberActivity.this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                @Override
                public void onGranted() {
                    Permissions.check(SelectMemberActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            // The chooser is dismissed only once both permissions are granted.
                            dialog.dismiss();
                            Intent intent = new Intent(SelectMemberActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            waitResultForPhoto.launch(intent);
                        }
                    });
                }
            });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(SelectMemberActivity.this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                @Override
                public void onGranted() {
                    Permissions.check(SelectMemberActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {

                            dialog.dismiss();
                            Intent intent = new Intent(SelectMemberActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", true);
                            waitResultForPhoto.launch(intent);
                        }
                    });
                }
            });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            // Cancel just closes the chooser without changing flgPic or filePathstemp.
            dialog.dismiss();
        }
    }

    // Tapping a chip removes that member from listSelected, clears its flag in memberList by user
    // id, and updates the count; when nothing is left, the strip card and action button are
    // hidden.
    private void onSelectedMemberClick(MemberListResponse.Member val, int i) {
        listSelected.remove(val);
        reMoveSelectorFromList(val.getUserId());
        tv_count.setText(new StringBuilder().append("").append(listSelected.size()).toString());
        if (listSelected.size() > 0) {
            selectedMemberAdaptor.upDateData(listSelected);
        } else {
            selectedCard.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
        }
    }

    // Removes every selected entry whose user id matches val, ignoring case. It uses removeIf on
    // API 24 and above, and an index loop below that.
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    private void reMoveFromList(String val) {
        if (listSelected != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (listSelected.removeIf(member -> member.getUserId().equalsIgnoreCase(val))) {
                    selectedMemberAdaptor.notifyDataSetChanged();
                    if (listSelected.size() < 1) {
                        selectedCard.setVisibility(View.GONE);
                        rel_fab.setVisibility(View.GONE);
                        // Any blank text set here is overwritten by the final count line, which
                        // writes "0".
                        tv_count.setText("");
                    }
                }
            } else {
                for (int i = 0; i < listSelected.size(); i++) {
                    if (listSelected.get(i).getUserId().equalsIgnoreCase(val)) {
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
            // Runs whether or not anything was removed, so the label always ends up showing the
            // current size.
            tv_count.setText(new StringBuilder().append("").append(listSelected.size()).toString());
        }
    }

    // Selects every member except the signed-in user (ids compared ignoring case). Members already
    // in listSelected are skipped; e.g. with 5 members including self and 2 already chosen, 2 are
    // added and the count reads 4.
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @OnClick(R.id.tvSelectAll)
    public void tvSelectAll() {
        for (int i = 0; i < memberList.size(); i++) {
            if (!memberList.get(i).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                memberList.get(i).setSelected(true);
                if (memberList.get(i).isSelected()) {
                    if (!listSelected.contains(memberList.get(i))) {
                        listSelected.add(memberList.get(i));
                        selectedCard.setVisibility(View.VISIBLE);
                        rel_fab.setVisibility(View.VISIBLE);
                        tv_count.setText(new StringBuilder().append("").append(listSelected.size()).toString());
                        // Each new addition refreshes both lists and re-registers the chip
                        // listener, as a single row tap does.
                        newChatAdaptor.notifyDataSetChanged();
                        if (selectedMemberAdaptor != null) {
                            selectedMemberAdaptor.upDateData(listSelected);
                        } else {
                            selectedMemberAdaptor = new SelectedMemberAdaptor(SelectMemberActivity.this, listSelected);
                            recy_selected_user.setAdapter(selectedMemberAdaptor);
                        }
                        // Clearing the search runs textWatcher, which puts the full list back.
                        et_search.getText().clear();
                        hideKeyboard();
                        setSelectedInterFace();
                    }
                } else {
                    reMoveFromList(memberList.get(i).getUserId());
                }
            }
        }
    }

    // Clears the selected flag on every member in memberList, then empties listSelected; the count
    // becomes "0" and, since the list is now empty, the strip and button are hidden.
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @OnClick(R.id.tvUnselectAll)
    public void tvUnselectAll() {
        for (int i = 0; i < memberList.size(); i++) {
            reMoveSelectorFromList((memberList.get(i).getUserId()));
        }
        listSelected.clear();
        tv_count.setText(new StringBuilder().append("").append(listSelected.size()).toString());
        if (listSelected.size() > 0) {
            selectedMemberAdaptor.upDateData(listSelected);
        } else {
            selectedCard.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
        }
    }

    // Clears the flag on each member whose id matches, ignoring case, and refreshes the main list
    // once per match.
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    private void reMoveSelectorFromList(String val) {
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                if (memberList.get(i).getUserId().equalsIgnoreCase(val)) {
                    memberList.get(i).setSelected(false);
                    newChatAdaptor.notifyDataSetChanged();
                }
            }
        }
    }

    // Routes chip taps in the selected strip to onSelectedMemberClick; called after each addition,
    // so a newly created adapter gets the listener too.
    @SuppressLint({"NonConstantResourceId"})
    private void setSelectedInterFace() {
        if (selectedMemberAdaptor != null) {
            selectedMemberAdaptor.setUpInterface((val, i) -> onSelectedMemberClick(val, i));
        }
    }

    // Branches on the tapped member's current selected flag. A selected member not yet in
    // listSelected is added and the UI updated; an unselected member is removed by user id.
    // isBlock taps are ignored.
    @SuppressLint({"NonConstantResourceId"})
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupNewChatAdaptor.NewChatInterface() {
                @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
                @Override
                public void click(MemberListResponse.Member val, int i) {
                    if (val.isSelected()) {
                        // The contains check stops repeated taps from adding the same member
                        // twice.
                        if (!listSelected.contains(val)) {
                            listSelected.add(val);
                            selectedCard.setVisibility(View.VISIBLE);
                            rel_fab.setVisibility(View.VISIBLE);
                            tv_count.setText(new StringBuilder().append("").append(listSelected.size()).toString());
                            newChatAdaptor.notifyDataSetChanged();
                            if (selectedMemberAdaptor != null) {
                                selectedMemberAdaptor.upDateData(listSelected);
                            } else {
                                selectedMemberAdaptor = new SelectedMemberAdaptor(SelectMemberActivity.this, listSelected);
                                recy_selected_user.setAdapter(selectedMemberAdaptor);
                            }
                            et_search.getText().clear();
                            hideKeyboard();
                            setSelectedInterFace();
                        }
                    } else {
                        reMoveFromList(val.getUserId());
                    }

                }

                @Override
                public void isBlock(MemberListResponse.Member val, int i) {
                }
            });
        }
    }

    // Hides the keyboard using the focused view's window token; does nothing when no view has
    // focus.
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

}
