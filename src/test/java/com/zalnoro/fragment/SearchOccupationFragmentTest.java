/*
 * Robolectric tests reach the business search screen the way a member does, through the
 * dashboard's menu row, and then drive its fields directly. openFromHome opens the dashboard for
 * member 1, taps the row and fetches the fragment by its tag. From there the tests filter by text,
 * filter by a category chosen in a dialog, and follow a row to the member details activity. A
 * third test uses HomeSession.openHeld so the backend reply lands while the fragment is still
 * being added, and it checks that the list and search area show anyway.
 */
package com.zalnoro.fragment;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J41 (J16's member side): a member opens "Search by business" from the home, finds the
 * society's members by business and opens one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOccupationFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void memberFindsNeighboursByBusinessAndOpensOne() {
        SearchOccupationFragment search = openFromHome();
        RecyclerView list = search.searchOccupationFragRecy_data;
        // The first open shows the list: three members gave a business; the inactive one is not listed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Text filtering is applied as the text changes, so the item count is read with no wait.
        search.etSearch.setText("tuition");
        assertEquals(1, list.getAdapter().getItemCount());
        // lay gives the list a fixed size so its view holders are bound before the row is read.
        lay(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Vikram Shah", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Education - Tuition", ((TextView) row.findViewById(R.id.tv_business)).getText().toString());

        row.performClick();
        Intent details = shadowOf(search.requireActivity()).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra named recidentId carries the member's id, 2, to the details screen.
        assertEquals("2", details.getStringExtra("recidentId"));

        NewMemberDetailsActivity member = Robolectric.buildActivity(NewMemberDetailsActivity.class, details).setup().get();
        waitUntil(() -> member.lin_details.getVisibility() == View.VISIBLE);
        assertEquals("Vikram Shah", member.tv_user_name.getText().toString());
        assertTrue(member.tv_company_name.getText().toString().contains("City School"));
        // "A-" is prefixed before comparing, so the block field itself must read A-102.
        assertEquals("A-A-102", "A-" + member.tv_block_name.getText().toString());
    }

    @Test
    public void aSearchWithoutMatchShowsNoDataAndACategoryNarrowsTheList() {
        SearchOccupationFragment search = openFromHome();
        RecyclerView list = search.searchOccupationFragRecy_data;
        // Also waits for the category data, which the picker dialog needs later.
        waitUntil(() -> list.getAdapter() != null && search.getProfessionCategoryResponseOrignal() != null);

        search.etSearch.setText("plumber");
        // No member matches, so the adapter is empty and the no-data layout shows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.searchOccupationFragLinNodataFound.getVisibility());
        assertEquals("No data", search.searchOccupationFragTv_no_data.getText().toString());

        // The filter's category picker: "Education" keeps the one member in education.
        search.etSearch.setText("");
        search.imgFilter.performClick();
        search.searchOccupationFragLinearProfessionCat.performClick();
        // Dialogs.latest returns the picker just opened, and the category row is found by its
        // text.
        Dialog picker = Dialogs.latest();
        HomeSession.rowWith(picker.findViewById(R.id.area_list_rv), "Education").performClick();
        picker.findViewById(R.id.done_btn).performClick();
        assertEquals("Education", search.searchOccupationFragTvProfessionCategory.getText().toString());
        // The search text was cleared first, so the category alone narrows the list to one member.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * The first open on a slow device: the backend's reply lands while the fragment manager still
     * holds the new screen INVISIBLE for its enter step. The list is shown all the same.
     */
    @Test
    public void firstOpenShowsTheListWhenTheReplyLandsWhileTheScreenIsBeingAdded() {
        FragmentHost.allowTaps();
        // openHeld takes the opened dashboard and the menu entry name, and returns the fragment
        // whose add was held back.
        SearchOccupationFragment shown = (SearchOccupationFragment) HomeSession.openHeld(backend.server(), HomeSession.open(backend.server(), "1"), "Search by business");
        RecyclerView list = shown.searchOccupationFragRecy_data;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The search area, not just the list, must be visible.
        assertEquals(View.VISIBLE, shown.searchOccupationFragRelativeSearchMember.getVisibility());
        waitUntil(() -> shown.getProfessionCategoryResponseOrignal() != null);
    }

    /** The member home's "Search by business" entry (DashBoardActivity.addFrag). */
    private SearchOccupationFragment openFromHome() {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        // The tap goes through tapAndSettle so the fragment transaction has run before the lookup
        // by tag.
        FragmentHost.tapAndSettle(backend.server(), () -> HomeSession.rowWith(home.recyclerView, "Search by business").performClick());
        // MY_FRAGMENT is the tag under which the dashboard adds the fragment.
        return (SearchOccupationFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
    }

    /**
     * Measures with EXACTLY specs and lays out at 1000 by 2000 pixels so the RecyclerView creates
     * and binds its visible rows.
     */
    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }
}
