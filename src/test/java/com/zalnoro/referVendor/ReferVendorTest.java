/*
 * Tests a member's vendor referrals with member "1" logged in before each test. open() hosts the
 * referral list and waits until it is visible. Adding follows the floating button's intent into
 * AddReferVendorActivity, fills the form and waits for it to finish before checking the store's
 * vendor_referrals table. Three tests build the form or list directly to check field errors, a
 * refused e-mail and a failed load. Deleting goes through a confirmation dialog. row() lays a list
 * out at a fixed size so one row's views can be read.
 */
package com.zalnoro.referVendor;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** J50: a member's vendor referrals: the list, referring a vendor, the form's rules, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ReferVendorTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // All tests act as member "1", which becomes the added_by of a new referral.
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberRefersAVendor() {
        ReferVendorFragment referrals = open();
        // The list starts with one seeded referral, shown in row 0.
        assertEquals("Ramesh Kulkarni", text(referrals.recyclerServiceProvider, 0, R.id.itemReferTvName));

        referrals.fab_add.performClick();
        Intent toAdd = shadowOf(referrals.requireActivity()).getNextStartedActivity();
        AddReferVendorActivity add = Robolectric.buildActivity(AddReferVendorActivity.class, toAdd).setup().get();
        // Opened from the floating button, the form is in add mode, titled "Refer a vendor".
        assertEquals("Refer a vendor", add.tvReferVendorTitle.getText().toString());
        add.professionalDetailsActivityEt_Category.setText("Plumber");
        add.professionalDetailsActivityEt_company_name.setText("Flow Fix");
        add.professionalDetailsActivityEt_vendor_name.setText("Sunil Patil");
        add.professionalDetailsActivityEt_company_contact.setText("9800000009");
        add.professionalDetailsActivityBtn_save.performClick();
        // The form finishes once the save's reply is back, so only then is the store searched for
        // the new vendor.
        waitUntil(add::isFinishing);

        // Each typed field must come back in its own column, and added_by must be the logged-in
        // member.
        Map<String, Object> row = backend.server().store().one("vendor_referrals", "refer_vendor_name", "Sunil Patil");
        assertEquals("1", Store.s(row, "added_by"));
        assertEquals("Flow Fix", Store.s(row, "refer_vendor_company"));
        assertEquals("Plumber", Store.s(row, "business_category"));
        assertEquals("9800000009", Store.s(row, "refer_vendor_contact_number"));
    }

    @Test
    public void missingFieldsAreMarked() {
        // The form is built without an intent so its checks can be exercised on their own.
        AddReferVendorActivity add = Robolectric.buildActivity(AddReferVendorActivity.class).setup().get();
        add.professionalDetailsActivityEt_company_name.setText("Flow Fix");
        // Only the company name is filled before saving.
        add.professionalDetailsActivityBtn_save.performClick();
        assertEquals("Please enter a valid vendor name", add.professionalDetailsActivityEt_vendor_name.getError().toString());
        assertEquals("Please enter a valid vendor category", add.professionalDetailsActivityEt_Category.getError().toString());
        // The vendor name and the category are both marked together, while the filled company name
        // stays without an error.
        assertNull(add.professionalDetailsActivityEt_company_name.getError());
        // The form does not finish after a refused save, so the member stays on it.
        assertFalse(add.isFinishing());
    }

    @Test
    public void invalidEmailIsRefused() {
        AddReferVendorActivity add = Robolectric.buildActivity(AddReferVendorActivity.class).setup().get();
        add.professionalDetailsActivityEt_Category.setText("Plumber");
        add.professionalDetailsActivityEt_company_name.setText("Flow Fix");
        add.professionalDetailsActivityEt_vendor_name.setText("Sunil Patil");
        add.professionalDetailsActivityEt_company_contact.setText("9800000009");
        // "sunil@" has no domain part, so it must fail the e-mail check even though every other
        // field is valid.
        add.professionalDetailsActivityEt_email.setText("sunil@");
        add.professionalDetailsActivityBtn_save.performClick();
        assertEquals("Please enter a valid e-mail address", add.professionalDetailsActivityEt_email.getError().toString());
        assertFalse(add.isFinishing());
        // Nothing is sent: the table still holds only its seeded row.
        assertEquals(1, backend.server().store().table("vendor_referrals").size());
    }

    @Test
    public void memberDeletesAReferralAfterConfirming() {
        ReferVendorFragment referrals = open();
        // The delete icon only opens the dialog. The row is removed after its confirm button is
        // pressed.
        row(referrals.recyclerServiceProvider, 0).findViewById(R.id.itemReferIvDelete).performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        // The empty view appears once the only referral is deleted, and then the seeded row with
        // refer_id 1 must be gone from the store.
        waitUntil(() -> referrals.ServiceProviderDetailActivitylinLayNoData.getVisibility() == View.VISIBLE);
        assertNull(backend.server().store().one("vendor_referrals", "refer_id", "1"));
    }

    @Test
    public void aFailedLoadStopsTheProgress() {
        // Port 1 on localhost has no server, so the first load fails.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setBaseUrl("http://127.0.0.1:1/");
        ReferVendorFragment referrals = new ReferVendorFragment();
        FragmentHost.show(backend.server(), referrals);
        waitUntil(() -> referrals.ServiceProviderDetailActivitylinLayNoData.getVisibility() == View.VISIBLE);
        // Once the failure shows the empty view, the progress bar must be hidden rather than left
        // spinning.
        assertEquals(View.GONE, referrals.psBar.getVisibility());
    }

    private ReferVendorFragment open() {
        // as the member home shows it for its menu entry
        ReferVendorFragment referrals = new ReferVendorFragment();
        FragmentHost.show(backend.server(), referrals);
        // The list is shown only after data arrives, so its visibility marks a finished load.
        waitUntil(() -> referrals.recyclerServiceProvider.getVisibility() == View.VISIBLE);
        return referrals;
    }

    /**
     * The fixed 1000 by 2000 layout makes the RecyclerView create holders. Without it,
     * findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
