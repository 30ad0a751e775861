/*
 * Drives the member chat screens under Robolectric against the in-process backend from
 * BackendRule, with member "1" logged in at the start of each test. Each test opens
 * ChatViewActivity, either by tapping a row on the chat home and building the captured intent or
 * by building the intent by hand. It then acts through the screen and waits with
 * MemberLogin.waitUntil until both the screen and the backend's chats table show the result. The
 * helpers sent and sentFile read the store under its monitor, the same lock the seeding code
 * takes. rowWith and holds search the attached rows of a RecyclerView for visible text.
 */
package com.zalnoro.chat;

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

import com.zalnoro.R;
import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.chat.fragment.ChatImagesFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.VariableBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** J42: one-to-one chat with a member over the server, from the chat home's member tab. */
@RunWith(RobolectricTestRunner.class)
public class MemberChatTest {

    /**
     * Supplies the backend whose server and store every test and helper reads.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberOpensAChatFromTheChatHomeSendsAndDeletesAMessage() {
        // Member "1" must match the msg_by value that the sent and sentFile helpers look up.
        MemberLogin.logIn(backend.server(), "1");
        ChatMainActivity home = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        RecyclerView recent = home.findViewById(R.id.recy_recent);
        // The recent list fills from a server reply, so the row is looked for only once it has
        // appeared.
        MemberLogin.waitUntil(() -> rowWith(recent, "Vikram Shah") != null);

        rowWith(recent, "Vikram Shah").performClick();
        // Robolectric does not launch the next activity on a click, so the started intent is
        // captured here and built into a real activity on the next step.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatViewActivity.class.getName(), open.getComponent().getClassName());
        // "2" is the other member's id, which is later expected as msg_for on the stored message.
        assertEquals("2", open.getStringExtra("userId"));

        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        // Waiting for the other member's existing greeting makes sure the history has loaded
        // before anything is typed.
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat_quotation, "Hello Asha, is the society meeting on Sunday?") != null);
        assertEquals("Vikram Shah", chat.user_name.getText().toString());

        chat.et_msg_chat.setText("Yes, at 10 in the club house");
        chat.iv_btn_send.performClick();
        // Three conditions must hold: the server stored the message, a row shows it, and the list
        // holds it as the server listed it. Without the last one, the long press below could land
        // on the row added while sending, which fromServer tells apart by its missing chat id.
        MemberLogin.waitUntil(() -> sent("Yes, at 10 in the club house") != null
                && rowWith(chat.recy_chat_quotation, "Yes, at 10 in the club house") != null && fromServer(chat, "Yes, at 10 in the club house"));
        // The message must be addressed to the userId the chat was opened with.
        assertEquals("2", Store.s(sent("Yes, at 10 in the club house"), "msg_for"));

        // a long press selects my message; the action mode's delete removes it on the server
        rowWith(chat.recy_chat_quotation, "Yes, at 10 in the club house").performLongClick();
        // A non-null action mode shows that the long press entered selection mode, and a size of
        // one shows that only the pressed row was selected.
        assertNotNull(chat.actionMode);
        assertEquals(1, chat.selectedMessage.size());
        // Calls the action-mode callback directly with a menu item carrying the delete id, in
        // place of tapping a toolbar button.
        chat.onActionItemClicked(chat.actionMode, new RoboMenuItem(R.id.action_delete));
        // The message must be gone both from the server's store and from the screen.
        MemberLogin.waitUntil(() -> sent("Yes, at 10 in the club house") == null
                && rowWith(chat.recy_chat_quotation, "Yes, at 10 in the club house") == null);
        // The other member's message survives, so the delete removed only the selected row.
        assertTrue(rowWith(chat.recy_chat_quotation, "Hello Asha, is the society meeting on Sunday?") != null);
    }

    /** A quote goes with the one message sent under it; the next message is no reply. */
    @Test
    public void onlyTheMessageSentUnderAQuoteIsAReply() {
        MemberLogin.logIn(backend.server(), "1");
        // Opens the chat directly with an intent carrying the other member's details, skipping the
        // chat home.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatViewActivity.class)
                .putExtra("userType", "Resident").putExtra("userId", "2").putExtra("userName", "Vikram Shah")
                .putExtra("userProfile", "user.png").putExtra("sentTo", "0").putExtra("recidentMobile", "9000000002");
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        // chatRespData stays null until the history reply has arrived.
        MemberLogin.waitUntil(() -> chat.chatRespData != null);
        // Skips date header rows, which hold no message to quote. For example, if position 0 is a
        // date header and position 1 is a message, quoted ends at 1. This relies on the history
        // containing at least one non-date row.
        int quoted = 0;
        while (chat.chatRespData.getChat().get(quoted).isDate()) quoted++;
        // The id is read before sending, because sending changes the list that the index points
        // into.
        String quotedId = chat.chatRespData.getChat().get(quoted).getChatId();

        chat.showQuotedMessage(quoted);
        chat.et_msg_chat.setText("Yes, on Sunday");
        chat.iv_btn_send.performClick();
        // The first send must be confirmed and listed from the server before the second is typed,
        // so the two sends are never in flight together.
        MemberLogin.waitUntil(() -> sent("Yes, on Sunday") != null && fromServer(chat, "Yes, on Sunday"));
        chat.et_msg_chat.setText("See you there");
        chat.iv_btn_send.performClick();
        MemberLogin.waitUntil(() -> sent("See you there") != null);
        // The reply carries the quoted message's chat id, and the next message carries "0", so the
        // quote was cleared after one send.
        assertEquals(quotedId, Store.s(sent("Yes, on Sunday"), "chat_id_reply"));
        assertEquals("0", Store.s(sent("See you there"), "chat_id_reply"));
    }

