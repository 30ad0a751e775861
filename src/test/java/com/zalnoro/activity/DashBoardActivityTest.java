package com.zalnoro.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The member home of a logged-in member shows the society's menu from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void loggedInMemberSeesTheSocietyMenu() throws Exception {
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId("1");
        session.setBaseUrl(backend.server().baseUrl() + "society/");
        session.setApikey("standin-society-key");
        session.setRegisteredUserId("1");
        session.setUnitId("1");
        session.setLanguageId("1");
        session.setKeyValueString(VariableBag.USER_Mobile, "9000000001");
        session.setCompleteProfile(true);
        session.setLoginSession();

        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recy_home_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 200 && titles.size() < 6; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            titles.clear();
            collectTexts(grid, titles);
        }
        assertTrue(grid.getVisibility() == View.VISIBLE);
        assertTrue("menu shown: " + titles, titles.contains("Notice Board") && titles.contains("My Activities"));
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
