/*
 * Loads the elections for the signed-in member and lists them with a search filter and
 * pull-to-refresh. onViewCreated puts the page into its loading state, hiding the list, the empty
 * view and the search bar, and then calls loadElections. Swipe-to-refresh calls loadElections
 * again. The request runs on the io scheduler and its callbacks on a new thread, so each outcome
 * is handed to ElectionUiRunnable through runOnUiThread. electionAdapter starts null, and the
 * search box filters only once it has been assigned.
 */
package com.zalnoro.election;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ElectionResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Page of the elections screen with the upcoming and ongoing elections. The list comes from getElectionListNew; ElectionUiRunnable 8 shows
 * it and 9 the failure. The search box filters the rows by election name.
 */
public class UpcomingElectionFragment extends Fragment {

    public RecyclerView ReVoting;
    public LinearLayout lin_ps_load;
    public TextView Nodata;
    public LinearLayout linLayNoData;
    public RelativeLayout relativeSearchCart;
    public EditText etSearch;
    public ImageView imgClose;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ElectionAdapter electionAdapter;
    public PreferenceManager preferenceManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_election_list, container, false);
        ReVoting = view.findViewById(R.id.Re_Voting);
        lin_ps_load = view.findViewById(R.id.lin_ps_load);
        Nodata = view.findViewById(R.id.noData);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        relativeSearchCart = view.findViewById(R.id.relativeSearchCart);
        etSearch = view.findViewById(R.id.etSearch);
        imgClose = view.findViewById(R.id.imgClose);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        // Created here, before onViewCreated, which reads the search hint and every request
        // parameter from it.
        preferenceManager = new PreferenceManager(requireActivity());
        // The empty-state icon is loaded from a stored preference.
        Tools.displayImage(getContext(), view.findViewById(R.id.imgIcon), preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until electionAdapter is assigned, typing only toggles the clear icon and
                // nothing is filtered.
                if (electionAdapter != null) {
                    electionAdapter.search(s, linLayNoData, ReVoting);
                }
                // The clear icon shows only while the box holds text; for example, deleting the
                // last character makes the length 0 and hides it.
                imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing the text fires onTextChanged with an empty string, which resets the filter and
        // hides this icon.
        imgClose.setOnClickListener(v -> etSearch.getText().clear());
        swipeRefreshLayout.setOnRefreshListener(this::loadElections);
        // Loading state: only the progress view is visible until a response or an error arrives.
        lin_ps_load.setVisibility(View.VISIBLE);
        ReVoting.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        loadElections();
    }

    private void loadElections() {
        // Each call builds a fresh client from the stored base URL, API key and user id, plus a
        // password that Tools.getCurrentPassword computes from the society id, the user id and the
        // mobile number.
        RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Sends the getElectionListNew action, scoped by society, user type, user, unit, block,
        // floor, member status and language.
        restCall.GetElectionDetails("getElectionListNew", preferenceManager.getSocietyId(), preferenceManager.getKeyValueString(VariableBag.USER_TYPE),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getBlockId(),
                        preferenceManager.getFloorId(), preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ElectionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isVisible is false once the fragment is hidden, detached or has lost its
                        // view. In those cases the result is dropped, so requireActivity is only
                        // reached while the fragment is attached.
                        if (isVisible()) {
                            // runOnUiThread is needed because this subscriber runs on a new
                            // background thread, and views may only be touched on the main thread.
                            requireActivity().runOnUiThread(new ElectionUiRunnable(UpcomingElectionFragment.this, e, 9));
                        }
                    }

                    @Override
                    public void onNext(ElectionResponse response) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(new ElectionUiRunnable(UpcomingElectionFragment.this, response, 8));
                        }
                    }
                });
    }
}
