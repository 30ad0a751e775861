/*
 * Shows the signed-in user's recent one-to-one and group chats from Firestore, keeps that list
 * live, and lets the user open, start, hide or leave chats. onCreate saves the user's profile to
 * preferences, then setUpChat registers a snapshot listener on the society's Recent collection,
 * filtered by the user's chat id. Each snapshot merges its changes into one list held by the
 * listener and rebuilds the adapter through setUpAdapter. A long press starts an action mode;
 * actionMode, isMultiSelect and selectedMessage are shared by multiSelect and the ActionMode
 * callbacks, and the delete action sends each selected chat to deleteMessage. The listener is
 * removed on back, home and onDestroy.
 */
package com.zalnoro.fireChat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.fireChat.adapter.RecentChatListAdapterWithQuery;
import com.zalnoro.fireChat.createGroup.CreateGroupSelectMemberActivity;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@SuppressLint({})
public class ChatRecentMainActivity extends AppCompatActivity implements ActionMode.Callback {

    @BindView(R.id.recy_recent_chat_data)
    public RecyclerView recy_recent_chat_data;
    @BindView(R.id.ps_bar_load)
    public ProgressBar ps_bar_load;
    @BindView(R.id.tv_no_recent)
    public FincasysTextView tv_no_recent;
    @BindView(R.id.fab_new_messsage)
    public FloatingActionButton fab_new_message;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_home)
    public ImageView iv_home;
    @BindView(R.id.iv_more)
    public ImageView iv_more;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    @BindView(R.id.tvTitleChat)
    public FincasysTextView tvTitleChat;
    @BindView(R.id.tool_bar_chat)
    public Toolbar toolbar;

    private FirebaseFirestore db;
    private MembersData userMyData;
    public PreferenceManager preferenceManager;
    public Tools tools;
    // Replaced with a new instance on every snapshot, so code holding the adapter must not cache
    // it across listener callbacks.
    public RecentChatListAdapterWithQuery adapter;
    // Handle of the Recent snapshot listener, kept so the back, home and onDestroy paths can stop
    // callbacks.
    public ListenerRegistration registerUserRecent;
    // Non-null only while the selection action mode is showing; multiSelect does nothing when it
    // is null.
    private ActionMode actionMode;
    private boolean isMultiSelect = false;
    // Chats picked in selection mode, replaced with a fresh list whenever selection starts or
    // ends.
    private ArrayList<RecentChat> selectedMessage = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_recent_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The list stays hidden behind the spinner until the first snapshot reaches checkSizeData.
        recy_recent_chat_data.setVisibility(View.GONE);
        ps_bar_load.setVisibility(View.VISIBLE);
        tv_no_recent.setVisibility(View.GONE);
        db = FirebaseFirestore.getInstance();
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recy_recent_chat_data.setLayoutManager(linearLayoutManager);
        // Must run before the read of "userData" below, which reads back the object this call
        // stores.
        checkLoginFireBase();
        setUpChat();
        userMyData = preferenceManager.getObject("userData", MembersData.class);
        tvTitleChat.setText(preferenceManager.getJSONKeyStringObject("chat"));
        tv_no_recent.setText(preferenceManager.getJSONKeyStringObject("no_recent_chat"));

        fab_new_message.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(ChatRecentMainActivity.this, StartNewChatActivity.class);
                tools.activity_anim(ChatRecentMainActivity.this);
                startActivity(intent);
            }
        });

        // The group menu button shows only when the CREATE_GROUP preference is true.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CREATE_GROUP)) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }

        iv_back.setOnClickListener(view -> {
            // Removing the registration before finish stops snapshot callbacks from rebuilding the
            // adapter of a closing screen.
            if (registerUserRecent != null) {
                registerUserRecent.remove();
            }
            finish();
        });

        iv_home.setOnClickListener(view -> {
            if (registerUserRecent != null) {
                registerUserRecent.remove();
            }
            finish();

        });


        // A tutorial video counts as present only when it is non-null, not "0" and longer than 3
        // characters; for example "abc" hides the button and "abcd" shows it.
        if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.GONE);
        }

        iv_play.setOnClickListener(view -> {
                    // chatVideo is a static field, so it is checked again at click time rather
                    // than trusting the visibility set above.
                    if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
                        Intent answerIntent;
                        if (VariableBag.chatVideo.startsWith("https://")) {
                            answerIntent = new Intent(this, FullscreenVideoActivity.class);
                            answerIntent.putExtra("url", VariableBag.chatVideo);
                        } else {
                            answerIntent = new Intent(this, YoutubeIframeActivity.class);
                            answerIntent.putExtra("youtube_id", VariableBag.chatVideo);
                        }
                        tools.activity_anim(this);
                        startActivity(answerIntent);
                    } else {
                        Tools.toast(ChatRecentMainActivity.this, "No Tutorial Available", Toast.LENGTH_SHORT);
                    }
                }
        );
    }

    // Builds the current user's MembersData from stored preferences, always with the RESIDENT
    // type, and stores it under "userData" for userMyData and other screens.
    private void checkLoginFireBase() {
        MembersData data = new MembersData();
        data.setUserChatId(preferenceManager.getChatUserId());
        data.setUserId(preferenceManager.getRegisteredUserId());
        data.setPublicMobile(preferenceManager.getKeyValueString(VariableBag.USER_PUBLIC_MOBILE));
        data.setUserMobile(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        data.setUserProfile(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        data.setUserType(VariableBag.RESIDENT);
        data.setGender(preferenceManager.getUserGender());
        data.setUserBlockName(preferenceManager.getBlockUnitName());
        data.setUserName(preferenceManager.getUserName());
        data.setUserToken(preferenceManager.getKeyValueString("token"));
        preferenceManager.setObject("userData", data);
    }

    // Called after each adapter rebuild; the spinner is hidden either way, and the empty-text
    // shows only when the adapter has no rows.
    private void checkSizeData() {
        if (adapter.getItemCount() > 0) {
            recy_recent_chat_data.setVisibility(View.VISIBLE);
            ps_bar_load.setVisibility(View.GONE);
            tv_no_recent.setVisibility(View.GONE);
        } else {
            recy_recent_chat_data.setVisibility(View.GONE);
            ps_bar_load.setVisibility(View.GONE);
            tv_no_recent.setVisibility(View.VISIBLE);
        }
    }

    // Either deletes the chat outright or hides it only for this user. Hiding writes this user's
    // id into recentMsgDeletedById for one-to-one chats, or removes the user from a group's member
    // arrays. Example: deleted-by "A1234567", current user "B7654321" gives length 8 > 6 and
    // different ids, so both documents are deleted.
    private void deleteMessage(RecentChat recentChat) {

        // Already hidden by the other participant: remove the chat for everyone, whoever of the two
        // created it
        if (recentChat.getRecentMsgDeletedById() != null && recentChat.getRecentMsgDeletedById().length() > 6 && !recentChat.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {

            // For a group chat created by the current user, nothing is written on this branch.
            if (!recentChat.isSingle() && preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {

            } else {
                // The Recent entry and its Chat document share the same id, so both are deleted
                // with getRecentId().
                db.collection("Society").document(VariableBag.societyIdentity).collection("Recent").document(recentChat.getRecentId()).delete().addOnSuccessListener(unused -> recentChat.getRecentId());
                db.collection("Society").document(VariableBag.societyIdentity).collection("Chat").document(recentChat.getRecentId()).delete().addOnSuccessListener(unused -> recentChat.getRecentId());
            }

        } else {
            // A value equal to the current user's own id falls to this branch, so it is written
            // again instead of deleting the chat.
            if (recentChat.isSingle()) {
                HashMap<String, Object> map = new HashMap<>();
                // The listener's MODIFIED case sees this user's id in recentMsgDeletedById and
                // drops the row from the local list.
                map.put("recentMsgDeletedById", preferenceManager.getChatUserId());
                db.collection("Society").document(VariableBag.societyIdentity).collection("Recent").document(recentChat.getRecentId()).update(map).addOnSuccessListener(unused -> recentChat.getRecentId());
            } else {
                if (recentChat.isSingle() && preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {

                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // Taking the user's id out of userChatIds moves the document out of the
                    // whereArrayContains query, so the listener gets a REMOVED change for it.
                    map.put("userChatIds", FieldValue.arrayRemove(preferenceManager.getChatUserId()));
                    // Firestore arrayRemove removes only entries equal to the given value, so
                    // userMyData must serialize to exactly the entry stored in userDataList.
                    map.put("userDataList", FieldValue.arrayRemove(userMyData));
                    db.collection("Society").document(VariableBag.societyIdentity).collection("Recent").document(recentChat.getRecentId()).update(map).addOnSuccessListener(unused -> {
                        // Leaves the push topic named after the chat id, matching the subscribe
                        // done when a group chat is opened.
                        unSubscribeToTopic(recentChat.getRecentId());
                        recentChat.getRecentId();
                    });
                }
            }

        }

    }


    // Toggles one chat in or out of the selection and shows the count as the action-mode title.
    // Membership relies on RecentChat equality.
    private void multiSelect(RecentChat messagesData) {
        if (messagesData != null) {
            if (actionMode != null) {

                if (selectedMessage.contains(messagesData)) {
                    selectedMessage.remove(messagesData);
                } else {
                    selectedMessage.add(messagesData);
                }

                if (selectedMessage.size() > 0) {
                    actionMode.setTitle(String.valueOf(selectedMessage.size()));
                } else {
                    actionMode.setTitle("");
                    // Finishing the mode triggers onDestroyActionMode, which clears the selection
                    // state and the adapter highlights.
                    actionMode.finish();
                }
                adapter.setSelectedIds(selectedMessage);

            }
        }
    }

    // Wraps the shared list in a new adapter each time and reattaches the click callbacks, so rows
    // reflect every snapshot.
    private void setUpAdapter(List<RecentChat> recentChatList) {
        adapter = new RecentChatListAdapterWithQuery(recentChatList);
        recy_recent_chat_data.setAdapter(adapter);
        checkSizeData();
        adapter.setUpInterface(new RecentChatListAdapterWithQuery.RecentChatInterFace() {
            @Override
            public void click(RecentChat recentChat, MembersData data, boolean isSingle) {
                // While selecting, taps toggle the selection instead of opening the chat.
                if (isMultiSelect) {
                    multiSelect(recentChat);
                } else {
                    // One-to-one chats open with the other member's data and the sentTo value.
                    // Group chats first subscribe to the chat's push topic and pass only the
                    // RecentChat.
                    if (isSingle) {
                        Intent intent = new Intent(ChatRecentMainActivity.this, FireChatViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserData", data);
                        bundle.putSerializable("RecentChat", recentChat);
                        intent.putExtra("sentTo", recentChat.getSentTo());
                        intent.putExtras(bundle);
                        tools.activity_anim(ChatRecentMainActivity.this);
                        startActivity(intent);
                    } else {
                        subscribeToTopic(recentChat.getRecentId());
                        Intent intent = new Intent(ChatRecentMainActivity.this, FireChatGroupViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RecentChat", recentChat);
                        intent.putExtras(bundle);
                        tools.activity_anim(ChatRecentMainActivity.this);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void deleteChat(RecentChat recentChat) {

            }

            @Override
            public void longClick(RecentChat recentChat) {
                // Only the first long press creates a fresh selection and starts the action mode
                // with this activity as callback; later long presses just toggle items.
                if (!isMultiSelect) {
                    selectedMessage = new ArrayList<>();
                    isMultiSelect = true;
                    if (actionMode == null) {
                        actionMode = startSupportActionMode(ChatRecentMainActivity.this);
                    }
                }
                multiSelect(recentChat);
            }

            @Override
            public void error() {

            }

            @Override
            public void dataChanged() {

            }
        });
    }

    private void setUpChat() {
        withQuery();
    }

    // recentChatList is captured by the listener and lives as long as the registration, so each
    // snapshot edits the same list. The first snapshot delivers every matching document as ADDED.
    private void withQuery() {
        List<RecentChat> recentChatList = new ArrayList<>();
        registerUserRecent = db.collection("Society").document(VariableBag.societyIdentity).collection("Recent").whereArrayContains("userChatIds", preferenceManager.getChatUserId()).addSnapshotListener((value, error) -> {
            // Errors leave the list and views unchanged, so on a first-load error the spinner
            // stays up.
            if (error != null) {
                return;
            }
            for (DocumentChange dc : value.getDocumentChanges()) {
                switch (dc.getType()) {
                    case ADDED:
                        RecentChat recentMessage = dc.getDocument().toObject(RecentChat.class);
                        Objects.toString(dc.getDocument().getData());
                        // New entries are appended unless already present or hidden by this user.
                        // For example, with current id "B7" an entry whose deleted-by is "B7" is
                        // skipped, one with "A1" is shown, and one with null is shown.
                        if (recentChatList.size() > 0) {
                            if (recentChatList.contains(recentMessage)) {
                            } else {
                                if (recentMessage.getRecentMsgDeletedById() == null) {
                                    recentChatList.add(recentMessage);
                                } else if (!recentMessage.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                    recentChatList.add(recentMessage);
                                }
                            }
                        } else {
                            if (recentMessage.getRecentMsgDeletedById() != null && recentMessage.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {

                            } else {
                                recentChatList.add(recentMessage);
                            }
                        }
                        break;
                    case MODIFIED:
                        RecentChat newRecentMessage = dc.getDocument().toObject(RecentChat.class);
                        Objects.toString(dc.getDocument().getData());
                        if (recentChatList.size() > 0) {
                            boolean found = false;
                            for (int i = 0; i < recentChatList.size(); i++) {
                                // Rows are matched by recent id, ignoring case, not by object
                                // equality.
                                if (recentChatList.get(i).getRecentId().equalsIgnoreCase(newRecentMessage.getRecentId())) {
                                    found = true;
                                    // Once this user has hidden a chat that is already listed, the
                                    // row is removed. A deleted-by value of 2 characters or fewer
                                    // never removes it here.
                                    if (newRecentMessage.getRecentMsgDeletedById() != null && newRecentMessage.getRecentMsgDeletedById().length() > 2 && newRecentMessage.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                        recentChatList.remove(i);
                                    } else {
                                        // Fields are copied onto the existing object so the list
                                        // and selectedMessage keep the same instance rather than a
                                        // replacement.
                                        recentChatList.get(i).setTypeData(newRecentMessage.getTypeData());
                                        recentChatList.get(i).setUnReadData(newRecentMessage.getUnReadData());
                                        recentChatList.get(i).setUserChatIds(newRecentMessage.getUserChatIds());
                                        recentChatList.get(i).setUserDataList(newRecentMessage.getUserDataList());
                                        recentChatList.get(i).setSingle(newRecentMessage.isSingle());
                                        recentChatList.get(i).setRecentId(newRecentMessage.getRecentId());
                                        recentChatList.get(i).setRecentMsgDate(newRecentMessage.getRecentMsgDate());
                                        recentChatList.get(i).setRecentMsgSenderId(newRecentMessage.getRecentMsgSenderId());
                                        recentChatList.get(i).setRecentMsgSenderName(newRecentMessage.getRecentMsgSenderName());
                                        recentChatList.get(i).setRecentMsg(newRecentMessage.getRecentMsg());
                                        recentChatList.get(i).setRecentCreatedById(newRecentMessage.getRecentCreatedById());
                                        recentChatList.get(i).setRecentGroupProfile(newRecentMessage.getRecentGroupProfile());
                                        recentChatList.get(i).setRecentGroupName(newRecentMessage.getRecentGroupName());
                                        recentChatList.get(i).setRecentMsgDeletedById(newRecentMessage.getRecentMsgDeletedById());
                                    }
                                }
                            }
                            // A modified chat not yet listed is appended unless this user hid it.
                            // This brings back chats that were skipped earlier.
                            if (!found && !(newRecentMessage.getRecentMsgDeletedById() != null && newRecentMessage.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId()))) {
                                recentChatList.add(newRecentMessage);
                            }

                        } else {
                            if (newRecentMessage.getRecentMsgDeletedById() != null && newRecentMessage.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {

                            } else {
                                recentChatList.add(newRecentMessage);
                            }
                        }
                        break;
                    case REMOVED:
                        RecentChat removeRecentMessage = dc.getDocument().toObject(RecentChat.class);
                        Objects.toString(dc.getDocument().getData());
                        // Deletes listed rows whose id matches the removed document, such as after
                        // leaving a group.
                        for (int j = 0; j < recentChatList.size(); j++) {
                            if (recentChatList.get(j).getRecentId().equalsIgnoreCase(removeRecentMessage.getRecentId())) {
                                recentChatList.remove(j);
                            }
                        }
                        break;
                }
            }
            // The adapter is rebuilt once per snapshot after all its changes are applied, not once
            // per change.
            setUpAdapter(recentChatList);
        });
    }

    // Any item in the popup opens group member selection with fromFlg 1. The single item's title
    // comes from the stored language strings.
    @OnClick(R.id.iv_more)
    public void iv_more() {
        PopupMenu popup = new PopupMenu(this, iv_more);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.group_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> {
            Intent intent = new Intent(this, CreateGroupSelectMemberActivity.class);
            intent.putExtra("fromFlg", 1);
            tools.activity_anim(ChatRecentMainActivity.this);
            startActivity(intent);
            return true;
        });
        popup.show();
        MenuItem item1 = popup.getMenu().findItem(R.id.one);
        item1.setTitle(preferenceManager.getJSONKeyStringObject("new_group"));
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // The Firestore writes are asynchronous; rows leave the list later through the snapshot
        // listener, not here.
        if (menuItem.getItemId() == R.id.action_delete) {
            for (int i = 0; i < selectedMessage.size(); i++) {
                deleteMessage(selectedMessage.get(i));
            }
            actionMode.finish();
            isMultiSelect = false;
            selectedMessage = new ArrayList<>();
            adapter.setSelectedIds(new ArrayList<>());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs whenever the mode ends, by back press or by finish(), so selection state never
        // outlives the action bar.
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        adapter.setSelectedIds(new ArrayList<>());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button hides the keyboard and closes the screen.
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    // Runs on the UI thread; success and failure of the subscription are both ignored.
    public void subscribeToTopic(String topic) {
        runOnUiThread(() -> FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener(unused -> {
                }));
    }

    public void unSubscribeToTopic(String topic) {
        runOnUiThread(() -> FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnSuccessListener(unused -> {
                }));
    }

    // Stops the Recent listener so it does not outlive the activity.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registerUserRecent != null) {
            registerUserRecent.remove();
        }
    }

}
