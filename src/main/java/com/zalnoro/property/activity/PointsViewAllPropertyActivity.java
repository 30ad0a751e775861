/*
 * Loads the user's properties from the server for the current date range and filters them locally
 * by name. getAllProperties fetches in the background, then stores the result in propertyList on
 * the main thread and calls show. Typing in the search box also calls show, which rebuilds the
 * filtered list from propertyList and the current text and hands it to the adapter. The filter
 * dialog sets start_date and end_date and refetches, so the search text still applies to the new
 * results.
 */
package com.zalnoro.property.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.R;
import com.zalnoro.databinding.ActivityPointsViewAllPropertyBinding;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.property.adapter.PointsViewPropertyAdapter;
import com.zalnoro.property.fragment.PlanFilterFragment;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Every property of the builder with its inquiries, filtered by a date range (of the inquiries)
 * and by name; a tap opens the property.
 */
public class PointsViewAllPropertyActivity extends AppCompatActivity {

    public ActivityPointsViewAllPropertyBinding binding;
    public PreferenceManager preferenceManager;
    public List<PropertyPointsResponse.Property> propertyList = new ArrayList<>();
    public PointsViewPropertyAdapter pointsViewPropertyAdapter;
    /**
     * Both dates stay empty until the filter dialog returns a range, and each request sends them
     * as they are.
     */
    public String start_date = "";
    public String end_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_points_view_all_property);
        preferenceManager = new PreferenceManager(this);
        binding.txtTitle.setText(preferenceManager.getJSONKeyStringObject("properties"));
        binding.txtNoData.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        binding.etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        binding.rvProperties.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so show has an adapter to update before the first response arrives.
        pointsViewPropertyAdapter = new PointsViewPropertyAdapter(this, new ArrayList<>());
        binding.rvProperties.setAdapter(pointsViewPropertyAdapter);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivFilter.setOnClickListener(v -> {
            // The dialog opens with the current range, so reopening it shows the last choice.
            PlanFilterFragment planFilterFragment = new PlanFilterFragment(start_date, end_date);
            planFilterFragment.show(getSupportFragmentManager(), "Filter");
            // The callback closes the dialog, stores the new range and reloads with it; the search
            // text is left as is.
            planFilterFragment.setupInterFace((start, end) -> {
                planFilterFragment.dismiss();
                start_date = start;
                end_date = end;
                getAllProperties();
            });
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on each keystroke against the list already loaded; no request is
                // made.
                show();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getAllProperties();
    }

    public void getAllProperties() {
        binding.progress.setVisibility(View.VISIBLE);
        // A member status of "0" sends the registered user id; any other status sends the stored
        // parent id.
        String userId = preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0") ? preferenceManager.getRegisteredUserId() : preferenceManager.getKeyValueString(VariableBag.PARENT_ID);
        // Results are delivered on a new thread, not the main one, hence runOnUiThread in both
        // callbacks before any view is touched.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), VariableBag.MAIN_KEY)
                .GetAllPropertyDetails("getAllProperties", userId, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<PropertyPointsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure keeps the previous propertyList and filtered view; only the
                        // spinner is hidden and a toast shown.
                        runOnUiThread(() -> {
                            binding.progress.setVisibility(View.GONE);
                            Tools.toast(PointsViewAllPropertyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(PropertyPointsResponse response) {
                        runOnUiThread(() -> {
                            binding.progress.setVisibility(View.GONE);
                            // Only success "true" (any case) with a non-null property list is
                            // kept. Otherwise the list becomes empty and show displays the no-data
                            // view. For example, "TRUE" with three properties keeps all three,
                            // while "false" clears the list.
                            propertyList = "true".equalsIgnoreCase(response.getSuccess()) && response.getData() != null && response.getData().getProperty() != null
                                    ? response.getData().getProperty() : new ArrayList<>();
                            show();
                        });
                    }
                });
    }

    /** The loaded properties whose name holds the search text, ignoring case. */
    private void show() {
        // Locale.ROOT keeps lowercasing the same on every device locale; an empty term matches
        // every name because contains("") is true.
        String term = binding.etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<PropertyPointsResponse.Property> found = new ArrayList<>();
        for (PropertyPointsResponse.Property property : propertyList) {
            // String.valueOf turns a null name into "null", so it does not throw and matches only
            // a search within "null".
            if (String.valueOf(property.getPropertyName()).toLowerCase(Locale.ROOT).contains(term)) {
                found.add(property);
            }
        }
        // The no-data view and the list swap visibility, so exactly one of them shows.
        binding.lnNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvProperties.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        pointsViewPropertyAdapter.updateData(found);
    }
}
