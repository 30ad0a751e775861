// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView (the served 1.4.3
// is built on the pre-AndroidX support library). A month calendar: the platform CalendarView.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

public class MaterialCalendarView extends CalendarView {

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
