/*
 * Lets the user pick extra members for an existing group chat and writes them into that chat's
 * Firestore record. onCreate reads the RecentChat and the current member ids from the intent, then
 * initCode fetches candidate members from the REST service and shows them. Taps, select-all and
 * unselect-all keep listSelected, the selected-strip adapter and each member's selected flag in
 * step, while a text watcher filters only what is shown. The create button turns listSelected into
 * MembersData, push-notifies the new members through FCM and updates the Firestore document; on
 * success it returns the merged lists to the caller as the activity result.
 */
package com.zalnoro.fireChat.createGroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.zalnoro.R;
import com.zalnoro.chat.adaptor.GroupNewChatAdaptor;
import com.zalnoro.chat.adaptor.SelectedMemberAdaptor;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.fireChat.network.MySingleton;
import com.zalnoro.fireChat.network.SenderReg;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddMoreMemberGroupActivity extends AppCompatActivity {
    @BindView(R.id.recyclermember)
    public RecyclerView recyclerview;
    @BindView(R.id.rel_fab)
    public RelativeLayout rel_fab;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.recy_selected_user)
    public RecyclerView recy_selected_user;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.selectedCard)
    public CardView selectedCard;
    @BindView(R.id.search_bar)
    public CardView search_bar;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.llBtnsSelection)
    public LinearLayout llBtnsSelection;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.tvUnselectAll)
    public TextView tvUnselectAll;
    // Full candidate list from the last successful response. Search filtering passes a new list to
    // the adapter and never shrinks this one, so select-all and unselect-all act on every member,
    // including those a search has hidden.
    List<MemberListResponse.Member> memberList;
    public GroupNewChatAdaptor newChatAdaptor;
    public SelectedMemberAdaptor selectedMemberAdaptor;
    public RecentChat recentChat;
    public String tag;
    public RestCall restCall;
    // Ids of the group's current members, read from the intent and sent unchanged with the
    // member-list request.
    public List<String> userIds;
    private FirebaseFirestore db;
    // Firestore document id of the group's recent entry. It is copied from recentChat before
    // notifying and updating, and is also sent as the notification's click action.
    public String recentId = null;
    public PreferenceManager preferenceManager;
    public Tools tools;
    // The same list object is handed to SelectedMemberAdaptor when that adapter is created.
    // Entries are matched with equals by contains and remove(Object), and by user id in
    // reMoveFromList.
    private final List<MemberListResponse.Member> listSelected = new ArrayList<>(); // This is the selected member to move to new recent
    // Holds the MembersData built by fab_create until the Firestore update finishes. The failure
    // handler uses it to undo the append to recentChat and then empties it.
    private final List<MembersData> membersDataList = new ArrayList<>();

    // Merges the new members into the group. The existing chat ids and user data are copied, and
    // the new members' chat ids, data and device tokens are appended. Only the userChatIds and
    // userDataList fields of Society/{societyId}/Recent/{recentId} are replaced. The notification
    // is sent before the write, so it goes out even if the update later fails.
    private void createGroupRecentOnFireBase() {
        recentId = this.recentChat.getRecentId();
        List<String> list = new ArrayList<>();
        List<String> userChatIds = new ArrayList<>(this.recentChat.getUserChatIds());
        List<MembersData> userDataList = new ArrayList<>(this.recentChat.getUserDataList());
        // Also appends to recentChat's own list so the in-memory chat matches.
        // onRecentUpdateFailed removes these same objects again if the write fails.
        this.recentChat.getUserDataList().addAll(this.membersDataList);
        for (MembersData membersData : this.membersDataList) {
            userChatIds.add(membersData.getUserChatId());
            userDataList.add(membersData);
            // Only the new members' tokens are collected, so existing members get no notification.
            list.add(membersData.getUserToken());
        }

        Map<String, Object> recentChatMap = new HashMap<>();
        recentChatMap.put("userChatIds", userChatIds);
        recentChatMap.put("userDataList", userDataList);

        sendFcmToUser(list, recentId);

        db.collection("Society").document(preferenceManager.getSocietyId())
                .collection("Recent").document(recentId).update(recentChatMap)
                .addOnSuccessListener(aVoid -> onRecentUpdated(userDataList, userChatIds, aVoid))
                .addOnFailureListener(this::onRecentUpdateFailed);
    }

    // Hands the merged member data and chat ids back to the caller under recentChatNewMember and
    // userIdsNew with RESULT_OK. The Serializable casts hold because both are ArrayLists built in
    // createGroupRecentOnFireBase. Loading stops before the activity finishes.
    private void onRecentUpdated(List<MembersData> userDataList, List<String> userChatIds, Void aVoid) {
        Intent intent2 = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recentChatNewMember", (Serializable) userDataList);
        bundle.putSerializable("userIdsNew", (Serializable) userChatIds);
        intent2.putExtras(bundle);
        setResult(RESULT_OK, intent2);

        tools.stopLoading();
        finish();
    }

    // Rolls back by removing the appended members from recentChat and emptying membersDataList. A
    // later press of the create button then rebuilds it from listSelected instead of adding the
    // same members twice.
    private void onRecentUpdateFailed(Exception e) {
        recentChat.getUserDataList().removeAll(membersDataList);
        membersDataList.clear();
        tools.stopLoading();
        Tools.toast(this, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT);
    }

    // Hides the soft keyboard only when some view holds focus, because the window token comes from
    // that view.
    private void hideKeyboard() {
        View currentfocusedview = this.getCurrentFocus();
        if (currentfocusedview != null) {
            InputMethodManager imm_inputMethodManager_etSearch = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm_inputMethodManager_etSearch != null) {
                imm_inputMethodManager_etSearch.hideSoftInputFromWindow(currentfocusedview.getWindowToken(), 0);
            }
        }
    }

    // The call runs on an io thread and results arrive on a new background thread, which is why
    // each callback posts its view changes through runOnUiThread. The tag set in onCreate, the
    // society, unit, user and language ids and the existing member ids are passed to the service.
    private void initCode() {
        restCall.getMemberListGroupAdd(tag, preferenceManager.getSocietyId(), preferenceManager.getUnitId(), userIds, preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<MemberListResponse>() {
            @Override
            public void onCompleted() {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onNext(MemberListResponse memberListResponse) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Gson().toJson(memberListResponse);
                        llBtnsSelection.setVisibility(View.VISIBLE);
                        // Caches the whole response in preferences under memberListchatResponce,
                        // whatever its status.
                        preferenceManager.setObject("memberListchatResponce", memberListResponse);
                        int firstVisiblePosition;
                        if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            // Blocked members are only logged here and stay in the list.
                            for (MemberListResponse.Member member : memberListResponse.getMember()) {
                                if (member.isBlockStatus()) {

                                    Tools.log("eee", "onNext: " + member.getUserFullName());
                                }
                            }
                            memberList = memberListResponse.getMember();
                            progress_bar.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                            LinearLayoutManager linerLayout = (LinearLayoutManager) recyclerview.getLayoutManager();
                            firstVisiblePosition = 0;
                            if (linerLayout != null) {
                                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
                                // (-1) when nothing is laid out yet, as on the first load. The
                                // size check below then passes for any list, even an empty one.
                                firstVisiblePosition = linerLayout.findFirstVisibleItemPosition();
                                Tools.log("@@", "initView: pos " + firstVisiblePosition);
                            }
                            // Reuses the adapter on reloads and creates it only once.
                            // setUpInterface must follow, because the click callback is attached
                            // to whichever adapter now exists.
                            if (newChatAdaptor != null) {
                                newChatAdaptor.upDateData(memberList);
                            } else {
                                newChatAdaptor = new GroupNewChatAdaptor(AddMoreMemberGroupActivity.this, memberList);
                                recyclerview.setAdapter(newChatAdaptor);
                            }
                            setUpInterface();
                            try {
                                // Restores the position saved above: for example, a first visible
                                // row of 12 with 30 members scrolls back to 12. The try block
                                // keeps a scroll failure from aborting the update.
                                if (memberListResponse.getMember().size() > firstVisiblePosition) {
                                    Tools.log("@@", "initView: scroll " + firstVisiblePosition);
                                    recyclerview.scrollToPosition(firstVisiblePosition);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Tools.log("@@", "initView: " + e.getMessage());
                            }
                        } else {
                            // Non-success status: the selection buttons and the list are hidden
                            // and the server's message is shown.
                            llBtnsSelection.setVisibility(View.GONE);

                            progress_bar.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            Tools.toast(AddMoreMemberGroupActivity.this, memberListResponse.getMessage(), Toast.LENGTH_SHORT);
                        }


                    }
                });


            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failure: the progress bar gives way to the no-data view, and
                // the list keeps whatever it showed before.
                Tools.log("##", String.valueOf(e.getMessage()));
                runOnUiThread(() -> {
                    progress_bar.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    Tools.toast(AddMoreMemberGroupActivity.this, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT);
                });
            }


        });
    }

    // Builds the REST client from the stored base URL, API key and user id, plus a password that
    // Tools.getCurrentPassword derives from the society id, user id and mobile. It then sets up
    // both lists and the search listeners. The member request starts only when the intent has
    // extras, which are expected to carry recentChat and userIds; without them the list never
    // loads.
    @Override

    @SuppressLint({})
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more_member_group);
        Bundle bundle = getIntent().getExtras();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before the first use of the @BindView fields below, which are null until then.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_new_member"));
        tools = new Tools(this);
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        db = FirebaseFirestore.getInstance();
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recy_selected_user.setHasFixedSize(true);
        // The candidate list scrolls vertically and the picked-member strip scrolls horizontally.
        recy_selected_user.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        if (bundle != null) {
            recentChat = (RecentChat) bundle.getSerializable("recentChat");
            userIds = (List<String>) bundle.getSerializable("userIds");
            progress_bar.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
            // Starts each load with an empty selection.
            listSelected.clear();
            tag = "getMemberListGroup";
            initCode();
        }

        bt_clear.setVisibility(View.GONE);
        // Clearing the text fires the watcher, which restores the full list.
        bt_clear.setOnClickListener(view -> {
            et_search.setText("");
            hideKeyboard();
        });

        // Returning true consumes the search action after hiding the keyboard; other actions fall
        // through to default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // hide virtual keyboard
                hideKeyboard();
                return true;
            }
            return false;
        });

        // Forces the keyboard to show on touch. Returning false lets the EditText still handle the
        // touch normally.
        et_search.setOnTouchListener((view, event) -> {
            AddMoreMemberGroupActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    @Override

    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow finishes without setting a result, so the caller receives RESULT_CANCELED
        // and nothing is written to Firestore.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;


        }
        return super.onOptionsItemSelected(item);

    }

    // Does nothing when no member is picked. Each selected member becomes a RESIDENT MembersData.
    // Its chat id is the society id followed by the mobile number: society 7 with mobile 555 gives
    // 7555. Its block name joins block and unit with a hyphen: A and 101 give A-101. Loading is
    // then shown and the Firestore merge starts.
    @OnClick(R.id.fab_create)
    public void fab_create() {
        if (listSelected.size() > 0) {
            for (int i = 0; i < this.listSelected.size(); ++i) {
                MembersData membersData = new MembersData();
                membersData.setUserChatId(this.preferenceManager.getSocietyId() + this.listSelected.get(i).getUser_mobile());
                membersData.setUserId(this.listSelected.get(i).getUserId());
                membersData.setPublicMobile(this.listSelected.get(i).getPublicMobile());
                membersData.setUserMobile(this.listSelected.get(i).getUser_mobile());
                membersData.setUserProfile(this.listSelected.get(i).getUserProfilePic());
                membersData.setUserType(VariableBag.RESIDENT);
                membersData.setGender(this.listSelected.get(i).getGender());
                membersData.setUserBlockName(this.listSelected.get(i).getBlockName() + "-" + this.listSelected.get(i).getUnitName());

                membersData.setUserName(this.listSelected.get(i).getUserFullName());
                this.membersDataList.add(membersData);
            }
            tools.showLoading();
            createGroupRecentOnFireBase();
        }
    }

    // Filters only what the adapter shows. Blank or whitespace-only input restores the full
    // memberList. Other input keeps the members whose block name, unit name or full name contains
    // the text, ignoring case: "tow" matches block "Tower A". When nothing matches, the list is
    // hidden and the no-data view shown.
    public TextWatcher textWatcher = new TextWatcher() {

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList);
                    recyclerview.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null) {
                    // Nothing is filtered until the adapter exists and the list has entries.
                    if (newChatAdaptor == null || memberList.size() <= 0) {
                        return;
                    }
                    // isFilter ends true exactly when memberList1 is non-empty.
                    boolean isFilter = false;
                    List<MemberListResponse.Member> memberList1 = new ArrayList<>();
                    for (int j = 0; j < memberList.size(); j++) {
                        if (memberList.get(j).getBlockName().toLowerCase().contains(s.toString().toLowerCase())
                                || memberList.get(j).getUnitName().toLowerCase().contains(s.toString().toLowerCase())
                                || memberList.get(j).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                            isFilter = true;
                            memberList1.add(memberList.get(j));
                        }
                    }
                    if (isFilter) {
                        newChatAdaptor.upDateData(memberList1);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // Called from the selected-strip adapter when a chip is removed. It drops the member from
    // listSelected, clears its flag in the main list and updates the count. Once nothing is left,
    // it hides the strip and the create button.
    private void onSelectedRemoved(MemberListResponse.Member member, int position) {
        listSelected.remove(member);
        reMoveSelectorFromList(member.getUserId());
        tv_count.setText(listSelected.size() + "");
        if (listSelected.size() > 0) {
            selectedMemberAdaptor.upDateData(listSelected);
        } else {
            selectedCard.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
        }
    }

    // Removes selected entries whose user id matches userId, ignoring case, and refreshes the
    // strip. When the selection becomes empty it hides the strip and the create button. API 24 and
    // later use removeIf and older devices use an index loop. The count is rewritten at the end
    // with the current size.
    @SuppressLint("NotifyDataSetChanged")
    private void reMoveFromList(String userId) {
        if (listSelected != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (listSelected.removeIf(member -> isSameUser(userId, member))) {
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
            tv_count.setText(listSelected.size() + "");
        }
    }

    // Case-insensitive user-id comparison, used as the removeIf predicate.
    private static boolean isSameUser(String userId, MemberListResponse.Member member) {
        return (member.getUserId().equalsIgnoreCase(userId));
    }

    // Clears the selected flag on the main-list member with this user id and refreshes the list.
    // It relies on newChatAdaptor existing whenever memberList does, which holds because both are
    // set in the same success callback.
    @SuppressLint("NotifyDataSetChanged")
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

    // Posts the FCM body through the shared Volley queue, obtained with the application context
    // rather than the activity. The Authorization value is "key=" followed by Tools.getServerKey.
    // The success and failure callbacks discard their results.
    private void sendNotification(JSONObject jsonObject) {
        FcmRequest jsonObjectRequest = new FcmRequest(jsonObject, AddMoreMemberGroupActivity::logNotification, AddMoreMemberGroupActivity::onNotificationFailed, "key=" + Tools.getServerKey(this));
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    private static void logNotification(JSONObject jsonObject) {
        jsonObject.toString();
    }

    private static void onNotificationFailed(VolleyError error) {
    }

    // Addresses the FCM message by registration ids to the given device tokens. It carries a
    // welcome text naming the group, the recent id as click action, SUBSCRIBE as menu click and a
    // message id formatted yyyyMMddHHmmss. Gson serializes it and the text is reparsed as a
    // JSONObject, because the Volley request takes a JSONObject body. A parse error is only
    // printed.
    private void sendFcmToUser(List<String> strings, String notificationHead) {

        SenderReg senderObj = new SenderReg();
        String[] notice1 = strings.toArray(new String[0]);
        senderObj.setRegistration_ids(notice1);
        SenderReg.Data notification = new SenderReg.Data();
        notification.setTitle("You were added in to group ");
        notification.setMessage("Welcome to " + recentChat.getRecentGroupName());
        notification.setClick_action(notificationHead);
        notification.setMenuClick(VariableBag.SUBSCRIBE);
        notification.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        senderObj.setData(notification);
        String json = new Gson().toJson(senderObj);
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(senderObj));
            sendNotification(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
    }

    // Attaches the removal callback to the selected strip. It does nothing until that adapter
    // exists, so it is called again after each pick.
    private void setSelectedInterFace() {
        if (selectedMemberAdaptor != null) {
            selectedMemberAdaptor.setUpInterface((member, position) -> onSelectedRemoved(member, position));
        }
    }

    // Routes taps from the main list. A tapped member that is flagged selected and not yet in
    // listSelected is added: the strip and create button are shown, the count updated, and the
    // strip adapter created on first use. The search text is then cleared, which restores the full
    // list through the watcher. A tapped member without the flag is removed from the selection by
    // user id. Blocked-member taps are ignored.
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupNewChatAdaptor.NewChatInterface() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void click(MemberListResponse.Member member, int position) {
                    if (member.isSelected()) {
                        if (!listSelected.contains(member)) {
                            listSelected.add(member);
                            selectedCard.setVisibility(View.VISIBLE);
                            rel_fab.setVisibility(View.VISIBLE);
                            tv_count.setText(listSelected.size() + "");
                            newChatAdaptor.notifyDataSetChanged();

                            if (selectedMemberAdaptor != null) {
                                selectedMemberAdaptor.upDateData(listSelected);
                            } else {
                                selectedMemberAdaptor = new SelectedMemberAdaptor(AddMoreMemberGroupActivity.this, listSelected);
                                recy_selected_user.setAdapter(selectedMemberAdaptor);


                            }
                            et_search.getText().clear();
                            hideKeyboard();
                            setSelectedInterFace();

                        }
                    } else {
                        reMoveFromList(member.getUserId());
                    }
                }

                @Override
                public void isBlock(MemberListResponse.Member member, int position) {

                }
            });
        }


    }

    // Flags every member in the full list as selected and adds those not already in listSelected.
    // It shows the strip and create button and refreshes both adapters. Members hidden by a search
    // are included, and the search text is cleared.
    @OnClick(R.id.tvSelectAll)
    @SuppressLint({})
    public void tvSelectAll() {
        for (int i = 0; i < memberList.size(); ++i) {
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
                        selectedMemberAdaptor = new SelectedMemberAdaptor(AddMoreMemberGroupActivity.this, listSelected);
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

    // Clears the flag on every member in the full list, then empties the selection. The clear is
    // needed because reMoveSelectorFromList only touches memberList flags, not listSelected.
    // Afterwards the count reads 0 and the strip and create button are hidden.
    @OnClick(R.id.tvUnselectAll)
    @SuppressLint({})
    public void tvUnselectedAll() {
        for (int i = 0; i < memberList.size(); ++i) {
            reMoveSelectorFromList(memberList.get(i).getUserId());


        }
        // Important to do to remove all list
        listSelected.clear();

        tv_count.setText(listSelected.size() + "");
        if (listSelected.size() > 0) {
            selectedMemberAdaptor.upDateData(listSelected);
        } else {
            selectedCard.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);

        }
    }
}
