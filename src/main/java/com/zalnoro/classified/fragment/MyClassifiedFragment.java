/*
 * Shows the signed-in user's own classified listings in a searchable list loaded from the server,
 * and lets the user add, open, edit or delete them. onCreateView binds the views, and
 * onViewCreated builds the REST client and wires the search, refresh, add and scroll listeners.
 * fillClassifiedRecyclerview runs on resume while visible, on pull-to-refresh and after a
 * successful delete, and each non-empty result installs a fresh adapter. The add button comes from
 * the host through the constructor; the fetch results set add_buy_sell and error_message, which
 * decide whether tapping it opens the add screen or shows a toast. Row events come back through
 * MyClassifiedItemClickListener, whose delete path calls deleteClassifiedItem.
 */
package com.zalnoro.classified.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.classified.activity.AddMyClassifiedActivity;
import com.zalnoro.classified.adapter.MyClassFiedAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class MyClassifiedFragment extends Fragment {
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.recy_classified)
    public RecyclerView recy_classified;
    private RestCall restCall;
    private Tools tools;
    PreferenceManager preferenceManager;
    MyClassFiedAdapter myClassFiedAdapter;
    @BindView(R.id.lin_ps_load)
    public LinearLayout ps_classified;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    // Not bound from the layout: only the one-argument constructor sets it, and onViewCreated and
    // the fetch results both use it.
    public FloatingActionButton fab_add_classified;
    @BindView(R.id.Swipe)
    public SwipeRefreshLayout Swipe;
    // Starts true, so the add button opens the add screen until a response carrying an error
    // message supplies its own flag; error_message is the text toasted when adding is refused.
    public boolean add_buy_sell = true;
    public String error_message = "";

    public MyClassifiedFragment() {}

    public MyClassifiedFragment(FloatingActionButton fab_add_classified) {
        this.fab_add_classified = fab_add_classified;
    }

    // Gives ViewModel factories of this fragment an empty set of creation extras instead of the
    // default ones.
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Clearing the text fires onTextChanged, which re-runs the adapter search with empty text and
    // so restores the full list.
    @OnClick(R.id.imgClose)
    public void imgClose() {

        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_classified, container, false);
        // Must run before any @BindView field is touched; onViewCreated relies on these fields
        // being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only fetches while the fragment is shown, so a hidden fragment makes no request on
        // resume.
        if (isVisible()) {
            fillClassifiedRecyclerview();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        // The client carries the base URL, the API key, the user id, and a password that Tools
        // derives from the society id, user id and mobile number. onResume follows onViewCreated,
        // so restCall exists before the first fetch.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The list, search bar and empty state stay hidden until the first response decides which
        // of them to show.
        recy_classified.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        Tools.displayImage(getContext(),imgIcon,preferenceManager.getNoDataIcon());
        // The spinner is turned off by the timer rather than by the response, so it can stop
        // before or after the data arrives.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);
            imgClose.setVisibility(View.GONE);
            fillClassifiedRecyclerview();
            // hide the refresh indicator after a fixed delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> Swipe.setRefreshing(false), 2500);
        });
        // Both texts are localized strings looked up by key in the stored preferences.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_classified_found"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Searching needs a loaded adapter with rows; the adapter is given the
                    // empty-state layout and the list so it can switch between them as matches
                    // change.
                    if (myClassFiedAdapter != null) {
                        if (myClassFiedAdapter.getItemCount() > 0) {
                            imgClose.setVisibility(View.VISIBLE);
                            myClassFiedAdapter.search(s, linLayNoData, recy_classified);
                        }
                        // The close icon hides once the search text is empty.
                        if (s.length() < 1) {
                            imgClose.setVisibility(View.GONE);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab_add_classified.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // add_buy_sell is the flag copied from the last response that carried an error
                // message.
                if (add_buy_sell) {
                    Intent intent = new Intent(getContext(), AddMyClassifiedActivity.class);
                    intent.putExtra("isEdit", false);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "" + error_message, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Any change in scroll state, including the start of a drag, hides the soft keyboard.
        recy_classified.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });


    }
    // The request runs on the io scheduler and its results arrive on a new background thread, so
    // each handler posts its view changes through runOnUiThread. Both handlers do nothing once the
    // fragment is no longer visible.
    private void fillClassifiedRecyclerview() {
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Log.wtf("@@@", "onError: " + e);
                        // A failed request leaves only the empty state, with the generic no-data
                        // text in place of the no-classifieds text.
                        linLayNoData.setVisibility(View.VISIBLE);
                        ps_classified.setVisibility(View.GONE);
                        recy_classified.setVisibility(View.GONE);
                        relativeSearchCart.setVisibility(View.GONE);
                        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                    });

                }
            }

            @Override
            public void onNext(Object response) {
                MyClassifiedItemsResponse response2 = (MyClassifiedItemsResponse) response;
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        new Gson().toJson(response2);
                        // A response with an error message updates the add rule; one without it
                        // keeps the previous flag and message. The add button is shown in both
                        // cases.
                        if (response2.getError_message() != null) {
                            add_buy_sell = response2.isAdd_buy_sell();
                            error_message = response2.getError_message();
                            fab_add_classified.setVisibility(View.VISIBLE);
                        } else {
                            fab_add_classified.setVisibility(View.VISIBLE);
                        }
                        // Needs a non-null list and a success status, compared case-insensitively.
                        // For example, a success with zero items shows the empty state with the
                        // no-classifieds text from onViewCreated, while a failed status switches
                        // that text to the generic no-data text.
                        if (response2.getListedItems() != null && response2.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // Clearing the search runs onTextChanged against the old adapter, if
                            // any, before the new one replaces it.
                            etSearch.setText("");
                            recy_classified.setVisibility(View.VISIBLE);
                            relativeSearchCart.setVisibility(View.VISIBLE);
                            ps_classified.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.GONE);
                            if (response2.getListedItems() != null && response2.getListedItems().size() > 0) {
                                if (recy_classified != null) {
                                    try {
                                        recy_classified.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        myClassFiedAdapter = new MyClassFiedAdapter(getActivity(), response2.getListedItems());
                                        recy_classified.setAdapter(myClassFiedAdapter);
                                        // Row taps, edits and deletes are routed back to this
                                        // fragment.
                                        myClassFiedAdapter.setOnItemClickListener(new MyClassifiedItemClickListener(MyClassifiedFragment.this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                linLayNoData.setVisibility(View.VISIBLE);
                                recy_classified.setVisibility(View.GONE);
                                relativeSearchCart.setVisibility(View.GONE);
                            }
                        } else {
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            linLayNoData.setVisibility(View.VISIBLE);
                            ps_classified.setVisibility(View.GONE);
                            recy_classified.setVisibility(View.GONE);
                            relativeSearchCart.setVisibility(View.GONE);
                        }
                    });
                }
            }

        };
        // The first argument names the server action, followed by the society, user and language
        // ids.
        restCall.getMyclassifiedItems("getUserClassifiedItems", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);

    }



    // Asks for confirmation in a dialog that can't be dismissed by backing out. Confirming shows
    // the loading indicator, closes the dialog and sends the delete. A success status reloads the
    // list; any other status toasts the server's message.
    final void deleteClassifiedItem(MyClassifiedItemsResponse.ListedItem listedItem){
        FincasysDialog sweetAlertDialog = new FincasysDialog(requireActivity(), 4);
        sweetAlertDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        sweetAlertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        sweetAlertDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCancelClickListener(sDialog -> sDialog.dismiss());
        sweetAlertDialog.setConfirmClickListener(sDialog -> {
            tools.showLoading();
            sDialog.dismiss();
            Subscriber subscriber = new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (isVisible()) {
                        tools.stopLoading();
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse commonResponse = (CommonResponse) response;
                    Gson gson = new Gson();

                    if (isVisible()) {
                        tools.stopLoading();
                        gson.toJson(commonResponse);
                        // The removed item disappears only through this full reload; the adapter
                        // is not edited in place.
                        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            fillClassifiedRecyclerview();
                        } else {
                            Tools.toast(getContext(), "" + commonResponse.getMessage(), 3);
                        }
                    }
                }
            };
            // Unlike the list fetch, results are observed on the main thread, so these handlers
            // update views directly.
            restCall.deleteUserClassifiedItem("deleteUserClassifiedItem",preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), listedItem.getClassifiedMasterId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

        });
        sweetAlertDialog.show();

    }
}
