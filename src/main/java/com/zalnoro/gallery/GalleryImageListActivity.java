/*
 * Shows the images of one gallery album in a three-column grid and opens a full-screen viewer when
 * an image is tapped. onCreate sets the toolbar title and album id from the launching intent,
 * builds the REST service from stored credentials, and calls getDocumentData; a swipe-to-refresh
 * repeats that call. The request runs on an io thread and delivers on a new background thread, so
 * each callback posts its view changes through runOnUiThread. A successful response goes to
 * setDocuments, which installs a fresh ImageListAdapter; any other status, or an empty image list,
 * swaps the grid for the no-data layout.
 */
package com.zalnoro.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.gallery.adapter.ImageListAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.todkars.shimmer.ShimmerRecyclerView;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GalleryImageListActivity extends BaseActivityClass {

    @BindView(R.id.imageRecyclerview)
    public ShimmerRecyclerView imageRecyclerview;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.noDataLayout)
    public LinearLayout noIdeaLayout;
    @BindView(R.id.noDataImg)
    public ImageView noIdeaImg;
    @BindView(R.id.noDataTextView)
    public TextView noIdeaTextView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageListAdapter imageListAdapter;
    public RestCall call;
    /**
     * Album id read from the "albumId" extra; it stays null when the activity starts with no
     * extras, and is sent unchanged in the gallery request.
     */
    public String imageId;

    /**
     * When Delegate.dashBoardActivity is null, DashBoardActivity is started in a new task that
     * clears the current one, so there is a screen to land on; otherwise finishing alone returns
     * to the existing dashboard.
     */
    public void back() {
        if (Delegate.dashBoardActivity == null) {
            Intent ii = new Intent(this, DashBoardActivity.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ii);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // toolBar is used right after this call, so the views must already be bound once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolBar);
        // Any extras at all select this branch, even if "title" or "albumId" is absent, in which
        // case that value reads as null.
        if (getIntent().getExtras() != null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
            imageId = getIntent().getStringExtra("albumId");
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("gallery"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The service is built once per activity and reused by every refresh; its password
        // argument is derived from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        Tools.displayImage(GalleryImageListActivity.this, noIdeaImg, preferenceManager.getNoDataIcon());
        noIdeaTextView.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        imageRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The first load passes true so the shimmer placeholder shows; swipe refreshes pass false
        // and rely on the refresh spinner instead.
        getDocumentData(true);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            getDocumentData(false);
            swipeRefreshLayout.setRefreshing(true);
        });
    }

    /**
     * isLoading decides only whether the shimmer is shown and hidden; both the success and error
     * callbacks stop the refresh spinner.
     */
    public void getDocumentData(boolean isLoading) {
        if (isLoading)
            imageRecyclerview.showShimmer();
        // Results are observed on a new background thread, not the main thread, which is why every
        // callback wraps its view work in runOnUiThread.
        call.getGalleryNew("getGalleryNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId(), preferenceManager.getFloorId(), imageId).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // On failure only the loading indicators are cleared; the grid and the no-data
                // layout keep whatever visibility they had.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoading)
                            imageRecyclerview.hideShimmer();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber hands over Object, so this cast relies on getGalleryNew
                // emitting a GalleryImageResponse.
                GalleryImageResponse response = (GalleryImageResponse) o;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoading)
                            imageRecyclerview.hideShimmer();
                        swipeRefreshLayout.setRefreshing(false);
                        // Any status other than VariableBag.SUCCESS_CODE hides the grid and shows
                        // the no-data layout without touching the current adapter.
                        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            imageRecyclerview.setVisibility(View.VISIBLE);
                            noIdeaLayout.setVisibility(View.GONE);
                            setDocuments(response.getImages());
                        } else {
                            imageRecyclerview.setVisibility(View.GONE);
                            noIdeaLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow finishes directly, without the dashboard check that back() makes,
        // and every item still falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gallery_image_list;
    }

    /**
     * A new adapter is created on every successful load rather than updating the old one; a null
     * or empty list shows the no-data layout even though the status was success.
     */
    public void setDocuments(List<GalleryImageResponse.Image> objects) {
        if (objects != null && objects.size() > 0) {
            imageListAdapter = new ImageListAdapter(this, objects);
            imageRecyclerview.setAdapter(imageListAdapter);
            // The click passes the tapped index and the full image list; the extras "galleries",
            // "isGallery" and "pos" match those NewGalleryAdapter.openGallery sends to the same
            // viewer.
            imageListAdapter.onSetUp((position, images) -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("galleries", (Serializable) images);
                bundle.putBoolean("isGallery", true);
                bundle.putInt("pos", position);
                Intent intent = new Intent(GalleryImageListActivity.this, GalleryViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        } else {
            imageRecyclerview.setVisibility(View.GONE);
            noIdeaLayout.setVisibility(View.VISIBLE);
        }
    }
}
