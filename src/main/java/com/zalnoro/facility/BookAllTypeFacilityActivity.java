/*
 * Drives a three-step booking form in which each choice triggers the next server query. Picking a
 * date resets the times and asks checkFacilityDate for slots, and only unbooked slots fill the
 * start spinner. Picking a start asks checkFacilityTime for end slots, and picking an end computes
 * the charge through onTimeChosen and showTotal. The fields bookDate, startTime, endTime, month
 * and total carry the form's state between these callbacks and book, which validates it and sends
 * either a payment payload or a free booking request. isMonthly decides whether the month row
 * shows and whether a month is required.
 */
package com.zalnoro.facility;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FacilityEndTimeResponse;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;
import com.zalnoro.networkResponce.FacilitystartTimeResponse;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Books a facility by date and time (opened from FacilityDetails with its
 * "facilityFullDetailsResponse"): the date's free start times (checkFacilityDate), then the end
 * times that start allows (checkFacilityTime), then the number of persons. An hourly facility
 * (type 3) costs its rate times the hours; any other its amount. A booking with a charge goes to
 * the payment checkout (PaymentFetchDataActivity) as a facility payment; a free one is booked at
 * once (bookFacility).
 */
public class BookAllTypeFacilityActivity extends BaseActivityClass {

    /**
     * Facility type code compared in onTimeChosen; only this type multiplies the amount by the
     * hours.
     */
    static final String TYPE_HOURLY = "3";

    protected FacilityFullDetailsResponse facility;
    protected TextView tvBookDate;
    protected Spinner spStartTime;
    protected Spinner spEndTime;
    protected Spinner spMonth;
    protected EditText etPerson;
    protected TextView tvTotal;
    /**
     * Null until a date is picked, which book treats as no date chosen. startTime and endTime use
     * the empty string for "not chosen".
     */
    protected String bookDate;
    protected String startTime = "";
    protected String endTime = "";
    protected String month = "";
    /**
     * The last amount passed to showTotal. book sends a payment when it is above zero and books
     * for free otherwise.
     */
    protected float total;

    @Override
    public int getContentView() {
        return R.layout.activity_book_facility;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Every later step reads facility, so the screen depends on this serialized extra from the
        // launching intent.
        facility = (FacilityFullDetailsResponse) getIntent().getSerializableExtra("facilityFullDetailsResponse");
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(facility.getFacilityName());
        tvBookDate = findViewById(R.id.tv_book_date);
        spStartTime = findViewById(R.id.sp_start_time);
        spEndTime = findViewById(R.id.sp_end_time);
        spMonth = findViewById(R.id.sp_month);
        etPerson = findViewById(R.id.et_no_of_person);
        tvTotal = findViewById(R.id.tv_book_total);
        Button btnBook = findViewById(R.id.btn_book_facility);
        ((TextView) findViewById(R.id.tv_book_facility_name)).setText(facility.getFacilityName());
        tvBookDate.setHint(preferenceManager.getJSONKeyStringObject("select_date"));
        // The person hint shows the limit in brackets, the same limit that book enforces.
        etPerson.setHint(preferenceManager.getJSONKeyStringObject("no_of_person") + " (" + facility.getPersonLimit() + ")");
        btnBook.setText(preferenceManager.getJSONKeyStringObject("book_now"));
        findViewById(R.id.lin_month).setVisibility(isMonthly() ? View.VISIBLE : View.GONE);
        tvBookDate.setOnClickListener(v -> pickDate());
        btnBook.setOnClickListener(v -> book());
        // The total shows 0 until both times are chosen.
        showTotal(0);
    }

    protected boolean isMonthly() {
        return false;
    }

    private void pickDate() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePicker months count from zero, so month 0 is written as 01. This zero-padded
            // year-month-day text is what the server calls receive.
            bookDate = String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
            tvBookDate.setText(bookDate);
            // Each new date restarts the chain from the slot query.
            checkDate();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, which keeps today selectable and earlier days
        // disabled.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    /**
     * Replaces the spinner's adapter with a fresh one over the given list; an empty list leaves
     * the spinner blank.
     */
    private void fill(Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The times are cleared and the end spinner emptied first, so slots of the previous date
     * cannot be combined with the new one.
     */
    private void checkDate() {
        startTime = "";
        endTime = "";
        fill(spEndTime, new ArrayList<>());
        getCallSociety().CheckFacilityDate("checkFacilityDate", preferenceManager.getSocietyId(), facility.getFacilityId(),
                        facility.getFacilityType(), preferenceManager.getKeyValueString("userType"), bookDate, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilitystartTimeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(BookAllTypeFacilityActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilitystartTimeResponse response) {
                        List<String> free = new ArrayList<>();
                        // A failure status or a null list gives an empty free list, which is
                        // handled the same as a day with every slot booked.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getStartTime() != null) {
                            for (FacilitystartTimeResponse.FacilityTime time : response.getStartTime()) {
                                // Only slots not marked as booked are offered.
                                if (!time.getIsBooked()) free.add(time.getTimeSlot());
                            }
                        }
                        fill(spStartTime, free);
                        // With no free slot the listener is not attached, so no end-time query can
                        // follow for this date.
                        if (free.isEmpty()) {
                            Tools.toast(BookAllTypeFacilityActivity.this, preferenceManager.getJSONKeyStringObject("no_booking_date_available"), VariableBag.ERROR);
                            return;
                        }
                        spStartTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position indexes the same list the adapter shows, so it maps
                                // straight back to the slot text.
                                startTime = free.get(position);
                                checkStartTime();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                });
    }

