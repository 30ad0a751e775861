/*
 * A Robolectric test follows a member from the album list through a month filter and an album's
 * photo grid to the full-size viewer. The fragment is hosted by FragmentHost and its fields are
 * read directly. The month picker is found by its tag in the fragment's child fragment manager.
 * Each screen change is captured as an intent, which then builds the next activity. The last
 * intent must carry position 1 and the whole photo list.
 */
package com.zalnoro.gallery;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J33: albums, filtered by month, and an album's photos opened full size. (Out with
 * GalleryImageListActivity until the member home and Delegate are in the build; see the pom's
 * testExcludes.)
 */
@RunWith(RobolectricTestRunner.class)
public class NewGalleryFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberFiltersAlbumsByMonthAndOpensAPhoto() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        NewGalleryFragment gallery = new NewGalleryFragment();
        AppCompatActivity host = FragmentHost.show(backend.server(), gallery);
        // albumAdapter stays null until the album reply is handled.
        waitUntil(() -> gallery.albumAdapter != null);
        FragmentHost.layOut(gallery.albumRecyclerview);
        // Each album shows a number beside its title; the Republic Day album's 2 matches the two
        // photos counted later.
        assertTrue(FragmentHost.texts(gallery.albumRecyclerview).containsAll(Arrays.asList("Republic Day", "2", "Diwali", "1")));

        // This month's albums: the month picker opens on the current month.
        host.findViewById(R.id.tvDateFilter).performClick();
        // The picker is added to the child fragment manager after the click, so the test waits for
        // its tag.
        waitUntil(() -> gallery.getChildFragmentManager().findFragmentByTag("monthPicker") != null);
        DateSelectDialogFragment picker = (DateSelectDialogFragment) gallery.getChildFragmentManager().findFragmentByTag("monthPicker");
        // Confirming the preselected month keeps only this month's albums and shows the
        // clear-filter control.
        picker.getView().findViewById(R.id.btnSelect).performClick();
        FragmentHost.layOut(gallery.albumRecyclerview);
        List<String> shown = FragmentHost.texts(gallery.albumRecyclerview);
        assertTrue(shown.contains("Republic Day"));
        assertTrue(!shown.contains("Diwali"));
        assertEquals(View.VISIBLE, gallery.clearDateFilter.getVisibility());

        gallery.albumRecyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toImages = shadowOf(host).getNextStartedActivity();
        // The first album shown after filtering has id 1.
        assertEquals("1", toImages.getStringExtra("albumId"));
        GalleryImageListActivity images = Robolectric.buildActivity(GalleryImageListActivity.class, toImages).setup().get();
        waitUntil(() -> images.imageListAdapter != null);
        assertEquals("Republic Day", images.getSupportActionBar().getTitle().toString());
        assertEquals(2, images.imageListAdapter.getItemCount());
        FragmentHost.layOut(images.imageRecyclerview);
        // Taps the photo view in the second row, so position 1 must reach the viewer.
        images.imageRecyclerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivGalleryPhoto).performClick();
        Intent toPhoto = shadowOf(images).getNextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), toPhoto.getComponent().getClassName());
        assertEquals(1, toPhoto.getIntExtra("pos", -1));
        // getSerializableExtra returns Object, so the cast to the image list is unchecked.
        @SuppressWarnings("unchecked")
        List<GalleryImageResponse.Image> photos = (List<GalleryImageResponse.Image>) toPhoto.getSerializableExtra("galleries");
        assertEquals("https://greenmeadows.example/gallery/parade.jpg", photos.get(1).getGalleryPhoto());
    }
}
