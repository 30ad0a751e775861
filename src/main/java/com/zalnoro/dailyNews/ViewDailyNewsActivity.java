/*
 * Shows the documents of one document type, filtered by date, with four filter chips: recent days,
 * this month, last month and a custom range. Each chip handler sets FilterType to 0 to 3, clears
 * or prepares fromDate and toDate, and except for custom calls initCode. initCode shows the loader
 * and requests the list; DocumentListSubscriber then fills the recycler, and DocClickListener
 * handles row taps by calling back into openFile, callDocViewApi and initCode. Many fields are
 * public or package-visible because those helpers update the views directly. Swipe-to-refresh and
 * results from waitResult reload the list, and the search box filters the loaded adapter in place.
 */
package com.zalnoro.dailyNews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.document.DocumentAdapter;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.schedulers.Schedulers;

public class ViewDailyNewsActivity extends AppCompatActivity {

    /**
     * Built in onCreate; it must exist before initCode or any row action runs.
     */
    RestCall call;
    PreferenceManager preferenceManager;
    Tools tools;
    public DocumentAdapter documentAdapter;
    /**
     * Keeps "0" and "" when no extras arrive; when extras exist, Bundle.getString returns null for
     * a missing key.
     */
    public String document_type_id = "0", document_type_name = "";

    /**
     * Reloads the list whenever a launched activity returns, whatever the result code; it is
     * registered in onCreate, before the activity starts.
     */
    public ActivityResultLauncher<Intent> waitResult;
    @BindView(R.id.from_date)
    public EditText from_date;
    @BindView(R.id.to_date)
    public EditText to_date;
    @BindView(R.id.lyt_recent_days)
    public LinearLayout lyt_recent_days;
    @BindView(R.id.txt_recent_days)
    public FincasysTextView txt_recent_days;
    @BindView(R.id.lyt_this_month)
    public LinearLayout lyt_this_month;
    @BindView(R.id.txt_this_month)
    public FincasysTextView txt_this_month;
    @BindView(R.id.lyt_last_month)
    public LinearLayout lyt_last_month;
    @BindView(R.id.txt_last_month)
    public FincasysTextView txt_last_month;
    @BindView(R.id.lyt_custom)
    public LinearLayout lyt_custom;
    @BindView(R.id.txt_custom)
    public FincasysTextView txt_custom;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;