    private void checkStartTime() {
        // A new start clears the end time, so book refuses until an end time for this start is
        // chosen.
        endTime = "";
        getCallSociety().CheckFacilityStartTime("checkFacilityTime", preferenceManager.getSocietyId(), facility.getFacilityId(),
                        facility.getFacilityType(), bookDate, preferenceManager.getKeyValueString("userType"), startTime, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityEndTimeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(BookAllTypeFacilityActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilityEndTimeResponse response) {
                        List<String> ends = new ArrayList<>();
                        // End slots are read from getStartTime of the end-time response, and all
                        // of them are offered, with no booked filter.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getStartTime() != null) {
                            for (FacilitystartTimeResponse.FacilityTime time : response.getStartTime()) {
                                ends.add(time.getTimeSlot());
                            }
                        }
                        fill(spEndTime, ends);
                        spEndTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                endTime = ends.get(position);
                                // Each end choice recomputes the total.
                                onTimeChosen();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                });
    }

    /** Start and end are chosen: the charge of the slot. */
    protected void onTimeChosen() {
        // The amount string is parsed as a float on every time choice.
        float amount = Float.parseFloat(facility.getFacilityAmount());
        if (TYPE_HOURLY.equals(facility.getFacilityType())) {
            // The time difference is divided by 60, then by 60.0 and rounded. For example, 5400
            // gives 90, then 1.5, which rounds to 2, so a rate of 100 totals 200.
            int hours = Math.round((Tools.getTimeDiff(startTime, endTime) / 60) / 60.0f);
            showTotal(amount * hours);
        } else {
            showTotal(amount);
        }
    }

    /**
     * Stores the value in total for book and shows it after the translated total_amount label.
     */
    protected void showTotal(float total) {
        this.total = total;
        tvTotal.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " : " + total);
    }

    private void book() {
        // A month is required only when isMonthly returns true.
        if (bookDate == null || startTime.isEmpty() || endTime.isEmpty() || (isMonthly() && month.isEmpty())) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_date_and_time"), VariableBag.ERROR);
            return;
        }
        String person = etPerson.getText().toString().trim();
        // An empty field counts as 0 persons, which the range check below rejects.
        int persons = person.isEmpty() ? 0 : Integer.parseInt(person);
        // Allowed counts run from 1 to the facility's person limit. With a limit of 10, both 0 and
        // 11 are refused, and the limit is shown on the field.
        if (persons < 1 || persons > Integer.parseInt(facility.getPersonLimit())) {
            etPerson.setError(preferenceManager.getJSONKeyStringObject("person_limit_exceeded") + " " + facility.getPersonLimit());
            return;
        }
        // A positive total goes to checkout with everything needed to complete the booking there.
        // This screen then closes, so Back does not return to the filled form.
        if (total > 0) {
            PaymentPayload payload = new PaymentPayload();
            payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_FACILITY);
            payload.setPaymentFor("Facility");
            payload.setPaymentForName(facility.getFacilityName());
            payload.setFacilityName(facility.getFacilityName());
            payload.setFacilityId(facility.getFacilityId());
            payload.setFacilityType(facility.getFacilityType());
            payload.setBookedDate(bookDate);
            payload.setBookingStartTimeDays(startTime);
            payload.setBookingEndTimeDays(endTime);
            payload.setMonth(month);
            payload.setPerson("" + persons);
            // The amount and the person count are sent as text; the amount is the float's string
            // form, such as 200.0.
            payload.setPaymentAmount("" + total);
            payload.setPaymentBalanceSheetId(facility.getBalancesheetId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", payload);
            startActivity(new Intent(this, PaymentFetchDataActivity.class).putExtras(bundle));
            finish();
        } else {
            bookFree(persons);
        }
    }

    /**
     * Wraps a value as a multipart text part. A null value becomes an empty string, so every field
     * of the form is still sent.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : value);
    }

    private void bookFree(int persons) {
        // The loading indicator is stopped in both the error and the result callback.
        tools.showLoading();
        getCallSociety().bookFreeFacility(part("bookFacility"), part(preferenceManager.getSocietyId()), part(facility.getFacilityId()),
                        part(preferenceManager.getUserName()), part(preferenceManager.getSocietyName()), part(facility.getFacilityName()),
                        part(preferenceManager.getUnitId()), part(facility.getBalancesheetId()), part("" + persons),
                        part(preferenceManager.getBlockUnitName()), part(preferenceManager.getRegisteredUserId()), part(preferenceManager.getLanguageId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(BookAllTypeFacilityActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                            Tools.toast(BookAllTypeFacilityActivity.this, response.getMessage(), VariableBag.SUCCESS);
                            // On success, true is passed to FacilityConnector's changeState before
                            // this screen closes.
                            FacilityConnector.getInstance().changeState(true);
                            finish();
                        } else {
                            // A non-success status shows the server's message and keeps the form
                            // open for another try.
                            Tools.toast(BookAllTypeFacilityActivity.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
