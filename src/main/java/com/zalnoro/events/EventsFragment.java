/*
 * Fetches the member's event list with a call signed by the society, unit and user saved in
 * PreferenceManager, and splits it into an upcoming and a completed section. onCreateView binds
 * the views and sets the section titles and empty text from the preference string table. onResume
 * then runs the request on the io scheduler and handles the answer on the main thread, so the
 * lists refresh each time this screen is resumed. The progress bar hides on either outcome.
 */
package com.zalnoro.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The society's events for a member (getEventList): upcoming ones open their details
 * (EventDetailsActivity), completed ones are listed below. Loads again each time it shows.
 */
public class EventsFragment extends Fragment {

    /**
     * Source of the stored ids, server address and translated labels, used by both onCreateView
     * and onResume.
     */
    private PreferenceManager preferenceManager;
    private RecyclerView recyUpcoming;
    private RecyclerView recyCompleted;
    private TextView tvUpcoming;
    private TextView tvCompleted;
    private LinearLayout linLayNoData;
    private TextView tvNoData;
    private ProgressBar progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        preferenceManager = new PreferenceManager(requireContext());
        recyUpcoming = view.findViewById(R.id.recy_event_upcoming);
        recyCompleted = view.findViewById(R.id.recy_event_completed);
        tvUpcoming = view.findViewById(R.id.tv_event_upcoming);
        tvCompleted = view.findViewById(R.id.tv_event_completed);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        tvNoData = view.findViewById(R.id.tv_no_data);
        progress = view.findViewById(R.id.progress);
        recyUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        recyCompleted.setLayoutManager(new LinearLayoutManager(getContext()));
        // Labels come from the preference JSON string table by key, not from string resources, so
        // they follow the language stored there.
        tvUpcoming.setText(preferenceManager.getJSONKeyStringObject("upcoming_events"));
        tvCompleted.setText(preferenceManager.getJSONKeyStringObject("completed_events"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service is built for each request from the stored base URL and API key. Its password
        // comes from Tools.getCurrentPassword, given the society id, the user id and the saved
        // mobile number.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.getEventDetail("getEventList", preferenceManager.getSocietyId(), preferenceManager.getBlockId(),
                        preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The answer can arrive after the fragment has been detached. getContext
                        // would then be null, so the result is dropped before any view is touched.
                        if (!isAdded()) return;
                        progress.setVisibility(View.GONE);
                        // A failure keeps whatever sections the last successful load showed; only
                        // the progress bar goes away.
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(EventResponse response) {
                        if (!isAdded()) return;
                        progress.setVisibility(View.GONE);
                        // A null list and an empty one both count as absent. With two upcoming
                        // events and no completed ones, the upcoming title and list show, the
                        // completed pair hides and the no-data panel stays hidden. That panel
                        // appears only when both lists are absent.
                        boolean upcoming = response.getEventUpcoming() != null && !response.getEventUpcoming().isEmpty();
                        boolean completed = response.getEventCompleted() != null && !response.getEventCompleted().isEmpty();
                        tvUpcoming.setVisibility(upcoming ? View.VISIBLE : View.GONE);
                        recyUpcoming.setVisibility(upcoming ? View.VISIBLE : View.GONE);
                        tvCompleted.setVisibility(completed ? View.VISIBLE : View.GONE);
                        recyCompleted.setVisibility(completed ? View.VISIBLE : View.GONE);
                        linLayNoData.setVisibility(upcoming || completed ? View.GONE : View.VISIBLE);
                        // Adapters are set only for non-empty lists, so a section hidden by this
                        // load keeps its previous adapter.
                        if (upcoming) recyUpcoming.setAdapter(new EventAdapter(getContext(), response.getEventUpcoming(), false, true));
                        if (completed) recyCompleted.setAdapter(new EventAdapter(getContext(), response.getEventCompleted(), false, false));
                    }
                });
    }
}
