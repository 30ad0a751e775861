/*
 * Shows the signed-in user's requests from a REST service as a searchable list, and lets the user
 * add, open or delete them. onCreateView binds the views and creates the preference and tool
 * helpers, which every later step relies on. onResume and pull-to-refresh both call initCode,
 * which fetches the list on an IO thread and applies the result on the UI thread. That step
 * chooses between the list and the no-data panel and either creates the adapter or feeds it new
 * data. The adapter, the duration for new recordings and the one-launch guard are shared across
 * these callbacks.
 */
package com.zalnoro.requests;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.RequestResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class RequestFragment extends Fragment {

    // Supplies the base URL, credentials, ids and localized strings looked up by keys such as
    // "no_data"; it is created in onCreateView, so nothing may use it before that.
    PreferenceManager preferenceManager;

    // Public so that RequestFragment_ViewBinding can assign it when ButterKnife.bind runs in
    // onCreateView.
    @BindView(R.id.RequestFragment_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.RequestFragment_Re_Complains)
    public RecyclerView ReComplains;
    @BindView(R.id.RequestFragment_FabAdd)
    public FloatingActionButton fabAdd;
    @BindView(R.id.RequestFragment_pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.RequestFragment_lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.RequestFragment_tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.RequestFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.RequestFragment_relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.RequestFragment_rel_root)
    public RelativeLayout rel_root;

    // Copied from each response in initCode and passed to AddRequest; it stays 0 until the first
    // response arrives.
    int audioDuration = 0;

    Tools tools;
    // Null until the first non-empty response, which creates it; later responses reuse it through
    // upDateData, and the search watcher skips filtering while it is null.
    RequestAdapter requestAdapter;
    // onResume sets this back to true, so after returning from a launched screen one more tap is
    // accepted.
    boolean isNewIntent = true;//just to take care that on clicking recyclerView or Fab button doesn't trigger twice
    // Replaced by a new dialog on every delete tap.
    FincasysDialog fincasysDialog;

    public RequestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_request, container, false);
        // Binding must come first, because the lines below already touch fabAdd, tv_no_data and
        // imgIcon.
        ButterKnife.bind(this, rootView);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // Only a response that reaches onNext shows the button again, so AddRequest always
        // receives the server's audioDuration; if the request fails, the button stays hidden.
        fabAdd.hide();

        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return rootView;
    }

    // Starts with only the loading panel visible; initCode's callback later swaps it for the list
    // or the no-data panel.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefresh.setOnRefreshListener(this::refreshData);
        ReComplains.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_request"));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence searchText, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence searchText, int start, int before, int count) {
                // Runtime exceptions from filtering are printed and swallowed, so typing cannot
                // crash the screen.
                try {
                    if (requestAdapter != null) {
                        if (requestAdapter.getItemCount() > 0) {
                            imgClose.setVisibility(View.VISIBLE);
                            // The adapter receives the no-data layout and the list so that it can
                            // switch between them itself, depending on whether anything matches.
                            requestAdapter.search(searchText, linLayNoData, ReComplains);
                        }
                        // The close icon hides once the search text is empty.
                        if (searchText.length() < 1) {
                            imgClose.setVisibility(View.GONE);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Hides the keyboard on every change of scroll state, including the return to idle.
        ReComplains.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
    }

    private void hideRefreshing() {
        pullToRefresh.setRefreshing(false);
    }

    // The search text is cleared before reloading so the new list is not filtered by old text; the
    // spinner is hidden after a fixed 2500 ms whether or not the request has finished.
    private void refreshData() {
        pullToRefresh.setRefreshing(true);
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        initCode();
        new Handler(Looper.getMainLooper()).postDelayed(this::hideRefreshing, 2500);
    }

    // Starts AddRequest in create mode, with Ctag "0" and isEdit false; the guard allows only one
    // launch until onResume resets it.
    @OnClick(R.id.RequestFragment_FabAdd)
    public void fab_add_chat() {
        if (isNewIntent) {
            isNewIntent = false;
            Intent intent = new Intent(requireActivity(), AddRequest.class);
            intent.putExtra("Ctag", "0");
            intent.putExtra("isEdit", false);
            intent.putExtra("audioDuration", audioDuration);
            startActivity(intent);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Clearing the text fires onTextChanged with an empty query; when the adapter has items, that
    // runs the search again with nothing to match and hides the icon.
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
    }

    // Returns empty extras, so ViewModel factories used by this fragment get none of the default
    // extras, such as the arguments bundle.
    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Reloads on every resume, so coming back from AddRequest or RequestDetailsActivity shows
    // current data and taps work again.
    @Override
    public void onResume() {
        super.onResume();
        isNewIntent = true;
        initCode();
    }

    // Builds the service from the stored base URL, API key and user id, plus a password that Tools
    // derives from the society id, user id and mobile number. Results arrive on a new background
    // thread, so every view change is posted with runOnUiThread. A result is dropped when the
    // fragment is not visible, because requireActivity would throw once the fragment is detached.
    public void initCode() {
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        rx.Observable<RequestResponse> responseCall = call.getRequest("getRequest", preferenceManager.getUnitId(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).toObservable();
        // The raw Subscriber hands results over as Object, so onNext casts them to
        // RequestResponse.
        responseCall.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @SuppressLint({})
            @Override
            public void onError(Throwable e) {
                // Shows the no-data panel with the text set in onCreateView; the FAB is left as it
                // was.
                if (isVisible())
                    requireActivity().runOnUiThread(() -> {
                        ReComplains.setVisibility(View.GONE);
                        relativeSearchCart.setVisibility(View.GONE);
                        lin_ps_load.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                    });
            }

            @SuppressLint({})
            @Override
            public void onNext(Object model) {
                RequestResponse response = (RequestResponse) model;
                if (isVisible())
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Gson().toJson(response);
                            // These two steps run for any response, whether or not its status is
                            // 200.
                            audioDuration = response.getAudioDuration();
                            fabAdd.show();
                            // The status is compared as a string, ignoring case; any value other
                            // than "200" takes the no-data branch below.
                            if (response.getStatus().equalsIgnoreCase("200")) {
                                if (response.getRequest().size() > 0) {
                                    ReComplains.setVisibility(View.VISIBLE);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    ReComplains.setHasFixedSize(true);
                                    // A new layout manager is set on every non-empty response, not
                                    // only the first.
                                    ReComplains.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                    if (requestAdapter != null) {
                                        requestAdapter.upDateData(response);
                                    } else {
                                        requestAdapter = new RequestAdapter(requireActivity(), response);
                                        ReComplains.setAdapter(requestAdapter);
                                    }
                                    // The listener is set again on each response, and it captures
                                    // this run's call, so deletes use the same service settings as
                                    // the fetch.
                                    requestAdapter.setOnClickListener(new RequestAdapter.SetOnClickListener() {
                                        @Override
                                        public void onClick(int position, RequestResponse.Request chatModel) {
                                            if (isNewIntent) {
                                                isNewIntent = false;
                                                Intent intent = new Intent(getContext(), RequestDetailsActivity.class);
                                                intent.putExtra("requestId", chatModel.getRequestId());
                                                intent.putExtra("requestTitle", chatModel.getRequestTitle());
                                                intent.putExtra("requestNo", chatModel.getRequestNo());
                                                intent.putExtra("requestDesc", chatModel.getRequestDescription());
                                                startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onDelete(int position, RequestResponse.Request request) {
                                            // The dialog cannot be cancelled from outside, so only
                                            // its two buttons close it.
                                            fincasysDialog = new FincasysDialog(requireContext(), 4);
                                            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
                                            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                            fincasysDialog.setCancelable(false);
                                            fincasysDialog.setCancelClickListener(dialog -> dialog.dismiss());
                                            fincasysDialog.setConfirmClickListener(dialog -> {
                                                dialog.dismiss();
                                                tools.showLoading();
                                                // The activity is captured now, so the async
                                                // callbacks below never call requireActivity after
                                                // the fragment has been detached.
                                                FragmentActivity activity = requireActivity();
                                                rx.Observable<CommonResponse> responseCall2 = call.deleteRequest("deleteRequest", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(),
                                                        request.getRequestId(), preferenceManager.getLanguageId()).toObservable();
                                                responseCall2.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // On failure only the loading indicator is removed,
                                                        // and the list stays as it was.
                                                        activity.runOnUiThread(() -> tools.hideLoading());
                                                    }

                                                    @Override
                                                    public void onNext(Object model) {
                                                        CommonResponse response = (CommonResponse) model;
                                                        activity.runOnUiThread(() -> {
                                                            tools.hideLoading();
                                                            if (response.getStatus().equalsIgnoreCase("200")) {
                                                                // A successful delete reloads the whole list rather
                                                                // than removing one row; the reload is still skipped
                                                                // if the fragment is not visible.
                                                                initCode();
                                                            }

                                                        });
                                                    }
                                                });
                                            });
                                            fincasysDialog.show();
                                        }

                                        @Override
                                        public void onRateClick(int position, RequestResponse.Request model) {

                                        }
                                    });
                                } else {
                                    ReComplains.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    tv_no_data.setText("" + preferenceManager.getJSONKeyStringObject("no_data"));
                                }
                                // Every status-200 response clears the search, so the new data
                                // starts unfiltered; clearing also fires onTextChanged with an
                                // empty query.
                                etSearch.getText().clear();
                                imgClose.setVisibility(View.GONE);
                            } else {
                                ReComplains.setVisibility(View.GONE);
                                relativeSearchCart.setVisibility(View.GONE);
                                lin_ps_load.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                tv_no_data.setText("" + preferenceManager.getJSONKeyStringObject("no_data"));
                            }

                        }
                    });
            }
        });
    }
}
