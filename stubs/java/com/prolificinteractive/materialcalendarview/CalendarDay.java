// Stand-in for com.prolificinteractive:material-calendarview (CalendarDay): a picked day.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {

    private final Calendar calendar;

    CalendarDay(Calendar calendar) {
        this.calendar = calendar;
    }

    public Date getDate() {
        return calendar.getTime();
    }
}
