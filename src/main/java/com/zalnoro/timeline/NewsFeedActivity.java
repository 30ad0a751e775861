/*
 * Hosts the timeline screen: a pager holding a user feed and, optionally, a service-provider feed,
 * plus entry points for content shared into the app. onViewReady first requires a non-blank
 * current society and an active login session, otherwise it routes to the splash screen. With both
 * present it builds the pager, tabs and video button, then reads share extras two seconds later on
 * the main looper. Shared data goes through a storage permission check to one of the share
 * handlers. Each handler fills filePath and hands it to the user fragment's setData.
 */
package com.zalnoro.timeline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.guestUser.GuestUserHomepageActivity;
import com.zalnoro.timeline.fragment.TimelineServiceFragment;
import com.zalnoro.timeline.fragment.TimelineUserFragment;
import com.zalnoro.utils.AndroidUtilities;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FileUtils;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint({})
public class NewsFeedActivity extends BaseActivityClass {

    @BindView(R.id.toolbar_top)
    @SuppressLint({})
    public Toolbar toolbar_top;
    @BindView(R.id.toolbar_title)
    @SuppressLint({})
    public TextView toolbar_title;
    @BindView(R.id.tv_noti_count_timeline)
    @SuppressLint({})
    public TextView tv_noti_count_timeline;
    @BindView(R.id.view_pager)
    @SuppressLint({})
    public ViewPager2 view_pager;
    @BindView(R.id.tb_view)
    public TabLayout tb_view;
    @BindView(R.id.player)
    @SuppressLint({})
    public ImageView player;
    @BindView(R.id.rel_timline_noti)
    @SuppressLint({})
    public RelativeLayout rel_timline_noti;
    // Page 0 of the pager: createFragment returns this same instance, so calls made on it from the
    // share handlers reach the page on screen.
    public TimelineUserFragment timelineUserFragment;
    // Page 1, handed to the pager only when the separate service-provider setting is "1".
    public TimelineServiceFragment timelineServiceFragment;
    // Set from the "check" extra inside the delayed block and reset to false once the new-post
    // dialog has been opened.
    public boolean check;
    // Local paths of shared images for setData. The image handlers and shareOnTimeLine replace it
    // with a fresh list first; handleSendText passes it as it currently stands.
    public List<String> filePath = new ArrayList<>();

