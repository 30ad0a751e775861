/*
 * Lists the reviews of one property and lets the user add a review through a bottom sheet. The
 * review list and the property id arrive through the arguments and are re-read in onCreateView,
 * which then shows either the list or a no-review image. When the add-review sheet reports
 * completion, the event is passed on to whatever Click the host registered through setUp.
 */
package com.zalnoro.property.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.R;
import com.zalnoro.databinding.FragmentReviewBinding;
import com.zalnoro.property.adapter.ReviewFragmentAdapter;
import com.zalnoro.property.response.ReviewItem;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PropertyReviewFragment extends Fragment {
    public List<ReviewItem> reviewItems;
    public FragmentReviewBinding binding;
    public PreferenceManager preferenceManager;
    public String propertyId;

    /**
     * Used by the system when it recreates the fragment; both values come back from the arguments.
     */
    public PropertyReviewFragment() {
    }

    /**
     * Both values come only from this constructor and are kept in the arguments. The list may be
     * null, which is handled as "no reviews".
     */
    public PropertyReviewFragment(List<ReviewItem> reviewItemsLst, String propertyId) {
        this.reviewItems = reviewItemsLst;
        this.propertyId = propertyId;
        Bundle args = new Bundle();
        args.putSerializable("reviewItems", (Serializable) reviewItemsLst);
        args.putString("propertyId", propertyId);
        setArguments(args);
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @SuppressLint("CheckResult")
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        if (getArguments() != null) {
            reviewItems = (List<ReviewItem>) getArguments().getSerializable("reviewItems");
            propertyId = getArguments().getString("propertyId");
        }

        // The add-review link stays visible only when the registered user id equals "0". Any other
        // id hides it.
        if (!preferenceManager.getRegisteredUserId().equalsIgnoreCase("0")) {
            binding.txtAddReview.setVisibility(View.GONE);
        }


        binding.txtAddReview.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tap creates a new sheet carrying the property id read from the arguments.
                PropertyAddReviewsFragment bottomSheetDialogFragment = new PropertyAddReviewsFragment(propertyId);
                bottomSheetDialogFragment.show(getChildFragmentManager(), "ADD REVIEW");
                bottomSheetDialogFragment.setUp(new PropertyAddReviewsFragment.Click() {
                    @Override
                    public void click() {
                        // Forwards to this fragment's own listener. click must have been set
                        // through setUp before a review is submitted. It is not stored in the
                        // arguments, so a recreated fragment needs setUp again.
                        click.click();

                    }
                });
            }
        });


        // A null list and an empty list both show the no-review image.
        if (reviewItems != null && !reviewItems.isEmpty()) {
            binding.ivNoReviewFound.setVisibility(View.GONE);
            binding.rvReviewFragment.setVisibility(View.VISIBLE);
            binding.rvReviewFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvReviewFragment.setAdapter(new ReviewFragmentAdapter(requireContext(), reviewItems));

        } else {
            binding.ivNoReviewFound.setVisibility(View.VISIBLE);
            binding.rvReviewFragment.setVisibility(View.GONE);

        }
        return binding.getRoot();
    }

    public void setUp(Click click) {
        this.click = click;
    }


    /**
     * Callback the host implements to learn that a review was added through the sheet.
     */
    public interface Click {
        void click();

    }

    public Click click;
}
