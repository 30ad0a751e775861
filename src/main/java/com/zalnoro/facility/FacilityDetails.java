/*
 * Shows one facility's details and lets the user start a booking. Each resume reloads the facility
 * from the server, and the response fills the photo slider, schedule list, charge, address, person
 * limit and book-button visibility. The response is also kept in facilityFullDetailsResponse2,
 * which the book button and the end-time listener read, so a details load must succeed before they
 * are used. The book button passes that response to a monthly or a general booking screen, or
 * shows a dialog when online payment is off. A separate chain of server calls, CheckDate, then
 * CheckStartTime, then GetMonth, fills start-time, end-time and month spinners and keeps each
 * choice in the Selected fields that the next request sends.
 */
package com.zalnoro.facility;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.gallery.GalleryViewActivity;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FacilityEndTimeResponse;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;
import com.zalnoro.networkResponce.FacilityMonthResponse;
import com.zalnoro.networkResponce.FacilitystartTimeResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.SeeMoreTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the date-set callback so that a date picker can write the chosen day into dateTv or
 * dateTv2, depending on flg.
 */
public class FacilityDetails extends BaseActivityClass implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.rltIGST)
    public RelativeLayout rltIGST;
    @BindView(R.id.tvIGSTAmount)
    public TextView tvIGSTAmount;

    @BindView(R.id.tvSGST)
    public TextView tvSGST;
    @BindView(R.id.tvCGST)
    public TextView tvCGST;

    @BindView(R.id.tvSGSTAmount)
    public TextView tvSGSTAmount;
    @BindView(R.id.tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.tvIGST)
    public TextView tvIGSTSlab;

    @BindView(R.id.tv_person_count)
    public TextView tv_person_count;

    @BindView(R.id.lytCgstSgst)
    public LinearLayout lytCgstSgst;

    @BindView(R.id.tvBooked)
    public TextView tvBooked;

    @BindView(R.id.llBooked)
    public LinearLayout llBooked;

    @BindView(R.id.tvGrandTotalTitle)
    public TextView tvGrandTotalTitle;

    @BindView(R.id.tvGrandTotal)
    public TextView tvGrandTotal;

    /**
     * Set from the response's person limit just before this screen finishes after a paid booking;
     * Integer.parseInt throws NumberFormatException if the limit is not a whole number.
     */
    public int person_limit;

    @BindView(R.id.facilityDetailsTvFacilityName)
    public FincasysTextView facilityDetailsTvFacilityName;

    @BindView(R.id.facilityDetailsTvFacilityAddress)
    public FincasysTextView facilityDetailsTvFacilityAddress;

    @BindView(R.id.facilityDetailsTvFacilityDescription)
    public FincasysTextView facilityDetailsTvFacilityDescription;

    @BindView(R.id.facilityDetailsTvDayTimeSchedule)
    public FincasysTextView facilityDetailsTvDayTimeSchedule;

    @BindView(R.id.facilityDetailsTvFacilityPersonCapacity)
    public FincasysTextView facilityDetailsTvFacilityPersonCapacity;

    @BindView(R.id.facilityDetailsTvFacilityBooked)
    public TextView facilityDetailsTvFacilityBooked;

    @BindView(R.id.facilityDetailsTvFacilityAmount)
    public FincasysTextView facilityDetailsTvFacilityAmount;

    /**
     * Shows the response's schedule entries through SchedualeAdapter; onViewReady gives it a fixed
     * size and a vertical LinearLayoutManager before any data arrives.
     */
    @BindView(R.id.scheduleTimeList)
    public RecyclerView scheduleTimeList;

    /**
     * Loading overlay that stays visible until a successful details response hides it and shows
     * MainLayout.
     */
    @BindView(R.id.loading)
    public RelativeLayout Loading;
    @BindView(R.id.MainLayout)
    public LinearLayout MainLayout;

    @BindView(R.id.img_facility)
    public ImageView img_facility;
    @BindView(R.id.persontype)
    public LinearLayout linearLayout_personType;
    @BindView(R.id.tv_facility_address)
    public SeeMoreTextView tv_facility_address;
    @BindView(R.id.tv_facility_description)
    public SeeMoreTextView tv_facility_description;
    @BindView(R.id.tv_facility_title)
    public TextView tv_facility_title;
    @BindView(R.id.tv_person_limit)
    public TextView tv_person_limit;

    /**
     * Replaced by every successful month-list response; its order matches the month spinner's
     * entries, which is how a selected position finds its booking amount.
     */
    public List<FacilityMonthResponse.BookingMonth> bookingMonths;

    public TextView tv_calculation;
    /**
     * Chooses which text view onDateSet writes to: 1 for dateTv, 2 for dateTv2, and any other
     * value updates neither.
     */
    public int flg = 0;
    public TextView dateTv;
    public TextView dateTv2;
    /**
     * Each adapter is rebuilt from scratch on every matching server response rather than updated
     * in place.
     */
    public ArrayAdapter startTimeAdapter;
    public ArrayAdapter EndTimeAdapter;

    public ArrayAdapter MonthAdapter;


    /**
     * Looping photo slider that getSliderData fills; onResume restarts its auto-scroll when it is
     * bound.
     */
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;

    @BindView(R.id.tvfacilityCharge)
    public TextView tvfacilityCharge;

    /**
     * Amount and BalacesheetId are copied from each successful details response; BalacesheetId is
     * one of the parts bookFreeFacility sends.
     */
    public String Amount;
    public String BalacesheetId;
    public String UnitName;
    /**
     * Facility type taken from the details response for types 0, 1, 3 and 4; it keeps its previous
     * value, 0 on a first load, for type 2 or any other type string. It is sent as text in the
     * date, time and month queries, and type 3 turns on the hourly total in the end-time listener.
     */
    public int Type = 0;

    /**
     * Latest spinner choices; GetMonth sends SelectedStartTime, SelectedEndTime and
     * SelectedPerson, so the start and end listeners must have run before it is called.
     */
    public String SelectedStartTime = "";
    public String SelectedEndTime = "";
    public String SelectedMonth = "";
    public String SelectedPerson = "";
    public String SelectedMonthAmount = "";

    @BindView(R.id.lin_address)
    public LinearLayout lin_address;


    @BindView(R.id.btn_book)
    public Button btn_book;

    private FincasysDialog fincasysDialog;
    public List<NewsFeedResponse.FeedImg> images;


    /**
     * First step of the availability chain: asks the server for the start slots on booking_date
     * and fills StartTimerSpinner with only the free ones. Picking a start slot stores it and
     * calls CheckStartTime, which fills the end spinner. A network error only shows a toast and
     * leaves all three spinners as they were.
     */
    public void CheckDate(final String booking_date, final Spinner StartTimerSpinner, final Spinner EndTimerSpinner, final Spinner MonthSpinner) {

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which is what lets the callbacks below change views.
        getCallSociety().CheckFacilityDate("checkFacilityDate", preferenceManager.getSocietyId(), facilityId, "" + Type, preferenceManager.getKeyValueString("userType"), booking_date, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilitystartTimeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(FacilityDetails.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilitystartTimeResponse response) {
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (response.getStartTime() != null && response.getStartTime().size() > 0) {

                                // A new date makes any end time or month picked for an earlier
                                // date meaningless, so those two spinners are cleared before the
                                // start list is rebuilt.
                                ResetSpinner(EndTimerSpinner);
                                ResetSpinner(MonthSpinner);
                                List<FacilitystartTimeResponse.FacilityTime> studentModels = new ArrayList<>();
                                studentModels = response.getStartTime();
                                // only slots that are not booked yet can be chosen
                                final ArrayList<String> list = new ArrayList<>();
                                // Example: with slots A booked, B free and C free, list becomes
                                // [B, C], so spinner position 0 maps to B through the same list
                                // the listener reads.
                                for (int i = 0; i < studentModels.size(); i++) {
                                    if (!studentModels.get(i).getIsBooked()) {
                                        list.add(studentModels.get(i).getTimeSlot());
                                    }

                                }
                                startTimeAdapter = new ArrayAdapter<String>(FacilityDetails.this,
                                        R.layout.spinner_item, list);
                                startTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                StartTimerSpinner.setAdapter(startTimeAdapter);
                                // A spinner normally reports its initial selection once an adapter
                                // is set, so the first free slot can start CheckStartTime without
                                // a tap.
                                StartTimerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        SelectedStartTime = list.get(i);
                                        CheckStartTime(booking_date, list.get(i), EndTimerSpinner, MonthSpinner);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // With no free start slot, the start, end and month spinners are
                                // emptied so nothing from an earlier date can be picked.
                                ResetSpinner(StartTimerSpinner);
                                ResetSpinner(MonthSpinner);
                                ResetSpinner(EndTimerSpinner);
                                Tools.toast(FacilityDetails.this, "" + preferenceManager.getJSONKeyStringObject("no_booking_date_available"), VariableBag.ERROR);
                            }
                        } else {
                            // A non-success status clears all three spinners and shows the
                            // server's own message.
                            ResetSpinner(StartTimerSpinner);
                            ResetSpinner(EndTimerSpinner);
                            ResetSpinner(MonthSpinner);
                            Tools.toast(FacilityDetails.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * Empties a spinner by giving it a new adapter over an empty list; a listener set earlier
     * stays attached but has no items left to report.
     */
    public void ResetSpinner(Spinner spinner) {
        final List<String> list = new ArrayList<>();
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(FacilityDetails.this,
                R.layout.spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    /**
     * Second step: fetches the end slots that can follow the chosen start time on booking_date and
     * lists every returned slot, with no booked filter. Its listener stores SelectedEndTime,
     * writes an hourly total for type 3, and for monthly facilities (type "1") clears the month
     * spinner and reloads it through GetMonth.
     */
    final void CheckStartTime(final String booking_date, String time, final Spinner EndTimerSpinner, final Spinner MonthSpinner) {
        getCallSociety().CheckFacilityStartTime("checkFacilityTime", preferenceManager.getSocietyId(), facilityId, "" + Type, booking_date, preferenceManager.getKeyValueString("userType"), time, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityEndTimeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(FacilityDetails.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilityEndTimeResponse response) {
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // The end-time response exposes its slots through getStartTime and
                            // reuses the start response's slot type.
                            if (response.getStartTime() != null && response.getStartTime().size() > 0) {
                                List<FacilitystartTimeResponse.FacilityTime> studentModels = new ArrayList<>();
                                studentModels = response.getStartTime();
                                final ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < studentModels.size(); i++) {
                                    list.add(studentModels.get(i).getTimeSlot());
                                }
                                EndTimeAdapter = new ArrayAdapter<String>(FacilityDetails.this,
                                        R.layout.spinner_item, list);
                                EndTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                EndTimerSpinner.setAdapter(EndTimeAdapter);
                                EndTimerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        SelectedEndTime = list.get(i);
                                        if (Type == 3) {
                                            // time / 60 is long division, and dividing by 60.0f
                                            // and rounding gives the multiplier: a difference of
                                            // 5400 gives 90, then 1.5, which rounds to 2. With a
                                            // grand total of 250 shown and a multiplier of 2,
                                            // "500.0" is written; a grand total that is not a
                                            // number makes parseFloat throw.
                                            long time = Tools.getTimeDiff(SelectedStartTime, SelectedEndTime);
                                            int hours = Math.round((time / 60) / 60.0f);
                                            Tools.log("##", "" + hours);
                                            float total_time = Float.parseFloat(tvGrandTotal.getText().toString()) * hours;
                                            tv_calculation.setText("" + total_time);
                                        }

                                        // Reads the full details response, so a details load must
                                        // have succeeded before an end time is picked.
                                        if (facilityFullDetailsResponse2.getFacilityType().equalsIgnoreCase("1")) {
                                            ResetSpinner(MonthSpinner);
                                            GetMonth(booking_date, MonthSpinner, SelectedPerson);
                                        }


                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                ResetSpinner(EndTimerSpinner);
                                Tools.toast(FacilityDetails.this, "" + preferenceManager.getJSONKeyStringObject("no_booking_date_available"), VariableBag.ERROR);
                            }
                        } else {
                            ResetSpinner(EndTimerSpinner);
                            Tools.toast(FacilityDetails.this, response.getMessage(), VariableBag.ERROR);
                        }

                    }
                });
    }

    /**
     * Third step, for monthly facilities: asks for the bookable months for startDate, the person
     * count and the stored start and end times, and lists the month names in MonthSpinner. Picking
     * a month stores its name and booking amount and shows that amount in tv_calculation.
     */
    final void GetMonth(String startDate, final Spinner MonthSpinner, String person) {
        Tools.log("## bookeddate", startDate);
        Tools.log("## no_of_person", person);
        getCallSociety().GetFacilityMonthList("checkFacilityMonth", preferenceManager.getSocietyId(), facilityId, String.valueOf(Type), startDate, person, SelectedStartTime, preferenceManager.getKeyValueString("userType"), SelectedEndTime, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityMonthResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("##", e.getLocalizedMessage());
                        Tools.toast(FacilityDetails.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilityMonthResponse response) {
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            bookingMonths = new ArrayList<>();
                            bookingMonths = response.getBookingMonth();

                            final List<String> list = new ArrayList<>();
                            // Names are added in the response's order, so position i in the
                            // spinner and index i in bookingMonths refer to the same month.
                            for (int i = 0; i < bookingMonths.size(); i++) {
                                list.add(bookingMonths.get(i).getMonthName());
                            }
                            MonthAdapter = new ArrayAdapter<String>(FacilityDetails.this,
                                    R.layout.spinner_item, list);
                            MonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            MonthSpinner.setAdapter(MonthAdapter);

                            MonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    SelectedMonth = list.get(i);
                                    // Example: picking the second month reads
                                    // bookingMonths.get(1); an amount of "1500" is shown as
                                    // "1500.0" after Float.parseFloat, and an amount that is not a
                                    // number throws here.
                                    SelectedMonthAmount = bookingMonths.get(i).getBookingAmount();
                                    Tools.log("###", "onItemSelected: " + Type);
                                    tv_calculation.setText("" + Float.parseFloat(SelectedMonthAmount));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            Tools.toast(FacilityDetails.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * Sends a bookFacility request with each field as its own multipart text part, built from
     * preferences, the facility id, the title text and BalacesheetId. When the server answers, it
     * shows the message and closes the screen.
     */
    private void bookFreeFacility(float monthAmount) {
        RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"), "bookFacility");
        RequestBody socitey_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody facility_id = RequestBody.create(MediaType.parse("multipart/form-data"), facilityId);
        RequestBody facility_name = RequestBody.create(MediaType.parse("multipart/form-data"), tv_facility_title.getText().toString());
        RequestBody socitey_name = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyName());
        RequestBody user_name = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
        RequestBody balance_sheet_id = RequestBody.create(MediaType.parse("multipart/form-data"), BalacesheetId);
        RequestBody unit_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUnitId());
        RequestBody unit_name = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getBlockUnitName());
        RequestBody book_date = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(monthAmount));
        RequestBody languageId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        getCallSociety().bookFreeFacility(action, socitey_id, facility_id, user_name, socitey_name, facility_name, unit_id, balance_sheet_id, book_date
                , unit_name, unit_id, languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        Tools.logResponse(commonResponse);
                        Tools.toast(FacilityDetails.this, commonResponse.getMessage(), 1);
                        finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private List<FacilityFullDetailsResponse.FacilitybookDate> bookList;

    public String facilityId, facility_name, facility_description;
    /**
     * Null until the first successful details response. The book button passes it to the booking
     * screens, and the end-time listener reads its type.
     */
    public FacilityFullDetailsResponse facilityFullDetailsResponse2;

    @Override
    public int getContentView() {
        return R.layout.activity_facility_details;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Publishes this instance through Delegate's static field so code that holds Delegate can
        // reach the live screen.
        Delegate.facilityDetails = this;
        // Labels are filled from localized strings kept in preferences before any server data
        // arrives.
        setData();
        scheduleTimeList.setHasFixedSize(true);
        scheduleTimeList.setLayoutManager(new LinearLayoutManager(this));
        UnitName = preferenceManager.getBlockUnitName();
        Tools.log("## Unit Name:", UnitName);
        fincasysDialog = new FincasysDialog(this, 1);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no facility id to query, so the activity finishes. With extras,
        // the id, name and description come from the intent, and the description is shown as given
        // there, not taken from the server.
        if (extras != null) {
            facilityId = extras.getString("facility_id");
            facility_name = extras.getString("facility_name");
            facility_description = extras.getString("facility_description");
            // The gallery opens only after a details response has filled images with the current
            // facility photo; before that a tap does nothing.
            img_facility.setOnClickListener(v -> {
                if (images != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGallery", false);
                    // images is always assigned an ArrayList, which is Serializable, so this cast
                    // holds for the value set in getFacilityDetails.
                    bundle.putSerializable("images", (Serializable) images);
                    Intent showAllIntent = new Intent(FacilityDetails.this, GalleryViewActivity.class);
                    showAllIntent.putExtras(bundle);
                    startActivity(showAllIntent);
                }
            });
        } else {
            finish();
        }
        getSupportActionBar().setTitle(Tools.capitalize(facility_name));
    }

    /**
     * Only static captions are set here; every value shown next to them comes from the details
     * response.
     */
    private void setData() {
        facilityDetailsTvFacilityName.setText(preferenceManager.getJSONKeyStringObject("facility_name"));
        facilityDetailsTvFacilityDescription.setText(preferenceManager.getJSONKeyStringObject("facility_description"));
        facilityDetailsTvDayTimeSchedule.setText(preferenceManager.getJSONKeyStringObject("day_amp_time_schedule"));

        facilityDetailsTvFacilityPersonCapacity.setText(preferenceManager.getJSONKeyStringObject("person_capacity"));
        facilityDetailsTvFacilityBooked.setText(preferenceManager.getJSONKeyStringObject("booked"));
        facilityDetailsTvFacilityAmount.setText(preferenceManager.getJSONKeyStringObject("facility_amount"));

        tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount"));

        facilityDetailsTvFacilityAddress.setText(preferenceManager.getJSONKeyStringObject("facility_address"));

        btn_book.setText(preferenceManager.getJSONKeyStringObject("book_now"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details are fetched again on every resume, so returning from another screen refreshes
        // what is shown and whether booking is offered.
        initCode();
        if (viewPager != null) {
            viewPager.resumeAutoScroll();
        }
    }

    private void initCode() {
        getFacilityDetails();
    }

    /**
     * Requires a completed details load, because it reads facilityFullDetailsResponse2 right away.
     */
    @OnClick(R.id.btn_book)
    @SuppressLint("")
    public void btn_book() {
        // With online payment allowed, monthly facilities (type "1") open
        // BookMonthTypeFacilityActivity and every other type opens BookAllTypeFacilityActivity.
        // Each receives the whole response as a serializable extra, and this screen then finishes.
        if (facilityFullDetailsResponse2.isPay()) {
            Intent intent;
            if (facilityFullDetailsResponse2.getFacilityType()
                    .equalsIgnoreCase("1")) {
                intent = new Intent(FacilityDetails.this, BookMonthTypeFacilityActivity.class);
            }else {
                intent = new Intent(FacilityDetails.this, BookAllTypeFacilityActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("facilityFullDetailsResponse", facilityFullDetailsResponse2);
            intent.putExtras(bundle);
            startActivity(intent);
            person_limit = Integer.parseInt(facilityFullDetailsResponse2.getPersonLimit());
            finish();
        } else {
            // With online payment off, no booking screen opens; the dialog only says so and closes
            // when confirmed.
            FincasysDialog dialog = new FincasysDialog(this, 3);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.hideConfirmButton(false);
            dialog.setConfirmClickListener(confirmDialog -> confirmDialog.dismiss());
            dialog.show();
        }
    }

    // get Facility Details on page load
    public void getFacilityDetails() {
        // Sends society, facility, unit and user identifiers with the user type and language id;
        // the response drives everything shown on the screen.
        getCallSociety().GetFacilityDetails("getFullFacilityDetailsNewTax", preferenceManager.getSocietyId(), facilityId, UnitName, preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getUnitId(), preferenceManager
                .getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<FacilityFullDetailsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Tools.log("@@", e.getLocalizedMessage());
                        Tools.toast(FacilityDetails.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    @SuppressLint("")
                    public void onNext(FacilityFullDetailsResponse response) {
                        // Any exception while filling views is caught and printed. A failure in
                        // the slider setup, which runs before the loading view is hidden, leaves
                        // the loader on screen.
                        try {
                            new Gson().toJson(response);
                            // A non-success status falls through with no message, so the loading
                            // view stays visible.
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // Stored first because getSliderData reads the photo list from
                                // this field.
                                facilityFullDetailsResponse2 = response;
                                getSliderData();
                                bookList = response.getFacilitybookDate();
                                Loading.setVisibility(View.GONE);
                                MainLayout.setVisibility(View.VISIBLE);

                                //schedule adaptor
                                SchedualeAdapter adaptor = new SchedualeAdapter(response.getScheduleNew(), FacilityDetails.this);
                                scheduleTimeList.setAdapter(adaptor);

                                Tools.displayImageBanner(FacilityDetails.this, img_facility, response.getFacilityPhoto());

                                // Rebuilt on each load, so the gallery opens with only the current
                                // facility photo.
                                images = new ArrayList<>();
                                NewsFeedResponse.FeedImg feedImg = new NewsFeedResponse.FeedImg();
                                feedImg.setFeedImg(response.getFacilityPhoto());
                                images.add(feedImg);

                                BalacesheetId = response.getBalancesheetId();
                                Amount = response.getFacilityAmount();

                                tv_facility_description.setContent(facility_description);
                                tv_facility_title.setText(response.getFacilityName());
                                tvfacilityCharge.setText("" + response.getFacilityAmountView());

                                if (response.getFacilityAddress() != null && response.getFacilityAddress().length() > 0) {
                                    lin_address.setVisibility(View.VISIBLE);
                                    tv_facility_address.setContent(response.getFacilityAddress());
                                } else {
                                    lin_address.setVisibility(View.GONE);
                                }
                                String facility_type = response.getFacilityType();

                                // Types 0, 1, 3 and 4 record Type, hide the booked row and show
                                // the person limit. Type 2 only hides the book button, and any
                                // other string changes nothing. A null type makes the switch
                                // throw, which the catch below absorbs.
                                switch (facility_type) {
                                    case "0":
                                    case "3":
                                    case "4":
                                    case "1":
                                        Type = Integer.parseInt(response.getFacilityType());
                                        llBooked.setVisibility(View.GONE);
                                        linearLayout_personType.setVisibility(View.VISIBLE);
                                        tv_person_limit.setText(response.getPersonLimit());
                                        break;
                                    case "2":
                                        btn_book.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }

                                // An active status of "1", compared without regard to case, hides
                                // the book button for every type, even after a type that showed
                                // it.
                                if (response.getFacility_active_status()!=null&&response.getFacility_active_status().equalsIgnoreCase("1")){
                                    btn_book.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Formats with no decimals when the value is whole and with two otherwise, always in the US
     * locale so the separator is a dot. For example, 7.0 gives "7", -3.0 gives "-3" and 2.456
     * gives "2.46".
     */
    public String getNumberFormate(float f) {
        String fString;
        // check if value if like  int X = 10.0;
        if (f % 1 == 0) {
            fString = String.format(Locale.US, "%.0f", f);
        } else {
            //then value was like 10.5
            fString = String.format(Locale.US, "%.2f", f);
        }
        return fString;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * monthOfYear starts at 0, hence the +1: month index 2 is shown as 3. Day and month are
     * printed without zero padding, in day-month-year order.
     */
    @Override
    @SuppressLint("")
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (flg == 1)
            dateTv.setText("Selected Date : " + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

        if (flg == 2)
            dateTv2.setText("Selected Date : " + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
    }

    /**
     * Builds the looping photo pager from facilityFullDetailsResponse2's images, so that field
     * must be set first. The indicator draws 15-pixel circles, follows the pager's scroll progress
     * and is sized from the pager's indicator count before auto-scroll starts again.
     */
    private void getSliderData() {
        facilityPhotos = new ArrayList<>();

        facilityPhotos.clear();

        facilityPhotos = facilityFullDetailsResponse2.getFacility_img();

        FacilitySliderInfiniteAdapter adapter = new FacilitySliderInfiniteAdapter(FacilityDetails.this, facilityPhotos, true);

        viewPager.setAdapter(adapter);

        indicator.setHighlighterViewDelegate(layout -> {
            View view = new View(FacilityDetails.this);
            view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_selected);
            return view;
        });

        indicator.setUnselectedViewDelegate(layout -> {
            View view = new View(FacilityDetails.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_unselected);
            return view;
        });

        // Forwards each scroll step to the indicator so the highlight moves with the page rather
        // than only after it settles.
        viewPager.setOnIndicatorProgress((selectingPosition, progress) -> {
            indicator.onPageScrolled(selectingPosition, progress);
            return null;
        });

        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
        viewPager.resumeAutoScroll();
        adapter.setUpInterface((position, photo) -> {
        });

    }

    private List<FacilityFullDetailsResponse.FacilityPhoto> facilityPhotos;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow hides the keyboard and closes the screen, and the call still goes on to
        // the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
