/*
 * Builds a date or month picker dialog whose behaviour comes from final flags; every public
 * constructor sets them through the private one. onCreateView binds the views, parses the start
 * date and fills the month and year spinners; outside month mode it also sets the calendar's
 * limits, selection and listeners. A calendar tap stores the day in picked and either reports it
 * at once or waits for btnSelect. Both report and the month branch of btnSelect dismiss the dialog
 * before calling the listener.
 */
package com.zalnoro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnoro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog. A date is reported as "yyyy-MM-dd". Without the button row a tap on a day
 * picks it and closes the dialog; with it the tap only marks the day and Select reports it. The
 * month/year spinners move the calendar to another month (or, in month mode, are the whole
 * choice).
 */
public class DateSelectDialogFragment extends DialogFragment {

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }

    /** Also hands over the picked day as a Calendar. */
    public interface OnCalendarSelectListener {
        void onDateSelect(String date, Calendar calendar);
    }

    public interface OnMonthSelectListener {
        void onSelect(String month, String year);
    }

    /**
     * With this year Y, the year spinner holds Y-100 through Y+10, which is 111 entries, and index
     * 100 is Y.
     */
    private static final int YEARS_BACK = 100;
    private static final int YEARS_AHEAD = 10;

    /**
     * Assigned by the ButterKnife.bind call in onCreateView before any of them is used, and
     * released by unbind in onDestroyView.
     */
    public MaterialCalendarView widget;
    public Spinner spinnerMonths;
    public Spinner spinnerYears;
    public Button btnCancel;
    public Button btnSelect;
    public LinearLayout llBtns;

    private final String date;
    private final boolean disableFuture;
    private final boolean disablePast;
    private final boolean showMonthYear;
    private final boolean showButtons;
    private final boolean monthMode;
    private OnDateSelectListener onDateSelectListener;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthSelectListener onMonthSelectListener;
    /**
     * Used both to parse the incoming date and to format the reported one; Locale.US keeps the
     * digits ASCII whatever the device language.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The last day tapped; it stays null until a tap, so btnSelect does nothing in day mode before
     * one.
     */
    private Calendar picked;
    private Unbinder unbinder;

    /**
     * Used by the system when it recreates the dialog. The listener is lost then, so the dialog
     * closes in onCreate.
     */
    public DateSelectDialogFragment() {
        // The defaults mean no start date, no limits, spinners shown, no buttons and day mode.
        this("", false, false, true, false, false);
    }

    private DateSelectDialogFragment(String date, boolean disableFuture, boolean disablePast, boolean showMonthYear, boolean showButtons, boolean monthMode) {
        this.date = date;
        this.disableFuture = disableFuture;
        this.disablePast = disablePast;
        this.showMonthYear = showMonthYear;
        this.showButtons = showButtons;
        this.monthMode = monthMode;
    }

    /**
     * @param date          the day to open on ("yyyy-MM-dd"), or "" for today
     * @param disableFuture no day after today can be picked (e.g. a date of birth)
     * @param disablePast   no day before today can be picked (e.g. a due date)
     */
    public DateSelectDialogFragment(String date, boolean disableFuture, boolean disablePast, OnDateSelectListener listener) {
        this(date, disableFuture, disablePast, true, listener);
    }

    public DateSelectDialogFragment(String date, boolean disableFuture, boolean disablePast, boolean showMonthYear, OnDateSelectListener listener) {
        this(date, disableFuture, disablePast, showMonthYear, false, false);
        onDateSelectListener = listener;
    }

    public DateSelectDialogFragment(String date, boolean disableFuture, boolean disablePast, boolean showMonthYear, OnCalendarSelectListener listener) {
        this(date, disableFuture, disablePast, showMonthYear, false, false);
        onCalendarSelectListener = listener;
    }

    public DateSelectDialogFragment(String date, boolean disableFuture, boolean disablePast, boolean showMonthYear, boolean showButtons, OnDateSelectListener listener) {
        this(date, disableFuture, disablePast, showMonthYear, showButtons, false);
        onDateSelectListener = listener;
    }

    /** Month mode: only a month and a year are picked, reported as "MM" and "yyyy". */
    public DateSelectDialogFragment(OnMonthSelectListener listener) {
        // Month mode turns on the spinners and buttons, because btnSelect is the only way it
        // reports.
        this("", false, false, true, true, true);
        onMonthSelectListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system restored has no listener to report to: it closes, and the
        // member opens the picker again.
        if (onDateSelectListener == null && onCalendarSelectListener == null && onMonthSelectListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_select_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // today supplies the limits and the spinner origin; start is the day the calendar opens
        // on, and it stays today when date is blank or fails to parse (the exception is only
        // printed).
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        try {
            if (date != null && !date.trim().isEmpty()) {
                start.setTime(format.parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ArrayList<String> years = new ArrayList<>();
        int thisYear = today.get(Calendar.YEAR);
        for (int year = thisYear - YEARS_BACK; year <= thisYear + YEARS_AHEAD; year++) {
            years.add(String.valueOf(year));
        }
        spinnerMonths.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                Arrays.copyOf(DateFormatSymbols.getInstance().getMonths(), 12)));
        spinnerYears.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, years));
        spinnerMonths.setSelection(start.get(Calendar.MONTH));
        // The index is the start year minus (thisYear - 100), clamped to the list: a start 150
        // years back gives -50 and becomes 0, and one 20 years ahead gives 120 and becomes 110.
        spinnerYears.setSelection(Math.max(0, Math.min(years.size() - 1, start.get(Calendar.YEAR) - thisYear + YEARS_BACK)));
        spinnerMonths.setVisibility(showMonthYear ? View.VISIBLE : View.GONE);
        spinnerYears.setVisibility(showMonthYear ? View.VISIBLE : View.GONE);
        llBtns.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        // In month mode only the spinners matter, so the calendar is hidden and no listeners are
        // attached; btnSelect reads the spinner positions directly.
        if (monthMode) {
            widget.setVisibility(View.GONE);
            return view;
        }

        // Both limits are today's instant, so with both flags set only today can be picked.
        MaterialCalendarView.StateBuilder state = widget.state().edit();
        if (disableFuture) {
            state.setMaximumDate(today.getTime());
        }
        if (disablePast) {
            state.setMinimumDate(today.getTime());
        }
        state.commit();
        // A blank date marks no day, but the calendar still opens on start's month.
        if (date != null && !date.trim().isEmpty()) {
            widget.setSelectedDate(start.getTime());
        }
        widget.setCurrentDate(start.getTime());
        // picked is replaced on every tap, so with buttons shown btnSelect reports the most recent
        // tap.
        widget.setOnDateChangedListener((calendarView, day, selected) -> {
            picked = Calendar.getInstance();
            picked.setTime(day.getDate());
            if (!showButtons) {
                report();
            }
        });
        // One listener serves both spinners and reads both positions each time, so a change to
        // either moves the calendar to the combined month.
        AdapterView.OnItemSelectedListener moveCalendar = new AdapterView.OnItemSelectedListener() {
            // The month on screen; the spinners' first report only repeats it.
            private Calendar shown = start;

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Converts a position back to a year: position 100 is thisYear and position 0 is
                // thisYear - 100.
                int year = thisYear - YEARS_BACK + spinnerYears.getSelectedItemPosition();
                int month = spinnerMonths.getSelectedItemPosition();
                // Skipping an unchanged month stops the spinners' first callbacks, which only
                // repeat the start month, from moving the calendar.
                if (year != shown.get(Calendar.YEAR) || month != shown.get(Calendar.MONTH)) {
                    shown = Calendar.getInstance();
                    // clear resets every field, so the new date is midnight on the first of the
                    // chosen month.
                    shown.clear();
                    shown.set(year, month, 1);
                    widget.setCurrentDate(shown.getTime());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinnerMonths.setOnItemSelectedListener(moveCalendar);
        spinnerYears.setOnItemSelectedListener(moveCalendar);
        return view;
    }

    public void btnCancel() {
        dismiss();
    }

    /**
     * Month mode reports the month as two digits (position 3 gives "04") together with the year's
     * text; day mode reports only after a tap.
     */
    public void btnSelect() {
        if (monthMode) {
            dismiss();
            onMonthSelectListener.onSelect(String.format(Locale.US, "%02d", spinnerMonths.getSelectedItemPosition() + 1),
                    (String) spinnerYears.getSelectedItem());
        } else if (picked != null) {
            report();
        }
    }

    /**
     * Dismisses first, then formats picked as yyyy-MM-dd; the Calendar listener is used when set,
     * otherwise the date listener.
     */
    private void report() {
        dismiss();
        String day = format.format(picked.getTime());
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onDateSelect(day, picked);
        } else {
            onDateSelectListener.onDateSelect(day);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields must not be used after this call.
        unbinder.unbind();
    }
}
