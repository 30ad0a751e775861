/*
 * Runs a group chat screen. It loads a group's messages from the server, shows them through
 * ChatViewGroupAdapter, and sends text, contact, location, image, audio and document messages. A
 * successful send calls getChats, which replaces chatRespData and builds a fresh adapter. Until
 * then, locations and files appear as local rows with chat id "0" and uploading set, appended to
 * chatRespData's list. Reply state (chatReplyId, chatReplyMessage, isImageReply) is set by swiping
 * a row, read by the next send and then reset. The Rx network callbacks arrive on a new worker
 * thread, so each UI change inside them is wrapped in runOnUiThread.
 */
package com.zalnoro.chat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.chat.adaptor.ChatViewGroupAdapter;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.chat.fragment.ChatImagesFragment;
import com.zalnoro.chat.groupSelector.ChatGroupDetailsActivity;
import com.zalnoro.chat.groupSelector.SelectMemberActivity;
import com.zalnoro.chat.messageSwipe.MessageSwipeController;
import com.zalnoro.chat.messageSwipe.SwipeControllerActions;
import com.zalnoro.chat.view.recorder.RecordButton;
import com.zalnoro.chat.view.recorder.RecordView;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.NoGifEditText;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadGroupChatFile;
import com.zalnoro.utils.VariableBag;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Also serves as the ActionMode.Callback for selecting and deleting the user's own messages.
 * multiSelect only acts while the actionMode field is non-null, and onDestroyActionMode clears
 * that field and the selection together.
 */
