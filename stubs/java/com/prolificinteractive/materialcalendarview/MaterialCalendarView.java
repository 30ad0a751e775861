// Stand-in for com.prolificinteractive:material-calendarview (MaterialCalendarView): the served
// 1.4.3 AAR needs the pre-AndroidX support library, which can't sit beside AndroidX here. Holds only
// what DateSelectDialogFragment calls, drawn by the platform's CalendarView.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Date;

public class MaterialCalendarView extends FrameLayout {

    private final CalendarView calendarView;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs reach only the FrameLayout, so the library's own mcv_ XML attributes have no
        // effect in this stub.
        calendarView = new CalendarView(context);
        addView(calendarView);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            listener.onDateSelected(this, new CalendarDay(calendar), true);
        });
    }

    public void setSelectedDate(Date date) {
        calendarView.setDate(date.getTime());
    }

    public void setCurrentDate(Date date) {
        // Unlike the library, whose setCurrentDate only moves the view to that month,
        // CalendarView.setDate here also selects the day.
        calendarView.setDate(date.getTime(), false, true);
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private Date minimumDate;
        private Date maximumDate;

        public StateBuilder setMinimumDate(Date date) {
            minimumDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(Date date) {
            maximumDate = date;
            return this;
        }

        public void commit() {
            if (minimumDate != null) {
                calendarView.setMinDate(minimumDate.getTime());
            }
            if (maximumDate != null) {
                calendarView.setMaxDate(maximumDate.getTime());
            }
        }
    }
}
