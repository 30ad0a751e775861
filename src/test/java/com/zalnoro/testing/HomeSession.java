package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.StandInServer;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * The member home of a seeded member who logged in and passed the splash screen: the login
 * session (MemberLogin) and the language version the splash screen's version check stores, so the
 * home does not download the language table again and start over.
 */
public final class HomeSession {

    private HomeSession() {
    }

    /** Logs the member in and opens the home, once its menu grid is drawn. */
    public static DashBoardActivity open(StandInServer server, String userId) {
        MemberLogin.logIn(server, userId).setVersionLanguageCode(1);
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        Ui.until("the home menu", () -> home.homeMenuAdapter != null && home.recyclerView.getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * Taps the home's menu row as on a slow device: the backend answers only once the fragment
     * manager holds the new screen INVISIBLE for its enter step (the home container's
     * LayoutTransition.hideChild), and the main thread stays in that step for a second, so the
     * screen's first reply lands meanwhile. Returns the screen.
     */
    public static Fragment openHeld(StandInServer server, DashBoardActivity home, String row) {
        ((ViewGroup) home.findViewById(R.id.dash_frag_container)).setLayoutTransition(new LayoutTransition() {
            @Override
            public void hideChild(ViewGroup parent, View child, int newVisibility) {
                try {
                    if (Thread.holdsLock(server.store())) server.store().wait(1000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                super.hideChild(parent, child, newVisibility);
            }
        });
        Fragment[] shown = new Fragment[1];
        synchronized (server.store()) {
            rowWith(home.recyclerView, row).performClick();
            Ui.until(row, () -> (shown[0] = home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT")) != null);
        }
        return shown[0];
    }

    /** The row of a list at this position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows this text. */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = Ui.texts(row);
            if (texts.contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The next screen the activity started, of this class. */
    public static Intent started(android.app.Activity from, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}
