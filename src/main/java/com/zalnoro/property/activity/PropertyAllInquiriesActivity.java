/*
 * Shows a list of property inquiries for the current user, loaded through
 * residentApiNew.GetInquiryDetails and optionally narrowed to a start/end date range picked in
 * PlanFilterFragment. onCreate starts the first load and wires the filter button, whose callback
 * stores the chosen dates, resets the views to the shimmer state and loads again. Each successful
 * non-empty response replaces inquiryList, builds a new adapter and rewires the export,
 * clear-search and search-watcher listeners. The watcher narrows inquiryList through
 * filterTransaction on every keystroke. Responses arrive off the main thread, so every view change
 * inside the callbacks is posted with runOnUiThread.
 */
package com.zalnoro.property.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.property.adapter.InquiriesCredaiAdapter;
import com.zalnoro.property.fragment.PlanFilterFragment;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.utils.AlertsMessages;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.SnackBarFactory;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PropertyAllInquiriesActivity extends BaseActivityClass {

    /**
     * Inquiries from the last successful non-empty response; null until then. filterTransaction
     * reads it, and the search watcher that calls filterTransaction is only attached after this is
     * assigned.
     */
    public List<PropertyPointsResponse.Inquiry> inquiryList;
    public InquiriesCredaiAdapter inquiriesCredaiAdapter;
    /**
     * Kept so the watcher added by the previous load can be removed before a new one is added;
     * otherwise each reload would stack another watcher on the same EditText.
     */
    private TextWatcher searchWatcher;
    /**
     * Date range sent with every request; both are empty strings on the first load. They are also
     * handed back to PlanFilterFragment so the dialog opens with the current range.
     */
    public String start_date = "";
    public String end_date = "";

    @BindView(R.id.ln_shimmer_inquiries)
    public LinearLayout ln_shimmer_inquiries;
    @BindView(R.id.rv_inquiries_all)
    public RecyclerView rv_inquiries_all;
    @BindView(R.id.ln_show_inquiries)
    public LinearLayout ln_show_inquiries;
    @BindView(R.id.iv_inquiriesDetail_back)
    public ImageView iv_inquiriesDetail_back;
    @BindView(R.id.iv_export_inquiries)
    public ImageView iv_export_inquiries;
    @BindView(R.id.iv_filter_inquiries)
    public ImageView iv_filter_inquiries;
    @BindView(R.id.iv_close_inquiry)
    public ImageView iv_close_inquiry;
    @BindView(R.id.ll_search_all_inquiries)
    public LinearLayout ll_search_all_inquiries;
    @BindView(R.id.et_search_inquiries)
    public EditText et_search_inquiries;
    @BindView(R.id.txtInquiryAllHeader)
    public TextView txtInquiryAllHeader;
    @BindView(R.id.ln_inquiries_data_not)
    public LinearLayout ln_inquiries_data_not;
    @BindView(R.id.txtViewAllInquiriesNoDataFound)
    public FincasysTextView txtViewAllInquiriesNoDataFound;


    @Override
    public int getContentView() {
        return R.layout.activity_credai_all_inquiries;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInquiryDetails();
        iv_inquiriesDetail_back.setOnClickListener(this::onBackClick);
        et_search_inquiries.setHint(preferenceManager.getJSONKeyStringObject("search"));
        txtInquiryAllHeader.setText(preferenceManager.getJSONKeyStringObject("all_inquiries"));
        txtViewAllInquiriesNoDataFound.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        iv_filter_inquiries.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A new dialog is created on each click and seeded with the current range; its
                // ClickOk callback is registered after show.
                PlanFilterFragment mPlanFilterFragment = new PlanFilterFragment(start_date, end_date);
                mPlanFilterFragment.show(getSupportFragmentManager(), "Filter");
                mPlanFilterFragment.setupInterFace(new PlanFilterFragment.ClickOk() {
                    @Override
                    public void click(String Start, String end) {
                        mPlanFilterFragment.dismiss();
                        start_date = Start;
                        end_date = end;
                        // reload the list for the chosen date range
                        ln_shimmer_inquiries.setVisibility(View.VISIBLE);
                        rv_inquiries_all.setVisibility(View.GONE);
                        ln_show_inquiries.setVisibility(View.GONE);
                        ln_inquiries_data_not.setVisibility(View.GONE);
                        getInquiryDetails();
                    }
                });
            }
        });


    }


    /**
     * The back icon only closes the activity; no state is saved.
     */
    private void onBackClick(View view) {
        finish();
    }


    public void getInquiryDetails() {
        // Chooses whose inquiries to load: when USER_MEMBER_STATUS is "0" the registered user id
        // is sent, otherwise the stored PARENT_ID. For example, a status of "1" sends the
        // PARENT_ID value.
        String userId = preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0") ? preferenceManager.getRegisteredUserId() : preferenceManager.getKeyValueString(VariableBag.PARENT_ID);
        // The request runs on the io scheduler and results are delivered on a fresh thread from
        // Schedulers.newThread, not the main thread, which is why each callback below posts its
        // view work with runOnUiThread.
        residentApiNew.GetInquiryDetails("getInquiries", userId, start_date, end_date).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a snackbar is shown on failure; the views keep their current state,
                        // so a shimmer shown for a reload stays visible.
                        runOnUiThread(() -> {
                            SnackBarFactory.createSnackBar(getWindow().getDecorView(), AlertsMessages.MESSAGE_SERVERPROBLEM);
                        });

                    }

                    @Override
                    public void onNext(Object response) {
                        // The Subscriber is raw, so the cast is unchecked; any other response type
                        // would throw ClassCastException here.
                        PropertyPointsResponse propertyPointsResponse = (PropertyPointsResponse) response;
                        runOnUiThread(() -> {
                            // Success is a string compared case-insensitively with "true"; any
                            // other value falls to the no-data branch at the end.
                            if (propertyPointsResponse.getSuccess().equalsIgnoreCase("true")) {
                                // A null and an empty inquiry list are treated the same and show
                                // the no-data view.
                                if (propertyPointsResponse.getData().getInquiry() != null && !propertyPointsResponse.getData().getInquiry().isEmpty()) {
                                    inquiryList = propertyPointsResponse.getData().getInquiry();
                                    ln_shimmer_inquiries.setVisibility(View.GONE);
                                    ln_show_inquiries.setVisibility(View.VISIBLE);
                                    rv_inquiries_all.setVisibility(View.VISIBLE);
                                    ln_inquiries_data_not.setVisibility(View.GONE);
                                    // The layout manager and adapter are rebuilt on every
                                    // successful load, so a reload after a date filter replaces
                                    // the whole list instead of merging into it.
                                    rv_inquiries_all.setLayoutManager(new LinearLayoutManager(PropertyAllInquiriesActivity.this, LinearLayoutManager.VERTICAL, false));
                                    inquiriesCredaiAdapter = new InquiriesCredaiAdapter(inquiryList, PropertyAllInquiriesActivity.this);
                                    rv_inquiries_all.setAdapter(inquiriesCredaiAdapter);
                                    // The listener captures this response, so export opens the CSV
                                    // link of the latest load through ACTION_VIEW; a null or empty
                                    // link makes the click do nothing.
                                    iv_export_inquiries.setOnClickListener(new OnSingleClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            if (propertyPointsResponse.getCsvLink() != null && !propertyPointsResponse.getCsvLink().equalsIgnoreCase("")) {
                                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(propertyPointsResponse.getCsvLink()));
                                                startActivity(browserIntent);
                                            }
                                        }
                                    });
                                    iv_close_inquiry.setOnClickListener(new OnSingleClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            // Setting empty text fires onTextChanged with length
                                            // zero, which hides the clear icon and restores the
                                            // full list, since every name contains the empty
                                            // string.
                                            et_search_inquiries.setText("");
                                        }
                                    });

                                    // Drops the watcher from the previous load before its
                                    // replacement is created and added below.
                                    et_search_inquiries.removeTextChangedListener(searchWatcher);
                                    searchWatcher = new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            // The clear icon is visible only while the search box
                                            // holds text.
                                            if (s.length() > 0) {
                                                iv_close_inquiry.setVisibility(View.VISIBLE);
                                            } else {
                                                iv_close_inquiry.setVisibility(View.GONE);
                                            }
                                            // When nothing matches, the list is hidden in favour
                                            // of the no-data view; otherwise the filtered list is
                                            // computed again and pushed to the adapter.
                                            if (filterTransaction(s).isEmpty()) {
                                                rv_inquiries_all.setVisibility(View.GONE);
                                                ln_inquiries_data_not.setVisibility(View.VISIBLE);
                                            } else {
                                                ln_inquiries_data_not.setVisibility(View.GONE);
                                                rv_inquiries_all.setVisibility(View.VISIBLE);
                                                inquiriesCredaiAdapter.updateData(filterTransaction(s));
                                            }
                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {

                                        }
                                    };
                                    et_search_inquiries.addTextChangedListener(searchWatcher);


                                } else {
                                    // Successful response with no inquiries: hide both shimmer and
                                    // list container, show the no-data message.
                                    ln_shimmer_inquiries.setVisibility(View.GONE);
                                    ln_show_inquiries.setVisibility(View.GONE);
                                    ln_inquiries_data_not.setVisibility(View.VISIBLE);
                                }

                            } else {
                                ln_shimmer_inquiries.setVisibility(View.GONE);
                                ln_show_inquiries.setVisibility(View.GONE);
                                ln_inquiries_data_not.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });

    }

    /**
     * Case-insensitive substring match on user name or property name; for example the query "vil"
     * keeps an inquiry whose property is "Green Villa". An empty query keeps every inquiry.
     * Returns a new list and leaves inquiryList unchanged.
     */
    final List<PropertyPointsResponse.Inquiry> filterTransaction(CharSequence query) {
        final String atStr = query.toString().toLowerCase();
        final List<PropertyPointsResponse.Inquiry> newList = new ArrayList<>();
        // inquiryList must already be non-null here; an empty list simply yields an empty result.
        if (!inquiryList.isEmpty()) {
            for (PropertyPointsResponse.Inquiry inquiry : inquiryList) {
                if (inquiry.getUserName().toLowerCase().contains(atStr) || inquiry.getPropertyName().toLowerCase().contains(atStr)) {
                    newList.add(inquiry);
                }
            }
        }
        return newList;
    }
}
