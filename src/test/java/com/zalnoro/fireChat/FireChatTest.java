/*
 * Tests one-to-one Firestore chats and holds helpers that FireChatGroupTest also uses. Screens are
 * built with Robolectric from the intents the previous screen started, and asynchronous Firestore
 * loads are awaited with MemberLogin.waitUntil. State is checked in views, found by visible text
 * through rowWith, and in Firestore under Society/1. There, Recent documents hold each
 * conversation's summary and unread counts, and Chat/<id>/Message holds its messages. recent and
 * messages read them through a snapshot listener that is removed once data arrives, and the
 * document-row routine takes the adapter and folder as parameters so both chat kinds can share it.
 */
package com.zalnoro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zalnoro.R;
import com.zalnoro.fireChat.adapter.ChatDataAdapter;
import com.zalnoro.fireChat.model.ChatData;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * J45: a Firebase (Firestore) chat between two residents: Asha starts it from the chat list's new
 * chat, Neha finds it in her list with one unread message and reads it. And the delete rule:
 * only my own messages, which then read as deleted for me.
 */
@RunWith(RobolectricTestRunner.class)
public class FireChatTest {

    /**
     * A new rule object comes with each test instance.
     */
    @Rule
    public final BackendRule backend = new BackendRule();


    /** The chat list as the home opens it (the home hands it the society). */
    private ChatRecentMainActivity openChatList(String userId) {
        // The session's society id is copied into the static VariableBag.societyIdentity, which
        // stays set for later screens.
        PreferenceManager session = MemberLogin.logIn(backend.server(), userId);
        VariableBag.societyIdentity = session.getSocietyId();
        return Robolectric.buildActivity(ChatRecentMainActivity.class).setup().get();
    }

    @Test
    public void residentsChatThroughFirestore() {
        ChatRecentMainActivity list = openChatList("1");
        // The new-message button must start StartNewChatActivity; its intent is then used to build
        // that screen.
        list.fab_new_message.performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(StartNewChatActivity.class.getName(), pick.getComponent().getClassName());
        StartNewChatActivity newChat = Robolectric.buildActivity(StartNewChatActivity.class, pick).setup().get();
        RecyclerView residents = newChat.findViewById(R.id.recyclermember);
        // The resident list loads asynchronously; Neha's row opens the one-to-one chat with her
        // name as the title.
        MemberLogin.waitUntil(() -> rowWith(residents, "Neha Iyer") != null);
        rowWith(residents, "Neha Iyer").performClick();
        Intent open = shadowOf(newChat).getNextStartedActivity();
        FireChatViewActivity chat = Robolectric.buildActivity(FireChatViewActivity.class, open).setup().get();
        assertEquals("Neha Iyer", chat.user_name.getText().toString());

        chat.et_msg_chat.setText("Can I borrow your ladder on Saturday?");
        chat.iv_btn_send.performClick();
        // recentId is known only once the first message has created the conversation, so the wait
        // checks it along with the message row.
        MemberLogin.waitUntil(() -> chat.recentId != null && rowWith(chat.recy_chat, "Can I borrow your ladder on Saturday?") != null);
        RecentChat recent = recent(chat.recentId);
        // The Recent document must be a single chat that includes Neha's chat id and has this
        // message as its last.
        assertTrue(recent.isSingle());
        assertTrue(recent.getUserChatIds().contains("19000000003"));
        assertEquals("Can I borrow your ladder on Saturday?", recent.getRecentMsg());
        chat.finish();

        // Neha sees the chat with one unread message and reads it
        ChatRecentMainActivity nehasList = openChatList("4");
        MemberLogin.waitUntil(() -> rowWith(nehasList.recy_recent_chat_data, "Asha Rao") != null);
        View row = rowWith(nehasList.recy_recent_chat_data, "Asha Rao");
        // tvMemberCount on the recent row shows the unread count, "1" for the one message.
        assertEquals("1", ((TextView) row.findViewById(R.id.tvMemberCount)).getText().toString());
        row.performClick();
        Intent read = shadowOf(nehasList).getNextStartedActivity();
        FireChatViewActivity nehasChat = Robolectric.buildActivity(FireChatViewActivity.class, read).setup().get();
        // Opening the chat must mark the message MSG_READED in Firestore; a second wait then
        // expects Neha's unread count in the Recent document to drop to "0".
        MemberLogin.waitUntil(() -> rowWith(nehasChat.recy_chat, "Can I borrow your ladder on Saturday?") != null
                && VariableBag.MSG_READED.equals(messages(chat.recentId).get(0).getMsgStatus()));
        MemberLogin.waitUntil(() -> "0".equals(unreadOf(recent(chat.recentId), "19000000003")));
    }

