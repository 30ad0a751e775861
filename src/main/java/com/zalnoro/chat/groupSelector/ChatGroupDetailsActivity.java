/*
 * Shows a chat group's header and member list, lets the group owner rename it, change its icon,
 * remove members or delete it, and lets other members leave it. The intent extras read in onCreate
 * fill the shared group fields, and onResume calls initCode, which fetches the members and builds
 * a fresh adapter. The search box filters the cached response in memory. Every server call
 * delivers its callbacks on a background thread and hops to the UI thread before touching views.
 * The activity reports back through returnIntent, whose isFinish flag is true only after a
 * successful leave, delete or edit.
 */
package com.zalnoro.chat.groupSelector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.adaptor.ChatGroupDetailsAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Suppresses the lint warning about using resource IDs as constants, which the BindView and
 * OnClick annotations below need.
 */
@SuppressLint({"NonConstantResourceId"})
public class ChatGroupDetailsActivity extends AppCompatActivity {
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;

    @BindView(R.id.user_name)
    public TextView user_name;

    @BindView(R.id.user_size)
    public TextView user_size;


    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;

    @BindView(R.id.btn_edit)
    public ImageView btn_edit;

    @BindView(R.id.back)
    public ImageView imgArrow;

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    @BindView(R.id.et_search)
    public EditText et_search;

    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;

    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;

    @BindView(R.id.fab_create)
    public FloatingActionButton fab_create;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    // Retrofit-style service, built once in onCreate with the base URL, API key, user id and
    // derived password taken from preferences; every request in this class goes through it.
    public RestCall restCall;
    public Tools tools;
    public PreferenceManager preferenceManager;
    public ChatGroupDetailsAdapter newChatAdaptor;
    // The last successful member response, kept whole; search builds filtered copies from it and
    // never changes it, so clearing the search can restore the full list.
    public MemberListResponse memberList;
    // Group name sent by editGroup; it starts as the intent's name and is overwritten each time
    // the edit dialog's Update button is pressed.
    public String strGrouName;
    // userId is the group's owner id taken from the intent, defaulting to "0"; comparing it with
    // the registered user id decides which controls and menu items appear.
    public String group_id, group_name, group_icon, userId;
    // The icon view inside the edit dialog, assigned only when btn_edit opens that dialog; the
    // photo result checks it for null because a result could arrive before any dialog exists.
    public CircularImageView cir_group_icon;
    // Created in onCreate whether or not extras exist, so every later putExtra and setResult has
    // an intent to fill.
    public Intent returnIntent;
    // True only while a new icon picked through waitResultForPhoto is waiting to be uploaded;
    // editGroup attaches the file only when this is set, and Cancel or a successful edit resets
    // it.
    private boolean flgPic = false;
    public int member_count;

    // Holds at most one local image path, because every add is preceded by a clear.
    private final List<String> filePathstemp = new ArrayList<>();

    // Hardware back returns RESULT_OK with isFinish false and the member count received at start,
    // matching the toolbar arrow, so the caller sees the same result either way.
    @Override
    public void onBackPressed() {
        returnIntent.putExtra("isFinish", false);
        returnIntent.putExtra("memberCount", member_count);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_details);
        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        // The password argument comes from Tools.getCurrentPassword using society id, user id and
        // stored mobile number; the service must exist before onResume, because initCode uses it
        // right away.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        et_search.addTextChangedListener(textWatcher);

        recyclermember.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclermember.setLayoutManager(layoutManager);

        // The clear button starts hidden; the text watcher shows it once the query has non-blank
        // text.
        bt_clear.setVisibility(View.GONE);
        // Setting empty text fires the text watcher, which restores the full member list and hides
        // this button again.
        bt_clear.setOnClickListener(v -> {
            et_search.setText("");
            hideKeyboard();
        });

