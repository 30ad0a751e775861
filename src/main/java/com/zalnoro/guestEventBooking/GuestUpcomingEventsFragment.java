/*
 * Lists the society's upcoming events in a vertical list, with a load indicator and pull to
 * refresh. onCreateView sets up the views and the preference manager. Every onResume shows the
 * load indicator and posts a load runnable on the UI thread, while a pull calls loadUpcomingEvents
 * directly. The load sends one getEventList request on an io thread, receives the answer on the
 * main thread, stops the refresh spinner, and hands the response or error to a runnable that
 * updates the fragment. Fields are public so those helper classes can reach them.
 */
package com.zalnoro.guestEventBooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
 * The society's upcoming events for a guest (getEventList's event_upcoming); a row opens the
 * event (GuestEventDetailsActivity). Loads each time it shows and on a pull.
 */
public class GuestUpcomingEventsFragment extends Fragment {

    public RecyclerView recy_up_event;
    public LinearLayout lin_ps_load;
    public LinearLayout linLayNoData;
    public TextView UpcomingEventsFragment_tv_no_Event;
    public SwipeRefreshLayout swipe;
    public PreferenceManager preferenceManager;
    public GuestEventAdapter eventAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_event_list, container, false);
        preferenceManager = new PreferenceManager(requireContext());
        recy_up_event = view.findViewById(R.id.GuestEventList_recy_event);
        lin_ps_load = view.findViewById(R.id.GuestEventList_lin_ps_load);
        linLayNoData = view.findViewById(R.id.GuestEventList_linLayNoData);
        UpcomingEventsFragment_tv_no_Event = view.findViewById(R.id.GuestEventList_tv_no_event);
        swipe = view.findViewById(R.id.GuestEventList_swipe);
        recy_up_event.setLayoutManager(new LinearLayoutManager(getContext()));
        UpcomingEventsFragment_tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // A pull reloads through the same static method. The swipe layout shows its own spinner,
        // so lin_ps_load is not made visible here.
        swipe.setOnRefreshListener(() -> loadUpcomingEvents(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, so the list is reloaded and shows progress each time the fragment
        // becomes visible again, not only on first creation.
        lin_ps_load.setVisibility(View.VISIBLE);
        requireActivity().runOnUiThread(new GuestEventDetailsActivityLoadRunnable(this, 3));
    }

    /**
     * Static and takes the fragment so lambdas and runnables can call it. It reads the credentials
     * from fragment.preferenceManager, so onCreateView must have run first or the call throws on
     * null.
     */
    static void loadUpcomingEvents(GuestUpcomingEventsFragment fragment) {
        PreferenceManager preferenceManager = fragment.preferenceManager;
        // The client is built on each call from the stored base URL, API key and user id. Its
        // password comes from Tools.getCurrentPassword given the society id, user id and stored
        // mobile number.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // subscribeOn runs the request off the main thread, and observeOn delivers the result back
        // to it, where views may be changed.
        call.GuestgetEventDetail("getEventList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The answer can arrive after the fragment has been removed, and then its
                        // views and context are unusable. In that case the result is dropped.
                        if (!fragment.isAdded()) return;
                        fragment.swipe.setRefreshing(false);
                        // The error is handed on with id 8 and a response with id 9. Both run at
                        // once on the current main thread, not posted.
                        new GuestEventDetailsActivityResponseRunnable(fragment, e, 8).run();
                    }

                    @Override
                    public void onNext(EventResponse response) {
                        if (!fragment.isAdded()) return;
                        fragment.swipe.setRefreshing(false);
                        new GuestEventDetailsActivityResponseRunnable(fragment, response, 9).run();
                    }
                });
    }
}
