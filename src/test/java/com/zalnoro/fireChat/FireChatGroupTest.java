/*
 * Tests chat groups held in Firestore under Society/1. One group is made from the chat list's
 * menu, through member selection and naming, and then gets a message. Another group is written
 * straight to Firestore, and its admin removes a member found by search. Each screen is built from
 * the intent the previous screen started, and MemberLogin.waitUntil polls until asynchronous loads
 * land. Results are read from views, found by visible text through FireChatTest.rowWith, and from
 * the Recent document that FireChatTest.recent fetches.
 */
package com.zalnoro.fireChat;

import static com.zalnoro.fireChat.FireChatTest.recent;
import static com.zalnoro.fireChat.FireChatTest.rowWith;
import static com.zalnoro.fireChat.FireChatTest.unreadOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;



import com.zalnoro.R;
import com.zalnoro.fireChat.adapter.ChatDataGroupAdapter;
import com.zalnoro.fireChat.createGroup.CreateGroupSelectMemberActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * J46: a Firebase chat group: made from the chat list, a message in it, and its admin removes a
 * member, who can then only read.
 */
@RunWith(RobolectricTestRunner.class)
public class FireChatGroupTest {

    /**
     * A new rule object comes with each test instance.
     */
    @Rule
    public final BackendRule backend = new BackendRule();


    /**
     * Logs the member in and prepares what the chat list needs before it is built: the
     * create-group switch in the session and the society identity.
     */
    private ChatRecentMainActivity openChatList(String userId) {
        PreferenceManager session = MemberLogin.logIn(backend.server(), userId);
        // what the home keeps from the backend's create_group switch, and hands the chat list
        session.setKeyValueBoolean(VariableBag.CREATE_GROUP, true);
        // societyIdentity is static, so it stays set for every later screen in the same process
        // until another login overwrites it.
        VariableBag.societyIdentity = session.getSocietyId();
        return Robolectric.buildActivity(ChatRecentMainActivity.class).setup().get();
    }

    /** A document row bound to another message before its file came keeps showing that other message. */
    @Test
    public void aDocumentDownloadedAfterItsRowShowsAnotherMessageStaysOutOfThatRow() throws Exception {
        // Runs the routine shared with FireChatTest using the group adapter and files under
        // ChatApp/Document in external storage.
        MemberLogin.logIn(backend.server(), "1");
        assertEquals("bill2", FireChatTest.documentRowAfterItMovedOn(backend.server(), ChatDataGroupAdapter::new,
                new java.io.File(android.os.Environment.getExternalStorageDirectory(), "ChatApp/Document")));
    }