    // Turns one shared image into a local path for the user fragment. A non-content URI is
    // resolved to its real path. A content URI is decoded to a bitmap and rewritten as a JPEG in
    // the cache directory, whose absolute path is then sent. A missing stream or an internal URI
    // ends the method with nothing sent, and every exception is printed and swallowed.
    public void handleSendImage(Intent intent) {
        try {
            filePath = new ArrayList<>();
            Parcelable parcelableExtra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (parcelableExtra == null) {
                return;
            }
            // EXTRA_STREAM may arrive as a Parcelable that is not a Uri; its string form is parsed
            // so the checks below still apply.
            Uri uri = !(parcelableExtra instanceof Uri) ? Uri.parse(parcelableExtra.toString()) : (Uri) parcelableExtra;
            // An internal URI stops the share here, so setData is never called for it.
            if (uri == null || AndroidUtilities.isInternalUri(uri)) {
                return;
            }
            // Only non-content URIs take this branch; content: URIs are copied through a bitmap
            // below.
            if (!uri.toString().startsWith("content:")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    try {
                        filePath.add(FileUtils.getRealPath(this, imageUri));
                        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                        if (sharedText != null) {
                            // A missing EXTRA_TEXT becomes an empty caption; the third argument is
                            // 1, the value shareOnTimeLine uses when filePath has an entry.
                            timelineUserFragment.setData(filePath, sharedText, 1);
                        } else {
                            timelineUserFragment.setData(filePath, "", 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            try {
                // If the resolver cannot open the stream, the FileNotFoundException below skips
                // the rest, and no post data is sent.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(uri.toString())));
                File f = Tools.getOutputMediaFileFromCacheDir(this);

                try {
                    FileOutputStream out = new FileOutputStream(f);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); //100 means no compression, the lower you go, the stronger the compression
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    // A write failure is only logged under the tag GREC; the path is still added
                    // and sent below.
                    Tools.log("GREC", e.getMessage());
                }
                filePath.add(f.getAbsolutePath());
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null) {
                    timelineUserFragment.setData(filePath, sharedText, 1);
                } else {
                    timelineUserFragment.setData(filePath, "", 1);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Collects at most five shared images. The loop visits every URI but resolves only indexes 0
    // to 4 that are not internal. For seven URIs with index 1 internal, indexes 0, 2, 3 and 4 give
    // four paths. The caption is empty and the flag 1; a null list sends nothing.
    public void handleSendMultipleImages(Intent intent) {
        try {
            filePath = new ArrayList<>();
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (imageUris != null) {
                for (int i = 0; i < imageUris.size(); i++) {
                    if (i < 5 && !AndroidUtilities.isInternalUri(imageUris.get(i))) {
                        filePath.add(FileUtils.getRealPath(this, imageUris.get(i)));
                    }
                }
                timelineUserFragment.setData(filePath, "", 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends shared plain text with flag 0; a null EXTRA_TEXT sends nothing.
    public void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            timelineUserFragment.setData(filePath, sharedText, 0);
        }

    }

    // Dismisses the user feed's power menu, if the fragment, adaptor and menu all exist, then
    // opens the saved posts screen.
    @OnClick(R.id.iv_save_post)
    @SuppressLint({})
    public void iv_save_post() {

        if (timelineUserFragment != null && timelineUserFragment.newsFeedAdaptor != null) {
            if (timelineUserFragment.newsFeedAdaptor.powerMenu != null) {
                timelineUserFragment.newsFeedAdaptor.powerMenu.dismiss();
            }
        }
        startActivity(new Intent(NewsFeedActivity.this, SavedFeedActivity.class));
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    // Back first returns a far-scrolled feed to the top instead of leaving. When the first fully
    // visible item is past index 10, say 12, it smooth-scrolls to 0 and clears
    // Delegate.timelineUserFragment. At index 10 or below, or with no fragment registered, the
    // activity finishes. It reads the static Delegate reference, not this activity's field.
    public void onBack() {
        try {
            if (Delegate.timelineUserFragment != null && Delegate.timelineUserFragment.newsFeedAdaptor != null) {
                if (Delegate.timelineUserFragment.newsFeedAdaptor.powerMenu != null) {
                    Delegate.timelineUserFragment.newsFeedAdaptor.powerMenu.dismiss();
                }
            }
            if (Delegate.timelineUserFragment != null && Delegate.timelineUserFragment.snappyLinearLayoutManager
                    .findFirstCompletelyVisibleItemPosition() > 10) {
                Delegate.timelineUserFragment.recy_feed.smoothScrollToPosition(0);
                if (Delegate.timelineUserFragment.newsFeedAdaptor != null) {
                    if (Delegate.timelineUserFragment.newsFeedAdaptor.powerMenu != null) {
                        Delegate.timelineUserFragment.newsFeedAdaptor.powerMenu.dismiss();
                    }
                }
                // With the reference cleared, the next back press takes the finish branch unless
                // something sets it again.
                Delegate.timelineUserFragment = null;
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Same power-menu dismissal as iv_save_post, then opens the timeline notifications screen.
    @OnClick(R.id.iv_not_timeline)
    @SuppressLint({})
    public void iv_not_timeline() {
        if (timelineUserFragment != null && timelineUserFragment.newsFeedAdaptor != null) {
            if (timelineUserFragment.newsFeedAdaptor.powerMenu != null) {
                timelineUserFragment.newsFeedAdaptor.powerMenu.dismiss();
            }
        }
        startActivity(new Intent(NewsFeedActivity.this, TimelineNotificationActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow, enabled in onViewReady, closes the screen; the event is still
        // passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Called by the base class with the bound views. Without a non-blank current society and a
    // login session it starts the splash screen with its animation and finishes, leaving the pager
    // unset. Otherwise it sets secure mode, the pager, tabs, delayed share routing and the video
    // button.
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolbar_top);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Publishes this instance through the static Delegate holder.
        Delegate.newsFeedActivity = this;
        toolbar_title.setText(preferenceManager.getJSONKeyStringObject("timeline"));

        String showSeprate = preferenceManager.getKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate);
        if (preferenceManager.getCurrentSociety("currentSociety") == null ||
                preferenceManager.getCurrentSociety("currentSociety").trim().length() <= 0 ||
                !preferenceManager.getLoginSession()) {
            startActivity(new Intent(this, SplashScreen.class));
            tools.activity_anim(NewsFeedActivity.this);
            finish();
        } else {
            // FLAG_SECURE keeps this window out of screenshots and screen recordings when the
            // stored setting is on.
            if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE)) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }

            Bundle extras = getIntent().getExtras();
            // After a rotation or a process restore the pager keeps the pages it saved (tags "f0"
            // and "f1") and does not ask createFragment again, so the fields take those pages.
            Fragment savedUser = getSupportFragmentManager().findFragmentByTag("f0");
            Fragment savedService = getSupportFragmentManager().findFragmentByTag("f1");
            // Both fields must be set before setAdapter, because createFragment hands out these
            // exact instances.
            timelineUserFragment = savedUser instanceof TimelineUserFragment ? (TimelineUserFragment) savedUser : new TimelineUserFragment();
            timelineServiceFragment = savedService instanceof TimelineServiceFragment ? (TimelineServiceFragment) savedService : new TimelineServiceFragment();
            CustomPagerAdapter adapter = new CustomPagerAdapter(this);


            view_pager.setAdapter(adapter);
            // Tab titles are stored translated strings in upper case; the mediator indexes this
            // array by page position, matching getItemCount's one or two pages.
            String[] text = {preferenceManager.getJSONKeyStringObject("timeline").toUpperCase(),
                    preferenceManager.getJSONKeyStringObject("vendor_timeline").toUpperCase()};
            new TabLayoutMediator(tb_view, view_pager, (tab, position) ->
                    tab.setText(text[position])
            ).attach();
            // Swiping is off, so pages change only through tab selection or setCurrentItem.
            view_pager.setUserInputEnabled(false);

            // With the setting "0" the adapter has a single page, so the tab strip is hidden.
            if (preferenceManager.getKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate).equalsIgnoreCase("0")) {
                tb_view.setVisibility(View.GONE);
            }
            // Share handling runs only when the launching intent has extras and getMenuTimeline is
            // false; when it is true only an error toast is shown.
            if (extras != null) {
                if (!preferenceManager.getMenuTimeline()) {
                    // Runs 2000 ms later on the main looper, after the pager has had time to
                    // attach the user fragment that the calls below use.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        check = extras.getBoolean("check", false);
                        // A true "check" opens the new-post dialog and skips the is_share_timeline
                        // branch; the share-intent routing below runs in every case.
                        if (check) {
                            timelineUserFragment.showCustomDialog(true, null);
                            check = false;
                        } else if (extras.getBoolean("is_share_timeline", false)) {
                            // User role "1" is shown the access-denied text and sent to the guest
                            // homepage.
                            if (preferenceManager.getJSONKeyStringObject(VariableBag.USER_ROLE).equalsIgnoreCase("1")) {
                                Toast.makeText(NewsFeedActivity.this, "" + preferenceManager.getJSONKeyStringObject("access_denied"), Toast.LENGTH_LONG).show();
                                startActivity(new Intent(NewsFeedActivity.this, GuestUserHomepageActivity.class));
                                finish();
                            }

                            Uri uri = null;
                            try {
                                // A "uri" extra of another type makes the cast throw; the
                                // exception is printed, uri stays null, and only the text is
                                // shared.
                                uri = (Uri) extras.get("uri");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            shareOnTimeLine(uri, extras.getString("text"));

                        }
                        // handle content shared into the app
                        Intent shareIntent = getIntent();
                        String action = shareIntent.getAction();
                        boolean isShareSS = shareIntent.getBooleanExtra("ShareSS", false);
                        String type = shareIntent.getType();
                        // A ShareSS intent is handled as a single image regardless of its action
                        // or type.
                        if (isShareSS) {
                            Permissions.check(NewsFeedActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    handleSendImage(shareIntent);
                                }
                            });

                        } else {
                            // Standard share actions are routed as follows: text/plain goes to
                            // handleSendText and image types go to handleSendImage.
                            // ACTION_SEND_MULTIPLE with an image type goes to
                            // handleSendMultipleImages, and other types are ignored. Each handler
                            // runs only from onGranted after the storage permission check.
                            if (Intent.ACTION_SEND.equals(action) && type != null) {
                                if ("text/plain".equals(type)) {
                                    Permissions.check(NewsFeedActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                                        @Override
                                        public void onGranted() {
                                            handleSendText(shareIntent);
                                        }
                                    });

                                } else if (type.startsWith("image/")) {
                                    Permissions.check(NewsFeedActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                                        @Override
                                        public void onGranted() {
                                            handleSendImage(shareIntent);
                                        }
                                    });

                                }
                            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                                if (type.startsWith("image/")) {
                                    Permissions.check(NewsFeedActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                                        @Override
                                        public void onGranted() {
                                            handleSendMultipleImages(shareIntent);
                                        }
                                    });
                                }
                            }
                        }
                    }, 2000);
                    // The start page comes from the "pos" extra, default 0, and is applied at once
                    // rather than after the delay.
                    int pos = extras.getInt("pos", 0);
                    view_pager.setCurrentItem(pos);
                } else {
                    Tools.toast(this, "Timeline feature is disable for this society", VariableBag.ERROR);
                }
            }

            // The video button is shown only when timeVideo is non-null, not "0" and longer than
            // three characters, so "abc" hides it.
            if (VariableBag.timeVideo != null && !VariableBag.timeVideo.equalsIgnoreCase("0") && VariableBag.timeVideo.length() > 3) {
                player.setVisibility(View.VISIBLE);
                player.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent in = null;
                        if (VariableBag.timeVideo.startsWith("https://")) {
                            in = new Intent(NewsFeedActivity.this, FullscreenVideoActivity.class);
                            in.putExtra("url", VariableBag.timeVideo);
                        } else {
                            in = new Intent(NewsFeedActivity.this, YoutubeIframeActivity.class);
                            in.putExtra("youtube_id", VariableBag.timeVideo);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        startActivity(in);
                    }
                });
            } else {
                player.setVisibility(View.GONE);
            }
        }
    }

