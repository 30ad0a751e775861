/*
 * Fetches the offers of one category from the offer server and lists them vertically. onCreate
 * reads the CategoryList extra, builds the request from the device's ANDROID_ID, the stored mobile
 * and the category id, and subscribes on an IO thread with results delivered to the main thread.
 * onNext hides the progress bar and either sets an OfferAdapter or shows the no-data text, and
 * onError shows the same text. The Subscription is kept so that onDestroy can cancel a request
 * still in flight.
 */
package com.zalnoro.offer.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.offer.RestClientOffer;
import com.zalnoro.offer.adapter.OfferAdapter;
import com.zalnoro.offer.model.GetOfferList;
import com.zalnoro.offer.responses.CategoryListResponse;
import com.zalnoro.offer.responses.CategoryOfferListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The offers of one category ("categoryList"), from the offers server, as OfferActivity asks it. */
public class CategoryOffersActivity extends AppCompatActivity {

    /**
     * Held only so onDestroy can unsubscribe; without that, a late reply would touch the views of
     * a destroyed activity.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // Required extra: its name sets the title and its id selects the offers.
        CategoryListResponse.CategoryList category = (CategoryListResponse.CategoryList) getIntent().getSerializableExtra("categoryList");
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(category.getCategoryName());
        RecyclerView list = findViewById(R.id.offerListRecy);
        list.setLayoutManager(new LinearLayoutManager(this));
        TextView noData = findViewById(R.id.offerListTvNoData);
        noData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        String mobile = preferenceManager.getKeyValueString("mobile");
        // Any stored mobile whose length is not 10 is swapped for a fixed 10-character value, so
        // the request always carries one of that length.
        if (mobile.length() != 10)
            mobile = "9000000000";
        // The call runs on an IO thread and its callbacks are observed on the main thread, which
        // the view changes inside them require.
        subscription = RestClientOffer.createService(RestCall.class, VariableBag.OFFER_URL)
                .getCategoryOffer("YOUR_OFFER_API_KEY", new GetOfferList(Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID), mobile, category.getCategoryId(), "100", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryOfferListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or parsing, ends in the no-data text rather than a
                        // retry.
                        findViewById(R.id.offerListProgress).setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(CategoryOfferListResponse response) {
                        findViewById(R.id.offerListProgress).setVisibility(View.GONE);
                        // All three conditions must hold to show the list; for example, status 200
                        // with success true but an empty offer list still shows the no-data text.
                        if (response.getStatus() == 200 && response.getData().getSuccess() && response.getData().getOfferList().size() > 0) {
                            list.setAdapter(new OfferAdapter(CategoryOffersActivity.this, response.getData().getOfferList()));
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
