/*
 * Logs member 1 in before each test, then drives the notes screens through their view fields and
 * checks what reaches the backend rule's notes table, which starts with one note, Plumber. The
 * list tests wait for the list or its empty state to show before reading rows. They lay the
 * RecyclerView out by hand, since a position's view holder is found only after a layout pass. The
 * form tests cover adding, editing through intent extras, the empty-title refusal, and a delete
 * that succeeds or fails with the server stopped.
 */
package com.zalnoro.mynote;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J20: a member's notes list, adding a note, and the rules of the note form. */
@RunWith(RobolectricTestRunner.class)
public class MyNotesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberSeesNotesAndAddsOne() {
        ActivityController<MyNotesActivity> controller = Robolectric.buildActivity(MyNotesActivity.class).setup();
        MyNotesActivity notes = controller.get();
        // The list turning visible marks that the notes have loaded, so rows are read only after
        // it.
        waitUntil(() -> notes.myNotesActivityRcyvMyNotes.getVisibility() == View.VISIBLE);
        assertEquals("My notes", notes.myNotesActivityTvMyNotes.getText().toString());
        assertEquals("Plumber", titleAt(notes.myNotesActivityRcyvMyNotes, 0));

        notes.myNotesActivityFabAddNote.performClick();
        Intent toAdd = shadowOf(notes).getNextStartedActivity();
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, toAdd).setup().get();
        add.addNoteActivityEdtNoteTitle.setText("Gas cylinder");
        add.addNoteActivityEdtNoteDescription.setText("Book a refill before Friday.");
        // With sharing switched on, the stored row's share_with_admin must read true.
        add.addNoteActivitySwitchShareWithAdmin.setChecked(true);
        add.addNoteActivityBtnSaveNote.performClick();
        waitUntil(add::isFinishing);
        // The toast is read once the form has finished, so it is the add's own confirmation.
        assertEquals("Note added", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> stored = backend.server().store().where("notes", "user_id", "1", "note_title", "Gas cylinder");
        assertEquals(1, stored.size());
        assertEquals("Book a refill before Friday.", Store.s(stored.get(0), "note_description"));
        assertTrue(Store.b(stored.get(0), "share_with_admin"));

        // Pausing and resuming the list screen is what must refresh it: the wait expects two
        // notes, the seeded one plus the new one, with the new one first.
        controller.pause().resume();
        waitUntil(() -> notes.myNotesActivityRcyvMyNotes.getAdapter().getItemCount() == 2);
        assertEquals("Gas cylinder", titleAt(notes.myNotesActivityRcyvMyNotes, 0));
    }

    @Test
    public void emptyTitleIsRefusedAndNothingIsSent() {
        // No extras means the form adds rather than edits.
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        add.addNoteActivityEdtNoteDescription.setText("No title here");
        add.addNoteActivityBtnSaveNote.performClick();
        // Checked straight after the click with no wait, so the title rule is applied before any
        // request goes out.
        assertEquals("Please add a title", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Still only the seeded note: nothing was stored.
        assertEquals(1, backend.server().store().table("notes").size());
    }

    @Test
    public void editingChangesTheStoredNote() {
        // These three extras put the form into edit mode for note 1, which also sets the bar
        // title.
        Intent edit = new Intent().putExtra("noteId", "1").putExtra("noteTitle", "Plumber").putExtra("noteDescription", "Call the plumber");
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, edit).setup().get();
        assertEquals("Edit note", add.getSupportActionBar().getTitle().toString());
        add.addNoteActivityEdtNoteTitle.setText("Plumber visit");
        add.addNoteActivityBtnSaveNote.performClick();
        waitUntil(add::isFinishing);
        Map<String, Object> note = backend.server().store().one("notes", "note_id", "1");
        assertEquals("Plumber visit", Store.s(note, "note_title"));
        // One row still: the edit changed note 1 in place instead of adding a note.
        assertEquals(1, backend.server().store().table("notes").size());
    }

    @Test
    public void deletingAfterConfirmRemovesTheNote() {
        MyNotesActivity notes = Robolectric.buildActivity(MyNotesActivity.class).setup().get();
        waitUntil(() -> notes.myNotesActivityRcyvMyNotes.getVisibility() == View.VISIBLE);
        RecyclerView list = notes.myNotesActivityRcyvMyNotes;
        layOut(list);
        // The delete icon opens a confirm dialog; the note goes only after its confirm button is
        // pressed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNoteIvDelete).performClick();
        com.zalnoro.utils.FincasysDialog dialog = (com.zalnoro.utils.FincasysDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fincasys_dialog_confirm).performClick();
        // The empty-state panel showing marks that the delete came back and the list is empty.
        waitUntil(() -> notes.myNotesActivityLinLayNoData.getVisibility() == View.VISIBLE);
        assertTrue(backend.server().store().table("notes").isEmpty());
        assertEquals("No notes yet", notes.myNotesActivityTvNoData.getText().toString());
    }

    @Test
    public void failedDeleteTakesTheLoadingAway() {
        MyNotesActivity notes = Robolectric.buildActivity(MyNotesActivity.class).setup().get();
        waitUntil(() -> notes.myNotesActivityRcyvMyNotes.getVisibility() == View.VISIBLE);
        RecyclerView list = notes.myNotesActivityRcyvMyNotes;
        layOut(list);
        // With the server stopped the delete request fails, which is the case under test.
        backend.server().stop();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNoteIvDelete).performClick();
        com.zalnoro.utils.FincasysDialog dialog = (com.zalnoro.utils.FincasysDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fincasys_dialog_confirm).performClick();
        // Waits for a newer dialog than the confirm one that holds no loading view, then checks
        // that no loading dialog is still showing.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != dialog && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.loading) == null);
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.loading) != null);
        }
    }

    /**
     * Lays the list out first, since the holder for a position exists only after layout.
     */
    private static String titleAt(RecyclerView list, int position) {
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemNoteTvTitle)).getText().toString();
    }

    private static void layOut(RecyclerView list) {
        // Exact 1000 by 2000 specs give the list a fixed size, so its rows are placed when layout
        // runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }
}
