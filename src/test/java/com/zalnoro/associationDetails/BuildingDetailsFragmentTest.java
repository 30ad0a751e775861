/*
 * Opens each society page the way the member home does: HomeSession.open signs in member "1" and
 * shows the home, a tap on the named menu row swaps in a fragment tagged "MY_FRAGMENT", and
 * waitUntil polls until the backend's reply fills its views. Building and association checks read
 * the fragment's fields; the committee and about lists are read from the host activity's views
 * after FragmentHost.layOut binds their rows. Taps on numbers and links start dial and view
 * intents, which are read off the host's shadow rather than launched.
 */
package com.zalnoro.associationDetails;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J31: the society's building details, its committee by committee type, and its "about" page, each
 * opened from the member home's menu row, its reply arriving as soon as the backend answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingDetailsFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void allowTaps() {
        // Runs before every test, ahead of any tap.
        FragmentHost.allowTaps();
    }

    /**
     * Each call builds a new home, so a test that opens two pages gets two hosts; the one-element
     * array lets the polled lambda keep the fragment it found.
     */
    private Fragment openFromHome(String row) {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, row).performClick();
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> (shown[0] = home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT")) != null);
        return shown[0];
    }

    @Test
    public void buildingDetailsShowTheSocietyItsFiguresAndCommittee() {
        BuildingDetailsFragment details = (BuildingDetailsFragment) openFromHome("Building details");
        AppCompatActivity host = (AppCompatActivity) details.requireActivity();
        // The container turning visible is the sign that the reply has been applied to the fields.
        waitUntil(() -> details.main_container.getVisibility() == View.VISIBLE);
        assertEquals("Green Meadows Residency", details.tv_appart_name.getText().toString());
        assertEquals("Meadows Builders", details.tv_builder_name.getText().toString());
        assertEquals("2", details.tv_no_of_block.getText().toString());
        assertEquals("8", details.tv_no_of_unit.getText().toString());
        assertEquals("5", details.tv_no_of_population.getText().toString());
        assertEquals("32/40", details.tv_no_of_car.getText().toString());
        FragmentHost.layOut(details.recyclerView);
        // Committee entries are shown as name with role in brackets.
        assertTrue(FragmentHost.texts(details.recyclerView).containsAll(Arrays.asList("Asha Rao (Chairperson)", "Vikram Shah (Secretary)", "Neha Iyer (Events)")));

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        details.lin_building_details_fragment_number.performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9840001000", dial.getData().toString());
    }

    @Test
    public void aSocietyWithoutAWebsiteStillShowsItsPages() {
        // Drops the website key from society "1" before any page loads, under the store's lock
        // shared with the server.
        synchronized (backend.server().store()) {
            backend.server().store().one("societies", "society_id", "1").remove("association_website");
        }
        BuildingDetailsFragment details = (BuildingDetailsFragment) openFromHome("Building details");
        waitUntil(() -> details.main_container.getVisibility() == View.VISIBLE);
        // A missing website hides the website row instead of keeping the page from showing; the
        // association page is checked the same way.
        assertEquals(View.GONE, details.lin_building_details_fragment_website.getVisibility());
        AssociationDetailsFragment association = (AssociationDetailsFragment) openFromHome("Association");
        waitUntil(() -> association.main_container.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, association.lin_building_details_fragment_website.getVisibility());
    }

    @Test
    public void associationCommitteeIsShownByType() {
        AppCompatActivity host = (AppCompatActivity) openFromHome("Association").requireActivity();
        RecyclerView types = host.findViewById(R.id.building_details_fragment_recy_authority);
        RecyclerView members = host.findViewById(R.id.recy_commiteeMember);
        // Both lists get adapters only once the reply arrives, so both are awaited before laying
        // them out.
        waitUntil(() -> types.getAdapter() != null && members.getAdapter() != null);
        FragmentHost.layOut(types);
        FragmentHost.layOut(members);
        assertEquals(Arrays.asList("Managing committee", "Cultural committee"), FragmentHost.texts(types));
        List<String> shown = FragmentHost.texts(members);
        assertTrue(shown.containsAll(Arrays.asList("Asha Rao (Chairperson)", "Vikram Shah (Secretary)")));
        // At first the member list holds only the first committee type's members.
        assertFalse(shown.contains("Neha Iyer (Events)"));

        // Tapping the second type refilters the members list to that type, whose row then shows
        // name, mobile and email.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOption).performClick();
        FragmentHost.layOut(members);
        assertEquals(Arrays.asList("Neha Iyer (Events)", "9000000003", "neha.iyer@example.com"), FragmentHost.texts(members));
    }

    @Test
    public void aboutPageShowsTextAndLinks() {
        AppCompatActivity host = (AppCompatActivity) openFromHome("About us").requireActivity();
        RecyclerView about = host.findViewById(R.id.recy_about);
        waitUntil(() -> about.getAdapter() != null);
        FragmentHost.layOut(about);
        assertTrue(FragmentHost.texts(about).containsAll(Arrays.asList(
                "Green Meadows Residency was founded in 2012 and has 8 homes in two wings.", "Society bye-laws")));
        // The second about entry carries the link; its tap starts ACTION_VIEW on that URL.
        about.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_hyperlink).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://greenmeadows.example/bye-laws", open.getData().toString());
    }
}
