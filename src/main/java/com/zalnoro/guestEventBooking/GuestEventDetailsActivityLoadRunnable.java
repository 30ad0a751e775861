/*
 * Runs one load chosen by classId: 0 reloads the details activity, 1 the completed-events fragment
 * and 2 nothing. Any other value reloads the upcoming events. target must be of the type its id
 * casts to.
 */
package com.zalnoro.guestEventBooking;

public final class GuestEventDetailsActivityLoadRunnable
        implements Runnable {
    public final int classId;
    public final Object target;

    /**
     * The arguments come in the order target first, then id.
     */
    public GuestEventDetailsActivityLoadRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((GuestEventDetailsActivity) this.target).loadEventDetails();
                return;
            case 1:
                GuestCompletedEventsFragment.loadCompletedEvents((GuestCompletedEventsFragment) this.target);
                return;
            case 2:
                // GuestMyBookedEventFragment loads its bookings itself (initCode)
                return;
            default:
                GuestUpcomingEventsFragment.loadUpcomingEvents((GuestUpcomingEventsFragment) this.target);
                return;
        }
    }
}
