/*
 * Drives the member directory end to end under Robolectric against the backend rule's server. Most
 * tests start from directory(), which logs member "1" into the home, clicks its Members row,
 * builds NewViewAllMembersActivity from the intent the home started and waits until both the block
 * list and the unit list have adapters. Directory rows are read only after FragmentHost.layOut,
 * because a RecyclerView hands out view holders only once it has laid out. Filter tests click
 * menu_filter, wait for filterMemberFragment's view and then work its widgets. Each further
 * screen, such as search or member details, is built from the intent the screen before it started.
 */
package com.zalnoro.viewAllMembers;

import static com.zalnoro.testing.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.SearchMemberActivity;
import com.zalnoro.activity.SearchMemberSubscriber;
import com.zalnoro.askPermission.PermissionsActivity;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * J40: a member opens the member directory (the home's members entry), sees the units of their
 * block, switches block, opens a member, filters by blood group, and searches members by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDirectoryTest {

    /**
     * JUnit makes a new instance of the test class for each test, so each test gets its own rule;
     * its server is what HomeSession and MemberLogin log member "1" into.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** ButterKnife's click debounce re-arms on the main looper: let it, before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberBrowsesBlocksAndOpensAMember() {
        NewViewAllMembersActivity directory = open();
        assertEquals("Members", directory.tv_title.getText().toString());
        RecyclerView blocks = directory.listBlockName;
        // Without this layout pass findViewHolderForAdapterPosition gives null, and names() would
        // fail on the first row.
        FragmentHost.layOut(blocks);
        // each block with the number of its members
        assertEquals(List.of("A (2)", "B (3)"), names(blocks, R.id.tv_block_name));
        // the member's own block A: two members, two vacant flats
        List<String> units = Ui.texts(laidOut(directory.FloorUnitList));
        // containsAll ignores order and any extra texts, and the message prints the whole text
        // list when it fails; the block count "A (2)" above matches the two names here, not the
        // four flats.
        assertTrue(units.toString(), units.containsAll(List.of("A-101", "Asha Rao", "A-102", "Vikram Shah", "A-201", "A-202")));

        // Position 1 is block B, given the order checked above.
        blocks.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The switch is not awaited by the click, so the test waits until a unit only block B has
        // shows up.
        until("block B's units", () -> Ui.texts(laidOut(directory.FloorUnitList)).contains("B-202"));
        List<String> blockB = Ui.texts(laidOut(directory.FloorUnitList));
        assertTrue(blockB.toString(), blockB.containsAll(List.of("B-201", "Vikram Shah", "B-202", "Neha Iyer")));
        // Rahul's account is inactive: B-101 shows as vacant
        assertTrue(blockB.contains("B-101") && !blockB.contains("Rahul Menon"));

        RecyclerView list = directory.FloorUnitList;
        // Clicks every row whose texts include Neha Iyer; the holders exist because the list was
        // laid out just above. If no row matches, no activity is started and the next line gives
        // null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Ui.texts(list.findViewHolderForAdapterPosition(i).itemView).contains("Neha Iyer")) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not see it again.
        Intent member = shadowOf(directory).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), member.getComponent().getClassName());
        // The extra is keyed "recidentId", and Neha's id arrives as the string "4", not as a
        // number.
        assertEquals("4", member.getStringExtra("recidentId"));
        NewMemberDetailsActivity details = Robolectric.buildActivity(NewMemberDetailsActivity.class, member).setup().get();
        until("the member's details", () -> "Neha Iyer".equals(details.tv_user_name.getText().toString()));
    }

    @Test
    public void memberFiltersByBloodGroup() {
        // With both location permissions granted, the filter button opens the filter directly.
        // aFilterWithoutLocationHoldsOnAnotherBlock takes the other path, through
        // PermissionsActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NewViewAllMembersActivity directory = open();
        directory.menu_filter.performClick();
        filterByBloodGroupOPositive(directory);
        assertTrue(directory.isFilter);
    }

    @Test
    public void memberFiltersByRadiusThenRemovesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NewViewAllMembersActivity directory = open();
        directory.menu_filter.performClick();
        until("the filter opens", () -> directory.filterMemberFragment.getView() != null);
        // vacant units and members without a geo tag come without a distance
        ((EditText) directory.filterMemberFragment.getView().findViewById(R.id.et_radius)).setText("10000000");
        directory.filterMemberFragment.getView().findViewById(R.id.btn_apply).performClick();
        until("only the geo-tagged member", () -> {
            List<String> shown = Ui.texts(laidOut(directory.FloorUnitList));
            return shown.contains("Asha Rao") && !shown.contains("A-201");
        });
        // Moves the main looper's clock on by a second so the click debounce re-arms; otherwise
        // this second click on menu_filter could be swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        directory.menu_filter.performClick();
        until("the filter opens", () -> directory.filterMemberFragment.getView() != null);
        directory.filterMemberFragment.getView().findViewById(R.id.btn_remove).performClick();
        // Removing the filter must bring back both a member without a geo tag and a vacant unit.
        until("every unit of the block again", () -> Ui.texts(laidOut(directory.FloorUnitList)).containsAll(List.of("Vikram Shah", "A-201")));
    }

    @Test
    public void aFilterWithoutLocationHoldsOnAnotherBlock() {
        NewViewAllMembersActivity directory = open();
        directory.menu_filter.performClick();
        // Without granted permissions the filter button starts PermissionsActivity, which the test
        // builds from that intent.
        PermissionsActivity ask = Robolectric.buildActivity(PermissionsActivity.class, HomeSession.started(directory, PermissionsActivity.class)).setup().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // Denies both permissions that were asked for; filterByBloodGroupOPositive then still
        // finds the filter open, so denial does not block filtering by blood group.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        filterByBloodGroupOPositive(directory);
        RecyclerView blocks = laidOut(directory.listBlockName);
        // Switches to block B with the O+ filter still on: B-201 must show, and Neha Iyer, who is
        // not O+, must not.
        blocks.findViewHolderForAdapterPosition(1).itemView.performClick();
        until("block B's units", () -> Ui.texts(laidOut(directory.FloorUnitList)).contains("B-201"));
        assertFalse(Ui.texts(laidOut(directory.FloorUnitList)).contains("Neha Iyer"));
    }

    @Test
    public void theFilterSurvivesARotation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<NewViewAllMembersActivity> directory = directory();
        directory.get().menu_filter.performClick();
        until("the filter opens", () -> directory.get().filterMemberFragment.getView() != null);
        // recreate destroys the activity and builds a new one, which loads again, so the wait and
        // the fragment lookup go through directory.get() each time.
        directory.recreate();
        until("the directory loads again", () -> directory.get().FloorUnitList.getAdapter() != null);
        // The fragment manager restores the open dialog under its tag "dialogFilter" in the new
        // instance.
        assertTrue(directory.get().getSupportFragmentManager().findFragmentByTag("dialogFilter") instanceof NewFilterFragment);
    }

    /** The directory as the home's members entry opens it. */
    private NewViewAllMembersActivity open() {
        return directory().get();
    }

    /**
     * Returns the controller rather than the activity, so theFilterSurvivesARotation can recreate
     * it.
     */
    private ActivityController<NewViewAllMembersActivity> directory() {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, "Members").performClick();
        Intent intent = HomeSession.started(home, NewViewAllMembersActivity.class);
        ActivityController<NewViewAllMembersActivity> controller = Robolectric.buildActivity(NewViewAllMembersActivity.class, intent).setup();
        NewViewAllMembersActivity directory = controller.get();
        until("the directory loads", () -> directory.FloorUnitList.getAdapter() != null && directory.listBlockName.getAdapter() != null);
        return controller;
    }

    @Test
    public void memberSearchesTheDirectoryByName() {
        NewViewAllMembersActivity directory = open();
        directory.menu_search.performClick();
        SearchMemberActivity search = Robolectric.buildActivity(SearchMemberActivity.class, HomeSession.started(directory, SearchMemberActivity.class)).setup().get();
        until("the members", () -> search.searchMemberAdapter != null);
        // The assertion runs straight after setText with no wait, so the test expects filtering to
        // happen as the text changes; the lower-case "neha" matching "Neha Iyer" shows the match
        // ignores case.
        search.etSearch.setText("neha");
        assertEquals(1, search.searchMemberAdapter.getItemCount());
        assertTrue(Ui.texts(HomeSession.row(search.recyclerMember, 0)).containsAll(List.of("Neha Iyer", "B-202")));
        // the found member opens as a row of the directory does
        HomeSession.row(search.recyclerMember, 0).performClick();
        // HomeSession.started reads the intent the search screen started, just as the directory's
        // row click does at the top.
        Intent member = HomeSession.started(search, NewMemberDetailsActivity.class);
        assertEquals("4", member.getStringExtra("recidentId"));
        NewMemberDetailsActivity details = Robolectric.buildActivity(NewMemberDetailsActivity.class, member).setup().get();
        until("the member's details", () -> "Neha Iyer".equals(details.tv_user_name.getText().toString()));
    }

    @Test
    public void aLaterMemberListReplacesTheShownOne() {
        // Logs in without opening the home; SearchMemberActivity is then built with no intent.
        MemberLogin.logIn(backend.server(), "1");
        SearchMemberActivity search = Robolectric.buildActivity(SearchMemberActivity.class).setup().get();
        until("the members", () -> search.searchMemberAdapter != null);
        int shown = search.searchMemberAdapter.getItemCount();
        // the list once more, less its first member
        MemberListResponse again = search.preferenceManager.getObject("memberListchatResponce", MemberListResponse.class);
        again.getMember().remove(0);
        new SearchMemberSubscriber(search).onNext(again);
        // With 5 rows shown, the wait expects 4: the new list must replace the old one, since
        // appending would give 9.
        until("the shorter list", () -> search.searchMemberAdapter.getItemCount() == shown - 1);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        FragmentHost.layOut(list);
        return list;
    }

    /**
     * Reads the TextView with the given id in every adapter position; each position must already
     * be bound, so it suits only lists short enough to lay out in full.
     */
    private static List<String> names(RecyclerView list, int id) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((android.widget.TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void filterByBloodGroupOPositive(NewViewAllMembersActivity directory) {
        until("the filter opens", () -> directory.filterMemberFragment.getView() != null);
        Spinner bloodGroup = directory.filterMemberFragment.getView().findViewById(R.id.sp_blood_group);
        for (int i = 0; i < bloodGroup.getCount(); i++) {
            // Compares the spinner items with the string "O+". If no item matches, the selection
            // stays as it was and the wait below times out.
            if ("O+".equals(bloodGroup.getItemAtPosition(i))) bloodGroup.setSelection(i);
        }
        directory.filterMemberFragment.getView().findViewById(R.id.btn_apply).performClick();
        // Vikram Shah shown and Asha Rao hidden is the sign that the O+ filter has been applied to
        // block A.
        until("only O+ members of the block", () -> {
            List<String> shown = Ui.texts(laidOut(directory.FloorUnitList));
            return shown.contains("Vikram Shah") && !shown.contains("Asha Rao");
        });
    }
}
