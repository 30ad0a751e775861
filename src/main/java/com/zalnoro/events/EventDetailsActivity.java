/*
 * Loads and displays the details of one event whose id arrives in the launching intent's extras.
 * onCreate binds the views, builds the REST service from stored preferences and, when extras
 * exist, requests the event. onResume requests it again every time the screen becomes visible, so
 * on first start two requests go out. getDataServer fetches off the main thread and hands the
 * first returned event back on the UI thread. That event is stored in eventDataIntent and rendered
 * by initCode, and the click handlers read the same stored event. While alive, the activity also
 * publishes itself through Delegate.eventDetailsActivity.
 */
package com.zalnoro.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.SeeMoreTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The bound view fields are null until ButterKnife.bind runs in onCreate, so nothing may touch
 * them before that.
 */
@SuppressLint("all")
public class EventDetailsActivity extends AppCompatActivity {

    @BindView(R.id.EventDetailsActivity_linLayReceipt)
    public LinearLayout linLayReceipt;
    @BindView(R.id.EventDetailsActivity_linLayBottom)
    public LinearLayout linLayBottom;
    @BindView(R.id.EventDetailsActivity_imgEventImage)
    public ImageView imgEventImage;
    @BindView(R.id.EventDetailsActivity_downloadPass)
    public TextView downloadPass;
    @BindView(R.id.EventDetailsActivity_downloadEventRecept)
    public TextView downloadEventRecept;
    @BindView(R.id.EventDetailsActivity_TvEventAddress)
    public TextView TvEventAddress;
    @BindView(R.id.EventDetailsActivity_TvEventDate)
    public TextView TvEventDate;
    @BindView(R.id.EventDetailsActivity_TvEventDescription)
    public SeeMoreTextView TvEventDescription;
    @BindView(R.id.EventDetailsActivity_TvNameOfEvent)
    public FincasysTextView TvNameOfEvent;
    @BindView(R.id.EventDetailsActivity_BtnEVentEdit)
    public Button BtnEVentEdit;
    @BindView(R.id.EventDetailsActivity_BtnEVentYes)
    public Button BtnEVentYes;
    @BindView(R.id.EventDetailsActivity_ps_bar)
    public LinearLayout ps_bar;

    @BindView(R.id.EventDetailsActivity_llEntreeFee)
    public LinearLayout llEntreeFee;
    @BindView(R.id.EventDetailsActivity_rvEventDate)
    public RecyclerView rvEventDate;

    @BindView(R.id.card_event_address)
    public CardView card_event_address;
    @BindView(R.id.card_event_description)
    public CardView card_event_description;

    /**
     * Stays "" when the intent has no extras, yet onResume still sends that empty id to the
     * server.
     */
    public String eventId = "";
    /**
     * Null until a successful response with a non-empty event list arrives, and replaced by each
     * later response; every click handler that reads it checks for null first.
     */
    public EventDetailsDataResponse.EventData eventDataIntent;
    /**
     * Filled only by Gallerry, from the stored event's image list.
     */
    public List<GalleryImageResponse.Image> images;

    /**
     * Built in onCreate and rebuilt on every getDataServer call, so it always uses the credentials
     * stored at that moment.
     */
    public RestCall call;

