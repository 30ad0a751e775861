/*
 * Runs a one-to-one chat screen: it loads the whole conversation from the server with getChats,
 * shows it through ChatViewAdapter, and sends text, contact, location, image and file messages
 * through the user-scoped RestCall. Text sends, and location, image and file sends once a
 * conversation has loaded, first append a placeholder Chat row to the list inside chatRespData so
 * it appears at once. A successful send then reloads the conversation, and that reload builds a
 * new adapter and replaces the placeholders. Each load also reports the block state, which sets
 * selfBlock and strBlockUnBlock; these fields decide whether send and attachment work or offer an
 * unblock dialog. Picker results arrive through activity-result launchers registered in onCreate,
 * file uploads run in UploadSingleChatFile behind a progress notification, and reply, selection
 * and emoji-panel state live in fields shared by the click handlers.
 */
package com.zalnoro.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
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
import com.zalnoro.chat.adaptor.ChatViewAdapter;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.chat.fragment.ChatImagesFragment;
import com.zalnoro.chat.messageSwipe.MessageSwipeController;
import com.zalnoro.chat.view.recorder.RecordButton;
import com.zalnoro.chat.view.recorder.RecordView;
import com.zalnoro.exoplayer.ExoPlayerView;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.timeline.ReportPostFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadSingleChatFile;
import com.zalnoro.utils.VariableBag;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also acts as the ActionMode.Callback for selecting messages to delete. Views are bound by
 * ButterKnife in onCreate, and the running instance is published in Delegate.chatWebView so
 * refreshFcm and updateReadAll can be reached from outside the screen.
 */
