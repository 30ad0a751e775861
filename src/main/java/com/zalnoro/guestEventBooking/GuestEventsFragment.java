/*
 * Shows three tabs, labelled from the preference manager's text keys, and places the page for the
 * selected tab in the guest_events_container child slot. Each tab selection builds a new page
 * fragment and replaces whatever the container holds. On a first creation the upcoming page is
 * shown. After recreation the child fragment manager has already restored the old page, so the tab
 * matching that page's type is selected and no new page is made.
 */
package com.zalnoro.guestEventBooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;

/**
 * A guest's events (the guest home's "EventDetailsFragment" menu): tabs for the upcoming events,
 * the completed ones and the guest's own bookings, each shown below the tabs.
 */
public class GuestEventsFragment extends Fragment {

    private TabLayout tabs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_events, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        tabs = view.findViewById(R.id.guest_events_tabs);
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("upcoming_events")));
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("completed_events")));
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("my_bookings")));
        if (savedInstanceState != null) {
            Fragment current = getChildFragmentManager().findFragmentById(R.id.guest_events_container);
            // Maps the restored page back to its tab. Completed is 1, booked is 2, and upcoming or
            // an empty container is 0.
            int position = current instanceof GuestCompletedEventsFragment ? 1
                    : current instanceof GuestMyBookedEventFragment ? 2 : 0;
            // Runs before the listener is added, so selecting the restored tab does not replace
            // the page that was restored.
            tabs.getTabAt(position).select();
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only a fresh start needs a first page. On recreation the restored child fragment is
        // already in the container.
        if (savedInstanceState == null) {
            show(0);
        }
        return view;
    }

    /**
     * Position 0 builds the upcoming page, 1 the completed page, and any other value the booked
     * page. Each call creates a new fragment, so the page's state is lost on every tab switch.
     */
    private void show(int position) {
        Fragment page = position == 0 ? new GuestUpcomingEventsFragment()
                : position == 1 ? new GuestCompletedEventsFragment() : new GuestMyBookedEventFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.guest_events_container, page).commit();
    }
}
