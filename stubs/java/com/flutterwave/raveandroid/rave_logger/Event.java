// Stand-in for Flutterwave Rave's logger event com.flutterwave.raveandroid.rave_logger.Event.
package com.flutterwave.raveandroid.rave_logger;

public class Event {

    private final String title;
    private final String body;

    public Event(String title, String body) {
        this.title = title;
        this.body = body;
    }

    @Override
    public String toString() {
        return title + ": " + body;
    }
}
