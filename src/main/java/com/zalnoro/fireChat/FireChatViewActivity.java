/*
 * Builds the screen from the intent extras, then either uses the RecentChat it was given or has
 * findRecent look once for an existing single conversation; setUpChat then streams that
 * conversation's messages into the list. Sending is a chain of Firestore callbacks. A first
 * message writes the Recent document, then the message, then the push (createRecentUser,
 * onRecentCreated, onRecentUpdated). Later messages write the message, then updateRecent, then the
 * push. Files go to the backend first, and each returned link becomes a message. recentId and
 * recentChat are shared by every step: messages() needs recentId, and unread() both reads and
 * rewrites recentChat's counts.
 */
package com.zalnoro.fireChat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.chat.messageSwipe.MessageSwipeController;
import com.zalnoro.fireChat.adapter.ChatDataAdapter;
import com.zalnoro.fireChat.fragment.AttachmentPickFragment;
import com.zalnoro.fireChat.model.ChatData;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.fireChat.model.UnReadData;
import com.zalnoro.fireChat.network.MySingleton;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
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
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A one-to-one chat kept in Firestore with a resident, a gatekeeper or a service provider (the
 * other side's MembersData under "UserData", sentTo). The conversation is the document
 * Society/{society}/Recent/{recentId}, made with the first message; its messages are
 * Society/{society}/Chat/{recentId}/Message. Files are stored by the backend
 * (chat_controller_firebase.php) and their links sent as messages; every message pushes a
 * notification to the other side. The listeners, tasks and callbacks it hands out are the
 * FireChatViewActivity... classes, which call back into the static members below.
 */
public class FireChatViewActivity extends AppCompatActivity implements ActionMode.Callback, ChatDataAdapter.ChatInterFace {

    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Made once in onCreate with this user's id and the password from Tools.getCurrentPassword of
     * society id, user id and mobile; uploads and file deletes use it, the emoji list does not.
     */
    public RestCall restCall;
    public FirebaseFirestore db;
    /** The other side of the chat. */
    public MembersData userData;
    /**
     * Me as a chat member, from myData; it goes into a new Recent document's member list and into
     * every push as jsonDataMyUser.
     */
    public MembersData userMyData;
    /**
     * Null until it is passed in, found or made; unread() replaces its unread list on each call,
     * so the next count builds on the last one.
     */
    public RecentChat recentChat;
    /**
     * Null or empty means no conversation exists yet: every send path checks this to choose
     * createRecentUser, and messages() can only be used once it is set.
     */
    public String recentId;
    /**
     * Stored in a new Recent document; defaults to CHAT_WITH_RESIDENT when the extras carry none.
     */
    public String sentTo;
    public ChatDataAdapter chatDataAdapter;
    /**
     * The listener findRecent attaches; it is removed by its own first callback, or in onDestroy
     * if that never came.
     */
    private ListenerRegistration recentRegistration;

    public SwipeRefreshLayout swipeRefreshChat;
    public RecyclerView recy_chat;
    public EditText et_msg_chat;
    public ImageView iv_btn_send;
    public ImageView iv_attachment;
    public ImageView iv_call;
    public ImageView iv_keyboard_icon;
    public TextView user_name;
    public TextView tv_no_chat;
    public ProgressBar progress_bar;
    public RelativeLayout rel_emojikey;
    private LinearLayout mainLayout;

    /**
     * Gallery paths for the pending send; cleared before each attach and again after
     * setHandelImage has built its upload list from them.
     */
    public final ArrayList<String> filePathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    public AttachmentPickFragment bottomSheetDialog;
    /**
     * Non-null only while messages are being selected; onClick uses that to tell a selection tap
     * from a plain tap.
     */
    public ActionMode actionMode;
    /**
     * Replaced with a fresh list whenever a selection starts or ends, rather than cleared.
     */
    public List<ChatData> selectedMessage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_chat_view);
        // Static handle that onNothingToShowConfirmed uses, since it gets no activity of its own;
        // onDestroy clears it only if no newer screen has replaced it.
        Delegate.fireChatViewActivity = this;
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        db = FirebaseFirestore.getInstance();
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        mainLayout = findViewById(R.id.mainLayout);
        swipeRefreshChat = findViewById(R.id.swipeRefreshChat);
        recy_chat = findViewById(R.id.recy_chat);
        et_msg_chat = findViewById(R.id.et_msg_chat);
        iv_btn_send = findViewById(R.id.iv_btn_send);
        iv_attachment = findViewById(R.id.iv_attachment);
        iv_call = findViewById(R.id.iv_call);
        iv_keyboard_icon = findViewById(R.id.iv_keyboard_icon);
        user_name = findViewById(R.id.user_name);
        tv_no_chat = findViewById(R.id.tv_no_chat);
        progress_bar = findViewById(R.id.progress_bar);
        rel_emojikey = findViewById(R.id.rel_emojikey);
        Delegate.tv_block_date = findViewById(R.id.tv_block_date);
        ImageView iv_back = findViewById(R.id.iv_back);
        ImageView cir_user_pic = findViewById(R.id.cir_user_pic);
        TextView user_block = findViewById(R.id.user_block);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages next to the input box and fills a short
        // list from the bottom.
        layoutManager.setStackFromEnd(true);
        recy_chat.setLayoutManager(layoutManager);
        new ItemTouchHelper(new MessageSwipeController(this, new FireChatViewActivitySwipeActions())).attachToRecyclerView(recy_chat);
        // The int picks the static handler the listener calls: 0 send, 1 back, 2 attach, 3 call.
        iv_btn_send.setOnClickListener(new FireChatViewActivityClickListener(this, 0));
        iv_back.setOnClickListener(new FireChatViewActivityClickListener(this, 1));
        iv_attachment.setOnClickListener(new FireChatViewActivityClickListener(this, 2));
        iv_call.setOnClickListener(new FireChatViewActivityClickListener(this, 3));
        // Only toggles the emoji panel; showEmojies is what makes this icon visible once there are
        // pages.
        iv_keyboard_icon.setOnClickListener(v -> rel_emojikey.setVisibility(rel_emojikey.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Runs on every layout pass, which is how keepLastMessageInView notices the keyboard
        // opening.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatViewActivityLayoutListener(this, 0));
        // Pull to refresh restarts the adapter's listener, which reloads the query; before a
        // conversation exists there is no adapter and only the delayed task runs.
        swipeRefreshChat.setOnRefreshListener(() -> {
            if (chatDataAdapter != null) {
                chatDataAdapter.stopListening();
                chatDataAdapter.startListening();
            }
            // The delayed task runs one second later whether or not an adapter existed.
            new Handler().postDelayed(new FireChatViewActivityTaskRunnable(this, 0), 1000);
        });
        // AndroidX needs these launchers registered before the activity starts, so they are made
        // here; 0, 1 and 2 route to onPicturesPicked, onDocumentPicked and onPlacePicked.
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatViewActivityResultCallback(this, 0));
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatViewActivityResultCallback(this, 1));
        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatViewActivityResultCallback(this, 2));

        Bundle extras = getIntent().getExtras();
        // Missing extras and a missing UserData end the same way, with userData null.
        userData = extras == null ? null : (MembersData) extras.getSerializable("UserData");
        if (userData == null) {
            // a push without its chat: nothing to show
            FincasysDialog dialog = new FincasysDialog(this, 1);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("no_data_available"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("okay"));
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(new FireChatViewActivityCallbacks(6));
            dialog.show();
            // Returning here leaves recentId, chatDataAdapter and recentRegistration null, which
            // onDestroy's null checks allow for.
            return;
        }
        // May be null; then findRecent looks the conversation up instead.
        recentChat = (RecentChat) extras.getSerializable("RecentChat");
        sentTo = extras.getString("sentTo", VariableBag.CHAT_WITH_RESIDENT);
        userMyData = myData(preferenceManager);
        user_name.setText(userData.getUserName());
        user_block.setText(userData.getUserBlockName());
        Tools.displayImageProfileCir(this, cir_user_pic, userData.getUserProfile());
        // A public-mobile flag of exactly "1" hides the call button; any other value, null
        // included, shows it.
        iv_call.setVisibility("1".equals(userData.getPublicMobile()) ? View.GONE : View.VISIBLE);
        et_msg_chat.setHint(preferenceManager.getJSONKeyStringObject("type_message"));
        // Loads apart from the conversation, so the panel can fill even before any chat exists.
        getEmojies();
        if (recentChat != null) {
            recentId = recentChat.getRecentId();
            setUpChat();
        } else {
            findRecent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's Firestore listener and the findRecent listener if it has not fired
        // yet; both may be null after an early return in onCreate.
        if (chatDataAdapter != null) chatDataAdapter.stopListening();
        if (recentRegistration != null) recentRegistration.remove();
        if (Delegate.fireChatViewActivity == this) Delegate.fireChatViewActivity = null;
    }

    /** Me as a chat member (what the chat list keeps as "userData"). */
    static MembersData myData(PreferenceManager preferenceManager) {
        // A stored member object is used as it is; the fields below are filled only when none is
        // stored.
        MembersData data = preferenceManager.getObject("userData", MembersData.class);
        if (data == null) {
            data = new MembersData();
            data.setUserChatId(preferenceManager.getChatUserId());
            data.setUserId(preferenceManager.getRegisteredUserId());
            data.setPublicMobile(preferenceManager.getKeyValueString(VariableBag.USER_PUBLIC_MOBILE));
            data.setUserMobile(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
            data.setUserProfile(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            // The fallback always sets the resident type.
            data.setUserType(VariableBag.RESIDENT);
            data.setGender(preferenceManager.getUserGender());
            data.setUserBlockName(preferenceManager.getBlockUnitName());
            data.setUserName(preferenceManager.getUserName());
            data.setUserToken(preferenceManager.getKeyValueString("token"));
        }
        return data;
    }

    private CollectionReference recents() {
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent");
    }

    private CollectionReference messages() {
        // recentId must be set: it names the Chat document whose Message collection this is.
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection("Message");
    }

    /** Looks for my existing one-to-one chat with this person; none means the first message makes it. */
    private void findRecent() {
        progress_bar.setVisibility(View.VISIBLE);
        recentRegistration = recents().whereArrayContains("userChatIds", preferenceManager.getChatUserId()).addSnapshotListener((value, error) -> {
            // Removing the listener on its first callback makes this a one-time read, so
            // conversations made later are not seen here.
            if (recentRegistration != null) recentRegistration.remove();
            progress_bar.setVisibility(View.GONE);
            // On error the no-chat text stays hidden and recentId stays unset, so a send still
            // creates a new conversation.
            if (error != null) {
                error();
                return;
            }
            for (DocumentSnapshot doc : value.getDocuments()) {
                RecentChat chat = doc.toObject(RecentChat.class);
                // A conversation counts only if it is single and lists the other person's chat id,
                // and the first such document wins; ids [me, A] marked single match userData A,
                // while a conversation marked not single never matches.
                if (chat.isSingle() && chat.getUserChatIds() != null && chat.getUserChatIds().contains(userData.getUserChatId())) {
                    recentChat = chat;
                    recentId = chat.getRecentId();
                    setUpChat();
                    return;
                }
            }
            // None found: recentId stays null, so the first send goes to createRecentUser.
            tv_no_chat.setVisibility(View.VISIBLE);
        });
    }

    /** Shows the conversation's messages as they are in Firestore, and clears my unread count. */
    public void setUpChat() {
        tv_no_chat.setVisibility(View.GONE);
        // The query is the whole Message collection of this conversation, kept live by the adapter
        // until stopListening.
        FirestoreRecyclerOptions<ChatData> options = new FirestoreRecyclerOptions.Builder<ChatData>()
                .setQuery(messages(), ChatData.class).build();
        chatDataAdapter = new ChatDataAdapter(options);
        // setUp receives this activity, which implements ChatDataAdapter.ChatInterFace and so
        // takes the row callbacks below.
        chatDataAdapter.setUp(this);
        recy_chat.setAdapter(chatDataAdapter);
        chatDataAdapter.startListening();
        Map<String, Object> read = new HashMap<>();
        // unread(false) keeps the other side's count and sets mine to 0: stored me "3", other "2"
        // gives me "0", other "2".
        read.put("unReadData", unread(false));
        recents().document(recentId).update(read).addOnFailureListener(new FireChatViewActivityFailureListener(10));
    }

    /** The unread counts with mine at 0, and the other side's one up when a message was just sent. */
    private List<UnReadData> unread(boolean sent) {
        String other = userData.getUserChatId();
        int otherCount = 0;
        if (recentChat != null && recentChat.getUnReadData() != null) {
            for (UnReadData data : recentChat.getUnReadData()) {
                // The other side's entry is found by a case-insensitive id match; a count string
                // that is not a number throws NumberFormatException here.
                if (other.equalsIgnoreCase(data.getUserChatId())) otherCount = Integer.parseInt(data.getUnReadCount());
            }
        }
        // Stored "2" plus a send gives "3"; with no recentChat or no matching entry the count
        // starts at 0, so a send gives "1".
        if (sent) otherCount++;
        // The list always holds exactly two entries, me then the other side, so any other entries
        // in the stored list are dropped.
        List<UnReadData> list = new ArrayList<>(Arrays.asList(new UnReadData(preferenceManager.getChatUserId(), "0"),
                new UnReadData(other, String.valueOf(otherCount))));
        // Written back so that consecutive sends build on each other: two quick sends from "2"
        // give "3" then "4" before Firestore answers.
        if (recentChat != null) recentChat.setUnReadData(list);
        return list;
    }

    /** The line the chat list shows for a message. */
    private static String label(String msg, String type) {
        // An image shows its caption after the symbol, or "Photo" when the caption is null or
        // empty.
        if (VariableBag.MSG_TYPE_IMAGE.equals(type)) return "\uD83D\uDCF7 " + (msg == null || msg.isEmpty() ? "Photo" : msg);
        // A file's label ignores msg, so every file reads the same in the chat list.
        if (VariableBag.MSG_TYPE_FILE.equals(type)) return "\uD83D\uDCC4 Document";
        if (VariableBag.MSG_TYPE_LOCATION.equals(type)) return "\uD83D\uDCCD " + msg;
        if (VariableBag.MSG_TYPE_CONTACT.equals(type)) return "\uD83D\uDC64 " + msg;
        // Text and any unknown type come back unchanged, null included.
        return msg;
    }

    private ChatData newMessage(String msg, String type, String url, String location) {
        // document().getId() only makes a fresh random id without writing; the same id becomes the
        // chatId and, in every caller, the document id, so readData and deletes can reach the
        // message by its chatId.
        return new ChatData(messages().document().getId(), preferenceManager.getChatUserId(), preferenceManager.getUserName(),
                msg, type, url, location, VariableBag.MSG_SENDED, new Date());
    }

    /**
     * The first message of a new conversation: the Recent document is made (both of us, our
     * details, the last message) and then the message itself is written.
     */
    public void createRecentUser(String msg, String msgType, boolean isDoc, String url, String location) {
        // recentId is set before any write succeeds, so a second send made meanwhile takes the
        // addMsgFirebase path into this same conversation.
        recentId = recents().document().getId();
        RecentChat recent = new RecentChat();
        recent.setRecentId(recentId);
        recent.setSingle(true);
        recent.setSentTo(sentTo);
        recent.setRecentCreatedById(preferenceManager.getChatUserId());
        // Both chat ids go in userChatIds, which findRecent's array-contains query and its match
        // both rely on.
        recent.setUserChatIds(new ArrayList<>(Arrays.asList(preferenceManager.getChatUserId(), userData.getUserChatId())));
        recent.setUserDataList(new ArrayList<>(Arrays.asList(userMyData, userData)));
        recent.setRecentMsg(label(msg, msgType));
        recent.setRecentMsgDate(Tools.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        recent.setRecentMsgSenderId(preferenceManager.getChatUserId());
        recent.setRecentMsgSenderName(preferenceManager.getUserName());
        recentChat = recent;
        recent.setUnReadData(unread(true));
        ChatData chat = newMessage(msg, msgType, url, location);
        // The message is written only once the Recent document exists (onRecentCreated). The push
        // text is the label for files and the raw text otherwise, so a first location message
        // pushes its plain address.
        recents().document(recentId).set(recent)
                .addOnSuccessListener(new FireChatViewActivityTextSuccessListener(this, isDoc ? label(msg, msgType) : msg, chat, 0))
                .addOnFailureListener(new FireChatViewActivityFailureListener(0));
    }

    /** A text, location or contact message in an existing conversation. */
    public void addMsgFirebase(String msg, String msgType, String location) {
        ChatData chat = newMessage(msg, msgType, "", location);
        // On success onTextMessageAdded updates the conversation, which then sends the push.
        messages().document(chat.getChatId()).set(chat)
                .addOnSuccessListener(new FireChatViewActivityMessageSuccessListener(this, chat, 0))
                .addOnFailureListener(new FireChatViewActivityFailureListener(8));
    }

    /** An image or file message (its link on the backend) in an existing conversation. */
    public void addDocMsgFirebase(String msg, String url, String msgType) {
        ChatData chat = newMessage(msg, msgType, url, "");
        // The push text is the file's label; with the empty caption UploadSubscriber passes, an
        // image pushes its symbol and "Photo". onFileMessageAdded then updates the conversation.
        messages().document(chat.getChatId()).set(chat)
                .addOnSuccessListener(new FireChatViewActivityPushSuccessListener(this, label(msg, msgType), msgType, chat, 1))
                .addOnFailureListener(new FireChatViewActivityFailureListener(9));
    }

    /** The conversation's last message and the other side's unread count, then the push. */
    private void updateRecent(ChatData chat, String label) {
        Map<String, Object> map = new HashMap<>();
        map.put("recentMsg", label);
        map.put("recentMsgDate", Tools.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        map.put("recentMsgSenderId", preferenceManager.getChatUserId());
        map.put("recentMsgSenderName", preferenceManager.getUserName());
        // Writing null clears any recentMsgDeletedById left on the conversation.
        map.put("recentMsgDeletedById", null);
        // Bumps the other side's unread count and sets mine to 0, as unread(true) does.
        map.put("unReadData", unread(true));
        // update fails if the Recent document does not exist rather than making one; the push is
        // sent only after it succeeds (onRecentUpdated).
        recents().document(recentId).update(map)
                .addOnSuccessListener(new FireChatViewActivityPushSuccessListener(this, label, sentTo, chat, 0))
                .addOnFailureListener(new FireChatViewActivityFailureListener(11));
    }

    /** Tells the other side's phone (FCM send) about the message. */
    private void sendPush(String message) {
        try {
            // A data-only FCM message with no notification block, so the receiving app decides how
            // to show it.
            JSONObject data = new JSONObject();
            data.put("title", preferenceManager.getUserName());
            data.put("message", message);
            // Second-resolution timestamp, so two pushes in the same second share a msg_id.
            data.put("msg_id", Tools.getCurrentDateTime("yyyyMMddHHmmss"));
            data.put("click_action", recentId);
            data.put("menuClick", VariableBag.FIRE_CHAT);
            data.put("society_id", preferenceManager.getSocietyId());
            // The conversation and the sender travel as JSON, with click_action carrying the
            // conversation id.
            data.put("jsonDataRecent", new Gson().toJson(recentChat));
            data.put("jsonDataMyUser", new Gson().toJson(userMyData));
            JSONObject body = new JSONObject();
            // With a null token org.json drops the "to" key entirely.
            body.put("to", userData.getUserToken());
            body.put("data", data);
            // The "key=" prefix is the form the legacy FCM HTTP endpoint expects in Authorization.
            String serverKey = "key=" + Tools.getServerKey(this);
            // With a non-null body Volley sends a POST; the reply is ignored and errors go to
            // FireChatViewActivityCallbacks(0).
            JsonObjectRequest request = new JsonObjectRequest("https://fcm.googleapis.com/fcm/send", body, response -> response.toString(),
                    new FireChatViewActivityCallbacks(0)) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", serverKey);
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };
            MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
        } catch (JSONException e) {
            Tools.log("FireChat", "push: " + e.getLocalizedMessage());
        }
    }

    /** Sends the picked images (with their captions) or files through the backend. */
    public void uploadFiles(List<ChatImageHelper> paths, String msgType) {
        // UploadSubscriber stops this loader on an error and, for files, after the links are
        // handled.
        tools.showLoading();
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i).getImgPath());
            // Each file is a numbered part, so three images go as chat_doc[0], chat_doc[1] and
            // chat_doc[2]; captions in ChatImageHelper are not part of this request.
            parts.add(MultipartBody.Part.createFormData("chat_doc[" + i + "]", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        // The action addChatDoc, the society id and the user id go as plain-text parts beside the
        // files.
        restCall.addDocToServer(RequestBody.create(MediaType.parse("text/plain"), "addChatDoc"),
                        RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId()),
                        RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId()), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new UploadSubscriber(this, paths, msgType));
    }

    /** The backend's links for uploaded files: each becomes a message (FireChatViewActivityImageUploadRunnable). */
    static class UploadSubscriber extends Subscriber<UploadResponse> {
        final FireChatViewActivity activity;
        final List<ChatImageHelper> paths;
        final String msgType;

        UploadSubscriber(FireChatViewActivity activity, List<ChatImageHelper> paths, String msgType) {
            this.activity = activity;
            this.paths = paths;
            this.msgType = msgType;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The error text is shown as a toast; nothing is retried.
            activity.runOnUiThread(() -> {
                activity.tools.stopLoading();
                Tools.toast(activity, e.getLocalizedMessage(), VariableBag.ERROR);
            });
        }

        @Override
        public void onNext(UploadResponse response) {
            // Images go through FireChatViewActivityImageUploadRunnable, which gets this
            // subscriber and the response.
            if (VariableBag.MSG_TYPE_IMAGE.equals(msgType)) {
                activity.runOnUiThread(new FireChatViewActivityImageUploadRunnable(this, response));
            } else {
                activity.runOnUiThread(() -> {
                    // A null response or null link list sends nothing, but the loader is still
                    // stopped.
                    if (response != null && response.getImageArray() != null) {
                        for (String url : response.getImageArray()) {
                            // recentId is read for each link: with no conversation the first link
                            // makes one and sets recentId, so two files into a new chat give one
                            // createRecentUser and one addDocMsgFirebase.
                            if (activity.recentId == null || activity.recentId.isEmpty()) {
                                activity.createRecentUser("", msgType, true, url, "");
                            } else {
                                activity.addDocMsgFirebase("", url, msgType);
                            }
                        }
                    }
                    activity.tools.stopLoading();
                });
            }
        }
    }

    /** Picked images go out with an empty caption each. */
    public void setHandelImage(List<String> paths) {
        List<ChatImageHelper> images = new ArrayList<>();
        for (String path : paths) images.add(new ChatImageHelper(path, ""));
        uploadFiles(images, VariableBag.MSG_TYPE_IMAGE);
        // Cleared only after images is built, so the upload is unaffected and the next pick starts
        // empty.
        filePathstemp.clear();
    }

    public void setEmoji(String emoji) {
        // Either end can be -1 when the field has no selection, so both are clamped to 0; min and
        // max order a backwards selection, so start 5 and end 2 replace 2 to 5, and equal ends
        // insert at the cursor.
        int start = Math.max(et_msg_chat.getSelectionStart(), 0);
        int end = Math.max(et_msg_chat.getSelectionEnd(), 0);
        et_msg_chat.getText().replace(Math.min(start, end), Math.max(start, end), emoji, 0, emoji.length());
    }

    /** The emoji panel's pages, from the common emoji set (grouped by FireChatViewActivityEmojiGroupAction). */
    private void getEmojies() {
        // A separate client on the common URL and key, rather than restCall.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EmojiResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; the panel stays empty and the icon unchanged.
                        runOnUiThread(new FireChatViewActivityErrorLogRunnable(e, 1));
                    }

                    @Override
                    public void onNext(EmojiResponse response) {
                        ArrayList<EmojiHelper> list = new ArrayList<>();
                        // With no categories the list stays empty and showEmojies returns at once.
                        if (response.getCategory() != null) {
                            // Categories are grouped by the key FireChatViewActivityCallbacks
                            // gives, and FireChatViewActivityEmojiGroupAction adds the groups to
                            // list.
                            Observable.from(response.getCategory()).groupBy(new FireChatViewActivityCallbacks(0))
                                    .subscribe(new FireChatViewActivityEmojiGroupAction(list, 0));
                        }
                        runOnUiThread(() -> showEmojies(list));
                    }
                });
    }

    private void showEmojies(List<EmojiHelper> list) {
        if (list.isEmpty()) return;
        ViewPager viewPagerSticker = findViewById(R.id.viewPagerSticker);
        TabLayout tabLayoutSticker = findViewById(R.id.tabLayoutSticker);
        // One page per group; the tabs follow the pager's pages.
        viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getSupportFragmentManager(), list, false, false, false, false));
        tabLayoutSticker.setupWithViewPager(viewPagerSticker);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
    }

    private void openFile(Uri uri) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Tools.toast(this, "No any document viewer found", Toast.LENGTH_LONG);
        }
    }

    // ---- the rows of the chat (ChatDataAdapter) ----

    @Override
    public void onClick(ChatData chatData) {
        // Outside selection mode a tap does nothing here.
        if (actionMode != null) select(chatData);
    }

    @Override
    public void ContactAdd(ChatData chatData) {
        // Contacts are stored as name@phone and split at the first @ only: "Gate@12345" gives name
        // Gate and phone 12345, "A@B@C" gives phone B@C, and text without @ fills only the name.
        String[] contact = chatData.getMsgData().split("@", 2);
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("name", contact[0]);
        if (contact.length > 1) intent.putExtra("phone", contact[1]);
        startActivity(intent);
    }

    /** A long press: only my messages can be selected, for deleting. */
    @Override
    public void deleteChat(ChatData chatData) {
        // Only the first long press starts action mode and a new list; later ones toggle like a
        // tap.
        if (actionMode == null) {
            selectedMessage = new ArrayList<>();
            actionMode = startSupportActionMode(this);
        }
        select(chatData);
    }

    private void select(ChatData chatData) {
        // Others' messages are refused, but the checks below still run, so a long press on one
        // with nothing selected opens action mode and closes it straight away.
        if (!preferenceManager.getChatUserId().equalsIgnoreCase(chatData.getMsgBy())) {
            Tools.toast(this, "You can only delete your own messages", VariableBag.ERROR);
        } else if (!selectedMessage.remove(chatData)) {
            selectedMessage.add(chatData);
        }
        if (selectedMessage.isEmpty()) {
            // Finishing calls onDestroyActionMode, which resets the selection and hands the
            // adapter the empty list.
            actionMode.finish();
        } else {
            // The title is the count, e.g. "2" with two selected.
            actionMode.setTitle(String.valueOf(selectedMessage.size()));
            chatDataAdapter.setSelectedIds(selectedMessage);
        }
    }

    /** A message of the other side shown on my screen is read. */
    @Override
    public void readData(ChatData chatData) {
        Map<String, Object> map = new HashMap<>();
        // Only the status field changes; the rest of the message stays as written.
        map.put("msgStatus", VariableBag.MSG_READED);
        messages().document(chatData.getChatId()).update(map)
                .addOnSuccessListener(new FireChatViewActivityReadSuccessListener(chatData))
                .addOnFailureListener(new FireChatViewActivityFailureListener(12));
    }

    @Override
    public void dataChanged() {
        progress_bar.setVisibility(View.GONE);
        // Posted so it runs after the adapter has applied the change: 0 scrolls to the last
        // message, 1 shows the empty text.
        new Handler().post(new FireChatViewActivityRunnable(this, chatDataAdapter.getItemCount() > 0 ? 0 : 1));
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
        openFile(Uri.parse(path));
    }

    // ---- deleting my messages (action mode) ----

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false tells the framework the menu was not changed.
        return false;
    }

    /** The selected messages are marked deleted by me; a file of mine also leaves the backend. */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Any item other than delete is left to the framework.
        if (item.getItemId() != R.id.action_delete) return false;
        // A copy is looped over, since finish() below has onDestroyActionMode replace
        // selectedMessage.
        for (ChatData chat : new ArrayList<>(selectedMessage)) {
            Map<String, Object> map = new HashMap<>();
            // Deletion only marks the message with my chat id in msgDelete, and the document
            // stays; on success onMessageMarkedDeleted removes any file of mine from the backend.
            map.put("msgDelete", preferenceManager.getChatUserId());
            messages().document(chat.getChatId()).update(map)
                    .addOnSuccessListener(new FireChatViewActivityTextSuccessListener(this, chat.getMsgData(), chat, 1))
                    .addOnFailureListener(new FireChatViewActivityFailureListener(13));
        }
        actionMode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        selectedMessage = new ArrayList<>();
        if (chatDataAdapter != null) chatDataAdapter.setSelectedIds(selectedMessage);
    }

    // ---- the members FireChatViewActivity... call ----

    /** The Recent document was made: the first message follows (FireChatViewActivityTextSuccessListener, 0). */
    static void onRecentCreated(FireChatViewActivity activity, String text, ChatData chat, Void unused) {
        // setUpChat starts listening now that recentId exists, and its unread(false) keeps my 0
        // and the other side's 1.
        activity.setUpChat();
        // updateRecent is skipped here because the new Recent document already holds this
        // message's label and counts; the push follows the write.
        activity.messages().document(chat.getChatId()).set(chat)
                .addOnSuccessListener(new FireChatViewActivityPushSuccessListener(activity, text, activity.sentTo, chat, 0))
                .addOnFailureListener(new FireChatViewActivityFailureListener(14));
    }

    /** A message was marked deleted by me; my file goes from the backend too (FireChatViewActivityTextSuccessListener, 1). */
    static void onMessageMarkedDeleted(FireChatViewActivity activity, String text, ChatData chat, Void unused) {
        // Only messages with a link have a backend file, and that link names the file to delete;
        // text deletions stop here.
        if (chat.getMsgImg() != null && !chat.getMsgImg().isEmpty()) {
            activity.restCall.deleteFileToServer(RequestBody.create(MediaType.parse("text/plain"), "deleteDoc"),
                            RequestBody.create(MediaType.parse("text/plain"), activity.preferenceManager.getSocietyId()),
                            RequestBody.create(MediaType.parse("text/plain"), activity.preferenceManager.getRegisteredUserId()),
                            new ArrayList<>(Arrays.asList(RequestBody.create(MediaType.parse("text/plain"), chat.getMsgImg()))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new FireChatViewActivityDeleteFileSubscriber());
        }
    }

    /** A message is in the conversation and the conversation is up to date: push it (FireChatViewActivityPushSuccessListener, 0). */
    static void onRecentUpdated(FireChatViewActivity activity, String text, String sentTo, ChatData chat, Void unused) {
        // Last step of every send chain; the text is the label or raw text chosen earlier in the
        // chain.
        activity.sendPush(text);
    }

    /** A file message is in the conversation: the conversation shows it (FireChatViewActivityPushSuccessListener, 1). */
    static void onFileMessageAdded(FireChatViewActivity activity, String label, String msgType, ChatData chat, Void unused) {
        activity.updateRecent(chat, label);
    }

    /** A text message is in the conversation: the conversation shows it (FireChatViewActivityMessageSuccessListener, 0). */
    static void onTextMessageAdded(FireChatViewActivity activity, ChatData chat, Void unused) {
        activity.updateRecent(chat, label(chat.getMsgData(), chat.getMsgType()));
    }

    /** Send (FireChatViewActivityClickListener, 0): a text message; the first one also makes the conversation. */
    static void onSendClicked(FireChatViewActivity activity, View view) {
        // Trimmed first, so a message of only spaces sends nothing and "  hi " sends "hi".
        String text = activity.et_msg_chat.getText().toString().trim();
        if (text.isEmpty()) return;
        // The field is cleared at once, before Firestore answers.
        activity.et_msg_chat.setText("");
        if (activity.recentId == null || activity.recentId.isEmpty()) {
            activity.createRecentUser(text, VariableBag.MSG_TYPE_TEXT, false, "", "");
        } else {
            activity.addMsgFirebase(text, VariableBag.MSG_TYPE_TEXT, "");
        }
    }

    /** Back (FireChatViewActivityClickListener, 1). */
    static void onBackClicked(FireChatViewActivity activity, View view) {
        activity.finish();
    }

    /** Attach (FireChatViewActivityClickListener, 2): with storage access, the attachment sheet. */
    static void onAttachClicked(FireChatViewActivity activity, View view) {
        // Both read and write storage are asked for; the sheet opens only once they are granted,
        // and its picked position goes to attach.
        Permissions.check(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                activity.getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        activity.bottomSheetDialog = AttachmentPickFragment.newInstance(false, false);
                        activity.bottomSheetDialog.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                        activity.bottomSheetDialog.setup(position -> activity.attach(position));
                    }
                });
    }

    /** Call (FireChatViewActivityClickListener, 3): the other side's mobile. */
    static void onCallClicked(FireChatViewActivity activity, View view) {
        Tools.callDialer(activity, activity.userData.getUserMobile());
    }

    private void attach(int position) {
        // Dismissing while allowing state loss keeps this from throwing after the activity has
        // saved its state.
        bottomSheetDialog.dismissAllowingStateLoss();
        // Old picks are dropped so a new gallery result starts from an empty list.
        filePathstemp.clear();
        if (position == 0) {
            Intent intent = new Intent(this, ClickImageActivity.class);
            intent.putExtra("picCount", 4);
            intent.putExtra("isGallery", true);
            waitResultForGallery.launch(intent);
        } else if (position == 1) {
            // partsFilePick is reset before the picker opens, and the picker is told to name its
            // part chat_doc[0], the same name uploadFiles gives a single file.
            VariableBag.partsFilePick = null;
            waitResultForFile.launch(new Intent(this, PickFileActivity.class).putExtra("partValue", "chat_doc[0]"));
        } else if (position == 2) {
            PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
            builder.setAndroidApiKey(Tools.getMapKey(this));
            builder.setMapsApiKey(Tools.getMapKey(this));
            // Building or launching can throw; the failure is only logged, so the user sees
            // nothing happen. Positions other than 0 to 2 do nothing.
            try {
                waitResultForPlace.launch(builder.build(this));
            } catch (Exception e) {
                Tools.log("FireChat", "place picker: " + e.getLocalizedMessage());
            }
        }
    }

    /** Pictures picked (FireChatViewActivityResultCallback, 0). */
    static void onPicturesPicked(FireChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The picker returns its paths under listPic; a copy goes to setHandelImage, which
            // clears filePathstemp itself.
            ArrayList<String> pictures = result.getData().getStringArrayListExtra("listPic");
            if (pictures != null) activity.filePathstemp.addAll(pictures);
            if (!activity.filePathstemp.isEmpty()) activity.setHandelImage(new ArrayList<>(activity.filePathstemp));
        }
    }

    /** A document picked (FireChatViewActivityResultCallback, 1). */
    static void onDocumentPicked(FireChatViewActivity activity, ActivityResult result) {
        // One picked path becomes a one-file upload typed as a file, with no caption.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("filePath") != null) {
            activity.uploadFiles(new ArrayList<>(Arrays.asList(new ChatImageHelper(result.getData().getStringExtra("filePath"), ""))), VariableBag.MSG_TYPE_FILE);
        }
    }

    /** A place picked (FireChatViewActivityResultCallback, 2): a location message. */
    static void onPlacePicked(FireChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
        Place place = PingPlacePicker.getPlace(result.getData());
        // A place without coordinates is dropped.
        if (place == null || place.getLatLng() == null) return;
        // Coordinates go as "lat,lng", so 12.9716 and 77.5946 give "12.9716,77.5946"; the address
        // becomes the message text.
        String latLong = place.getLatLng().latitude + "," + place.getLatLng().longitude;
        if (activity.recentId == null || activity.recentId.isEmpty()) {
            activity.createRecentUser(place.getAddress(), VariableBag.MSG_TYPE_LOCATION, false, "", latLong);
        } else {
            activity.addMsgFirebase(place.getAddress(), VariableBag.MSG_TYPE_LOCATION, latLong);
        }
    }

    /** Posted after the list changed (FireChatViewActivityRunnable, 0): to the last message. */
    static void scrollToLastMessage(FireChatViewActivity activity) {
        if (activity.chatDataAdapter != null && activity.chatDataAdapter.getItemCount() > 0) {
            // The last index is the count minus one; the check keeps an empty list from scrolling
            // to -1.
            activity.recy_chat.scrollToPosition(activity.chatDataAdapter.getItemCount() - 1);
        }
    }

    /** Posted after the list changed with no message (FireChatViewActivityRunnable, 1): the empty text. */
    static void showNoChatText(FireChatViewActivity activity) {
        activity.tv_no_chat.setVisibility(View.VISIBLE);
    }

    /** Layout pass (FireChatViewActivityLayoutListener, 0): with the keyboard up, the last message stays in view. */
    static void keepLastMessageInView(FireChatViewActivity activity) {
        Rect visible = new Rect();
        activity.mainLayout.getWindowVisibleDisplayFrame(visible);
        // The hidden height is the root height minus the visible frame, and more than 200dp of it
        // is taken as the keyboard being open: with a root of 2400px, a visible 1500px hides
        // 900px, which clears a 600px threshold.
        if (activity.mainLayout.getRootView().getHeight() - visible.height() > Tools.dpToPx(activity, 200)) {
            // Posted to the list so the scroll runs after the resize; since every layout pass
            // calls this, the list keeps going to the end while the keyboard is up.
            activity.recy_chat.post(new FireChatViewActivityRunnable(activity, 0));
        }
    }

    /** "Nothing to show" confirmed (FireChatViewActivityCallbacks, 6). */
    static void onNothingToShowConfirmed(FincasysDialog dialog) {
        dialog.dismiss();
        // Finishes through Delegate because this static callback gets only the dialog; if the
        // screen is already gone it only dismisses.
        if (Delegate.fireChatViewActivity != null) Delegate.fireChatViewActivity.finish();
    }

    static void logPushNotSent(VolleyError error) {
        // A VolleyError is logged by its toString, not a localized message.
        Tools.log("FireChat", "push not sent: " + error);
    }

    static void logChatNotMade(Exception e) {
        Tools.log("FireChat", "chat not made: " + e.getLocalizedMessage());
    }

    static void logMessageNotSent(Exception e) {
        Tools.log("FireChat", "message not sent: " + e.getLocalizedMessage());
    }

    static void logFileMessageNotSent(Exception e) {
        Tools.log("FireChat", "file message not sent: " + e.getLocalizedMessage());
    }

    static void logUnreadCountNotCleared(Exception e) {
        Tools.log("FireChat", "unread count not cleared: " + e.getLocalizedMessage());
    }

    static void logChatNotUpdated(Exception e) {
        Tools.log("FireChat", "chat not updated: " + e.getLocalizedMessage());
    }

    static void logReadStatusNotSet(Exception e) {
        Tools.log("FireChat", "read status not set: " + e.getLocalizedMessage());
    }

    static void logMessageNotDeleted(Exception e) {
        Tools.log("FireChat", "message not deleted: " + e.getLocalizedMessage());
    }

    static void logFirstMessageNotSent(Exception e) {
        Tools.log("FireChat", "first message not sent: " + e.getLocalizedMessage());
    }

    /**
     * These numbered variants all log the same text, so a log line does not show which of them
     * ran.
     */
    static void logChatTaskFailedForId15(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId16(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId17(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId18(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId19(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId20(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId21(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId22(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId23(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }

    static void logChatTaskFailedForId24(Exception e) {
        Tools.log("FireChat", "chat task failed: " + e.getLocalizedMessage());
    }
}
