/*
 * Shows the list of current polls fetched from the server, with a search box that filters the list
 * and pull-to-refresh that reloads it. onViewCreated puts the screen into its loading state and
 * calls initCode, which cancels any earlier request and asks for the voting list. Results arrive
 * on a background thread and are posted to the UI thread, where visibility checks decide whether
 * views are touched at all. The adapter built from each successful response is shared with the
 * search watcher and wired to PollAttachmentClickListener, which calls back into openFile for
 * document attachments. onDestroyView cancels the pending request.
 */
package com.zalnoro.poll;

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
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@SuppressLint("NonConstantResourceId")
public class CurrentPollFragment extends Fragment {
    @BindView(R.id.Re_Voting)
    public RecyclerView ReVoting;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.noData)
    public TextView textView;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    /**
     * Stays null until the first successful response with at least one poll, and is replaced by a
     * new adapter on every such response; the search watcher checks it for null.
     */
    PollingAdapter votingAdapter;
    PreferenceManager preferenceManager;
    /**
     * The single in-flight list request; initCode cancels it before storing a new one.
     */
    Subscription subscription;

    /**
     * Clearing the text fires onTextChanged with an empty value, which re-runs the adapter search
     * over the full list and hides the icon; the explicit hide below also covers the case where no
     * adapter exists yet.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    private void initCode() {
        preferenceManager = new PreferenceManager(requireActivity());
        // Cancels an earlier request, for example a first load still pending when the user swipes
        // to refresh, so that two responses cannot both rebuild the adapter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The password argument is derived by Tools.getCurrentPassword from the stored society id,
        // user id and mobile number; the request names the action "getVotingListNew" and sends the
        // society, user, unit, block, floor and language ids.
        subscription = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                        preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getVotingList("getVotingListNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onError(Throwable e) {
                        // requireActivity throws once the fragment is detached, so nothing is
                        // posted unless the fragment is visible; the inner check repeats this
                        // because the fragment may be gone by the time the runnable runs.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                try {
                                    if (getContext() != null && isVisible()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        lin_ps_load.setVisibility(View.GONE);
                                        TextView textViewError = requireActivity().findViewById(R.id.toast_error);
                                        Tools.showErrorLayout(getString(R.string.msg_internet_server), requireActivity(), textViewError);
                                    }
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each emitted item is cast here; any other type
                        // would throw before the UI code is reached.
                        VotingListResponse response = (VotingListResponse) o;
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                if (!isVisible()) {
                                    return;
                                }
                                try {
                                    // Only code 200 counts as success; any other code shows the
                                    // same empty view as an empty poll list.
                                    if (response.getResponseCode() == 200) {
                                        if (response.getData().getVoting().size() > 0) {
                                            ReVoting.setVisibility(View.VISIBLE);
                                            lin_ps_load.setVisibility(View.GONE);
                                            linLayNoData.setVisibility(View.GONE);
                                            // The stored string is parsed with Boolean.valueOf, so
                                            // "true" in any letter case gives true and any other
                                            // string gives false; a missing value gives false. The
                                            // fourth argument is always true here.
                                            votingAdapter = new PollingAdapter(requireActivity(), response.getData().getVoting(), preferenceManager.getString(VariableBag.ALREADY_POLLING) != null ? Boolean.valueOf(preferenceManager.getString(VariableBag.ALREADY_POLLING)) : Boolean.FALSE, Boolean.TRUE);
                                            ReVoting.setAdapter(votingAdapter);
                                            votingAdapter.notifyDataSetChanged();
                                            // Attachment clicks in the list are routed through
                                            // PollAttachmentClickListener, which opens images,
                                            // documents, videos or other files.
                                            votingAdapter.setPollInterFace(new PollAttachmentClickListener(CurrentPollFragment.this));
                                            relativeSearchCart.setVisibility(View.VISIBLE);
                                            // The search bar is shown only when there are more
                                            // than five polls: six polls show it, five hide it;
                                            // this branch sets its final visibility.
                                            if (response.getData().getVoting().size() > 5) {
                                                relativeSearchCart.setVisibility(View.VISIBLE);
                                            } else {
                                                relativeSearchCart.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ReVoting.setVisibility(View.GONE);
                                            lin_ps_load.setVisibility(View.GONE);
                                            relativeSearchCart.setVisibility(View.GONE);
                                            Tools.EmptyView(linLayNoData, imgIcon, textView);
                                        }
                                    } else {
                                        ReVoting.setVisibility(View.GONE);
                                        lin_ps_load.setVisibility(View.GONE);
                                        relativeSearchCart.setVisibility(View.GONE);
                                        Tools.EmptyView(linLayNoData, imgIcon, textView);
                                    }
                                    // Runs after either branch, so the refresh spinner stops both
                                    // for a filled list and for the empty view.
                                    swipeRefreshLayout.setRefreshing(false);
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    }
                });
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras instead of the ones the fragment would supply by default.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_poll, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // Loads the no-data icon from the stored address into imgIcon, which the empty view shows.
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint comes from the language-specific key "search_poll".
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_poll"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence value, final int start, final int before, final int count) {
                // Before the first successful load there is no adapter, so typing neither filters
                // nor shows the close icon.
                if (votingAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    votingAdapter.search(value, linLayNoData, ReVoting);
                }
                // The close icon hides once the search text is empty.
                if (value.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        ReVoting.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Clears the search text before reloading; the clear fires onTextChanged, which resets the
        // old adapter's filter, and initCode then replaces that adapter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            etSearch.getText().clear();
            Tools.hideSoftKeyboard(requireActivity());
            imgClose.setVisibility(View.GONE);
            initCode();
        });
        // The loading indicator stays up, and the list, search bar and empty view stay hidden,
        // until the first response arrives.
        lin_ps_load.setVisibility(View.VISIBLE);
        ReVoting.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        initCode();
        ReVoting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state, including the start of a drag, hides the keyboard.
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Stops the response callbacks from running after the view is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    //Open Download Document
    public void openFile(String downloadUrl, String docName, String url, Boolean isWebUrl) {
        // Hands the attachment to WebViewActivity; PollAttachmentClickListener passes iframe HTML
        // with isWebUrl false for office files, and a plain address with isWebUrl true for text
        // files.
        Intent i = new Intent(getContext(), WebViewActivity.class);
        i.putExtra("WEBURL", url);
        i.putExtra("ISWEBSITE", isWebUrl);
        i.putExtra("DOCNAME", docName);
        i.putExtra("DOWNLOADURL", downloadUrl);
        startActivity(i);

    }

}
