/*
 * Follows a fresh install that asks for its society to be added. openRequest opens
 * SelectSocietyActivity with country 101, empty state and city and isFromSetting false, waits for
 * the list and its labels, types a search and taps the request link. It then builds
 * RequestYourSocietyActivity from the intent that link started and fills every field but the
 * mobile. Each test sets the mobile, presses save and reads the society_requests table under the
 * store's lock: a valid form gives a row that carries the searched word, and refused input leaves
 * the table empty.
 */
package com.zalnoro.selectsociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * J3: a fresh install that does not find its society in the list asks for it to be added: the
 * request link of SelectSocietyActivity (opened as SplashScreen's filter path opens it) carries the
 * searched name to RequestYourSocietyActivity, whose form goes to the backend. Both screens show
 * the texts of the language table the list screen loads, as no society is chosen yet.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSocietyTest {

    /**
     * Gives each test a server whose store receives the society requests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private RequestYourSocietyActivity openRequest() {
        // A plain activity is set up only to give the intent a context for its component.
        Intent filter = new Intent(Robolectric.setupActivity(android.app.Activity.class), SelectSocietyActivity.class)
                .putExtra("countryId", "101").putExtra("stateId", "").putExtra("cityId", "").putExtra("isFromSetting", false);
        SelectSocietyActivity select = Robolectric.buildActivity(SelectSocietyActivity.class, filter).setup().get();
        Ui.until("the society list", () -> select.selectSocietyActivityRv_society.getAdapter().getItemCount() > 0);
        // no society is chosen yet: the labels come from the language table of the list's language
        Ui.until("the labels", () -> "Continue".equals(select.selectSocietyActivityBtn_continue.getText().toString()));
        assertEquals("Request your society", select.selectSocietyActivityTv_request.getText().toString());
        // setQuery with submit false only fills the search text; the request link passes that text
        // on, and it is stored as search_word.
        select.selectSocietyActivitysv_society.setQuery("Lakeview Towers", false);
        select.selectSocietyActivityTv_request.performClick();
        Intent request = shadowOf(select).getNextStartedActivity();
        assertEquals(RequestYourSocietyActivity.class.getName(), request.getComponent().getClassName());
        RequestYourSocietyActivity form = Robolectric.buildActivity(RequestYourSocietyActivity.class, request).setup().get();
        assertEquals("Contact person name*", form.contactsFincasysEtName.getHint().toString());
        // Phone code 91 is stored as the country code "+91".
        form.addRequestActivityCcp.setCountryForPhoneCode(91);
        form.contactsFincasysEtName.setText("Meera Joshi");
        form.contactsFincasysEtAssocoationName.setText("Lakeview Towers CHS");
        form.contactsFincasysEtBusinessName.setText("Joshi Traders");
        form.contactsFincasysEtLocationName.setText("Kothrud, Pune");
        return form;
    }

    /**
     * Reads the society_requests table while holding the store's lock.
     */
    private List<Map<String, Object>> requests() {
        synchronized (backend.server().store()) {
            return backend.server().store().table("society_requests");
        }
    }

    @Test
    public void unlistedSocietyIsRequested() {
        RequestYourSocietyActivity form = openRequest();
        form.contactsFincasysEtMobile.setText("9876543210");
        form.contactsFincasysBtnFeedBackSave.performClick();

        // The thank-you dialog shows once the reply is handled, so the stored row exists when it
        // is read below.
        Ui.until("the thank-you dialog", () -> Dialogs.latestTexts().contains("Thank you, we will contact you soon"));
        Map<String, Object> row = requests().get(0);
        assertEquals("Lakeview Towers", Store.s(row, "search_word"));
        assertEquals("Lakeview Towers CHS", Store.s(row, "new_name"));
        assertEquals("Meera Joshi", Store.s(row, "person_name"));
        assertEquals("9876543210", Store.s(row, "person_mobile"));
        assertEquals("+91", Store.s(row, "country_code"));
        assertEquals("3", Store.s(row, "feedback_type"));
        // the form is emptied for the next request
        assertEquals("", form.contactsFincasysEtName.getText().toString());
    }

    @Test
    public void emptyNameOrShortMobileIsRefusedAndNothingIsSent() {
        RequestYourSocietyActivity form = openRequest();
        form.contactsFincasysEtName.setText("");
        form.contactsFincasysEtMobile.setText("9876543210");
        form.contactsFincasysBtnFeedBackSave.performClick();
        assertEquals("Please enter your contact name", form.contactsFincasysEtName.getError().toString());

        // Lets a second of main-looper time pass after the first refused press before the form is
        // changed and pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.contactsFincasysEtName.setText("Meera Joshi");
        form.contactsFincasysEtMobile.setText("98765");
        form.contactsFincasysBtnFeedBackSave.performClick();

        // The short mobile gets an error and takes focus, and no request row exists after either
        // press.
        assertNotNull(form.contactsFincasysEtMobile.getError());
        assertTrue(form.contactsFincasysEtMobile.hasFocus());
        assertTrue(requests().isEmpty());
    }
}
