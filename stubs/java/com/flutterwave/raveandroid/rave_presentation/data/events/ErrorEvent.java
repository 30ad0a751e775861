// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_presentation.data.events.ErrorEvent.
package com.flutterwave.raveandroid.rave_presentation.data.events;

import com.flutterwave.raveandroid.rave_logger.Event;

public class ErrorEvent {

    private final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    public Event getEvent() {
        return new Event("Error", message);
    }
}