    /**
     * Both are empty strings except under the custom filter, where each is filled from its date
     * picker.
     */
    public String fromDate, toDate;
    /**
     * 0 is recent days, 1 this month, 2 last month and 3 custom; it is sent to the server as a
     * string.
     */
    public int FilterType = 0;

    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.noticeFragRelativeSearchbar)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etv_serach)
    public EditText etSearch;
    @BindView(R.id.iv_close)
    public ImageView imgClose;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recy_doc)
    public RecyclerView recy_doc;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.lyt_from_to)
    public LinearLayout lyt_from_to;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    private void stopSwipeRefresh() {
        swipe.setRefreshing(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_daily_news);
        // Binding must follow setContentView so the @BindView fields resolve, and must precede
        // every field use below.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        preferenceManager = new PreferenceManager(this);
        // The client carries the base URL, API key, user id and a password that Tools derives from
        // the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        // The loader shows and the list stays hidden until the first response arrives.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);


        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so January is 0.
        int month = cal.get(Calendar.MONTH);

        // Month names are read from index 1 to 12. In March, month is 2, so this month shows
        // strArray[3] and last month shows strArray[2].
        String[] strArray = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("month_arry"));
        txt_custom.setText(preferenceManager.getJSONKeyStringObject("custom"));
        txt_this_month.setText("" + strArray[month + 1]);
        txt_recent_days.setText(preferenceManager.getJSONKeyStringObject("recent_fifteen"));

        // In January the previous month is the last entry of the array
        if (month == 0) {
            txt_last_month.setText("" + strArray[12]);
        } else {
            txt_last_month.setText("" + strArray[month]);
        }
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));
        from_date.setHint(preferenceManager.getJSONKeyStringObject("from"));
        to_date.setHint(preferenceManager.getJSONKeyStringObject("to"));
        Tools.displayImage(this, imgIcon, preferenceManager.getNoDataIcon());
        Bundle bundleObj = getIntent().getExtras();

        // Without extras the title is left as set by the layout or theme.
        if (bundleObj != null) {
            document_type_id = bundleObj.getString("document_type_id");
            document_type_name = bundleObj.getString("document_type_name");
            getSupportActionBar().setTitle(document_type_name);
        }

        // The spinner is stopped by a fixed 2.5-second timer, not by the response's arrival.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(this::stopSwipeRefresh, 2500);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter, so typing does not filter
                // anything.
                if (documentAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    documentAdapter.search(s, linLayNoData, recy_doc);
                }
                // The close icon is hidden only once the field holds no text.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        recy_doc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden on every scroll state change, including when a scroll
                // starts.
                Tools.hideSoftKeyboard(ViewDailyNewsActivity.this, rel_root);
            }
        });

        waitResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> initCode());

        from_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Picking a from date only stores and shows it; the list reloads only when a to
                // date is picked.
                DateSelectDialogFragment newFragment = new DateSelectDialogFragment("", false, false, true, date -> {
                    fromDate = Tools.getFormattedDate(date);
                    from_date.setText(fromDate);

                });
                newFragment.show(getSupportFragmentManager(), "Select Date");
            }
        });
        to_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The from date is converted to year-month-day form and passed to the picker,
                // which then sets toDate and reloads with FilterType 3 and both dates.
                String selectedDate = Tools.getFormattedDateYMD(Objects.requireNonNull(from_date.getText()).toString());
                DateSelectDialogFragment newFragment = new DateSelectDialogFragment(selectedDate, false, false, true, date -> {
                    toDate = Tools.getFormattedDate(date);
                    to_date.setText(toDate);
                    initCode();
                });
                newFragment.show(getSupportFragmentManager(), "Select Date");
            }
        });

        // Selects the default chip and makes the first load; it runs last because it needs call,
        // preferences and the listeners already set.
        RecentDay();
    }

    /**
     * Reports that a document was opened; the response and any error are ignored. doInBackground
     * only subscribes, which starts the request on the io scheduler, and returns null at once, so
     * onPostExecute receives null.
     */
    void callDocViewApi(DocumentResponse.List2 doc) {

        AsyncTaskCoroutine<Integer, Boolean> asyncTaskCoroutine = new AsyncTaskCoroutine<Integer, Boolean>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public Boolean doInBackground(Integer[] objects) {

                call.readDoc("readDoc", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                                preferenceManager.getUnitId(), doc.getDocumentId(), preferenceManager.getLanguageId()).
                        subscribeOn(Schedulers.io()).
                        observeOn(Schedulers.newThread()).
                        subscribe(new rx.Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(CommonResponse result) {
                            }
                        });

                return null;
            }

            @Override
            public void onPostExecute(@Nullable
                                                                      Boolean success) {
            }
        };
        asyncTaskCoroutine.execute();

    }


    /**
     * Also bound as a click handler. Each chip method follows the same pattern: highlight itself,
     * reset the other three, set FilterType, clear the dates and reload.
     */
    @OnClick(R.id.lyt_recent_days)
    public void RecentDay() {
        FilterSeleted(lyt_recent_days, txt_recent_days);
        FilterUnSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_custom, txt_custom);
        FilterType = 0;
        lyt_from_to.setVisibility(View.GONE);
        fromDate = "";
        toDate = "";
        initCode();
    }

    @OnClick(R.id.lyt_this_month)
    public void ThisMonth() {
        FilterSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_recent_days, txt_recent_days);
        FilterUnSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_custom, txt_custom);
        FilterType = 1;
        lyt_from_to.setVisibility(View.GONE);
        fromDate = "";
        toDate = "";
        initCode();
    }

    @OnClick(R.id.lyt_last_month)
    public void LastMonth() {
        FilterSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_recent_days, txt_recent_days);
        FilterUnSeleted(lyt_custom, txt_custom);
        FilterType = 2;
        lyt_from_to.setVisibility(View.GONE);
        fromDate = "";
        toDate = "";
        initCode();
    }

    /**
     * Unlike the other chips, this one does not load. It shows the date fields and the no-data
     * state until both dates are picked.
     */
    @OnClick(R.id.lyt_custom)
    public void Custom() {
        from_date.setText("");
        to_date.setText("");
        fromDate = "";
        toDate = "";
        FilterSeleted(lyt_custom, txt_custom);
        FilterUnSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_recent_days, txt_recent_days);
        FilterType = 3;
        lyt_from_to.setVisibility(View.VISIBLE);
        lin_ps_load.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.VISIBLE);
        recy_doc.setVisibility(View.GONE);
    }


    /**
     * Marks a chip as selected with a filled capsule and white text; FilterUnSeleted restores the
     * bordered capsule and primary-colour text.
     */
    public void FilterSeleted(LinearLayout linearLayout, FincasysTextView fincasysTextView) {
        linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
        fincasysTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    public void FilterUnSeleted(LinearLayout linearLayout, FincasysTextView fincasysTextView) {
        linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_white_border));
        fincasysTextView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Hides the list, shows the loader and requests the documents for document_type_id with the
     * current FilterType and dates. For non-custom filters the dates go out as empty strings.
     */
    public void initCode() {
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        call.getDailyNews("getDailyNewsFilter", document_type_id,
                preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), FilterType  + "", fromDate  + "", toDate  + "").
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.newThread()).
                subscribe(new DocumentListSubscriber(this));

        // Clearing the text fires the search watcher, which searches with empty text and hides the
        // close icon.
        imgClose.setOnClickListener(view -> etSearch.setText(""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * fileUrl is sent as DOWNLOADURL, url as WEBURL (the page address or HTML to show) and
     * isDocument as ISWEBSITE.
     */
    public void openFile(String fileUrl, String title, String url, Boolean isDocument) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEBURL", url);
        intent.putExtra("ISWEBSITE", isDocument);
        intent.putExtra("DOCNAME", title);
        intent.putExtra("DOWNLOADURL", fileUrl);
        startActivity(intent);
    }
}
