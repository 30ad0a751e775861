/*
 * Checks the two ID-card screens that the profile opens. In the first test, the member signs in
 * and taps "share i-card". The test then builds CommercialMyICardActivity from the intent the home
 * screen started and compares the card's texts in order. After that it gives the window a fixed
 * size, taps share and reads the shared picture back through the content resolver. In the second
 * test, a household joins first, and the share button on Rohan's row of the family list opens
 * SocietyMyICardActivity, whose card has no company lines. Each test gets its own backend through
 * the rule.
 */
package com.zalnoro.NewProfile.IdCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.Household;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Arrays;

/**
 * J98: my ID card from my profile's "share i-card": the card shows my name, unit, mobile, society
 * and company, and is shared to other apps as a picture. A family member's card, shared from the
 * family list of a society, is the society card: no company part.
 */
@RunWith(RobolectricTestRunner.class)
public class ICardTest {

    /**
     * JUnit only applies rules on public fields, so this field must stay public.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void myCardShowsMyDetailsAndIsShared() throws Exception {
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        // The label speaks of the society's QR code, but the condition checks only that the
        // profile's paymentData is non-null before the menu is tapped.
        Ui.until("my card's QR code from the society", () -> me.profile.paymentData != null);
        me.profile.getView().findViewById(R.id.menuShareICard).performClick();
        // Robolectric records started activities instead of running them. getNextStartedActivity
        // removes and returns the oldest recorded intent, so the test builds the activity from
        // that intent itself.
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(CommercialMyICardActivity.class.getName(), next.getComponent().getClassName());
        CommercialMyICardActivity card = Robolectric.buildActivity(CommercialMyICardActivity.class, next).setup().get();
        // Expected order: society, name, unit, mobile, company, designation. The mobile is the
        // sign-in number with +91 in front, so 9000000001 shows as +919000000001.
        assertEquals(Arrays.asList("Green Meadows Residency", "Asha Rao", "A-Floor 1", "+919000000001", "Rao Designs", "Architect"),
                Ui.texts(card.iCardLinCard));

        View root = card.getWindow().getDecorView();
        // An exact 1080 by 2400 measure and layout give every view in the window a size before
        // share is tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        card.findViewById(R.id.iCardTvShare).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the real send intent in EXTRA_INTENT, so the type and stream
        // are read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = card.getContentResolver().openInputStream(picture)) {
            // read returns -1 at the end of the stream, so one byte at or above zero shows that
            // the URI opens and the picture is not empty.
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void aFamilyMembersCardIsTheSocietyCard() {
        Household.join(backend.server());
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        RecyclerView family = me.profile.newProfileFragRcyFamilyMembers;
        // After Household.join the family list must hold exactly two rows before the test goes on.
        Ui.until("family listed", () -> family.getAdapter() != null && family.getAdapter().getItemCount() == 2);
        // A RecyclerView only creates child views once it is laid out, and the loop below reads
        // those children.
        FragmentHost.layOut(family);
        for (int i = 0; i < family.getChildCount(); i++) {
            // Share is tapped on every row whose texts contain "Rohan". If no row matches, nothing
            // starts and the next activity check fails.
            if (Ui.texts(family.getChildAt(i)).toString().contains("Rohan")) family.getChildAt(i).findViewById(R.id.familyMemberIvShare).performClick();
        }
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(SocietyMyICardActivity.class.getName(), next.getComponent().getClassName());
        SocietyMyICardActivity card = Robolectric.buildActivity(SocietyMyICardActivity.class, next).setup().get();
        // Only four texts are expected: the society card has no company or designation, unlike the
        // card in the first test.
        assertEquals(Arrays.asList("Green Meadows Residency", "Rohan Rao", "A-Floor 1", "+919000000011"), Ui.texts(card.iCardLinCard));
    }
}