    @SuppressLint("all")
    private void initCode(EventDetailsDataResponse.EventData eventDatailsDataBean) {
        // Hides the progress bar once a response has been rendered.
        ps_bar.setVisibility(View.GONE);
        Tools.displayImageBanner(EventDetailsActivity.this, imgEventImage, eventDatailsDataBean.getEventImage());
        TvNameOfEvent.setTextWithMarquee(eventDatailsDataBean.getEventTitle());
        // A null or empty location hides the whole address card instead of showing a blank row.
        if (eventDatailsDataBean.getEventLocation() != null && !eventDatailsDataBean.getEventLocation().equalsIgnoreCase("")) {
            card_event_address.setVisibility(View.VISIBLE);
            TvEventAddress.setText("" + eventDatailsDataBean.getEventLocation());
        } else {
            card_event_address.setVisibility(View.GONE);
        }

        if (eventDatailsDataBean.getEventDescription() != null && !eventDatailsDataBean.getEventDescription().equalsIgnoreCase("")) {
            card_event_description.setVisibility(View.VISIBLE);
            TvEventDescription.setText("" + eventDatailsDataBean.getEventDescription());
        } else {
            card_event_description.setVisibility(View.GONE);
        }

        // Both labels are text looked up by key in preferenceManager. The start line uses the
        // view-formatted start date, while the end line uses the raw end date.
        TvEventDate.setText(preferenceManager.getJSONKeyStringObject("start_date") + " - " + eventDatailsDataBean.getEventStartDateView()
                + "\n" + preferenceManager.getJSONKeyStringObject("end_date") + " - " + eventDatailsDataBean.getEventEndDate());

        // getBookingOpen() must be non-null here, since equalsIgnoreCase is called on it. When
        // booking is open the bottom bar is shown, but both of its buttons stay hidden.
        if (eventDatailsDataBean.getBookingOpen().equalsIgnoreCase(VariableBag.EVENT_BOOKING_OPEN)) {
            linLayBottom.setVisibility(View.VISIBLE);
            BtnEVentEdit.setVisibility(View.GONE);
            BtnEVentYes.setVisibility(View.GONE);
        } else {
            linLayBottom.setVisibility(View.GONE);
        }

        // A null or empty day list leaves the fee section and list at their layout defaults.
        if (eventDataIntent.getEventDays() != null && eventDataIntent.getEventDays().size() > 0) {
            // With the flag "1", only the first day's booking flag decides visibility. For
            // example, days flagged "false","true" hide the whole list. With any other flag value,
            // the list is always shown.
            if (preferenceManager.getKeyValueString(VariableBag.COMPLETE_EVENT_DETAILS_SHOW).equalsIgnoreCase("1")) {
                if (eventDataIntent.getEventDays().get(0).getDay_booking_open().equalsIgnoreCase("true")) {
                    llEntreeFee.setVisibility(View.VISIBLE);
                    rvEventDate.setVisibility(View.VISIBLE);
                    EventDateAdapter adapter = new EventDateAdapter(EventDetailsActivity.this, eventDataIntent.getEventDays());
                    rvEventDate.setAdapter(adapter);
                } else {
                    llEntreeFee.setVisibility(View.GONE);
                    rvEventDate.setVisibility(View.GONE);
                }
            } else {
                llEntreeFee.setVisibility(View.VISIBLE);
                rvEventDate.setVisibility(View.VISIBLE);
                EventDateAdapter adapter = new EventDateAdapter(EventDetailsActivity.this, eventDataIntent.getEventDays());
                rvEventDate.setAdapter(adapter);
            }
        }

        BtnEVentEdit.setOnClickListener(v -> {

        });
        BtnEVentYes.setOnClickListener(v -> {

        });
    }

    /**
     * Back arrow in the layout closes the screen.
     */
    @OnClick(R.id.EventDetailsActivity_ivBack)
    public void ivBack() {
        finish();
    }

    /**
     * Assigned in onCreate and replaced with a fresh instance on each getDataServer call.
     */
    PreferenceManager preferenceManager;

