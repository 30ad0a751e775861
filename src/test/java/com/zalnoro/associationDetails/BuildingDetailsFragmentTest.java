package com.zalnoro.associationDetails;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.associationAbout.AssociationAboutFragment;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** J31: the society's building details, its committee by committee type, and its "about" page. */
@RunWith(RobolectricTestRunner.class)
public class BuildingDetailsFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void buildingDetailsShowTheSocietyItsFiguresAndCommittee() {
        BuildingDetailsFragment details = new BuildingDetailsFragment();
        AppCompatActivity host = FragmentHost.show(backend.server(), details);
        waitUntil(() -> details.main_container.getVisibility() == View.VISIBLE);
        assertEquals("Green Meadows Residency", details.tv_appart_name.getText().toString());
        assertEquals("Meadows Builders", details.tv_builder_name.getText().toString());
        assertEquals("2", details.tv_no_of_block.getText().toString());
        assertEquals("8", details.tv_no_of_unit.getText().toString());
        assertEquals("4", details.tv_no_of_population.getText().toString());
        assertEquals("32/40", details.tv_no_of_car.getText().toString());
        FragmentHost.layOut(details.recyclerView);
        assertTrue(FragmentHost.texts(details.recyclerView).containsAll(Arrays.asList("Asha Rao (Chairperson)", "Vikram Shah (Secretary)", "Neha Iyer (Events)")));

        details.lin_building_details_fragment_number.performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 20 4000 1000", dial.getData().toString());
    }

    @Test
    public void associationCommitteeIsShownByType() {
        AssociationDetailsFragment association = new AssociationDetailsFragment();
        AppCompatActivity host = FragmentHost.show(backend.server(), association);
        RecyclerView types = host.findViewById(R.id.building_details_fragment_recy_authority);
        RecyclerView members = host.findViewById(R.id.recy_commiteeMember);
        waitUntil(() -> types.getAdapter() != null && members.getAdapter() != null);
        FragmentHost.layOut(types);
        FragmentHost.layOut(members);
        assertEquals(Arrays.asList("Managing committee", "Cultural committee"), FragmentHost.texts(types));
        List<String> shown = FragmentHost.texts(members);
        assertTrue(shown.containsAll(Arrays.asList("Asha Rao (Chairperson)", "Vikram Shah (Secretary)")));
        assertFalse(shown.contains("Neha Iyer (Events)"));

        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOption).performClick();
        FragmentHost.layOut(members);
        assertEquals(Arrays.asList("Neha Iyer (Events)", "9000000003", "neha.iyer@example.com"), FragmentHost.texts(members));
    }

    @Test
    public void aboutPageShowsTextAndLinks() {
        AppCompatActivity host = FragmentHost.show(backend.server(), new AssociationAboutFragment());
        RecyclerView about = host.findViewById(R.id.recy_about);
        waitUntil(() -> about.getAdapter() != null);
        FragmentHost.layOut(about);
        assertTrue(FragmentHost.texts(about).containsAll(Arrays.asList(
                "Green Meadows Residency was founded in 2012 and has 8 homes in two wings.", "Society bye-laws")));
        about.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_hyperlink).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://greenmeadows.example/bye-laws", open.getData().toString());
    }
}
