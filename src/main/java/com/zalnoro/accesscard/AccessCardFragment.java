/*
 * Shows a two-tab access card screen: a ViewPager2 with a MyCardFragment page and a
 * RequestedCardFragment page, and the TextViews current and completed acting as tab headers.
 * onCreateView inflates the layout and lets ButterKnife route the headers' clicks to Current and
 * Completed. onViewCreated then finds the views, creates both child fragments and the adapter, and
 * keeps the header styling in step with page changes. Current and Completed restyle the headers
 * and, when the pager is on the other page, play a slide animation before switching. MyData asks
 * whichever pages are visible to reload their lists.
 */
package com.zalnoro.accesscard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

@SuppressLint("NonConstantResourceId")
public class AccessCardFragment extends Fragment {
    public ViewPager2 viewPager;
    public TextView current, completed;
    public PreferenceManager preferenceManager;
    /**
     * Created in onViewCreated and returned as-is by the adapter for page 0, which is what lets
     * MyData reach the page instance that is actually on screen.
     */
    public MyCardFragment myCardFragment;
    public RelativeLayout header;
    public Animation left, right;
    public RequestedCardFragment requestedCardFragment;

    /**
     * Supplies the pager's pages from the two fields of the outer fragment rather than building
     * new ones.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {
        private static final int CARD_ITEM_SIZE = 2;

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            // The fragmentActivity argument is ignored; pages belong to this fragment's child
            // manager and view lifecycle. getViewLifecycleOwner throws while no view exists, so
            // the adapter can only be built from onViewCreated on, as it is.
            super(AccessCardFragment.this.getChildFragmentManager(), AccessCardFragment.this.getViewLifecycleOwner().getLifecycle());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 yields myCardFragment and every other position yields
            // requestedCardFragment; with at most two pages that other position is 1.
            if (position == 0) {
                return myCardFragment;
            } else {
                return requestedCardFragment;
            }

        }

        @Override
        public int getItemCount() {
            // A MEMBER_STATUS of "1", compared ignoring case, limits the pager to the first page,
            // so requestedCardFragment is never requested; any other value, for example "0", gives
            // CARD_ITEM_SIZE, that is 2 pages.
            if (preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS).equalsIgnoreCase("1")) {
                return 1;
            }
            return CARD_ITEM_SIZE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setAdapter below, because getItemCount reads it as soon as the
        // adapter is attached.
        preferenceManager = new PreferenceManager(requireActivity());
        // Loaded once per view and reused; each tab switch replaces the listener on the same
        // Animation object.
        left = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_slide_in_left);
        right = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_slide_in_right);
        viewPager = view.findViewById(R.id.viewPager_poll);
        header = view.findViewById(R.id.header);
        current = view.findViewById(R.id.current);
        completed = view.findViewById(R.id.completed);
        // Header labels come from the preference-held language strings, not from layout resources.
        current.setText(preferenceManager.getJSONKeyStringObject("my_access_card"));
        completed.setText(preferenceManager.getJSONKeyStringObject("requested_access_card"));
        // Both children must exist before setAdapter, since createFragment hands back these fields
        // and would otherwise return null.
        myCardFragment = new MyCardFragment();
        requestedCardFragment = new RequestedCardFragment();

        ViewPagerAdapter adapter = new ViewPagerAdapter(requireActivity());
        viewPager.setAdapter(adapter);
        // A limit of 2 covers every page the adapter can report, so both pages stay built while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        // Runs on every page change, whether from a swipe or from setCurrentItem in the animation
        // listeners, and calls the header method for the new page so its styling follows the
        // pager.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (current.getBackground() != requireActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                        Current();
                    }
                } else {
                    if (completed.getBackground() != requireActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                        Completed();
                    }
                }

            }
        });
        // With only one page there is nothing to switch to, so the header row is hidden along with
        // the second tab.
        if (preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS).equalsIgnoreCase("1")) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.current)
    @SuppressLint("NonConstantResourceId")
    public void Current() {
        // When the pager is on page 1, current is highlighted, completed is hidden while current
        // slides in, and only when the animation ends is completed shown again and the pager moved
        // to page 0. On page 0 only the highlight is applied.
        if (viewPager.getCurrentItem() != 0) {
            current.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
            current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            current.startAnimation(left);
            completed.setVisibility(View.INVISIBLE);
            completed.setBackground(null);
            completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
            // The listener is set right after startAnimation, which still works because the
            // animation runs on later frames; setting it replaces any earlier listener on left.
            left.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    completed.setVisibility(View.VISIBLE);
                    // my_card
                    viewPager.setCurrentItem(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            current.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
            current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            completed.setBackground(null);
            completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
        }
    }

    @OnClick(R.id.completed)
    @SuppressLint("NonConstantResourceId")
    public void Completed() {
        // Mirror of Current: from page 0, current is hidden while completed slides in from the
        // right, and the pager moves to page 1 only after the animation ends; on page 1 only the
        // styling changes.
        if (viewPager.getCurrentItem() != 1) {
            current.setVisibility(View.INVISIBLE);
            current.setBackground(null);
            current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
            completed.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
            completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            completed.startAnimation(right);
            right.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    current.setVisibility(View.VISIBLE);
                    //requested_card
                    viewPager.setCurrentItem(1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            current.setBackground(null);
            current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
            completed.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
            completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_access_card, container, false);
        // Binding here registers the click listeners on both headers before onViewCreated fills
        // the fields they rely on; clicks only arrive once the view is shown.
        ButterKnife.bind(this, view);
        return view;
    }

   public void MyData()
   {
       // Each child is checked separately, so neither, one or both reload; the null checks cover
       // calls made before onViewCreated has created them.
       if (myCardFragment != null && myCardFragment.isVisible()) {
           myCardFragment.GetAccessCardList();

       }

       if(requestedCardFragment !=null && requestedCardFragment.isVisible())
       {
           requestedCardFragment.GetAccessCardList();
       }
   }

}