    @SuppressLint("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event_details);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        // Static handle that other code can use to reach this screen; it is cleared in onDestroy.
        Delegate.eventDetailsActivity = this;
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // The layout manager is attached here so the adapter set later in initCode can lay out
        // rows.
        rvEventDate.setHasFixedSize(true);
        rvEventDate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Without extras no request is made here, though onResume still makes one.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("eventId");
            getDataServer();
        }
    }

    @OnClick(R.id.EventDetailsActivity_downloadPass)
    public void downloadPass() {
    }


    /**
     * Does nothing until event data has loaded. The logged receipt URL is built from preferences
     * only for the log; the dialog opens the invoice URL supplied by the response.
     */
    @OnClick(R.id.EventDetailsActivity_downloadEventRecept)
    public void downloadEventRecept() {
        if (eventDataIntent == null) {
            return;
        }
        Tools.log("@@", "btn_download_bill: " + preferenceManager.getKeyValueString("baseUrl") + "apAdmin/paymentReceiptAndroid.php?user_id=" + preferenceManager.getRegisteredUserId() + "&unit_id=" + preferenceManager.getUnitId() + "&type=E" + "&societyid=" + preferenceManager.getSocietyId() + "&id=" + eventDataIntent.getEventId());

        String url = eventDataIntent.getInvoiceUrl();
        new InvoiceFragment(url).show(getSupportFragmentManager(), "invoiceDialog");
    }

    @OnClick(R.id.EventDetailsActivity_TvEventAddress)
    public void TvEventAddress() {
        // The displayed address text is appended, URL-encoded, as the map query.
        String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(TvEventAddress.getText().toString());
        // ACTION_VIEW hands the link to whatever app handles it, such as a maps app or a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }


    /**
     * Opens the event image full size in a dialog fragment, but only once the event has loaded.
     */
    @OnClick(R.id.EventDetailsActivity_imgEventImage)
    public void imgEventImage() {
        if (eventDataIntent != null) {
            ImageViewFragment dialog = new ImageViewFragment(eventDataIntent.getEventImage(), false);
            dialog.show(getSupportFragmentManager(), "dialogPop");
        }
    }


    @OnClick(R.id.EventDetailsActivity_Gallerry)
    public void Gallerry() {

        // An event with no image list, or an empty one, shows an error toast instead of opening
        // the gallery.
        if (eventDataIntent != null && eventDataIntent.getImages() != null && eventDataIntent.getImages().size() > 0) {
            images = eventDataIntent.getImages();
            Bundle bundle = new Bundle();
            // The cast succeeds only if the runtime list type implements Serializable; otherwise
            // it throws ClassCastException.
            bundle.putSerializable("galleries", (Serializable) images);
            bundle.putBoolean("isGallery", true);
            Intent intent = new Intent(this, GalleryViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else
            Tools.toast(EventDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_images_for_this_event"), VariableBag.ERROR);
    }


    /**
     * The toolbar home button hides the soft keyboard before closing. Other items fall through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(EventDetailsActivity.this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish() does not end this method, so the request below still runs on that path too.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")) {
            finish();
        }
        getDataServer();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops a newer instance that has already registered itself from being
        // unregistered by this older one.
        if (Delegate.eventDetailsActivity == this) {
            Delegate.eventDetailsActivity = null;
        }
        super.onDestroy();
    }

    public void getDataServer() {
        // Preferences and the service are rebuilt on the UI thread, so each request picks up the
        // currently stored base URL, user and credentials.
        runOnUiThread(() -> {
            preferenceManager = new PreferenceManager(this);
            call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                    Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            Observable<EventDetailsDataResponse> observable = call.getEventDetailSingle("getEventDetailsNew", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), eventId, preferenceManager.getCountryID(), preferenceManager.getLanguageId()).toObservable();
            // The network call runs on the io scheduler and results arrive on a new thread, which
            // is why every callback posts back to the UI thread before touching views.
            observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<EventDetailsDataResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        // Any failure, not only a lost connection, shows the same no-internet
                        // message.
                        Tools.toast(EventDetailsActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        Log.e("error", "onError: " + e.getMessage());
                    });
                }

                @Override
                public void onNext(final EventDetailsDataResponse eventDataResponce) {
                    runOnUiThread(() -> {
                        Gson gson = new Gson();
                        String json = gson.toJson(eventDataResponce);
                        // Only a success status with at least one event updates the screen; any
                        // other response is dropped without feedback.
                        if (eventDataResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (eventDataResponce.getEvent() != null && eventDataResponce.getEvent().size() > 0) {
                                eventDataIntent = eventDataResponce.getEvent().get(0);
                                setUPDataFromResponce(eventDataResponce.getEvent().get(0));
                            }
                        }
                    });
                }
            });
        });
    }

    /**
     * Called from onNext on the UI thread after eventDataIntent has been set, which initCode
     * relies on.
     */
    final void setUPDataFromResponce(EventDetailsDataResponse.EventData eventDetailsDataResponse) {
        initCode(eventDetailsDataResponse);
    }

}
