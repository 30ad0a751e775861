/*
 * Shows the signed-in user's pending access card requests, loaded from the server, with a search
 * box that filters the list. onCreateView binds the views through ButterKnife, builds the RestCall
 * client from stored preferences and wires the search box and pull-to-refresh. onResume and
 * pull-to-refresh both call GetAccessCardList, which hides the content, shows a progress layout
 * and, when the response arrives, shows either the list or the no-data panel. Typing forwards the
 * query to the adapter once a load has created one. onDestroyView unbinds the views, and both it
 * and onDetach close an add/edit dialog if one is showing.
 */
package com.zalnoro.accesscard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "Guava"})
public class RequestedCardFragment extends Fragment {
    // Each @BindView field is set by the generated binding in onCreateView and set back to null
    // when onDestroyView unbinds, so it is only usable while the view exists.
    @BindView(R.id.AccessCardActivityivSearch)
    public ImageView ivSearch;
    @BindView(R.id.AccessCardActivityetSearch)
    public EditText etSearch;
    @BindView(R.id.AccessCardActivityimgClose)
    public ImageView imgClose;
    @BindView(R.id.AccessCardActivityrelativeSearchCart)
    public RelativeLayout relativeSearchCart;
    public PreferenceManager preferenceManager;
    @BindView(R.id.AccessCardActivityrecyclerServiceProvider)
    public RecyclerView recyclerAccessCard;
    // Stays null until a load returns a non-empty list, and is replaced by a new adapter on each
    // such load.
    public RequestAccessCardAdapter accessCardAdapter;
    @BindView(R.id.AccessCardActivitypullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.lin_ps_load)
    public LinearLayout psBar;
    @BindView(R.id.AccessCardActivitytvNodataAvailable)
    public TextView txtNodata;

    @BindView(R.id.AccessCardActivityimgIcon)
    public ImageView ImgNodata;
    public RestCall restCall;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;
    public Tools tools;
    @BindView(R.id.AccessCardActivitylin_root)
    public LinearLayout AccessCardActivitylin_root;
    @BindView(R.id.AccessCardActivitylinLayNoData)
    public LinearLayout AccessCardActivitylinLayNoData;

    private FincasysDialog fincasysDialog;
    private Unbinder unbinder;
    public AddEditAccessCardDialogFragment addEditAccessCardDialogFragment;

