/*
 * Shows the posts that getMyBuySellPost returns for the registered user, with search,
 * pull-to-refresh and delete. onViewCreated builds the REST client and preference access that
 * every later call relies on. After that, onResume and the refresh gesture call
 * fillClassifiedRecyclerview. It fetches on an IO thread, then switches to the UI thread to choose
 * between the list and the no-data panel. Each non-empty load replaces myBuySellAdapter, which the
 * search box filters through, and a confirmed delete reloads the whole list.
 */
package com.zalnoro.buysell.fragment;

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
import com.zalnoro.buysell.adapter.MyBuySellAdapter;
import com.zalnoro.buysell.response.BuySellListResponse;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBuySellFragment extends Fragment {

    @BindView(R.id.recy_classified)
    public RecyclerView recy_classified;
    @BindView(R.id.Swipe)
    public SwipeRefreshLayout Swipe;


    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    /**
     * Loading panel; every response path that reaches the UI hides it, whether the reply brought
     * data, an empty list or an error.
     */
    @BindView(R.id.lin_ps_load)
    public LinearLayout ps_classified;
    private RestCall restCall;
    private Tools tools;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;

    PreferenceManager preferenceManager;
    /**
     * Add button owned by the host, hidden while scrolling down; it is null whenever the
     * no-argument constructor was used, including when Android recreates the fragment.
     */
    private FloatingActionButton fab_add_classified;

    /**
     * Adapter from the latest successful non-empty load; null before any load and after an empty
     * one, which makes the search watcher do nothing.
     */
    MyBuySellAdapter myBuySellAdapter;

    public MyBuySellFragment(FloatingActionButton fab_add_classified) {
        this.fab_add_classified = fab_add_classified;
    }


    public MyBuySellFragment() {
    }

    @OnClick(R.id.imgClose)
    public void imgClose() {

        // Clearing the text fires the search watcher with an empty query, which also hides the
        // close icon there.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);

    }

    /**
     * Asks for confirmation before deleting post o on the server; the dialog is made
     * non-cancelable, so the user picks cancel or delete. Only a success status reloads the list,
     * and the deleted row stays on screen until that reload replaces the adapter.
     */
    void deleteClassifiedItem(BuySellListResponse.ListedItem o) {

        FincasysDialog fincasysDialog = new FincasysDialog(requireActivity(), 4);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setCancelable(false);

        fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
            // The loading indicator runs until a reply arrives; both onError and onNext stop it
            // when the fragment is visible.
            tools.showLoading();
            sweetAlertDialog.dismiss();

            // The post is named by its id, together with society, user and language taken from
            // preferences.
            restCall.DeleteMyBuySellPost("DeleteMyBuySellPost", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), o.getBuySellPostId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, whatever its cause, is reported as no internet
                            // connection.
                            if (isVisible()) {
                                tools.stopLoading();
                                Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse response = (CommonResponse) o;
                            if (isVisible()) {
                                tools.stopLoading();
                                Gson gson = new Gson();
                                String json = gson.toJson(response);
                                // Status is compared to VariableBag.SUCCESS_CODE ignoring case;
                                // any other status shows the server's own message.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    fillClassifiedRecyclerview();
                                } else {
                                    Tools.toast(getContext(), "" + response.getMessage(), 3);
                                }
                            }
                        }
                    });

        });

        fincasysDialog.show();
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns an empty set of extras instead of the default ones for view model creation.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_buy_sell, container, false);

        // Binds the annotated fields to views inside v; they stay null until this runs, so every
        // later lifecycle step depends on it.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so restCall and preferenceManager exist by now; the list
        // reloads on each return to a visible screen, e.g. after the details or edit activity
        // closes.
        if (this.isVisible()) {
            fillClassifiedRecyclerview();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        // The client carries base URL, API key, user id and a password derived by
        // Tools.getCurrentPassword from society id, user id and the stored mobile number; both
        // network methods use it, so neither may run before this line.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // List and search bar stay hidden until the first response decides which panel to show.
        recy_classified.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);

        linLayNoData.setVisibility(View.GONE);


        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        // Refresh also hides the close icon, since a successful reload clears the search text.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);
            imgClose.setVisibility(View.GONE);
            fillClassifiedRecyclerview();
            // The spinner stops after a fixed 2500 ms, not when the fetch ends: a reply in 400 ms
            // leaves it spinning another 2.1 s, and a reply after 4 s arrives after it has
            // stopped.
            new Handler(Looper.getMainLooper()).postDelayed(() -> Swipe.setRefreshing(false), 2500);
        });

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_classified_found"));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    // Filtering needs a loaded, non-empty adapter; with no adapter, typing changes
                    // nothing, not even the close icon.
                    if (myBuySellAdapter != null) {
                        if (myBuySellAdapter.getItemCount() > 0) {
                            imgClose.setVisibility(View.VISIBLE);
                            myBuySellAdapter.search(s, linLayNoData, recy_classified);

                        }
                        // The close icon hides once the search box is empty.
                        if (s.length() < 1) {
                            imgClose.setVisibility(View.GONE);

                        }

                    }
                } catch (RuntimeException e) {

                    // Runtime errors from filtering are printed and dropped rather than thrown out
                    // of the watcher.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recy_classified.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Touches the add button only from the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fab_add_classified == null) {
                            return;
                        }
                        // Positive dy means the user scrolls further down the list, e.g. dy = 15
                        // hides the button and dy = -15 shows it; dy = 0 leaves it unchanged.
                        if (dy > 0) {
                            fab_add_classified.setVisibility(View.GONE);
                        } else if (dy < 0) {
                            fab_add_classified.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        });
    }

    /**
     * Fetches the user's posts and rebuilds the list. Results are observed on a new background
     * thread, so each callback posts its view work through runOnUiThread. Callbacks that arrive
     * while the fragment is not visible are dropped, so views are touched only while it is
     * visible.
     */
    private void fillClassifiedRecyclerview() {
        restCall.getMyBuySellItems("getMyBuySellPost", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                Log.e("@@@", "onError: " + e.getMessage());
                                linLayNoData.setVisibility(View.VISIBLE);
                                ps_classified.setVisibility(View.GONE);
                                recy_classified.setVisibility(View.GONE);
                                relativeSearchCart.setVisibility(View.GONE);
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            });
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        BuySellListResponse response = (BuySellListResponse) o;
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                new Gson().toJson(response);
                                // Success needs a non-null list and a matching status. An empty
                                // successful list still lands here and then shows the no-data
                                // view.
                                if (response != null && response.getListedItems() != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    // Clears any previous query before the new adapter goes in;
                                    // the watcher still sees the old adapter at this moment.
                                    etSearch.setText("");
                                    recy_classified.setVisibility(View.VISIBLE);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    ps_classified.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    // Non-empty, e.g. 3 items: a fresh layout manager and adapter
                                    // replace the old ones, and row callbacks route through
                                    // MyBuySellItemClickListener.
                                    if (response.getListedItems() != null && response.getListedItems().size() > 0) {
                                        if (recy_classified != null) {
                                            try {
                                                recy_classified.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                myBuySellAdapter = new MyBuySellAdapter(getActivity(), response.getListedItems());
                                                recy_classified.setAdapter(myBuySellAdapter);
                                                myBuySellAdapter.setOnItemClickListener(new MyBuySellItemClickListener(MyBuySellFragment.this));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Successful but empty: dropping the adapter stops the
                                        // search watcher from filtering rows that are gone.
                                        myBuySellAdapter = null;
                                        recy_classified.setAdapter(null);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        recy_classified.setVisibility(View.GONE);
                                        relativeSearchCart.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A failed status or a null list shows the generic no-data
                                    // text.
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    ps_classified.setVisibility(View.GONE);
                                    recy_classified.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
    }
}
