/*
 * Hosts a two-page ViewPager (page 0 is an AllFacilityFragment, page 1 a MyFacilityFragment) under
 * two text tabs whose colours and backgrounds follow the current page. onCreateView binds the
 * views and loads the tab labels and the slide animations. onViewCreated registers with
 * FacilityConnector, and initCode then installs the adapter and page listener. A tab tap animates
 * that tab and changes the page only when the animation ends, while a swipe reaches the same tab
 * methods through onPageSelected. Between onViewCreated and onDestroyView the connector can push
 * the pager to page 1 through stateChanged.
 */
package com.zalnoro.facility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public class FacilityFragment extends Fragment implements FacilityConnector.OnCustomStateListener {
    @BindView(R.id.viewPager_facility)
    public ViewPager viewPager;
    @BindView(R.id.ps_bare)
    public ProgressBar ps_bare;
    @BindView(R.id.lin_root)
    public RelativeLayout linearLayout;
    @BindView(R.id.all_facility)
    public FincasysTextView all_facility;
    @BindView(R.id.my_facility)
    public FincasysTextView my_facility;

    /**
     * Slide-in animations loaded in onCreateView; allFacility and myFacility start them and attach
     * their listeners, so they must be loaded before any tab click or page change.
     */
    public Animation left;
    public Animation right;
    /**
     * Source of the tab labels, read by JSON key in onCreateView.
     */
    public PreferenceManager preferenceManager;

    public FacilityFragment() {
    }


    /**
     * Selects the first tab. If another page is showing, the second tab is hidden while the first
     * slides in, and the move to page 0 waits for the animation's end. If page 0 already shows,
     * only the colours and backgrounds are reset.
     */
    @OnClick(R.id.all_facility)
    public void allFacility() {
        if (viewPager.getCurrentItem() != 0) {
            my_facility.setVisibility(View.INVISIBLE);
            my_facility.setBackground(null);
            my_facility.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            all_facility.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            all_facility.setTextColor(getActivity().getResources().getColor(R.color.white));
            all_facility.startAnimation(left);
            left.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The second tab is shown again and the pager moves only now, so the page
                    // change follows the slide; that move fires onPageSelected(0), which calls
                    // back in here and takes the restyle-only branch.
                    my_facility.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            my_facility.setBackground(null);
            my_facility.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            all_facility.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            all_facility.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns empty extras in place of the default ones, so view models created through this
     * fragment get no extras from it.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Mirror of allFacility for the second tab: it slides in the second tab, hides the first
     * during the animation and moves to page 1 at its end, or only restyles when page 1 already
     * shows.
     */
    @OnClick(R.id.my_facility)
    public void myFacility() {
        if (viewPager.getCurrentItem() != 1) {
            my_facility.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            my_facility.setTextColor(getActivity().getResources().getColor(R.color.white));
            my_facility.startAnimation(right);
            all_facility.setVisibility(View.INVISIBLE);
            all_facility.setBackground(null);
            all_facility.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            right.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    all_facility.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            my_facility.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            my_facility.setTextColor(getActivity().getResources().getColor(R.color.white));
            all_facility.setBackground(null);
            all_facility.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility, container, false);
        // Binding has to come before the lines below, which all touch bound views.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(getContext());
        left= AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        right= AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_right);
        // Tab labels come from preference JSON keys; appending to a StringBuilder turns a null
        // result into the text null.
        my_facility.setText(new StringBuilder("")
                .append(preferenceManager.getJSONKeyStringObject
                        ("my_facility")).toString());
        all_facility.setText(new StringBuilder("")
                .append(preferenceManager.getJSONKeyStringObject
                        ("all_facility")).toString());
        return view;
    }

    /**
     * Runs straight after onViewCreated shows the progress bar, so the bar is hidden again in the
     * same pass and the content becomes visible.
     */
    private void initCode() {
        ps_bare.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both page fragments alive, so switching tabs
        // never recreates a page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if(all_facility.getBackground() != getActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                        allFacility();
                    }

                } else {
                    if(my_facility.getBackground() != getActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)){
                        myFacility();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ps_bare.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        FacilityConnector.getInstance().setListener(this);
        initCode();
    }

    /**
     * The listener is removed before the view goes away, so stateChanged never runs against a
     * destroyed pager.
     */
    @Override
    public void onDestroyView() {
        FacilityConnector.getInstance().removeListener(this);
        super.onDestroyView();
    }


    /**
     * Switches to page 1. The connector holds this fragment only from onViewCreated to
     * onDestroyView, while viewPager is bound.
     */
    @Override
    public void stateChanged() {
        if (viewPager != null)
            viewPager.setCurrentItem(1);
    }

    //  ViewPagerAdapter
    public static class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The pager's child fragment manager is passed in, so the page fragments belong to this
         * fragment.
         */
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return new AllFacilityFragment();
            } else if (position == 1) {
                return new MyFacilityFragment();
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "All Facilities";
            } else if (position == 1) {
                return "My Facilities";
            } else {
                return null;
            }
        }
    }
}
