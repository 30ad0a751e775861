// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.data.events.FeeDisplayResponseEvent.
package com.flutterwave.raveandroid.data.events;

import com.flutterwave.raveandroid.rave_logger.Event;

public class FeeDisplayResponseEvent {

    private final boolean accepted;

    public FeeDisplayResponseEvent(boolean accepted) {
        this.accepted = accepted;
    }

    public Event getEvent() {
        return new Event("Fee display response", accepted ? "accepted" : "declined");
    }
}
