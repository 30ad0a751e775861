/*
 * Covers the business-card screen opened from the profile. The main test waits for the form and
 * template data, then checks that the company is filled in from the professional details and that
 * share is refused before a template is chosen. It then picks the first template from the "Choose
 * Card" sheet, types a name and phone and saves the card. It confirms a visiting_card value lands
 * on member row "1" and follows share to a chooser whose send text names the company. The second
 * test recreates the screen while the template sheet is open and checks that the sheet is gone and
 * can be opened again.
 */
package com.zalnoro.NewProfile.businessCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J96: my business card from my profile: the form filled from my professional details, a
 * template chosen (none chosen refuses), the card saved to my profile and shared to other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void cardIsDesignedSavedAndShared() {
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        me.profile.getView().findViewById(R.id.newProfileFragMenuShareCard).performClick();
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(BusinessCardActivity.class.getName(), next.getComponent().getClassName());
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class, next).setup().get();
        // Needs both the loaded template data in cardResponse and a visible share icon before the
        // form is read.
        Ui.until("form and templates loaded", () -> card.cardResponse != null
                && card.activityBusinessCardIvShareCard.getVisibility() == View.VISIBLE);
        assertEquals("Rao Designs", card.activityBusinessCardEtCompanyName.getText().toString());

        card.activityBusinessCardIvShareCard.performClick();
        // Share with no template chosen only shows this toast.
        assertEquals("Choose your template first", ShadowToast.getTextOfLatestToast());

        card.activityBusinessCardBrowseCard.performClick();
        Ui.until("templates shown", () -> card.getSupportFragmentManager().findFragmentByTag("Choose Card") != null
                && card.getSupportFragmentManager().findFragmentByTag("Choose Card").getView() != null);
        // The template list sits in the sheet's view; it is laid out so child 0 exists to tap.
        RecyclerView templates = card.getSupportFragmentManager().findFragmentByTag("Choose Card").getView().findViewById(R.id.chooseCardRvCards);
        FragmentHost.layOut(templates);
        templates.getChildAt(0).performClick();
        Ui.until("template applied", () -> card.businessCardIvSaveCard.getVisibility() == View.VISIBLE);
        // company is a static view on BusinessCardActivity, so it is read through the class, not
        // the instance.
        assertEquals("Rao Designs", BusinessCardActivity.company.getText().toString());

        card.activityBusinessCardEtPhone.setText("9000000001");
        card.activityBusinessCardEtFullName.setText("Asha Rao");
        // The name typed in the form shows at once in the static fullName view of the card.
        assertEquals("Asha Rao", BusinessCardActivity.fullName.getText().toString());
        View root = card.getWindow().getDecorView();
        // Gives the window a fixed 1080 by 2400 size before save is tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        // Advances the main looper's clock by two seconds and runs what is due in that time before
        // the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.businessCardIvSaveCard.performClick();
        // The check locks the store while reading member row "1" and ends once its visiting_card
        // value is not empty.
        Ui.until("card saved to my profile", () -> {
            synchronized (backend.server().store()) {
                return !Store.s(backend.server().store().one("members", "user_id", "1"), "visiting_card").isEmpty();
            }
        });
        // The saved value must contain "visiting_card"; this read is not under the lock.
        assertTrue(Store.s(backend.server().store().one("members", "user_id", "1"), "visiting_card").contains("visiting_card"));

        // shared to other apps: the card picture with the name, number and company
        shadowOf(card.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted and the clock is advanced again before share is tapped a
        // second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.activityBusinessCardIvShareCard.performClick();
        Ui.until("share choices", () -> Dialogs.latestTexts().contains("Share"));
        // the first tap keeps the card picture and opens the share sheet from it
        Dialogs.latest().findViewById(R.id.txt_Share_on_other_app).performClick();
        // A one-element array lets the lambda keep the chooser, since a lambda may only capture
        // effectively final locals.
        Intent[] chooser = new Intent[1];
        Ui.until("chooser opened", () -> {
            Intent started = shadowOf(card).getNextStartedActivity();
            // Other started intents are taken and dropped until one with ACTION_CHOOSER appears.
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            return chooser[0] != null;
        });
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The send text must include the line "Company Name : Rao Designs".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Company Name : Rao Designs"));
    }

    /** A rotation while the templates show: the restored sheet closes and browse opens them again. */
    @Test
    public void theTemplateSheetOpenOverARotationClosesAndOpensAgain() {
        // The member is logged in directly and the activity is built with no intent, unlike the
        // profile route above.
        MemberLogin.as(backend, "1");
        ActivityController<BusinessCardActivity> card = Robolectric.buildActivity(BusinessCardActivity.class).setup();
        Ui.until("templates loaded", () -> card.get().cardResponse != null);
        card.get().activityBusinessCardBrowseCard.performClick();
        Ui.until("templates shown", () -> card.get().getSupportFragmentManager().findFragmentByTag("Choose Card") != null);
        card.recreate();
        Ui.until("templates loaded again", () -> card.get().cardResponse != null);
        // After recreate, no "Choose Card" fragment may remain, even once the template data has
        // loaded again.
        assertNull(card.get().getSupportFragmentManager().findFragmentByTag("Choose Card"));
        card.get().activityBusinessCardBrowseCard.performClick();
        Ui.until("templates shown again", () -> card.get().getSupportFragmentManager().findFragmentByTag("Choose Card") != null
                && card.get().getSupportFragmentManager().findFragmentByTag("Choose Card").getView() != null);
    }
}
