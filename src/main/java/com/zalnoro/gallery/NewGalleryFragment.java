/*
 * Lists the society's photo albums in a two-column grid. onCreateView inflates the views and
 * builds the REST service. onViewCreated then sets up the labels, the refresh and month handlers,
 * and the clear button, and starts the first load. getAlbums sends the request,
 * NewGalleryAlbumSubscriber moves the reply to the main thread, and setAlbumData fills or
 * refreshes the one AlbumAdapter. The subscriber and runnable work on the public view fields here.
 */
package com.zalnoro.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.todkars.shimmer.ShimmerRecyclerView;
import com.zalnoro.R;
import com.zalnoro.gallery.adapter.AlbumAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.GalleryResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * The society's photo albums (getGalleryAlbum), newest first, filterable by month. A tap on an
 * album opens its images. The reply and the month filter are handled by the given pieces
 * NewGalleryAlbumRunnable and NewGalleryMonthRefreshListener, through
 * NewGalleryAlbumSubscriber (the album subscriber) and NewGalleryMonthClickListener (the month button).
 */
public class NewGalleryFragment extends Fragment {

    /**
     * Public so that the subscriber and runnable can update these views on the UI thread.
     */
    public ShimmerRecyclerView albumRecyclerview;
    public SwipeRefreshLayout swipe;
    public LinearLayout linLayNoData;
    public View clearDateFilter;
    /**
     * Stays null until the first successful reply, so code that uses it checks for null first.
     */
    public AlbumAdapter albumAdapter;
    PreferenceManager preferenceManager;
    /**
     * Created in onCreateView; getAlbums depends on it, so no load can start before the view
     * exists.
     */
    RestCall call;

    /** The swipe-to-refresh action: reloads without the shimmer. */
    public static void refreshAlbums(NewGalleryFragment fragment) {
        // Passes false, so no shimmer is shown, because the swipe layout already shows its own
        // spinner.
        fragment.getAlbums(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_gallery, container, false);
        albumRecyclerview = view.findViewById(R.id.albumRecyclerview);
        swipe = view.findViewById(R.id.swipe);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        clearDateFilter = view.findViewById(R.id.clearDateFilter);
        preferenceManager = new PreferenceManager(requireActivity());
        // The service is built with the stored base URL, API key and user id, plus a value that
        // Tools.getCurrentPassword derives from the society id, user id and mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Tools.displayImage(getContext(), view.findViewById(R.id.imgIcon), preferenceManager.getNoDataIcon());
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(preferenceManager.getJSONKeyStringObject("no_data"));
        TextView dateFilter = view.findViewById(R.id.tvDateFilter);
        dateFilter.setText(preferenceManager.getJSONKeyStringObject("select_month"));
        ((TextView) clearDateFilter).setText(preferenceManager.getJSONKeyStringObject("clear"));
        // Two albums per row.
        albumRecyclerview.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        swipe.setOnRefreshListener(new NewGalleryMonthRefreshListener(this));
        dateFilter.setOnClickListener(new NewGalleryMonthClickListener(this));
        // Clearing hides the clear button and resets the adapter search to an empty query. Before
        // the first reply there is no adapter, and only the button hides.
        clearDateFilter.setOnClickListener(v -> {
            clearDateFilter.setVisibility(View.GONE);
            if (albumAdapter != null) {
                albumAdapter.search("", linLayNoData, albumRecyclerview);
            }
        });
        // The first load shows the shimmer; later refreshes skip it.
        getAlbums(true);
    }

    /** Loads the albums; isLoading shows the shimmer until the reply (a refresh has its own spinner). */
    void getAlbums(boolean isLoading) {
        // The shimmer is shown only when isLoading is true, and the subscriber hides it under the
        // same flag, so each show has a matching hide.
        if (isLoading) {
            albumRecyclerview.showShimmer();
        }
        // Runs on an io thread, and results are observed on a new thread, not the main thread,
        // which is why the subscriber posts every view change with runOnUiThread.
        call.getGalleryAlbum("getGalleryAlbum", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getLanguageId(), preferenceManager.getBlockId(), preferenceManager.getFloorId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new NewGalleryAlbumSubscriber(this, isLoading));
    }

    /** Shows the albums; a new reply drops any month filter. */
    public void setAlbumData(List<GalleryResponse.Event> albums) {
        // Each new reply hides the clear button, since the full, unfiltered list is being shown.
        clearDateFilter.setVisibility(View.GONE);
        // The adapter is created once and attached; later replies reuse it through updateData
        // instead of replacing it.
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter(requireActivity(), albums);
            albumRecyclerview.setAdapter(albumAdapter);
        } else {
            albumAdapter.updateData(albums);
        }
    }
}
