/*
 * Shows one buy-and-sell post read from the intent extra "listedItem", with a toolbar up arrow
 * that closes the screen. Labels come from PreferenceManager by key and are joined to the post's
 * values as "label : value", while title, place, description and specification are shown bare. The
 * extra must be present, since item is used straight after it is read.
 */
package com.zalnoro.buysell.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;
import com.zalnoro.buysell.response.BuySellListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * One buy-and-sell post as the list hands it over under "listedItem": first photo, title, price,
 * condition, brand, features, purchase year, place, description and specification.
 */
public class MyBuySellDetailsActivityActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_classified_details);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The sender must put a BuySellListResponse.ListedItem under this key; it implements
        // Serializable, which getSerializableExtra needs.
        BuySellListResponse.ListedItem item = (BuySellListResponse.ListedItem) getIntent().getSerializableExtra("listedItem");
        getSupportActionBar().setTitle(item.getBuySellPostTitle());

        // Only the first photo is shown, its address being the item's image base URL followed by
        // the first file name; with no images the view keeps its layout default.
        if (item.getImages() != null && item.getImages().size() > 0) {
            Tools.displayImageBanner(this, (ImageView) findViewById(R.id.classifiedDetailsIvImage), item.getImageUrl() + item.getImages().get(0));
        }
        text(R.id.classifiedDetailsTvTitle, item.getBuySellPostTitle());
        // The stored currency text prefixes the raw price string, so "$" and "250" give "$250".
        text(R.id.classifiedDetailsTvPrice, preferenceManager.getKeyValueString(VariableBag.CURRENCY) + item.getBuySellPostExpectedPrice());
        // Product type "1" picks the "new_items" label; any other value, null included, picks
        // "old_items", as equals called on the literal never throws.
        text(R.id.classifiedDetailsTvCondition, preferenceManager.getJSONKeyStringObject("condition") + " : "
                + preferenceManager.getJSONKeyStringObject("1".equals(item.getProductType()) ? "new_items" : "old_items"));
        text(R.id.classifiedDetailsTvBrand, preferenceManager.getJSONKeyStringObject("brand") + " : " + item.getBuySellPostBrandName());
        text(R.id.classifiedDetailsTvFeatures, preferenceManager.getJSONKeyStringObject("features") + " : " + item.getBuySellPostFeatures());
        text(R.id.classifiedDetailsTvYear, preferenceManager.getJSONKeyStringObject("purchase_year") + " : " + item.getBuySellPostManufacturingYear());
        text(R.id.classifiedDetailsTvLocation, item.getLocation());
        text(R.id.classifiedDetailsTvDescription, item.getBuySellPostDescription());
        text(R.id.classifiedDetailsTvSpecification, item.getBuySellPostSpecification());
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; finish returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