@SuppressLint("all")
public class ChatViewActivity extends AppCompatActivity implements ActionMode.Callback {


    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;
    @BindView(R.id.relLayNewMessage)
    public RelativeLayout relLayNewMessage;
    @BindView(R.id.linAudio)
    public LinearLayout linAudio;
    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;
    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.txtChar)
    public FincasysTextView txtChar;
    @BindView(R.id.rlt_char)
    public RelativeLayout rlt_char;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.rel_chat)
    public RelativeLayout root;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.user_name)
    public TextView user_name;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    @BindView(R.id.btn_more)
    public ImageView btn_more;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;
    @BindView(R.id.tv_block_data)
    public TextView tv_block_data;
    /**
     * User-scoped client built in onCreate from the base URL, API key, user id and a password from
     * Tools.getCurrentPassword. Every chat request here goes through it except getEmojies, and it
     * is also handed to UploadSingleChatFile.
     */
    public RestCall call;
    public String[] animals;
    /**
     * Last successful getChats response, null until the first load. Its chat list is the adapter's
     * data and placeholder rows are appended to it directly, which is why the send paths check it
     * before adding rows.
     */
    ChatResponse chatRespData;
    /**
     * Replaced by a new instance on every successful load and null before the first one, so
     * callers check it before notifying or scrolling.
     */
    public ChatViewAdapter chatViewAdapter;
    public PopupMenu popupMenu;
    public PreferenceManager preferenceManager;
    /**
     * Read from the launching intent and sent with every chat request. The value "1" shows the
     * call button, hides the attachment button, marks messages read after an unblocked load and
     * routes block notices to tv_stat_chat.
     */
    public String sentTo;
    public String userId;
    /**
     * Id of the quoted message for the next text send, "0" when no reply is pending.
     * showQuotedMessage sets it, and addTextMsg and ivReplyClose put it back to "0".
     */
    public String chatReplyId = "0";
    /**
     * When true, addTextMsg stores chatReplyMessage as the reply image and leaves the reply text
     * empty; when false, it stores it as reply text.
     */
    public boolean isImageReply = false;
    public String chatReplyMessage = "";
    public String userName = "";
    @BindView(R.id.et_msg_chat)
    public FincasysEditText et_msg_chat;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    ExoPlayerView viewPlay;
    public Tools tools;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;
    @BindView(R.id.record_view)
    public RecordView recordView;
    public String userProfile, userType;
    /**
     * Measured by updateLayoutOnGlobalLayout: mainHeight is the visible window height with the
     * keyboard closed and afterHeight with it open; showEmojiKeyboardAndScroll sizes the emoji
     * panel from their difference.
     */
    public int heightDiff = 0;
    public int mainHeight = 0;
    public int afterHeight = 0;
    /**
     * Each picker result replaces the earlier picks here, and the whole list is what gets uploaded
     * or shown.
     */
    final ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * Adapter position redrawn by onBackPressed and the back arrow before leaving; it starts at
     * -1.
     */
    int palyView = -1;
    boolean isMultiSelect = false;
    /**
     * Messages ticked while action mode runs. multiSelect only adds the user's own messages, and
     * the list is replaced by a new empty one each time action mode ends.
     */
    ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    int lastCount = 0;
    public String short_name = "";
    public String block_name;
    private String ContactNumber;
    /**
     * Active selection mode or null; multiSelect does nothing while it is null, and
     * onDestroyActionMode sets it back to null.
     */
    ActionMode actionMode;
    /**
     * Attachment picker sheet, created on each tap of imgAttachment; onBackPressed and
     * postImagesToServer dismiss it when it is visible.
     */
    BottomSheetMenuPickFragment bottomSheetDialog;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * The launchers are registered in onCreate; each routes its result to the matching on...Result
     * method.
     */
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    public ActivityResultLauncher<Intent> waitResultForContact;
    /**
     * One builder is shared by every upload: each upload rewrites its title and flags and posts it
     * under its own random id, and onDocPostDone and its siblings cancel that id when the upload
     * reports completion.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    public String recidentMobile;
    public String publicMobile;
    /**
     * Label of the block menu action and the switch that blockOrUnblockFromMenu reads: "Block
     * User" calls blockChatUser, "Unblock User" calls unBlockChatUser. getChats sets it on each
     * load according to the block state.
     */
    public String strBlockUnBlock = "Block User";
    /**
     * True when the last load reported a block in either direction. While set, chatSend and
     * imgAttachment show an unblock dialog instead of sending or opening the picker.
     */
    public boolean selfBlock = false;

    /**
     * Back closes the innermost layer first: the attachment sheet when shown, otherwise the emoji
     * panel when visible, and only then the screen. The played item at palyView is redrawn on
     * every press, before any of these.
     */
    @Override
    public void onBackPressed() {
        if (chatViewAdapter != null)
            chatViewAdapter.notifyItemChanged(palyView);

        Fragment fragment = bottomSheetDialog;
        if (fragment != null && fragment.isVisible())
            bottomSheetDialog.dismiss();
        else if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE)
            rel_emojikey.setVisibility(View.GONE);
        else {
            // With no dashboard instance in Delegate.dashBoardActivity, a fresh task is started on
            // the dashboard with the old task cleared, so closing the chat lands there.
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(ChatViewActivity.this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);

        // Keeps the keyboard hidden on entry even though et_msg_chat asks for focus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding has to come before any @BindView field is used; every view call below depends on
        // it.
        ButterKnife.bind(this);
        // Publishes this instance for outside callers; onDestroy clears the entry only while it
        // still points here, so a newer chat screen's entry is kept.
        Delegate.chatWebView = this;
        preferenceManager = new PreferenceManager(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input bar.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(linearLayoutManager);
        recy_chat_quotation.setHasFixedSize(true);
        popupMenu = new PopupMenu(this, btn_more);
        popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
        // Whatever item sits at index 1 of chat_menu takes its title from the localized string
        // stored under report_user.
        popupMenu.getMenu().getItem(1).setTitle("" + preferenceManager.getJSONKeyStringObject("report_user"));
        // Swiping a message row calls showQuotedMessage with that row's adapter position to start
        // a reply.
        MessageSwipeController swipeController = new MessageSwipeController(this, this::showQuotedMessage);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recy_chat_quotation);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Bundle intent = getIntent().getExtras();
        tools = new Tools(this);
        // Voice recordings go to a Recorder folder at the top of external storage; mkdir creates
        // only that one level and its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory(), "Recorder");
        if (!file.exists()) {
            file.mkdir();
        }
        recordView.setAudioDirectory(file);
        // Send and attachment stay disabled until the storage permission is granted; onGranted
        // re-enables them.
        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        iv_btn_send.setClickable(false);
        iv_btn_send.setEnabled(false);
        imgAttachment.setEnabled(false);
        // A true CHAT_ACCESS preference shuts the screen: it shows Access Denied, falls back to
        // the dashboard the way onBackPressed does, and finishes.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CHAT_ACCESS))
        {
            Tools.toast(this, "Access Denied", Toast.LENGTH_LONG);
            if (Delegate.dashBoardActivity == null) {
                Intent intent1 = new Intent(ChatViewActivity.this, DashBoardActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
            finish();
        }
        else if (intent != null)
        {
            // All partner details come from the extras. short_name falls back to "" because
            // initCodeData writes it into txtChar.
            et_msg_chat.requestFocus();
            userName = intent.getString("userName");
            userType = intent.getString("userType");
            userId = intent.getString("userId");
            userProfile = intent.getString("userProfile");
            sentTo = intent.getString("sentTo");
            block_name = intent.getString("block_name");
            recidentMobile = intent.getString("recidentMobile");
            publicMobile = intent.getString("publicMobile");
            short_name = (intent.getString("short_name") != null)
                    ? intent.getString("short_name") : "";
            // Chat data loads only after storage permission is granted; a denial finishes the
            // screen.
            Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    iv_btn_send.setEnabled(true);
                    imgAttachment.setEnabled(true);
                    // Chatting with oneself, matched by user id or by recidentMobile against the
                    // saved mobile, goes ahead only when userType is "gaurd"; any other type shows
                    // a warning and closes.
                    if (userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())
                            || recidentMobile.equalsIgnoreCase(preferenceManager.getKeyValueString("mobile"))) {
                        if (userType.equalsIgnoreCase("gaurd")) {
                            initCodeData();
                        } else {
                            Tools.toast(ChatViewActivity.this, "Self chat disabled", VariableBag.WARNING);
                            finish();
                        }
                    } else {
                        initCodeData();
                    }
                    initEmojiView();
                    // Pull-to-refresh reloads with tag "0", which skips the extra scroll to the
                    // end that tag "1" performs.
                    swipeRefreshChat.setOnRefreshListener(() -> getChats("0"));
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    finish();

                }
            });
        } else
            finish();
        // The upload channel is set up on every path above. From Android O the builder has to
        // carry a channel id that exists, otherwise its notifications are not shown.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel",
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100,
                    200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        ContentResolver contentResolver = getContentResolver();
        String enabledNotificationListeners =
                Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
        String packageName = getPackageName();
        // check to see if the enabledNotificationListeners String contains our package name
        if (enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName)) {
        }
        // Listens for the "com.example.notifier.utils" action; the O-and-later branch passes an
        // explicit export flag, and any registration failure is only logged.
        NotificationReceiver notificationReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.notifier.utils");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(notificationReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(notificationReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Activity-result launchers have to be registered before the activity reaches STARTED, so
        // all five are created here, even on the paths above that finish the screen.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFileResult);
        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlaceResult);
        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactResult);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (Delegate.chatWebView == this)
            Delegate.chatWebView = null;
        super.onDestroy();
    }

    /**
     * Deletes every id in chatIds, a comma-joined list, with one deleteChatMulti call. Results
     * arrive on a new background thread, so all UI work goes through runOnUiThread. Status
     * SUCCESS_CODE and status "-1" both reload the chat with tag "0"; any other status only hides
     * the loader, and a network error shows the no-internet toast.
     */
    private void deleteMessage(String chatIds) {
        tools.showLoading();
        call.deleteChatMulti("deleteChatMulti",preferenceManager.getRegisteredUserId(),chatIds,preferenceManager.getSocietyId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.log("@@",e.toString());
                            Tools.toast(ChatViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                getChats("0");
                            } else if (response.getStatus().equalsIgnoreCase("-1")) {
                                getChats("0");
                            }
                        });
                    }
                });
    }

    /**
     * Toggles the row at position in the selection while action mode runs; rows with no sender are
     * skipped. Rows from other senders are refused with a toast, yet the title and adapter are
     * still refreshed. The title shows the count, so two ticks give "2"; unticking the last row
     * finishes action mode, and onDestroyActionMode then clears the selection.
     */
    final void multiSelect(int position) {
        ChatResponse.Chat data = chatViewAdapter.getItem(position);
        if (data != null) {
            if (actionMode != null && data.getMsgBy() != null) {
                if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                    if (selectedMessage.contains(data)) {
                        selectedMessage.remove(data);
                    } else {
                        selectedMessage.add(data);
                    }
                } else {
                    Tools.toast(ChatViewActivity.this, "You can only delete your own messages", 0);
                }
                if (selectedMessage.size() > 0) {
                    actionMode.setTitle(String.valueOf(selectedMessage.size()));
                } else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }
                chatViewAdapter.setSelectedIds(selectedMessage);
            }
        }
    }

    /**
     * Only action_delete is handled. Chat ids are joined with a trailing comma, so chats 12 and 15
     * give "12,15,", and that string goes through Tools.removeLastCharacter before deleteMessage.
     * The selection is cleared at once, before the server answers; the reload after a delete
     * redraws the list.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedMessage.size(); i++) {
                stringBuilder.append(selectedMessage.get(i).getChatId()).append(",");
            }
            deleteMessage(Tools.removeLastCharacter(stringBuilder.toString()));
            actionMode.finish();
            isMultiSelect = false;
            selectedMessage = new ArrayList<>();
            chatViewAdapter.setSelectedIds(new ArrayList<>());
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    /**
     * Returning false tells ActionMode that the menu was not changed here, so the menu inflated in
     * onCreateActionMode stays as it is.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Runs however action mode ends, whether by back, by multiSelect emptying the selection or
     * after a delete, and resets all selection state and the adapter's ticks.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatViewAdapter.setSelectedIds(new ArrayList<>());
    }

    /**
     * Opens the dialer with recidentMobile, the partner number from the launching intent.
     */
    @OnClick({R.id.btn_audio_call})
    public void AudioCall() {
        Tools.callDialer(ChatViewActivity.this, recidentMobile);
    }

    @OnClick(R.id.btn_more)
    public void btn_more() {
        showMenu(btn_more);
    }

    /**
     * Blank or whitespace-only input is ignored. While selfBlock is set the typed text stays in
     * the box and a dialog offers to unblock; confirming calls callNetworkUnBlock, and the user
     * then taps send again to deliver the text.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_btn_send})
    public void chatSend() {
        String tempSend = Objects.requireNonNull(et_msg_chat.getText()).toString().trim();
        if (tempSend.length() > 0) {
            if (!selfBlock) {
                addTextMsg(tempSend, VariableBag.MSG_TYPE_TEXT);
            } else {

                FincasysDialog fincasysDialog = new FincasysDialog(ChatViewActivity.this, 3);
                fincasysDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("unblock"));
                fincasysDialog.setCancelable(false);
                fincasysDialog.setCancelClickListener(kAlertDialog -> kAlertDialog.dismiss());
                fincasysDialog.setConfirmClickListener(fincasysDialog1 -> {
                    fincasysDialog1.dismiss();
                    callNetworkUnBlock();
                });
                fincasysDialog.show();
            }
        }
    }

    /**
     * Downloads name into <external files>/Association/<folder>/<original_name + ext>. For example
     * original_name "12", ext ".pdf" and folder "Docs" give ".../Association/Docs/12.pdf". The
     * Association folder is created when absent; the folder below it is left to PRDownloader. When
     * the download ends, notifyAdapter redraws the rows whose chat id equals original_name.
     */
    public void downloadFile(String name, String original_name, ChatResponse.Chat replayMessage, String folder, String ext) {
        Tools.log("@@@", "downloadfile: url " + name);
        Tools.log("@@@", "downloadfile: filename " + original_name);
        String fileName = original_name + ext;
        File path = new File(getExternalFilesDir(null) + "/Association/");
        if (!path.exists()) {
            path.mkdirs();
        }
        String dirPath = path.getPath() + File.separator + folder;
        // Installs a VM policy built with no detections, which turns off StrictMode VM checks,
        // such as file URI exposure, for the rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        PRDownloader.download(name, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(() -> {
                    // Do Nothing
                })
                .setOnPauseListener(() -> {
                    // Do Nothing
                })
                .setOnCancelListener(() -> {
                    // Do Nothing
                })
                .setOnProgressListener(progress -> {
                    // Do Nothing
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        notifyAdapter(original_name);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Download errors are only logged; no row changes and nothing is shown to
                        // the user.
                        Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                    }

                });
    }

    /**
     * Reads not_key from the broadcast and nothing else. An intent without extras gives a null
     * key.
     */
    public static class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String key_notification = extras != null ? extras.getString("not_key") : null;
        }
    }

    /**
     * Loads the whole conversation and rebuilds the screen from it. tag is sent to the server and
     * passed into ChatLoadSubscriber; tag "1" also scrolls to the last message. A success status
     * replaces chatRespData and creates a new ChatViewAdapter, so any placeholder rows are
     * dropped. Any other status shows the server message and, on confirm, leaves the way
     * onBackPressed does. Network errors stop the refresh spinner, show the list and toast.
     */
    public void getChats(String tag) {
        call.getPrvChat("getPrvChatNew", preferenceManager.getRegisteredUserId(),
                userId, preferenceManager.getSocietyId(), sentTo, tag, 0).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            swipeRefreshChat.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            recy_chat_quotation.setVisibility(View.VISIBLE);
                            Tools.toast(ChatViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        ChatResponse response = (ChatResponse) o;
                        runOnUiThread(() -> {
                            swipeRefreshChat.setRefreshing(false);
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                progressBar.setVisibility(View.GONE);
                                recy_chat_quotation.setVisibility(View.VISIBLE);
                                chatRespData = response;
                                chatViewAdapter = new ChatViewAdapter(ChatViewActivity.this, chatRespData);
                                recy_chat_quotation.setAdapter(chatViewAdapter);
                                // Clearing the item animator means the rebuilt list and the later
                                // notify calls redraw without change animations.
                                recy_chat_quotation.setItemAnimator(null);
                                chatViewAdapter.setUpInterface(new ChatMessageActionsListener(new ChatLoadSubscriber(ChatViewActivity.this, tag), response));

                                // Block state is read from the first entry of getChatUserBlockRes,
                                // so every successful response must carry at least one entry.
                                // isBlock "0" means the chat is open.
                                if (response.getChatUserBlockRes()[0].getIsBlock().equalsIgnoreCase("0")) {
                                    selfBlock = false;
                                    tv_stat_chat.setVisibility(View.GONE);
                                    tv_block_date.setVisibility(View.GONE);
                                    tv_block_data.setVisibility(View.GONE);
                                    strBlockUnBlock = "Block User";
                                    // Open chats always scroll to the last row. With sentTo "1"
                                    // the partner's messages are also marked read through
                                    // callReadToUser.
                                    recy_chat_quotation.scrollToPosition(chatRespData.getChat().size()-1);
                                    if (sentTo.equalsIgnoreCase("1"))
                                        callReadToUser();
                                } else {
                                    // Any block value other than "0" sets selfBlock. With
                                    // getIsBlockBy "1" the notice names the partner with
                                    // block_chat_msg and the menu switches to "Unblock User"; any
                                    // other value shows have_blocked_user and leaves
                                    // strBlockUnBlock as it was.
                                    selfBlock = true;
                                    if (response.getChatUserBlockRes()[0].getIsBlockBy().equalsIgnoreCase("1")) {
                                        // With sentTo "1" the notice goes into the single
                                        // tv_stat_chat line; otherwise it is split into
                                        // tv_block_date, holding the server's block date, and
                                        // tv_block_data.
                                        if (sentTo.equalsIgnoreCase("1")) {
                                            iv_btn_send.setVisibility(View.VISIBLE);
                                            recordButton.setVisibility(View.GONE);
                                            tv_stat_chat.setText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
                                            tv_stat_chat.setVisibility(View.VISIBLE);
                                            strBlockUnBlock = "Unblock User";
                                        } else {
                                            tv_block_date.setText(response.getChatUserBlockRes()[0].getBlockDate());
                                            tv_block_data.setText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
                                            tv_block_date.setVisibility(View.VISIBLE);
                                            tv_block_data.setVisibility(View.VISIBLE);
                                            strBlockUnBlock = "Unblock User";
                                        }
                                    } else {
                                        if (sentTo.equalsIgnoreCase("1")) {
                                            iv_btn_send.setVisibility(View.VISIBLE);
                                            recordButton.setVisibility(View.GONE);
                                            tv_stat_chat.setText(preferenceManager.getJSONKeyStringObject("have_blocked_user"));
                                            tv_stat_chat.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_block_date.setText(response.getChatUserBlockRes()[0].getBlockDate());
                                            tv_block_data.setText(preferenceManager.getJSONKeyStringObject("have_blocked_user"));
                                            tv_block_date.setVisibility(View.VISIBLE);
                                            tv_block_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                if (tag.equalsIgnoreCase("1"))
                                    recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
                               
                            } else {
                                // A failure status is terminal for this screen: the dialog can't
                                // be cancelled, and confirming it falls back to the dashboard when
                                // none is alive and then finishes.
                                FincasysDialog kAlertDialog = new FincasysDialog(ChatViewActivity.this, 1);
                                kAlertDialog.setTitleText(response.getMessage());
                                kAlertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("okay"));
                                kAlertDialog.setCancelable(false);
                                kAlertDialog.setConfirmClickListener(kDi -> {
                                    kDi.dismiss();
                                    if (Delegate.dashBoardActivity == null) {
                                        Intent intent = new Intent(ChatViewActivity.this, DashBoardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                    finish();
                                });
                                kAlertDialog.show();
                            }


                        });
                    }
                });
    }

    /**
     * Results are observed on the main thread, so the callbacks touch views directly. selfBlock is
     * not set here; the getChats reload after a success reads the new block state. Network errors
     * only hide the loader, and failure statuses toast the server message.
     */
    private void callNetworkBlock() {
        tools.showLoading();
        call.blockChatUser("chatBlock", preferenceManager.getRegisteredUserId(), userId, preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("retrofitCall","onError: " + e);
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            getChats("0");
                        } else {
                            Tools.toast(ChatViewActivity.this, response.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Same flow as callNetworkBlock, but a success clears selfBlock at once so sending works
     * before the reload arrives.
     */
    private void callNetworkUnBlock() {
        tools.showLoading();
        call.unBlockChatUser("chatUnBlock", preferenceManager.getRegisteredUserId(), userId, preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("retrofitCall","onError: " + e);
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            selfBlock = false;
                            getChats("0");
                        } else {
                            Tools.toast(ChatViewActivity.this, response.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Asks the server to mark userId's messages read for this sentTo. On success every loaded row
     * is marked read locally through updateAllReadStatus; network errors and other statuses are
     * ignored.
     */
    final void callReadToUser() {
        call.readChatMsg("readMyMessage", userId, sentTo, preferenceManager.getSocietyId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(() -> {
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                updateAllReadStatus();
                            }

                        });
                    }
                });
    }


    /**
     * Builds the sticker pager from the emoji list cached in preferences under emojiHelperList. A
     * null, empty or unreadable list calls getEmojies, which caches the download and calls back
     * here. The layout listener and the emoji toggle are only attached once a list exists.
     */
    final void initEmojiView() {
        List<EmojiHelper> arrayList = null;
        try {
            arrayList = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (arrayList != null && arrayList.size() > 0) {
            EmojiFragmentPagerAdapter adapter = new EmojiFragmentPagerAdapter(getSupportFragmentManager(), arrayList,
                    false, false, false, false);
            viewPagerSticker.setAdapter(adapter);
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);
            et_msg_chat.clearFocus();
            // Every layout pass re-measures the window; this drives keyboard detection and the
            // heights used for the emoji panel.
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::updateLayoutOnGlobalLayout);
            iv_keyboard_icon.setOnClickListener(this::toggleEmojiKeyboard);
        } else
            getEmojies();
    }

    /**
     * Uses a client built on COMMON_URL and MAIN_KEY rather than the user-scoped call. On a
     * success status the list is cached and initEmojiView runs again on the UI thread; a failure
     * status toasts the server message, and network errors are only logged.
     */
    public void getEmojies() {
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL,
                VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            Tools.log("getEmoji", "failed " + e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onNext(Object p1) {
                        EmojiResponse response = (EmojiResponse) p1;
                        runOnUiThread(() -> {
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                preferenceManager.setArrayListModel("emojiHelperList", response.getEmojis());
                                initEmojiView();
                            } else
                                Tools.toast(ChatViewActivity.this, response.getMessage(), VariableBag.ERROR);
                        });
                    }
                });
    }

    /**
     * Sends a text or contact message and shows it at once. The input and reply bar are cleared
     * first. When a conversation is loaded, a local row with status "0" and date "Just Now" is
     * appended, carrying the pending reply. The request is sent even when nothing has loaded yet.
     */
    private void addTextMsg(String msg, String msgType) {
        et_msg_chat.setText("");
        rlReplyLayout.setVisibility(View.GONE);
        if (chatRespData != null) {
            ChatResponse.Chat chat = new ChatResponse.Chat();
            chat.setMyMsg("1");
            chat.setMsgData(msg);
            chat.setMsgDate("Just Now");
            chat.setMsgStatus("0");
            chat.setMsgType(msgType);
            chat.setChatIdReply(chatReplyId);
            // An image reply keeps chatReplyMessage in the reply-image field with an empty reply
            // text; any other reply keeps it as text with an empty image.
            if (isImageReply) {
                chat.setReplyMsgType("1");
                chat.setReplyMsgImg(chatReplyMessage);
                chat.setReplyMsg("");
            } else {
                chat.setReplyMsgType("0");
                chat.setReplyMsgImg("");
                chat.setReplyMsg(chatReplyMessage);
            }
            chatRespData.getChat().add(chat);
            if (chatViewAdapter != null) {
                chatViewAdapter.notifyDataSetChanged();
                recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            }

        }
        // The sender mobile is country code joined to the saved number, so "44" and "7700900000"
        // give "447700900000". A true "privecy" preference sends "0", false sends "1". The empty
        // argument is the slot that addLocationChat fills with "lat,long".
        call.addChatMsg("addChatNew", preferenceManager.getSocietyId(), chatReplyId,
                preferenceManager.getRegisteredUserId(),
                userId, msg, sentTo, preferenceManager.getUserName(),
                preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                preferenceManager.getUserName(),
                preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                preferenceManager.getKeyValueString(VariableBag.Country_Code)+preferenceManager.getKeyValueString("mobile"),
                msgType, "",
                preferenceManager.getKeyValueBoolean("privecy")?"0":"1").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // A network error toasts and reloads, which removes the local row; a success
                    // also reloads, and any other status leaves the local row in place.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            Tools.toast(ChatViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                            getChats("0");
                        });
                    }

                    @Override
                    public void onNext(Object p1) {
                        CommonResponse response = (CommonResponse) p1;
                        runOnUiThread(() -> {
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                getChats("0");
                            }
                        });
                    }
                });
        // The reply fields are cleared only after the request arguments above were read, so this
        // message still carries the quoted id and the next one starts with no reply.
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }

    /**
     * Both branches send the same request; the first also adds a local uploading row. Coordinates
     * are joined as "lat,long", e.g. 12.5 and 77.25 give "12.5,77.25". In the first branch a
     * successful reply reloads the chat, which replaces that row.
     */
    private void addLocationChat(double Latitude, double Longitude, String address) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> chatModels = chatRespData.getChat();
            ChatResponse.Chat response = new ChatResponse.Chat();
            response.setChatId("0");
            response.setDate(false);
            response.setMsgType(VariableBag.MSG_TYPE_LOCATION);
            response.setMyMsg("1");
            response.setMsgBy(preferenceManager.getRegisteredUserId());
            response.setMsgDate("Just now");
            response.setMsgStatus("0");
            response.setUploading(true);
            response.setMsgDateView("");
            response.setMsgData(address);
            response.setMsgImg("");
            response.setLocation_lat_long(Latitude + "," + Longitude);
            // The row goes straight into the list that chatRespData owns, and UpdateData hands the
            // adapter that same response.
            chatModels.add(response);
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            call.addChatMsg("addChatNew", preferenceManager.getSocietyId(), chatReplyId,
                            preferenceManager.getRegisteredUserId(),
                            userId, address, sentTo,
                            preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                            preferenceManager.getUserName(),
                            preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                            preferenceManager.getKeyValueString(VariableBag.Country_Code)+preferenceManager.getKeyValueString("mobile"),
                            VariableBag.MSG_TYPE_LOCATION,
                            Latitude + "," + Longitude,
                            preferenceManager.getKeyValueBoolean("privecy")?"0":"1").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                            });
                        }

                        @Override
                        public void onNext(Object p1) {
                            CommonResponse response = (CommonResponse) p1;
                            runOnUiThread(() -> {
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    getChats("0");
                                }
                            });
                        }
                    });
        } else {
            call.addChatMsg("addChatNew", preferenceManager.getSocietyId(), chatReplyId,
                            preferenceManager.getRegisteredUserId(),
                            userId, address, sentTo,
                            preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                            preferenceManager.getUserName(),
                            preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                            preferenceManager.getKeyValueString(VariableBag.Country_Code)+preferenceManager.getKeyValueString("mobile"),
                            VariableBag.MSG_TYPE_LOCATION,
                            Latitude + "," + Longitude, preferenceManager.getKeyValueBoolean("privecy")?"0":"1").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                            });
                        }

                        @Override
                        public void onNext(Object p1) {
                            CommonResponse response = (CommonResponse) p1;
                            runOnUiThread(() -> {
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Posts a reload with tag "2" to the UI thread, so it can be called from any thread; tag "2"
     * does not add the scroll done for "1".
     */
    public void refreshFcm() {
        runOnUiThread(this::refreshChatsAfterFcm);
    }

    /**
     * Hides the new-message banner and jumps to the last row when an adapter exists.
     */
    @OnClick(R.id.relLayNewMessage)
    public void relLayNewMessage() {
        relLayNewMessage.setVisibility(View.GONE);
        if (recy_chat_quotation != null)
            if (chatViewAdapter != null) {
                recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
            }
    }

    /**
     * Inserts emoji over the current selection, or at the cursor when nothing is selected. A
     * negative selection is clamped to 0, and min/max order the ends, so a selection from 5 back
     * to 2 replaces characters 2 to 5.
     */
    public void setEmoji(String emoji) {
        int start = Math.max(et_msg_chat.getSelectionStart(), 0);
        int end = Math.max(et_msg_chat.getSelectionEnd(), 0);
        et_msg_chat.getText().replace(Math.min(start, end), Math.max(start, end), emoji, 0, emoji.length());
    }

    /**
     * Marks every loaded row read, posted to the UI thread so callers on other threads can use it.
     */
    public void updateReadAll() {
        runOnUiThread(this::updateAllReadStatus);
    }

    /**
     * Redraws every row whose chat id equals filename, ignoring case, not only the first match. A
     * null name, no adapter or no loaded chat does nothing.
     */
    private void notifyAdapter(String filename) {
        if (chatViewAdapter != null && chatRespData != null) {
            if (filename != null) {
                for (int i = 0; i < chatRespData.getChat().size(); i++) {
                    if (chatRespData.getChat().get(i).getChatId() != null && chatRespData.getChat().get(i).getChatId().equalsIgnoreCase(filename))
                        chatViewAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Opens a file in another app, with the MIME type chosen by the first extension found anywhere
     * in the path in the order below. For example "notes.docx" matches ".doc" and is opened as
     * Word, and "backup.pdf.zip" is opened as PDF. If no app accepts the typed intent, it retries
     * with only the URI, and shows a toast only if that fails too.
     */
    public void openFile(Uri url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (url.getPath().contains(".doc") || url.getPath().contains(".docx")) {
                // Word document
                intent.setDataAndType(url, "application/msword");
            } else if (url.getPath().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(url, "application/pdf");
            } else if (url.getPath().contains(".ppt") || url.getPath().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(url, "application/vnd.ms-powerpoint");
            } else if (url.getPath().contains(".xls") || url.getPath().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(url, "application/vnd.ms-excel");
            } else if (url.getPath().contains(".zip") || url.getPath().contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(url, url.getPath().contains(".zip") ? "application/zip" : "application/x-rar-compressed");
            } else if (url.getPath().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(url, "application/rtf");
            } else if (url.getPath().contains(".wav") || url.getPath().contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(url, "audio/x-wav");
            } else if (url.getPath().contains(".gif")) {
                // GIF file
                intent.setDataAndType(url, "image/gif");
            } else if (url.getPath().contains(".jpg") || url.getPath().contains(".jpeg") || url.getPath().contains(".png")) {
                // JPG file
                intent.setDataAndType(url, "image/jpeg");
            } else if (url.getPath().contains(".txt")) {
                // Text file
                intent.setDataAndType(url, "text/plain");
            } else if (url.getPath().contains(".3gp") || url.getPath().contains(".mpg") ||
                    url.getPath().contains(".mpeg") || url.getPath().contains(".mpe") || url.getPath().contains(".mp4") || url.getPath().contains(".avi")) {
                // Video files
                intent.setDataAndType(url, "video/*");
            } else {
                // any other extension: let the user choose among all installed applications
                intent.setDataAndType(url, "*/*");
            }
            // NEW_TASK starts the viewer in its own task; the retry below does not set it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                shareIntent.setData(url);
                startActivity(shareIntent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.toast(ChatViewActivity.this, "No any document viewer found", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Returns only the last path segment, so "/sdcard/a/b.pdf" gives "b.pdf"; the file is not
     * read.
     */
    public String getFileName(String fp) {
        return new File(fp).getName();
    }

    /**
     * Uploads the files in filePath as one message request of the given type. When part is null
     * each path becomes its own part; otherwise that same part is attached once for every path.
     * With a loaded conversation each file also gets a placeholder row, and the upload's
     * completion callback reloads the chat and cancels its notification.
     */
    public void postDocToServer(List<String> filePath, String type, MultipartBody.Part part) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        RequestBody user_profile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody msgType = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody block_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody MyMobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"));
        RequestBody status_append = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1");
        String duration;
        // Only audio and video get a real duration, and it is measured on the first path alone;
        // all other types send "00:00".
        if (type.equalsIgnoreCase(VariableBag.MSG_TYPE_AUDIO) || type.equalsIgnoreCase(VariableBag.MSG_TYPE_VIDEO)) {
            duration = Tools.getDuration(new File(filePath.get(0)));
        } else
            duration = "00:00";

        RequestBody duration_time = RequestBody.create(MediaType.parse("text/plain"), duration);
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> chatModels = chatRespData.getChat();
            List<MultipartBody.Part> docImages = new ArrayList<>();
            List<RequestBody> capts = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (String fp : filePath) {
                ChatResponse.Chat response = new ChatResponse.Chat();
                response.setChatId("0");
                response.setDate(false);
                response.setMsgType(type);
                response.setFile_original_name(getFileName(fp));
                // Size in whole kilobytes, rounded down, so 2500 bytes gives "2". A path with no
                // file gives "0", because File.length returns 0.
                response.setFile_size(String.valueOf(Integer.parseInt(String.valueOf(new File(fp).length() / 1024))));
                response.setMyMsg("1");
                response.setMsgDate("Just now");
                response.setMsgStatus("0");
                response.setUploading(true);
                response.setMsgDateView("");
                response.setMsgData("");
                response.setMsgImg(fp);
                chatModels.add(response);
                Tools.log("@@@", "postDocToServer: " + fp);
                RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "");
                capts.add(msg);
                if (part == null) {
                    // Parts are named chat_doc[0], chat_doc[1] and so on; the counter only moves
                    // on this branch, so a shared part leaves it at 0.
                    MultipartBody.Part docImg = prepareFilePart("chat_doc[" + (i++) + "]", fp, false);
                    docImages.add(docImg);
                } else {
                    docImages.add(part);
                }
                sb.append(getFileName(fp)).append("\n");
            }
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            RequestBody tag = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody Society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getRegisteredUserId());
            RequestBody recident_id = RequestBody.create(MediaType.parse("text/plain"),
                    userId);
            RequestBody incharge_resi = RequestBody.create(MediaType.parse("text/plain"),
                    sentTo);
            RequestBody incharge_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            // File uploads always send an empty reply id, whatever chatReplyId holds at the time.
            RequestBody chat_id_reply = RequestBody.create(MediaType.parse("text/plain"), "");

            // The title lists each file name on its own line. setProgress with indeterminate true
            // shows a running bar until the completion callback cancels the notification.
            mBuilder.setContentTitle(sb);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            // Random id from 0 to 999, used both to post the notification and to cancel it later.
            int notificationID = getRandomNumber(0, 1000);
            mNotifyManager.notify(notificationID, mBuilder.build());
            // The callback carries this notification id, so the completion handler can cancel the
            // matching notification.
            new UploadSingleChatFile(
                    notificationID, mBuilder, mNotifyManager, user_profile, duration_time, userName, msgType, block_name, MyMobile, status_append, tag, Society_id,
                    user_id, recident_id, incharge_resi, incharge_id, chat_id_reply,
                    docImages,
                    capts, call, (doDismiss, reason) -> onDocPostProgress(notificationID, doDismiss, reason)).execute();
        } else {
            // With no loaded conversation there are no rows to add; the request and notification
            // are the same, and the callback goes to onDocPostProgress2.
            List<MultipartBody.Part> docImages = new ArrayList<>();
            List<RequestBody> capts = new ArrayList<>();
            int i = 0;
            StringBuilder sb = new StringBuilder();
            for (String fp : filePath) {
                RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "");
                capts.add(msg);
                if (part == null) {
                    MultipartBody.Part docImg = prepareFilePart("chat_doc[" + (i++) + "]", fp, false);
                    docImages.add(docImg);
                } else {
                    docImages.add(part);
                }
                sb.append(getFileName(fp)).append("\n");
            }
            RequestBody tag = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody Society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getRegisteredUserId());
            RequestBody recident_id = RequestBody.create(MediaType.parse("text/plain"),
                    userId);
            RequestBody incharge_resi = RequestBody.create(MediaType.parse("text/plain"),
                    sentTo);
            RequestBody incharge_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody chat_id_reply = RequestBody.create(MediaType.parse("text/plain"), "");
            mBuilder.setContentTitle(sb);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            int notificationID = getRandomNumber(0, 1000);
            mNotifyManager.notify(notificationID, mBuilder.build());
            new UploadSingleChatFile(
                    notificationID, mBuilder, mNotifyManager, user_profile, duration_time, userName, msgType, block_name, MyMobile, status_append, tag, Society_id,
                    user_id, recident_id, incharge_resi, incharge_id, chat_id_reply,
                    docImages,
                    capts, call, (doDismiss, reason) -> onDocPostProgress2(notificationID, doDismiss, reason)).execute();
        }
    }

    /**
     * Uploads the picked images as one image message request. Unlike postDocToServer, each image
     * is compressed before upload, carries its own caption from getImgeMsg, and the duration is
     * fixed at "00:00". The attachment sheet is closed first. With a loaded conversation each
     * image also gets a placeholder row that shows its caption and local path.
     */
    public void postImagesToServer(List<ChatImageHelper> imagesPath) {
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible())
            bottomSheetDialog.dismiss();
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), "00:00");
        RequestBody user_profile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody block_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody MyMobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"));
        RequestBody status_append = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1");
        RequestBody chat_id_reply = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody msgType = RequestBody.create(MediaType.parse("text/plain"), VariableBag.MSG_TYPE_IMAGE);


        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> chatModels = chatRespData.getChat();
            List<MultipartBody.Part> docImages = new ArrayList<>();
            List<RequestBody> capts = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (ChatImageHelper image : imagesPath) {
                ChatResponse.Chat response = new ChatResponse.Chat();
                response.setChatId("0");
                response.setDate(false);
                response.setMsgType(VariableBag.MSG_TYPE_IMAGE);
                response.setMyMsg("1");
                response.setMsgDate("Just now");
                response.setMsgStatus("0");
                response.setUploading(true);
                response.setMsgDateView("");
                response.setMsgData(image.getImgeMsg() + "");
                response.setMsgImg(image.getImgPath());
                chatModels.add(response);
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), image.getImgeMsg());
                capts.add(body);
                // Passing true makes prepareFilePart compress the image and upload the compressed
                // file, not the original.
                MultipartBody.Part docImg = prepareFilePart("chat_doc[" + (i++) + "]", image.getImgPath(), true);
                docImages.add(docImg);
                sb.append(getFileName(image.getImgPath())).append("\n");
            }
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            RequestBody tag = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody Society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getRegisteredUserId());
            RequestBody recident_id = RequestBody.create(MediaType.parse("text/plain"),
                    userId);
            RequestBody incharge_resi = RequestBody.create(MediaType.parse("text/plain"),
                    sentTo);
            // With a loaded conversation the sender name carries the designation in brackets, so
            // "Sam" and "Manager" give "Sam(Manager)"; the branch below sends the bare name.
            RequestBody incharge_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.Designation) + ")");

            mBuilder.setContentTitle(sb);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            int notificationID = getRandomNumber(0, 1000);
            mNotifyManager.notify(notificationID, mBuilder.build());
            new UploadSingleChatFile(
                    notificationID, mBuilder, mNotifyManager, user_profile, duration, userName, msgType, block_name, MyMobile, status_append, tag, Society_id,
                    user_id, recident_id, incharge_resi, incharge_id, chat_id_reply,
                    docImages,
                    capts, call, (doDismiss, reason) -> onImagePostProgress(notificationID, doDismiss, reason)).execute();
        } else {
            // Same upload without placeholder rows, since there is no loaded list to add them to;
            // the callback goes to onImagePostProgress2.
            List<MultipartBody.Part> docImages = new ArrayList<>();
            List<RequestBody> capts = new ArrayList<>();
            int i = 0;
            StringBuilder sb = new StringBuilder();
            for (ChatImageHelper image : imagesPath) {
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), image.getImgeMsg());
                capts.add(body);
                MultipartBody.Part docImg = prepareFilePart("chat_doc[" + (i++) + "]", image.getImgPath(), true);
                docImages.add(docImg);
                sb.append(getFileName(image.getImgPath())).append("\n");
            }
            RequestBody tag = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody Society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getRegisteredUserId());
            RequestBody recident_id = RequestBody.create(MediaType.parse("text/plain"),
                    userId);
            RequestBody incharge_resi = RequestBody.create(MediaType.parse("text/plain"),
                    sentTo);
            RequestBody incharge_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            mBuilder.setContentTitle(sb);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            int notificationID = getRandomNumber(0, 1000);
            mNotifyManager.notify(notificationID, mBuilder.build());
            new UploadSingleChatFile(
                    notificationID, mBuilder, mNotifyManager, user_profile, duration, userName, msgType, block_name, MyMobile, status_append, tag, Society_id,
                    user_id, recident_id, incharge_resi, incharge_id, chat_id_reply, docImages,
                    capts, call, (doDismiss, reason) -> onImagePostProgress2(notificationID, doDismiss, reason)).execute();
        }
    }

    /**
     * Returns a value from min up to max - 1, so (0, 1000) gives 0 to 999; max must be greater
     * than min, or Random.nextInt throws IllegalArgumentException.
     */
    public int getRandomNumber(int min, int max) {
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }

    /**
     * Builds one multipart form part named partName from the file at path, or from the file
     * Tools.compressImage returns when isCompress is true. The uploaded file name is that file's
     * own name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String path, boolean isCompress) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        File file;
        if (isCompress) {
            file = new File(Tools.compressImage(ChatViewActivity.this, path));
        } else {
            file = new File(path);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * An open chat asks for storage permission and then opens the attachment sheet, whose picks
     * reach ChatAttachmentMenuHandler. A blocked chat shows the same unblock dialog as chatSend.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.imgAttachment)
    public void imgAttachment() {
        if (!selfBlock) {
            Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    bottomSheetDialog = BottomSheetMenuPickFragment.newInstance();
                    bottomSheetDialog.show(getSupportFragmentManager(), BottomSheetMenuPickFragment.TAG);
                    bottomSheetDialog.setup(new ChatMenuListener(new ChatAttachmentMenuHandler(ChatViewActivity.this), 1));
                }
            });
        } else {
            FincasysDialog fincasysDialog = new FincasysDialog(ChatViewActivity.this, 3);
            fincasysDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("unblock"));
            fincasysDialog.setCancelable(false);
            fincasysDialog.setCancelClickListener(kAlertDialog -> kAlertDialog.dismiss());
            fincasysDialog.setConfirmClickListener(fincasysDialog12 -> {
                fincasysDialog12.dismiss();
                callNetworkUnBlock();
            });
            fincasysDialog.show();
        }

    }

    /**
     * Sets up the header and input bar for the partner from the intent and starts the first load
     * with tag "1", which ends scrolled to the last message. The list stays hidden behind the
     * progress bar until that load returns.
     */
    public void initCodeData() {
        Tools.log("@@", userProfile);
        progressBar.setVisibility(View.VISIBLE);
        recy_chat_quotation.setVisibility(View.GONE);
        tv_stat_chat.setVisibility(View.GONE);
        // The call button shows when publicMobile is non-empty and not "1"; sentTo "1" shows it
        // regardless.
        if (publicMobile != null && publicMobile.trim().length() > 0) {
            if (publicMobile.equalsIgnoreCase("1"))
                btn_audio_call.setVisibility(View.GONE);
            else
                btn_audio_call.setVisibility(View.VISIBLE);
        } else
            btn_audio_call.setVisibility(View.GONE);
        if (sentTo.equalsIgnoreCase("1"))
            btn_audio_call.setVisibility(View.VISIBLE);
        recordButton.setEnabled(false);
        getChats("1");
        user_name.setText(Tools.capitalize(userName));
        user_name.setSelected(true);
        // A profile URL containing "user.png" shows the short_name initials in place of a photo.
        if (userProfile.contains("user.png")) {
            rlt_char.setVisibility(View.VISIBLE);
            cir_user_pic.setVisibility(View.GONE);
            txtChar.setText(short_name);
        } else {
            rlt_char.setVisibility(View.GONE);
            cir_user_pic.setVisibility(View.VISIBLE);
            Tools.displayImageURL(ChatViewActivity.this, cir_user_pic, userProfile);
        }
        Tools.hideSoftKeyboard(ChatViewActivity.this, mainLayout);
        imgArrow.setOnClickListener(this::finishAfterNotifyPlay);
        // Tapping the avatar or name opens member details for every userType except "gaurd".
        if (!userType.equalsIgnoreCase("gaurd")) {
            cir_user_pic.setOnClickListener(this::openMemberDetailsFromAvatar);
            user_name.setOnClickListener(this::openMemberDetailsFromName);
        }
        et_msg_chat.requestFocus();
        // sentTo "1" hides the attachment button; both branches show the send button and hide the
        // record button.
        if (sentTo.equalsIgnoreCase("1")) {
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            imgAttachment.setVisibility(View.GONE);
        } else {
            imgAttachment.setVisibility(View.VISIBLE);
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
        }
    }

    /**
     * Back-arrow handler: it redraws the played item and finishes. Unlike onBackPressed it neither
     * closes the sheet or emoji panel nor reopens the dashboard.
     */
    private void finishAfterNotifyPlay(View view) {
        if (chatViewAdapter != null)
            chatViewAdapter.notifyItemChanged(palyView);
        finish();
    }

    /**
     * Treats a gap between the root view and mainLayout above 200 dp as an open keyboard and
     * records the visible height for each state. For example, 1800 px visible while closed and
     * 1100 px while open give a 700 px emoji panel in showEmojiKeyboardAndScroll. An open keyboard
     * always hides the panel and shows the toggle; when closed, the toggle hides only while the
     * panel is hidden.
     */
    final private void updateLayoutOnGlobalLayout() {
        if (mainLayout != null) {
            heightDiff = mainLayout.getRootView().getHeight() - mainLayout.getHeight();
            if (heightDiff > Tools.dpToPx(ChatViewActivity.this, 200)) { // if more than 200 dp, it's probably a keyboard...
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                afterHeight = r.bottom - r.top;
                iv_keyboard_icon.setVisibility(View.VISIBLE);
                rel_emojikey.setVisibility(View.GONE);
            } else {
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                mainHeight = r.bottom - r.top;
                if (rel_emojikey.getVisibility() != View.VISIBLE)
                    iv_keyboard_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The icon's tag tracks the state: "0" means the emoji icon is showing and a tap swaps the
     * keyboard for the panel, "1" means the reverse. The starting tag comes from the layout.
     */
    private void toggleEmojiKeyboard(View view) {
        if (iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(ChatViewActivity.this);
            iv_keyboard_icon.setTag("1");
            iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            // The 180 ms wait lets the keyboard close first; while it is still open, the layout
            // listener would hide the panel again.
            new Handler().postDelayed(this::showEmojiKeyboardAndScroll, 180);
        } else {
            rel_emojikey.setVisibility(View.GONE);
            iv_keyboard_icon.setImageResource(R.drawable.emoji);
            iv_keyboard_icon.setTag("0");
            Tools.showSoftKeyboard(ChatViewActivity.this, et_msg_chat);
            // After 200 ms, once the keyboard has had time to open, the emoji icon is restored and
            // the list scrolls to the end.
            new Handler().postDelayed(this::showEmojiIconAndScroll, 200);
        }
    }

    private void showEmojiIconAndScroll() {
        iv_keyboard_icon.setImageResource(R.drawable.emoji);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null)
            if (chatViewAdapter != null) {
                recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
            }
    }

    private void showEmojiKeyboardAndScroll() {
        // Gives the panel the keyboard's height, mainHeight minus afterHeight, so the input bar
        // stays where the keyboard left it.
        rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;
        rel_emojikey.setVisibility(View.VISIBLE);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null)
            if (chatViewAdapter != null) {
                recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
            }
    }


    /**
     * The view argument is not used; the popup is anchored to btn_more in onCreate, and its click
     * listener is set again on each show.
     */
    public void showMenu(View v) {
        popupMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
        popupMenu.show();
    }

    /**
     * Both the name and the avatar open member details for userId under the extra "recidentId".
     */
    final private void openMemberDetailsFromName(View view) {
        Intent mIntent = new Intent(ChatViewActivity.this, NewMemberDetailsActivity.class);
        mIntent.putExtra("recidentId", userId);
        startActivity(mIntent);

    }

    final private void openMemberDetailsFromAvatar(View view) {
        Intent mIntent = new Intent(ChatViewActivity.this, NewMemberDetailsActivity.class);
        mIntent.putExtra("recidentId", userId);
        startActivity(mIntent);

    }


    /**
     * Opens the reply bar for the row at position and stores it as the pending reply. Date
     * separator rows are skipped. Message type decides the preview: "1" shows the image and marks
     * an image reply, "2" shows the file name, "3" the audio strip, "4" the location text and "5"
     * the contact text. Any other or null type shows the message text.
     */
    @SuppressLint("all")
    public void showQuotedMessage(int position) {
        if (!chatRespData.getChat().get(position).isDate()) {
            rlReplyLayout.setVisibility(View.VISIBLE);
            et_msg_chat.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_msg_chat, InputMethodManager.SHOW_IMPLICIT);
            if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("1")) {
                ivReplyImage.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                Tools.displayImage(ChatViewActivity.this, ivReplyImage, chatRespData.getChat().get(position).getMsgImg());
                linDocument.setVisibility(View.GONE);
                isImageReply = true;
                linContact.setVisibility(View.GONE);
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("2")) {
                ivReplyImage.setVisibility(View.GONE);
                linDocument.setVisibility(View.VISIBLE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                tvDocName.setText(chatRespData.getChat().get(position).getFile_original_name());
                tvReplyMessage.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("3")) {
                ivReplyImage.setVisibility(View.GONE);
                linDocument.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                linAudio.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("4")) {
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                linContact.setVisibility(View.GONE);
                tvLocName.setText(chatRespData.getChat().get(position).getMsgData());
                isImageReply = false;
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("5")) {
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                linContact.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                tvContactName.setText(chatRespData.getChat().get(position).getMsgData());
                isImageReply = false;
            } else {
                linLocation.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                tvReplyMessage.setVisibility(View.VISIBLE);
                tvReplyMessage.setText("" + chatRespData.getChat().get(position).getMsgData());
            }
            // The quoted chat's id and text are kept until the reply is sent or closed.
            chatReplyId = chatRespData.getChat().get(position).getChatId();
            chatReplyMessage = chatRespData.getChat().get(position).getMsgData();
        }
    }

    /**
     * Files picked for sending, handed over by ChatViewActivityResponseRunnable: shown for preview.
     */
    static void onFilesSelected(ChatViewActivity activity, ArrayList<String> files) {
        activity.setHandelImage(files);
    }

    /**
     * Waits 500 ms before opening the preview dialog; the parameter hides the field of the same
     * name, and callers here pass that field.
     */
    public void setHandelImage(ArrayList<String> filePathstemp) {
        new Handler().postDelayed(() -> showImagesDialog(filePathstemp), 500);
    }

    /**
     * Wraps each path with an empty caption for the preview fragment. Any exception thrown while
     * showing the dialog is caught and dropped.
     */
    private void showImagesDialog(ArrayList list) {
        ArrayList<ChatImageHelper> imageHelpers = new ArrayList<>();
        for (String path : (ArrayList<String>) list) {
            imageHelpers.add(new ChatImageHelper(path, ""));
        }
        try {
            new ChatImagesFragment(imageHelpers,false).show(getSupportFragmentManager(), "DialogViewImages");
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Acts on strBlockUnBlock as it stands when confirm is tapped; any other label only closes the
     * dialog.
     */
    private void blockOrUnblockFromMenu(FincasysDialog fincasysDialogW) {
        fincasysDialogW.dismiss();
        if (strBlockUnBlock.equalsIgnoreCase("Block User"))
            callNetworkBlock();
        else if (strBlockUnBlock.equalsIgnoreCase("Unblock User"))
            callNetworkUnBlock();
    }

    /**
     * The block item asks for confirmation with the current label and returns true. The report
     * item opens ReportPostFragment for userId with "3"; that path and any other item return
     * false.
     */
    final private boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_block) {
            FincasysDialog fincasysDialog = new FincasysDialog(ChatViewActivity.this, 3);
            fincasysDialog.setTitleText("Are you sure to " + strBlockUnBlock + " this user?");
            fincasysDialog.setCancelText("Cancel");
            fincasysDialog.setConfirmText(strBlockUnBlock);
            fincasysDialog.setCancelable(false);
            fincasysDialog.setCancelClickListener(kAlertDialog -> kAlertDialog.dismiss());
            fincasysDialog.setConfirmClickListener(fincasysDialog1 -> blockOrUnblockFromMenu(fincasysDialog1));
            fincasysDialog.show();
            return true;
        } else if (menuItem.getItemId() == R.id.action_report) {
            new ReportPostFragment(userId,"3").show(getSupportFragmentManager(),"reportDialog");
        }
        return false;
    }

    /**
     * Sets status "1" on every loaded row and redraws the whole list; nothing happens before the
     * first load.
     */
    final private void updateAllReadStatus() {
        if (chatRespData != null && chatViewAdapter != null) {
            for (ChatResponse.Chat chatModel : chatRespData.getChat()) {
                chatModel.setMsgStatus("1");
            }
            chatViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels the pending reply, with the same reset addTextMsg performs after a send.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivReplyClose)
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }

    /**
     * Dispatches only a key-down DEL event, which removes the character before the cursor, or the
     * selection, as a backspace press would.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * The new path replaces the earlier picks in the list, and the whole list is posted. When
     * VariableBag.partsFilePick is non-null, that one part is attached for every path.
     */
    private void onFileResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String path = result.getData().getStringExtra("filePath");
            filePathstemp.clear();
            filePathstemp.add(path);
            runOnUiThread(this::loadingFileFallback);
        }
    }

    /**
     * Unlike the image paths, files go straight to upload with no preview, using any part left in
     * VariableBag.partsFilePick; the wait toast follows.
     */
    private void loadingFileFallback() {
        postDocToServer(filePathstemp, VariableBag.MSG_TYPE_FILE, VariableBag.partsFilePick);
        Tools.toast(ChatViewActivity.this, "Loading wait please", VariableBag.ERROR);
    }

    /**
     * Gallery picks open the preview dialog rather than uploading; sending happens from there.
     */
    private void loadingGalleryFallback() {
        setHandelImage(filePathstemp);
        Tools.toast(ChatViewActivity.this, "Loading wait please", VariableBag.ERROR);
    }

    /**
     * Reads the picked paths from "listPic", replaces any earlier picks, and opens the preview
     * only when at least one path came back.
     */
    private void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ArrayList<String> gallery = result.getData().getStringArrayListExtra("listPic");
            filePathstemp.clear();
            filePathstemp.addAll(gallery);
            if (filePathstemp.size() > 0)
                runOnUiThread(this::loadingGalleryFallback);
        }
    }

    /**
     * Reads the taken photo's path from "onPhotoTaken", replaces any earlier picks, and opens the
     * preview.
     */
    private void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String resultt = result.getData().getStringExtra("onPhotoTaken");
            filePathstemp.clear();
            filePathstemp.add(resultt);
            if (filePathstemp.size() > 0)
                runOnUiThread(this::loadingPhotoFallback);
        }
    }

    private void loadingPhotoFallback() {
        setHandelImage(filePathstemp);
        Tools.toast(ChatViewActivity.this, "Loading wait please", VariableBag.ERROR);
    }

    /**
     * Turns a picked contact into a contact-type message. The first phone number found, reduced by
     * Tools.getOnlyDigits, is joined to the display name with "@", so name "Alex" and digits
     * "5550100" give "Alex@5550100". The phone lookup runs only when HAS_PHONE_NUMBER is "1"; the
     * cursor is closed after the first row is read.
     */
    final private void onContactResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            {
                Uri contactData = result.getData().getData();
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                if (c.moveToFirst()) {

                    String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                    String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    if (hasPhone.equalsIgnoreCase("1")) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        phones.moveToFirst();
                        ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phones.close();
                    }
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contact_detail = name + "@" + ContactNumber;
                    addTextMsg(contact_detail, VariableBag.MSG_TYPE_CONTACT);
                }
                c.close();
            }
        }
    }

    /**
     * A picked place becomes a location message; a place without coordinates makes requireNonNull
     * throw.
     */
    final private void onPlaceResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Place place = PingPlacePicker.getPlace(result.getData());
            if (place != null) {
                LatLng latLng = place.getLatLng();
                Objects.requireNonNull(latLng);
                addLocationChat(latLng.latitude, place.getLatLng().longitude, place.getAddress());
            }
        }
    }

    /**
     * Only doDismiss is used; reason is ignored. On doDismiss the chat reloads and the upload
     * notification is cancelled on the UI thread. The other three progress and done pairs below
     * behave the same, apart from the order of those two steps.
     */
    private void onDocPostProgress(int notificationID, boolean doDismiss, String reason) {
        runOnUiThread(() -> onDocPostDone(doDismiss, notificationID));
    }

    private void onDocPostDone(boolean doDismiss, int notificationID) {
        if (doDismiss) {
            getChats("0");
            mNotifyManager.cancel(notificationID);
        }
    }

    private void onDocPostProgress2(int notificationID, boolean doDismiss, String reason) {
        runOnUiThread(() -> onDocPostDone2(doDismiss, notificationID));
    }

    private void onDocPostDone2(boolean doDismiss, int notificationID) {
        if (doDismiss) {
            getChats("0");
            mNotifyManager.cancel(notificationID);
        }
    }

    private void onImagePostProgress(int notificationID, boolean doDismiss, String reason) {
        runOnUiThread(() -> onImagePostDone(doDismiss, notificationID));
    }

    private void onImagePostDone(boolean doDismiss, int notificationID) {
        if (doDismiss) {
            mNotifyManager.cancel(notificationID);
            getChats("0");
        }
    }

    private void onImagePostProgress2(int notificationID, boolean doDismiss, String reason) {
        runOnUiThread(() -> onImagePostDone2(doDismiss, notificationID));
    }

    private void onImagePostDone2(boolean doDismiss, int notificationID) {
        if (doDismiss) {
            getChats("0");
            mNotifyManager.cancel(notificationID);
        }
    }

    /**
     * Reload for outside triggers; tag "2" goes to the server and ChatLoadSubscriber without the
     * forced scroll.
     */
    private void refreshChatsAfterFcm() {
        getChats("2");
    }

}
