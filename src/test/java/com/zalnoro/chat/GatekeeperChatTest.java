/*
 * Hosts the gatekeeper list fragment in a plain activity with member 1 logged in and taps a
 * gatekeeper's row. It builds the chat screen from the intent that tap started, sends one message
 * and checks the stored chats row.
 */
package com.zalnoro.chat;

import static com.zalnoro.chat.MemberChatTest.rowWith;
import com.zalnoro.chat.fragment.ChatGatekeeperFragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import android.view.View;

/**
 * J44: chat with the security desk. The chat home shows two tabs (ChatMainActivity's pager has
 * two pages), so the gatekeeper list is hosted here the way the home hosts a page.
 */
@RunWith(RobolectricTestRunner.class)
public class GatekeeperChatTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberWritesToTheGatekeeperOnDuty() {
        MemberLogin.logIn(backend.server(), "1");
        ChatGatekeeperFragment desk = new ChatGatekeeperFragment();
        AppCompatActivity host = FragmentHost.show(desk);
        // The list fills from the backend, so the row is polled for before the tap.
        MemberLogin.waitUntil(() -> rowWith(desk.recy_chat_list, "Ramesh Patil") != null);

        rowWith(desk.recy_chat_list, "Ramesh Patil").performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatViewActivity.class.getName(), open.getComponent().getClassName());
        // The gatekeeper list marks the chat it opens with sentTo 1.
        assertEquals("1", open.getStringExtra("sentTo"));
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, open).setup().get();
        MemberLogin.waitUntil(() -> chat.chatRespData != null);
        // the security form of the chat: a call button and no attachments
        assertEquals(View.VISIBLE, chat.btn_audio_call.getVisibility());
        assertEquals(View.GONE, chat.imgAttachment.getVisibility());

        chat.et_msg_chat.setText("A parcel will come for flat A-101");
        chat.iv_btn_send.performClick();
        // Waits for both the row on screen and the stored message, since either can come first.
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat_quotation, "A parcel will come for flat A-101") != null && !sent().isEmpty());
        Map<String, Object> message = sent().get(0);
        // The stored message keeps sent_to 1 from the intent, along with msg_for 101.
        assertEquals("101", Store.s(message, "msg_for"));
        assertEquals("1", Store.s(message, "sent_to"));
    }

    /**
     * Every chats row by member 1 with the message text, read under the store's lock.
     */
    private List<Map<String, Object>> sent() {
        Store store = backend.server().store();
        synchronized (store) {
            return store.where("chats", "msg_by", "1", "msg_data", "A parcel will come for flat A-101");
        }
    }
}
