/*
 * Walks member 1 from the greeting card list to the card editor and out through the share chooser.
 * The list loads three cards and is laid out by hand so its view holders exist; the first card's
 * click starts CreateCardActivity, which is built from that very intent. Checking the
 * name-and-company option adds a selected text entity to the motion view. Sharing with storage
 * permissions granted starts a chooser around a PNG stream and finishes the editor.
 */
package com.zalnoro.seasonalGreetingsNew;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.seasonalGreetingsNew.motionview.widget.entity.TextEntity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J25: picking a greeting card, putting the member's name and company on it, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class GreetingCardTest {
    /**
     * Gives the test a server that serves the card list and the member's profile.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberSignsAGreetingCardAndSharesIt() {
        MemberLogin.logIn(backend.server(), "1");
        SeasonalGreetingsActivity greetings = Robolectric.buildActivity(SeasonalGreetingsActivity.class).setup().get();
        // A set adapter marks the card reply as handled.
        waitUntil(() -> greetings.rvCards.getAdapter() != null);
        assertEquals(3, greetings.rvCards.getAdapter().getItemCount());
        RecyclerView cards = greetings.rvCards;
        // Without an explicit measure and layout no rows are bound, and
        // findViewHolderForAdapterPosition returns null for positions 0 and 2.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 2000);
        assertEquals("Happy Diwali", ((TextView) cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemOfferTileTvName)).getText().toString());
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The card editor is started from the intent the card click recorded, so it gets the
        // extras the list put in.
        Intent toCard = shadowOf(greetings).getNextStartedActivity();
        CreateCardActivity card = Robolectric.buildActivity(CreateCardActivity.class, toCard).setup().get();
        View screen = card.getWindow().getDecorView();
        // Lays out the whole window at 1080x1920 so the editor's views, the motion view among
        // them, have sizes before an entity is added.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals("Happy New Year", card.tvTitle.getText().toString());
        // the choice shows from the start; its text comes with the member's company
        waitUntil(() -> card.select_userName_company.getText().length() > 0);
        // The option's label joins name and company with " And ", while the text put on the card
        // joins them with a line break.
        assertEquals("Asha Rao And Rao Designs", card.select_userName_company.getText().toString());

        card.select_userName_company.setChecked(true);
        TextEntity name = (TextEntity) card.motionView.getSelectedEntity();
        assertNotNull(name);
        assertEquals("Asha Rao\nRao Designs", name.getLayer().getText());
        // 0xFFFFFFFF is opaque white as an ARGB int.
        assertEquals(0xFFFFFFFF, name.getLayer().getFont().getColor());

        // Granting both storage permissions up front lets sharing go on without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card.btnShare.performClick();
        // Lets a second of main-looper time pass so delayed work posted by the share button runs
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; its stream extra is the saved
        // card image.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().endsWith(".png"));
        assertTrue(card.isFinishing());
    }
}