    @Test
    public void onlyMyOwnMessagesCanBeDeletedAndTheyStayAsDeletedForMe() {
        openChatList("1");
        // Vikram's member data is built by hand instead of being picked from a list; the intent
        // marks the chat as one with a resident.
        MembersData vikram = new MembersData();
        vikram.setUserChatId("19000000002");
        vikram.setUserId("2");
        vikram.setUserName("Vikram Shah");
        vikram.setUserMobile("9000000002");
        vikram.setPublicMobile("1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FireChatViewActivity.class)
                .putExtra("UserData", vikram).putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT);
        FireChatViewActivity chat = Robolectric.buildActivity(FireChatViewActivity.class, open).setup().get();
        chat.et_msg_chat.setText("Parcel at the gate is mine");
        chat.iv_btn_send.performClick();
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat, "Parcel at the gate is mine") != null);
        // Vikram answers from his phone
        ChatData answer = new ChatData("answer1", "19000000002", "Vikram Shah", "I will keep it for you", VariableBag.MSG_TYPE_TEXT,
                "", "", VariableBag.MSG_SENDED, new java.util.Date());
        // The answer is written directly to the conversation's Message collection with the fixed
        // id answer1, so the loop below can tell it apart.
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat").document(chat.recentId)
                .collection("Message").document("answer1").set(answer);
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat, "I will keep it for you") != null);

        // the other side's message offers no selection
        rowWith(chat.recy_chat, "I will keep it for you").findViewById(R.id.rootView).performLongClick();
        assertTrue(chat.actionMode == null);
        // A long press on my own message starts selection with exactly that message; the delete
        // action is then called directly on the activity.
        rowWith(chat.recy_chat, "Parcel at the gate is mine").findViewById(R.id.rootView).performLongClick();
        assertEquals(1, chat.selectedMessage.size());
        chat.onActionItemClicked(chat.actionMode, new RoboMenuItem(R.id.action_delete));
        // A deleted message stays in the list and reads "You deleted this message".
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat, "You deleted this message") != null);
        // In Firestore only my message has msgDelete set, to my chat id 19000000001; Vikram's
        // answer1 keeps null.
        for (ChatData message : messages(chat.recentId)) {
            assertEquals(message.getChatId().equals("answer1") ? null : "19000000001", message.getMsgDelete());
        }
    }

    @Test
    public void aChatIHidComesBackWhenTheOtherSideWritesAgain() {
        ChatRecentMainActivity list = openChatList("1");
        com.google.firebase.firestore.CollectionReference recents = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent");
        // Seeds two single chats: Ravi's with no one hiding it, and Meera's hidden by my chat id
        // through recentMsgDeletedById.
        recents.document("hidingRavi").set(single("hidingRavi", "19000000091", "Ravi Kumar", null));
        recents.document("hidingMeera").set(single("hidingMeera", "19000000092", "Meera Joshi", "19000000001"));
        MemberLogin.waitUntil(() -> rowWith(list.recy_recent_chat_data, "Ravi Kumar") != null);
        // Meera's chat names me in recentMsgDeletedById, so it is left out of my list.
        assertTrue(rowWith(list.recy_recent_chat_data, "Meera Joshi") == null);
        // Meera writes again, which clears my hiding
        java.util.Map<String, Object> unhide = new java.util.HashMap<>();
        // HashMap accepts a null value, and Firestore's update then sets the field to null.
        unhide.put("recentMsgDeletedById", null);
        recents.document("hidingMeera").update(unhide);
        MemberLogin.waitUntil(() -> rowWith(list.recy_recent_chat_data, "Meera Joshi") != null);
    }

    /** A single chat the other side hid already goes when I, who started it, delete it too. */
    @Test
    public void aChatTheOtherSideHidIsRemovedWhenItsCreatorDeletesItToo() {
        ChatRecentMainActivity list = openChatList("1");
        RecentChat hidden = single("hiddenByKiran", "19000000093", "Kiran Desai", "19000000093");
        hidden.setRecentCreatedById("19000000001");
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document("hiddenByKiran").set(hidden);
        MemberLogin.waitUntil(() -> rowWith(list.recy_recent_chat_data, "Kiran Desai") != null);
        rowWith(list.recy_recent_chat_data, "Kiran Desai").performLongClick();
        // The long press selected the row; the delete action is called with a null ActionMode, and
        // the row must then disappear.
        list.onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        MemberLogin.waitUntil(() -> rowWith(list.recy_recent_chat_data, "Kiran Desai") == null);
    }

    /** A message's date shows in a time zone whose short name the old date parser doesn't know. */
    @Test
    public void theChatShowsItsDateInAnyTimeZone() {
        // Saves the default zone and restores it in finally, because TimeZone.setDefault changes
        // the zone for the whole JVM and would leak into later tests.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            openChatList("1");
            MembersData vikram = new MembersData();
            vikram.setUserChatId("19000000002");
            vikram.setUserId("2");
            vikram.setUserName("Vikram Shah");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), FireChatViewActivity.class)
                    .putExtra("UserData", vikram).putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT);
            FireChatViewActivity chat = Robolectric.buildActivity(FireChatViewActivity.class, open).setup().get();
            chat.et_msg_chat.setText("Is the lift working?");
            chat.iv_btn_send.performClick();
            MemberLogin.waitUntil(() -> rowWith(chat.recy_chat, "Is the lift working?") != null);
            // The date header tv_block_date must show today's date as dd-MM-yyyy in the default
            // zone.
            assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()),
                    ((TextView) chat.findViewById(R.id.tv_block_date)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** A document row bound to another message before its file came keeps showing that other message. */
    @Test
    public void aDocumentDownloadedAfterItsRowShowsAnotherMessageStaysOutOfThatRow() throws Exception {
        // The same routine as the group test, with the one-to-one adapter and the folder
        // Brightmoor/Document under the app's external files directory.
        MemberLogin.logIn(backend.server(), "1");
        assertEquals("bill2", documentRowAfterItMovedOn(backend.server(), ChatDataAdapter::new,
                new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Brightmoor/Document")));
    }

    /**
     * Binds one row of my documents bill1 (file not yet on the phone) and bill2 (file in folder)
     * first to bill1, then to bill2, and gives back the file name the row shows once bill1's
     * download ended.
     */
    static String documentRowAfterItMovedOn(com.zalnoro.standin.StandInServer server,
            java.util.function.Function<FirestoreRecyclerOptions<ChatData>, FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder>> adapterOf,
            java.io.File folder) throws java.io.IOException {
        // Both messages go into a conversation with the id docs; each URL ends in id.substring(4),
        // so "bill1" gives ".../invoice/bill/1".
        com.google.firebase.firestore.CollectionReference docs = FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Chat").document("docs").collection("Message");
        for (String id : new String[]{"bill1", "bill2"}) {
            docs.document(id).set(new ChatData(id, "19000000001", "Asha Rao", "", VariableBag.MSG_TYPE_FILE,
                    server.baseUrl() + "invoice/bill/" + id.substring(4), "", VariableBag.MSG_SENDED, new java.util.Date()));
        }
        // Only bill2's file is written, one byte long, so bill2 is already on the phone while
        // bill1 is not.
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "bill2").toPath(), new byte[]{1});
        FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> adapter = adapterOf.apply(new FirestoreRecyclerOptions.Builder<ChatData>().setQuery(docs, ChatData.class).build());
        // startListening loads the query; waiting for 2 items makes sure both messages are in
        // before any binding.
        adapter.startListening();
        MemberLogin.waitUntil(() -> adapter.getItemCount() == 2);
        // One holder is created for item 0's view type and reused: it is bound to bill1 and then,
        // before bill1's file arrives, rebound to bill2.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // the stand-in downloader's threads are named download-N
        MemberLogin.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("download-")));
        // Idles the main looper so that whatever the finished download posted to it runs before
        // the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Callers expect bill2, which means the late bill1 result did not overwrite the row.
        return ((TextView) row.itemView.findViewById(R.id.tv_file_name)).getText().toString();
    }

    /**
     * Builds a single chat between me (Asha, 19000000001) and one other member; hiddenBy goes into
     * recentMsgDeletedById, and null leaves the chat visible.
     */
    private static RecentChat single(String id, String otherChatId, String otherName, String hiddenBy) {
        MembersData me = new MembersData();
        me.setUserChatId("19000000001");
        me.setUserName("Asha Rao");
        MembersData other = new MembersData();
        other.setUserChatId(otherChatId);
        other.setUserName(otherName);
        RecentChat recent = new RecentChat();
        recent.setRecentId(id);
        recent.setSingle(true);
        recent.setUserChatIds(java.util.Arrays.asList("19000000001", otherChatId));
        recent.setUserDataList(java.util.Arrays.asList(me, other));
        recent.setRecentMsgDeletedById(hiddenBy);
        return recent;
    }

    /**
     * Returns the unread count stored for the given chat id, or null when the Recent document has
     * no entry for it.
     */
    static String unreadOf(RecentChat recent, String chatId) {
        for (com.zalnoro.fireChat.model.UnReadData data : recent.getUnReadData()) {
            if (chatId.equals(data.getUserChatId())) return data.getUnReadCount();
        }
        return null;
    }

    /** The Recent document as Firestore holds it now. */
    static RecentChat recent(String recentId) {
        // Listens to the whole Recent collection and keeps every snapshot's copy of the wanted
        // document; after at least one copy arrives, the listener is removed and the last copy
        // added, the newest seen, is returned.
        List<RecentChat> found = new ArrayList<>();
        ListenerRegistration registration = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .addSnapshotListener((value, error) -> {
                    for (DocumentSnapshot doc : value.getDocuments()) {
                        if (doc.getId().equals(recentId)) found.add(doc.toObject(RecentChat.class));
                    }
                });
        MemberLogin.waitUntil(() -> !found.isEmpty());
        registration.remove();
        return found.get(found.size() - 1);
    }

    /** The conversation's messages as Firestore holds them now. */
    static List<ChatData> messages(String recentId) {
        List<ChatData> found = new ArrayList<>();
        // A one-element array lets the listener lambda set the flag, since a captured local
        // variable must be effectively final.
        boolean[] done = {false};
        ListenerRegistration registration = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document(recentId).collection("Message").addSnapshotListener((value, error) -> {
                    // Each snapshot replaces the list, so it holds the messages of the latest
                    // snapshot received.
                    found.clear();
                    for (DocumentSnapshot doc : value.getDocuments()) found.add(doc.toObject(ChatData.class));
                    done[0] = true;
                });
        MemberLogin.waitUntil(() -> done[0]);
        registration.remove();
        assertNotNull(found);
        return found;
    }

    /**
     * Returns the first attached row that holds a shown TextView with exactly this text, or null;
     * RecyclerView children are only the rows attached now, so rows scrolled out of view are not
     * found. A null list gives null.
     */
    static View rowWith(RecyclerView list, String text) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches depth-first through the view tree; because of isShown, hidden or gone text does not
     * count, which lets tests check that text is really off screen.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
