/*
 * Hosts two pages of polls, current and completed, in a ViewPager2, with two text labels acting as
 * tabs. onViewCreated shows a progress bar, and initCode then hides it, sets the labels, attaches
 * the two-page adapter and listens for page changes. Tapping a label for the other page animates
 * that label and switches the page only when the animation ends; the page change then calls the
 * same label method again, which now only restyles the labels. Swiping pages runs that same
 * callback, so both paths end with the selected page's label highlighted.
 */
package com.zalnoro.poll;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;

import org.jetbrains.annotations.NotNull;

@SuppressLint("UseCompatLoadingForDrawables")
public class PollFragment extends Fragment {
    @BindView(R.id.lin_root)
    public RelativeLayout linearLayout;
    @BindView(R.id.current)
    public FincasysTextView current;
    @BindView(R.id.completed)
    public FincasysTextView completed;
    @BindView(R.id.ps_bare)
    public ProgressBar ps_bare;
    @BindView(R.id.viewPager_poll)
    public ViewPager2 viewPager;
    public PreferenceManager preferenceManager;
    /**
     * Loaded once in onCreateView; each use sets a new listener, so only the most recent tap's
     * end-of-animation step runs.
     */
    public Animation left, right;

    private void initCode() {
        ps_bare.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        current.setText(preferenceManager.getJSONKeyStringObject("current"));
        completed.setText(preferenceManager.getJSONKeyStringObject("completed"));
        // Built from this fragment, so the page fragments use its child fragment manager and its
        // view's lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        // With only two pages, a limit of two keeps both page fragments created, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Unless the label's background is that same drawable object, Current() is
                        // called to restyle the labels for page 0.
                        if (current.getBackground() == requireActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                            break;
                        } else {
                            Current();
                            break;
                        }
                    case 1:
                    // Position 1 falls through to default, so every position other than 0 is
                    // handled as the completed page.
                    default:
                        if (completed.getBackground() == requireActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                            break;
                        } else {
                            Completed();
                            break;
                        }
                }
            }
        });
    }

    public static class ViewPagerAdapter extends FragmentStateAdapter {
        public ViewPagerAdapter(@NonNull Fragment fragment) {
            super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the current polls page and every other position gives the completed
            // page; getItemCount fixes the count at two.
            if (position == 0) {
                return new CurrentPollFragment();
            } else {
                return new CompletedPollFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @OnClick(R.id.current)
    @SuppressLint("SwitchIntDef")
    public void Current() {
        // If the pager is already on page 0, only the label colours change; otherwise the label
        // animates and the page switch waits for the animation to end.
        switch (viewPager.getCurrentItem()) {
            case 0:
                current.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
                current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                completed.setBackground(null);
                completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                break;
            default:
                current.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
                current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                current.startAnimation(left);
                // The other label is hidden while the selected one slides in and shown again in
                // onAnimationEnd.
                completed.setVisibility(View.INVISIBLE);
                completed.setBackground(null);
                completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                // Set after startAnimation, but the end callback fires later, so this listener
                // still receives it.
                left.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        completed.setVisibility(View.VISIBLE);
                        // Selecting page 0 triggers onPageSelected(0), which may call Current()
                        // again; the pager is then on page 0, so that call only restyles the
                        // labels.
                        viewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
        }
    }

    @OnClick(R.id.completed)
    @SuppressLint("SwitchIntDef")
    public void Completed() {
        // Mirrors Current(): if the pager is already on page 1 it only restyles, otherwise it runs
        // the slide-in animation before switching.
        switch (viewPager.getCurrentItem()) {
            case 1:
                current.setBackground(null);
                current.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                completed.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.building_resource_selected_tab_bg));
                completed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                break;
            default:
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
                        // For example, a tap on "completed" while on page 0 animates the label,
                        // then moves to page 1, and the resulting callback finds page 1 current
                        // and only restyles.
                        viewPager.setCurrentItem(1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
        }
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        ButterKnife.bind(this, view);
        // The two slide animations are loaded once per view and reused by every tap on a label.
        left = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        right = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_right);
        preferenceManager = new PreferenceManager(requireContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar shows only until initCode, called synchronously just below, hides it
        // again.
        ps_bare.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        initCode();
    }
}
