/*
 * Exercises the service-provider category, list and detail screens through Robolectric against a
 * per-test backend. Most tests go through openCategories, then openCategory and openProvider; each
 * builds the next activity from the intent the previous screen recorded and waits for visible text
 * or views before returning it. tap idles the main looper after each click, so posted work runs
 * before a test inspects intents, dialogs or fragments. Outcomes are checked in the backend
 * store's tables, in recorded intents and dialogs, and in fragments found by tag after a recreate.
 * host and categories are set only by openCategories, so the helpers that use them need it to run
 * first.
 */
package com.zalnoro.serviceProviderOld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.serviceProvider.ServiceProviderDetailActivity;
import com.zalnoro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** J68 and J70: a member browses service providers by category, filters them, opens one, rates and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceProviderTest {

    /**
     * A JUnit rule on an instance field, so each test gets its own BackendRule and its own server
     * data.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Filled by openCategories; row lookups in the categories list and the started-activity checks
     * in openCategory read these two fields.
     */
    private AppCompatActivity host;
    private ServiceProviderFragment categories;

    /** The categories screen, once the backend answered (the app keeps them for the next open). */
    private void openCategories() throws Exception {
        // The member logs in before the fragment is hosted, so the first categories request goes
        // out as member "1".
        MemberLogin.logIn(backend.server(), "1");
        // the member lets the app use the location, as the screens ask
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        categories = new ServiceProviderFragment();
        host = FragmentHost.show(backend.server(), categories);
        // The wait returns once "Plumber" is among the fragment's texts, which means the backend's
        // categories have been bound.
        UiWait.until(() -> UiWait.texts(categories.getView()).contains("Plumber"));
    }

    /**
     * Clicks, then runs everything queued on the main looper, so that started intents, dialogs and
     * fragment transactions from the click exist when the caller looks.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the children the RecyclerView has laid out are searched; the tall w400dp-h1600dp
     * qualifier on the class gives room for more rows. A missing text fails the test with an
     * AssertionError that names it.
     */
    private View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (UiWait.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * The wait for "City Pipes" does not depend on name, so this helper returns only for a
     * category whose list contains that provider.
     */
    private ServiceProviderDetailActivity openCategory(String name) throws Exception {
        RecyclerView list = categories.recyclerServiceProvider;
        tap(row(list, name));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceProviderDetailActivity.class.getName(), started.getComponent().getClassName());
        ServiceProviderDetailActivity providers = Robolectric.buildActivity(ServiceProviderDetailActivity.class, started).setup().get();
        UiWait.until(() -> UiWait.texts(providers.getWindow().getDecorView()).contains("City Pipes"));
        return providers;
    }

    /**
     * The rate row and the data layout both turn visible only once the provider is shown, so this
     * wait marks the end of the detail fetch.
     */
    private ServiceProviderMoreDetailActivity openProvider(ServiceProviderDetailActivity providers, String name) throws Exception {
        tap(row(providers.findViewById(R.id.ServiceProviderDetailActivityrecyclerServiceProvider), name));
        Intent open = shadowOf(providers).getNextStartedActivity();
        assertEquals(ServiceProviderMoreDetailActivity.class.getName(), open.getComponent().getClassName());
        ServiceProviderMoreDetailActivity provider = Robolectric.buildActivity(ServiceProviderMoreDetailActivity.class, open).setup().get();
        // Both views are checked, so the provider returned is ready for the rate tap.
        UiWait.until(() -> provider.lin_rate.getVisibility() == View.VISIBLE && provider.rel_data.getVisibility() == View.VISIBLE);
        return provider;
    }

    @Test
    public void memberFiltersTheProvidersOfACategoryOpensOneAndRatesIt() throws Exception {
        openCategories();
        ServiceProviderDetailActivity providers = openCategory("Plumber");
        View screen = providers.getWindow().getDecorView();
        assertTrue(UiWait.texts(screen).contains("Quick Fix Plumbing"));
        assertTrue(UiWait.texts(screen).contains("Plumber"));
        // the filter sheet, by a part of the name
        UiWait.until(() -> {
            // The tap is repeated on each poll until a fragment tagged "dialogFilter" exists, so a
            // tap made before the screen is ready does not end the test.
            tap(providers.findViewById(R.id.imgFilter));
            return providers.getSupportFragmentManager().findFragmentByTag("dialogFilter") != null;
        });
        DialogFragment filter = (DialogFragment) providers.getSupportFragmentManager().findFragmentByTag("dialogFilter");
        ((EditText) filter.getDialog().findViewById(R.id.edtName)).setText("city");
        tap(filter.getDialog().findViewById(R.id.tv_apply));
        // Both halves are needed: the list must drop "Quick Fix Plumbing" and keep "City Pipes",
        // not simply empty or stay unchanged.
        UiWait.until(() -> !UiWait.texts(screen).contains("Quick Fix Plumbing") && UiWait.texts(screen).contains("City Pipes"));

        ServiceProviderMoreDetailActivity provider = openProvider(providers, "City Pipes");
        tap(provider.lin_rate);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ServiceProviderMoreDetailActivityratingServiceProDia)).setRating(5);
        ((EditText) rating.findViewById(R.id.ServiceProviderMoreDetailActivityeditReview)).setText("Fixed the tap in ten minutes");
        tap(rating.findViewById(R.id.ServiceProviderMoreDetailActivitydone_btn));

        // Exactly one review row for user "1" must land in the store.
        UiWait.until(() -> backend.server().store().where("service_provider_reviews", "user_id", "1").size() == 1);
        List<Map<String, Object>> mine = backend.server().store().where("service_provider_reviews", "user_id", "1");
        // The rating is stored as the string "5.0", the float 5 set on the RatingBar, and the
        // review belongs to provider user "2".
        assertEquals("2", mine.get(0).get("service_provider_user_id"));
        assertEquals("5.0", mine.get(0).get("rating_point"));
        UiWait.until(() -> !rating.isShowing()); // the reply closes the dialog
    }

    @Test
    public void theFilterOpenOverARotationClosesInsteadOfDoingNothing() throws Exception {
        openCategories();
        tap(row(categories.recyclerServiceProvider, "Plumber"));
        ActivityController<ServiceProviderDetailActivity> screen = Robolectric.buildActivity(ServiceProviderDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        UiWait.until(() -> {
            tap(screen.get().findViewById(R.id.imgFilter));
            return screen.get().getSupportFragmentManager().findFragmentByTag("dialogFilter") != null;
        });
        // recreate destroys the activity and builds a new one from its saved state; the idle lets
        // the restored fragment manager finish its transactions before the tag lookup.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // a filter left open would have no categories and no listener for its apply
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialogFilter"));
    }

    @Test
    public void providersTickedBeforeAndAfterASearchGetTheCallBackRequest() throws Exception {
        openCategories();
        ServiceProviderDetailActivity providers = openCategory("Plumber");
        RecyclerView list = providers.findViewById(R.id.ServiceProviderDetailActivityrecyclerServiceProvider);
        // The first provider is ticked while the full list shows; the search then hides it, and
        // the second is ticked in the narrowed list.
        tap(row(list, "Quick Fix Plumbing").findViewById(R.id.cb_service_provider_select));
        ((EditText) providers.findViewById(R.id.ServiceProviderDetailActivityetSearch)).setText("city");
        UiWait.until(() -> !UiWait.texts(list).contains("Quick Fix Plumbing") && UiWait.texts(list).contains("City Pipes"));
        tap(row(list, "City Pipes").findViewById(R.id.cb_service_provider_select));

        // The request button asks for a confirmation, then for a mobile number; each dialog is the
        // latest one shown when it is read.
        tap(providers.findViewById(R.id.ServiceProviderDetailActivitybtnRequestForCall));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm));
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.contactInfoFragmentEtMobileNo)).setText("9876543210");
        tap(number.findViewById(R.id.btn_ok));

        UiWait.until(() -> backend.server().store().where("service_provider_call_requests", "user_id", "1").size() == 2);
        List<Map<String, Object>> asked = backend.server().store().where("service_provider_call_requests", "user_id", "1");
        // Set.of ignores order but throws IllegalArgumentException on duplicates, so two requests
        // for the same provider fail the test instead of matching.
        assertEquals(Set.of("1", "2"), Set.of(asked.get(0).get("service_provider_user_id"), asked.get(1).get("service_provider_user_id")));
    }

    @Test
    public void memberSharesAProvidersCard() throws Exception {
        openCategories();
        ServiceProviderMoreDetailActivity provider = openProvider(openCategory("Plumber"), "Quick Fix Plumbing");
        // Storage permissions are granted only here, just before the share, since the card is sent
        // as a file stream.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(provider.findViewById(R.id.linearShare));
        DialogFragment card = (DialogFragment) provider.getSupportFragmentManager().findFragmentByTag("shareVendor");
        View cardView = card.getDialog().findViewById(R.id.lin_View);
        assertTrue(UiWait.texts(cardView).contains("Quick Fix Plumbing"));
        tap(card.getDialog().findViewById(R.id.fab_share));
        // The share goes out as a chooser wrapping an ACTION_SEND intent, whose text names the
        // provider and whose stream extra carries the card.
        Intent chooser = shadowOf(provider).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Quick Fix Plumbing"));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void aProviderThatCannotBeFetchedStopsTheSpinner() throws Exception {
        // a provider opened from a notification (by id) with no connection to the society's server
        MemberLogin.logIn(backend.server(), "1").setBaseUrl("http://127.0.0.1:9/");
        // The intent carries only "sp_id", as a notification would, so the screen has to fetch the
        // provider itself and fails to reach the server.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ServiceProviderMoreDetailActivity.class).putExtra("sp_id", "1");
        ServiceProviderMoreDetailActivity provider = Robolectric.buildActivity(ServiceProviderMoreDetailActivity.class, open).setup().get();
        // Passes once the spinner ps_bar is GONE after the failed fetch.
        UiWait.until(() -> provider.ps_bar.getVisibility() == View.GONE);
    }

    @Test
    public void theCategoriesShowAgainWhenTheMemberComesBackToThem() throws Exception {
        openCategories();
        // The id of the fragment's parent view is the container, so the blank fragment replaces
        // the categories screen in place.
        int container = ((View) categories.getView().getParent()).getId();
        host.getSupportFragmentManager().beginTransaction().replace(container, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // Popping the back stack brings the same fragment instance back with a new view, so the
        // wait checks getView() for null before reading its texts.
        host.getSupportFragmentManager().popBackStackImmediate();
        UiWait.until(() -> categories.getView() != null && UiWait.texts(categories.getView()).contains("Plumber"));
    }

    @Test
    public void aCategoryWithSubCategoriesAsksForOne() throws Exception {
        openCategories();
        RecyclerView list = categories.recyclerServiceProvider;
        // "Home tutors" has sub-categories, so its tap opens a dialog listing them, "Music" among
        // them.
        tap(row(list, "Home tutors"));
        Dialog subs = ShadowDialog.getLatestDialog();
        assertTrue(UiWait.texts(subs.getWindow().getDecorView()).contains("Music"));
        // The null from getNextStartedActivity shows that no provider list was opened for the
        // parent category.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theSubCategoriesOpenOverARotationStillShow() throws Exception {
        MemberLogin.logIn(backend.server(), "1").setVersionLanguageCode(1);
        // The full home screen is used here, since the sub-category dialog lives in the categories
        // fragment's child fragment manager and has to survive its rebuild.
        ActivityController<com.zalnoro.activity.DashBoardActivity> home = Robolectric.buildActivity(com.zalnoro.activity.DashBoardActivity.class).setup();
        UiWait.until(() -> home.get().homeMenuAdapter != null && home.get().recyclerView.getVisibility() == View.VISIBLE);
        HomeSession.rowWith(home.get().recyclerView, "Service providers").performClick();
        // The home screen places the categories fragment under the tag "MY_FRAGMENT"; the wait
        // covers both the fragment's arrival and its categories.
        UiWait.until(() -> home.get().getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT") instanceof ServiceProviderFragment
                && UiWait.texts(home.get().getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT").getView()).contains("Home tutors"));
        tap(row(((ServiceProviderFragment) home.get().getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT")).recyclerServiceProvider, "Home tutors"));
        // After recreate, home.get() returns the new activity, so the dialog is looked up in the
        // restored fragment under "Service Provider Category" rather than in the old instance.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment subs = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT")
                .getChildFragmentManager().findFragmentByTag("Service Provider Category");
        assertTrue(UiWait.texts(subs.getDialog().getWindow().getDecorView()).contains("Music"));
    }

    /**
     * The first open after login on a slow device (nothing kept yet): the categories' reply lands
     * while the fragment manager holds the new screen INVISIBLE for its enter step. They show all the same.
     */
    @Test
    public void firstOpenShowsTheCategoriesWhenTheReplyLandsWhileTheScreenIsBeingAdded() throws Exception {
        FragmentHost.allowTaps();
        // The fragment HomeSession returns is the one shown; its categories must appear and its
        // spinner ps_bar must end up GONE.
        ServiceProviderFragment shown = (ServiceProviderFragment) HomeSession.openHeld(backend.server(), HomeSession.open(backend.server(), "1"), "Service providers");
        UiWait.until(() -> UiWait.texts(shown.getView()).contains("Plumber"));
        assertEquals(View.GONE, shown.ps_bar.getVisibility());
    }
}
