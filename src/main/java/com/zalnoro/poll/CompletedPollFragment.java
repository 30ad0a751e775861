/*
 * Loads the user's voting list from the REST service and shows the entries whose newstatus is "2"
 * in a RecyclerView through PollingAdapter, along with a search box, pull-to-refresh and a no-data
 * panel. initCode runs the request and is called from onViewCreated, onResume and the
 * swipe-refresh handler. Each call unsubscribes the previous Subscription, so an earlier request's
 * result is dropped. Results arrive on a new background thread and are posted to the UI thread,
 * but only while the fragment is visible. Tapping a poll's attachment opens it by file extension
 * in an image dialog, a web view, a video player or an external viewer.
 */
package com.zalnoro.poll;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class CompletedPollFragment  extends Fragment {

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
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    /**
     * Created in onCreateView and created again on every initCode, so each request reads the
     * stored values as they are at that moment.
     */
    PreferenceManager preferenceManager;
    /**
     * Null until the first load whose filtered list is not empty; the search watcher checks it
     * before filtering.
     */
    PollingAdapter votingAdapter;
    /**
     * The request in flight. It is cancelled before a new request starts and in onDestroyView.
     */
    Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_completed_poll, container, false);
        // Fills the @BindView fields and wires the imgClose click through
        // CompletedPollFragment_ViewBinding; every field is null before this call.
        ButterKnife.bind(this, rootView);

        preferenceManager = new PreferenceManager(requireActivity());

        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return rootView;
    }


     @Override
    public void onResume() {
        super.onResume();
        // The TextWatcher runs synchronously here, so if an adapter exists, clearing the text also
        // resets its search filter before the reload.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        initCode();

    }

    /**
     * Reached through ImgCloseListener on a click of the close icon; clearing the text resets the
     * adapter filter the same way onResume does.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    /**
     * Case-sensitive substring test anywhere in the attachment string, not a suffix test. For
     * example, "a.docx" also matches ".doc" and "PHOTO.JPG" does not match "jpg". The attachment
     * must be non-null.
     */
    private static boolean containsPollAttachment(VotingListResponse.Voting voting, String extension) {
        return voting.getPollAttachment().contains(extension);
    }

    private void initCode() {
        {

            preferenceManager = new PreferenceManager(requireActivity());
            // The service is built from the stored base URL, API key and user id, plus a password
            // that Tools.getCurrentPassword derives from the society id, user id and stored mobile
            // number.
            RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            // The "getVotingListNew" action, scoped by society, user, unit, block, floor and
            // language.
            rx.Single<VotingListResponse> requestObservable = restCall.getVotingList("getVotingListNew",
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getLanguageId());

            // When the fragment is first shown, onViewCreated and then onResume both reach here,
            // so the second call cancels the first request.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // The call runs on the io scheduler, but its callbacks are delivered on a new thread,
            // not the main thread. That is why each callback posts its view changes through
            // runOnUiThread. A Single delivers either onNext followed by onCompleted, or onError.
            subscription = requestObservable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<VotingListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onError(final Throwable e) {
                            // If the fragment is not visible, for example because it is detached
                            // or hidden, the error is dropped. This also keeps requireActivity
                            // from throwing IllegalStateException while the fragment is
                            // unattached.
                            if (isVisible())
                                requireActivity().runOnUiThread(() -> {

                                    lin_ps_load.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                    ReVoting.setVisibility(View.GONE);
                                    // For HTTP errors the error body is read as JSON with "code"
                                    // and "message". Code "404" only shows the message; "401"
                                    // shows it and logs the user out. Other codes change nothing
                                    // beyond the hidden list.
                                    if (e instanceof HttpException) {
                                        try {

                                            HttpException error = (HttpException) e;
                                            // string() consumes the error body and can throw
                                            // IOException, which is caught below.
                                            String jsonString = error.response().errorBody().string();
                                            JSONObject jObj = new JSONObject(jsonString);
                                            if (jObj.getString("code").equals("404")) {
                                                Tools.toast(requireActivity(), jObj.getString("message"), 1);

                                            }
                                            if (jObj.getString("code").equals("401")) {
                                                Tools.toast(requireActivity(), jObj.getString("message"), 1);
                                                Tools.logOutUser(requireActivity());
                                            }
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                            Tools.toast(requireContext(), "Parse error: " + ex.getMessage(), 1);
                                        } catch (IOException ex) {
                                            Tools.toast(requireContext(), "IO error: " + ex.getMessage(), 1);
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // Errors that are not HTTP errors, such as a network
                                        // failure, show the no-data panel without a message toast.
                                        e.printStackTrace();
                                        try {
                                            swipeRefreshLayout.setRefreshing(false);
                                            lin_ps_load.setVisibility(View.GONE);
                                            linLayNoData.setVisibility(View.VISIBLE);
                                            imgClose.setVisibility(View.INVISIBLE);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }


                                });

                        }

                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onNext(final VotingListResponse response) {
                            // Like onError, a result that arrives while the fragment is not
                            // visible is discarded without touching any view.
                            if (isVisible())
                                requireActivity().runOnUiThread(() -> {
                                            swipeRefreshLayout.setRefreshing(false);

                                            if (response != null) {
                                                if (response.status) {
                                                    if (response.votingArray != null && response.votingArray.size() > 0) {
                                                        linLayNoData.setVisibility(View.GONE);
                                                        ReVoting.setVisibility(View.VISIBLE);
                                                        List<VotingListResponse.Voting> votingArr = new ArrayList<>();
                                                        for (VotingListResponse.Voting voting : response.votingArray) {
                                                            // Only entries whose newstatus is "2" are kept. For
                                                            // example, a response of 5 entries with two marked
                                                            // "2" gives the adapter 2 rows.
                                                            if (voting.getNewstatus().equals("2")) {
                                                                votingArr.add(voting);
                                                            }
                                                        }
                                                        // If the filter leaves nothing, the no-data panel is
                                                        // shown even though the server returned entries.
                                                        if (votingArr != null && votingArr.size() > 0) {
                                                            linLayNoData.setVisibility(View.GONE);
                                                            ReVoting.setVisibility(View.VISIBLE);


                                                            // The adapter calls this with the tapped poll.
                                                            // Branches are tested in order: images, office
                                                            // documents, text, video, then an external viewer.
                                                            // Because the tests are substring matches,
                                                            // "clip.png.mp4" takes the image branch.
                                                            PollingAdapter.PollInterFace pollInterFace = voting -> {
                                                                if(containsPollAttachment(voting, "jpg")||containsPollAttachment(voting, "jpeg")||containsPollAttachment(voting, "png")){
                                                                    // Shown as a child dialog, so it is tied to this
                                                                    // fragment's lifecycle.
                                                                    ImageViewFragment gstDialog = new ImageViewFragment(voting.getPollAttachment(), false, true);
                                                                    gstDialog.show(getChildFragmentManager(),  "dialogPop");
                                                                }
                                                                else if(containsPollAttachment(voting, ".doc")||containsPollAttachment(voting, ".docx")||containsPollAttachment(voting, ".ppt")||containsPollAttachment(voting, ".pptx")||containsPollAttachment(voting, ".xls")||containsPollAttachment(voting, ".xlsx")||containsPollAttachment(voting, ".xlsx")||containsPollAttachment(voting, ".xlsx")){
                                                                    // The attachment URL is URL-encoded into the Office
                                                                    // embed viewer. The resulting HTML, not a URL, is
                                                                    // passed as WEBURL with ISWEBSITE false.
                                                                    String url = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(voting.getPollAttachment()) + "' width='100%' height='100%' frameborder='0'></iframe>";
                                                                    // The raw attachment URL goes in as both the
                                                                    // download URL and the document name, while the HTML
                                                                    // goes in as the view content.
                                                                    openFile(voting.getPollAttachment(), voting.getPollAttachment(), url, false);
                                                                }
                                                                else if(containsPollAttachment(voting, ".txt")){
                                                                    // Text files are loaded directly from their URL,
                                                                    // with the website flag set to true.
                                                                    openFile(voting.getPollAttachment(), voting.getPollAttachment(), voting.getPollAttachment(), true);
                                                                }
                                                                else if(containsPollAttachment(voting, ".mp4")||containsPollAttachment(voting, ".mov")||containsPollAttachment(voting, ".mkv")) {
                                                                    // The video player reads the attachment from the
                                                                    // "url" extra.
                                                                    Intent intent = new Intent(getActivity(), FullscreenVideoActivity.class);
                                                                    intent.putExtra("url", voting.getPollAttachment());
                                                                    startActivity(intent);
                                                                }
                                                                else{
                                                                    try {

                                                                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                        Uri uri = Uri.parse(voting.getPollAttachment());
                                                                        // Unlike containsPollAttachment, this check is
                                                                        // case-insensitive. Only PDF links get a MIME type
                                                                        // on this first intent; others carry data only.
                                                                        if ((voting.getPollAttachment()).toLowerCase().contains(".pdf")) {
                                                                            intent.setDataAndType(uri, "application/pdf");

                                                                        } else {
                                                                            intent.setData(uri);
                                                                        }
                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                        startActivity(intent);

                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();

                                                                        try {
                                                                            Uri uri = Uri.parse(voting.getPollAttachment());
                                                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                            intent.setData(uri);
                                                                            startActivity(intent);

                                                                        } catch (Exception ee) {
                                                                            ee.printStackTrace();
                                                                            Tools.toast(getContext(),preferenceManager.getJSONKeyStringObject("app_not_installed"),1);
                                                                        }
                                                                    }

                                                                }


                                                            };
                                                            // A new adapter is built on each successful load and
                                                            // replaces the previous one, so any filter applied
                                                            // to the old adapter does not carry over.
                                                            votingAdapter = new PollingAdapter(getActivity(), votingArr, pollInterFace);

                                                            ReVoting.setAdapter(votingAdapter);
                                                            // The text is set even while the list is shown, so
                                                            // the no-data panel has the localized message if a
                                                            // later search empties the list.
                                                            textView.setText(preferenceManager.getJSONKeyStringObject("text_no_data_found_vote"));
                                                        } else {
                                                            linLayNoData.setVisibility(View.VISIBLE);
                                                            ReVoting.setVisibility(View.GONE);
                                                            textView.setText(preferenceManager.getJSONKeyStringObject("text_no_data_found_vote"));

                                                        }
                                                    } else {
                                                        // The server returned no entries; the search bar is
                                                        // hidden along with the list.
                                                        linLayNoData.setVisibility(View.VISIBLE);
                                                        ReVoting.setVisibility(View.GONE);
                                                        textView.setText(preferenceManager.getJSONKeyStringObject("text_no_data_found_vote"));
                                                        imgClose.setVisibility(View.INVISIBLE);
                                                        relativeSearchCart.setVisibility(View.GONE);
                                                    }

                                                    relativeSearchCart.setVisibility(View.VISIBLE);

                                                } else {
                                                    // A response with status false is handled like an
                                                    // empty list.
                                                    linLayNoData.setVisibility(View.VISIBLE);
                                                    ReVoting.setVisibility(View.GONE);
                                                    textView.setText(preferenceManager.getJSONKeyStringObject("text_no_data_found_vote"));
                                                    imgClose.setVisibility(View.INVISIBLE);
                                                    relativeSearchCart.setVisibility(View.GONE);
                                                }
                                            } else {
                                                // A null response is handled the same way as status
                                                // false.
                                                relativeSearchCart.setVisibility(View.GONE);
                                                linLayNoData.setVisibility(View.VISIBLE);
                                                ReVoting.setVisibility(View.GONE);
                                                textView.setText(preferenceManager.getJSONKeyStringObject("text_no_data_found_vote"));
                                                imgClose.setVisibility(View.INVISIBLE);
                                            }
                                            // Every onNext branch ends here, so the progress
                                            // layout clears whatever the outcome.
                                            lin_ps_load.setVisibility(View.GONE);
                                        }
                                );
                        }
                    });
        }
    }



    /**
     * Returns empty CreationExtras instead of the fragment's default extras, so the default
     * ViewModel factory receives no extras from this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Runs after onCreateView, so the bound views and preferenceManager already exist. It sets up
     * search, the layout manager and refresh, then starts the first load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_poll"));
        etSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The close icon hides once the search text is empty. Typing before the first load
            // finishes filters nothing because no adapter exists yet.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter receives the no-data panel and the list so it can switch between
                // them when a search matches nothing.
                if (votingAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    votingAdapter.search(s, linLayNoData, ReVoting);
                }
                // This runs after the visibility change above, so when the text is empty the icon
                // ends up hidden.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);

                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ReVoting.setLayoutManager(new LinearLayoutManager(requireActivity()));
        swipeRefreshLayout.setOnRefreshListener(() -> {

            resetAndReload();

        });
        // Initial state until a callback arrives: only the progress layout is visible.
        lin_ps_load.setVisibility(View.VISIBLE);
        ReVoting.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        initCode();
        ReVoting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll of the list hides the soft keyboard that the search box may have
                // opened.
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the pending request so none of its callbacks run after the view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void resetAndReload() {
        // The refresh indicator is switched off by whichever callback arrives.
        swipeRefreshLayout.setRefreshing(true);
        // Clearing the text triggers the watcher, which resets the current adapter's filter before
        // the reload.
        etSearch.getText().clear();
        Tools.hideSoftKeyboard(requireActivity());
        imgClose.setVisibility(View.GONE);
        initCode();
    }
    /**
     * Opens WebViewActivity. WEBURL carries the content to show, ISWEBSITE says whether that
     * content is a URL, DOCNAME is the title, and DOWNLOADURL is the file source.
     */
    public void openFile(String fileUrl, String mModelname, String mView, Boolean iswebsite) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("WEBURL", mView);
        intent.putExtra("ISWEBSITE", iswebsite);
        intent.putExtra("DOCNAME", mModelname);
        intent.putExtra("DOWNLOADURL", fileUrl);
        startActivity(intent);
    }
}
