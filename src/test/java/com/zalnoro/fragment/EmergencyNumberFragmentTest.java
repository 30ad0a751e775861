/*
 * A Robolectric test shows the emergency numbers screen as member 1 and waits for its data layout.
 * It then types into the fragment's search field and checks both the filtered list and the dial
 * intent a row click sends. The assertions follow setText with no wait, so filtering must happen
 * as the text changes.
 */
package com.zalnoro.fragment;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J32: the society's emergency numbers, searched and dialled. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyNumberFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberFindsANumberAndDialsIt() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        EmergencyNumberFragment numbers = new EmergencyNumberFragment();
        AppCompatActivity host = FragmentHost.show(backend.server(), numbers);
        RecyclerView list = host.findViewById(R.id.recy_emergency);
        // linLayData becomes visible once the numbers have loaded; layOut then creates the rows to
        // read.
        waitUntil(() -> numbers.linLayData.getVisibility() == View.VISIBLE);
        FragmentHost.layOut(list);
        assertTrue(FragmentHost.texts(list).containsAll(Arrays.asList("Main gate security", "Fire brigade", "Sunrise Hospital")));

        numbers.etSearch.setText("hospital");
        FragmentHost.layOut(list);
        // Searching "hospital" leaves one row, whose three texts appear in this order.
        assertEquals(Arrays.asList("Sunrise Hospital", "02040002000", "Hospital"), FragmentHost.texts(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but places no
        // call.
        assertEquals("tel:02040002000", dial.getData().toString());

        numbers.etSearch.setText("police");
        // "police" matches nothing, so the no-data layout shows.
        assertEquals(View.VISIBLE, numbers.linLayNoData.getVisibility());
        assertEquals("No data", numbers.NoData.getText().toString());
    }
}
