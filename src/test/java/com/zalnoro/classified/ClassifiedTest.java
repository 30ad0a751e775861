/*
 * Runs the classifieds screens under Robolectric against the BackendRule server, with member "1"
 * logged in before each test. Most tests show ClassifiedFragment through open(), then work its
 * all-listings list, the second tab of the member's own listings, the filter sheet and the add or
 * edit form. Afterwards they check the classifieds table. Several screens load data behind a
 * loading dialog held in a Tools field named loading, and settle and loaded read that field by
 * reflection to tell when those loads have ended. layOut and textAt force a fixed-size layout so
 * that rows exist to read and tap.
 */
package com.zalnoro.classified;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.classified.activity.AddMyClassifiedActivity;
import com.zalnoro.classified.activity.MyClassifiedDetailsActivity;
import com.zalnoro.classified.fragment.ClassifiedFragment;
import com.zalnoro.classified.fragment.FilterClassifiedFragment;
import com.zalnoro.classified.fragment.MyClassifiedFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.FincasysDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** J48: browsing and filtering the society's classifieds, and posting, editing and deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberBrowsesOthersListingsAndPostsOwn() {
        ClassifiedFragment classifieds = open();
        // The first tab lists two of the three seeded listings; member 1's own "Old phone" shows
        // up under the second tab.
        assertEquals(2, classifieds.recyAll.getAdapter().getItemCount());
        assertEquals("LED television", textAt(classifieds.recyAll, 0, R.id.itemClassifiedTvTitle));

        classifieds.tabs.getTabAt(1).select();
        // The tab's content is a child fragment, found by its container id.
        MyClassifiedFragment mine = (MyClassifiedFragment) classifieds.getChildFragmentManager().findFragmentById(R.id.classifiedMyContainer);
        waitUntil(() -> mine.recy_classified.getAdapter() != null);
        assertEquals("Old phone", textAt(mine.recy_classified, 0, R.id.itemClassifiedTvTitle));

        classifieds.fabAdd.performClick();
        Intent toAdd = shadowOf(classifieds.requireActivity()).getNextStartedActivity();
        AddMyClassifiedActivity add = Robolectric.buildActivity(AddMyClassifiedActivity.class, toAdd).setup().get();
        // The category spinner reaches three entries only once the category reply has arrived.
        waitUntil(() -> add.spinnerCategory.getCount() == 3);
        // Position 2 is saved as classified_category_id "2".
        add.spinnerCategory.setSelection(2);
        waitUntil(() -> add.spinnerSubCategory.getCount() == 3);
        // Picking a category reloads the sub-categories, and a late reload could reset the
        // sub-category picked next, so the form is left to settle first.
        settle(add);
        // Position 2 under that category is saved as classified_sub_category_id "4".
        add.spinnerSubCategory.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        add.etclassifiedbrand.setText("Cane Works");
        add.etclassifiedFeatures.setText("Three seats");
        // The "new" choice is saved as product_type "1".
        add.rb_new.setChecked(true);
        add.etExpectedPrice.setText("8000");
        add.etclassifiedtitle.setText("Cane sofa");
        // The place picker's view is an EditText. After the text is typed, the search action is
        // sent, and the row's location reads back as "Pune".
        EditText city = (EditText) add.autocompleteFragment.getView();
        city.setText("Pune");
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        add.etclassifieddescription.setText("Bought last year");
        add.etclassifiedspecification.setText("Natural cane");
        add.btnAddClassified.performClick();
        waitUntil(add::isFinishing);

        // The title is unique to this post, so exactly one row must match.
        List<Map<String, Object>> stored = backend.server().store().where("classifieds", "classified_add_title", "Cane sofa");
        assertEquals(1, stored.size());
        Map<String, Object> row = stored.get(0);
        assertEquals("1", Store.s(row, "user_id"));
        assertEquals("2", Store.s(row, "classified_category_id"));
        assertEquals("4", Store.s(row, "classified_sub_category_id"));
        assertEquals("1", Store.s(row, "product_type"));
        assertEquals("Pune", Store.s(row, "location"));
        assertEquals("8000", Store.s(row, "classified_expected_price"));
    }

    @Test
    public void filterNarrowsTheListingsAndARowOpensItsDetails() {
        ClassifiedFragment classifieds = open();
        FilterClassifiedFragment filter = openFilter(classifieds);
        // as a pick in the drop-down: Robolectric's setSelection(int) also reports it at once, a
        // second request whose late reply could land over a later pick's
        filter.spinner_category.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // picking a category loads its sub-categories under the loading dialog; apply after it closes
        waitUntil(() -> loaded(filter));
        filter.tv_apply.performClick();
        // One listing remains in category 2 once the filter is applied.
        waitUntil(() -> classifieds.recyAll.getAdapter().getItemCount() == 1);
        assertEquals("Teak study table", textAt(classifieds.recyAll, 0, R.id.itemClassifiedTvTitle));

        // The row is tapped through its view holder; the started intent is then captured and built
        // into the details screen.
        classifieds.recyAll.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetails = shadowOf(classifieds.requireActivity()).getNextStartedActivity();
        MyClassifiedDetailsActivity details = Robolectric.buildActivity(MyClassifiedDetailsActivity.class, toDetails).setup().get();
        assertEquals("Vikram Shah", ((TextView) details.findViewById(R.id.classifiedDetailsTvSeller)).getText().toString());
    }

    @Test
    public void aSubCategoryPickedUnderAnotherCategoryIsNotCarriedOver() {
        ClassifiedFragment classifieds = open();
        FilterClassifiedFragment filter = openFilter(classifieds);
        filter.spinner_category.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> loaded(filter));
        // Picks a sub-category under category 2 first, so there is an earlier pick that could be
        // carried over.
        filter.spinner_sub_category.setSelection(2); // Sofas
        shadowOf(Looper.getMainLooper()).idle();
        filter.spinner_category.setSelection(1, false); // then Electronics, any sub-category
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the reload has ended and Electronics' sub-categories are in the spinner,
        // checked by "Television" at position 2, so that apply cannot read the old list.
        waitUntil(() -> loaded(filter) && "Television".equals(filter.spinner_sub_category.getItemAtPosition(2)));
        // Idling again delivers any selection events raised by the new list before apply is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        filter.tv_apply.performClick();
        // Only the LED television listing matches, which shows that the earlier "Sofas" pick was
        // dropped.
        waitUntil(() -> classifieds.recyAll.getAdapter().getItemCount() == 1);
        assertEquals("LED television", textAt(classifieds.recyAll, 0, R.id.itemClassifiedTvTitle));
    }

    @Test
    public void theFilterOpenOverARotationClosesInsteadOfDoingNothing() {
        // A bare AppCompatActivity is used so its controller is at hand to recreate the screen.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ClassifiedFragment classifieds = new ClassifiedFragment();
        FragmentHost.tapAndSettle(backend.server(), () -> screen.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, classifieds).commitNow());
        waitUntil(() -> classifieds.recyAll.getAdapter() != null);
        classifieds.ivFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity as on a rotation. The fragment manager restores a new
        // fragment instance, which is looked up again afterwards.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ClassifiedFragment restored = (ClassifiedFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // a filter left open would have no categories and no listener for its apply
        assertNull(restored.getChildFragmentManager().findFragmentByTag("filterClassified"));
    }

    @Test
    public void subCategoriesComingAfterTheFilterClosedAreNoCrash() throws InterruptedException {
        ClassifiedFragment classifieds = open();
        FilterClassifiedFragment filter = openFilter(classifieds);
        // the sub-categories come back only once the filter is closed
        assertEquals(null, Ui.backgroundCrash(() -> {
            FragmentHost.tapAndSettle(backend.server(), () -> {
                // The category pick starts the sub-category request, and dismiss closes the filter
                // within the same tapped block.
                filter.spinner_category.setSelection(2, false);
                shadowOf(Looper.getMainLooper()).idle();
                filter.dismiss();
            });
            // Confirms the filter was already detached by the time the block ended.
            assertFalse(filter.isAdded());
        }));
    }

    @Test
    public void postWithoutCategoryIsRefused() {
        // Built without an intent, the form opens as a new post.
        AddMyClassifiedActivity add = Robolectric.buildActivity(AddMyClassifiedActivity.class).setup().get();
        waitUntil(() -> add.spinnerCategory.getCount() == 3);
        add.etclassifiedtitle.setText("Chair");
        add.btnAddClassified.performClick();
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The table still holds only its three seeded rows, so nothing was posted.
        assertEquals(3, backend.server().store().table("classifieds").size());
    }

    @Test
    public void ownerEditsAndDeletesAListing() {
        ClassifiedFragment classifieds = open();
        AddMyClassifiedActivity edit = editFirstOfMine(classifieds);
        assertTrue(edit.isEdit);
        assertEquals("3000", edit.etExpectedPrice.getText().toString());
        // Waits until the sub-categories are loaded and the stored one is reselected at position
        // 1, so that the save carries it.
        waitUntil(() -> edit.spinnerSubCategory.getCount() == 3 && edit.spinnerSubCategory.getSelectedItemPosition() == 1);
        edit.etExpectedPrice.setText("2500");
        edit.btnAddClassified.performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> row = backend.server().store().one("classifieds", "classified_master_id", "3");
        assertEquals("2500", Store.s(row, "classified_expected_price"));
        // The listing's two existing images are kept through a price-only edit.
        assertEquals(List.of("phone1.jpg", "phone2.jpg"), row.get("images"));

        MyClassifiedFragment mine = (MyClassifiedFragment) classifieds.getChildFragmentManager().findFragmentById(R.id.classifiedMyContainer);
        layOut(mine.recy_classified);
        mine.recy_classified.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClassifiedIvDelete).performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        // Listing "3" is the member's first own listing, the same one edited above.
        waitUntil(() -> backend.server().store().one("classifieds", "classified_master_id", "3") == null);
    }

    @Test
    public void aPhotoPickedWhileEditingCanBeTakenOffAgain() throws Exception {
        AddMyClassifiedActivity edit = editFirstOfMine(open());
        waitUntil(() -> edit.spinnerSubCategory.getCount() == 3 && edit.spinnerSubCategory.getSelectedItemPosition() == 1);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "phone3.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // With the camera permission granted, the first item of the image chooser leads to
        // ClickImageActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.imgAdd3.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // HomeSession.started supplies the intent for ClickImageActivity, which is answered with
        // the photo path under "onPhotoTaken".
        Intent camera = HomeSession.started(edit, ClickImageActivity.class);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("onPhotoTaken", photo.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the new photo off the third slot again before saving.
        edit.iv_delete3.performClick();
        edit.btnAddClassified.performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> row = backend.server().store().one("classifieds", "classified_master_id", "3");
        // Only the two original images remain, so the photo that was taken off was not stored.
        assertEquals(List.of("phone1.jpg", "phone2.jpg"), row.get("images"));
    }

    /**
     * Lets the form's spinners finish reporting: a category pick can be reported twice, each
     * report reloading the sub-categories; this waits until no load has been running for a while.
     */
    private static void settle(AddMyClassifiedActivity add) {
        // Reads the activity's private tools field and that object's loading dialog by reflection.
        try {
            java.lang.reflect.Field toolsField = AddMyClassifiedActivity.class.getDeclaredField("tools");
            toolsField.setAccessible(true);
            java.lang.reflect.Field loading = com.zalnoro.utils.Tools.class.getDeclaredField("loading");
            loading.setAccessible(true);
            // Each pass drains the main looper and counts as quiet when no loading dialog is
            // showing; a showing dialog resets the count to 0. Ten quiet passes in a row, 30 ms
            // apart, end the wait. For example, a dialog seen at pass 4 resets the count, and ten
            // more quiet passes are needed. The 10 s deadline turns a load that never ends into a
            // failure.
            int quiet = 0;
            long end = System.currentTimeMillis() + 10000;
            while (quiet < 10) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                shadowOf(Looper.getMainLooper()).idle();
                android.app.Dialog dialog = (android.app.Dialog) loading.get(toolsField.get(add));
                quiet = dialog != null && dialog.isShowing() ? 0 : quiet + 1;
                Thread.sleep(30);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Reflection failures and interrupts become assertion errors, so the test fails
            // instead of going on.
            throw new AssertionError(e);
        }
    }

    /** The filter's sub-category request has come back (its loading dialog was shown and closed). */
    private static FilterClassifiedFragment openFilter(ClassifiedFragment classifieds) {
        // Taps the filter icon and idles so the dialog fragment is committed, then fetches it by
        // its tag.
        classifieds.ivFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FilterClassifiedFragment) classifieds.getChildFragmentManager().findFragmentByTag("filterClassified");
    }

    /**
     * A null dialog means no load has started yet, so the filter counts as loaded only when a
     * dialog exists and is no longer showing.
     */
    private static boolean loaded(FilterClassifiedFragment filter) {
        try {
            java.lang.reflect.Field loading = com.zalnoro.utils.Tools.class.getDeclaredField("loading");
            loading.setAccessible(true);
            android.app.Dialog dialog = (android.app.Dialog) loading.get(filter.tools);
            return dialog != null && !dialog.isShowing();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** My listings tab → the first listing's edit icon: its edit form, opened. */
    private AddMyClassifiedActivity editFirstOfMine(ClassifiedFragment classifieds) {
        // Opens the member's own tab and waits for its list before laying it out and tapping the
        // first row's edit icon.
        classifieds.tabs.getTabAt(1).select();
        MyClassifiedFragment mine = (MyClassifiedFragment) classifieds.getChildFragmentManager().findFragmentById(R.id.classifiedMyContainer);
        waitUntil(() -> mine.recy_classified.getAdapter() != null);
        layOut(mine.recy_classified);
        mine.recy_classified.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClassifiedIvEdit).performClick();
        Intent toEdit = shadowOf(classifieds.requireActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(AddMyClassifiedActivity.class, toEdit).setup().get();
    }

    /**
     * Waits for the first list, so callers can read recyAll's adapter straight away.
     */
    private ClassifiedFragment open() {
        // as the member home shows it for its menu entry
        ClassifiedFragment classifieds = new ClassifiedFragment();
        FragmentHost.show(backend.server(), classifieds);
        waitUntil(() -> classifieds.recyAll.getAdapter() != null);
        return classifieds;
    }

    private static String textAt(RecyclerView list, int position, int id) {
        // The list is laid out first, so the holder at position exists.
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void layOut(RecyclerView list) {
        // Lays the list out at an exact 1000 by 3000 size so that enough rows are bound for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }
}
