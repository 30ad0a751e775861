package com.zalnoro.fragment;

import static com.zalnoro.testing.SeededMember.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.OccupationResponse;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.SeededMember;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J41: a member searches the society's members by business, and opens one of them. The home
 * shows the search screen in its fragment container (DashBoardActivity.addFrag).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOccupationFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void memberFindsNeighboursByBusinessAndOpensOne() {
        PreferenceManager session = SeededMember.signIn(RuntimeEnvironment.getApplication(), backend.server(), "1");

        // The first visit fetches the list and keeps it; the screen shows the kept list.
        open();
        waitUntil(() -> session.getObject("occupation", OccupationResponse.class) != null);
        SearchOccupationFragment search = open();
        OccupationResponse kept = search.getListData();
        // The screen asks the backend again and shows its fresh list.
        waitUntil(() -> search.getListData() != kept);
        RecyclerView list = search.searchOccupationFragRecy_data;
        // Three members gave a business; the one whose account is inactive is not listed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());

        search.etSearch.setText("tuition");
        assertEquals(1, list.getAdapter().getItemCount());
        lay(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Vikram Shah", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Education - Tuition", ((TextView) row.findViewById(R.id.tv_business)).getText().toString());

        row.performClick();
        Intent details = shadowOf(search.requireActivity()).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("recidentId"));

        NewMemberDetailsActivity member = Robolectric.buildActivity(NewMemberDetailsActivity.class, details).setup().get();
        waitUntil(() -> member.lin_details.getVisibility() == View.VISIBLE);
        assertEquals("Vikram Shah", member.tv_user_name.getText().toString());
        assertTrue(member.tv_company_name.getText().toString().contains("City School"));
        assertEquals("A-A-102", "A-" + member.tv_block_name.getText().toString());
    }

    @Test
    public void aSearchWithoutMatchShowsNoData() {
        PreferenceManager session = SeededMember.signIn(RuntimeEnvironment.getApplication(), backend.server(), "1");
        open();
        waitUntil(() -> session.getObject("occupation", OccupationResponse.class) != null);
        SearchOccupationFragment search = open();
        OccupationResponse kept = search.getListData();
        waitUntil(() -> search.getListData() != kept && search.searchOccupationFragRecy_data.getAdapter() != null);

        search.etSearch.setText("plumber");
        assertEquals(0, search.searchOccupationFragRecy_data.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.searchOccupationFragLinNodataFound.getVisibility());
        assertEquals("No data", search.searchOccupationFragTv_no_data.getText().toString());
    }

    private static SearchOccupationFragment open() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchOccupationFragment fragment = new SearchOccupationFragment();
        home.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, "MY_FRAGMENT").commitNow();
        return fragment;
    }

    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }
}
