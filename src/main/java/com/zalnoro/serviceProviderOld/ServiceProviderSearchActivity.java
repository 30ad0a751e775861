/*
 * Each change to the search text cancels any request still running and, for a non-empty trimmed
 * keyword, sends a new one. The reply, handled on the main thread, either fills the list with a
 * fresh adapter or shows the no-data view. The running field is the one piece of shared state:
 * search writes it, and both search and onDestroy unsubscribe it. The rest of the screen is wired
 * once in onCreate.
 */
package com.zalnoro.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderSearchResponse;
import com.zalnoro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.zalnoro.serviceProviderOld.adapter.ServiceProviderDetailAdapter;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches the society's service providers by name or category (NewsearchServiceProvider) as
 * the member types; a tap opens the provider (ServiceProviderMoreDetailActivity).
 */
public class ServiceProviderSearchActivity extends AppCompatActivity {

    private PreferenceManager preferenceManager;
    private RestCall call;
    private RecyclerView results;
    private LinearLayout noData;
    /**
     * The most recent request started, which may already be unsubscribed.
     */
    private Subscription running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_search);
        preferenceManager = new PreferenceManager(this);
        // The client is built once with stored credentials and reused for every keystroke.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        results = findViewById(R.id.recy_service_provider_search);
        noData = findViewById(R.id.linLayNoData);
        results.setLayoutManager(new LinearLayoutManager(this));
        EditText search = findViewById(R.id.etSearch);
        search.setHint(preferenceManager.getJSONKeyStringObject("search_service_provider"));
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed here, so text of only spaces counts as empty and clears the
                // results.
                search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void search(String keyword) {
        // Cancelled first so that only the newest keyword's request stays subscribed. This also
        // runs for an empty keyword, so clearing the box drops a pending reply.
        if (running != null) running.unsubscribe();
        // Empty input sends nothing and hides both the list and the no-data view, leaving a blank
        // area rather than the no-data message.
        if (keyword.isEmpty()) {
            results.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            return;
        }
        // The call runs on the io scheduler and its reply is handled on the main thread, because
        // the callbacks change views.
        running = call.searchServiceProvider("NewsearchServiceProvider", keyword, preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId(), "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServiceProviderSearchResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, not only a lost connection, shows the no-connection text,
                        // and the list keeps whatever it showed before.
                        Tools.toast(ServiceProviderSearchActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(ServiceProviderSearchResponse response) {
                        // Calling equals on SUCCESS_CODE means a null status gives false instead
                        // of an exception. A success with a null or empty list also counts as not
                        // found and shows the no-data view.
                        boolean found = VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getLocalServiceProvider() != null
                                && !response.getLocalServiceProvider().isEmpty();
                        results.setVisibility(found ? View.VISIBLE : View.GONE);
                        noData.setVisibility(found ? View.GONE : View.VISIBLE);
                        if (!found) return;
                        // A new adapter is built for every reply, so check-box selections made on
                        // earlier results are dropped on each keystroke that returns data.
                        ServiceProviderDetailAdapter adapter = new ServiceProviderDetailAdapter(ServiceProviderSearchActivity.this, response.getLocalServiceProvider());
                        adapter.setSelectStaff(new ServiceProviderDetailAdapter.SelectStaffClickInterFace() {
                            @Override
                            public void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider provider) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serviceProviderDetails", provider);
                                startActivity(new Intent(ServiceProviderSearchActivity.this, ServiceProviderMoreDetailActivity.class).putExtras(bundle));
                            }

                            @Override
                            public void onSelect(int position, ServiceProviderDetailAdapter.selectStaffViewHolder holder) {
                                // The adapter is captured from the enclosing scope, so the toggle
                                // goes straight to the adapter that drew the row.
                                adapter.toggleSelection(position);
                            }
                        });
                        results.setAdapter(adapter);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops a pending reply from being delivered to views of an activity that is being
        // destroyed.
        if (running != null) running.unsubscribe();
        super.onDestroy();
    }
}
