/*
 * Follows a member's requests to the management through the list fragment hosted by FragmentHost,
 * the add form, the details screen and the reply screen. Each test checks both the widgets and the
 * rows the server writes. openRequests() runs before every test and leaves the list showing the
 * request the store already holds. requests() reads that member's rows from the store under the
 * store's monitor. Each screen after the list is built from an intent the previous one recorded,
 * because Robolectric records started activities without launching them.
 */
package com.zalnoro.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J63: a member raises a request to the management and follows it up. */
@RunWith(RobolectricTestRunner.class)
public class RequestFlowTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set in openRequests() and already showing the existing request when each test begins.
     */
    private RequestFragment list;

    @Before
    public void openRequests() {
        // The login is by mobile number, while requests() filters on user_id "1", so the tests
        // read that id's rows as this member's.
        MemberLogin.login(backend.server(), "9000000001");
        list = new RequestFragment();
        FragmentHost.show(backend.server(), list);
        Ui.until("the member's requests", () -> Ui.texts(list.getView()).contains("Extra parking pass"));
    }

    private List<Map<String, Object>> requests() {
        synchronized (backend.server().store()) {
            // Tests take index 0 as the existing request and index 1 as one filed during the test,
            // so they rely on the order the store returns rows.
            return backend.server().store().where("requests", "user_id", "1");
        }
    }

    @Test
    public void memberRaisesARequestAndSeesItListed() {
        list.fabAdd.performClick();
        Intent next = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(AddRequest.class.getName(), next.getComponent().getClassName());
        // The add intent carries an audioDuration extra of 60000, and its absence would read as 0
        // here.
        assertEquals(60000, next.getIntExtra("audioDuration", 0));

        AddRequest add = Robolectric.buildActivity(AddRequest.class, next).setup().get();
        ((EditText) add.findViewById(R.id.RequestActivty_etrequestname)).setText("Gym key");
        ((EditText) add.findViewById(R.id.RequestActivty_etrequestdescription)).setText("Please give us a key to the gym.");
        add.findViewById(R.id.AddRequestActivtiy_BtnRequestSave).performClick();
        // The form finishes only after the server accepts, so the store is read after this wait.
        Ui.until("the request is filed", add::isFinishing);

        Map<String, Object> filed = requests().get(1);
        assertEquals("Gym key", filed.get("request_title"));
        assertEquals("1", filed.get("unit_id"));
        assertEquals("0", filed.get("request_status"));

        // onResume() is called directly so the fragment fetches its list again and shows the new
        // request.
        list.onResume();
        Ui.until("the new request in the list", () -> Ui.texts(list.getView()).contains("Gym key"));
    }

    @Test
    public void aRequestTheServerRefusesGivesTheFormBackToCorrect() {
        list.fabAdd.performClick();
        AddRequest add = Robolectric.buildActivity(AddRequest.class, shadowOf(list.requireActivity()).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.RequestActivty_etrequestname)).setText("   ");
        ((EditText) add.findViewById(R.id.RequestActivty_etrequestdescription)).setText("Please give us a key to the gym.");
        // A title of only spaces goes to the server, and the refusal comes back as a toast.
        add.findViewById(R.id.AddRequestActivtiy_BtnRequestSave).performClick();
        Ui.until("the refusal", () -> "Please add a request title".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress bar must be hidden and the button area shown again, with
        // the screen still open so the title can be corrected.
        assertEquals(View.GONE, add.ps_bar.getVisibility());
        assertEquals(View.VISIBLE, add.relativelayourBtn.getVisibility());
        assertFalse(add.isFinishing());
    }

    @Test
    public void memberClosesARequestWithAReplyAndCanReplyNoMore() {
        // The first child of the list is the existing request, whose number "REQ1" travels in the
        // details intent.
        View row = list.ReComplains.getChildAt(0);
        row.performClick();
        Intent open = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals("REQ1", open.getStringExtra("requestNo"));
        RequestDetailsActivity details = Robolectric.buildActivity(RequestDetailsActivity.class, open).setup().get();
        Button reply = details.findViewById(R.id.btn_request_reply);
        // The reply button appears only once the request's history has loaded, so it is waited for
        // before tapping.
        Ui.until("the request's history", () -> reply.getVisibility() == View.VISIBLE);
        reply.performClick();

        EditRequestActivity edit = Robolectric.buildActivity(EditRequestActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((Spinner) edit.findViewById(R.id.editRequestActivity_spinnerRequestStatus)).setSelection(1);
        ((EditText) edit.findViewById(R.id.editRequestActivity_et_reply_msg)).setText("Done, thank you.");
        edit.findViewById(R.id.editRequestActivity_BtnRequestSave).performClick();
        Ui.until("the reply is saved", () -> "1".equals(Store.s(requests().get(0), "request_status")));

        // onResume() again triggers the refetch that brings the reply and the new status into the
        // details view.
        details.onResume();
        Ui.until("the reply in the history", () -> Ui.texts(details.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("Done, thank you.")));
        assertFalse("a closed request takes no reply", reply.getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(details.getWindow().getDecorView()).contains("Closed"));
    }

    @Test
    public void aReplyToARequestClosedMeanwhileIsRefusedAndTheSpinnerStops() {
        Map<String, Object> first = requests().get(0);
        synchronized (backend.server().store()) {
            // The request is closed in the store directly, so the edit screen still offers a reply
            // the server then refuses.
            first.put("request_status", "1");
        }
        // The edit screen is built here with its RId, RName and RNo extras instead of being
        // reached through the details screen.
        EditRequestActivity edit = Robolectric.buildActivity(EditRequestActivity.class, new Intent(list.requireActivity(), EditRequestActivity.class)
                .putExtra("RId", Store.s(first, "request_id")).putExtra("RName", Store.s(first, "request_title")).putExtra("RNo", "REQ1")).setup().get();
        ((EditText) edit.findViewById(R.id.editRequestActivity_et_reply_msg)).setText("Any news?");
        edit.findViewById(R.id.editRequestActivity_BtnRequestSave).performClick();
        Ui.until("the refusal", () -> Dialogs.latestTexts().contains("This request is closed"));
        // The refusal must also stop the progress bar rather than leave it running.
        assertEquals(View.GONE, edit.ps_bar.getVisibility());
    }
}
