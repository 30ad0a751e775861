/*
 * Lists the documents of the category passed in the launching intent and lets the user filter them
 * by date range, search them, and open or delete them. Each of the four filter chips highlights
 * itself, sets FilterType and the date fields, and then calls initCode. initCode shows the loader
 * and sends the filtered request, whose reply DdmDocumentSubscriber handles by building the
 * adapter and a DocumentActionHandler that calls back into openFile and initCode. The first load
 * happens at the end of onCreate through RecentDay, so the views and REST client must be set up
 * before it.
 */
package com.zalnoro.ddm_menu;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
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

public class ViewDdmDocumentActivity extends AppCompatActivity {
    @BindView(R.id.lyt_recent_days)
    public LinearLayout lyt_recent_days;
    @BindView(R.id.lyt_this_month)
    public LinearLayout lyt_this_month;
    @BindView(R.id.lyt_last_month)
    public LinearLayout lyt_last_month;
    @BindView(R.id.lyt_custom)
    public LinearLayout lyt_custom;
    @BindView(R.id.txt_recent_days)
    public FincasysTextView txt_recent_days;
    @BindView(R.id.txt_this_month)
    public FincasysTextView txt_this_month;
    @BindView(R.id.txt_last_month)
    public FincasysTextView txt_last_month;
    @BindView(R.id.txt_custom)
    public FincasysTextView txt_custom;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.lyt_from_to) public LinearLayout lyt_from_to;
    @BindView(R.id.from_date) public EditText from_date;
    @BindView(R.id.to_date) public EditText to_date;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.etv_serach)
    public EditText etSearch;
    @BindView(R.id.noticeFragRelativeSearchbar)
    public RelativeLayout relativeSearchCart;

    @BindView(R.id.iv_close)
    public ImageView imgClose;
    @BindView(R.id.recy_doc)
    public RecyclerView recy_doc;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Null until the first successful reply that has documents, and the search listener skips
     * filtering while it is null.
     */
    public DDMDocumentAdapter documentAdapter;
    /**
     * call, tools and preferenceManager are package-visible so that the subscriber and the action
     * handler can use them.
     */
    RestCall call;
    Tools tools;
    PreferenceManager preferenceManager;
    /**
     * ddm_id stays "0" when the activity starts without extras. Otherwise both values come from
     * the intent's "ddm_id" and "document_type_name" extras.
     */
    public String ddm_id = "0",document_type_name = "";
    /**
     * Empty for the preset filters. In custom mode the date dialogs fill them, and they are sent
     * as text in the request.
     */
    public String fromDate,toDate;

    /**
     * Sent to the server as text: 0 for recent days, 1 for this month, 2 for last month and 3 for
     * a custom range, as set by the four filter handlers.
     */
    public int FilterType = 0;
    public ActivityResultLauncher<Intent> waitResult;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ddm_document);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        preferenceManager = new PreferenceManager(this);
        // The REST client is built with a password value derived from the society id, user id and
        // stored mobile number. It must exist before RecentDay sends the first request.
        call = RestClient.createService(RestCall.class,preferenceManager.getBaseUrl(),preferenceManager.getApiKey()
                ,preferenceManager.getRegisteredUserId(),Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);

        // The screen starts with only the loader visible, and the search bar is hidden.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);

        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Calendar.MONTH is zero-based, while month names are read from index 1, so month+1 gives
        // the current month. In March month is 2, so this month reads index 3 and last month reads
        // index 2. In January month is 0, so last month wraps to index 12.
        int month = calendar.get(Calendar.MONTH);

        String[] monthArray = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("month_arry"));
        txt_custom.setText(preferenceManager.getJSONKeyStringObject("custom"));
        txt_this_month.setText(""+monthArray[month+1]);
        txt_recent_days.setText(preferenceManager.getJSONKeyStringObject("recent_fifteen"));
        if(month==0){
            txt_last_month.setText(""+monthArray[12]);
        }else {
            txt_last_month.setText(""+monthArray[month]);
        }

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));

        from_date.setHint(preferenceManager.getJSONKeyStringObject("from"));
        to_date.setHint(preferenceManager.getJSONKeyStringObject("to"));


        Tools.displayImage(this,imgIcon,preferenceManager.getNoDataIcon());


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ddm_id = bundle.getString("ddm_id");
            document_type_name = bundle.getString("document_type_name");
            getSupportActionBar().setTitle(document_type_name);
        }

        // A pull reloads with the current filter. The spinner stops after a fixed 2.5 seconds
        // whether or not the reply has arrived.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(this::stopRefreshing, 2500);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter filters its own list and toggles the no-data panel and the list
                // itself. Before the first load there is nothing to filter.
                if (documentAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    documentAdapter.search(s,linLayNoData,recy_doc);
                }
                // The close button hides once the search text is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Hides the soft keyboard on every scroll state change, including when a drag starts.
        recy_doc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(ViewDdmDocumentActivity.this, rel_root);
            }
        });


        // Any result from an activity started through this launcher reloads the list, whatever its
        // result code.
        waitResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> initCode());

        from_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Picking a start date only fills the field, and no request is sent until an end
                // date is chosen.
                DateSelectDialogFragment dialog = new DateSelectDialogFragment("",false,false,true, date -> {
                    fromDate = Tools.getFormattedDate(date);
                    from_date.setText(fromDate);
                });
                dialog.show(getSupportFragmentManager(), "Select Date");
            }
        });

        to_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The start field's display text is converted to year-month-day and given to the
                // end-date dialog. The field is empty if no start date was picked.
                String StartDate = Tools.getFormattedDateYMD(from_date.getText().toString());

                DateSelectDialogFragment dialog = new DateSelectDialogFragment(StartDate,false,false,true, date -> {
                    toDate = Tools.getFormattedDate(date);
                    to_date.setText(toDate);
                    // Choosing the end date sends the custom-range request with the current
                    // fromDate and toDate.
                    initCode();
                });
                dialog.show(getSupportFragmentManager(), "Select Date");
            }
        });

        // Selects the recent-days chip and sends the first request. Because fromDate and toDate
        // are set to empty strings first, the request never sends the text "null" for them.
        RecentDay();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void stopRefreshing() {
        swipe.setRefreshing(false);
    }

    @OnClick(R.id.lyt_custom)
    public void Custom(){
        from_date.setText("");
        to_date.setText("");
        fromDate="";
        toDate = "";

        FilterSeleted(lyt_custom,txt_custom);
        FilterUnSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_recent_days,txt_recent_days);

        FilterType =3;
        lyt_from_to.setVisibility(View.VISIBLE);
        lin_ps_load.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.VISIBLE);
        recy_doc.setVisibility(View.GONE);
    }

    /**
     * Gives a chip the filled capsule and white text, and FilterUnSeleted restores the bordered
     * look. Each filter handler selects one chip and unselects the other three, so exactly one
     * chip is highlighted.
     */
    public void FilterSeleted(LinearLayout lytFilter, FincasysTextView txtFilter){
        lytFilter.setBackground(ContextCompat.getDrawable(ViewDdmDocumentActivity.this, R.drawable.capsule_shape_colorprimery));
        txtFilter.setTextColor(ContextCompat.getColor(ViewDdmDocumentActivity.this,R.color.white));
    }

    public void FilterUnSeleted(LinearLayout lytFilter, FincasysTextView txtFilter){
        lytFilter.setBackground(ContextCompat.getDrawable(ViewDdmDocumentActivity.this,R.drawable.capsule_white_border));
        txtFilter.setTextColor(ContextCompat.getColor(ViewDdmDocumentActivity.this,R.color.colorPrimary));
    }

    @OnClick(R.id.lyt_last_month)
    public void LastMonth(){
        FilterSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_recent_days,txt_recent_days);
        FilterUnSeleted(lyt_custom,txt_custom);

        FilterType =2;
        lyt_from_to.setVisibility(View.GONE);
        fromDate="";
        toDate = "";
        initCode();
    }

    @OnClick(R.id.lyt_recent_days)
    public void RecentDay(){
        FilterSeleted(lyt_recent_days,txt_recent_days);
        FilterUnSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_custom,txt_custom);

        FilterType =0;
        lyt_from_to.setVisibility(View.GONE);
        fromDate="";
        toDate = "";
        initCode();
    }
    @OnClick(R.id.lyt_this_month)
    public void ThisMonth(){
        FilterSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_recent_days,txt_recent_days);
        FilterUnSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_custom,txt_custom);

        FilterType =1;
        lyt_from_to.setVisibility(View.GONE);
        fromDate="";
        toDate = "";
        initCode();
    }

    /**
     * Shows only the loader and sends the filter request for the current ddm_id, user, FilterType
     * and dates, and DdmDocumentSubscriber updates the views when the reply arrives. It is called
     * by the preset filters, the end-date picker, swipe refresh, the result launcher and a
     * successful deletion.
     */
    public void initCode() {

        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);

        call.getDDMDocFilter("getDDMDocFilter", ddm_id, preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"),preferenceManager.getSocietyId(),preferenceManager.getLanguageId(),""+FilterType,""+fromDate,""+toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new DdmDocumentSubscriber(ViewDdmDocumentActivity.this));

        // Setting the listener on every reload replaces the earlier one. Clearing the text fires
        // onTextChanged, which resets the search and hides the button.
        imgClose.setOnClickListener(v -> {
            // close button
            etSearch.setText("");
        });
    }

    /**
     * Opens the in-app web view. webUrl is either a URL, with isWebsite true, or iframe markup for
     * document files, with isWebsite false. url is passed separately as DOWNLOADURL and title as
     * DOCNAME.
     */
    public void openFile(String url,String title,String webUrl,Boolean isWebsite) {

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEBURL", webUrl);
        intent.putExtra("ISWEBSITE", isWebsite);
        intent.putExtra("DOCNAME", title);
        intent.putExtra("DOWNLOADURL", url);
        startActivity(intent);

    }
}
