/*
 * Applies the result of an events-list request to the upcoming or completed fragment, chosen by
 * classId: 1 and 8 handle failures, 2 and 9 handle responses, and other ids do nothing. Each
 * branch hides the fragment's progress view and then shows either the recycler list or the no-data
 * panel, writing straight into the fragment's fields. A successful, non-empty list gets a new
 * GuestEventAdapter. Branches read the fragment's activity and string resources, so the fragment
 * should still be attached.
 */
package com.zalnoro.guestEventBooking;

import android.view.View;
import com.zalnoro.R;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Runnable that runs one response or error handler by classId. fragment is the events fragment
 * (upcoming or completed). result is the response or the Throwable. Both casts must match the
 * classId.
 */
public final class GuestEventDetailsActivityResponseRunnable
        implements Runnable {
    public final int classId;
    public final Object fragment;
    public final Serializable result;

    /**
     * The arguments come in a different order from the fields: fragment, then result, then id.
     */
    public GuestEventDetailsActivityResponseRunnable(
            Object obj, Serializable serializable, int i) {
        this.classId = i;
        this.fragment = obj;
        this.result = serializable;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            // classIds 0, 3 (details), 4, 5 (a guest payment screen the app lacks), 6, 7 (booked events)
            // and the pass handler are left out: GuestEventDetailsActivity, GuestMyBookedEventFragment and
            // GuestMyEventPassSubscriber hold that logic themselves.
            // Completed-events failure. 8 is View.GONE and 0 is View.VISIBLE. The toast text comes
            // from a string resource, not the preference-localized text used elsewhere. 1 is
            // Toast.LENGTH_LONG.
            case 1:
                GuestCompletedEventsFragment completedErrorSubscriber =
                        (GuestCompletedEventsFragment) this.fragment;
                Throwable completedError = (Throwable) this.result;
                // A failure leaves only the no-data panel on screen, with its label set to the
                // localized no_data text.
                completedErrorSubscriber.recy_up_event.setVisibility(View.GONE);
                completedErrorSubscriber.lin_ps_load.setVisibility(View.GONE);
                completedErrorSubscriber.linLayNoData.setVisibility(View.VISIBLE);
                completedErrorSubscriber.CompletedEventsFragment_tv_no_Event.setText(
                        completedErrorSubscriber.preferenceManager.getJSONKeyStringObject("no_data"));
                Tools.toast(
                        completedErrorSubscriber.getActivity(),
                        completedErrorSubscriber.getString(R.string.no_internet_connection),
                        1);
                // Logs both the throwable and its localized message under the retrofitCall tag.
                Tools.log(
                        "retrofitCall",
                        "onError: " + completedError + " getLocalizedMessage: " + completedError.getLocalizedMessage());
                return;
            case 2:
                GuestCompletedEventsFragment completedSubscriber =
                        (GuestCompletedEventsFragment) this.fragment;
                // Shows the list and hides the spinner first; the branches below switch to the
                // no-data panel when needed.
                completedSubscriber.recy_up_event.setVisibility(View.VISIBLE);
                completedSubscriber.lin_ps_load.setVisibility(View.GONE);
                completedSubscriber.linLayNoData.setVisibility(View.GONE);
                EventResponse eventResponse = (EventResponse) this.result;
                String completedJson = new Gson().toJson(eventResponse);
                // The status is compared to the success code ignoring case, and any other value
                // takes the else branch.
                if (eventResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // Null and empty lists are treated alike; this branch does not set the no-data
                    // label, so it keeps its current text.
                    if (eventResponse.getEventCompleted() == null
                            || eventResponse.getEventCompleted().size() <= 0) {
                        completedSubscriber.recy_up_event.setVisibility(View.GONE);
                        completedSubscriber.linLayNoData.setVisibility(View.VISIBLE);
                    } else {
                        // Each successful response builds a fresh adapter, which replaces the
                        // previous list instead of adding to it.
                        completedSubscriber.eventAdapter =
                                new GuestEventAdapter(
                                        completedSubscriber.getActivity(),
                                        eventResponse.getEventCompleted(),
                                        false);
                        completedSubscriber.recy_up_event.setAdapter(
                                completedSubscriber.eventAdapter);
                        completedSubscriber.linLayNoData.setVisibility(View.GONE);
                        completedSubscriber.recy_up_event.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success status shows the no-data panel with the localized no_data
                    // label, as a failure does but without a toast.
                    completedSubscriber.CompletedEventsFragment_tv_no_Event.setText(
                            completedSubscriber.preferenceManager.getJSONKeyStringObject(
                                    "no_data"));
                    completedSubscriber.lin_ps_load.setVisibility(View.GONE);
                    completedSubscriber.recy_up_event.setVisibility(View.GONE);
                    completedSubscriber.linLayNoData.setVisibility(View.VISIBLE);
                }
                return;
            case 8:
                GuestUpcomingEventsFragment upcomingErrorSubscriber =
                        (GuestUpcomingEventsFragment) this.fragment;
                Throwable upcomingError = (Throwable) this.result;
                // Same steps as case 1 for the upcoming list, except that the toast text comes
                // from preferences and requireActivity throws if the fragment is detached, where
                // getActivity in case 1 can return null.
                upcomingErrorSubscriber.recy_up_event.setVisibility(View.GONE);
                upcomingErrorSubscriber.lin_ps_load.setVisibility(View.GONE);
                upcomingErrorSubscriber.linLayNoData.setVisibility(View.VISIBLE);
                upcomingErrorSubscriber.UpcomingEventsFragment_tv_no_Event.setText(
                        upcomingErrorSubscriber.preferenceManager.getJSONKeyStringObject("no_data"));
                Tools.toast(
                        upcomingErrorSubscriber.requireActivity(),
                        "" + upcomingErrorSubscriber.preferenceManager.getJSONKeyStringObject(
                                "no_internet_connection"),
                        1);
                Tools.log(
                        "retrofitCall",
                        "onError: " + upcomingError + " getLocalizedMessage: " + upcomingError.getLocalizedMessage());
                return;
            case 9:
                GuestUpcomingEventsFragment upcomingSubscriber =
                        (GuestUpcomingEventsFragment) this.fragment;
                // Mirrors case 2 on the upcoming list, using requireActivity in place of
                // getActivity.
                upcomingSubscriber.recy_up_event.setVisibility(View.VISIBLE);
                upcomingSubscriber.lin_ps_load.setVisibility(View.GONE);
                upcomingSubscriber.linLayNoData.setVisibility(View.GONE);
                EventResponse upcomingResponse = (EventResponse) this.result;
                String upcomingJson = new Gson().toJson(upcomingResponse);
                if (upcomingResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (upcomingResponse.getEventUpcoming() == null
                            || upcomingResponse.getEventUpcoming().size() <= 0) {
                        upcomingSubscriber.recy_up_event.setVisibility(View.GONE);
                        upcomingSubscriber.linLayNoData.setVisibility(View.VISIBLE);
                    } else {
                        upcomingSubscriber.eventAdapter =
                                new GuestEventAdapter(
                                        upcomingSubscriber.requireActivity(),
                                        upcomingResponse.getEventUpcoming(),
                                        false);
                        upcomingSubscriber.recy_up_event.setAdapter(
                                upcomingSubscriber.eventAdapter);
                        upcomingSubscriber.linLayNoData.setVisibility(View.GONE);
                        upcomingSubscriber.recy_up_event.setVisibility(View.VISIBLE);
                    }
                } else {
                    upcomingSubscriber.UpcomingEventsFragment_tv_no_Event.setText(
                            upcomingSubscriber.preferenceManager.getJSONKeyStringObject(
                                    "no_data"));
                    upcomingSubscriber.lin_ps_load.setVisibility(View.GONE);
                    upcomingSubscriber.recy_up_event.setVisibility(View.GONE);
                    upcomingSubscriber.linLayNoData.setVisibility(View.VISIBLE);
                }
                return;
            // Unlisted ids return without touching any view.
            default:
                return;
        }
    }
}