    /** Deleting two messages, the second asked for before the first one's answer shifted the list. */
    @Test
    public void twoDeletesInQuickSuccessionRemoveTheirOwnMessages() {
        MemberLogin.logIn(backend.server(), "1");
        // Seeds two extra messages from member 1 to member 2 before the chat opens.
        Store store = backend.server().store();
        synchronized (store) {
            for (String text : new String[]{"Yes, on Sunday", "At 10 in the club house"}) {
                // Each new row copies chat_id "1", so every other column is present. The copy goes
                // into a new HashMap so that putAll does not alter the stored row.
                Map<String, Object> row = new java.util.HashMap<>(store.one("chats", "chat_id", "1"));
                row.putAll(Map.of("msg_by", "1", "msg_for", "2", "msg_data", text, "msg_date_full", "2026-01-10 10:00:00"));
                store.insert("chats", "chat_id", row);
            }
        }
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatViewActivity.class)
                .putExtra("userType", "Resident").putExtra("userId", "2").putExtra("userName", "Vikram Shah")
                .putExtra("userProfile", "user.png").putExtra("sentTo", "0").putExtra("recidentMobile", "9000000002");
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        // The later of the two seeded texts being listed also means the history has loaded.
        MemberLogin.waitUntil(() -> at(chat, "At 10 in the club house") >= 0);
        int first = at(chat, "Yes, on Sunday"), second = at(chat, "At 10 in the club house");
        String firstId = chat.chatRespData.getChat().get(first).getChatId(), secondId = chat.chatRespData.getChat().get(second).getChatId();
        // One listener instance, built on the list as loaded now, serves both deletes. The second
        // delete therefore still refers to an index and id captured before the first delete
        // changed the list.
        ChatMessageActionsListener rows = new ChatMessageActionsListener(new ChatLoadSubscriber(chat, "1"), chat.chatRespData);
        rows.chatDel(first, firstId);
        // After this reply the list is rebuilt, so a row after the deleted one may now sit one
        // place earlier than the index held in second.
        MemberLogin.waitUntil(() -> at(chat, "Yes, on Sunday") < 0);
        // the second delete still holds the place its row had when it was asked for
        rows.chatDel(second, secondId);
        MemberLogin.waitUntil(() -> at(chat, "At 10 in the club house") < 0);
        // The greeting is still listed and the second message is gone from the store, so the held
        // position did not remove a neighbouring row.
        assertTrue(at(chat, "Hello Asha, is the society meeting on Sunday?") >= 0);
        assertTrue(sent("At 10 in the club house") == null);
    }

    /**
     * Gives the index of the first loaded row whose text equals text, or -1 when there is no such
     * row or nothing has loaded yet. The tests use it both to wait for loading and to wait for
     * removal.
     */
    private static int at(ChatViewActivity chat, String text) {
        if (chat.chatRespData == null) return -1;
        for (int i = 0; i < chat.chatRespData.getChat().size(); i++) {
            if (text.equals(chat.chatRespData.getChat().get(i).getMsgData())) return i;
        }
        return -1;
    }

    @Test
    public void filesOfTwoKindsAreSentEachAsItsOwnKind() throws Exception {
        MemberLogin.logIn(backend.server(), "1");
        ChatMainActivity home = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        RecyclerView recent = home.findViewById(R.id.recy_recent);
        MemberLogin.waitUntil(() -> rowWith(recent, "Vikram Shah") != null);
        rowWith(recent, "Vikram Shah").performClick();
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        MemberLogin.waitUntil(() -> chat.chatRespData != null);
        // Each file holds one byte, so nothing but the name and extension tells the two kinds
        // apart.
        File voice = new File(chat.getCacheDir(), "voice.mp3"), notes = new File(chat.getCacheDir(), "notes.pdf");
        Files.write(voice.toPath(), new byte[]{1});
        Files.write(notes.toPath(), new byte[]{2});
        ChatImagesFragment picked = new ChatImagesFragment(List.of(new ChatImageHelper(voice.getPath(), ""), new ChatImageHelper(notes.getPath(), "")), false);
        picked.show(chat.getSupportFragmentManager(), "picked");
        // Running the main looper creates the dialog fragment's view, which requireView needs on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
        picked.requireView().findViewById(R.id.ivSendImages).performClick();
        // Both uploads are matched in the store by their original file names.
        MemberLogin.waitUntil(() -> sentFile("voice.mp3") != null && sentFile("notes.pdf") != null);
        // Each file must carry the VariableBag type of its own kind, not one type shared by the
        // pair.
        assertEquals(VariableBag.MSG_TYPE_AUDIO, Store.s(sentFile("voice.mp3"), "msgType"));
        assertEquals(VariableBag.MSG_TYPE_FILE, Store.s(sentFile("notes.pdf"), "msgType"));
    }

    /**
     * Gives the first chats row from member 1 with this original file name, read under the store's
     * monitor.
     */
    private Map<String, Object> sentFile(String name) {
        Store store = backend.server().store();
        synchronized (store) {
            return store.one("chats", "msg_by", "1", "file_original_name", name);
        }
    }

    /** The chat shows the message as the server listed it (not the row added while sending). */
    private static boolean fromServer(ChatViewActivity chat, String text) {
        // A non-null chat id marks a row that came from the server's list.
        for (com.zalnoro.networkResponce.ChatResponse.Chat row : chat.chatRespData.getChat()) {
            if (text.equals(row.getMsgData()) && row.getChatId() != null) return true;
        }
        return false;
    }

    /**
     * Gives the first row from member 1 with exactly this text, or null when there is none. The
     * delete tests wait for it to become null.
     */
    private Map<String, Object> sent(String text) {
        Store store = backend.server().store();
        synchronized (store) {
            List<Map<String, Object>> rows = store.where("chats", "msg_by", "1", "msg_data", text);
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    /** The list row (item view) showing the text, or null. */
    static View rowWith(RecyclerView list, String text) {
        // Only children currently attached to the RecyclerView are searched, so a row that is not
        // laid out reads as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches the view tree depth-first. A TextView counts only while isShown is true, so text
     * inside a hidden view never matches.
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
