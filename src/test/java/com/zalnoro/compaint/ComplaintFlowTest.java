/*
 * Drives the complaint screens against the backend held by the rule, then checks both what the
 * screens show and the rows the backend's store keeps. Setup logs a member in and shows the
 * complaint list until a seeded complaint appears. Each test that leaves the list builds the next
 * activity from the intent the list or details screen started, fills it, saves, and reads the
 * store back through complaints() and history(). Every store read or write here holds the store's
 * monitor.
 */
package com.zalnoro.compaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J61 and J62: a member raises a complaint, then tracks, rates and replies to complaints. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintFlowTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own BackendRule
     * object.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set in setup and reused by each test; tests reach into its add button and its complaint list
     * directly.
     */
    private ComplainFragment list;

    @Before
    public void openComplaints() {
        MemberLogin.login(backend.server(), "9000000001");
        list = new ComplainFragment();
        FragmentHost.show(backend.server(), list);
        // Before any test the member has exactly one complaint, so a newly filed one makes the
        // count 2 and sits at index 1.
        Ui.until("the member's complaints", () -> Ui.texts(list.getView()).contains("Leaking tap in the kitchen"));
    }

    /**
     * Rows of the complaints table whose user_id is the text "1"; tests rely on the store
     * returning them in filing order.
     */
    private List<Map<String, Object>> complaints() {
        synchronized (backend.server().store()) {
            return backend.server().store().where("complaints", "user_id", "1");
        }
    }

    /**
     * Track rows of one complaint; the reopen test expects two of them before its reply, which
     * lands at index 2.
     */
    private List<Map<String, Object>> history(String complainId) {
        synchronized (backend.server().store()) {
            return backend.server().store().where("complaint_tracks", "complain_id", complainId);
        }
    }

    @Test
    public void memberRaisesAComplaintInACategory() {
        list.complainFragFabAdd.performClick();
        // Under Robolectric the click only records the intent, so the activity has to be built
        // from it by hand.
        Intent next = shadowOf(list.requireActivity()).getNextStartedActivity();
        AddComplain add = Robolectric.buildActivity(AddComplain.class, next).setup().get();
        Spinner category = add.findViewById(R.id.addComplainLinaSpinnerComplaintCategory);
        // The four categories arrive from the backend; selecting before they load would leave
        // nothing to select.
        Ui.until("the categories", () -> category.getCount() == 4);
        ((EditText) add.findViewById(R.id.addComplainEtcomplainname)).setText("Corridor light broken");
        ((EditText) add.findViewById(R.id.addComplainEtcomplaindescription)).setText("The light outside A-101 is out.");
        // Position 2 stands for the category whose id is "2" and whose name, "Electrical", the
        // list shows later.
        category.setSelection(2);
        // The selection reaches the activity through its listener, so the test waits for the
        // chosen id instead of reading it at once.
        Ui.until("the category is chosen", () -> "2".equals(add.getSelectCatId()));
        add.findViewById(R.id.addComplainBtnComlainSave).performClick();
        // The activity finishes as soon as save is tapped, before the store holds the row, which
        // is why the next step waits.
        assertTrue(add.isFinishing());

        Ui.until("the complaint is filed", () -> complaints().size() == 2);
        Map<String, Object> filed = complaints().get(1);
        assertEquals("Corridor light broken", filed.get("compalain_title"));
        assertEquals("2", filed.get("complaint_category"));
        // A newly filed complaint starts with status "0".
        assertEquals("0", filed.get("complain_status"));
        // onResume is called directly because the list's activity never went to the background,
        // and the new row only shows once the list reloads.
        list.onResume();
        Ui.until("the new complaint listed, with its category",
                () -> Ui.texts(list.getView()).contains("Corridor light broken") && Ui.texts(list.getView()).contains("Electrical"));
    }

    /**
     * The block row goes in after the form has loaded but before save, so the refusal can only
     * come from the save request itself.
     */
    @Test
    public void aComplaintTheServerRefusesIsNotToldAsAdded() {
        list.complainFragFabAdd.performClick();
        AddComplain add = Robolectric.buildActivity(AddComplain.class,
                shadowOf(list.requireActivity()).getNextStartedActivity()).setup().get();
        Spinner category = add.findViewById(R.id.addComplainLinaSpinnerComplaintCategory);
        Ui.until("the categories", () -> category.getCount() == 4);
        synchronized (backend.server().store()) {
            Map<String, Object> block = new HashMap<>();
            block.put("society_id", "1");
            block.put("user_id", "1");
            block.put("block_message", "You are blocked from raising complaints");
            // Inserted for society "1" and user "1"; its block_message is the text the failure
            // notification must show.
            backend.server().store().insert("complaint_blocks", "complaint_block_id", block);
        }
        ((EditText) add.findViewById(R.id.addComplainEtcomplainname)).setText("Corridor light broken");
        ((EditText) add.findViewById(R.id.addComplainEtcomplaindescription)).setText("The light outside A-101 is out.");
        category.setSelection(2);
        Ui.until("the category is chosen", () -> "2".equals(add.getSelectCatId()));
        add.findViewById(R.id.addComplainBtnComlainSave).performClick();

        NotificationManager manager = (NotificationManager) add.getSystemService(Context.NOTIFICATION_SERVICE);
        // The refusal reaches the member only as notification id 1, which appears after the save
        // request returns.
        Ui.until("the answer is told", () -> shadowOf(manager).getNotification(1) != null);
        Bundle told = shadowOf(manager).getNotification(1).extras;
        assertEquals("Failed to add complaint.", told.getString(Notification.EXTRA_TITLE));
        assertEquals("You are blocked from raising complaints", told.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aRemovedPhotoIsNotUploaded() throws Exception {
        list.complainFragFabAdd.performClick();
        AddComplain add = Robolectric.buildActivity(AddComplain.class,
                shadowOf(list.requireActivity()).getNextStartedActivity()).setup().get();
        Spinner category = add.findViewById(R.id.addComplainLinaSpinnerComplaintCategory);
        Ui.until("the categories", () -> category.getCount() == 4);
        // A real file in the app's cache directory, given three bytes so it is not empty.
        File photo = File.createTempFile("tap", ".jpg", add.getCacheDir());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Sets the photo flag and path list directly, as a picked photo would, so the close icon
        // has something to remove.
        add.flgPic = true;
        add.getFilePathstemp().add(photo.getPath());
        add.findViewById(R.id.imageCloseIcon).performClick();
        ((EditText) add.findViewById(R.id.addComplainEtcomplainname)).setText("Lift stuck");
        ((EditText) add.findViewById(R.id.addComplainEtcomplaindescription)).setText("Between floors 2 and 3.");
        category.setSelection(2);
        Ui.until("the category is chosen", () -> "2".equals(add.getSelectCatId()));
        add.findViewById(R.id.addComplainBtnComlainSave).performClick();

        Ui.until("the complaint is filed", () -> complaints().size() == 2);
        // With the photo removed the row keeps an empty string, not the file, in complain_photo.
        assertEquals("", complaints().get(1).get("complain_photo"));
    }

    @Test
    public void memberRatesAClosedComplaint() {
        // Child 0 is the seeded complaint laid out during setup; the rating is expected on that
        // same row in the store.
        View row = list.complainFragRe_Complains.getChildAt(0);
        row.findViewById(R.id.tv_complain_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rateFincaComplaintRatingComplaint)).setRating(4);
        ((EditText) dialog.findViewById(R.id.rateFincaComplaintEditReview)).setText("Fixed quickly");
        dialog.findViewById(R.id.rateFincaComplaintDone_btn).performClick();

        // The rating bar holds a float, so a rating of 4 is kept as the text "4.0".
        Ui.until("the rating is kept", () -> "4.0".equals(Store.s(complaints().get(0), "rating_star")));
        assertEquals("Fixed quickly", complaints().get(0).get("feedback_msg"));
    }

    @Test
    public void memberReopensAClosedComplaintWithAReply() {
        // Tapping the seeded row opens its details screen.
        list.complainFragRe_Complains.getChildAt(0).performClick();
        ComplainDetailsActivity details = Robolectric.buildActivity(ComplainDetailsActivity.class,
                shadowOf(list.requireActivity()).getNextStartedActivity()).setup().get();
        View reply = details.findViewById(R.id.btn_complain_reply);
        // The reply button is only tapped once the seeded history has been loaded and shown.
        Ui.until("the complaint's history", () -> Ui.texts(details.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("The plumber replaced the washer.")));
        reply.performClick();

        EditComplainActivity edit = Robolectric.buildActivity(EditComplainActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        Spinner status = edit.findViewById(R.id.spinnerComplaintStatus);
        // For a closed complaint the status spinner offers one choice, Reopened, and it is already
        // selected.
        assertEquals("a closed complaint can only be reopened", 1, status.getCount());
        assertEquals("Reopened", status.getSelectedItem());
        ((EditText) edit.findViewById(R.id.et_reply_msg)).setText("It leaks again.");
        edit.findViewById(R.id.BtnComlainSave).performClick();

        // Reopening sets complain_status to "2" and adds the reply as the complaint's third track
        // row.
        Ui.until("the reply is kept", () -> "2".equals(Store.s(complaints().get(0), "complain_status")));
        assertEquals("It leaks again.", history("1").get(2).get("track_msg"));
        // The details screen still open behind the edit screen is expected to show the reply
        // without being rebuilt.
        Ui.until("the details show the reply", () -> Ui.texts(details.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("It leaks again.")));
    }
}
