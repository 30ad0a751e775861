/*
 * Asks the server, once times are set, which months the facility can be booked for, and fills the
 * month spinner with their names. The request carries the society, facility and its type, the
 * date, a head count, both times, the user type and the language. The reply's month list backs
 * both the spinner rows and the selection listener, so a row's position indexes the same entry.
 * Choosing a row stores that month's name in the shared month field and shows its amount as the
 * total. A failed request or a non-success reply only shows a toast.
 */
package com.zalnoro.facility;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalnoro.networkResponce.FacilityMonthResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Books a month-wise facility (type 1): as BookAllTypeFacilityActivity, and once the times are
 * chosen, the number of months on offer for them (checkFacilityMonth); the charge is the chosen
 * months' amount.
 */
public class BookMonthTypeFacilityActivity extends BookAllTypeFacilityActivity {

    @Override
    protected boolean isMonthly() {
        // Answers true for every instance of this class.
        return true;
    }

    @Override
    protected void onTimeChosen() {
        // Clears any earlier choice before the request, so a month and total picked for other
        // times are not kept if this request fails or brings no months.
        month = "";
        showTotal(0);
        // An empty head count is sent as "1", so the month list is then asked for one person.
        String person = etPerson.getText().toString().trim();
        // The call runs on an IO thread and delivers on the main thread, because the reply changes
        // the spinner.
        getCallSociety().GetFacilityMonthList("checkFacilityMonth", preferenceManager.getSocietyId(), facility.getFacilityId(),
                        facility.getFacilityType(), bookDate, person.isEmpty() ? "1" : person, startTime,
                        preferenceManager.getKeyValueString("userType"), endTime, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityMonthResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, network or parsing, shows the no-connection message, and
                        // month and total stay cleared.
                        Tools.toast(BookMonthTypeFacilityActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilityMonthResponse response) {
                        // A missing month list counts as a failure even with the success code, so
                        // the loop below never walks a null list; the spinner keeps whatever
                        // adapter it had.
                        if (!VariableBag.SUCCESS_CODE.equals(response.getStatus()) || response.getBookingMonth() == null) {
                            Tools.toast(BookMonthTypeFacilityActivity.this, response.getMessage(), VariableBag.ERROR);
                            return;
                        }
                        List<FacilityMonthResponse.BookingMonth> months = response.getBookingMonth();
                        List<String> names = new ArrayList<>();
                        for (FacilityMonthResponse.BookingMonth bookingMonth : months) {
                            names.add(bookingMonth.getMonthName());
                        }
                        // names is built in the same order as months, one entry each, so a spinner
                        // position indexes both lists.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(BookMonthTypeFacilityActivity.this, android.R.layout.simple_spinner_item, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spMonth.setAdapter(adapter);
                        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // For example, choosing the second row reads months.get(1), stores
                                // its name, and a booking amount of "1500" shows a total of
                                // 1500.0.
                                month = months.get(position).getMonthName();
                                showTotal(Float.parseFloat(months.get(position).getBookingAmount()));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                });
    }
}