@SuppressLint({})
public class ChatViewGroupActivity extends AppCompatActivity implements ActionMode.Callback {

    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_size)
    public TextView user_size;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;

    @BindView(R.id.et_msg_chat)
    public NoGifEditText et_msg_chat;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;

    @BindView(R.id.llNoChat)
    public LinearLayout llNoChat;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;

    @BindView(R.id.record_view)
    public RecordView recordView;

    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;

    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;

    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;

    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;

    @BindView(R.id.rel_chat)
    public RelativeLayout root;

    @BindView(R.id.txt_disable_chat)
    public FincasysTextView txt_disable_chat;

    @BindView(R.id.lin_type_msg)
    public LinearLayout lin_type_msg;

    @BindView(R.id.Lin_mainLayout)
    public LinearLayout mainLayout;

    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.llReplyImgData)
    public LinearLayout llReplyImgData;
    @BindView(R.id.llReplyMsgData)
    public LinearLayout llReplyMsgData;
    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.tvReplyMessageName)
    public TextView tvReplyMessageName;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;
    @BindView(R.id.tvRplyImgName)
    public TextView tvRplyImgName;

    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.tvDocSenderName)
    public TextView tvDocSenderName;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;

    @BindView(R.id.linAudio)
    public LinearLayout linAudio;
    @BindView(R.id.tvAudioSenderName)
    public TextView tvAudioSenderName;

    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.tvContactSenderName)
    public TextView tvContactSenderName;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;

    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.tvLocSenderName)
    public TextView tvLocSenderName;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;

    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;

    // Passed to the server as the read flag and also picks the scroll target in getChats. "1"
    // scrolls to the last row; any other value scrolls up by unread_Count. It is "1" on the first
    // load and "0" for pull-to-refresh and for reloads after a send.
    public String flag_read = "1";

    // Built once in onCreate from the stored base URL, API key and user id, plus a password
    // derived from the society id, user id and mobile number. Every chat request except the emoji
    // fetch uses it.
    public RestCall call;
    public Tools tools;
    // Copied from the launching intent's extras and sent again as plain strings with each message,
    // so the server receives the group's name, icon and member count on every send. member_count
    // is also updated when the group details screen returns.
    public String group_id, member_count, group_icon, group_name, userId;
    public ChatViewGroupAdapter chatViewAdapter;
    public PreferenceManager preferenceManager;
    // The last successful list from getChats, or null before the first success. Local pending rows
    // are appended to its chat list, and the next getChats result replaces it with the server's
    // list. It is set together with chatViewAdapter, so a non-null value here means an adapter
    // exists too.
    ChatResponse chatRespData;

    // Number taken from the contact picker. If the picked contact has no number, it keeps its
    // previous value, which is null before any number has been read.
    private String ContactNumber;
    BottomSheetMenuPickFragment bottomSheetDialog;

    // Height of the visible window frame with the soft keyboard closed. afterHeight holds the
    // height with it open. Both are measured in updateKeyboardVisibility, and their difference
    // sizes the emoji panel so it takes the keyboard's place.
    public int mainHeight = 0;
    public int afterHeight = 0;

    // Registered in onCreate, because Activity Result launchers must be registered before the
    // activity starts. They are launched later from the attachment sheet.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    // "0" means the next message is not a reply. showQuotedMessage stores the swiped row's chat id
    // here. Text, contact, location and image sends pass it to the server, then reset it to "0".
    public String chatReplyId = "0";
    public boolean isImageReply = false;
    public String chatReplyMessage = "";

    // Shared buffer for picker results. Each result clears it first, so it only ever holds the
    // latest camera, gallery, audio or document selection before it is handed to setHandelImage.
    final ArrayList<String> filePathstemp = new ArrayList<>();
    private NotificationReceiver nReceiver;


    // One builder and one manager serve every upload. Each upload rewrites the builder's title and
    // progress and posts it under its own random id, which onUploadDone cancels on success.
    NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    // Starts from the intent's "unread_count" and is sent with each list request. It sets how far
    // above the bottom getChats scrolls when flag_read is not "1". A text, location or delete
    // success sets it to 1; an upload success adds one.
    int unread_Count;

    int palyView = -1;

    ActionMode actionMode;

    // Reset to false whenever the delete selection mode ends, either through the delete action or
    // by the mode closing.
    boolean isMultiSelect = false;

    // Holds only messages whose sender is the registered user; multiSelect enforces this. It is
    // replaced by a new empty list after a delete and when the action mode is destroyed, never
    // cleared in place.
    ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();

    @Override
    @SuppressLint({})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though et_msg_chat requests
        // focus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_chat_view_group);
        ButterKnife.bind(this);
        // Publishes this instance so code outside the activity can reach it, for example to call
        // refreshFcm. onDestroy clears it only if it still points here.
        Delegate.chatWebViewgroup = this;
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        recy_chat_quotation.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom next to the input
        // bar, as a chat list should be.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(linearLayoutManager);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // When the stored group-chat status is true, chat is disabled: the typing bar is hidden
        // and the administrator's message from the stored JSON strings is shown instead. Loading
        // the list still goes ahead.
        if (preferenceManager.getKeyValueBoolean(VariableBag.GROUP_CHAT_STATUS)) {
            llNoChat.setVisibility(View.VISIBLE);
            lin_type_msg.setVisibility(View.GONE);
            txt_disable_chat.setText(preferenceManager.getJSONKeyStringObject("group_chat_is_disable_by_association_admin"));
        } else {
            llNoChat.setVisibility(View.GONE);
            lin_type_msg.setVisibility(View.VISIBLE);
        }

        // Swiping a row opens the reply bar for it. The adapter position is passed straight to
        // showQuotedMessage, which indexes chatRespData with it, so rows and list entries must
        // stay in the same order.
        MessageSwipeController messageSwipeController = new MessageSwipeController(this, new SwipeControllerActions() {
            @Override
            public void showReplyUI(int position) {
                showQuotedMessage(position);
            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(messageSwipeController);
        itemTouchHelper.attachToRecyclerView(recy_chat_quotation);
        // Recordings go into a "Recorder" folder at the external storage root, created here if it
        // is missing. The record view is told to write there.
        File fileRoot = new File(Environment.getExternalStorageDirectory(), "Recorder");
        if (!fileRoot.exists()) {
            fileRoot.mkdir();
        }
        recordView.setAudioDirectory(fileRoot);
        // The send arrow is shown and the record button hidden, so only typed or attached content
        // can be sent from this screen.
        recordButton.setVisibility(View.GONE);
        iv_btn_send.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // A true CHAT_ACCESS flag blocks the screen. If no dashboard instance exists, a fresh
        // dashboard task is started first, so the user is not left with an empty back stack, and
        // then this activity finishes.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CHAT_ACCESS)) {
            Tools.toast(this, "Access Denied", Toast.LENGTH_LONG);

            if (Delegate.dashBoardActivity == null) {
                Intent gotoDash = new Intent(ChatViewGroupActivity.this, DashBoardActivity.class);
                gotoDash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(gotoDash);
            }
            finish();
        } else if (bundle != null) {

            // group_id, member_count and userId default to "0" when absent, while group_name and
            // group_icon may be null and are shown as such.
            group_id = bundle.getString("group_id", "0");
            group_name = bundle.getString("group_name");
            group_icon = bundle.getString("group_icon");
            member_count = bundle.getString("member_count", "0");

            userId = bundle.getString("userId", "0");
            // The unread count arrives as a string and is parsed here. A non-numeric value throws
            // NumberFormatException and stops onCreate.
            unread_Count = Integer.parseInt(bundle.getString("unread_count", "0"));

            // Storage permission gates the whole screen. Denial closes it. Granting shows the
            // spinner, loads the list with flag_read "1", fills the header, and only then installs
            // pull-to-refresh, which reloads with flag_read "0".
            Permissions.check(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    finish();
                }

                @Override
                public void onGranted() {
                    progressBar.setVisibility(View.VISIBLE);
                    recy_chat_quotation.setVisibility(View.GONE);
                    tv_stat_chat.setVisibility(View.GONE);
                    flag_read = "1";
                    getChats();
                    user_name.setText(group_name);
                    // The header shows the count as given, for example "12 Members" when
                    // member_count is "12".
                    user_size.setText("" + member_count + " Members");
                    Tools.displayImageURLGroup(ChatViewGroupActivity.this, cir_user_pic, group_icon);

                    swipeRefreshChat.setOnRefreshListener(() -> {
                        flag_read = "0";
                        getChats();
                    });
                }
            });


        } else {
            if (Delegate.dashBoardActivity == null) {
                Intent gotoDash = new Intent(ChatViewGroupActivity.this, DashBoardActivity.class);
                gotoDash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(gotoDash);
            }
            finish();
        }
        imgArrow.setOnClickListener(this::onBackClick);

        // Runs regardless of which branch above was taken, including when the activity is already
        // finishing.
        initEmojiView();

        et_msg_chat.requestFocus();
        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        // Upload progress notifications need a channel on Android O and later. The builder is tied
        // to the same id, and the channel is created with high importance, red lights and a fixed
        // vibration pattern.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "payu_surepay_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(id, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(id);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String notifragSet = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String pkg = getPackageName();
        if (notifragSet != null) {
            notifragSet.contains(pkg);
        }

        // The receiver listens for one custom action. On Android O and later, the three-argument
        // overload is used so an export flag can be passed.
        nReceiver = new NotificationReceiver();
        IntentFilter iFil = new IntentFilter();
        iFil.addAction("com.sampleagency.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(nReceiver, iFil, RECEIVER_EXPORTED);
        } else {
            registerReceiver(nReceiver, iFil);
        }
        // The camera and gallery results go to separate handlers because the camera returns a
        // single "onPhotoTaken" path while the gallery returns a "listPic" list.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handlePhotoResult);
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleGalleryResult);
        // The audio and document pickers share this launcher and return a single "filePath". It
        // replaces any earlier paths and is shown in the same preview dialog as images.
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    filePathstemp.clear();
                    filePathstemp.add(data.getStringExtra("filePath"));
                    runOnUiThread(() -> {

                        loadPendingPhotos();
                    });
                }
            }
        });
    }

    // Reloads the list on the UI thread with flag_read "0", so it can be called from a background
    // thread. The group-details result also uses it after membership changes.
    public void refreshFcm() {
        runOnUiThread(() -> {
            flag_read = "0";
            getChats();
        });
    }

    @Override
    protected void onDestroy() {
        // A newer instance of this screen may already have replaced the shared reference, so it is
        // cleared only when it still points at this one.
        if (Delegate.chatWebViewgroup == this)
            Delegate.chatWebViewgroup = null;
        super.onDestroy();
    }


    // Static, so it holds no reference to the activity. It only reads the "not_key" extra from the
    // broadcast, treating a broadcast without extras as null.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String not_msg = bundle != null ? bundle.getString("not_key") : null;
        }
    }

    @SuppressLint({})
    public void setEmoji(String emoji) {
        int start = Math.max(et_msg_chat.getSelectionStart(), 0);
        int end = Math.max(et_msg_chat.getSelectionEnd(), 0);
        et_msg_chat.getText().replace(Math.min(start, end), Math.max(start, end),
                emoji, 0, emoji.length());
    }

    // Opens the member picker in mode 2 for this group. The result is not awaited here; the new
    // count shows up through the group details flow.
    private void addNewMember() {


        Intent i = new Intent(ChatViewGroupActivity.this, SelectMemberActivity.class);
        i.putExtra("fromFlg", 2);
        i.putExtra("group_id", group_id);
        startActivity(i);
    }

    // Toggles one row in the delete selection. Other users' rows are refused with a toast but the
    // title is still refreshed. The title shows the count, so selecting two rows and dropping one
    // shows "1". Dropping the last one finishes the mode, which triggers onDestroyActionMode.
    // Membership uses List.contains, so matching follows ChatResponse.Chat.equals.
    final void multiSelect(int position) {
        ChatResponse.Chat data = chatViewAdapter.getItem(position);

        if (data != null && actionMode != null && data.getMsgBy() != null) {

            if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                if (selectedMessage.contains(data)) {
                    selectedMessage.remove(data);
                } else {
                    selectedMessage.add(data);
                }
            } else {
                Tools.toast(ChatViewGroupActivity.this, "You can only delete your own messages", VariableBag.ERROR);
            }

            if (selectedMessage.size() > 0)

                actionMode.setTitle(String.valueOf(selectedMessage.size())); //show selected item count on action mode.
            else {
                actionMode.setTitle(""); //remove item count from action mode.
                actionMode.finish(); //hide action mode.

            }
            chatViewAdapter.setSelectedIds(selectedMessage);
        }

    }

    // Sends a text or contact message as "addChatNew", including the current reply id and the
    // privacy flag, which is "1" when the "privecy" preference is false. Nothing is added locally.
    // On success the list is reloaded with flag_read "0" and unread_Count 1, and the reply state
    // and input are reset. Errors are only logged.
    private void addTextMsg(String s, String msgType) {
        rlReplyLayout.setVisibility(View.GONE);
        call.addChatMsgGroup("addChatNew", preferenceManager.getSocietyId(),
                        chatReplyId, preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), s, "",
                        preferenceManager.getUnitId(), group_id, group_name, group_icon, member_count, msgType, " ",
                        !preferenceManager.getKeyValueBoolean("privecy") ? "1" : "0", preferenceManager.getUserName())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> Tools.showErrorLog(e, preferenceManager));
                    }

                    @Override
                    public void onNext(CommonResponse data) {
                        runOnUiThread(() -> {

                            if (data.getSuccess() == 1) {
                                flag_read = "0";
                                unread_Count = 1;
                                getChats();
                                chatReplyId = "0";
                                chatReplyMessage = "";
                                isImageReply = false;
                                // Clears the input again on success. For a contact message sent
                                // from the picker, this also wipes anything typed meanwhile.
                                et_msg_chat.setText("");
                            }
                        });

                    }
                });
    }

    // chatIds is a comma-separated list, for example "12,15". The loading dialog stays up until
    // either callback dismisses it. A success reloads the list, which removes the deleted rows,
    // since they are never removed locally.
    private void deleteMessage(String chatIds) {
        tools.showLoading();
        call.deleteChatMultiGroup("deleteChatMulti", preferenceManager.getRegisteredUserId(), chatIds, preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        runOnUiThread(() -> {
                            tools.dismiss();
                            Tools.showErrorLog(e, preferenceManager);
                        });
                    }

                    @Override
                    public void onNext(final CommonResponse data) {
                        runOnUiThread(() -> {
                            tools.dismiss();
                            if (data.getSuccess() == 1) {
                                flag_read = "0";
                                unread_Count = 1;
                                getChats();

                            }
                        });
                    }
                });
    }

    private void addLocationChat(double latitude, double longitude, String address) {

        // The location appears at once as a local row with chat id "0" and uploading set. The
        // server list fetched on success replaces it. Before getChats has succeeded once there is
        // no chatRespData, so the location is only sent and shows with that list.
        if (chatRespData != null) {
            List<ChatResponse.Chat> chat = chatRespData.getChat();
            ChatResponse.Chat obj = new ChatResponse.Chat();
            obj.setChatId("0");
            obj.setDate(false);
            obj.setMsgBy(preferenceManager.getRegisteredUserId());
            obj.setMsgType(VariableBag.MSG_TYPE_LOCATION);
            obj.setMyMsg("1");
            obj.setMsgDate("Just now");
            obj.setMsgStatus("0");
            obj.setUploading(true);
            obj.setMsgDateView("");
            obj.setMsgData(address);
            obj.setMsgImg("");
            // Coordinates are joined as "lat,long", for example 12.5 and 77.25 give "12.5,77.25".
            // The same string goes to the server below, so a later reload rebuilds the row the
            // same way.
            obj.setLocation_lat_long(latitude + "," + longitude);
            chat.add(obj);
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
        }
        // For a location, the address travels as the message text and the coordinates fill the
        // parameter that text messages fill with a single space.
        call.addChatMsgGroup("addChatNew", preferenceManager.getSocietyId(), chatReplyId, preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), address, "",
                        preferenceManager.getUnitId(), group_id, group_name, group_icon, member_count, VariableBag.MSG_TYPE_LOCATION, latitude + "," + longitude,
                        !preferenceManager.getKeyValueBoolean("privecy") ? "1" : "0", preferenceManager.getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> Tools.showErrorLog(e, preferenceManager));
                    }

                    @Override
                    public void onNext(CommonResponse data) {
                        runOnUiThread(() -> {

                            if (data.getSuccess() == 1) {
                                flag_read = "0";
                                unread_Count = 1;
                                getChats();

                            }
                        });

                    }
                });

    }

    // Uses the emoji list cached in preferences when it is non-empty. It builds the sticker pager
    // with its tabs and wires keyboard detection and the emoji toggle. Otherwise it fetches the
    // list, and getEmojies calls back into this method once the list is cached.
    final void initEmojiView() {
        List<EmojiHelper> list = null;
        try {
            // Any failure while reading the cache is treated like an empty cache, which leads to a
            // fetch.
            list = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null && list.size() > 0) {

            EmojiFragmentPagerAdapter emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapter(getSupportFragmentManager(), list, true, false, false, false);

            this.viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
            this.tabLayoutSticker.setupWithViewPager(this.viewPagerSticker);

            et_msg_chat.clearFocus();

            // Runs on every layout pass of the main layout. This is how the screen notices the
            // soft keyboard opening and closing, and how it keeps mainHeight and afterHeight
            // current.
            this.mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::updateKeyboardVisibility);
            iv_keyboard_icon.setOnClickListener(this::toggleEmojiKeyboard);

        } else {
            getEmojies();
        }
    }

    // Uses its own service built on the common URL and main key instead of the per-user call, so
    // the fetch does not depend on the user's stored credentials. On success the list is cached
    // under "emojiHelperList" before initEmojiView reads it back.
    private void getEmojies() {

        RestCall serviceEmoji = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        serviceEmoji.getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EmojiResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> Tools.showErrorLog(e, preferenceManager));
                    }

                    @Override
                    public void onNext(EmojiResponse data) {
                        runOnUiThread(() -> {
                            if (data.getSuccess() == 1) {
                                preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", data.getData().getEmojis());
                                initEmojiView();
                            }
                        });
                    }
                });
    }

    // The icon's tag records which mode is showing, so it must be "0" or "1"; a null tag would
    // throw here. Going to the emoji panel hides the keyboard and waits 180 ms so the keyboard has
    // closed before the panel takes its space. Going back hides the panel, opens the keyboard, and
    // restores the icon after 200 ms.
    private void toggleEmojiKeyboard(View view) {
        if (iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(ChatViewGroupActivity.this);
            iv_keyboard_icon.setTag("1");
            iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            new Handler().postDelayed(this::showEmojiKeyboard, 180);
        } else {
            rel_emojikey.setVisibility(View.GONE);
            iv_keyboard_icon.setImageResource(R.drawable.emoji);
            iv_keyboard_icon.setTag("0");
            Tools.showSoftKeyboard(ChatViewGroupActivity.this, et_msg_chat);
            new Handler().postDelayed(this::showEmojiIcon, 200);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    // The keyboard counts as open when the root view is more than 200 dp taller than the main
    // layout. For example, a 2000 px root, a 1200 px layout and 200 dp equal to 550 px give 800 >
    // 550, so it is open. Open frames set afterHeight; closed frames set mainHeight. The icon is
    // hidden while the keyboard is closed, unless the emoji panel is showing.
    private void updateKeyboardVisibility() {
        if (mainLayout != null) {
            if (mainLayout.getRootView().getHeight() - mainLayout.getHeight() > Tools.dpToPx(
                    ChatViewGroupActivity.this, 200)) {
                iv_keyboard_icon.setVisibility(View.VISIBLE);
                rel_emojikey.setVisibility(View.GONE);
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                afterHeight = r.bottom - r.top;
            } else {
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                mainHeight = r.bottom - r.top;

                if (rel_emojikey.getVisibility() != View.VISIBLE) {
                    iv_keyboard_icon.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showEmojiKeyboard() {
        rel_emojikey.setVisibility(View.VISIBLE);
        // Sizes the panel to the keyboard's former height, for example 1800 - 1100 = 700 px. Both
        // heights start at 0, so before any keyboard has been measured the panel takes mainHeight.
        rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null && chatViewAdapter != null) {
            // Keeps the newest message in view after the panel shrinks the list. Nothing happens
            // before the first list load, when there is no adapter.
            recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
        }
    }

    private void showEmojiIcon() {
        iv_keyboard_icon.setImageResource(R.drawable.emoji);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null && chatViewAdapter != null) {
            recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
        }
    }


    @OnClick(R.id.linLayMessage)
    public void chatSend() {
        String msg = et_msg_chat.getText().toString().trim();
        if (msg.length() > 0) {
            addTextMsg(msg, VariableBag.MSG_TYPE_TEXT);
        }

        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
        et_msg_chat.setText("");
    }


    @OnClick(R.id.lin_group_div)
    public void lin_group_div() {

        Intent i = new Intent(ChatViewGroupActivity.this, ChatGroupDetailsActivity.class);
        i.putExtra("fromFlg", 2);
        i.putExtra("group_id", group_id);
        i.putExtra("userId", userId);
        i.putExtra("group_name", group_name);
        i.putExtra("group_icon", group_icon);
        i.putExtra("member_count", member_count);
        startActivityForResult(i, 212);
    }

    // Request codes for the two pickers still started with startActivityForResult. They must stay
    // different from each other and from 212.
    private static final int PLACE_PICKER_REQUEST = 111;
    private static final int PICK_CONTACT = 555;

    @Override
    @SuppressLint({})
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 212 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("isFinish", false)) {
                finish();
            } else if (data != null && !data.getBooleanExtra("isFinish", false)) {
                refreshFcm();
                user_size.setText("" + data.getIntExtra("memberCount", 0) + " Members");
                // Stored as a string because it is resent as text with every later message.
                member_count = String.valueOf(data.getIntExtra("memberCount", 0));
            }
        } else if (requestCode == PLACE_PICKER_REQUEST) {
            if (data != null) {
                Place place = PingPlacePicker.getPlace(data);
                if (place != null) {
                    // A place without coordinates throws here instead of sending a location with
                    // no position.
                    LatLng latLng = Objects.requireNonNull(place.getLatLng());
                    addLocationChat(latLng.latitude, place.getLatLng().longitude, place.getAddress());
                }
            }

        } else if (requestCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK && data != null) {
                Uri contactData = data.getData();
                // The first row of the picked contact URI supplies the row id, whether it has a
                // number, and the display name. The cursor is closed after use.
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data._ID));
                    String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER));
                    // A contact counts as having a number only when HAS_PHONE_NUMBER is "1". The
                    // picked phone row is read again by its own id, from its "data1" column.
                    if (hasNumber.equalsIgnoreCase("1")) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone._ID + " = ?", new String[]{id}, null);
                        phones.moveToFirst();
                        ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                        phones.close();
                    }
                    // The number is reduced through Tools.getOnlyDigits before it is joined to the
                    // name.
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    String display_name = c.getString(c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                    // Contacts travel as ordinary text in the form display name, "@", number, with
                    // the contact message type so the adapter can render them differently.
                    addTextMsg(display_name + "@" + ContactNumber, VariableBag.MSG_TYPE_CONTACT);
                }
                c.close();
            }
        }
    }

    // Fetches the whole conversation with the current flag_read and unread_Count. Each success
    // stores the response and builds a brand-new adapter, so any local pending rows vanish in
    // favour of the server's rows. Either outcome hides the spinner, shows the list and stops the
    // refresh indicator. Errors also show the stored no-connection message.
    public void getChats() {
        call.getPrvChatGroup("getPrvChatNewDesc", preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        preferenceManager.getSocietyId(), "", group_id, flag_read, unread_Count, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ChatResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        runOnUiThread(() -> {
                            Tools.showErrorLog(e, preferenceManager);
                            tools.dismiss();
                            swipeRefreshChat.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            recy_chat_quotation.setVisibility(View.VISIBLE);
                            Tools.toast(ChatViewGroupActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(final ChatResponse response) {
                        runOnUiThread(() -> {
                            progressBar.setVisibility(View.GONE);
                            recy_chat_quotation.setVisibility(View.VISIBLE);
                            tools.dismiss();
                            if (response.getSuccess() == 1) {

                                Objects.requireNonNull(recy_chat_quotation.getItemAnimator()).setChangeDuration(0);
                                if (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN == getWindow().getAttributes().softInputMode) { //activity is started up
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                }
                                chatRespData = response;
                                // A new adapter and callback are built from this response each
                                // time, so earlier adapter state does not carry over between
                                // loads.
                                chatViewAdapter = new ChatViewGroupAdapter(ChatViewGroupActivity.this, response);
                                recy_chat_quotation.setAdapter(chatViewAdapter);
                                chatViewAdapter.setUpInterface(new ChatViewGroupActivityChatAdapterCallback(new ChatViewGroupActivityChatsSubscriber(ChatViewGroupActivity.this), response));
                                if (flag_read.equalsIgnoreCase("1")) {
                                    recy_chat_quotation.scrollToPosition(response.getChat().size() - 1);
                                } else {
                                    // Places the first unread message near the top of the view,
                                    // for example 40 rows and unread_Count 3 give position 36.
                                    // scrollToPosition does nothing for an index outside the list.
                                    recy_chat_quotation.scrollToPosition(response.getChat().size() - unread_Count - 1);
                                }
                                swipeRefreshChat.setRefreshing(false);
                                // An isActive value of "0" means the user is blocked from this
                                // chat: the input area is hidden and the block start date is
                                // shown. Any other value, including null, restores the normal
                                // view.
                                if (response.getData().getIsActive() != null && response.getData().getIsActive().equalsIgnoreCase("0")) {
                                    tv_stat_chat.setVisibility(View.VISIBLE);
                                    root.setVisibility(View.GONE);
                                    tv_block_date.setText(response.getData().getFrom_date());
                                } else {
                                    tv_stat_chat.setVisibility(View.GONE);
                                    root.setVisibility(View.VISIBLE);
                                }

                            }

                        });
                    }
                });
    }


    // Downloads into app-specific external storage under "Association/" plus a subfolder named by
    // fileType. When it finishes, rows whose chat id equals filename are refreshed, so the refresh
    // only reaches a row when filename is its chat id. Failures are only logged.
    public void downloadFile(final int position, String file_path, String filename, ChatResponse.Chat chatData, String fileType, String fileExtension) {
        Tools.log("@@@", "downloadfile: url " + file_path);
        Tools.log("@@@", "downloadfile: filename " + filename);

        // Only the last path segment of filename is kept, so a value like "dir/report" becomes
        // "report" before the extension is added.
        String sanitizedFilename = new File(filename).getName();
        String fullName = sanitizedFilename + fileExtension;
        File filePath = new File(getExternalFilesDir(null)+"/Association/");

        if (!filePath.exists()) {filePath.mkdirs();}

        String s = filePath.getPath() + File.separator + fileType;

        try {
            String basePath = filePath.getCanonicalPath() + File.separator;
            // Both paths are canonicalised so ".." segments are resolved. For example, a fileType
            // of "../../x" points outside the Association folder, so nothing is downloaded. An
            // IOException while resolving also ends the call.
            if (!new File(s, fullName).getCanonicalPath().startsWith(basePath)) {
                Tools.log("@@@@", "downloadfile: invalid file name " + fullName);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Installs an empty VM policy, replacing any StrictMode VM policy set earlier in the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Start, pause, cancel and progress events go to empty handlers; only completion and error
        // are acted on.
        PRDownloader.download(file_path, s, fullName).build().setOnStartOrResumeListener(ChatViewGroupActivity::onDownloadStartOrResume).setOnPauseListener(ChatViewGroupActivity::onDownloadPause).setOnCancelListener(ChatViewGroupActivity::onDownloadCancel).setOnProgressListener(ChatViewGroupActivity::onDownloadProgress).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                notifyAdapter(filename);
            }

            @Override
            public void onError(com.downloader.Error error) {
                Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
            }
        });
    }

    private static void onDownloadStartOrResume() {
    }

    private static void onDownloadPause() {
    }

    private static void onDownloadCancel() {
    }

    private static void onDownloadProgress(Progress progress) {
    }


    // Rows are matched to filename by chat id, case-insensitively, and each match is redrawn so
    // the adapter can show the downloaded state. Nothing happens before the first successful list
    // load.
    private void notifyAdapter(String filename) {
        if (chatViewAdapter != null && chatRespData != null) {
            if (filename != null) {
                for (int i = 0; i < chatRespData.getChat().size(); i++) {
                    if (chatRespData.getChat().get(i).getChatId() != null && chatRespData.getChat().get(i).getChatId().equalsIgnoreCase(filename)) {
                        chatViewAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @SuppressLint({})
    @OnClick(R.id.llCamera)
    public void imgAttachment() {
        Permissions.check(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(true, true);
                bottomSheetDialog.setClickListener(new BottomSheetMenuPickFragment.ItemClickListener() {

                    @Override
                    public void onClickItemSelected(long id) {
                        if (id == 0) {
                            waitResultForGallery.launch(new Intent(ChatViewGroupActivity.this, PhotoPickerActivity.class));
                            bottomSheetDialog.dismiss();
                        } else if (id == 1) {
                            bottomSheetDialog.dismiss();
                            waitResultForFile.launch(new Intent(ChatViewGroupActivity.this, AudioPickerActivity.class));
                        } else if (id == 2) {
                            bottomSheetDialog.dismiss();
                            waitResultForFile.launch(new Intent(ChatViewGroupActivity.this, DocPickerActivity.class));
                        } else if (id == 3) {
                            bottomSheetDialog.dismiss();
                            Intent i = new Intent(Intent.ACTION_PICK);
                            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                            startActivityForResult(i, PICK_CONTACT);
                        } else if (id == 5) {
                            bottomSheetDialog.dismiss();
                            waitResultForPhoto.launch(new Intent(ChatViewGroupActivity.this, PhotoTakerActivity.class));
                        } else if (id == 4) {
                            bottomSheetDialog.dismiss();
                            pickLocaton();
                        }
                    }
                });
                bottomSheetDialog.show(getSupportFragmentManager(), BottomSheetMenuPickFragment.TAG);
            }
        });
    }

    private void pickLocaton() {
        // The same key is given to the picker for both the Android Places and the Maps API.
        String googleApi = "YOUR_GOOGLE_API_KEY";

        try {
            Intent intent = new PingPlacePicker.IntentBuilder()
                    .setAndroidApiKey(googleApi)
                    .setMapsApiKey(googleApi)
                    .build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("something_went_wrong"), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    // Camera and file results both arrive here. The chosen paths go to the preview dialog along
    // with a short wait notice.
    private void loadPendingPhotos() {
        setHandelImage(filePathstemp);
        Tools.toast(this, "Loading wait please", VariableBag.ERROR);
    }

    // The camera returns one path under "onPhotoTaken". It replaces whatever the buffer held
    // before the preview opens.
    private void handlePhotoResult(androidx.activity.result.ActivityResult v) {
        if (v.getResultCode() == RESULT_OK) {
            Intent data = v.getData();
            if (data != null) {
                String receiverData = data.getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(receiverData);
                if (filePathstemp.size() > 0) {
                    runOnUiThread(this::loadPendingPhotos);
                }
            }
        }

    }

    private void loadPendingGallery() {
        setHandelImage(filePathstemp);
        Tools.toast(this, "Loading wait please", VariableBag.ERROR);


    }

    // The gallery returns its selection under "listPic". The extra must be present, since addAll
    // on a null list throws, and an empty list opens no preview.
    private void handleGalleryResult(androidx.activity.result.ActivityResult v) {
        if (v.getResultCode() == RESULT_OK) {
            Intent data = v.getData();
            if (data != null) {
                filePathstemp.clear();
                filePathstemp.addAll(data.getStringArrayListExtra("listPic"));
                if (filePathstemp.size() > 0) {
                    runOnUiThread(this::loadPendingGallery);
                }
            }
        }


    }


    // Wraps each path with an empty caption and opens the preview dialog on top of this screen.
    // Nothing is uploaded here; the paths only move on from the dialog.
    public void setHandelImage(ArrayList<String> newList) {

        ArrayList<ChatImageHelper> helpers = new ArrayList<>();
        for (String path : newList) {
            helpers.add(new ChatImageHelper(path, ""));
        }
        ChatImagesFragment imagesFragment = new ChatImagesFragment(helpers, true);
        imagesFragment.show(getSupportFragmentManager(), "DialogView");

    }

    // Runs the outcome on the UI thread. Only a success leads anywhere: it refreshes the list and
    // clears the upload notification. A failure leaves the pending rows and the notification as
    // they were.
    private void notifyUploaded(int n, boolean b, String failureReason) {

        runOnUiThread(() -> {
            if (b) {

                onUploadDone(b, n);
            }

        });


    }

    // After a successful upload the list is reloaded so the server rows replace the local pending
    // ones. The notification posted under id n is then cancelled.
    private void onUploadDone(boolean b, int n) {
        if (b) {
            unread_Count++;
            flag_read = "1 ";
            rlReplyLayout.setVisibility(View.GONE);
            getChats();
            mNotifyManager.cancel(n);
        }
    }

    // Images are first passed through Tools.compressImage and the returned path is uploaded; other
    // files go as they are. The part uses the caller's field name, such as "chat_doc[0]", and the
    // file's own name.
    private MultipartBody.Part prepareFilePart(String name, String file_url, boolean isImage) {
        File file1 = null;
        if (isImage) {
            file1 = new File(Tools.compressImage(ChatViewGroupActivity.this, file_url));
        } else {
            file1 = new File(file_url);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);


        return MultipartBody.Part.createFormData(name, file1.getName(), requestFile);
    }


    // Returns the last path segment, for example "a/b/c.pdf" gives "c.pdf". It is used for the
    // placeholder name and the notification title.
    public String getFileName(String filePath) {
        File file = new File(filePath);
        return file.getName();
    }

    // Uploads audio, video and document files as one "addChatWithDoc" request. Each path gets a
    // pending row and a file part; if corruptBody is non-null, that same part is used for every
    // path instead. Audio and video send the first file's duration, other types "00:00". The reply
    // slot is sent empty, and a notification tracks the upload.
    public void postDocToServer(List<String> names, String flag_chat, MultipartBody.Part corruptBody) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Prepare RequestBody parameters
        RequestBody r_user_img = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        RequestBody r_m_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody r_msg_typ = RequestBody.create(MediaType.parse("text/plain"), flag_chat);
        RequestBody r_building_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody r_unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody r_mobile_typ = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        RequestBody r_privacy = RequestBody.create(MediaType.parse("text/plain"), !preferenceManager.getKeyValueBoolean("privecy") ? "1" : "0");

        // Prepare duration
        RequestBody aduio_durat = null;
        if (flag_chat.equalsIgnoreCase(VariableBag.MSG_TYPE_AUDIO) || flag_chat.equalsIgnoreCase(VariableBag.MSG_TYPE_VIDEO)) {
            String durationStr = Tools.getDuration(new File(names.get(0)));
            aduio_durat = RequestBody.create(MediaType.parse("text/plain"), durationStr);
        } else {
            aduio_durat = RequestBody.create(MediaType.parse("text/plain"), "00:00");
        }

        // Add images to list. Before getChats has succeeded once there is no list to show the
        // pending rows in, so the files are only sent.
        List<ChatResponse.Chat> chat = chatRespData != null ? chatRespData.getChat() : new ArrayList<>();
        ArrayList<MultipartBody.Part> images = new ArrayList<>();

        ArrayList<RequestBody> r_text_msg = new ArrayList<>();
        StringBuilder filename = new StringBuilder();
        int i = 0;
        for (String path : names) {
            ChatResponse.Chat obj = new ChatResponse.Chat();
            obj.setChatId("0");
            obj.setDate(false);
            obj.setMsgType(flag_chat);
            obj.setFile_original_name(getFileName(path));
            // Size is shown in whole kilobytes using integer division, for example 250000 bytes /
            // 1024 gives "244".
            obj.setFile_size(String.valueOf(Integer.parseInt(String.valueOf(new File(path).length() / 1024))));
            obj.setMyMsg("1");
            obj.setMsgDate("Just now");
            obj.setMsgStatus("0");
            obj.setUploading(true);
            obj.setMsgDateView("");
            obj.setMsgData("");
            obj.setMsgImg(path);
            chat.add(obj);
            Tools.log("@@@", "postDocToServer: " + path);
            r_text_msg.add(RequestBody.create(MediaType.parse("text/plain"), ""));

            if (corruptBody == null)
                images.add(prepareFilePart("chat_doc[" + i + "]", path, false));
            else
                images.add(corruptBody);

            i++;
            filename.append(getFileName(path));
            filename.append("\n");
        }
        // chatRespData and chatViewAdapter are set together in getChats, so when the list exists
        // the adapter does too and the pending rows can be shown at the bottom.
        if (chatRespData != null) {
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
        }

        // Prepare additional RequestBody parameters
        RequestBody r_flag = RequestBody.create(MediaType.parse("text/plain"), ("addChatWithDoc"));
        RequestBody r_society_id = RequestBody.create(MediaType.parse("text/plain"), (preferenceManager.getSocietyId()));
        RequestBody r_m_user_id_ = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody r_timezone = RequestBody.create(MediaType.parse("text/plain"), (preferenceManager.getUserName()));
        RequestBody r_private_msg = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody r_userType = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody r_fmsg_type = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody r_imgb = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody r_strGrpId = RequestBody.create(MediaType.parse("text/plain"), group_id);
        RequestBody r_grp_name = RequestBody.create(MediaType.parse("text/plain"), group_name);
        RequestBody r_grp_icon = RequestBody.create(MediaType.parse("text/plain"), group_icon);
        RequestBody r_grp_count = RequestBody.create(MediaType.parse("text/plain"), member_count);

        // The title lists every file name, one per line. The third argument to setProgress makes
        // the bar indeterminate, so the two 100 values do not drive it.
        mBuilder.setContentTitle(filename);
        mBuilder.setContentText("Upload in progress");
        mBuilder.setAutoCancel(false);
        int PROGRESS_MAX = 100;
        int PROGRESS_CURRENT = 100;
        mBuilder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, true);
        mBuilder.setLights(Color.RED, 1000, 300);
        mBuilder.setSmallIcon(R.drawable.logo);

        // Each upload gets its own notification id from 0 to 999, so several uploads can show at
        // once and onUploadDone cancels the right one.
        final int id = getRandomNumber(0, 1000);
        mNotifyManager.notify(id, mBuilder.build());

        // Start the upload
        new UploadGroupChatFile(id, mBuilder, mNotifyManager, r_user_img, aduio_durat, r_m_user_id, r_msg_typ, r_building_id, r_unit_id, r_mobile_typ, r_privacy, r_flag, r_society_id, r_m_user_id_, r_timezone, r_private_msg, r_userType, r_fmsg_type, r_imgb, r_strGrpId, r_grp_name, r_grp_icon, r_grp_count, images, r_text_msg, call, (b, failureReason) -> runOnUiThread(() -> notifyUploaded(id, b, failureReason))).execute();
    }


    // Returns a value from min up to but not including max, for example 0 and 1000 give 0 to 999.
    // Equal bounds make nextInt throw IllegalArgumentException.
    public int getRandomNumber(int min, int max) {
        return new Random().nextInt((max - min)) + min;
    }

    // Uploads captioned images as one "addChatWithDoc" request. Each image gets a pending row and
    // a compressed file part, and its caption goes in the text list at the same index. Before the
    // first list load, the reply state is reset and nothing is sent.
    public void postImagesToServer(List<ChatImageHelper> imageNewsFeed) {
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        }
        if (chatRespData == null || chatViewAdapter == null) {
            chatReplyId = "0";
            chatReplyMessage = "";
            isImageReply = false;
            return;
        }
        List<ChatResponse.Chat> chat = chatRespData.getChat();
        ArrayList<MultipartBody.Part> images = new ArrayList<>();

        ArrayList<RequestBody> r_text_msg = new ArrayList<>();


        int i = 0;

        StringBuilder filename = new StringBuilder();
        rlReplyLayout.setVisibility(View.GONE);
        for (ChatImageHelper chatImageHelper : imageNewsFeed) {
            ChatResponse.Chat obj = new ChatResponse.Chat();
            obj.setChatId("0");
            obj.setDate(false);
            // Type "1" marks an image. showQuotedMessage uses the same value to choose the image
            // preview when such a row is replied to.
            obj.setMsgType("1");
            obj.setMyMsg("1");
            obj.setMsgDate("Just now");
            obj.setMsgStatus("0");
            obj.setUploading(true);
            obj.setMsgDateView("");
            obj.setMsgData("" + chatImageHelper.getImgeMsg());
            obj.setMsgImg(chatImageHelper.getImgPath());
            chat.add(obj);
            r_text_msg.add(RequestBody.create(MediaType.parse("text/plain"), chatImageHelper.getImgeMsg()));
            images.add(prepareFilePart("chat_doc[" + i + "]", chatImageHelper.getImgPath(), true));

            i++;
            filename.append(getFileName(chatImageHelper.getImgPath()));
            filename.append("\n");
        }
        chatViewAdapter.UpdateData(chatRespData);
        recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);

        RequestBody r_flag = RequestBody.create(MediaType.parse("text/plain"), ("addChatWithDoc"));
        RequestBody r_society_id = RequestBody.create(MediaType.parse("text/plain"), (preferenceManager.getSocietyId()));
        RequestBody r_m_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody r_timezone = RequestBody.create(MediaType.parse("text/plain"), (preferenceManager.getUserName()));
        RequestBody r_unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody r_private_msg = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody r_userType = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());

        RequestBody r_fmsg_type = RequestBody.create(MediaType.parse("text/plain"), "");

        // The reply id is read now, before the reset at the end of this method. Document uploads
        // pass an empty value in this slot.
        RequestBody r_reply_text = RequestBody.create(MediaType.parse("text/plain"), chatReplyId);

        RequestBody r_strGrpId = RequestBody.create(MediaType.parse("text/plain"), group_id);
        RequestBody r_grp_name = RequestBody.create(MediaType.parse("text/plain"), group_name);

        RequestBody r_grp_icon = RequestBody.create(MediaType.parse("text/plain"), group_icon);
        RequestBody r_grp_count = RequestBody.create(MediaType.parse("text/plain"), member_count);


        RequestBody r_user_img_ = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        // "00:00" sits in the slot where document uploads send the audio or video duration.
        RequestBody r_imgName = RequestBody.create(MediaType.parse("text/plain"), "00:00");
        RequestBody r_person_name = RequestBody.create(MediaType.parse("text/plain"), (preferenceManager.getUserName()));
        RequestBody r_msg_type_ = RequestBody.create(MediaType.parse("text/plain"), (VariableBag.MSG_TYPE_IMAGE));
        RequestBody r_bulding_type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody r_mobile_type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        RequestBody r_privacy = RequestBody.create(MediaType.parse("text/plain"), !preferenceManager.getKeyValueBoolean("privecy") ? "1" : "0");


        mBuilder.setContentTitle(filename);
        mBuilder.setContentText("Upload in progress");
        mBuilder.setAutoCancel(false);
        int PROGRESS_MAX = 100;
        int PROGRESS_CURRENT = 100;
        mBuilder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, true);
        mBuilder.setLights(Color.RED, 1000, 300);
        mBuilder.setSmallIcon(R.drawable.logo);

        final int id = getRandomNumber(0, 1000);
        mNotifyManager.notify(id, mBuilder.build());

        UploadGroupChatFile uploadFileToServer = new UploadGroupChatFile(id, mBuilder, mNotifyManager,
                r_user_img_, r_imgName, r_person_name, r_msg_type_, r_bulding_type, r_unit_id, r_mobile_type,
                r_privacy, r_flag, r_society_id, r_m_user_id, r_timezone, r_private_msg, r_userType, r_fmsg_type, r_reply_text, r_strGrpId, r_grp_name, r_grp_icon, r_grp_count, images, r_text_msg, call, (failureResult, failureReason) ->
                notifyUploaded(id, failureResult, failureReason));
        uploadFileToServer.execute();

        // Reset only after the request bodies above have captured the reply id, so the reply still
        // reaches the server.
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;


    }


    @OnClick(R.id.llReplyClose)
    @SuppressLint({})
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }


    @SuppressLint({})
    public void showQuotedMessage(int position) {
        if (!chatRespData.getChat().get(position).isDate()) {
            if (chatRespData.getChat().get(position).getMyMsg().equalsIgnoreCase("0")) {

                rlReplyLayout.setVisibility(View.VISIBLE);
                et_msg_chat.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_msg_chat, InputMethodManager.SHOW_IMPLICIT);

                if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("1")) {
                    llReplyImgData.setVisibility(View.VISIBLE);
                    llReplyMsgData.setVisibility(View.GONE);
                    tvRplyImgName.setText(chatRespData.getChat().get(position).getMsgFor());
                    linAudio.setVisibility(View.GONE);

                    linLocation.setVisibility(View.GONE);
                    Tools.displayImage(this, ivReplyImage, chatRespData.getChat().get(position).getMsgImg());
                    linDocument.setVisibility(View.GONE);
                    linContact.setVisibility(View.GONE);
                    // isImageReply is true only for image rows; every other branch sets it to
                    // false.
                    isImageReply = true;
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("2")) {
                    linDocument.setVisibility(View.VISIBLE);
                    linAudio.setVisibility(View.GONE);

                    tvDocSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    linLocation.setVisibility(View.GONE);
                    tvDocName.setText(chatRespData.getChat().get(position).getFile_original_name());
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    isImageReply = false;
                    linContact.setVisibility(View.GONE);
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("3")) {
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    linDocument.setVisibility(View.GONE);
                    linLocation.setVisibility(View.GONE);
                    linAudio.setVisibility(View.VISIBLE);
                    tvAudioSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    isImageReply = false;
                    linContact.setVisibility(View.GONE);
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("4")) {
                    linDocument.setVisibility(View.GONE);
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    linAudio.setVisibility(View.GONE);
                    linLocation.setVisibility(View.VISIBLE);
                    tvLocSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    linContact.setVisibility(View.GONE);
                    tvLocName.setText(chatRespData.getChat().get(position).getMsgData());
                    isImageReply = false;
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("5")) {
                    linDocument.setVisibility(View.GONE);
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    linAudio.setVisibility(View.GONE);
                    linLocation.setVisibility(View.GONE);
                    linContact.setVisibility(View.VISIBLE);
                    tvContactSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    tvContactName.setText(chatRespData.getChat().get(position).getMsgData());
                    isImageReply = false;
                } else {
                    isImageReply = false;
                    linLocation.setVisibility(View.GONE);
                    linDocument.setVisibility(View.GONE);
                    linContact.setVisibility(View.GONE);
                    linAudio.setVisibility(View.GONE);
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.VISIBLE);
                    tvReplyMessage.setText("" + chatRespData.getChat().get(position).getMsgData());
                    tvReplyMessageName.setText("" + chatRespData.getChat().get(position).getMsgFor());
                }
                chatReplyId = chatRespData.getChat().get(position).getChatId();
                chatReplyMessage = chatRespData.getChat().get(position).getMsgData();
            }
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(R.menu.chat_select_menu, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False tells the framework the menu did not change.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete) //click the delete button.
        {

            StringBuilder chatIDs = new StringBuilder();
            //use for loop for get selected item ID using get method. And create coma separated value in string using Stringbuilder.
            for (int i = 0; i < selectedMessage.size(); i++) {
                chatIDs.append(selectedMessage.get(i).getChatId() + ",");
            }


            deleteMessage(Tools.removeLastCharacter(chatIDs.toString()));

            this.actionMode.finish(); //at the end finish the delete action mode.

            isMultiSelect = false; //set multi select false.

            selectedMessage = new ArrayList<>(); //set new selected array item as empty.
            chatViewAdapter.setSelectedIds(new ArrayList<>());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs however the mode ends, including the back button and multiSelect emptying the
        // selection, so the selection state is always cleared when the mode closes.
        this.actionMode = null;
        isMultiSelect = false;

        selectedMessage = new ArrayList<>(); //set new selected array item as empty.
        chatViewAdapter.setSelectedIds(new ArrayList<>());
    }


    // Picks a MIME type by searching the whole path with contains, in order, so the first listed
    // extension found anywhere wins. For example, "a.pdf.txt" is opened as PDF, and ".doc" also
    // covers ".docx". If the typed launch fails, for example because no viewer handles the type,
    // it retries with the URI alone, then shows a toast.
    public void openFile(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (uri.getPath().contains(".doc")
                    || uri.getPath().contains(".docx")) {

                intent.setDataAndType((uri), "application/msword");

            } else if (uri.getPath().contains(".pdf")) {

                intent.setDataAndType((uri), "application/pdf");

            } else if (uri.getPath().contains(".ppt")
                    || uri.getPath().contains(".pptx")) {

                intent.setDataAndType((uri), "application/vnd.ms-powerpoint");


            } else if (uri.getPath().contains(".xls")

                    || uri.getPath().contains(".xlsx")) {

                intent.setDataAndType((uri), "application/vnd.ms-excel");


            } else if (uri.getPath().contains(".zip")
                    || uri.getPath().contains(".rar")) {

                intent.setDataAndType((uri), uri.getPath().contains(".zip") ? "application/zip" : "application/x-rar-compressed");

            } else if (uri.getPath().contains(".rtf")) {

                intent.setDataAndType((uri), "application/rtf");

            } else if (uri.getPath().contains(".wav")
                    || uri.getPath().contains(".mp3")) {

                intent.setDataAndType((uri), "audio/x-wav");

            } else if (uri.getPath().contains(".gif")) {

                intent.setDataAndType((uri), "image/gif");

            } else if (uri.getPath().contains(".jpg")
                    || uri.getPath().contains(".jpeg")
                    || uri.getPath().contains(".png")) {

                intent.setDataAndType((uri), "image/jpeg");

            } else if (uri.getPath().contains(".txt")) {

                intent.setDataAndType((uri), "text/plain");

            } else if (uri.getPath().contains(".3gp")
                    || uri.getPath().contains(".mpg")
                    || uri.getPath().contains(".mpeg")
                    || uri.getPath().contains(".mpe")
                    || uri.getPath().contains(".mp4")
                    || uri.getPath().contains(".avi")) {


                intent.setDataAndType((uri), "video/*");

            } else {
                intent.setDataAndType((uri), "*/*");
            }


            // NEW_TASK lets the viewer open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The fallback omits the type so the system can work it out from the URI itself.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.toast(this, "No any document viewer found", Toast.LENGTH_LONG);
            }
        }
    }
}
