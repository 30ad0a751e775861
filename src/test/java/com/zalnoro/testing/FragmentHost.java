package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.zalnoro.standin.StandInServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a feature fragment the way the member home does when a menu entry is tapped (addFrag:
 * replace into the home's fragment container), and reads what the screen shows.
 */
public final class FragmentHost {

    private FragmentHost() {
    }

    /**
     * ButterKnife ignores taps until the main looper runs the runnable that a tap posts; a test
     * that ends right after a tap leaves that runnable to the looper reset, and taps stay ignored
     * in the next test. Each test starts with taps allowed, as a fresh app does.
     */
    public static void allowTaps() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment, "MY_FRAGMENT").commitNow();
        return activity;
    }

    /** As show(fragment), with the fragment's first replies arriving once it is on screen (see tapAndSettle). */
    public static AppCompatActivity show(StandInServer server, Fragment fragment) {
        AppCompatActivity[] activity = new AppCompatActivity[1];
        tapAndSettle(server, () -> activity[0] = show(fragment));
        return activity[0];
    }

    /**
     * Runs a tap while the backend holds its answers, then lets the main thread settle before the
     * backend answers. Screens that drop replies arriving before they are on screen (dialogs check
     * isVisible) see them arrive after they are shown, as they do with a real network's delay.
     */
    public static void tapAndSettle(StandInServer server, Runnable tap) {
        synchronized (server.store()) {
            tap.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays a list out on a tall screen, so that every row is bound. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The texts of the shown TextViews under view (views that are gone or hidden are skipped). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
