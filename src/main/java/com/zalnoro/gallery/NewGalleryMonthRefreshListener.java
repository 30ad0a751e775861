/*
 * Bridges the month picker and the swipe-to-refresh gesture to NewGalleryFragment. A chosen month
 * becomes a text label that is passed to the fragment's AlbumAdapter.search, and a refresh calls
 * NewGalleryFragment.refreshAlbums.
 */
package com.zalnoro.gallery;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.gallery.adapter.AlbumAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One class serves two callbacks. onSelect casts owner to NewGalleryMonthClickListener, and onRefresh casts
 * it to NewGalleryFragment, so each instance only works for the callback matching the object it
 * was built with.
 */
public final class NewGalleryMonthRefreshListener implements DateSelectDialogFragment.OnMonthSelectListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    public NewGalleryMonthRefreshListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onSelect(String selectedMonthNum, String selectedYear) {
        NewGalleryMonthClickListener listener = (NewGalleryMonthClickListener) this.owner;
        // The year and month are joined with a dash, parsed with the "yyyy-MM" pattern, and
        // reformatted as an abbreviated month name and four-digit year in the default locale.
        String yearMonth = selectedYear + "-" + selectedMonthNum;
        DateFormat displayFormat = new SimpleDateFormat("MMM yyyy");
        DateFormat parseFormat = new SimpleDateFormat("yyyy-MM");
        String monthLabel;
        try {
            Date date = parseFormat.parse(yearMonth);
            if (date != null) {
                monthLabel = displayFormat.format(date);
            } else {
                // If parsing yields nothing or throws, the label falls back to a single space and
                // the search still runs with it.
                monthLabel = " ";
            }
        } catch (Exception e) {
            e.printStackTrace();
            monthLabel = " ";
        }
        // With no adapter yet, nothing is filtered and clearDateFilter keeps its current
        // visibility.
        if (listener.fragment.albumAdapter != null) {
            // clearDateFilter is made visible whenever a month filter is applied.
            listener.fragment.clearDateFilter.setVisibility(View.VISIBLE);
            AlbumAdapter adapter = listener.fragment.albumAdapter;
            NewGalleryFragment fragment = listener.fragment;
            adapter.search(monthLabel, fragment.linLayNoData, fragment.albumRecyclerview);
        }
    }

    @Override
    public final void onRefresh() {
        // This is a static call on the fragment, and the cast throws ClassCastException if owner
        // is of any other type.
        NewGalleryFragment.refreshAlbums((NewGalleryFragment) this.owner);
    }
}