        imgArrow.setOnClickListener(v -> {
            returnIntent.putExtra("isFinish", false);
            returnIntent.putExtra("memberCount", member_count);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });
        // Handles the keyboard's search action by only closing the keyboard, since filtering
        // already happens on every keystroke.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        // Returning false lets the EditText still handle the touch normally (focus, cursor); the
        // listener only forces the soft keyboard to stay visible.
        et_search.setOnTouchListener((view, motionEvent) -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });

        Bundle intent = getIntent().getExtras();
        returnIntent = new Intent();
        // Without extras, group_id and userId stay null, and later calls such as the ownership
        // checks would work with missing values.
        if (intent != null) {
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            group_id = intent.getString("group_id");
            group_name = intent.getString("group_name");
            group_icon = intent.getString("group_icon");
            // member_count arrives as a string and defaults to "0" when absent; a non-numeric
            // value makes parseInt throw NumberFormatException.
            member_count = Integer.parseInt(intent.getString("member_count", "0"));
            userId = intent.getString("userId", "0");
            user_name.setText(group_name);
            strGrouName = group_name;
            // The count includes the current user, so one is subtracted; for example, member_count
            // "5" shows "You & 4 Members".
            user_size.setText("You & " + (member_count - 1) + " Members");
            Tools.displayImageURLGroup(this, cir_user_pic, group_icon);

            // Owner check: only when the logged-in user id matches the intent's userId, ignoring
            // case, do the edit button and add-member button appear.
            if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(userId)) {
                btn_edit.setVisibility(View.VISIBLE);
                fab_create.show();
            } else {
                btn_edit.setVisibility(View.GONE);
                fab_create.hide();
            }
        }

        // Registered inside onCreate because activity result launchers have to be registered
        // before the activity reaches the STARTED state. The result carries one path under
        // "onPhotoTaken", which replaces any earlier pick, is previewed in the edit dialog if it
        // is open, and sets flgPic so the next editGroup uploads it.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData(); // Here is your data
                if (data != null) {
                    String fileAbsolutePath = data.getStringExtra("onPhotoTaken");
                    filePathstemp.clear();
                    filePathstemp.add(fileAbsolutePath);
                    if (filePathstemp.size() > 0) {
                        if (cir_group_icon != null) {
                            Tools.displayImageViewURI(this, cir_group_icon, Uri.parse(filePathstemp.get(0)));
                        }
                        flgPic = true;
                    }
                }
            }
        });

    }

    // Launcher shared by the camera and gallery branches of the icon picker; both start
    // ClickImageActivity for a single picture.
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    // Reloading here, and not only in onCreate, makes the list refresh when returning from
    // SelectMemberActivity or ChatViewActivity, so newly added members appear.
    @Override
    public void onResume() {
        super.onResume();
        initCode();
    }

    // Requests the group's members. The callbacks run on a new background thread because of
    // observeOn(Schedulers.newThread()), so each one wraps its view work in runOnUiThread. A "200"
    // status with a non-empty list installs a new adapter; an empty or missing list shows the
    // no-data text; any other status shows the server message.
    final void initCode() {
        restCall.GetMemberList("getMemberListGroup", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), group_id, preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<MemberListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        runOnUiThread(() -> {
                            progress_bar.setVisibility(View.GONE);
                            Tools.toast(ChatGroupDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(MemberListResponse memberListResponse) {
                        runOnUiThread(() -> {
                            progress_bar.setVisibility(View.GONE);
                            recyclermember.setVisibility(View.VISIBLE);
                            memberList = memberListResponse;
                            new Gson().toJson(memberListResponse);
                            if (memberListResponse.getStatus().equalsIgnoreCase("200")) {
                                if (memberList != null && memberList.getMember() != null && memberList.getMember().size() > 0) {
                                    // A new adapter is made on each successful fetch, so
                                    // setUpInterface must run after it to attach click handling to
                                    // this exact instance; the old adapter's listener does not
                                    // carry over.
                                    newChatAdaptor = new ChatGroupDetailsAdapter(ChatGroupDetailsActivity.this, tools, memberList);
                                    recyclermember.setAdapter(newChatAdaptor);
                                    setUpInterface();
                                    recyclermember.setVisibility(View.VISIBLE);
                                    tv_no_data.setVisibility(View.GONE);
                                } else {
                                    recyclermember.setVisibility(View.GONE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Tools.toast(ChatGroupDetailsActivity.this, memberListResponse.getMessage(), Toast.LENGTH_SHORT);
                            }
                        });
                    }
                });
    }

    // Filters the cached members as the user types. Text that trims to empty restores the full
    // list. Otherwise the query is lowercased but not trimmed and matched as a substring against
    // block name, unit name, full name, and "block-unit". For example, block "A" and unit "101"
    // match the query "a-10" only through the joined form. With no hits the list is hidden and the
    // no-data text shown. Nothing happens before the first fetch, because both memberList and
    // newChatAdaptor must be set.
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList.getMember());
                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null && newChatAdaptor != null) {
                    if (memberList.getMember() != null && memberList.getMember().size() > 0) {
                        List<MemberListResponse.Member> searchList = new ArrayList<>();
                        boolean flgSearch = false;
                        String query = s.toString().toLowerCase();
                        for (int i = 0; i < memberList.getMember().size(); i++) {
                            // Each of these getters is called and lowercased for every member on
                            // every keystroke, so a null block, unit or full name would throw
                            // here.
                            if (memberList.getMember().get(i).getBlockName().toLowerCase().contains(query) || memberList.getMember().get(i).getUnitName().toLowerCase().contains(query) || memberList.getMember().get(i).getUserFullName().toLowerCase().contains(query) || (memberList.getMember().get(i).getBlockName().toLowerCase() + "-" + memberList.getMember().get(i).getUnitName().toLowerCase()).contains(query)) {
                                searchList.add(memberList.getMember().get(i));
                                flgSearch = true;
                            }
                        }
                        if (flgSearch) {
                            newChatAdaptor.upDateData(searchList);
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

    // Connects the current adapter's row callbacks. A tap opens a one-to-one chat with that
    // member, and a long press lets the owner remove them after confirming. Does nothing if no
    // adapter has been created yet.
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new ChatGroupDetailsAdapter.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member member) {
                    // The same member id fills both userId and recidentId, and the first plus last
                    // name fills both name extras; block_name is sent as "block-unit", matching
                    // the search format.
                    Intent intent = new Intent(ChatGroupDetailsActivity.this, ChatViewActivity.class);
                    intent.putExtra("userType", "Resident");
                    intent.putExtra("userId", member.getUserId());
                    intent.putExtra("recidentId", member.getUserId());
                    intent.putExtra("userProfile", member.getUserProfilePic());
                    intent.putExtra("userName", member.getUserFirstName() + " " + member.getUserLastName());
                    intent.putExtra("recidentName", member.getUserFirstName() + " " + member.getUserLastName());
                    intent.putExtra("from", "1");
                    intent.putExtra("sentTo", "0");
                    intent.putExtra("block_name", member.getBlockName() + "-" + member.getUnitName());
                    intent.putExtra("recidentMobile", member.getUser_mobile());
                    intent.putExtra("publicMobile", member.getPublicMobile());
                    ChatGroupDetailsActivity.this.startActivity(intent);
                }

                @Override
                public void clickLong(MemberListResponse.Member member) {
                    // Non-owners get no reaction to a long press; for the owner, confirming calls
                    // leaveGroup with flgLeave false, which marks the call as a removal.
                    if (userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                        FincasysDialog fincasysDialog = new FincasysDialog(ChatGroupDetailsActivity.this, 4);
                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("remove_user_group"));
                        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("remove"));
                        fincasysDialog.setCancelable(false);
                        fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                        fincasysDialog.setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            leaveGroup(member.getUserId(), false, member.getUserFirstName());
                        });
                        fincasysDialog.show();
                    }
                }
            });
        }
    }

    // Shared by leaving and removing. flgLeave true means the current user leaves, and success
    // finishes with isFinish true. False means the owner removes userId, and success clears the
    // search and reloads the list. The remove_user_name argument is sent in the part built as
    // _group_name. The acting user's own name is attached only for removals; for a leave that part
    // is null.
    final void leaveGroup(String userId, boolean flgLeave, String remove_user_name) {
        tools.showLoading();
        RequestBody _group_type = RequestBody.create(MediaType.parse("multipart/form-data"), "leaveGroup");
        RequestBody _society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody _user_id = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody _group_id = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
        RequestBody _group_name = RequestBody.create(MediaType.parse("multipart/form-data"), remove_user_name);
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        RequestBody _user_name = !flgLeave ? RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName()) : null;
        restCall.leaveGroup(_group_type, _society_id, _group_id, _user_id, _group_name, _user_name, language_id).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                // Loading stays on until a callback calls stopLoading; both error and success
                // paths do so on the UI thread.
                runOnUiThread(() -> {
                    Log.e("ReposFrag_getRepos", "Err: " + e.getMessage());
                    tools.stopLoading();
                    Tools.toast(ChatGroupDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                });
            }

            @Override
            public void onNext(CommonResponse removeStaff) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    String json = new Gson().toJson(removeStaff);
                    // Only the status string "200", ignoring case, counts as success; any other
                    // status leaves the screen as it is and shows the server's message.
                    if (removeStaff.getStatus().equalsIgnoreCase("200")) {
                        if (flgLeave) {
                            returnIntent.putExtra("isFinish", true);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } else {
                            // Clearing the search first makes the text watcher run against the old
                            // data; initCode then replaces the adapter with the refreshed member
                            // list.
                            et_search.setText("");
                            hideKeyboard();
                            initCode();
                        }
                    } else {
                        Tools.toast(ChatGroupDetailsActivity.this, removeStaff.getMessage(), Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    // Clears the search and closes the keyboard before opening the member picker; the list
    // refreshes through onResume on return.
    @OnClick(R.id.fab_create)
    public void fab_create() {
        et_search.setText("");
        hideKeyboard();
        addNewMember();
    }

    // fromFlg 2 together with group_id is what SelectMemberActivity receives for this flow; this
    // class does not read any result from it.
    private void addNewMember() {
        Intent intent = new Intent(ChatGroupDetailsActivity.this, SelectMemberActivity.class);
        intent.putExtra("fromFlg", 2);
        intent.putExtra("group_id", group_id);
        startActivity(intent);
    }

    // Despite its name, this button opens the group action menu. The owner gets delete and
    // add-member items. Everyone else gets a single leave item, which in this code is shown only
    // when the registered id differs from the owner id.
    @OnClick(R.id.btn_audio_call)
    public void btn_audio_call() {
        if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(userId)) {
            PopupMenu popupMenu = new PopupMenu(this, btn_audio_call);
            // PopupMenu add takes group id, item id, order and title; the item ids are what the
            // click listener below compares.
            popupMenu.getMenu().add(1, R.id.delete_group, 1, preferenceManager.getJSONKeyStringObject("delete") + " " + preferenceManager.getJSONKeyStringObject("chat_group"));
            popupMenu.getMenu().add(2, R.id.add_new_member, 2, preferenceManager.getJSONKeyStringObject("add_new_member"));
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.add_new_member) {
                    addNewMember();
                } else if (menuItem.getItemId() == R.id.delete_group) {
                    FincasysDialog fincasysDialog = new FincasysDialog(ChatGroupDetailsActivity.this, 4);
                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete") + "?");
                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                    fincasysDialog.setConfirmClickListener(dialog -> {
                        dialog.dismiss();
                        deleteGroup();
                    });
                    fincasysDialog.show();
                }
                return true;
            });
            popupMenu.show();
        } else {
            PopupMenu popupMenu = new PopupMenu(this, btn_audio_call);
            popupMenu.getMenu().add(1, R.id.leave_group, 1, preferenceManager.getJSONKeyStringObject("leave"));
            // The non-owner menu has just one item, so any click goes straight to the leave
            // confirmation without checking the item id.
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                FincasysDialog fincasysDialog = new FincasysDialog(ChatGroupDetailsActivity.this, 4);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("leave_group") + "?");
                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("leave"));
                fincasysDialog.setCancelable(false);
                fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                fincasysDialog.setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    // Leaving sends the registered user's own id with flgLeave true, so success
                    // finishes this screen with isFinish true.
                    leaveGroup(preferenceManager.getRegisteredUserId(), true, preferenceManager.getUserName());
                });
                fincasysDialog.show();
                return true;
            });
            popupMenu.show();
        }
    }

    // Sends the delete request as the registered user for this group_id; on a "200" status the
    // screen closes with isFinish true, and otherwise the server message is shown and the screen
    // stays open.
    private void deleteGroup() {
        RequestBody _group_type = RequestBody.create(MediaType.parse("multipart/form-data"), "deleteGroup");
        RequestBody _society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody _user_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody _group_id = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        tools.showLoading();
        restCall.deleteGroup(_group_type, _society_id, _group_id, _user_id, language_id).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                runOnUiThread(() -> {
                    Log.e("ReposFrag_getRepos", "Err: " + e.getMessage());
                    tools.stopLoading();
                    Tools.toast(ChatGroupDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                });
            }

            @Override
            public void onNext(CommonResponse removeStaff) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    String json = new Gson().toJson(removeStaff);
                    if (removeStaff.getStatus().equalsIgnoreCase("200")) {
                        returnIntent.putExtra("isFinish", true);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Tools.toast(ChatGroupDetailsActivity.this, removeStaff.getMessage(), Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    // Builds the rename and icon dialog each time it is opened, prefilled with the current name
    // and icon. Update validates the name and calls editGroup; Cancel resets flgPic so an icon
    // picked earlier is not uploaded with a later edit.
    @SuppressLint("SetTextI18n")
    @OnClick(R.id.btn_edit)
    public void btn_edit() {
        Dialog dialog = new Dialog(this);
        // getWindow is called before setContentView; the transparent background lets the custom
        // layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_name);

        EditText et_g_name = dialog.findViewById(R.id.et_g_name);
        et_g_name.setText(group_name);
        cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
        Tools.displayImageURLGroup(this, cir_group_icon, group_icon);

        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(v -> {
            flgPic = false;
            dialog.dismiss();
        });

        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setText("Update");

        et_g_name.setSelectAllOnFocus(true);
        btn_yes.setOnClickListener(v -> {
            strGrouName = et_g_name.getText().toString();
            // Whitespace-only names are rejected with a toast and the dialog stays open; the
            // untrimmed text is what editGroup sends.
            if (strGrouName.trim().length() > 0) {
                dialog.dismiss();
                editGroup();
            } else {
                Tools.toast(ChatGroupDetailsActivity.this, preferenceManager.getJSONKeyStringObject("please") + " " + preferenceManager.getJSONKeyStringObject("enter_group_name"), Toast.LENGTH_SHORT);
            }
        });
        cir_group_icon.setOnClickListener(v -> {
            // Replaces the process VM policy with an empty one, so no VM policy violations are
            // detected from here on, including for file URIs passed between activities.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
            // The tapped option is found by comparing its localized label with a fresh lookup of
            // the same preference key, so the labels must differ from one another for the branches
            // to be told apart.
            builder.setItems(options, (dialog1, item) -> {
                if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                    // Camera permission is asked first, and only when it is granted are the
                    // storage permissions asked; the picker starts only after both, with isGallery
                    // false here.
                    Permissions.check(this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            Permissions.check(ChatGroupDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    dialog1.dismiss();
                                    filePathstemp.clear();
                                    Intent takePictureIntent = new Intent(ChatGroupDetailsActivity.this, ClickImageActivity.class);
                                    takePictureIntent.putExtra("picCount", 1);
                                    takePictureIntent.putExtra("isGallery", false);
                                    waitResultForPhoto.launch(takePictureIntent);
                                }
                            });
                        }
                    });
                } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                    // The gallery branch asks for the same camera-then-storage permissions as the
                    // camera branch and differs only in sending isGallery true.
                    Permissions.check(this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            Permissions.check(ChatGroupDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    dialog1.dismiss();
                                    filePathstemp.clear();
                                    Intent takePictureIntent = new Intent(ChatGroupDetailsActivity.this, ClickImageActivity.class);
                                    takePictureIntent.putExtra("picCount", 1);
                                    takePictureIntent.putExtra("isGallery", true);
                                    waitResultForPhoto.launch(takePictureIntent);
                                }
                            });
                        }
                    });
                } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                    dialog1.dismiss();
                }
            });
            builder.show();
        });
        dialog.show();
    }

    // Sends the new name, and the icon only when flgPic is set and a path exists; the path is
    // first passed through Tools.compressImage and the resulting file is uploaded as the
    // "group_icon" form part. Without a new icon, the part passed on is null. Success resets
    // flgPic, shows a confirmation, and finishes with isFinish true.
    private void editGroup() {
        RequestBody _group_type = RequestBody.create(MediaType.parse("multipart/form-data"), "editGroup");
        RequestBody _society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody _user_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody _group_name = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
        RequestBody _group_id = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
        RequestBody _user_name = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        MultipartBody.Part body = null;
        if (flgPic && !filePathstemp.isEmpty()) {
            File pic = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), pic);
            body = MultipartBody.Part.createFormData("group_icon", pic.getName(), reqFile);
        }
        tools.showLoading();
        restCall.editGroupChat(_group_type, _society_id, _user_id, _group_name, _group_id, body, _user_name, language_id).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    Log.e("Err_removeStaff", "Err: " + e.getMessage());
                    tools.stopLoading();
                    Tools.toast(ChatGroupDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                });
            }

            @Override
            public void onNext(CommonResponse removeStaff) {
                // Unlike the other handlers, this stopLoading runs on the callback's background
                // thread, before the UI hop.
                tools.stopLoading();
                runOnUiThread(() -> {
                    String json = new Gson().toJson(removeStaff);
                    if (removeStaff.getStatus().equalsIgnoreCase("200")) {
                        flgPic = false;
                        Tools.toast(ChatGroupDetailsActivity.this, preferenceManager.getJSONKeyStringObject("chat_group") + " " + preferenceManager.getJSONKeyStringObject("updated"), Toast.LENGTH_LONG);
                        returnIntent.putExtra("isFinish", true);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Tools.toast(ChatGroupDetailsActivity.this, removeStaff.getMessage(), Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    // Hides the soft keyboard using the focused view's window token; does nothing when no view has
    // focus or the input service is unavailable.
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
