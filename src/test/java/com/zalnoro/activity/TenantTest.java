/*
 * Exercises the tenant part of a signed-in member's profile against the server that BackendRule
 * provides. Before each test the household is joined and a member signs in and opens the profile;
 * me.home records the screens the profile starts and me.profile holds its views. The first test
 * lists, opens and deletes the existing tenant, then walks AddTenantActivity through its
 * validations until the backend stores a new tenant account. The second test sets the form's dates
 * through DateSelectDialogFragment's listener, reached by reflection, and shows that a changed
 * start date makes the end date required again. Results are checked on screen (toasts, visibility,
 * finishing) and in the backend's members table.
 */
package com.zalnoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.Household;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * J92: the tenant of my unit on my profile: opened, removed, and a new tenant account added (names,
 * mobile and address checked; a number already in the society refused).
 */
@RunWith(RobolectricTestRunner.class)
public class TenantTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The signed-in session: home is the activity whose started intents are read below, and
     * profile is the fragment whose views are tapped.
     */
    private ProfileSession me;

    @Before
    public void openProfile() {
        // Runs against the rule's server before the sign-in, so whatever it stores is in place
        // when the profile first loads its tenant.
        Household.join(backend.server());
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
    }

    /**
     * Returns the first members row whose field equals value, or null when none matches, which the
     * removal checks rely on; the read holds the store's lock so it does not interleave with the
     * server changing the store while it answers the app.
     */
    private Map<String, Object> member(String field, String value) {
        synchronized (backend.server().store()) {
            return backend.server().store().one("members", field, value);
        }
    }

    @Test
    public void tenantIsRemovedAndANewOneAdded() {
        RecyclerView tenants = me.profile.newProfileFragRcyFamilyTenant;
        // Exactly one row is expected: the unit's only tenant.
        Ui.until("tenant listed", () -> tenants.getAdapter() != null && tenants.getAdapter().getItemCount() == 1);
        // A RecyclerView adds child views only when laid out, so without this getChildAt(0) would
        // be null.
        FragmentHost.layOut(tenants);
        org.junit.Assert.assertTrue(Ui.texts(tenants.getChildAt(0)).contains("Karan Mehta"));
        // a tap on the tenant opens the tenant's profile
        tenants.getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so the check after the add-tenant tap sees
        // only that later start.
        Intent profile = shadowOf(me.home).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("104", profile.getStringExtra("recidentId"));
        tenants.getChildAt(0).findViewById(R.id.tenantIvDelete).performClick();
        // Accepts the delete confirmation; the request completes asynchronously, so the removal is
        // polled in the store rather than asserted at once.
        Dialogs.confirm();
        Ui.until("tenant removed", () -> member("user_id", "104") == null);
        // The add entry is only asserted after the removal has reached the profile.
        Ui.until("add tenant offered", () -> me.profile.newProfileFragLlAddTennat.getVisibility() == View.VISIBLE);

        me.profile.newProfileFragLlAddTennat.performClick();
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(AddTenantActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent so the form receives whatever extras the profile passed.
        AddTenantActivity form = Robolectric.buildActivity(AddTenantActivity.class, next).setup().get();
        // its receiver takes broadcasts from this app only
        assertEquals(List.of(Context.RECEIVER_NOT_EXPORTED), Ui.receiverFlags(form, "com.samplesociety.utils"));
        // the contact icon opens the contacts to pick the tenant's number from
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // READ_CONTACTS is granted first so the tap goes straight to the ACTION_PICK request
        // instead of a permission prompt.
        form.findViewById(R.id.addTenantActivityImgContact).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        FragmentHost.allowTaps();
        form.addTenantActivityEtFristname.setText("I");
        form.addTenantActivityBtnAddSave.performClick();
        // A one-letter first name is refused by the form itself with this toast, before any
        // request.
        assertEquals("Please enter valid first name", ShadowToast.getTextOfLatestToast());

        form.addTenantActivityEtFristname.setText("Isha");
        form.addTenantActivityEtlastname.setText("Nair");
        form.addTenantActivityEtMobile.setText("9000000002");
        form.addTenantActivityEtlastAddress.setText("7 MG Road, Kochi");
        // the Female row holds its label and is what a tap chooses
        assertEquals(java.util.Arrays.asList("Female"), Ui.texts(form.addTenantActivityLlFemale));
        FragmentHost.allowTaps();
        // Choosing this row sets the gender later found as "Female" in the stored account.
        form.addTenantActivityLlFemale.performClick();
        FragmentHost.allowTaps();
        form.addTenantActivityBtnAddSave.performClick();
        // The backend refuses a mobile already registered in the society: the form shows the
        // toast, keeps its scroll view visible and stays open.
        Ui.until("refused", () -> form.addTenantActivityNest.getVisibility() == View.VISIBLE
                && "This number is already registered in this society".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // A number not yet in the members table is accepted on the next save.
        form.addTenantActivityEtMobile.setText("9000000031");
        FragmentHost.allowTaps();
        form.addTenantActivityBtnAddSave.performClick();
        Ui.until("tenant account created", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Map<String, Object> isha = member("user_mobile", "9000000031");
        // user_type and unit_id are not typed into the form, yet the new row holds these values
        // alongside the typed address and gender.
        assertEquals("1", Store.s(isha, "user_type"));
        assertEquals("1", Store.s(isha, "unit_id"));
        assertEquals("7 MG Road, Kochi", Store.s(isha, "last_address"));
        assertEquals("Female", Store.s(isha, "gender"));
        // The earlier tenant, looked up by first name, is still gone after the add.
        assertNull(member("user_first_name", "Karan"));
    }

    @Test
    public void aNewStartDateAsksForTheEndDateAgain() throws Exception {
        // Built without an intent: only the form's own date checks are exercised, with no profile.
        AddTenantActivity form = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        form.addTenantActivityEtFristname.setText("Isha");
        form.addTenantActivityEtlastname.setText("Nair");
        form.addTenantActivityEtMobile.setText("9000000031");
        form.addTenantActivityEtlastAddress.setText("7 MG Road, Kochi");
        // Start, then end, then a new start: the save then asks for the end date again, so
        // replacing the start date dropped the end date chosen earlier.
        pick(form, form.addTenantActivityEt_agree_start_date, "2030-03-01");
        pick(form, form.addTenantActivityEt_agree_end_date, "2031-02-28");
        pick(form, form.addTenantActivityEt_agree_start_date, "2030-04-01");
        FragmentHost.allowTaps();
        form.addTenantActivityBtnAddSave.performClick();
        assertEquals("Please select rent agreement end date", ShadowToast.getTextOfLatestToast());
    }

    /** The member taps a date field and picks day ("yyyy-MM-dd") in the picker it opens. */
    private static void pick(AddTenantActivity form, EditText field, String day) throws Exception {
        // Focus on a date field is what opens the picker; idling the main looper lets that
        // fragment transaction commit so the tag lookup finds it.
        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        DateSelectDialogFragment dates = (DateSelectDialogFragment) form.getSupportFragmentManager().findFragmentByTag("Select Date");
        // The listener is a private field, read by reflection so the pick is delivered directly
        // instead of tapping the calendar view.
        Field listener = DateSelectDialogFragment.class.getDeclaredField("onCalendarSelectListener");
        listener.setAccessible(true);
        Calendar picked = Calendar.getInstance();
        // Parsed with Locale.US so the numeric pattern reads the same whatever the device's
        // default locale.
        picked.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        // Dismissed before the callback, as a real pick closes the picker, then the callback gets
        // both the "yyyy-MM-dd" string and the matching Calendar.
        dates.dismissNow();
        ((DateSelectDialogFragment.OnCalendarSelectListener) listener.get(dates)).onDateSelect(day, picked);
    }
}
