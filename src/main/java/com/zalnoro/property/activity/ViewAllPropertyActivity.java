/*
 * Shows a searchable list of properties taken either from the starting intent or from the backend,
 * and sends an inquiry when a card asks for one. onCreate picks the title and the data source, and
 * both sources end in showList, which stores propertyList and applies the current search text.
 * Each keystroke runs search over propertyList again. setAdapter then builds a new TrendingAdapter
 * for the matches and wires its inquiry callback to inquirySubmit. inquirySubmit opens
 * PropertyDetailsActivity once the backend accepts the inquiry.
 */
package com.zalnoro.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.property.adapter.TrendingAdapter;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A full list of properties with a search over name and address. With isApiCall false it shows the
 * list the property home passed under the "detail" key (trending, popular or recommended); else it
 * loads every property of the association, or only a builder's ("builder_id"). A card asks for the
 * property as on the property home.
 */
public class ViewAllPropertyActivity extends BaseActivityClass {

    public TextView txtTitle;
    public EditText etSearch;
    public RecyclerView rvProperties;
    public ProgressBar progress;
    public LinearLayout lnNoData;
    /**
     * The unfiltered source list. search() always filters this list, never the rows on screen.
     */
    public List<PropertyHomeActivityResponse.Property> propertyList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_view_all_property;
    }

    /**
     * Suppresses the warning for the unchecked cast of the serializable extra to a property list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle = findViewById(R.id.txtTitle);
        etSearch = findViewById(R.id.etSearch);
        rvProperties = findViewById(R.id.rvProperties);
        progress = findViewById(R.id.progress);
        lnNoData = findViewById(R.id.lnNoData);
        ((TextView) findViewById(R.id.txtNoData)).setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(v -> finish());
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_city_locality_project"));
        rvProperties.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        String detail = intent.getStringExtra("detail");
        // An "all_property" extra of any value gives the translated all-property title. Otherwise
        // a builder id means "detail" is the text to show as it is. Without either, "detail" is a
        // key looked up in the translations.
        if (intent.getStringExtra("all_property") != null) {
            txtTitle.setText(preferenceManager.getJSONKeyStringObject("all_property"));
        } else if (intent.getStringExtra("builder_id") != null) {
            txtTitle.setText(detail);
        } else {
            txtTitle.setText(preferenceManager.getJSONKeyStringObject(detail));
        }

        // isApiCall defaults to true, so an intent that lacks it loads from the backend.
        if (intent.getBooleanExtra("isApiCall", true)) {
            String builderId = intent.getStringExtra("builder_id");
            // A missing builder id is sent as an empty string, never as null.
            getAllProperty(builderId == null ? "" : builderId);
        } else {
            // Here "detail" is both the title key and the extra key under which the list was
            // stored. A missing extra becomes an empty list in showList.
            showList((List<PropertyHomeActivityResponse.Property>) intent.getSerializableExtra(detail));
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches come from the full list each time, so deleting characters widens the
                // result again.
                setAdapter(search(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getAllProperty(String builderId) {
        progress.setVisibility(View.VISIBLE);
        // Sends the visitor's country code and mobile number from preferences, along with the
        // language, society and builder id.
        residentApiNew.getAllProperty("getAllProperty", preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER),
                        preferenceManager.getSocietyId(), builderId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<PropertyHomeActivityResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            progress.setVisibility(View.GONE);
                            // On failure propertyList keeps its earlier contents; only the spinner
                            // hides and the no-data panel shows.
                            lnNoData.setVisibility(View.VISIBLE);
                            Tools.toast(ViewAllPropertyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(PropertyHomeActivityResponse response) {
                        runOnUiThread(() -> {
                            progress.setVisibility(View.GONE);
                            // A status other than success passes null, which showList turns into
                            // an empty list, so the no-data panel shows.
                            showList(VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus()) ? response.getProperty() : null);
                        });
                    }
                });
    }

    private void showList(List<PropertyHomeActivityResponse.Property> list) {
        propertyList = list == null ? new ArrayList<>() : list;
        // Applies any text already typed before the response arrived, so the list never appears
        // unfiltered while a search is entered.
        setAdapter(search(etSearch.getText().toString()));
    }

    /** The properties whose name or address holds the text, ignoring case. */
    public List<PropertyHomeActivityResponse.Property> search(String text) {
        // Example: the text " Pune " becomes "pune" and matches a property named "Skyline" through
        // its address "Baner, Pune".
        String term = text.trim().toLowerCase(Locale.ROOT);
        List<PropertyHomeActivityResponse.Property> found = new ArrayList<>();
        for (PropertyHomeActivityResponse.Property property : propertyList) {
            // String.valueOf turns a null name or address into the text "null", so the loop does
            // not throw on missing fields.
            if (String.valueOf(property.getPropertyName()).toLowerCase(Locale.ROOT).contains(term)
                    || String.valueOf(property.getPropertyAddress()).toLowerCase(Locale.ROOT).contains(term)) {
                found.add(property);
            }
        }
        return found;
    }

    private void setAdapter(List<PropertyHomeActivityResponse.Property> list) {
        lnNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rvProperties.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is built on every keystroke instead of updating one; the third argument is
        // always 1 on this screen.
        TrendingAdapter adapter = new TrendingAdapter(this, list, 1);
        // The callback has to be set on each new adapter, because the old adapter and its callback
        // are replaced.
        adapter.setUpInquiryInterface(this::inquirySubmit);
        rvProperties.setAdapter(adapter);
    }

    /** The inquiry of a verified visitor, as the property home sends it; status 200 opens the property. */
    public void inquirySubmit(String id) {
        // Sends the property id with the stored visitor title, name, country code, mobile, society
        // and email, and the fixed "1" between country code and mobile.
        residentApiNew.addInquiry("addInquiry", id,
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_IS_MR_MRS),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_NAME),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE), "1",
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER),
                        preferenceManager.getSocietyId(),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_EMAIL))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a no-connection toast and does not open the
                        // property.
                        runOnUiThread(() -> Tools.toast(ViewAllPropertyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(() -> {
                            // Only a success status opens the property. The id passed in is reused
                            // as the extra, not a value from the response.
                            if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                                Intent intent = new Intent(ViewAllPropertyActivity.this, PropertyDetailsActivity.class);
                                intent.putExtra("propertyId", id);
                                startActivity(intent);
                            } else {
                                Tools.toast(ViewAllPropertyActivity.this, response.getMessage(), VariableBag.ERROR);
                            }
                        });
                    }
                });
    }
}
