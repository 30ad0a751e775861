/*
 * Loads the member's points summary from the server and fills three sections (transactions,
 * inquiries and properties), each with its own list, no-data text and view-all link. onCreateView
 * sets up labels, links and a shimmer placeholder, then requests the data. onResume requests it
 * again, so the first display sends two requests. Responses arrive on a background thread, are
 * posted to the UI thread, and are applied only while the fragment is visible. Member status "0"
 * decides both whether the buy-plans button is offered and which id is sent as the parent id.
 */
package com.zalnoro.property.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.databinding.FragmentPropertyPointsBinding;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.property.activity.PointsViewAllPropertyActivity;
import com.zalnoro.property.activity.PropertyAllInquiriesActivity;
import com.zalnoro.property.activity.PropertyAllTransactionActivity;
import com.zalnoro.property.activity.PropertyPlansActivity;
import com.zalnoro.property.adapter.InquiriesCredaiAdapter;
import com.zalnoro.property.adapter.PointsViewPropertyAdapter;
import com.zalnoro.property.adapter.TransactionCredaiAdapter;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PropertyPointsFragment extends Fragment {
    public RestCall residentApiNew;
    public PreferenceManager preferenceManager;
    public FragmentPropertyPointsBinding binding;
    public TransactionCredaiAdapter transactionCredaiAdapter;
    public InquiriesCredaiAdapter inquiriesCredaiAdapter;
    public PointsViewPropertyAdapter pointsViewPropertyAdapter;

    /**
     * The empty extras mean ViewModels created through this fragment's default factory receive no
     * creation extras.
     */
    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_property_points, container, false);
        preferenceManager = new PreferenceManager(AppLevel.getInstance());
        // The shimmer stays visible and the data area stays hidden until a response or an error
        // arrives.
        binding.shimmerPropertyPoints.setVisibility(View.VISIBLE);
        binding.lnPointsDataShow.setVisibility(View.GONE);
        // The service is built once per view from the stored base URL and key, and every later
        // getPropertyPointsDetails call reuses it.
        residentApiNew = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(), VariableBag.MAIN_KEY);
        // One underlined label built from the localized "view_all" text is shared by all three
        // view-all links.
        SpannableString spannableString = new SpannableString(preferenceManager.getJSONKeyStringObject("view_all"));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        binding.txtViewAllTransaction.setText(spannableString);
        binding.txtTransactionHeader.setText(preferenceManager.getJSONKeyStringObject("transactions"));
        binding.txtViewAllTransaction.setOnClickListener(v -> {
            requireActivity().startActivity(new Intent(requireActivity(), PropertyAllTransactionActivity.class));
        });
        binding.txtViewAllInquiries.setText(spannableString);
        binding.txtInquiryHeader.setText(preferenceManager.getJSONKeyStringObject("inquiries"));
        binding.txtViewAllInquiries.setOnClickListener(v -> {
            requireActivity().startActivity(new Intent(requireActivity(), PropertyAllInquiriesActivity.class));

        });


        binding.txtViewALlProperties.setText(spannableString);
        binding.txtViewALlProperties.setOnClickListener(v -> {
            requireActivity().startActivity(new Intent(requireActivity(), PointsViewAllPropertyActivity.class));

        });

        binding.txtAvailablePoints.setText(preferenceManager.getJSONKeyStringObject("available_points"));
        binding.btnBuyPlans.setText(preferenceManager.getJSONKeyStringObject("buy_plan"));
        binding.txtTransactionNoDataFound.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        binding.txtInquiryNoDataFound.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        binding.txtPropertyNoDataFound.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));


        // Only members with status "0" see the buy-plans button. For any other status the button
        // stays hidden and gets no click listener.
        if (preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0")) {
            binding.btnBuyPlans.setVisibility(View.VISIBLE);
            binding.btnBuyPlans.setOnClickListener(v -> {
                requireActivity().startActivity(new Intent(getActivity(), PropertyPlansActivity.class));
            });

        } else {
            binding.btnBuyPlans.setVisibility(View.GONE);

        }

        getPropertyPointsDetails();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the static Delegate.dashBoardActivity having been set by the hosting screen;
        // it is not checked for null here.
        getPropertyPointsDetails();
        Delegate.dashBoardActivity.setCompanyName();

    }

    private void getPropertyPointsDetails() {
        String parentId;
        // Status "0" sends the registered user id, and any other status sends the stored parent
        // id. This is the same test that decides whether the buy-plans button appears.
        if (preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0")) {
            parentId = preferenceManager.getRegisteredUserId();

        } else {
            parentId = preferenceManager.getKeyValueString(VariableBag.PARENT_ID);
        }

        // The request runs on the io scheduler and is observed on a fresh thread, so every view
        // change below is wrapped in runOnUiThread. onCompleted is empty because each outcome is
        // handled in onNext or onError.
        residentApiNew.GetPointsDetails("getMyDetails", preferenceManager.getSocietyId(), parentId).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<PropertyPointsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If the fragment is not visible, for example hidden or detached, the error is
                // dropped and the shimmer stays as it was. Otherwise the main container is
                // replaced by the no-internet panel.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        binding.shimmerPropertyPoints.setVisibility(View.GONE);
                        binding.lnMainContainer.setVisibility(View.GONE);
                        binding.lnNoInternet.setVisibility(View.VISIBLE);

                    });
                }

            }

            @Override
            public void onNext(PropertyPointsResponse propertyPointsResponse) {
                // This is the same visibility guard as in onError. isVisible is true only for an
                // added fragment, so requireActivity cannot fail at this check.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        // These visibility switches happen before the result is inspected. An
                        // unsuccessful or empty result therefore still hides the shimmer and shows
                        // the points area.
                        binding.lnMainContainer.setVisibility(View.GONE);
                        binding.lnNoInternet.setVisibility(View.GONE);
                        binding.lnPointsDataShow.setVisibility(View.VISIBLE);
                        binding.shimmerPropertyPoints.setVisibility(View.GONE);
                        if (propertyPointsResponse != null) {
                            // A failed result only shows the server's message as a toast. A
                            // success with null data changes nothing beyond the visibility switch
                            // above, so the balance and lists keep whatever they showed before.
                            if (propertyPointsResponse.getResult().isSuccess()) {
                                if (propertyPointsResponse.getResult().getData() != null) {
                                    binding.txtPointsBalance.setText(propertyPointsResponse.getResult().getData().getTotalPoints());
                                    if (propertyPointsResponse.getResult().getData().getCreditPointTransaction() != null) {
                                        if (!propertyPointsResponse.getResult().getData().getCreditPointTransaction().isEmpty()) {
                                            // The view-all row appears only when there are more
                                            // than three entries: four transactions show it,
                                            // exactly three hide it. The full list is still passed
                                            // to the adapter.
                                            if (propertyPointsResponse.getResult().getData().getCreditPointTransaction().size() > 3) {
                                                binding.rlViewAll.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.rlViewAll.setVisibility(View.GONE);
                                            }

                                            binding.rvPropertyTransaction.setVisibility(View.VISIBLE);
                                            binding.txtTransactionNoDataFound.setVisibility(View.GONE);
                                            // A new adapter and layout manager are created on each
                                            // response, so a repeated load from onResume replaces
                                            // the rows instead of adding to them.
                                            transactionCredaiAdapter = new TransactionCredaiAdapter
                                                    (propertyPointsResponse.getResult().getData().getCreditPointTransaction());
                                            binding.rvPropertyTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            binding.rvPropertyTransaction.setAdapter(transactionCredaiAdapter);
                                        } else {
                                            binding.rvPropertyTransaction.setVisibility(View.GONE);
                                            binding.rlViewAll.setVisibility(View.GONE);
                                            binding.txtTransactionNoDataFound.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        // A null list is treated the same as an empty one: the
                                        // list and view-all row are hidden and the no-data text is
                                        // shown.
                                        binding.rvPropertyTransaction.setVisibility(View.GONE);
                                        binding.rlViewAll.setVisibility(View.GONE);
                                        binding.txtTransactionNoDataFound.setVisibility(View.VISIBLE);

                                    }
                                    if (propertyPointsResponse.getResult().getData().getCreditPointInquiries() != null) {
                                        if (!propertyPointsResponse.getResult().getData().getCreditPointInquiries().isEmpty()) {
                                            // Inquiries follow the same more-than-three rule for
                                            // their view-all row.
                                            if (propertyPointsResponse.getResult().getData().getCreditPointInquiries().size() > 3) {
                                                binding.rlViewAllInquiries.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.rlViewAllInquiries.setVisibility(View.GONE);
                                            }
                                            binding.rvPropertyInquiries.setVisibility(View.VISIBLE);
                                            binding.txtInquiryNoDataFound.setVisibility(View.GONE);
                                            inquiriesCredaiAdapter = new InquiriesCredaiAdapter(requireActivity(),
                                                    propertyPointsResponse.getResult().getData().getCreditPointInquiries());
                                            binding.rvPropertyInquiries.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            binding.rvPropertyInquiries.setAdapter(inquiriesCredaiAdapter);

                                        } else {
                                            binding.rvPropertyInquiries.setVisibility(View.GONE);
                                            binding.rlViewAllInquiries.setVisibility(View.GONE);
                                            binding.txtInquiryNoDataFound.setVisibility(View.VISIBLE);

                                        }
                                    } else {

                                        binding.rvPropertyInquiries.setVisibility(View.GONE);
                                        binding.rlViewAllInquiries.setVisibility(View.GONE);
                                        binding.txtInquiryNoDataFound.setVisibility(View.VISIBLE);
                                    }

                                    if (propertyPointsResponse.getResult().getData().getProperties() != null) {
                                        if (!propertyPointsResponse.getResult().getData().getProperties().isEmpty()) {
                                            // Properties use the same more-than-three rule and the
                                            // same null-or-empty fallback as the other two
                                            // sections.
                                            if (propertyPointsResponse.getResult().getData().getProperties().size() > 3) {
                                                binding.rlViewAllProperties.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.rlViewAllProperties.setVisibility(View.GONE);
                                            }

                                            binding.rvPropertyPoints.setVisibility(View.VISIBLE);
                                            binding.txtPropertyNoDataFound.setVisibility(View.GONE);
                                            pointsViewPropertyAdapter = new PointsViewPropertyAdapter(requireActivity(),
                                                    propertyPointsResponse.getResult().getData().getProperties());
                                            binding.rvPropertyPoints.setAdapter(pointsViewPropertyAdapter);
                                        } else {
                                            binding.rvPropertyPoints.setVisibility(View.GONE);
                                            binding.rlViewAllProperties.setVisibility(View.GONE);
                                            binding.txtPropertyNoDataFound.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        binding.rvPropertyPoints.setVisibility(View.GONE);
                                        binding.rlViewAllProperties.setVisibility(View.GONE);
                                        binding.txtPropertyNoDataFound.setVisibility(View.VISIBLE);

                                    }


                                }
                            } else {
                                // The text comes from the server result and is shown unchanged.
                                Toast.makeText(requireActivity(), propertyPointsResponse.getResult().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A null response body falls back to the localized "no_data_available"
                            // text.
                            Toast.makeText(requireActivity(), preferenceManager.getJSONKeyStringObject("no_data_available"), Toast.LENGTH_SHORT).show();

                        }


                    });
                }

            }
        });
    }
}
