/*
 * Runs member 1 through the bank-account screens in Robolectric and checks the backend rule's
 * store afterwards. Each next screen is built from the intent the previous one started, so it
 * receives the extras that screen put there. The first test edits the seeded account, adds one and
 * opens the detail screen from the stored row. The second shares an account whose QR field points
 * at the test server, and the third submits a form with no account type.
 */
package com.zalnoro.myBankAcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J60: a member edits a bank account, stores a new one and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Lets ButterKnife's click debouncer re-enable clicks before the next test (it posts that). */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberEditsAndAddsABankAccountAndViewsIt() throws Exception {
        MemberLogin.as(backend, "1");
        ViewBankAccountActivity accounts = Robolectric.buildActivity(ViewBankAccountActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.myNotesActivityRcyvMyNotes);
        // Rows appear after setup returns, so the test waits for the single seeded account first.
        UiWait.until(() -> list.getChildCount() == 1);
        assertTrue(UiWait.texts(list).contains("HDFC Bank"));
        list.getChildAt(0).findViewById(R.id.itemBankIvEdit).performClick();
        // getNextStartedActivity takes the intent the edit icon started, so the edit screen opens
        // on that account's extras.
        AddEditBankAccountActivity edit = Robolectric.buildActivity(AddEditBankAccountActivity.class,
                shadowOf(accounts).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_branch)).setText("Aundh");
        edit.findViewById(R.id.tv_submit).performClick();
        // The screen finishing ends the save, so the store is read only afterwards.
        UiWait.until(edit::isFinishing);
        assertEquals("Aundh", Store.s(backend.server().store().one("bank_accounts", "bank_id", "1"), "bank_branch"));
        // The list's add button starts the form with no account, so this submit creates a row
        // rather than changing one.
        accounts.findViewById(R.id.myNotesActivityFabAddNote).performClick();
        AddEditBankAccountActivity add = Robolectric.buildActivity(AddEditBankAccountActivity.class,
                shadowOf(accounts).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_holder_name)).setText("Asha Rao");
        ((EditText) add.findViewById(R.id.et_holder_number)).setText("00112233445566");
        ((Spinner) add.findViewById(R.id.spi_acc_type)).setSelection(2);
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("State Bank");
        ((EditText) add.findViewById(R.id.et_ifc_code)).setText("SBIN0000456");
        UiWait.until(() -> true);
        add.findViewById(R.id.tv_submit).performClick();
        UiWait.until(add::isFinishing);

        List<Map<String, Object>> stored = backend.server().store().where("bank_accounts", "user_id", "1", "bank_name", "State Bank");
        assertEquals(1, stored.size());
        assertEquals("Current", Store.s(stored.get(0), "account_type"));

        // A JSON round trip turns the stored map into the ListData the detail screen reads from
        // its bItem extra.
        BankAccResponse.ListData item = new Gson().fromJson(new Gson().toJson(stored.get(0)), BankAccResponse.ListData.class);
        Intent open = new Intent().putExtra("bItem", item);
        ViewBankDataActivity view = Robolectric.buildActivity(ViewBankDataActivity.class, open).setup().get();
        assertEquals("Asha Rao", ((TextView) view.findViewById(R.id.tv_holder_name)).getText().toString());
        assertEquals("00112233445566", ((TextView) view.findViewById(R.id.tv_holder_number)).getText().toString());
    }

    @Test
    public void sharingAnAccountWhoseQrCodeDoesNotLoadSharesItsText() throws Exception {
        MemberLogin.as(backend, "1");
        // The change is made holding the store's lock, so it cannot overlap other code
        // synchronizing on the same store.
        synchronized (backend.server().store()) {
            backend.server().store().one("bank_accounts", "bank_id", "1").put("upi_qr_code", backend.server().baseUrl() + "invoice/qr/1");
        }
        ViewBankAccountActivity accounts = Robolectric.buildActivity(ViewBankAccountActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.myNotesActivityRcyvMyNotes);
        UiWait.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.itemBankIvShare).performClick();
        // peekNextStartedActivity looks without consuming, so the wait leaves the share launch for
        // the next line to take.
        UiWait.until(() -> shadowOf(accounts).peekNextStartedActivity() != null);
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser does; its
        // text must open with the bank name.
        Intent share = shadowOf(accounts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bank Name: HDFC Bank\n"));
    }

    @Test
    public void anAccountWithoutTypeIsNotSent() throws Exception {
        MemberLogin.as(backend, "1");
        AddEditBankAccountActivity add = Robolectric.buildActivity(AddEditBankAccountActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_holder_name)).setText("Asha Rao");
        ((EditText) add.findViewById(R.id.et_holder_number)).setText("00112233445566");
        add.findViewById(R.id.tv_submit).performClick();
        UiWait.until(() -> true);
        // The form stays open and the store keeps its one seeded account, so the refused form sent
        // nothing.
        assertTrue(!add.isFinishing());
        assertEquals(1, backend.server().store().table("bank_accounts").size());
    }
}
