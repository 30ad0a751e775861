/*
 * Runs one group chat screen on Firestore: a FirestoreRecyclerOptions query on the group's Message
 * collection feeds ChatDataGroupAdapter, and a snapshot listener on the Recent collection keeps
 * the header, membership and unread counts current. Sending writes a ChatData document, then
 * updates the group's Recent document, then posts an FCM push to the group's topic, and each step
 * starts only after the previous one succeeds. Images and files are first uploaded to the backend
 * over REST and then sent as messages carrying the returned link. Selecting your own messages
 * through the adapter's callbacks opens an action mode whose delete marks them deleted in
 * Firestore. onDestroy stops the adapter and the listener and clears the static Delegate
 * reference.
 */
package com.zalnoro.fireChat;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.android.volley.VolleyError;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.chat.messageSwipe.MessageSwipeController;
import com.zalnoro.fireChat.adapter.ChatDataGroupAdapter;
import com.zalnoro.fireChat.fragment.AttachmentPickFragment;
import com.zalnoro.fireChat.model.ChatData;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.fireChat.model.UnReadData;
import com.zalnoro.fireChat.network.MySingleton;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A Firebase chat group ("RecentChat": the group's Recent document). Its messages are
 * Society/{society}/Chat/{recentId}/Message; each message updates the group's last message and
 * its members' unread counts, and is pushed to the group's topic (its recentId). A member the
 * admin removed can't write any more. The header opens the group's profile. The listeners,
 * tasks and callbacks it hands out are the FireChatGroupViewActivity... and
 * FireChatViewActivity... classes, which call back into the static members below.
 */
public class FireChatGroupViewActivity extends AppCompatActivity implements ActionMode.Callback, ChatDataGroupAdapter.ChatInterFace {

    /**
     * Request codes matched in onActivityResult; onFirstViewClicked starts the group profile with
     * GROUP_PROFILE, and PLACE and CONTACT results are handled there when they come back.
     */
    static final int GROUP_PROFILE = 212;
    static final int PLACE = 111;
    static final int CONTACT = 555;

    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall restCall;
    public FirebaseFirestore db;
    /**
     * Local copy of the group's Recent document; each matching snapshot replaces it, and so does
     * an edited copy from the profile screen; it supplies members, unread counts and the push
     * payload.
     */
    public RecentChat recentChat;
    public MembersData userMyData;
    /**
     * Id of the group's Recent document, which is also the Chat document holding its messages and
     * the FCM topic name.
     */
    public String recentId;
    public ChatDataGroupAdapter chatDataAdapter;
    /**
     * Snapshot listener from followGroup; onDestroy removes it so it stops firing after the screen
     * is gone.
     */
    private ListenerRegistration recentRegistration;

    public SwipeRefreshLayout swipeRefreshChat;
    public RecyclerView recy_chat;
    public EditText et_msg_chat;
    public TextView user_name;
    public TextView user_size;
    public TextView tv_not_member;
    public ImageView cir_user_pic;
    public ProgressBar progress_bar;
    private LinearLayout mainLayout;
    private LinearLayout lin_type_msg;

    /**
     * Picked picture paths waiting to be uploaded; onFirstActivityResult appends to it and
     * setHandelImage empties it.
     */
    public final ArrayList<String> filePathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public AttachmentPickFragment bottomSheetDialog;
    /**
     * Non-null only while message selection is active; onDestroyActionMode sets it back to null.
     */
    public ActionMode actionMode;
    public List<ChatData> selectedMessage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_chat_group_view);
        // Static handle through which other classes reach this screen; onDestroy clears it only if
        // it still points here, so an older instance never clears a newer one.
        Delegate.fireChatGroupViewActivity = this;
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        db = FirebaseFirestore.getInstance();
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        mainLayout = findViewById(R.id.mainLayout);
        lin_type_msg = findViewById(R.id.lin_type_msg);
        swipeRefreshChat = findViewById(R.id.swipeRefreshChat);
        recy_chat = findViewById(R.id.recy_chat);
        et_msg_chat = findViewById(R.id.et_msg_chat);
        user_name = findViewById(R.id.user_name);
        user_size = findViewById(R.id.user_size);
        tv_not_member = findViewById(R.id.tv_not_member);
        cir_user_pic = findViewById(R.id.cir_user_pic);
        progress_bar = findViewById(R.id.progress_bar);
        Delegate.tv_block_date = findViewById(R.id.tv_block_date);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end opens the list at the newest message instead of the oldest.
        layoutManager.setStackFromEnd(true);
        recy_chat.setLayoutManager(layoutManager);
        // Swipe gestures on rows go to MessageSwipeController with
        // FireChatGroupViewActivitySwipeActions.
        new ItemTouchHelper(new MessageSwipeController(this, new FireChatGroupViewActivitySwipeActions())).attachToRecyclerView(recy_chat);
        // Index 0 routes header taps to onFirstViewClicked and index 1 routes send taps to
        // onSecondViewClicked.
        findViewById(R.id.lin_group_div).setOnClickListener(new FireChatGroupViewActivityClickListener(this, 0));
        findViewById(R.id.iv_btn_send).setOnClickListener(new FireChatGroupViewActivityClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The attachment button first requests storage read and write permission;
        // FireChatGroupViewActivityAttachPermissionHandler receives the outcome.
        findViewById(R.id.iv_attachment).setOnClickListener(v -> Permissions.check(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.storege_per), null, new FireChatGroupViewActivityAttachPermissionHandler(this)));
        // Each layout pass runs keepLastMessageInView, which scrolls to the newest message while
        // the keyboard is open.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatViewActivityLayoutListener(this, 1));
        // Restarting the adapter's listener reloads the message query; the runnable posted to run
        // a second later executes on the main thread.
        swipeRefreshChat.setOnRefreshListener(() -> {
            if (chatDataAdapter != null) {
                chatDataAdapter.stopListening();
                chatDataAdapter.startListening();
            }
            new Handler().postDelayed(new FireChatViewActivityTaskRunnable(this, 1), 1000);
        });
        // Registered in onCreate, before the early finish below, because the Activity Result API
        // requires registration before the activity starts; index 0 leads to onFirstActivityResult
        // and index 1 to onSecondActivityResult.
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatGroupViewActivityResultCallback(this, 0));
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatGroupViewActivityResultCallback(this, 1));

        Bundle extras = getIntent().getExtras();
        recentChat = extras == null ? null : (RecentChat) extras.getSerializable("RecentChat");
        // Without a RecentChat extra there is no group to show; the null checks in onDestroy cover
        // the adapter and listener that are never created on this path.
        if (recentChat == null) {
            finish();
            return;
        }
        recentId = recentChat.getRecentId();
        userMyData = FireChatViewActivity.myData(preferenceManager);
        et_msg_chat.setHint(preferenceManager.getJSONKeyStringObject("type_message"));
        showGroup();
        // The adapter listens to every document in the group's Message collection; startListening
        // begins live updates and onDestroy stops them.
        FirestoreRecyclerOptions<ChatData> options = new FirestoreRecyclerOptions.Builder<ChatData>()
                .setQuery(messages(), ChatData.class).build();
        chatDataAdapter = new ChatDataGroupAdapter(options);
        chatDataAdapter.setUp(this);
        recy_chat.setAdapter(chatDataAdapter);
        chatDataAdapter.startListening();
        followGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatDataAdapter != null) chatDataAdapter.stopListening();
        if (recentRegistration != null) recentRegistration.remove();
        if (Delegate.fireChatGroupViewActivity == this) Delegate.fireChatGroupViewActivity = null;
    }

    private CollectionReference recents() {
        // Society/{society}/Recent: one document per chat, this group's among them.
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent");
    }

    private CollectionReference messages() {
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection("Message");
    }

    private void showGroup() {
        user_name.setText(recentChat.getRecentGroupName());
        // Counts the userDataList entries, with null counted as none, so a group listing three
        // users shows "3 Members".
        user_size.setText((recentChat.getUserDataList() == null ? 0 : recentChat.getUserDataList().size()) + " Members");
        Tools.displayImageURLGroup(this, cir_user_pic, recentChat.getRecentGroupProfile());
    }

    /**
     * Keeps the group as Firestore has it (name, members, unread counts) and clears my unread
     * count. Once I am no longer among its members, I can only read.
     */
    private void followGroup() {
        recentRegistration = recents().whereArrayContains("userChatIds", preferenceManager.getChatUserId()).addSnapshotListener((value, error) -> {
            // A listener error only shows the generic error toast.
            if (error != null) {
                error();
                return;
            }
            for (DocumentSnapshot doc : value.getDocuments()) {
                if (doc.getId().equals(recentId)) {
                    boolean first = lin_type_msg.getVisibility() == View.VISIBLE && recentChat.getUnReadData() == null;
                    recentChat = doc.toObject(RecentChat.class);
                    showGroup();
                    // The write sets my count to 0 and keeps the others'. It fires this listener
                    // again, but by then my count is 0 and the local copy has unread data, so no
                    // second write follows.
                    if (unreadOf(preferenceManager.getChatUserId()) > 0 || first) {
                        Map<String, Object> read = new HashMap<>();
                        read.put("unReadData", unread(false));
                        recents().document(recentId).update(read).addOnFailureListener(new FireChatGroupViewActivityUnreadFailureListener());
                    }
                    return;
                }
            }
            // Reached only when no document matched; runFourthTask, posted to the main thread,
            // switches the screen to read-only.
            new Handler().post(new FireChatGroupViewActivityRunnable(this, 3));
        });
    }

    /**
     * Matches the chat id ignoring case and returns the first match's count; it returns 0 when
     * there is no unread data or no entry, and a non-numeric count throws NumberFormatException.
     */
    private int unreadOf(String chatId) {
        if (recentChat.getUnReadData() != null) {
            for (UnReadData data : recentChat.getUnReadData()) {
                if (chatId.equalsIgnoreCase(data.getUserChatId())) return Integer.parseInt(data.getUnReadCount());
            }
        }
        return 0;
    }

    /** Every member's unread count: mine 0, the others one up when a message was just sent. */
    private List<UnReadData> unread(boolean sent) {
        List<UnReadData> list = new ArrayList<>();
        // Built from userChatIds, so members without an entry start from 0 and entries for former
        // members are dropped; with sent true, counts me 2, A 0, B 5 become me 0, A 1, B 6.
        for (String chatId : recentChat.getUserChatIds()) {
            boolean me = chatId.equalsIgnoreCase(preferenceManager.getChatUserId());
            list.add(new UnReadData(chatId, me ? "0" : String.valueOf(unreadOf(chatId) + (sent ? 1 : 0))));
        }
        // Also stored on the local copy, so followGroup and later sends see the new counts before
        // the next snapshot arrives.
        recentChat.setUnReadData(list);
        return list;
    }

    private static String label(String msg, String type) {
        // Preview text for the Recent document and the push: an image shows a per-type symbol and
        // its caption, or "Photo" when the caption is null or empty; a file always shows the same
        // Document text; a location or contact shows its text after a symbol; any other type, text
        // included, is returned unchanged.
        if (VariableBag.MSG_TYPE_IMAGE.equals(type)) return "\uD83D\uDCF7 " + (msg == null || msg.isEmpty() ? "Photo" : msg);
        if (VariableBag.MSG_TYPE_FILE.equals(type)) return "\uD83D\uDCC4 Document";
        if (VariableBag.MSG_TYPE_LOCATION.equals(type)) return "\uD83D\uDCCD " + msg;
        if (VariableBag.MSG_TYPE_CONTACT.equals(type)) return "\uD83D\uDC64 " + msg;
        return msg;
    }

    private ChatData newMessage(String msg, String type, String url, String location) {
        // document().getId() makes a fresh id without writing anything, and both send methods
        // store the message under that same id, so chatId matches the document that readData and
        // the delete action address; the status starts as MSG_SENDED and the date comes from the
        // device clock.
        return new ChatData(messages().document().getId(), preferenceManager.getChatUserId(), preferenceManager.getUserName(),
                msg, type, url, location, VariableBag.MSG_SENDED, new Date());
    }

    /** A text, location or contact message. */
    public void addMsgFirebase(String msg, String msgType, String location) {
        ChatData chat = newMessage(msg, msgType, "", location);
        // Success hands the message to onMessageAdded, which updates the Recent document; if this
        // write fails the chain stops, so there is no unread change and no push.
        messages().document(chat.getChatId()).set(chat)
                .addOnSuccessListener(new FireChatViewActivityMessageSuccessListener(this, chat, 1))
                .addOnFailureListener(new FireChatViewActivityFailureListener(4));
    }

    /** An image or file message (its link on the backend). */
    public void addDocMsgFirebase(String msg, String url, String msgType) {
        ChatData chat = newMessage(msg, msgType, url, "");
        messages().document(chat.getChatId()).set(chat)
                .addOnSuccessListener(new FireChatViewActivityMessageSuccessListener(this, chat, 1))
                .addOnFailureListener(new FireChatViewActivityFailureListener(5));
    }

    /** The group's last message and its members' unread counts, then the push to the group. */
    private void updateRecent(ChatData chat) {
        String label = label(chat.getMsgData(), chat.getMsgType());
        Map<String, Object> map = new HashMap<>();
        map.put("recentMsg", label);
        // The last-message time is the device's local time, as text in yyyy-MM-dd HH:mm:ss form.
        map.put("recentMsgDate", Tools.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        map.put("recentMsgSenderId", preferenceManager.getChatUserId());
        map.put("recentMsgSenderName", preferenceManager.getUserName());
        // unread(true) raises every other member's count by one and sets mine to 0.
        map.put("unReadData", unread(true));
        // Only a successful update leads on to sendPush through onRecentUpdated; a failure skips
        // the push.
        recents().document(recentId).update(map)
                .addOnSuccessListener(new FireChatViewActivityPushSuccessListener(this, label, chat, recentChat.getRecentGroupName()))
                .addOnFailureListener(new FireChatGroupViewActivityRecentFailureListener());
    }

    /** Tells the group's topic (FCM send) about the message. */
    private void sendPush(String message, String groupName) {
        try {
            JSONObject data = new JSONObject();
            data.put("title", groupName);
            data.put("message", preferenceManager.getUserName() + ": " + message);
            // msg_id is the send time to the second, in yyyyMMddHHmmss form.
            data.put("msg_id", Tools.getCurrentDateTime("yyyyMMddHHmmss"));
            data.put("click_action", recentId);
            data.put("menuClick", VariableBag.FIRE_CHAT_GROUP);
            data.put("society_id", preferenceManager.getSocietyId());
            data.put("jsonDataRecent", new Gson().toJson(recentChat));
            data.put("jsonDataMyUser", new Gson().toJson(userMyData));
            JSONObject body = new JSONObject();
            // Sent to the topic named after recentId, with the whole group and my user serialized
            // by Gson in the data block.
            body.put("to", "/topics/" + recentId);
            body.put("data", data);
            // Queued on the Volley singleton; the last argument is the authorization value, "key="
            // followed by the server key, and a failed send goes to FireChatViewActivityCallbacks
            // while the stored message stays.
            MySingleton.getInstance(getApplicationContext()).addToRequestQueue(new FireChatGroupViewActivityPushRequest(body,
                    new FireChatGroupViewActivityPushResponseListener(), new FireChatViewActivityCallbacks(1), "key=" + Tools.getServerKey(this)));
        } catch (JSONException e) {
            // Errors while building the payload are only logged; the message already written
            // stays.
            Tools.log("FireChatGroup", "push: " + e.getLocalizedMessage());
        }
    }

    /** Sends the picked images, each with an empty caption, through the backend. */
    public void setHandelImage(List<String> paths) {
        List<ChatImageHelper> images = new ArrayList<>();
        // images is built before filePathstemp is cleared, so a caller that passes filePathstemp
        // itself still uploads every path.
        for (String path : paths) images.add(new ChatImageHelper(path, ""));
        filePathstemp.clear();
        tools.showLoading();
        // Results are observed on a new background thread, so the subscribers switch to the UI
        // thread with runOnUiThread before touching views.
        restCall.addDocToServer(text("addChatDoc"), text(preferenceManager.getSocietyId()), text(preferenceManager.getRegisteredUserId()), parts(images))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ImageUploadSubscriber(this, images));
    }

    /** Sends one picked file (document) through the backend. */
    void uploadFile(String path, String msgType) {
        tools.showLoading();
        // The single file goes up as chat_doc[0].
        restCall.addDocToServer(text("addChatDoc"), text(preferenceManager.getSocietyId()), text(preferenceManager.getRegisteredUserId()),
                        parts(new ArrayList<>(Arrays.asList(new ChatImageHelper(path, "")))))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new FileUploadSubscriber(this, msgType));
    }

    private static RequestBody text(String value) {
        // Plain text form fields for the action name and the society and user ids.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static List<MultipartBody.Part> parts(List<ChatImageHelper> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i).getImgPath());
            // Fields are indexed in list order, so three files become chat_doc[0], chat_doc[1] and
            // chat_doc[2].
            parts.add(MultipartBody.Part.createFormData("chat_doc[" + i + "]", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        return parts;
    }

    /** The backend's links for uploaded pictures (FireChatGroupViewActivityImageUploadRunnable sends them). */
    static class ImageUploadSubscriber extends Subscriber<UploadResponse> {
        final FireChatGroupViewActivity activity;
        /**
         * The uploaded images, in the order they were sent.
         */
        final List<ChatImageHelper> paths;

        ImageUploadSubscriber(FireChatGroupViewActivity activity, List<ChatImageHelper> paths) {
            this.activity = activity;
            this.paths = paths;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Stops the loading indicator and shows the generic error on the UI thread; nothing is
            // sent to the group.
            activity.runOnUiThread(() -> {
                activity.tools.stopLoading();
                activity.error();
            });
        }

        @Override
        public void onNext(UploadResponse response) {
            activity.runOnUiThread(new FireChatGroupViewActivityImageUploadRunnable(this, response));
        }
    }

    /** The backend's link for an uploaded file (FireChatGroupViewActivityFileUploadRunnable sends it). */
    static class FileUploadSubscriber extends Subscriber<UploadResponse> {
        final FireChatGroupViewActivity activity;
        final String msgType;

        FileUploadSubscriber(FireChatGroupViewActivity activity, String msgType) {
            this.activity = activity;
            this.msgType = msgType;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Same handling as an image upload failure: no message is sent.
            activity.runOnUiThread(() -> {
                activity.tools.stopLoading();
                activity.error();
            });
        }

        @Override
        public void onNext(UploadResponse response) {
            activity.runOnUiThread(new FireChatGroupViewActivityFileUploadRunnable(this, response));
        }
    }

    public void setEmoji(String emoji) {
        // getSelectionStart returns -1 when the field has no cursor, and the emoji then goes at
        // the start.
        et_msg_chat.getText().insert(Math.max(et_msg_chat.getSelectionStart(), 0), emoji);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        // An edited group from the profile replaces the local copy and refreshes the header until
        // the next Firestore snapshot replaces it again.
        if (requestCode == GROUP_PROFILE && data.getSerializableExtra("recentChatEdit") != null) {
            recentChat = (RecentChat) data.getSerializableExtra("recentChatEdit");
            showGroup();
        } else if (requestCode == PLACE) {
            Place place = PingPlacePicker.getPlace(data);
            // The message text is the place's address and its location is "lat,lng", for example
            // "12.97,77.59".
            if (place != null && place.getLatLng() != null) {
                addMsgFirebase(place.getAddress(), VariableBag.MSG_TYPE_LOCATION, place.getLatLng().latitude + "," + place.getLatLng().longitude);
            }
        } else if (requestCode == CONTACT && data.getData() != null) {
            // try-with-resources closes both cursors, even when a column lookup throws.
            try (Cursor c = getContentResolver().query(data.getData(), null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    String name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    String number = "";
                    // The phone lookup runs only when HAS_PHONE_NUMBER is "1", and only the first
                    // number found is kept, reduced to its digits.
                    if ("1".equals(c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)))) {
                        try (Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID))}, null)) {
                            if (phones != null && phones.moveToFirst()) {
                                number = Tools.getOnlyDigits(phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            }
                        }
                    }
                    // Sent as "name@number"; a contact without a number is sent as "name@".
                    addMsgFirebase(name + "@" + number, VariableBag.MSG_TYPE_CONTACT, "");
                }
            }
        }
    }

    // ---- the rows of the chat (ChatDataGroupAdapter) ----

    @Override
    public void onClick(ChatData chatData) {
        // Outside selection mode a plain tap does nothing here.
        if (actionMode != null) select(chatData);
    }

    @Override
    public void ContactAdd(ChatData chatData) {
        // Splits at the first "@" only, so "A@123" gives name A and phone 123, and a value without
        // "@" gives a name and no phone.
        String[] contact = chatData.getMsgData().split("@", 2);
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("name", contact[0]);
        if (contact.length > 1) intent.putExtra("phone", contact[1]);
        startActivity(intent);
    }

    @Override
    public void deleteChat(ChatData chatData) {
        // The first selection starts the action mode with a fresh list; later calls only toggle.
        if (actionMode == null) {
            selectedMessage = new ArrayList<>();
            actionMode = startSupportActionMode(this);
        }
        select(chatData);
    }

    private void select(ChatData chatData) {
        // Other members' messages are refused with a toast; if the first message picked is someone
        // else's, the mode opens and then closes at once because the selection is still empty.
        if (!preferenceManager.getChatUserId().equalsIgnoreCase(chatData.getMsgBy())) {
            Tools.toast(this, "You can only delete your own messages", VariableBag.ERROR);
        } else if (!selectedMessage.remove(chatData)) {
            selectedMessage.add(chatData);
        }
        if (selectedMessage.isEmpty()) {
            // Emptying the selection ends the mode, and onDestroyActionMode then clears the
            // adapter's highlights.
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(selectedMessage.size()));
            chatDataAdapter.setSelectedIds(selectedMessage);
        }
    }

    @Override
    public void readData(ChatData chatData) {
        Map<String, Object> map = new HashMap<>();
        // Sets the message's single msgStatus field to MSG_READED.
        map.put("msgStatus", VariableBag.MSG_READED);
        messages().document(chatData.getChatId()).update(map)
                .addOnSuccessListener(new FireChatGroupViewActivityReadSuccessListener(chatData))
                .addOnFailureListener(new FireChatGroupViewActivityReadFailureListener());
    }

    @Override
    public void dataChanged() {
        // Posted to the main thread: runFirstTask scrolls to the newest message when there are
        // any, and runThirdTask only hides the progress bar when there are none.
        new Handler().post(new FireChatGroupViewActivityRunnable(this, chatDataAdapter.getItemCount() > 0 ? 0 : 2));
    }

    @Override
    public void error() {
        Tools.toast(this, getString(R.string.something_went_wrong), VariableBag.ERROR);
    }

    @Override
    public void onImageClick(ChatData lastChatData) {
        new ImageViewFragment(lastChatData.getMsgImg(), false, true).show(getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onDocClick(String path) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Tools.toast(this, "No any document viewer found", Toast.LENGTH_LONG);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false: the menu is not changed after it is created.
        return false;
    }

    /** The selected messages are marked deleted by me; a file of mine also leaves the backend. */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != R.id.action_delete) return false;
        // Deletion is soft: msgDelete is set to my chat id and the message document stays in
        // Firestore; the loop walks a copy of the selection.
        for (ChatData chat : new ArrayList<>(selectedMessage)) {
            Map<String, Object> map = new HashMap<>();
            map.put("msgDelete", preferenceManager.getChatUserId());
            messages().document(chat.getChatId()).update(map)
                    .addOnSuccessListener(new FireChatGroupViewActivityDeleteSuccessListener(chat))
                    .addOnFailureListener(new FireChatViewActivityFailureListener(6));
            // Only messages with a non-empty msgImg link also ask the backend to delete that file;
            // select admits only my own messages, so only my files are sent.
            if (chat.getMsgImg() != null && !chat.getMsgImg().isEmpty()) {
                restCall.deleteFileToServer(text("deleteDoc"), text(preferenceManager.getSocietyId()), text(preferenceManager.getRegisteredUserId()),
                                new ArrayList<>(Arrays.asList(text(chat.getMsgImg()))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new FireChatGroupViewActivityDeleteFileSubscriber());
            }
        }
        // Ends selection at once, without waiting for the Firestore updates; onDestroyActionMode
        // then resets the list and the highlights.
        actionMode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        // The new empty list given to the adapter removes every highlight.
        selectedMessage = new ArrayList<>();
        if (chatDataAdapter != null) chatDataAdapter.setSelectedIds(selectedMessage);
    }

    // ---- the members FireChatGroupViewActivity... and FireChatViewActivity... call ----

    /** The group's header (FireChatGroupViewActivityClickListener, 0): its profile. */
    static void onFirstViewClicked(FireChatGroupViewActivity activity, View view) {
        Intent intent = new Intent(activity, GroupProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RecentChat", activity.recentChat);
        bundle.putSerializable("userMyData", activity.userMyData);
        intent.putExtras(bundle);
        // The profile's result comes back to onActivityResult as recentChatEdit.
        activity.startActivityForResult(intent, GROUP_PROFILE);
    }

    /** Send (FireChatGroupViewActivityClickListener, 1). */
    static void onSecondViewClicked(FireChatGroupViewActivity activity, View view) {
        String text = activity.et_msg_chat.getText().toString().trim();
        // Whitespace-only input sends nothing; otherwise the field is cleared before the write,
        // whether or not the write later succeeds.
        if (text.isEmpty()) return;
        activity.et_msg_chat.setText("");
        activity.addMsgFirebase(text, VariableBag.MSG_TYPE_TEXT, "");
    }

    /** Pictures picked or taken (FireChatGroupViewActivityResultCallback, 0). */
    static void onFirstActivityResult(FireChatGroupViewActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            ArrayList<String> pictures = result.getData().getStringArrayListExtra("listPic");
            // Appends, so paths still waiting from an earlier pick stay until setHandelImage
            // clears the list.
            if (pictures != null) activity.filePathstemp.addAll(pictures);
            if (!activity.filePathstemp.isEmpty()) activity.runOnUiThread(new FireChatViewActivityTaskRunnable(activity, 2));
        }
    }

    /** A document picked (FireChatGroupViewActivityResultCallback, 1). */
    static void onSecondActivityResult(FireChatGroupViewActivity activity, ActivityResult result) {
        // Only a result carrying a filePath extra is uploaded, and it is sent as a file message.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("filePath") != null) {
            activity.uploadFile(result.getData().getStringExtra("filePath"), VariableBag.MSG_TYPE_FILE);
        }
    }

    /** After the list changed (FireChatGroupViewActivityRunnable, 0): to the last message. */
    static void runFirstTask(FireChatGroupViewActivity activity) {
        activity.progress_bar.setVisibility(View.GONE);
        // dataChanged picks this task only when the adapter has items, so the index is at least 0.
        activity.recy_chat.scrollToPosition(activity.chatDataAdapter.getItemCount() - 1);
    }

    /** With the keyboard up (FireChatGroupViewActivityRunnable, 1): the last message stays in view. */
    static void runSecondTask(FireChatGroupViewActivity activity) {
        // Guarded because a layout pass can run this before the adapter exists or while it is
        // empty.
        if (activity.chatDataAdapter != null && activity.chatDataAdapter.getItemCount() > 0) {
            activity.recy_chat.scrollToPosition(activity.chatDataAdapter.getItemCount() - 1);
        }
    }

    /** No message yet (FireChatGroupViewActivityRunnable, 2). */
    static void runThirdTask(FireChatGroupViewActivity activity) {
        activity.progress_bar.setVisibility(View.GONE);
    }

    /**
     * I am no longer a member (FireChatGroupViewActivityRunnable, 3): no writing, and no more
     * pushes from the group's topic.
     */
    static void runFourthTask(FireChatGroupViewActivity activity) {
        // With lin_type_msg hidden, followGroup's first flag stays false from now on.
        activity.lin_type_msg.setVisibility(View.GONE);
        activity.tv_not_member.setVisibility(View.VISIBLE);
        activity.tv_not_member.setText(activity.preferenceManager.getJSONKeyStringObject("not_group_member"));
        // The topic is recentId, the same one sendPush addresses.
        activity.runOnUiThread(new FireChatGroupViewActivityUnsubscribeTopicRunnable(activity.recentId));
    }

    /** A message is in the group: the group shows it (FireChatViewActivityMessageSuccessListener, 1). */
    static void onMessageAdded(FireChatGroupViewActivity activity, ChatData chat, Void unused) {
        activity.updateRecent(chat);
    }

    /** The group is up to date: push the message (FireChatViewActivityPushSuccessListener, 2). */
    static void onRecentUpdated(FireChatGroupViewActivity activity, String text, ChatData chat, String groupName, Void unused) {
        activity.sendPush(text, groupName);
    }

    /** Layout pass (FireChatViewActivityLayoutListener, 1). */
    static void keepLastMessageInView(FireChatGroupViewActivity activity) {
        Rect visible = new Rect();
        activity.mainLayout.getWindowVisibleDisplayFrame(visible);
        // Treats the keyboard as open when the visible frame is more than 200dp shorter than the
        // root view; at density 3, a 2000px root and a 1300px frame differ by 700px, which is
        // above 600px, so the newest message is scrolled into view.
        if (activity.mainLayout.getRootView().getHeight() - visible.height() > Tools.dpToPx(activity, 200)) {
            activity.recy_chat.post(new FireChatGroupViewActivityRunnable(activity, 1));
        }
    }

    static void logPushNotSent(VolleyError error) {
        // Push failures are only logged, because the message is already stored in Firestore.
        Tools.log("FireChatGroup", "push not sent: " + error);
    }

    static void logMessageNotSent(Exception e) {
        Tools.log("FireChatGroup", "message not sent: " + e.getLocalizedMessage());
    }

    static void logFileMessageNotSent(Exception e) {
        Tools.log("FireChatGroup", "file message not sent: " + e.getLocalizedMessage());
    }

    static void logMessageNotDeleted(Exception e) {
        Tools.log("FireChatGroup", "message not deleted: " + e.getLocalizedMessage());
    }

    static void logGroupTaskFailed(Exception e) {
        Tools.log("FireChatGroup", "group task failed: " + e.getLocalizedMessage());
    }
}
