/*
 * Shows one event's details to a guest. onCreate binds the views and builds the REST client. When
 * extras are present, it reads eventId and starts loadEventDetails, and onResume loads again. Each
 * response arrives off the main thread, is moved onto the UI thread, stored in eventDataIntent and
 * drawn by initCode. The image, gallery and receipt handlers read eventDataIntent, so until a load
 * succeeds they do nothing or show a toast. A static Delegate field points at this instance from
 * onCreate until onDestroy.
 */
package com.zalnoro.guestEventBooking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.gallery.GalleryViewActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EventDetailsDataResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.SeeMoreTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class GuestEventDetailsActivity extends AppCompatActivity {

    @BindView(R.id.EventDetailsActivity_TvEventAddress)
    public TextView TvEventAddress;

    @BindView(R.id.EventDetailsActivity_TvEventDate)
    public TextView TvEventDate;

    @BindView(R.id.EventDetailsActivity_TvEventDescription)
    public SeeMoreTextView TvEventDescription;

    @BindView(R.id.EventDetailsActivity_linLayBottom)
    public LinearLayout linLayBottom;

    @BindView(R.id.EventDetailsActivity_imgEventImage)
    public ImageView imgEventImage;

    @BindView(R.id.EventDetailsActivity_BtnEVentEdit)
    public Button BtnEVentEdit;

    @BindView(R.id.EventDetailsActivity_BtnEVentYes)
    public Button BtnEVentYes;

    @BindView(R.id.EventDetailsActivity_ps_bar)
    public LinearLayout ps_bar;

    @BindView(R.id.EventDetailsActivity_rvEventDate)
    public RecyclerView rvEventDate;

    @BindView(R.id.EventDetailsActivity_llEntreeFee)
    public LinearLayout llEntreeFee;

    @BindView(R.id.EventDetailsActivity_TvNameOfEvent)
    public FincasysTextView TvNameOfEvent;

    @BindView(R.id.EventDetailsActivity_downloadPass)
    public TextView downloadPass;
    @BindView(R.id.EventDetailsActivity_downloadEventRecept)
    public TextView downloadEventRecept;
    @BindView(R.id.EventDetailsActivity_linLayReceipt)
    public LinearLayout linLayReceipt;

    @BindView(R.id.card_event_address)
    public CardView card_event_address;
    @BindView(R.id.card_event_description)
    public CardView card_event_description;

    // Set only from a successful response in onNext and null until then, which the click handlers
    // test before using it.
    public EventDetailsDataResponse.EventData eventDataIntent;
    public List<EventDetailsDataResponse.Gallery> gallery;

    // Filled from the launching intent's "eventId" extra and sent with every details request.
    public String eventId = "";
    public RestCall call;
    PreferenceManager preferenceManager;
    // Holds the request in flight so that a newer load or onDestroy can cancel it.
    private Subscription subscription;

    @OnClick(R.id.EventDetailsActivity_downloadPass)
    public void downloadPass() {
    }

    // Reads eventDataIntent, so it does nothing until the details have loaded.
    @OnClick(R.id.EventDetailsActivity_downloadEventRecept)
    public void downloadEventRecept() {
        if (eventDataIntent == null) {
            return;
        }

        // Only logs a receipt URL built from the stored base URL and the user, unit and society
        // ids; the dialog below is given the loaded event's invoice URL instead.
        Tools.log("@@", "btn_download_bill: " + preferenceManager.getKeyValueString("baseUrl") + "apAdmin/paymentReceiptAndroid.php?user_id=" + preferenceManager.getRegisteredUserId() +
                "&unit_id=" + preferenceManager.getUnitId() + "&type=E&societyid=" + preferenceManager.getSocietyId() + "&id=" + eventDataIntent.getEventId());

        InvoiceFragment dialogfragment = new InvoiceFragment(eventDataIntent.getInvoiceUrl());
        dialogfragment.show(getSupportFragmentManager(), "invoiceDialog");
    }

    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForDrawables"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event_details);

        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);

        // A static hook to this instance; onDestroy clears it only while it still points here, so
        // a newer instance's registration survives.
        Delegate.guestEventDetailsActivity = this;

        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        rvEventDate.setHasFixedSize(true);
        rvEventDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Bundle bundle = this.getIntent().getExtras();
        // Without extras no load starts here, but onResume still calls getDataServer.
        if (bundle != null) {
            eventId = bundle.getString("eventId");
            getDataServer();
        }
    }

    public void getDataServer() {
        // runOnUiThread runs the load at once when already on the main thread and otherwise posts
        // it.
        runOnUiThread(this::loadEventDetails);
    }
    void loadEventDetails() {
        preferenceManager = new PreferenceManager(this);
        // Rebuilt on each load, so the base URL, key and credentials come from the preferences as
        // they are now, not as they were in onCreate.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Cancelling the earlier request stops an older response from landing after a newer one;
        // on first launch the onResume load replaces the one started in onCreate.
        if (subscription != null) subscription.unsubscribe();
        // The request runs on the io scheduler and its callbacks arrive on a new thread, so both
        // handlers below wrap all view work in runOnUiThread.
        subscription = call.GuestgetEventDetailSingle("getEventDetailsNew", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), eventId, preferenceManager.getCountryID(), preferenceManager.getLanguageId())

                .subscribeOn(Schedulers.io())

                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EventDetailsDataResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only toasts and logs; ps_bar stays visible because only
                        // initCode hides it.
                        runOnUiThread(() -> {
                            Tools.toast(GuestEventDetailsActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                            Tools.log("error", "onError: " + e);
                        });
                    }

                    @Override
                    public void onNext(EventDetailsDataResponse response) {
                        runOnUiThread(() -> {
                            String strResponse = new Gson().toJson(response);

                            // A non-success status or an empty event list leaves the screen
                            // unchanged, and only the first event in the list is ever used.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                if (response.getEvent() != null && response.getEvent().size() > 0) {
                                    eventDataIntent = response.getEvent().get(0);
                                    setUPDataFromResponce(response.getEvent().get(0));
                                }
                            }
                        });
                    }

                });
    }
    @OnClick(R.id.EventDetailsActivity_ivBack)
    public void ivBack() {
        finish();
    }

    @OnClick(R.id.EventDetailsActivity_imgEventImage)
    public void imgEventImage() {
        // Ignores taps until an event has loaded.
        if (eventDataIntent != null) {
            ImageViewFragment dialogfragment = new ImageViewFragment(eventDataIntent.getEventImage(), false);
            dialogfragment.show(getSupportFragmentManager(), "dialogPop");
        }
    }

    // Draws one event. It hides the progress bar and fills in the image and title. The address and
    // description cards are shown only when their text is non-null and non-empty, and are hidden
    // otherwise.
    @SuppressLint({"ResourceType"})
    private void initCode(EventDetailsDataResponse.EventData eventData) {

        ps_bar.setVisibility(View.GONE);

        Tools.displayImageBanner(this, imgEventImage, eventData.getEventImage());
        TvNameOfEvent.setTextWithMarquee(eventData.getEventTitle());

        if (eventData.getEventLocation() != null && !eventData.getEventLocation().equalsIgnoreCase("")) {
            card_event_address.setVisibility(View.VISIBLE);
            TvEventAddress.setText("" + eventData.getEventLocation());
        } else
            card_event_address.setVisibility(View.GONE);


        if (eventData.getEventDescription() != null && !eventData.getEventDescription().equalsIgnoreCase("")) {
            card_event_description.setVisibility(View.VISIBLE);

            TvEventDescription.setText("" + eventData.getEventDescription());
        } else
            card_event_description.setVisibility(View.GONE);

        // Builds two lines from localized labels; for example, labels Start and End with dates A
        // and B give "Start - A\n End- B".
        String dateText = preferenceManager.getJSONKeyStringObject("start_date") + " - " + eventData.getEventStartDateView() + "\n "
                + preferenceManager.getJSONKeyStringObject("end_date") + "- " + eventData.getEventEndDate();


        TvEventDate.setText(dateText);

        // While booking is open, the bottom bar is shown with both of its buttons hidden; any
        // other value hides the whole bar.
        if (eventData.getBookingOpen().equalsIgnoreCase(VariableBag.EVENT_BOOKING_OPEN)) {

            linLayBottom.setVisibility(View.VISIBLE);
            BtnEVentEdit.setVisibility(View.GONE);
            BtnEVentYes.setVisibility(View.GONE);
        } else {
            linLayBottom.setVisibility(View.GONE);
        }

        /** display entry fee of event */
        if (eventDataIntent.getEventDays() != null && eventDataIntent.getEventDays().size() > 0) {
            // This reads eventDataIntent rather than the eventData argument, and onNext sets both
            // from the same list element, so they match. With no event days the entry-fee section
            // keeps whatever visibility it already had.
            llEntreeFee.setVisibility(View.VISIBLE);
            GuestEventDateAdapter eventDateAdapter = new GuestEventDateAdapter(this, eventDataIntent.getEventDays());
            rvEventDate.setAdapter(eventDateAdapter);
        }

        BtnEVentEdit.setOnClickListener(view -> {
        });
        BtnEVentYes.setOnClickListener(view -> {
        });

    }

    // Called only from onNext, after eventDataIntent has been set.
    final void setUPDataFromResponce(EventDetailsDataResponse.EventData eventData) {
        initCode(eventData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish() does not end this method, so a load is still started below and onDestroy later
        // cancels it.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")) {
            finish();
        }
        getDataServer();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) subscription.unsubscribe();
        if (Delegate.guestEventDetailsActivity == this) {
            Delegate.guestEventDetailsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen but still passes the item on to the superclass.
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(GuestEventDetailsActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.EventDetailsActivity_imgPhoto)
    public void Gallerry() {

        // Needs a loaded event with at least one gallery item; otherwise a localized toast is
        // shown.
        if (eventDataIntent != null && eventDataIntent.getGallery() != null && eventDataIntent.getGallery().size() > 0) {
            gallery = eventDataIntent.getGallery();

            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, GalleryViewActivity.class);
            // The cast needs the runtime list to implement Serializable, otherwise it throws
            // ClassCastException.
            bundle.putSerializable("galleries", (Serializable) gallery);
            bundle.putBoolean("isGallery", true);
            intent.putExtras(bundle);
            startActivity(intent);
        } else
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_images_for_this_event"), VariableBag.ERROR);
    }
    @OnClick(R.id.EventDetailsActivity_TvEventAddress)
    public void TvEventAddress() {
        // The shown address text is appended, URL-encoded, as the maps query.
        String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(TvEventAddress.getText().toString());
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));

    }

}
