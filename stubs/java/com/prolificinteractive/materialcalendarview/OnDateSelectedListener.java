// Stand-in for com.prolificinteractive:material-calendarview (OnDateSelectedListener).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
