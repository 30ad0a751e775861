/*
 * Shows a three-column grid of offer categories passed in by Intent and makes no network call of
 * its own. onCreate reads the CategoryListResponse extra and hands its list to
 * OfferCategoryAdapter. A tap packs the chosen CategoryList under "categoryList" and starts
 * CategoryOffersActivity, which reads the same key.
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
import com.zalnoro.offer.adapter.OfferCategoryAdapter;
import com.zalnoro.offer.responses.CategoryListResponse;
import com.zalnoro.utils.PreferenceManager;

/**
 * Every offer category of the list OfferActivity loaded ("categoryListResponse"); a tap opens
 * the category's offers.
 */
public class AllOfferCategoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("categories"));
        // The data arrived with the Intent, so the shared list layout's progress bar is hidden at
        // once.
        findViewById(R.id.offerListProgress).setVisibility(View.GONE);
        // Precondition: the caller must supply this extra, because a missing one makes response
        // null and the getData() call on it throws.
        CategoryListResponse response = (CategoryListResponse) getIntent().getSerializableExtra("categoryListResponse");
        RecyclerView list = findViewById(R.id.offerListRecy);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        OfferCategoryAdapter adapter = new OfferCategoryAdapter(this, response.getData().getCategoryList());
        adapter.setOnClickListener((position, categoryList) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryList", categoryList);
            startActivity(new Intent(this, CategoryOffersActivity.class).putExtras(bundle));
        });
        list.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow just closes this screen, returning to whatever started it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
