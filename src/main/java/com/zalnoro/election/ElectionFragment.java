/*
 * Hosts two election pages in a ViewPager2, with two text views acting as tabs. The adapter
 * creates the upcoming page at position 0 and the completed page at position 1. Tapping a tab
 * moves the pager, and every page change restyles the tabs through selectTab, so the tabs follow
 * both taps and swipes.
 */
package com.zalnoro.election;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;

/**
 * Elections home: upcoming and ongoing elections on page 0, completed ones on page 1, with two text
 * tabs that follow the page (same arrangement as the polls screen).
 */
public class ElectionFragment extends Fragment {

    /**
     * Kept as fields so selectTab can restyle both tabs on each page change.
     */
    private TextView current;
    private TextView completed;
    private ViewPager2 viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poll, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        RelativeLayout root = view.findViewById(R.id.lin_root);
        ProgressBar progressBar = view.findViewById(R.id.ps_bare);
        current = view.findViewById(R.id.current);
        completed = view.findViewById(R.id.completed);
        viewPager = view.findViewById(R.id.viewPager_poll);
        // The layout's progress bar is hidden and its content shown at once, because this screen
        // loads nothing itself.
        progressBar.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        current.setText(preferenceManager.getJSONKeyStringObject("upcoming"));
        completed.setText(preferenceManager.getJSONKeyStringObject("completed"));
        // With two pages and a limit of 2, both pages are created and kept, so switching tabs does
        // not recreate either page.
        viewPager.setOffscreenPageLimit(2);
        // FragmentStateAdapter(this) creates the pages as child fragments of this fragment.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new UpcomingElectionFragment() : new CompletedElectionFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        current.setOnClickListener(v -> viewPager.setCurrentItem(0));
        completed.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // Styles the first tab right away instead of waiting for the pager's first callback.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Any position other than 0 highlights the completed tab.
        TextView on = position == 0 ? current : completed;
        TextView off = position == 0 ? completed : current;
        on.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.building_resource_selected_tab_bg));
        on.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        // The unselected tab loses its background and takes the primary color.
        off.setBackground(null);
        off.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
    }
}
