/*
 * Displays full-size pictures and lets the user download or share one of them. onCreate reads the
 * image list from the intent extras into urls, adds one ImageView per URL to a ScrollGalleryView,
 * and records the index of the last tapped image in current. download and share both read
 * urls.get(current), so urls and current are the only state the click handlers share.
 */
package com.zalnoro.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veinhorn.scrollgalleryview.ScrollGalleryView;
import com.zalnoro.R;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-size images. With "isGallery" the extras hold the album's images ("galleries") and the
 * tapped one ("pos"); otherwise "images" holds single pictures. A tap on an image makes it the
 * current one; download and share act on the current image.
 */
public class GalleryViewActivity extends AppCompatActivity {

    /**
     * These stay null until ButterKnife.bind in onCreate fills them.
     */
    @BindView(R.id.scroll_gallery_view)
    public ScrollGalleryView scroll_gallery_view;
    @BindView(R.id.iv_download)
    public ImageView iv_download;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.tvDownload)
    public TextView tvDownload;
    @BindView(R.id.tvShare)
    public TextView tvShare;

    /**
     * Index i here matches the i-th ImageView added to the gallery, so current selects the image
     * the user tapped.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Starts at 0, the first image, on the "images" path; on the gallery path it is set from
     * "pos".
     */
    private int current;

    /** Image click callback of the gallery view; it only logs the position. */
    public static void logImageClick(int position) {
        Tools.log("GalleryView", "image " + position);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);
        // Must follow setContentView, because binding searches the layout that was just set.
        ButterKnife.bind(this);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        tvDownload.setText(preferenceManager.getJSONKeyStringObject("download"));
        tvShare.setText(preferenceManager.getJSONKeyStringObject("share"));
        Bundle extras = getIntent().getExtras();
        // With no extras at all, urls stays empty and both buttons do nothing.
        if (extras != null && extras.getBoolean("isGallery")) {
            // Unchecked cast: the extra must be a serialized List of Image, or iteration fails
            // with ClassCastException.
            for (GalleryImageResponse.Image image : (List<GalleryImageResponse.Image>) extras.getSerializable("galleries")) {
                urls.add(image.getGalleryPhoto());
            }
            current = extras.getInt("pos");
        } else if (extras != null) {
            for (NewsFeedResponse.FeedImg image : (List<NewsFeedResponse.FeedImg>) extras.getSerializable("images")) {
                urls.add(image.getFeedImg());
            }
        }
        // Views are added in list order, which keeps each view's position equal to its URL's
        // index.
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Each image fills the width and is 240 dp tall, converted to pixels for this screen.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dpToPx(this, 240)));
            Tools.displayImageOriginal(this, imageView, urls.get(i));
            // i is copied into a local variable so that each lambda captures its own index rather
            // than the loop variable.
            int position = i;
            imageView.setOnClickListener(v -> {
                current = position;
                logImageClick(position);
            });
            scroll_gallery_view.addView(imageView);
        }
        // The icon and its label do the same thing.
        iv_download.setOnClickListener(this::download);
        tvDownload.setOnClickListener(this::download);
        iv_share.setOnClickListener(this::share);
        tvShare.setOnClickListener(this::share);
    }

    private void download(View view) {
        // Only the upper bound is checked; for example, with an empty list current 0 is not below
        // size 0, so nothing downloads.
        if (current < urls.size()) {
            Tools.startDownloading(this, urls.get(current));
        }
    }

    /**
     * Shares the image's URL as plain text, not the image data, through a chooser titled with the
     * app name.
     */
    private void share(View view) {
        if (current < urls.size()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, urls.get(current));
            startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
        }
    }
}