    // Shares one optional image and a caption to the user feed on the UI thread. The flag is 0
    // when no path was added, because of a null or internal URI, and 1 otherwise. A null text
    // becomes an empty caption, and exceptions are printed.
    public void shareOnTimeLine(Uri imageUri, String text) {
        runOnUiThread(() -> {
            filePath = new ArrayList<>();
            try {
                if (imageUri != null && !AndroidUtilities.isInternalUri(imageUri)) {
                    filePath.add(FileUtils.getRealPath(NewsFeedActivity.this, imageUri));
                }
                if (text != null) {
                    timelineUserFragment.setData(filePath, text, filePath.size() <= 0 ? 0 : 1);
                } else {
                    timelineUserFragment.setData(filePath, "", filePath.size() <= 0 ? 0 : 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_news_feed;
    }

    // Serves pages from the activity's fields, so position 0 is always timelineUserFragment.
    // Position 1 gets timelineServiceFragment only when the setting is "1"; every other case
    // returns an empty Fragment.
    public class CustomPagerAdapter extends FragmentStateAdapter {

        public CustomPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragement = new Fragment();
            if (position == 0) {
                fragement = timelineUserFragment;
            } else if (preferenceManager.getKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate)
                    .equalsIgnoreCase("1")) {
                if (position == 1) {
                    fragement = timelineServiceFragment;
                }
            }
            return fragement;
        }

        /**
         * Setting "0" gives one page and any other value two. With a value such as "2", page 1 is
         * therefore an empty Fragment.
         */
        @Override
        public int getItemCount() {
            return preferenceManager.getKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate)
                    .equalsIgnoreCase("0") ? 1 : 2;
        }
    }
}
