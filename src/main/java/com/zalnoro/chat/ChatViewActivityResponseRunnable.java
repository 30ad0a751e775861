/*
 * Applies deferred network results and errors for several RxJava subscribers in the chat screens.
 * Each case casts the generic target and payload back to the types its id expects, then updates
 * the owning screen's views, preferences and adapters. Ids 0 to 9 serve ChatViewActivity and the
 * chat-main emoji subscribers, ids 10 to 16 serve the group chat screen, and every other id serves
 * the new-message member list. Id, target class and payload class must agree, because every branch
 * casts without checking. Most success branches reload the chat only when the status is "200".
 */
package com.zalnoro.chat;

import android.os.Handler;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.bill.BillInvoiceFunction;
import com.zalnoro.chat.adaptor.ChatViewGroupAdapter;
import com.zalnoro.chat.adaptor.CraeteNewChatAdaptor;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;

public final class ChatViewActivityResponseRunnable implements Runnable {
    /**
     * Selects the branch in run() and so fixes which casts are applied to target and payload.
     */
    public final int classId;
    /**
     * The subscriber that receives the result; its class depends on classId.
     */
    public final Object target;
    /**
     * Either a response model or a Throwable, depending on classId.
     */
    public final Serializable payload;

    public ChatViewActivityResponseRunnable(Object target, Serializable payload, int classId) {
        this.classId = classId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Used only in the default branch, where it carries the member list's first visible
        // position across the adapter refresh.
        int firstVisiblePosition;
        int caseId = this.classId;
        Serializable serializable = this.payload;
        Object owner = this.target;
        switch (caseId) {
            case 0:
                // Hands the selected files to the activity's static handler; the list's element
                // type is not checked here.
                ChatViewActivity.onFilesSelected((ChatViewActivity) owner, (ArrayList) serializable);
                return;
            case 1:
                ChatMainActivityEmojiSubscriber emojiSubscriber = (ChatMainActivityEmojiSubscriber) owner;
                EmojiResponse emojiResponse = (EmojiResponse) serializable;
                emojiSubscriber.getClass();
                new Gson().toJson(emojiResponse);
                // Caches the whole emoji response with the class name as key, so a reader must use
                // EmojiResponse.class.getName() to fetch it back.
                emojiSubscriber.outer.preferenceManager.setObject(EmojiResponse.class.getName(), emojiResponse);
                return;
            case 2:
                ChatMainActivityEmojiListSubscriber emojiListSubscriber = (ChatMainActivityEmojiListSubscriber) owner;
                EmojiResponse emojiResponse2 = (EmojiResponse) serializable;
                emojiListSubscriber.getClass();
                new Gson().toJson(emojiResponse2);
                ArrayList<EmojiHelper> arrayList = new ArrayList<>();
                // The group action gets arrayList as its output. No scheduler is applied in this
                // chain, so from and groupBy emit during subscribe, and the list is filled before
                // the next line stores it.
                Observable.from(emojiResponse2.getEmojiCategory()).groupBy(new BillInvoiceFunction(8)).subscribe(new ChatMainActivityEmojiGroupAction(arrayList, 0));
                // Cases 7 and 12 write to the same "emojiHelperList" key, so the last emoji load
                // from any screen wins.
                emojiListSubscriber.outer.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", arrayList);
                return;
            case 3:
                ChatViewActivityChatUpdateSubscriber chatUpdateSubscriber = (ChatViewActivityChatUpdateSubscriber) owner;
                CommonResponse commonResponse = (CommonResponse) serializable;
                chatUpdateSubscriber.getClass();
                new Gson().toJson(commonResponse);
                // The status is compared as text, ignoring case. On any value other than "200" the
                // response is dropped with no UI feedback.
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    // Refetches the chats with "0" so the list reflects the update.
                    chatUpdateSubscriber.outer.getChats("0");
                    return;
                }
                return;
            case 4:
                ChatViewActivityChatStatusSubscriber chatStatusSubscriber = (ChatViewActivityChatStatusSubscriber) owner;
                CommonResponse commonResponse2 = (CommonResponse) serializable;
                chatStatusSubscriber.getClass();
                new Gson().toJson(commonResponse2);
                // Same reload rule as case 3, applied to the chat-status call.
                if (commonResponse2.getStatus().equalsIgnoreCase("200")) {
                    chatStatusSubscriber.outer.getChats("0");
                    return;
                }
                return;
            case 5:
                ChatViewActivitySelectedMessagesSubscriber selectedMessagesSubscriber = (ChatViewActivitySelectedMessagesSubscriber) owner;
                Throwable error = (Throwable) serializable;
                selectedMessagesSubscriber.getClass();
                // The error path only logs and hides the loader; selectedMessage is left as it
                // was.
                Tools.log("retrofitCall", "onError: " + error.getLocalizedMessage());
                selectedMessagesSubscriber.outer.tools.stopLoading();
                return;
            case 6:
                ChatViewActivitySelectedMessagesSubscriber selectedMessagesSubscriber2 = (ChatViewActivitySelectedMessagesSubscriber) owner;
                CommonResponse commonResponse3 = (CommonResponse) serializable;
                selectedMessagesSubscriber2.outer.tools.stopLoading();
                new Gson().toJson(commonResponse3);
                // Appending to a StringBuilder turns a null message into the text "null" instead
                // of passing null to the toast.
                Tools.toast(selectedMessagesSubscriber2.outer, new StringBuilder("").append(commonResponse3.getMessage()).toString(), VariableBag.INFO);
                // Shows the refresh spinner at once; the task posted below runs 2500 ms later with
                // id 2.
                selectedMessagesSubscriber2.outer.swipeRefreshChat.setRefreshing(true);
                selectedMessagesSubscriber2.outer.refreshFcm();
                // Replaces the selection with a new empty list instead of clearing the old one, so
                // any other reference to the old list keeps its contents.
                selectedMessagesSubscriber2.outer.selectedMessage = new ArrayList<>();
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one, or the constructor throws.
                new Handler().postDelayed(new ChatMainActivityTask(selectedMessagesSubscriber2, 2), 2500L);
                return;
            case 7:
                ChatViewActivityEmojiSubscriber chatEmojiSubscriber = (ChatViewActivityEmojiSubscriber) owner;
                EmojiResponse emojiResponse3 = (EmojiResponse) serializable;
                chatEmojiSubscriber.getClass();
                new Gson().toJson(emojiResponse3);
                ArrayList<EmojiHelper> arrayList2 = new ArrayList<>();
                // Uses the same grouping as case 2, but with key function 16 and group-action id
                // 1. Unlike case 2, it then rebuilds the emoji view after storing the list.
                Observable.from(emojiResponse3.getEmojiCategory()).groupBy(new BillInvoiceFunction(16)).subscribe(new ChatMainActivityEmojiGroupAction(arrayList2, 1));
                chatEmojiSubscriber.outer.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", arrayList2);
                chatEmojiSubscriber.outer.initEmojiView();
                return;
            case 8:
                ChatViewActivityChatsSubscriber chatsSubscriber = (ChatViewActivityChatsSubscriber) owner;
                Throwable th2 = (Throwable) serializable;
                // On a failed chat fetch, this re-enables the record button, hides the progress
                // bar, shows the empty-state text and hides the date label.
                chatsSubscriber.outer.recordButton.setEnabled(true);
                Tools.log("retrofitCall", "onError: " + th2.getLocalizedMessage());
                chatsSubscriber.outer.progressBar.setVisibility(View.GONE);
                chatsSubscriber.outer.tv_stat_chat.setVisibility(View.VISIBLE);
                chatsSubscriber.outer.tv_block_date.setVisibility(View.GONE);
                return;
            case 9:
                ChatViewActivitySendMessageSubscriber sendMessageSubscriber = (ChatViewActivitySendMessageSubscriber) owner;
                CommonResponse commonResponse4 = (CommonResponse) serializable;
                sendMessageSubscriber.getClass();
                new Gson().toJson(commonResponse4);
                // Reply state is reset before the status check, so even a failed send forgets the
                // quoted message.
                sendMessageSubscriber.outer.chatReplyId = "0";
                sendMessageSubscriber.outer.chatReplyMessage = "";
                if (commonResponse4.getStatus().equalsIgnoreCase("200")) {
                    sendMessageSubscriber.outer.getChats("0");
                    return;
                }
                return;
            // Logs the error and stops the group screen's loader.
            case 10:
                ChatViewGroupActivitySelectedMessagesSubscriber groupSelectedSubscriber = (ChatViewGroupActivitySelectedMessagesSubscriber) owner;
                Throwable th3 = (Throwable) serializable;
                Tools.log("retrofitCall", "onError: " + th3.getLocalizedMessage());
                groupSelectedSubscriber.outer.tools.stopLoading();
                return;
            case 11:
                ChatViewGroupActivitySelectedMessagesSubscriber groupSelectedSubscriber2 = (ChatViewGroupActivitySelectedMessagesSubscriber) owner;
                groupSelectedSubscriber2.outer.tools.stopLoading();
                CommonResponse commonResponse5 = (CommonResponse) serializable;
                new Gson().toJson(commonResponse5);
                // Unlike case 6, the message is passed as it is, so a null message reaches
                // Tools.toast as null.
                Tools.toast(groupSelectedSubscriber2.outer, commonResponse5.getMessage(), VariableBag.INFO);
                groupSelectedSubscriber2.outer.swipeRefreshChat.setRefreshing(true);
                groupSelectedSubscriber2.outer.refreshFcm();
                groupSelectedSubscriber2.outer.selectedMessage = new ArrayList<>();
                // Posts ChatMainActivityTask with id 5 after 2500 ms; this is the group
                // counterpart of id 2 in case 6.
                new Handler().postDelayed(new ChatMainActivityTask(groupSelectedSubscriber2, 5), 2500L);
                return;
            case 12:
                ChatViewGroupActivityEmojiSubscriber groupEmojiSubscriber = (ChatViewGroupActivityEmojiSubscriber) owner;
                EmojiResponse emojiResponse4 = (EmojiResponse) serializable;
                groupEmojiSubscriber.getClass();
                new Gson().toJson(emojiResponse4);
                ArrayList<EmojiHelper> arrayList3 = new ArrayList<>();
                Observable.from(emojiResponse4.getEmojiCategory()).groupBy(new BillInvoiceFunction(21)).subscribe(new ChatMainActivityEmojiGroupAction(arrayList3, 2));
                groupEmojiSubscriber.outer.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", arrayList3);
                groupEmojiSubscriber.outer.initEmojiView();
                return;
            case 13:
                ChatViewGroupActivityChatsSubscriber groupChatsSubscriber = (ChatViewGroupActivityChatsSubscriber) owner;
                ChatResponse chatResponse = (ChatResponse) serializable;
                ChatViewGroupActivity chatViewGroupActivity = groupChatsSubscriber.activity;
                // The read flag and unread counter are reset before the status check, so they are
                // cleared even when the fetch reports failure.
                chatViewGroupActivity.flag_read = "0";
                chatViewGroupActivity.unread_Count = 0;
                new Gson().toJson(chatResponse);
                if (chatResponse.getStatus().equalsIgnoreCase("200")) {
                    // Reverses the chat list in place before it is stored and shown, so the
                    // server's first item becomes the last, which is the index scrolled to below.
                    Collections.reverse(chatResponse.getChat());
                    groupChatsSubscriber.activity.chatRespData = chatResponse;
                    groupChatsSubscriber.activity.progressBar.setVisibility(View.GONE);
                    groupChatsSubscriber.activity.recy_chat_quotation.setVisibility(View.VISIBLE);
                    groupChatsSubscriber.activity.tv_stat_chat.setVisibility(View.GONE);
                    ChatViewGroupActivity chatViewGroupActivity2 = groupChatsSubscriber.activity;
                    ChatViewGroupAdapter chatViewGroupAdapter = chatViewGroupActivity2.chatViewAdapter;
                    // The first successful load creates the adapter, hands it tv_block_date and
                    // attaches it. Later loads only push new data into the existing adapter.
                    if (chatViewGroupAdapter != null) {
                        chatViewGroupAdapter.UpdateData(chatResponse);
                    } else {
                        chatViewGroupActivity2.chatViewAdapter = new ChatViewGroupAdapter(chatViewGroupActivity2, chatResponse, chatViewGroupActivity2.tv_block_date);
                        ChatViewGroupActivity chatViewGroupActivity3 = groupChatsSubscriber.activity;
                        chatViewGroupActivity3.recy_chat_quotation.setAdapter(chatViewGroupActivity3.chatViewAdapter);
                    }
                    // Scrolls to the last index: with 20 messages this is position 19, and an
                    // empty list gives -1.
                    groupChatsSubscriber.activity.recy_chat_quotation.scrollToPosition(chatResponse.getChat().size() - 1);
                    // The adapter callback is installed again on every successful load, each time
                    // capturing the current chatResponse.
                    groupChatsSubscriber.activity.chatViewAdapter.setUpInterface(new ChatViewGroupActivityChatAdapterCallback(groupChatsSubscriber, chatResponse));
                } else {
                    // On a non-200 status, this hides both the progress bar and the list and shows
                    // the empty-state text.
                    groupChatsSubscriber.activity.progressBar.setVisibility(View.GONE);
                    groupChatsSubscriber.activity.recy_chat_quotation.setVisibility(View.GONE);
                    groupChatsSubscriber.activity.tv_stat_chat.setVisibility(View.VISIBLE);
                }
                return;
            case 14:
                ChatViewGroupActivityChatsSubscriber groupChatsSubscriber2 = (ChatViewGroupActivityChatsSubscriber) owner;
                Throwable th4 = (Throwable) serializable;
                groupChatsSubscriber2.getClass();
                Tools.log("retrofitCall", "onError: " + th4.getLocalizedMessage());
                groupChatsSubscriber2.activity.progressBar.setVisibility(View.GONE);
                groupChatsSubscriber2.activity.tv_stat_chat.setVisibility(View.VISIBLE);
                // Unlike case 13, unread_Count is not reset here; only flag_read goes back to "0".
                groupChatsSubscriber2.activity.flag_read = "0";
                return;
            case 15:
                ChatViewGroupActivitySendMessageSubscriber groupSendSubscriber = (ChatViewGroupActivitySendMessageSubscriber) owner;
                CommonResponse commonResponse6 = (CommonResponse) serializable;
                groupSendSubscriber.getClass();
                new Gson().toJson(commonResponse6);
                if (commonResponse6.getStatus().equalsIgnoreCase("200")) {
                    ChatViewGroupActivity chatViewGroupActivity4 = groupSendSubscriber.outer;
                    // On success, the unread counter rises by one and flag_read is set to the
                    // literal "1 ", trailing space included.
                    chatViewGroupActivity4.unread_Count++;
                    chatViewGroupActivity4.flag_read = "1 ";
                    chatViewGroupActivity4.rlReplyLayout.setVisibility(View.GONE);
                    // The group screen's getChats takes no argument, unlike the one-to-one
                    // screen's getChats("0").
                    groupSendSubscriber.outer.getChats();
                    return;
                }
                return;
            case 16:
                ChatViewGroupActivitySendMediaSubscriber groupSendMediaSubscriber = (ChatViewGroupActivitySendMediaSubscriber) owner;
                CommonResponse commonResponse7 = (CommonResponse) serializable;
                groupSendMediaSubscriber.getClass();
                new Gson().toJson(commonResponse7);
                // Same success handling as case 15, applied to media sends.
                if (commonResponse7.getStatus().equalsIgnoreCase("200")) {
                    ChatViewGroupActivity chatViewGroupActivity5 = groupSendMediaSubscriber.outer;
                    chatViewGroupActivity5.unread_Count++;
                    chatViewGroupActivity5.flag_read = "1 ";
                    chatViewGroupActivity5.rlReplyLayout.setVisibility(View.GONE);
                    groupSendMediaSubscriber.outer.getChats();
                    return;
                }
                return;
            default:
                // Every id not matched above lands here and is cast to the member-list observer,
                // so an unexpected id throws ClassCastException.
                NewMessageListActivityMemberListObserver memberListObserver = (NewMessageListActivityMemberListObserver) owner;
                MemberListResponse memberListResponse = (MemberListResponse) serializable;
                memberListObserver.getClass();
                new Gson().toJson(memberListResponse);
                // The response is cached before its status is checked, so a failed result also
                // overwrites "memberListchatResponce".
                memberListObserver.outer.preferenceManager.setObject("memberListchatResponce", memberListResponse);
                // This check is case-sensitive against VariableBag.SUCCESS_CODE, unlike the
                // equalsIgnoreCase("200") checks above.
                if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                    memberListObserver.outer.memberList = memberListResponse;
                    memberListObserver.outer.progress_bar.setVisibility(View.GONE);
                    memberListObserver.outer.recyclermember.setVisibility(View.VISIBLE);
                    memberListObserver.outer.tv_no_data.setVisibility(View.GONE);
                    RecyclerView.LayoutManager layoutManager = memberListObserver.outer.recyclermember.getLayoutManager();
                    // Any non-null layout manager is cast to LinearLayoutManager; with no manager,
                    // the saved position defaults to 0.
                    LinearLayoutManager linearLayoutManager = layoutManager != null ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        Tools.log("@@", "initView: pos " + firstVisiblePosition);
                    } else {
                        firstVisiblePosition = 0;
                    }
                    NewMessageListActivity newMessageListActivity = memberListObserver.outer;
                    CraeteNewChatAdaptor craeteNewChatAdaptor = newMessageListActivity.newChatAdaptor;
                    // An existing adapter is updated in place; the first load creates one and
                    // attaches it to recyclermember.
                    if (craeteNewChatAdaptor != null) {
                        craeteNewChatAdaptor.upDateData(memberListResponse.getMember());
                    } else {
                        newMessageListActivity.newChatAdaptor = new CraeteNewChatAdaptor(newMessageListActivity, memberListResponse.getMember());
                        NewMessageListActivity newMessageListActivity2 = memberListObserver.outer;
                        newMessageListActivity2.recyclermember.setAdapter(newMessageListActivity2.newChatAdaptor);
                    }
                    memberListObserver.outer.setUpInterface();
                    // Exceptions from the range check or the scroll are logged rather than thrown,
                    // so the list stays shown.
                    try {
                        // Restores the earlier first visible position only if it is still in
                        // range. With 10 members and position 12, no scroll happens. A position of
                        // -1, meaning nothing visible, passes the check and goes to
                        // scrollToPosition.
                        if (memberListResponse.getMember().size() > firstVisiblePosition) {
                            Tools.log("@@", "initView: scroll " + firstVisiblePosition);
                            memberListObserver.outer.recyclermember.scrollToPosition(firstVisiblePosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.log("@@", "initView: " + e.getMessage());
                    }
                    return;
                }
                // On failure, this hides the progress bar and list, shows the no-data text and
                // toasts the server message with type 0.
                memberListObserver.outer.progress_bar.setVisibility(View.GONE);
                memberListObserver.outer.recyclermember.setVisibility(View.GONE);
                memberListObserver.outer.tv_no_data.setVisibility(View.VISIBLE);
                Tools.toast(memberListObserver.outer, memberListResponse.getMessage(), 0);
                return;
        }
    }
}
