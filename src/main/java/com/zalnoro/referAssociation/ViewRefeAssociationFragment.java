/*
 * Shows the user's association referrals fetched from the server, with a text filter,
 * pull-to-refresh, an add button and per-item edit and delete actions. onCreateView binds the
 * views and builds the REST client from stored preferences. onResume clears the search and calls
 * getVendorDataData(true), whose reply either installs a new referAssociationAdapter or sets it to
 * null and shows the no-data layout. The adapter's delete callback opens a confirmation dialog
 * that leads to CallDelete, and any reply to that request reloads the list through
 * getVendorDataData(false). Network replies arrive off the main thread and touch views only
 * through runOnUiThread, and only while the fragment is visible.
 */
package com.zalnoro.referAssociation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.AssociationReferListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.todkars.shimmer.ShimmerRecyclerView;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ViewRefeAssociationFragment extends Fragment {

    @BindView(R.id.ServiceProviderDetailActivityivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ServiceProviderDetailActivityetSearch)
    public EditText etSearch;
    @BindView(R.id.ServiceProviderDetailActivityimgClose)
    public ImageView imgClose;
    @BindView(R.id.refreshlayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_association)
    public ShimmerRecyclerView list_association;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.nodata)
    public TextView nodata;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;

    /**
     * Provides the loading indicator that CallDelete shows and hides.
     */
    public Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * Built once in onCreateView; every request in this class goes through it, so onResume and the
     * delete flow rely on onCreateView having run first.
     */
    public RestCall call;

    /**
     * Null until a successful reply with a non-empty list arrives, and reset to null by an empty
     * or unsuccessful reply; the search watcher checks it, so typing with no adapter only toggles
     * the close icon.
     */
    public ReferAssociationAdapter referAssociationAdapter;
    /**
     * Kept in a field so the confirm listener can dismiss the same dialog it belongs to.
     */
    FincasysDialog fincasysDialog;

    public ViewRefeAssociationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_refe_association, container, false);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(getContext());
        tools = new Tools(getActivity());
        // The base URL, key, user id and password are read only here, so changed stored values
        // take effect only when the view is created again.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        list_association.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh reloads without the shimmer placeholder because the refresh spinner
        // already shows progress; both reply paths of getVendorDataData switch the spinner off
        // again.
        refreshLayout.setOnRefreshListener(() -> {
            getVendorDataData(false);
            refreshLayout.setRefreshing(true);
        });


        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Starts the add screen with no extras, unlike ClickEdit below, which adds the
                // refer and an isEdit flag.
                startActivity(new Intent(getActivity(), AddReferAssociationActivity.class));
            }
        });

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is handed to the adapter together with the no-data layout and the
                // list, so the adapter can switch between them for the filtered result.
                if (referAssociationAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    referAssociationAdapter.search(s, linLayNoData, list_association);
                }
                // The close icon hides once the search text is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again on return from AddReferAssociationActivity, so an added
        // or edited referral shows up in a freshly loaded list.
        list_association.showShimmer();
        linLayNoData.setVisibility(View.GONE);
        // Clearing the text fires the watcher with an empty string, which hides the close icon
        // and, if an adapter exists, resets its filter before the reload replaces that adapter.
        etSearch.setText("");
        getVendorDataData(true);
    }

    @SuppressLint("CheckResult")
    void getVendorDataData(boolean type) {
        if (type) {
            list_association.showShimmer();
        }

        call.getReferListAssociation("getReferList",
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(),
                        "0",
                        preferenceManager.getLanguageId()
                ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<AssociationReferListResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A reply that arrives while the fragment is not visible is dropped,
                        // leaving the shimmer and refresh spinner as they were until the next
                        // load.
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    list_association.hideShimmer();
                                    refreshLayout.setRefreshing(false);
                                    list_association.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(final AssociationReferListResponse response) {
                        if (isVisible()) {

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    list_association.hideShimmer();
                                    refreshLayout.setRefreshing(false);
                                    // The status is compared to VariableBag.SUCCESS_CODE ignoring
                                    // case; any other status ends in the no-data layout, as the
                                    // outer else below shows.
                                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        if (response.getReferList() != null && response.getReferList().size() > 0) {
                                            list_association.setVisibility(View.VISIBLE);
                                            // A new adapter is built for every successful reload
                                            // rather than updating the old one, and the click
                                            // callbacks are attached to that new instance.
                                            referAssociationAdapter = new ReferAssociationAdapter(response.getReferList(), getContext());
                                            list_association.setAdapter(referAssociationAdapter);
                                            referAssociationAdapter.SetUp(new ReferAssociationAdapter.ClickData() {
                                                @Override
                                                public void ClickDelete(AssociationReferListResponse.Refer refer) {

                                                    fincasysDialog = new FincasysDialog(requireContext(), 4);
                                                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                                                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                                    fincasysDialog.setCancelable(false);
                                                    fincasysDialog.setCancelClickListener(msalert -> msalert.dismiss());
                                                    fincasysDialog.setConfirmClickListener(msalert -> {
                                                        // The dialog closes first, then CallDelete runs for
                                                        // the same refer the dialog was opened for.
                                                        fincasysDialog.dismiss();
                                                        CallDelete(refer);
                                                    });
                                                    fincasysDialog.show();

                                                }

                                                @Override
                                                public void ClickEdit(AssociationReferListResponse.Refer refer) {
                                                    // The refer travels as a Serializable in the extras
                                                    // together with isEdit set to true, which is what
                                                    // separates an edit launch from the add button's
                                                    // launch.
                                                    Intent intent = new Intent(requireActivity(), AddReferAssociationActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("refer", refer);
                                                    intent.putExtra("isEdit", true);
                                                    intent.putExtras(bundle);
                                                    getActivity().startActivity(intent);


                                                }
                                            });
                                            linLayNoData.setVisibility(View.GONE);

                                        } else {
                                            // The list view is hidden and the old adapter dropped here.
                                            list_association.setVisibility(View.GONE);
                                            referAssociationAdapter = null;
                                            linLayNoData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // An unsuccessful status is handled exactly like an empty
                                        // list.
                                        list_association.setVisibility(View.GONE);
                                        referAssociationAdapter = null;
                                        linLayNoData.setVisibility(View.VISIBLE);
                                    }

                                }
                            });

                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    final void CallDelete(AssociationReferListResponse.Refer refer) {

        tools.showLoading();
        call.deleteReferAssociation("deleteReferance",
                        refer.getAssociationReferId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(),
                        "0",
                        preferenceManager.getLanguageId()
                ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is removed; the list stays as it
                        // was.
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    // The list is hidden before the reload, and getVendorDataData
                                    // makes it visible again only if the new reply has entries.
                                    list_association.setVisibility(View.GONE);
                                    list_association.hideShimmer();
                                    getVendorDataData(false);
                                }
                            });
                        }
                    }
                });
    }

    @OnClick(R.id.ServiceProviderDetailActivityimgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }
}
