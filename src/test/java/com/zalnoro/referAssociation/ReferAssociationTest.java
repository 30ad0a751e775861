/*
 * Tests a member's association referrals: the list, adding a referral, editing one, a failed
 * refresh, and deleting one. Member "1" is logged in before each test. open() hosts the list
 * fragment and waits until it has rows. The add and edit tests build AddReferAssociationActivity
 * from the intent that the list started, and wait for the form to finish before checking the
 * store's association_referrals table. row() and text() lay out a list at a fixed size so that a
 * given row's views can be read.
 */
package com.zalnoro.referAssociation;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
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

/** J51: referring an association or society, and editing a referral. */
@RunWith(RobolectricTestRunner.class)
public class ReferAssociationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // Every test runs as member "1", which the stored referral's added_by must match.
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberRefersAnAssociation() {
        ViewRefeAssociationFragment referrals = open();
        // The first row is the seeded referral.
        assertEquals("Meera Joshi", text(referrals.list_association, 0, R.id.itemReferTvName));

        referrals.fab_add.performClick();
        Intent toAdd = shadowOf(referrals.requireActivity()).getNextStartedActivity();
        AddReferAssociationActivity add = Robolectric.buildActivity(AddReferAssociationActivity.class, toAdd).setup().get();
        // The country is picked by phone code 91, and the store must record it as "+91".
        add.ccp.setCountryForPhoneCode(91);
        add.ETFirstName.setText("Arjun");
        add.ETLastName.setText("Desai");
        add.EtEmail.setText("arjun.desai@example.com");
        add.EtContNum.setText("9800000011");
        add.Btn_save.performClick();
        // The form finishes after the save's reply, so the store is read only after that.
        waitUntil(add::isFinishing);

        Map<String, Object> row = backend.server().store().one("association_referrals", "first_name", "Arjun");
        assertEquals("Desai", Store.s(row, "last_name"));
        assertEquals("1", Store.s(row, "added_by"));
        assertEquals("9800000011", Store.s(row, "mobile_no"));
        assertEquals("+91", Store.s(row, "country_code"));
    }

    @Test
    public void editingAReferralChangesIt() {
        ViewRefeAssociationFragment referrals = open();
        // The edit icon on row 0 starts the form for that referral, and the form opens already
        // filled, as the first-name check shows.
        row(referrals.list_association, 0).findViewById(R.id.itemReferIvEdit).performClick();
        Intent toEdit = shadowOf(referrals.requireActivity()).getNextStartedActivity();
        AddReferAssociationActivity edit = Robolectric.buildActivity(AddReferAssociationActivity.class, toEdit).setup().get();
        assertEquals("Meera", edit.ETFirstName.getText().toString());
        edit.EtRemarks.setText("Now the chairperson");
        edit.Btn_save.performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Now the chairperson", Store.s(backend.server().store().one("association_referrals", "association_refer_id", "1"), "remarks"));
        // The table still has a single row, so the save changed referral 1 instead of adding a new
        // one.
        assertEquals(1, backend.server().store().table("association_referrals").size());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        // Pointing the base URL at port 1 on localhost, where nothing answers, makes every request
        // fail. The empty view then shows once the first load has failed.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setBaseUrl("http://127.0.0.1:1/");
        ViewRefeAssociationFragment referrals = new ViewRefeAssociationFragment();
        FragmentHost.show(backend.server(), referrals);
        waitUntil(() -> referrals.linLayNoData.getVisibility() == View.VISIBLE);
        // what a pull on the list does
        referrals.refreshLayout.setRefreshing(true);
        // The wait ends only if the failure path turns the spinner off.
        referrals.getVendorDataData(false);
        waitUntil(() -> !referrals.refreshLayout.isRefreshing());
    }

    @Test
    public void aDeletedReferralDoesNotComeBackInASearch() {
        ViewRefeAssociationFragment referrals = open();
        // Delete asks for confirmation in a FincasysDialog. Only its confirm button sends the
        // delete, and the empty view appears once the single referral is gone.
        row(referrals.list_association, 0).findViewById(R.id.itemReferIvDelete).performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        waitUntil(() -> referrals.linLayNoData.getVisibility() == View.VISIBLE);
        // Searching for the deleted name must still show nothing. The list stays hidden and the
        // empty view stays visible.
        referrals.etSearch.setText("Meera");
        assertEquals(View.VISIBLE, referrals.linLayNoData.getVisibility());
        assertEquals(View.GONE, referrals.list_association.getVisibility());
    }

    private ViewRefeAssociationFragment open() {
        // as the member home shows it for its menu entry
        ViewRefeAssociationFragment referrals = new ViewRefeAssociationFragment();
        FragmentHost.show(backend.server(), referrals);
        // The list fills asynchronously after the fragment is shown, so the helper waits for an
        // adapter with at least one row.
        waitUntil(() -> referrals.list_association.getAdapter() != null && referrals.list_association.getAdapter().getItemCount() > 0);
        return referrals;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at an exact 1000 by 2000 makes the RecyclerView create holders.
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
