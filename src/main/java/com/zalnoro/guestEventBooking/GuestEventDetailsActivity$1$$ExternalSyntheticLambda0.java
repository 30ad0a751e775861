package com.zalnoro.guestEventBooking;

import com.zalnoro.R;
import com.zalnoro.networkResponce.EventDetailsDataResponse;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.networkResponce.PassResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Runnable that runs one response or error handler by classId. f$0 is the subscriber, and its
 * this$0 is the owning screen. f$1 is the response or the Throwable. Both casts must match the
 * classId.
 */
public final /* synthetic */ class GuestEventDetailsActivity$1$$ExternalSyntheticLambda0
        implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Serializable f$1;

    public /* synthetic */ GuestEventDetailsActivity$1$$ExternalSyntheticLambda0(
            Object obj, Serializable serializable, int i) {
        this.classId = i;
        this.f$0 = obj;
        this.f$1 = serializable;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            // Same logic as the details activity's onNext. Status must be non-null and equal
            // SUCCESS_CODE, and the list must be non-empty. The field is set before
            // setUPDataFromResponce, which depends on it.
            case 0:
                GuestEventDetailsActivity$1 detailsSubscriber =
                        (GuestEventDetailsActivity$1) this.f$0;
                EventDetailsDataResponse eventDetailsDataResponse =
                        (EventDetailsDataResponse) this.f$1;
                String json = new Gson().toJson(eventDetailsDataResponse);
                if (eventDetailsDataResponse
                                .getStatus()
                                .equalsIgnoreCase(VariableBag.SUCCESS_CODE)
                        && eventDetailsDataResponse.getEvent() != null
                        && eventDetailsDataResponse.getEvent().size() > 0) {
                    detailsSubscriber.this$0.eventDataIntent =
                            eventDetailsDataResponse.getEvent().get(0);
                    detailsSubscriber.this$0.setUPDataFromResponce(
                            eventDetailsDataResponse.getEvent().get(0));
                }
                return;
            // Completed-events failure. 8 is View.GONE and 0 is View.VISIBLE. The toast text comes
            // from a string resource, not the preference-localized text used elsewhere. 1 is
            // Toast.LENGTH_LONG.
            case 1:
                GuestCompletedEventsFragment$1 completedErrorSubscriber =
                        (GuestCompletedEventsFragment$1) this.f$0;
                Throwable completedError = (Throwable) this.f$1;
                completedErrorSubscriber.this$0.recy_up_event.setVisibility(8);
                completedErrorSubscriber.this$0.lin_ps_load.setVisibility(8);
                completedErrorSubscriber.this$0.linLayNoData.setVisibility(0);
                completedErrorSubscriber.this$0.CompletedEventsFragment_tv_no_Event.setText(
                        completedErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
                Tools.toast(
                        completedErrorSubscriber.this$0.getActivity(),
                        completedErrorSubscriber.this$0.getString(R.string.no_internet_connection),
                        1);
                Tools.log(
                        "retrofitCall",
                        "onError: " + completedError + " getLocalizedMessage: " + completedError.getLocalizedMessage());
                return;
            case 2:
                GuestCompletedEventsFragment$1 completedSubscriber =
                        (GuestCompletedEventsFragment$1) this.f$0;
                // The list is shown and loading hidden up front. The branches below then override
                // visibility as needed.
                completedSubscriber.this$0.recy_up_event.setVisibility(0);
                completedSubscriber.this$0.lin_ps_load.setVisibility(8);
                completedSubscriber.this$0.linLayNoData.setVisibility(8);
                EventResponse eventResponse = (EventResponse) this.f$1;
                String completedJson = new Gson().toJson(eventResponse);
                if (eventResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // A null list counts the same as an empty one. The no-data text is not set in
                    // this branch, so it keeps its earlier value.
                    if (eventResponse.getEventCompleted() == null
                            || eventResponse.getEventCompleted().size() <= 0) {
                        completedSubscriber.this$0.recy_up_event.setVisibility(8);
                        completedSubscriber.this$0.linLayNoData.setVisibility(0);
                    } else {
                        completedSubscriber.this$0.eventAdapter =
                                new GuestEventAdapter(
                                        completedSubscriber.this$0.getActivity(),
                                        eventResponse.getEventCompleted(),
                                        false);
                        completedSubscriber.this$0.recy_up_event.setAdapter(
                                completedSubscriber.this$0.eventAdapter);
                        completedSubscriber.this$0.linLayNoData.setVisibility(8);
                        completedSubscriber.this$0.recy_up_event.setVisibility(0);
                    }
                } else {
                    // On a non-success status, every view ends in the no-data state whatever was
                    // set above.
                    completedSubscriber.this$0.CompletedEventsFragment_tv_no_Event.setText(
                            completedSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                    "no_data"));
                    completedSubscriber.this$0.lin_ps_load.setVisibility(8);
                    completedSubscriber.this$0.recy_up_event.setVisibility(8);
                    completedSubscriber.this$0.linLayNoData.setVisibility(0);
                }
                return;
            // Details failure, matching the activity's own onError.
            case 3:
                GuestEventDetailsActivity$1 detailsErrorSubscriber =
                        (GuestEventDetailsActivity$1) this.f$0;
                Throwable detailsError = (Throwable) this.f$1;
                Tools.toast(
                        detailsErrorSubscriber.this$0,
                        "" + detailsErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                "no_internet_connection"),
                        1);
                Tools.log("error", "onError: " + detailsError);
                return;
            // Payment success is checked against the literal "200", not SUCCESS_CODE. Setting
            // "isEventPayment" makes the details screen close on its next resume.
            case 4:
                GuestEventPaymentActivity$2 paymentSubscriber =
                        (GuestEventPaymentActivity$2) this.f$0;
                EventResponse paymentResponse = (EventResponse) this.f$1;
                paymentSubscriber.this$0.tools.stopLoading();
                String paymentJson = new Gson().toJson(paymentResponse);
                if (paymentResponse.getStatus().equalsIgnoreCase("200")) {
                    paymentSubscriber.this$0.preferenceManager.setKeyValueBoolean(
                            "isEventPayment", true);
                    paymentSubscriber.this$0.finish();
                } else {
                    Tools.toast(
                            paymentSubscriber.this$0,
                            paymentResponse.getMessage(),
                            VariableBag.ERROR);
                }
                return;
            // Payment failure. Loading stops first, and the toast shows the Throwable's raw
            // message.
            case 5:
                GuestEventPaymentActivity$2 paymentErrorSubscriber =
                        (GuestEventPaymentActivity$2) this.f$0;
                Throwable paymentError = (Throwable) this.f$1;
                paymentErrorSubscriber.this$0.tools.stopLoading();
                Tools.log(
                        "retrofitCall",
                        "onError: " + paymentError + " getLocalizedMessage: " + paymentError.getLocalizedMessage());
                Tools.toast(paymentErrorSubscriber.this$0, paymentError.getMessage(), VariableBag.ERROR);
                return;
            // Booked events. An empty list shows "no_booking_available", while a non-success
            // status shows "no_data".
            case 6:
                GuestMyBookedEventFragment$1 bookedSubscriber =
                        (GuestMyBookedEventFragment$1) this.f$0;
                bookedSubscriber.this$0.recy_up_event.setVisibility(0);
                bookedSubscriber.this$0.lin_ps_load.setVisibility(8);
                bookedSubscriber.this$0.linLayNoData.setVisibility(8);
                MyEventResponse myEventResponse = (MyEventResponse) this.f$1;
                if (myEventResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (myEventResponse.getEvent() == null || myEventResponse.getEvent().size() <= 0) {
                        bookedSubscriber.this$0.recy_up_event.setVisibility(8);
                        bookedSubscriber.this$0.linLayNoData.setVisibility(0);
                        bookedSubscriber.this$0.MyBookedEventFragment_tv_no_Event.setText(
                                bookedSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                        "no_booking_available"));
                    } else {
                        GuestMyEventAdapter guestMyEventAdapter =
                                new GuestMyEventAdapter(
                                        bookedSubscriber.this$0.getActivity(),
                                        myEventResponse.getEvent());
                        bookedSubscriber.this$0.recy_up_event.setAdapter(guestMyEventAdapter);
                        // The row interface is set after the adapter is attached, wrapping this
                        // subscriber with classId 1.
                        guestMyEventAdapter.SetUpInterface(
                                new GuestMyEventPassActivity$$ExternalSyntheticLambda1(
                                        bookedSubscriber, 1));
                    }
                } else {
                    bookedSubscriber.this$0.MyBookedEventFragment_tv_no_Event.setText(
                            bookedSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                    "no_data"));
                    bookedSubscriber.this$0.recy_up_event.setVisibility(8);
                    bookedSubscriber.this$0.linLayNoData.setVisibility(0);
                }
                return;
            // Booked-events failure. The toast comes first, then the views switch to the no-data
            // state.
            case 7:
                GuestMyBookedEventFragment$1 bookedErrorSubscriber =
                        (GuestMyBookedEventFragment$1) this.f$0;
                Throwable bookedError = (Throwable) this.f$1;
                Tools.toast(
                        bookedErrorSubscriber.this$0.getActivity(),
                        "" + bookedErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                "no_internet_connection"),
                        1);
                bookedErrorSubscriber.this$0.recy_up_event.setVisibility(8);
                bookedErrorSubscriber.this$0.lin_ps_load.setVisibility(8);
                bookedErrorSubscriber.this$0.linLayNoData.setVisibility(0);
                bookedErrorSubscriber.this$0.MyBookedEventFragment_tv_no_Event.setText(
                        bookedErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                "no_data"));
                Tools.log(
                        "retrofitCall",
                        "onError: " + bookedError + " getLocalizedMessage: " + bookedError.getLocalizedMessage());
                return;
            // Upcoming-events failure. requireActivity() throws IllegalStateException when the
            // fragment is not attached, unlike the getActivity() calls in the completed and booked
            // cases.
            case 8:
                GuestUpcomingEventsFragment$1 upcomingErrorSubscriber =
                        (GuestUpcomingEventsFragment$1) this.f$0;
                Throwable upcomingError = (Throwable) this.f$1;
                upcomingErrorSubscriber.this$0.recy_up_event.setVisibility(8);
                upcomingErrorSubscriber.this$0.lin_ps_load.setVisibility(8);
                upcomingErrorSubscriber.this$0.linLayNoData.setVisibility(0);
                upcomingErrorSubscriber.this$0.UpcomingEventsFragment_tv_no_Event.setText(
                        upcomingErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
                Tools.toast(
                        upcomingErrorSubscriber.this$0.requireActivity(),
                        "" + upcomingErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                "no_internet_connection"),
                        1);
                Tools.log(
                        "retrofitCall",
                        "onError: " + upcomingError + " getLocalizedMessage: " + upcomingError.getLocalizedMessage());
                return;
            // Upcoming events. Same flow as the completed case, but it reads getEventUpcoming()
            // and uses requireActivity().
            case 9:
                GuestUpcomingEventsFragment$1 upcomingSubscriber =
                        (GuestUpcomingEventsFragment$1) this.f$0;
                upcomingSubscriber.this$0.recy_up_event.setVisibility(0);
                upcomingSubscriber.this$0.lin_ps_load.setVisibility(8);
                upcomingSubscriber.this$0.linLayNoData.setVisibility(8);
                EventResponse upcomingResponse = (EventResponse) this.f$1;
                String upcomingJson = new Gson().toJson(upcomingResponse);
                if (upcomingResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (upcomingResponse.getEventUpcoming() == null
                            || upcomingResponse.getEventUpcoming().size() <= 0) {
                        upcomingSubscriber.this$0.recy_up_event.setVisibility(8);
                        upcomingSubscriber.this$0.linLayNoData.setVisibility(0);
                    } else {
                        upcomingSubscriber.this$0.eventAdapter =
                                new GuestEventAdapter(
                                        upcomingSubscriber.this$0.requireActivity(),
                                        upcomingResponse.getEventUpcoming(),
                                        false);
                        upcomingSubscriber.this$0.recy_up_event.setAdapter(
                                upcomingSubscriber.this$0.eventAdapter);
                        upcomingSubscriber.this$0.linLayNoData.setVisibility(8);
                        upcomingSubscriber.this$0.recy_up_event.setVisibility(0);
                    }
                } else {
                    upcomingSubscriber.this$0.UpcomingEventsFragment_tv_no_Event.setText(
                            upcomingSubscriber.this$0.preferenceManager.getJSONKeyStringObject(
                                    "no_data"));
                    upcomingSubscriber.this$0.lin_ps_load.setVisibility(8);
                    upcomingSubscriber.this$0.recy_up_event.setVisibility(8);
                    upcomingSubscriber.this$0.linLayNoData.setVisibility(0);
                }
                return;
            // Any classId above 9 falls through to the pass-response handler.
            default:
                GuestMyEventPassActivity$initCode$1$1.handlePassResponse(
                        (GuestMyEventPassActivity) this.f$0, (PassResponse) this.f$1);
                return;
        }
    }
}
