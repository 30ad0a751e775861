/*
 * Checks chat blocking under Robolectric from both sides, with member 1 logged in against the
 * backend from BackendRule. openChatWith starts ChatViewActivity for member 2 and waits for its
 * data. The first test blocks and unblocks through the menu and its confirm dialogs. The second
 * seeds a block made by member 2 and checks that member 1 can neither lift it nor send. block and
 * sentBy read chat_blocks and chats under the store's lock.
 */
package com.zalnoro.chat;

import static com.zalnoro.chat.MemberChatTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The block rules of the one-to-one chat, on both sides. */
@RunWith(RobolectricTestRunner.class)
public class ChatBlockTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ChatViewActivity openChatWith(String userId, String name, String mobile) {
        // The extras a member chat is opened with; sentTo is 0 here, while the gatekeeper list
        // opens chats with 1.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatViewActivity.class)
                .putExtra("userType", "Resident").putExtra("userId", userId).putExtra("userName", name)
                .putExtra("userProfile", "user.png").putExtra("sentTo", "0").putExtra("recidentMobile", mobile)
                .putExtra("publicMobile", "1");
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        // Waits for chatRespData so every test acts on a chat whose data has arrived.
        MemberLogin.waitUntil(() -> chat.chatRespData != null);
        return chat;
    }

    @Test
    public void aBlockedPairCantChatUntilTheBlockerUnblocks() {
        MemberLogin.logIn(backend.server(), "1");
        ChatViewActivity chat = openChatWith("2", "Vikram Shah", "9000000002");

        // Asha blocks Vikram from the chat menu
        chat.btn_more.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not clicked on screen; its listener is called directly with the block item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_block));
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        MemberLogin.waitUntil(() -> chat.selfBlock);
        // The block is checked both as the activity's flag and as a chat_blocks row by 1 for 2.
        assertTrue(block("1", "2") != null);
        assertEquals(View.VISIBLE, chat.tv_block_data.getVisibility());

        // sending now offers to unblock instead; the backend also refuses the blocked pair
        chat.et_msg_chat.setText("Are you there?");
        chat.iv_btn_send.performClick();
        // With one's own block on, the send tap shows a confirm dialog, and confirming lifts the
        // block instead of sending.
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        MemberLogin.waitUntil(() -> !chat.selfBlock && block("1", "2") == null);

        // A second tap now sends, and the message must appear in the list and be stored as sent by
        // member 1.
        chat.iv_btn_send.performClick();
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat_quotation, "Are you there?") != null && sentBy("1", "Are you there?") != null);
    }

    @Test
    public void theBlockedMemberSeesItAndCantLiftIt() {
        Store store = backend.server().store();
        synchronized (store) {
            // Member 2's block on member 1 goes straight into the store before login, so the chat
            // opens already blocked.
            store.insert("chat_blocks", "chat_block_id", new java.util.LinkedHashMap<>(Map.of(
                    "society_id", "1", "block_by", "2", "block_for", "1", "block_date", "01 Jan 2026")));
        }
        MemberLogin.logIn(backend.server(), "1");
        ChatViewActivity chat = openChatWith("2", "Vikram Shah", "9000000002");
        MemberLogin.waitUntil(() -> chat.selfBlock);
        assertEquals("This member has blocked chat with you", chat.tv_block_data.getText().toString());

        chat.et_msg_chat.setText("Hello?");
        chat.iv_btn_send.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        MemberLogin.waitUntil(() -> "This member has blocked chat with you".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming changes nothing: the flag stays on, member 2's block row stays and no message
        // is stored.
        assertTrue(chat.selfBlock);
        assertTrue(block("2", "1") != null);
        assertTrue(sentBy("1", "Hello?") == null);
    }

    /**
     * Null when no row matches, which both tests' checks rely on.
     */
    private Map<String, Object> block(String by, String target) {
        Store store = backend.server().store();
        synchronized (store) {
            return store.one("chat_blocks", "block_by", by, "block_for", target);
        }
    }

    private Map<String, Object> sentBy(String by, String text) {
        Store store = backend.server().store();
        synchronized (store) {
            return store.one("chats", "msg_by", by, "msg_data", text);
        }
    }
}
