/*
 * Reuses the offer list layout with a three-column grid bound to StoreAdapter and fills it only
 * from the Intent, so nothing is fetched here. A tap wraps the chosen StoreList in a Bundle under
 * "storeList" for StoreOffersActivity to read.
 */
package com.zalnoro.offer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.offer.adapter.StoreAdapter;
import com.zalnoro.offer.responses.StoreListResponse;
import com.zalnoro.utils.PreferenceManager;

/**
 * Every partner store of the list OfferActivity loaded ("storeListResponse"); a tap opens the
 * store's offers.
 */
public class AllStoreActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is looked up through PreferenceManager under the key "all_stores".
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("all_stores"));
        // The progress bar is hidden at once because the list is already in hand.
        findViewById(R.id.offerListProgress).setVisibility(View.GONE);
        // Must be present, because a null extra makes the getData() call below throw.
        StoreListResponse response = (StoreListResponse) getIntent().getSerializableExtra("storeListResponse");
        RecyclerView list = findViewById(R.id.offerListRecy);
        // Three columns per row, with each store in one cell.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        StoreAdapter adapter = new StoreAdapter(this, response.getData().getStoreList());
        adapter.setOnClickListener((position, storeList) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("storeList", storeList);
            startActivity(new Intent(this, StoreOffersActivity.class).putExtras(bundle));
        });
        list.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity, and the superclass still receives the event.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
