/*
 * Exercises the khata book screens under Robolectric with member 1 logged in: the customer list
 * fragment inside a bare AppCompatActivity, the passbook activity opened with a customer passed as
 * an extra, its entry form dialog, the photo chooser, and the payment request dialog across a
 * rotation. Forms are reached as the latest shown dialog and driven through their view ids.
 * Results are read from the passbook's due text and from the finbook_passbook table in the backend
 * store. UiWait.until polls until asynchronous loads have landed.
 */
package com.zalnoro.finBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** J59: the khata book. */
@RunWith(RobolectricTestRunner.class)
public class KhataBookTest {

    /**
     * A new rule object comes with each test instance, one per test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Lets ButterKnife's click debouncer re-enable clicks before the next test (it posts that). */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberGivesACustomerCreditAndTheDueGrows() throws Exception {
        // Logs member 1 in before any screen is built, so every screen starts with that session.
        MemberLogin.as(backend, "1");
        // The fragment goes into the host's content view with commitNow, so its views exist when
        // the next line looks them up.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KhataBookFragment()).commitNow();
        RecyclerView customers = host.findViewById(R.id.khataBookRecyCustomers);
        // Customers load asynchronously; one row, Ravi Traders, is expected.
        UiWait.until(() -> customers.getChildCount() == 1);
        assertTrue(UiWait.texts(customers).contains("Ravi Traders"));

        customers.getChildAt(0).performClick();
        // The row click starts the passbook by intent; that intent is taken from the host and used
        // to build the real activity.
        Intent opened = shadowOf(host).getNextStartedActivity();
        KhataBookDetailActivity passbook = Robolectric.buildActivity(KhataBookDetailActivity.class, opened).setup().get();
        TextView due = passbook.findViewById(R.id.tv_amount_due);
        // The due text ends with the amount, 1500 at first, and tv_amount_msg reads "You will get
        // : ".
        UiWait.until(() -> due.getText().toString().endsWith(" 1500"));
        assertEquals("You will get : ", ((TextView) passbook.findViewById(R.id.tv_amount_msg)).getText().toString());

        // The form opened by linearAcceptPayment takes the amount in the field with id et_address;
        // 750 raises the due from 1500 to 2250 (1500 + 750).
        passbook.findViewById(R.id.linearAcceptPayment).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_address)).setText("750");
        ((EditText) form.findViewById(R.id.et_remark)).setText("Festival order");
        form.findViewById(R.id.btn_emergency_add).performClick();
        UiWait.until(() -> due.getText().toString().endsWith(" 2250"));

        // Filtering by customer 1 and the remark isolates the entry just added: one row, amount
        // 750, amount_type "0".
        List<Map<String, Object>> entries = backend.server().store().where("finbook_passbook", "finbook_customer_id", "1", "remark", "Festival order");
        assertEquals(1, entries.size());
        assertEquals("750", Store.s(entries.get(0), "amount"));
        assertEquals("0", Store.s(entries.get(0), "amount_type"));
    }

    @Test
    public void aZeroAmountIsRefusedAndNothingIsStored() throws Exception {
        KhataBookDetailActivity passbook = openFirstPassbook();
        // A zero amount is refused: the dialog stays open and the passbook table keeps the 2 rows
        // it already had.
        passbook.findViewById(R.id.linearGiveCredit).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_address)).setText("0");
        form.findViewById(R.id.btn_emergency_add).performClick();
        assertTrue(form.isShowing());
        assertEquals(2, backend.server().store().table("finbook_passbook").size());
    }

    @Test
    public void cancelClosesAFormWhereNoFieldWasTouched() throws Exception {
        KhataBookDetailActivity passbook = openFirstPassbook();
        passbook.findViewById(R.id.linearGiveCredit).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // btn_cemergency_ancel is the form's cancel button; on an untouched form it closes the
        // dialog at once.
        form.findViewById(R.id.btn_cemergency_ancel).performClick();
        assertFalse(form.isShowing());
    }

    @Test
    public void photosOfACancelledFormDoNotTakeSlotsInTheNext() throws Exception {
        KhataBookDetailActivity passbook = openFirstPassbook();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        passbook.findViewById(R.id.linearAcceptPayment).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // lin_camera opens a chooser list; its item 1 starts ClickImageActivity, whose result
        // returns one picture path in listPic.
        form.findViewById(R.id.lin_camera).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent gallery = HomeSession.started(passbook, ClickImageActivity.class);
        shadowOf(passbook).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("listPic", new ArrayList<>(List.of("/sdcard/DCIM/bill.jpg"))));
        // The form holding that one photo is cancelled, and the looper is idled so that work
        // posted by the cancel has run before the next form opens.
        form.findViewById(R.id.btn_cemergency_ancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        passbook.findViewById(R.id.linearGiveCredit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_camera).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        // The new form's picker is asked for 4 pictures, which shows that the cancelled form's
        // photo holds no slot in it.
        assertEquals(4, HomeSession.started(passbook, ClickImageActivity.class).getIntExtra("picCount", 0));
    }

    /** A rotation while the payment request shows: it stays, with its text, and sends it to the customer. */
    @Test
    public void aPaymentRequestOpenOverARotationStillSends() throws Exception {
        MemberLogin.as(backend, "1");
        // The controller is kept, not only the activity, so recreate() can rebuild the screen as a
        // rotation does; get() then returns the new instance.
        ActivityController<KhataBookDetailActivity> passbook = Robolectric.buildActivity(KhataBookDetailActivity.class, new Intent().putExtra("customer", customerOne())).setup();
        // A non-empty due text means the passbook has loaded.
        UiWait.until(() -> ((TextView) passbook.get().findViewById(R.id.tv_amount_due)).getText().length() > 0);
        passbook.get().findViewById(R.id.tv_request_payment).performClick();
        // Runs the pending dialog fragment transaction so the fragment exists before the
        // recreation.
        passbook.get().getSupportFragmentManager().executePendingTransactions();
        passbook.recreate();
        // After recreation the request is found again by its fragment tag "Dialog" and must still
        // show its title.
        Dialog request = ((DialogFragment) passbook.get().getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog();
        assertEquals("Payment request", ((TextView) request.findViewById(R.id.paymentReminderTvTitle)).getText().toString());
        request.findViewById(R.id.paymentReminderBtnSend).performClick();
        // Send starts an SMS intent addressed to customer one's mobile, 9811122233.
        assertEquals("smsto:9811122233", shadowOf(passbook.get()).getNextStartedActivity().getDataString());
    }

    private static com.zalnoro.networkResponce.KhataCustomerListResponse.Customer customerOne() {
        // Gson builds customer one from JSON using the response's field names: id 1, name Ravi
        // Traders, mobile 9811122233.
        return new com.google.gson.Gson().fromJson("{\"finbook_customer_id\":\"1\",\"customer_name\":\"Ravi Traders\",\"customer_mobile\":\"9811122233\"}",
                com.zalnoro.networkResponce.KhataCustomerListResponse.Customer.class);
    }

    /** Member 1's passbook of the first customer, its amount due shown. */
    private KhataBookDetailActivity openFirstPassbook() throws Exception {
        MemberLogin.as(backend, "1");
        Intent intent = new Intent().putExtra("customer", customerOne());
        // The passbook is built directly with the customer extra instead of being opened from the
        // list.
        KhataBookDetailActivity passbook = Robolectric.buildActivity(KhataBookDetailActivity.class, intent).setup().get();
        UiWait.until(() -> ((TextView) passbook.findViewById(R.id.tv_amount_due)).getText().length() > 0);
        return passbook;
    }
}
