/*
 * After MemberLogin.as signs in member "1", openWaterBill hosts BillsFragment in a bare
 * AppCompatActivity, waits for its two bills, taps the first and builds CalculateBillUnitActivity
 * from the intent that tap started. Each test then types a current meter reading and submits it.
 * The results are checked in the backend's bills row with receive_bill_id "1": a valid reading
 * stores units and a payable amount, while a reading that is too low is refused in the form and
 * leaves the row unchanged.
 */
package com.zalnoro.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J53: the bills tab; a metered bill asks for the meter reading, which prices it. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberSubmitsTheMeterReadingOfTheWaterBill() throws Exception {
        CalculateBillUnitActivity reading = openWaterBill();
        ((EditText) reading.findViewById(R.id.calculateUnitEtCurrent)).setText("1250");
        reading.findViewById(R.id.calculateUnitBtnSubmit).performClick();
        // The screen finishes only after the backend has accepted the reading.
        UiWait.until(reading::isFinishing);

        Map<String, Object> bill = backend.server().store().one("bills", "receive_bill_id", "1");
        // A current reading of 1250 giving 50 units fits a previous reading of 1200, which is also
        // why 1100 in the next test is too low.
        assertEquals("50", Store.s(bill, "no_of_unit"));
        // 50 units at 12 plus the fixed charge of 100
        assertEquals("700", Store.s(bill, "paybale_amount"));
    }

    @Test
    public void aReadingBelowThePreviousOneIsRefused() throws Exception {
        CalculateBillUnitActivity reading = openWaterBill();
        EditText current = reading.findViewById(R.id.calculateUnitEtCurrent);
        current.setText("1100");
        reading.findViewById(R.id.calculateUnitBtnSubmit).performClick();
        // The refusal is an error on the field itself, not a toast.
        assertTrue(current.getError() != null);
        // no_of_unit is still empty, so nothing reached the backend.
        assertEquals("", Store.s(backend.server().store().one("bills", "receive_bill_id", "1"), "no_of_unit"));
    }

    private CalculateBillUnitActivity openWaterBill() throws Exception {
        MemberLogin.as(backend, "1");
        // A bare activity hosts the fragment, so the bills tab is tested without the member home.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BillsFragment(1)).commitNow();
        RecyclerView bills = home.findViewById(R.id.BillDetailFragmentListOfBill);
        // Waits for the list to show both of the unit's bills, the water bill first.
        UiWait.until(() -> bills.getVisibility() == View.VISIBLE && bills.getChildCount() == 2);
        assertTrue(UiWait.texts(bills).contains("Water bill April 2024"));
        bills.getChildAt(0).performClick();
        // The row tap starts the reading screen; its intent is used so the activity gets the
        // bill's extras.
        Intent toReading = shadowOf(home).getNextStartedActivity();
        assertEquals(CalculateBillUnitActivity.class.getName(), toReading.getComponent().getClassName());
        return Robolectric.buildActivity(CalculateBillUnitActivity.class, toReading).setup().get();
    }
}
