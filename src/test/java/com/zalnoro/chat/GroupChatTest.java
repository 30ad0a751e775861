/*
 * Covers group chat under Robolectric with member 1 logged in against the backend from
 * BackendRule. The first test goes from the chat home's menu through member selection and naming,
 * then the groups tab and the group chat, to deleting the group from its details. The others seed
 * a group with towerA and check renaming after a cancelled photo pick, then sending a contact, a
 * place and a file. The place and file tests act while holding the store's lock, so the chat's
 * first load is still unanswered. PhoneContacts serves the contact rows, and rows and row read
 * tables under the same lock.
 */
package com.zalnoro.chat;

import static com.zalnoro.chat.MemberChatTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ajit.pingplacepicker.ui.PlacePickerActivity;
import com.google.android.gms.maps.model.LatLng;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.chat.fragment.ChatImagesFragment;
import com.zalnoro.chat.groupSelector.ChatGroupDetailsActivity;
import com.zalnoro.chat.groupSelector.SelectMemberActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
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

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J43: a member makes a server chat group, chats in it and, as its creator, deletes it. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberCreatesAGroupChatsInItAndDeletesIt() {
        // logIn returns the session preferences, which the next line writes to.
        PreferenceManager session = MemberLogin.logIn(backend.server(), "1");
        // what the home keeps from the backend's create_group switch
        session.setKeyValueBoolean(VariableBag.CREATE_GROUP, true);
        ChatMainActivity home = Robolectric.buildActivity(ChatMainActivity.class).setup().get();

        home.iv_more.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("New group", menu.getMenu().getItem(0).getTitle().toString());
        // The popup is not clicked on screen; its listener gets the first item, New group,
        // directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Intent pick = shadowOf(home).getNextStartedActivity();
        SelectMemberActivity select = Robolectric.buildActivity(SelectMemberActivity.class, pick).setup().get();
        MemberLogin.waitUntil(() -> rowWith(select.recyclermember, "Vikram Shah") != null);
        rowWith(select.recyclermember, "Vikram Shah").performClick();
        rowWith(select.recyclermember, "Neha Iyer").performClick();
        // The floating button asks for the group's name in a dialog, whose yes button creates the
        // group and closes the selection.
        select.rel_fab.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_g_name)).setText("Tower A neighbours");
        name.findViewById(R.id.btn_yes).performClick();
        MemberLogin.waitUntil(select::isFinishing);
        Map<String, Object> group = row("chat_groups", "group_name", "Tower A neighbours");
        String groupId = Store.s(group, "group_id");
        // Three members: the creator plus the two tapped.
        assertEquals(3, rows("chat_group_members", "group_id", groupId).size());

        // the groups tab lists it; a tap opens the group's chat
        home.viewPager.setCurrentItem(1);
        // currentList follows whichever page is resumed, so the wait tracks the pager's switch to
        // page 1.
        MemberLogin.waitUntil(() -> rowWith(currentList(home), "Tower A neighbours") != null);
        rowWith(currentList(home), "Tower A neighbours").performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatViewGroupActivity.class.getName(), open.getComponent().getClassName());
        ChatViewGroupActivity chat = Robolectric.buildActivity(ChatViewGroupActivity.class, open).setup().get();
        MemberLogin.waitUntil(() -> chat.chatRespData != null);
        assertEquals("Tower A neighbours", chat.user_name.getText().toString());

        chat.et_msg_chat.setText("Welcome to the tower group");
        // linLayMessage is the send control of the group chat.
        chat.linLayMessage.performClick();
        MemberLogin.waitUntil(() -> rowWith(chat.recy_chat_quotation, "Welcome to the tower group") != null);
        assertEquals("1", Store.s(row("group_chats", "msg_data", "Welcome to the tower group"), "msg_by"));

        // the creator deletes the group from its details
        chat.findViewById(R.id.lin_group_div).performClick();
        Intent details = shadowOf(chat).getNextStartedActivity();
        ChatGroupDetailsActivity info = Robolectric.buildActivity(ChatGroupDetailsActivity.class, details).setup().get();
        // In the details screen, btn_audio_call opens the group menu that holds delete_group.
        info.btn_audio_call.performClick();
        PopupMenu groupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(groupMenu).getOnMenuItemClickListener().onMenuItemClick(groupMenu.getMenu().findItem(R.id.delete_group));
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        MemberLogin.waitUntil(info::isFinishing);
        // Deleting removes the group and its messages from the store, and the screen finishes with
        // isFinish true in its result intent.
        assertTrue(rows("chat_groups", "group_id", groupId).isEmpty());
        assertTrue(rows("group_chats", "group_id", groupId).isEmpty());
        assertTrue(shadowOf(info).getResultIntent().getBooleanExtra("isFinish", false));
    }

    @Test
    public void ownerRenamesTheGroupAfterCancellingASecondPhotoPick() {
        MemberLogin.logIn(backend.server(), "1");
        Store store = backend.server().store();
        String groupId;
        synchronized (store) {
            // insert gives back the stored row, from which the group_id it was given is read.
            groupId = Store.s(store.insert("chat_groups", "group_id", new HashMap<>(Map.of("society_id", "1", "group_name", "Tower A", "group_icon", "", "created_by", "1"))), "group_id");
        }
        Intent open = new Intent().putExtra("group_id", groupId).putExtra("group_name", "Tower A").putExtra("group_icon", "").putExtra("member_count", "1").putExtra("userId", "1");
        ChatGroupDetailsActivity info = Robolectric.buildActivity(ChatGroupDetailsActivity.class, open).setup().get();
        // Camera permission is granted up front so choosing the picker's first option goes on to
        // ClickImageActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.btn_edit.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // a photo is picked, then the picker is opened again and cancelled
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            edit.findViewById(R.id.cir_group_icon).performClick();
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
            Intent camera = HomeSession.started(info, ClickImageActivity.class);
            shadowOf(info).receiveResult(camera, result, new Intent().putExtra("onPhotoTaken", "/sdcard/DCIM/group.jpg"));
        }
        ((EditText) edit.findViewById(R.id.et_g_name)).setText("Tower A residents");
        edit.findViewById(R.id.btn_yes).performClick();
        MemberLogin.waitUntil(info::isFinishing);
        // The new name reaches the chat_groups row.
        assertEquals("Tower A residents", Store.s(row("chat_groups", "group_id", groupId), "group_name"));
    }

    /** A number picked from the phone's contacts is sent as that number, with its contact's name. */
    @Test
    public void aPickedPhoneNumberIsSentAsTheContact() {
        // Registers PhoneContacts for the contacts authority so the chat's contact lookups land
        // there.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        MemberLogin.logIn(backend.server(), "1");
        ChatViewGroupActivity chat = Robolectric.buildActivity(ChatViewGroupActivity.class, towerA()).setup().get();
        MemberLogin.waitUntil(() -> chat.chatRespData != null);
        Intent toContacts = pick(chat, R.id.tvPickContact);
        // Ravi Kumar's second number is picked
        shadowOf(chat).receiveResult(toContacts, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, 12)));
        MemberLogin.waitUntil(() -> row("group_chats", "msgType", VariableBag.MSG_TYPE_CONTACT) != null);
        // The stored text is the contact's name, then @, then the number with its space removed:
        // 98200 22222 becomes 9820022222.
        assertEquals("Ravi Kumar@9820022222", Store.s(row("group_chats", "msgType", VariableBag.MSG_TYPE_CONTACT), "msg_data"));
    }

    /** A place picked while the chat's first load is still on its way is sent. */
    @Test
    public void aPlacePickedBeforeTheChatHasLoadedIsSent() {
        MemberLogin.logIn(backend.server(), "1");
        Intent open = towerA();
        Store store = backend.server().store();
        synchronized (store) { // the backend answers nothing while the test holds its store
            ChatViewGroupActivity chat = Robolectric.buildActivity(ChatViewGroupActivity.class, open).setup().get();
            Intent toPicker = pick(chat, R.id.tvPickLocation);
            // The picker is built on a copy of the chat's intent with a fixed location extra, and
            // its result code and intent go back to the chat as a returned result.
            PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, new Intent(toPicker).putExtra("extra_location", new LatLng(18.52, 73.85))).setup().get();
            shadowOf(chat).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        MemberLogin.waitUntil(() -> row("group_chats", "msgType", VariableBag.MSG_TYPE_LOCATION) != null);
        // The picked latitude and longitude are stored joined by a comma.
        assertEquals("18.52,73.85", Store.s(row("group_chats", "msgType", VariableBag.MSG_TYPE_LOCATION), "location_lat_long"));
    }

    /** A file sent while the chat's first load is still on its way is sent. */
    @Test
    public void aFileSentBeforeTheChatHasLoadedIsSent() throws Exception {
        MemberLogin.logIn(backend.server(), "1");
        Intent open = towerA();
        Store store = backend.server().store();
        synchronized (store) { // the backend answers nothing while the test holds its store
            ChatViewGroupActivity chat = Robolectric.buildActivity(ChatViewGroupActivity.class, open).setup().get();
            // A one-byte file in the cache dir is enough for the send path.
            File notes = new File(chat.getCacheDir(), "notes.pdf");
            Files.write(notes.toPath(), new byte[]{2});
            ChatImagesFragment picked = new ChatImagesFragment(List.of(new ChatImageHelper(notes.getPath(), "")), true);
            picked.show(chat.getSupportFragmentManager(), "picked");
            // Idling lets the dialog fragment create its view, which requireView needs.
            shadowOf(Looper.getMainLooper()).idle();
            picked.requireView().findViewById(R.id.ivSendImages).performClick();
        }
        // Only after the lock is released can the backend answer, so the row is awaited outside
        // the block.
        MemberLogin.waitUntil(() -> row("group_chats", "file_original_name", "notes.pdf") != null);
    }

    /** The chat of a new group "Tower A" that member 1 made and is in. */
    private Intent towerA() {
        Store store = backend.server().store();
        String groupId;
        synchronized (store) {
            groupId = Store.s(store.insert("chat_groups", "group_id", new HashMap<>(Map.of("society_id", "1", "group_name", "Tower A", "group_icon", "", "created_by", "1"))), "group_id");
            store.insert("chat_group_members", "chat_group_member_id", new HashMap<>(Map.of("group_id", groupId, "user_id", "1")));
        }
        return new Intent(RuntimeEnvironment.getApplication(), ChatViewGroupActivity.class).putExtra("group_id", groupId)
                .putExtra("group_name", "Tower A").putExtra("group_icon", "").putExtra("member_count", "1").putExtra("userId", "1");
    }

    /** Taps the item of the chat's attachment sheet and returns the screen it asks for. */
    private static Intent pick(ChatViewGroupActivity chat, int item) {
        // llCamera opens the attachment sheet, and idling lets the sheet build its view before the
        // item is tapped. The started intent is consumed as it is returned.
        chat.findViewById(R.id.llCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.bottomSheetDialog.requireView().findViewById(item).performClick();
        return shadowOf(chat).getNextStartedActivity();
    }

    /** The phone's contacts: Ravi Kumar (contact 3) has two numbers, in data rows 11 and 12. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // a data row by its own address, else by "column = value" or "column = ?"
            String[] where = selection == null ? new String[]{"_id", uri.getLastPathSegment()} : selection.split(" = ");
            // A "?" value takes the first argument; for example "contact_id = ?" with {"3"} gives
            // value 3.
            String value = "?".equals(where[1]) ? args[0] : where[1];
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "contact_id", "has_phone_number", "display_name", "data1"});
            for (Object[] row : new Object[][]{{"11", "3", "1", "Ravi Kumar", "98200 11111"}, {"12", "3", "1", "Ravi Kumar", "98200 22222"}}) {
                // An _id selection compares column 0 and any other column compares column 1, the
                // contact_id, so that example returns both rows.
                if (row["_id".equals(where[0]) ? 0 : 1].equals(value)) rows.addRow(row);
            }
            return rows;
        }

        /**
         * Only query is used; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The list of the chat home's page on screen. */
    static RecyclerView currentList(ChatMainActivity home) {
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.recy_recent))
                .findFirst().orElse(null);
    }

    private List<Map<String, Object>> rows(String table, String field, String value) {
        Store store = backend.server().store();
        synchronized (store) {
            return store.where(table, field, value);
        }
    }

    /**
     * The first match, or null, for checks that expect at most one row.
     */
    private Map<String, Object> row(String table, String field, String value) {
        List<Map<String, Object>> rows = rows(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
