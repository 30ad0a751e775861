/*
 * A Robolectric test opens the full-size picture viewer with two images passed as a serializable
 * list. The viewer builds one child per image in its scroll view. A click on the second child
 * changes which URL the share button puts into the ACTION_SEND intent inside the chooser.
 */
package com.zalnoro.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** J33 (and J31's cover photo): pictures open full size and the current one is shared. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tappedPictureIsTheOneShared() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        // Each URL is wrapped in a FeedImg, the item type the viewer's image list holds.
        ArrayList<NewsFeedResponse.FeedImg> images = new ArrayList<>();
        for (String url : new String[]{"https://greenmeadows.example/cover.jpg", "https://greenmeadows.example/logo.png"}) {
            NewsFeedResponse.FeedImg image = new NewsFeedResponse.FeedImg();
            image.setFeedImg(url);
            images.add(image);
        }
        Bundle bundle = new Bundle();
        // The extras ride in a Bundle: a false isGallery flag, and the list as a Serializable,
        // which ArrayList is.
        bundle.putBoolean("isGallery", false);
        bundle.putSerializable("images", images);
        GalleryViewActivity gallery = Robolectric.buildActivity(GalleryViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryViewActivity.class).putExtras(bundle)).setup().get();
        // One child per image, so two here.
        assertEquals(2, gallery.scroll_gallery_view.getChildCount());
        assertEquals("Share", gallery.tvShare.getText().toString());

        gallery.scroll_gallery_view.getChildAt(1).performClick();
        gallery.iv_share.performClick();
        // Sharing starts a chooser; the send intent itself is carried inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the second URL, the picture tapped last.
        assertEquals("https://greenmeadows.example/logo.png", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