    // Clearing the text fires onTextChanged with an empty query, so the adapter (if there is one)
    // is searched with "" and the close icon is hidden there as well.
    @OnClick(R.id.AccessCardActivityimgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_requested_access_card, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        // The client is built with the base URL, API key and user id, plus a password derived from
        // the society id, user id and stored mobile number. Because it is built here, these values
        // are read each time a view is created.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // The no-data panel's icon and text come from preferences, so they need no per-load work.
        Tools.displayImage(getContext(), ImgNodata, preferenceManager.getNoDataIcon());
        txtNodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyclerAccessCard.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Search is cleared before reloading; the refresh spinner is stopped inside
        // GetAccessCardList's callbacks, not here.
        pullToRefresh.setOnRefreshListener(() -> {
            resetSearch();
        });
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Before the first load the adapter is null, so typing only affects the close
                // icon.
                if (accessCardAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    accessCardAdapter.search(charSequence, AccessCardActivitylinLayNoData, recyclerAccessCard);
                }
                // The close icon hides once the search text is empty.
                if (charSequence.length() < 1) {

                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The add button is hidden because this screen only lists requests.
        fab_add.hide();
        return view;
    }

    // The order matters: clearing the text first runs an empty search on the current adapter, then
    // the reload replaces that adapter.
    private void resetSearch() {
        etSearch.setText("");
        GetAccessCardList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before the views are unbound, and only dismisses a dialog that is currently
        // showing.
        if (addEditAccessCardDialogFragment != null && addEditAccessCardDialogFragment.isVisible()) {
            addEditAccessCardDialogFragment.dismiss();
        }
        // unbinder is null if onCreateView never ran, and a second unbind would throw, so it is
        // checked first.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the dismiss check because onDetach can run without the fragment's view having
        // been destroyed first.
        if (addEditAccessCardDialogFragment != null && addEditAccessCardDialogFragment.isVisible()) {
            addEditAccessCardDialogFragment.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads every time the fragment comes to the front. Clearing the text
        // afterwards runs an empty search on the previous adapter until the new response replaces
        // it.
        GetAccessCardList();
        etSearch.setText("");
    }


    private void CallApprove(AccessCardResponse.AccessCard accessCard) {
        tools.showLoading();


        restCall.ChangeAccessCardStatus("ChangeAccessCardStatus", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUserName(),
                accessCard.getAccess_card_id(), accessCard.getAccessCardApprovalId(),
                "1", "", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requireActivity().runOnUiThread(() -> {
                            tools.stopLoading();
                        });

                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse commonResponse = (CommonResponse) o;
                        requireActivity().runOnUiThread(() -> {

                            tools.stopLoading();
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Toast.makeText(getActivity(), "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                GetAccessCardList();
                            }

                        });
                    }
                });
    }


    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so ViewModel factories get no default arguments such as the
        // fragment's arguments bundle.
        return CreationExtras.Empty.INSTANCE;
    }

    // Each call hides the root, no-data panel and list, and shows the progress layout until a
    // callback runs. Both callbacks run off the main thread and post their view changes to it. For
    // example, three cards show the search bar and a fresh adapter, zero cards show the no-data
    // panel, and a non-success status shows the same panel.
    public void GetAccessCardList() {
        AccessCardActivitylin_root.setVisibility(View.GONE);
        AccessCardActivitylinLayNoData.setVisibility(View.GONE);
        recyclerAccessCard.setVisibility(View.GONE);
        psBar.setVisibility(View.VISIBLE);
        restCall.ViewPendingAccessCardList("ViewPendingAccessCardList",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getKeyValueString(VariableBag.USER_TYPE),
                preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS),
                preferenceManager.getLanguageId()).
                observeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure stops the loading indicators, shows the no-data panel and the error.
                        if (isVisible())
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pullToRefresh.setRefreshing(false);
                                    psBar.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                    recyclerAccessCard.setVisibility(View.GONE);
                                    AccessCardActivitylin_root.setVisibility(View.VISIBLE);
                                    AccessCardActivitylinLayNoData.setVisibility(View.VISIBLE);
                                    // String concatenation keeps the toast from failing on a null
                                    // message; it shows the text "null" instead.
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes this endpoint emits AccessCardResponse objects.
                        AccessCardResponse response = (AccessCardResponse) o;
                        if (isVisible())
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pullToRefresh.setRefreshing(false);
                                    psBar.setVisibility(View.GONE);
                                    // The status is compared to VariableBag.SUCCESS_CODE ignoring
                                    // case. Any other status is handled like an empty list.
                                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        if (response.getAccessCards().size() > 0) {
                                            relativeSearchCart.setVisibility(View.VISIBLE);
                                            AccessCardActivitylinLayNoData.setVisibility(View.GONE);
                                            recyclerAccessCard.setVisibility(View.VISIBLE);
                                            AccessCardActivitylin_root.setVisibility(View.VISIBLE);

                                            // A new adapter is built from the full response, so
                                            // any earlier search filter is dropped.
                                            accessCardAdapter = new RequestAccessCardAdapter(getContext(), response.getAccessCards());
                                            recyclerAccessCard.setAdapter(accessCardAdapter);
                                            accessCardAdapter.SetUp(new RequestAccessCardAdapter.ClickData() {


                                            });
                                        } else {
                                            relativeSearchCart.setVisibility(View.GONE);
                                            recyclerAccessCard.setVisibility(View.GONE);
                                            AccessCardActivitylin_root.setVisibility(View.VISIBLE);
                                            AccessCardActivitylinLayNoData.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        relativeSearchCart.setVisibility(View.GONE);
                                        recyclerAccessCard.setVisibility(View.GONE);
                                        AccessCardActivitylin_root.setVisibility(View.VISIBLE);
                                        AccessCardActivitylinLayNoData.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                    }
                });
    }
}