    @Test
    public void groupIsMadeChattedInAndItsAdminRemovesAMember() {
        ChatRecentMainActivity list = openChatList("2");
        // iv_more opens a popup; its item R.id.one is fired through the listener ShadowPopupMenu
        // captured, and it starts member selection.
        list.iv_more.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.one));
        Intent pick = shadowOf(list).getNextStartedActivity();
        CreateGroupSelectMemberActivity select = Robolectric.buildActivity(CreateGroupSelectMemberActivity.class, pick).setup().get();
        // Waits for the member list to load, then picks Asha and Neha; with the creator that makes
        // the 3 chat ids checked later.
        MemberLogin.waitUntil(() -> rowWith(select.recyclermember, "Neha Iyer") != null);
        rowWith(select.recyclermember, "Asha Rao").performClick();
        rowWith(select.recyclermember, "Neha Iyer").performClick();
        // fab_create asks for the group name in a dialog; btn_yes creates the group and the
        // selector must then finish.
        select.findViewById(R.id.fab_create).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_g_name)).setText("Garden committee");
        name.findViewById(R.id.btn_yes).performClick();
        MemberLogin.waitUntil(select::isFinishing);

        // the group shows in the creator's list; a message to it counts as unread for the others
        MemberLogin.waitUntil(() -> rowWith(list.recy_recent_chat_data, "Garden committee") != null);
        rowWith(list.recy_recent_chat_data, "Garden committee").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        FireChatGroupViewActivity group = Robolectric.buildActivity(FireChatGroupViewActivity.class, open).setup().get();
        // Kept so the group's Recent document can be fetched from Firestore later.
        String recentId = group.recentId;
        group.et_msg_chat.setText("Planting day is on Sunday");
        group.findViewById(R.id.iv_btn_send).performClick();
        // The message row and the Recent document's last message may arrive at different times, so
        // the wait checks both.
        MemberLogin.waitUntil(() -> rowWith(group.recy_chat, "Planting day is on Sunday") != null
                && "Planting day is on Sunday".equals(recent(recentId).getRecentMsg()));
        RecentChat made = recent(recentId);
        assertEquals("Garden committee", made.getRecentGroupName());
        // Three chat ids: the creator (user 2), Asha (19000000001) and Neha (19000000003); each of
        // the two who did not send has unread "1".
        assertEquals(3, made.getUserChatIds().size());
        assertEquals("1", unreadOf(made, "19000000001"));
        assertEquals("1", unreadOf(made, "19000000003"));

        // the admin removes Neha from the group's profile
        group.findViewById(R.id.lin_group_div).performClick();
        Intent profileIntent = shadowOf(group).getNextStartedActivity();
        GroupProfileActivity profile = Robolectric.buildActivity(GroupProfileActivity.class, profileIntent).setup().get();
        RecyclerView members = profile.findViewById(R.id.recyclermember);
        MemberLogin.waitUntil(() -> rowWith(members, "Neha Iyer") != null);
        // A long press on Neha's row offers removal; after the confirm, her chat id must leave the
        // group's userChatIds.
        rowWith(members, "Neha Iyer").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        MemberLogin.waitUntil(() -> !recent(recentId).getUserChatIds().contains("19000000003"));

        // Neha can still read the group she had, but no longer write to it
        openChatList("4");
        // made was fetched before the removal, so this copy of the group still lists Neha's chat
        // id.
        Intent nehas = new Intent(RuntimeEnvironment.getApplication(), FireChatGroupViewActivity.class).putExtra("RecentChat", made);
        FireChatGroupViewActivity nehasGroup = Robolectric.buildActivity(FireChatGroupViewActivity.class, nehas).setup().get();
        MemberLogin.waitUntil(() -> nehasGroup.tv_not_member.getVisibility() == View.VISIBLE);
        // The typing bar is hidden, but the earlier message is still readable.
        assertFalse(nehasGroup.findViewById(R.id.lin_type_msg).isShown());
        assertTrue(rowWith(nehasGroup.recy_chat, "Planting day is on Sunday") != null);
    }

    @Test
    public void adminRemovesTheMemberFoundBySearch() {
        // Logs in as user 2, whose chat id 19000000002 is set as the group's creator below.
        openChatList("2");
        RecentChat group = new RecentChat();
        group.setRecentId("searchGroup");
        group.setRecentGroupName("Lift committee");
        group.setRecentCreatedById("19000000002");
        // Order matters: creator first, Asha second, Neha third; after Neha is removed, Asha must
        // be at index 1.
        group.setUserChatIds(new java.util.ArrayList<>(java.util.Arrays.asList("19000000002", "19000000001", "19000000003")));
        group.setUserDataList(new java.util.ArrayList<>(java.util.Arrays.asList(member("19000000002", "Vikram Shah"),
                member("19000000001", "Asha Rao"), member("19000000003", "Neha Iyer"))));
        // Writes the group to Firestore so the removal has a document to update; the write is not
        // awaited, and the later waits cover it.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document("searchGroup").set(group);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupProfileActivity.class).putExtra("RecentChat", group);
        GroupProfileActivity profile = Robolectric.buildActivity(GroupProfileActivity.class, open).setup().get();
        // Searching "Neha" filters the list; the wait confirms that Asha's row is gone and Neha's
        // is shown.
        profile.et_search.setText("Neha");
        MemberLogin.waitUntil(() -> rowWith(profile.recyclermember, "Neha Iyer") != null && rowWith(profile.recyclermember, "Asha Rao") == null);
        rowWith(profile.recyclermember, "Neha Iyer").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        // The removal must hit Neha, the searched row, and not the row at the same position in the
        // unfiltered list: two members remain, and index 1 is Asha.
        MemberLogin.waitUntil(() -> profile.recentChat.getUserDataList().size() == 2);
        assertEquals("Asha Rao", profile.recentChat.getUserDataList().get(1).getUserName());
        assertTrue(rowWith(profile.recyclermember, "Neha Iyer") == null);
    }

    /**
     * Minimal member data with a fixed block name; only the chat id and name matter to the checks.
     */
    private static com.zalnoro.fireChat.model.MembersData member(String chatId, String name) {
        com.zalnoro.fireChat.model.MembersData member = new com.zalnoro.fireChat.model.MembersData();
        member.setUserChatId(chatId);
        member.setUserName(name);
        member.setUserBlockName("A-101");
        return member;
    }
}
