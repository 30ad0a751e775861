/*
 * Shows a full-screen bottom sheet where the user books, updates or cancels a table booking at one
 * provider. onViewCreated builds the REST service, binds the views and their labels, then calls
 * getBookingDate; that fills the date strip and, unless the first date is a holiday, calls
 * getBookingTime to fill the time-slot grid. Tapping a slot stores remainingBooking plus either
 * table_slot_id (free slot) or table_slot_booking_id (pending slot), and chooses between the Book
 * now button and the Cancel/Update pair. BookTable, UpdateBookTable and CancelBookTable send
 * table_booking_date and those ids, so a date and a slot must be picked first. Each request runs
 * off the main thread and posts its result to the UI thread only while the fragment is visible.
 */
package com.zalnoro.restaurant.table;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.TableBookingDateListResponse;
import com.zalnoro.networkResponce.TableBookingTimeSlotListResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BookTableDialogFragment extends BottomSheetDialogFragment {
    /**
     * REST service created in onViewCreated; every request method goes through it, so none of them
     * can run before the view exists.
     */
    public RestCall call;
    public Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * Provider the bookings are made at; sent with every request and put back from the arguments
     * in onCreate after recreation.
     */
    public String local_service_provider_id;
    public ImageView ivClose;
    public RecyclerView recyDate, ListTime;
    public TextView tvMonth;
    public LinearLayout lytDate, lytTime, lytLoading, lytInfo;
    public ImageView imgInfo;
    public TextView txtInfo;
    public TextView txt_cont;
    public LinearLayout lytGuest;
    public TextView txtGuestTitle, noOfItem;
    public ImageView removeItem, addItem;
    public TextView txtMainTitle, txtDate, txtTime;
    public TextView TvBookingPending, TvFull, TvNewBooking;
    public LinearLayout lytPending;
    public TextView txt_cancel, txt_update;
    /**
     * Guest count shown in noOfItem: it starts at 1, the minus button never takes it below 1, and
     * tapping a pending slot sets it to that booking's count. Book and update send noOfItem's text
     * rather than this field, so the two are always changed together.
     */
    public int noOfGuest = 1;
    /**
     * Capacity left in the last tapped slot. It stays 0 until a slot is tapped, so Book now or
     * Update with the default count fails the check 1 <= 0 and only shows the toast.
     */
    public int remainingBooking = 0;
    /**
     * Date whose slots were last requested; set by getBookingTime and sent by book, update and
     * cancel.
     */
    public String table_booking_date;
    /**
     * Set only when a slot that is not pending is tapped; BookTable sends it.
     */
    public String table_slot_id;
    /**
     * Set only when a pending slot is tapped; UpdateBookTable and CancelBookTable send it.
     */
    public String table_slot_booking_id;

    public BookTableDialogFragment() {
    }

    /**
     * When the system recreates the fragment it calls the no-arg constructor; onCreate then takes
     * this id back from the arguments.
     */
    public BookTableDialogFragment(String local_service_provider_id) {
        this.local_service_provider_id = local_service_provider_id;
        Bundle args = new Bundle();
        args.putString("local_service_provider_id", local_service_provider_id);
        setArguments(args);
    }

    /**
     * Returns empty creation extras, so a view-model factory that reads extras through this
     * fragment finds none.
     */
    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check lets an id already set by the one-argument constructor win; the arguments
        // are read only when the no-arg constructor was used.
        if (local_service_provider_id == null && getArguments() != null) {
            local_service_provider_id = getArguments().getString("local_service_provider_id");
        }
        // setStyle has to run before the dialog is created, which is why it is in onCreate; the
        // FullScreenDialogStyleTrans theme applies to that dialog.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.FullScreenDialogStyleTrans;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_table_book_dialog, container, false);
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The window exists only after the dialog is created, so onStart stretches it to match parent
     * in both directions each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = Objects.requireNonNull(getDialog().getWindow());
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers are built from the host activity, so this setup needs the fragment to be
        // attached.
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(getActivity());
        // The service is built from the stored base URL, API key and user id, plus a value
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        ivClose = view.findViewById(R.id.ivClose);
        recyDate = view.findViewById(R.id.recyDate);
        ListTime = view.findViewById(R.id.ListTime);
        tvMonth = view.findViewById(R.id.tvMonth);
        lytDate = view.findViewById(R.id.lytDate);
        lytTime = view.findViewById(R.id.lytTime);
        lytLoading = view.findViewById(R.id.lytLoading);
        lytInfo = view.findViewById(R.id.lytInfo);
        imgInfo = view.findViewById(R.id.imgInfo);
        txtInfo = view.findViewById(R.id.txtInfo);
        txt_cont = view.findViewById(R.id.txt_cont);
        lytGuest = view.findViewById(R.id.lytGuest);
        txtGuestTitle = view.findViewById(R.id.txtGuestTitle);
        noOfItem = view.findViewById(R.id.noOfItem);
        removeItem = view.findViewById(R.id.removeItem);
        addItem = view.findViewById(R.id.addItem);
        txtMainTitle = view.findViewById(R.id.txtMainTitle);
        txtDate = view.findViewById(R.id.txtDate);
        txtTime = view.findViewById(R.id.txtTime);
        TvBookingPending = view.findViewById(R.id.TvBookingPending);
        TvFull = view.findViewById(R.id.TvFull);
        TvNewBooking = view.findViewById(R.id.TvNewBooking);
        lytPending = view.findViewById(R.id.lytPending);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_update = view.findViewById(R.id.txt_update);

        // Each label is fetched by key through preferenceManager, which replaces any text set in
        // the layout.
        txtMainTitle.setText(preferenceManager.getJSONKeyStringObject("select_booking_date_time"));
        txtDate.setText(preferenceManager.getJSONKeyStringObject("select_date"));
        txtTime.setText(preferenceManager.getJSONKeyStringObject("select_time_slot"));
        txt_cont.setText(preferenceManager.getJSONKeyStringObject("book_now"));
        txtGuestTitle.setText(preferenceManager.getJSONKeyStringObject("no_of_Guests"));

        TvBookingPending.setText(preferenceManager.getJSONKeyStringObject("booking_pending"));
        TvFull.setText(preferenceManager.getJSONKeyStringObject("booking_full"));
        TvNewBooking.setText(preferenceManager.getJSONKeyStringObject("new_booking"));

        txt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        txt_update.setText(preferenceManager.getJSONKeyStringObject("update"));


        // Shows the starting count of 1; every later change to noOfGuest below also rewrites this
        // label.
        noOfItem.setText("" + noOfGuest);

        // No upper bound is applied here; the limit is checked only when Book now or Update is
        // tapped.
        addItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOfGuest++;
                noOfItem.setText("" + noOfGuest);
            }
        });

        removeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the tap does nothing, so the count never drops to 0.
                if (noOfGuest > 1) {
                    noOfGuest--;
                    noOfItem.setText("" + noOfGuest);
                }
            }
        });

        // Books only if the guests fit the slot's capacity. For example, with remainingBooking 4
        // and 5 guests it toasts the remaining-guests text followed by " 4" and sends nothing.
        txt_cont.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (noOfGuest <= remainingBooking) {
                    BookTable();
                } else {
                    Toast.makeText(getActivity(), preferenceManager.getJSONKeyStringObject("remaining_no_of_guest") + " " + remainingBooking, Toast.LENGTH_SHORT).show();

                }
            }
        });

        // The same capacity check runs before an update, using remainingBooking from the pending
        // slot that was tapped.
        txt_update.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (noOfGuest <= remainingBooking) {
                    UpdateBookTable();
                } else {
                    Toast.makeText(getActivity(), preferenceManager.getJSONKeyStringObject("remaining_no_of_guest") + " " + remainingBooking, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cancel has no guest check; it sends the table_slot_booking_id stored when the pending
        // slot was tapped.
        txt_cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CancelBookTable();
            }
        });

        ivClose.setOnClickListener(v -> dismiss());
        // Dates scroll in a single horizontal row, and time slots are laid out in a grid of three
        // columns.
        recyDate.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        ListTime.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Loading the dates starts the chain; slots for the first date that is not a holiday
        // follow automatically.
        getBookingDate();
    }

    /**
     * Sends a new booking for table_booking_date and table_slot_id, with the guest count read from
     * noOfItem's text. The server message is always toasted, and the sheet is dismissed only when
     * the status equals SUCCESS_CODE, ignoring case; on any other status it stays open for another
     * try.
     */
    private void BookTable() {
        tools.showLoading();
        Observable<CommonResponse> classCall = call.BookTable("BookTable",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), local_service_provider_id, table_booking_date, table_slot_id, noOfItem.getText().toString(), preferenceManager.getLanguageId()).toObservable();
        // The request is subscribed on the io scheduler and its result delivered on a new thread,
        // so every view change below is posted through runOnUiThread.
        classCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, shows the same no-connection message.
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse loginModel) {
                        CommonResponse response = loginModel;
                        // Skips all UI work once the sheet is no longer visible, so a reply that
                        // arrives after dismissal touches no views.
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Cancels the pending booking named by table_slot_booking_id on table_booking_date. The
     * threading, toast and dismiss-on-success handling are the same as in BookTable.
     */
    private void CancelBookTable() {
        tools.showLoading();
        Observable<CommonResponse> classCall = call.CancelBookTable("CancelBookTable",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), local_service_provider_id, table_booking_date, table_slot_booking_id,preferenceManager.getLanguageId()).toObservable();
        classCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse loginModel) {
                        CommonResponse response = loginModel;
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends the new guest count from noOfItem for the pending booking table_slot_booking_id. On
     * SUCCESS_CODE it dismisses, as BookTable does.
     */
    private void UpdateBookTable() {
        tools.showLoading();
        Observable<CommonResponse> classCall = call.UpdateBookTable("UpdateBookTable",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), local_service_provider_id, table_booking_date, table_slot_booking_id, noOfItem.getText().toString(),preferenceManager.getLanguageId()).toObservable();
        classCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse loginModel) {
                        CommonResponse response = loginModel;
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shows the loading panel and requests the bookable dates. A non-empty list fills the date
     * strip and treats the first date as if it had been tapped. A null response, a null list or an
     * empty list hides the date and time sections and shows the not-available message instead.
     */
    public void getBookingDate() {
        lytLoading.setVisibility(View.VISIBLE);
        Observable<TableBookingDateListResponse> classCall = call.GetTableBookingDate("GetTableBookingDate",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), local_service_provider_id,preferenceManager.getLanguageId()).toObservable();
        classCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TableBookingDateListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onNext(TableBookingDateListResponse responseData) {
                        TableBookingDateListResponse response = responseData;
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                if (response != null && response.getBookingDates() != null && response.getBookingDates().size() > 0) {
                                    lytInfo.setVisibility(View.GONE);
                                    lytDate.setVisibility(View.VISIBLE);
                                    lytTime.setVisibility(View.GONE);
                                    HorizontalDateListAdapter adapter = new HorizontalDateListAdapter(requireActivity(), response.getBookingDates());
                                    recyDate.setAdapter(adapter);

                                    // The first date is handled without a tap. If it is a holiday,
                                    // the time grid, guest stepper and Book now are hidden and the
                                    // closed image and text are shown.
                                    if (response.getBookingDates().get(0).getIsHoliday()) {
                                        lytLoading.setVisibility(View.GONE);
                                        lytTime.setVisibility(View.GONE);
                                        lytInfo.setVisibility(View.VISIBLE);
                                        txt_cont.setVisibility(View.GONE);
                                        lytGuest.setVisibility(View.GONE);
                                        Tools.displayImageOriginal(getActivity(), imgInfo, R.drawable.store_close);
                                        txtInfo.setText(preferenceManager.getJSONKeyStringObject("restaurant_closed"));
                                    } else {
                                        // Passes the response's table details id; every date in
                                        // this response shares that id.
                                        getBookingTime(response.getBookingDates().get(0).getFullDate(), response.getTableDetailsId());
                                    }


                                    // Tapping a date repeats the first-date choice for that date,
                                    // reusing the same response's table details id.
                                    adapter.setUpInterFace(new HorizontalDateListAdapter.OnAdapterItemClick() {
                                        @Override
                                        public void click(TableBookingDateListResponse.BookingDate date) {
                                            if (date.getIsHoliday()) {

                                                lytLoading.setVisibility(View.GONE);
                                                lytTime.setVisibility(View.GONE);
                                                lytInfo.setVisibility(View.VISIBLE);
                                                txt_cont.setVisibility(View.GONE);
                                                lytGuest.setVisibility(View.GONE);
                                                Tools.displayImageOriginal(getActivity(), imgInfo, R.drawable.store_close);
                                                txtInfo.setText(preferenceManager.getJSONKeyStringObject("restaurant_closed"));

                                            } else {
                                                getBookingTime(date.getFullDate(), response.getTableDetailsId());
                                            }
                                        }
                                    });
                                } else {
                                    // Reached when the response or its date list is null or has no
                                    // entries.
                                    lytLoading.setVisibility(View.GONE);
                                    lytInfo.setVisibility(View.VISIBLE);
                                    lytDate.setVisibility(View.GONE);
                                    lytTime.setVisibility(View.GONE);
                                    txt_cont.setVisibility(View.GONE);
                                    lytGuest.setVisibility(View.GONE);
                                    Tools.displayImageOriginal(getActivity(), imgInfo, R.drawable.store_close);
                                    txtInfo.setText(preferenceManager.getJSONKeyStringObject("table_booking_not_available"));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Stores date as table_booking_date before the request, so book, update and cancel use the
     * last requested date even while its slots are still loading. It hides the grid, info panel,
     * guest stepper and Book now, then shows loading until the reply either fills the grid or
     * shows the no-slot panel. remainingBooking, table_slot_id and table_slot_booking_id keep the
     * values of the last tapped slot until another slot is tapped.
     */
    public void getBookingTime(String date, String id) {
        table_booking_date = date;
        lytLoading.setVisibility(View.VISIBLE);
        lytTime.setVisibility(View.GONE);
        lytInfo.setVisibility(View.GONE);
        lytGuest.setVisibility(View.GONE);
        txt_cont.setVisibility(View.GONE);
        Observable<TableBookingTimeSlotListResponse> classCall = call.GetTableTimeSlot("GetTableTimeSlot",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), local_service_provider_id, date, id,preferenceManager.getLanguageId()).toObservable();
        classCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TableBookingTimeSlotListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onNext(TableBookingTimeSlotListResponse responseData) {
                        TableBookingTimeSlotListResponse response = responseData;
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                // Loading is hidden before the branch, so it clears whether or not
                                // slots came back.
                                lytLoading.setVisibility(View.GONE);
                                if (response != null && response.getTimeSlot() != null && response.getTimeSlot().size() > 0) {
                                    lytTime.setVisibility(View.VISIBLE);
                                    lytInfo.setVisibility(View.GONE);
                                    TimeSlotListAdapter adapter = new TimeSlotListAdapter(requireActivity(), response.getTimeSlot());
                                    ListTime.setAdapter(adapter);

                                    adapter.setUpInterFace(new TimeSlotListAdapter.OnAdapterItemClick() {
                                        @Override
                                        public void click(TableBookingTimeSlotListResponse.TimeSlot timeSlot) {
                                            // A pending slot shows the guest stepper and the
                                            // Cancel/Update pair and hides Book now, so only
                                            // update or cancel can be sent for it.
                                            if (timeSlot.isPending()) {
                                                lytGuest.setVisibility(View.VISIBLE);
                                                // Starts noOfGuest and its label at the guest
                                                // count already stored on the pending booking, so
                                                // the limit check and the +/- taps use the count
                                                // that update sends.
                                                noOfGuest = Integer.parseInt(timeSlot.getPendingNoOfGuest());
                                                noOfItem.setText("" + noOfGuest);
                                                lytPending.setVisibility(View.VISIBLE);
                                                txt_cont.setVisibility(View.GONE);
                                                // Capacity arrives as a string and is parsed. For
                                                // example, "6" lets an update through with up to six
                                                // guests.
                                                remainingBooking = Integer.parseInt(timeSlot.getRemainingBooking());
                                                table_slot_booking_id = timeSlot.getTableSlotBookingId();
                                            } else {
                                                // A free slot shows the stepper and Book now.
                                                // noOfGuest keeps its current value, which may be a
                                                // count carried over from a pending slot tapped
                                                // earlier.
                                                lytPending.setVisibility(View.GONE);
                                                lytGuest.setVisibility(View.VISIBLE);
                                                txt_cont.setVisibility(View.VISIBLE);
                                                remainingBooking = Integer.parseInt(timeSlot.getRemainingBooking());
                                                table_slot_id = timeSlot.getTableSlotId();
                                            }
                                        }
                                    });
                                } else {
                                    // With no slots, the controls are hidden and the history icon
                                    // is shown with the no-slot message; the date strip stays
                                    // visible so another date can be chosen.
                                    txt_cont.setVisibility(View.GONE);
                                    lytGuest.setVisibility(View.GONE);
                                    lytTime.setVisibility(View.GONE);
                                    lytInfo.setVisibility(View.VISIBLE);
                                    Tools.displayImageOriginal(getActivity(), imgInfo, R.drawable.ic_baseline_history_24);
                                    txtInfo.setText(preferenceManager.getJSONKeyStringObject("no_time_slot_available_for_this_date"));
                                }
                            });
                        }
                    }
                });
    }
}
