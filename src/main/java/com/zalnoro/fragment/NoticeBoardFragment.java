/*
 * Shows a resident's notice board in two modes: a filterable, searchable list of notices, or the
 * full text of one notice with its attachment. The chip handlers store a filter code and date
 * range in fields, then call Load, which fetches the list from the getNoticeFilter endpoint and
 * fills the adapter on the main thread. Tapping a list row stores the notice id and row position,
 * then calls GetDetails, which fetches that notice and shows it in a WebView card. GetDetails
 * falls back to the recent-days list when the server marks the notice as not to be shown. The
 * views, preferences and REST client are all set up in onCreateView, so every later method depends
 * on that having run first.
 */
package com.zalnoro.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.NoticeBoardAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.NoticeBoardResponse;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment whose view fields are bound by ButterKnife from fragment_notice_board, so every view
 * field is null until onCreateView runs.
 */
@SuppressLint("NonConstantResourceId")
public class NoticeBoardFragment extends Fragment {
    @BindView(R.id.web_notice)
    public WebView web_notice;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.nestedScroll)
    public NestedScrollView card;
    @BindView(R.id.recy_notice)
    public RecyclerView recy_notice;
    @BindView(R.id.etv_serach)
    public FincasysEditText etv_serach;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.llAttachment)
    public LinearLayout llAttachment;
    @BindView(R.id.viewAttachment)
    public TextView viewAttachment;
    @BindView(R.id.txt_this_month)
    public FincasysTextView txt_this_month;
    @BindView(R.id.txt_recent_days)
    public FincasysTextView txt_recent_days;
    @BindView(R.id.txt_custom)
    public FincasysTextView txt_custom;
    @BindView(R.id.txt_last_month)
    public FincasysTextView txt_last_month;
    @BindView(R.id.lyt_last_month)
    public LinearLayout lyt_last_month;
    @BindView(R.id.lyt_this_month)
    public LinearLayout lyt_this_month;
    @BindView(R.id.lyt_recent_days)
    public LinearLayout lyt_recent_days;
    @BindView(R.id.lyt_custom)
    public LinearLayout lyt_custom;
    /**
     * Created in onCreateView and used for every request parameter, the translated labels and the
     * REST credentials.
     */
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * REST client built in onCreateView and shared by Load and GetDetails.
     */
    public RestCall call;
    /**
     * Created on the first successful list load and reused afterwards, so later loads replace its
     * data instead of building a new adapter.
     */
    NoticeBoardAdapter noticeBoardAdapter;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.noticeFragRelativeSearchbar)
    public RelativeLayout noticeFragRelativeSearchbar;
    /**
     * Filter code sent to the server as text: 0 is recent days, 1 is this month, 2 is last month
     * and 3 is a custom range, as set by the four chip handlers.
     */
    public int FilterType=0;
    /**
     * Id of the notice to open; an empty string means the list opens first, and any other value,
     * including null, makes onViewCreated call GetDetails.
     */
    public String NoticeBoardId="";
    /**
     * Registered in onViewCreated; when an activity started through it returns RESULT_OK, the list
     * reloads with the stored tapped position.
     */
    public ActivityResultLauncher<Intent> waitResultForRequest;
    /**
     * Date range in the server's year-month-day format; it is empty for the fixed filters and
     * filled only once both custom dates are picked.
     */
    public String fromDate;
    public String toDate;
    @BindView(R.id.from_date)
    public EditText from_date;
    @BindView(R.id.to_date)
    public EditText to_date;
    @BindView(R.id.lyt_from_to)
    public LinearLayout lyt_from_to;
    /**
     * Replaced by each successful Load response and handed to the adapter.
     */
    List<NoticeBoardResponse.Notice> noticeBoardList = new ArrayList<>();
    /**
     * Position of the last tapped row, set by the adapter listener and passed to updateDataPos on
     * a positional reload.
     */
    public int ps=0;

    /**
     * No-argument constructor; it keeps NoticeBoardId empty, so the fragment opens in list mode.
     */
    public NoticeBoardFragment() {
    }

    /**
     * Stores the id so that onViewCreated opens this notice's detail view instead of the list.
     */
    public NoticeBoardFragment(String noticeBoardId) {
        NoticeBoardId=noticeBoardId;
    }
    /**
     * Selects the this-month chip, clears every other chip, drops any custom range and reloads the
     * list with filter code 1.
     */
    @OnClick(R.id.lyt_this_month)
    public void ThisMonth(){
        FilterSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_recent_days,txt_recent_days);
        FilterUnSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_custom,txt_custom);
        FilterType=1;
        lyt_from_to.setVisibility(View.GONE);
        fromDate="";
        toDate="";
        Load(false);
    }
    /**
     * Selects the recent-days chip with filter code 0 and an empty range; onViewCreated and
     * GetDetails also use it as the default list load.
     */
    @OnClick(R.id.lyt_recent_days)
    public void RecentDay(){
        FilterSeleted(lyt_recent_days,txt_recent_days);
        FilterUnSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_custom,txt_custom);
        FilterType=0;
        lyt_from_to.setVisibility(View.GONE);
        fromDate="";
        toDate="";
        Load(false);
    }
    /**
     * Same steps as the other fixed filters, using filter code 2 for the previous month.
     */
    @OnClick(R.id.lyt_last_month)
    public void LastMonth(){
        FilterSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_recent_days,txt_recent_days);
        FilterUnSeleted(lyt_custom,txt_custom);
        FilterType=2;
        lyt_from_to.setVisibility(View.GONE);
        fromDate="";
        toDate="";
        Load(false);
    }
    /**
     * Selects the custom chip and shows the date row, but sends no request; the list stays hidden
     * behind the no-data panel until the to-date picker sets both dates and calls Load.
     */
    @OnClick(R.id.lyt_custom)
    public void Custom(){
        // Clearing both fields makes the user pick a new range, so an earlier custom range is
        // never reused silently.
        from_date.setText("");
        to_date.setText("");
        FilterSeleted(lyt_custom,txt_custom);
        FilterUnSeleted(lyt_last_month,txt_last_month);
        FilterUnSeleted(lyt_this_month,txt_this_month);
        FilterUnSeleted(lyt_recent_days,txt_recent_days);
        FilterType=3;
        lyt_from_to.setVisibility(View.VISIBLE);
        lin_ps_load.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.VISIBLE);
        recy_notice.setVisibility(View.GONE);
    }
    /**
     * Gives a chip the filled primary-colour capsule and white text; requireContext means it must
     * run while the fragment is attached.
     */
    public void FilterSeleted(LinearLayout layout, FincasysTextView textView){
        layout.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.capsule_shape_colorprimery));
        textView.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
    }
    /**
     * Reverses FilterSeleted by setting the white bordered capsule and primary-colour text.
     */
    public void FilterUnSeleted(LinearLayout layout, FincasysTextView textView){
        layout.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.capsule_white_border));
        textView.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary));
    }
    /**
     * Returns empty extras, so default view model factories get no arguments or saved-state data
     * from this fragment.
     */
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Inflates the layout, binds views, then builds helpers in a fixed order, because the REST
     * client reads its settings from the PreferenceManager created just before it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notice_board, container, false);
        ButterKnife.bind(this, root);

        tools = new Tools(getActivity());
        preferenceManager=new PreferenceManager(requireActivity());
        // The client is built with the stored base URL, API key and user id, plus a password that
        // Tools derives from the society id, user id and stored mobile number.
        call= RestClient.createService(RestCall.class,preferenceManager.getBaseUrl(),preferenceManager.getApiKey(),preferenceManager.getRegisteredUserId(),Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        return root;
    }
    /**
     * Sets the translated labels, wires search, refresh, the date pickers and the result launcher,
     * then starts either the list load or the detail load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The no-data icon comes from preferences, so the empty state can show a server-supplied
        // image.
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        etv_serach.setHint(preferenceManager.getJSONKeyStringObject("search"));
        // Filters in place on each keystroke; no request is sent, so only the notices already
        // loaded can be searched.
        etv_serach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence search, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence search, int start, int before, int count) {
                // Filtering runs only when an adapter with items exists and the text is not empty;
                // otherwise the clear icon is hidden and the list stays as it is.
                if (noticeBoardAdapter != null && noticeBoardAdapter.getItemCount() > 0 && search.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                    noticeBoardAdapter.search(search, linLayNoData, recy_notice);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The loader is shown and the list hidden until the first response arrives and decides
        // which of them to show.
        lin_ps_load.setVisibility(View.VISIBLE);
        recy_notice.setVisibility(View.GONE);
        recy_notice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull to refresh repeats the current filter through Load(false), so the list is rebuilt
        // from scratch rather than kept at a position.
        swipeRefreshLayout.setOnRefreshListener(
                this::onRefresh
        );
        txt_recent_days.setText(preferenceManager.getJSONKeyStringObject("recent_fifteen"));
        from_date.setHint(preferenceManager.getJSONKeyStringObject("from"));
        to_date.setHint(preferenceManager.getJSONKeyStringObject("to"));
        // Any failure while reading the month names is rethrown unchecked, which stops view
        // creation instead of leaving the chips without labels.
        try {
            String[] monthArray = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("month_arry"));
            Date downTime = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(downTime);
            // Calendar.MONTH is zero-based, so the array is read from index 1; in March, monthDown
            // is 2, this month reads index 3 and last month reads index 2.
            int monthDown = cal.get(Calendar.MONTH);
            // A non-null, non-empty array must still hold at least 13 entries, because index 12 is
            // read in January and index monthDown + 1 can reach 12 in December.
            if(monthArray!=null && monthArray.length > 0 ){
                txt_this_month.setText(""+monthArray[monthDown + 1]);
                // In January, monthDown is 0 and index 0 is not a month slot, so last month wraps
                // to index 12.
                if(monthDown==0){
                    txt_last_month.setText(""+monthArray[12]);
                }else{
                    txt_last_month.setText(""+monthArray[monthDown]);
                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txt_custom.setText(preferenceManager.getJSONKeyStringObject("custom"));

        // Only an empty id opens the list; a null id fails the first check and goes to GetDetails
        // as well.
        if(NoticeBoardId!=null && NoticeBoardId.equalsIgnoreCase("")){
            RecentDay();
        }else{
            GetDetails();
        }
        // Clearing the search also reloads from the server with the current filter, which restores
        // the full list the adapter had filtered.
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                etv_serach.getText().clear();
                iv_close.setVisibility(View.GONE);
                Load(false);
            }
        });

        // The registration happens during onViewCreated, before the fragment is started, which the
        // activity result API requires.
        waitResultForRequest = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onActivityResultReceived
        );

        // The from-date picker only fills the field in day-month-year form; it sends no request,
        // because the range is complete only once the to date is chosen.
        from_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picked date is formatted to year-month-day and then converted to
                // day-month-year for display, so the field always holds the display form.
                DateSelectDialogFragment date = new DateSelectDialogFragment("", false, false, true, (calendar1, calendar) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat(VariableBag.DateFormatYMD);
                    String formatted = sdf.format(calendar.getTime());
                    SimpleDateFormat inputFormat = new SimpleDateFormat(VariableBag.DateFormatYMD);
                    SimpleDateFormat outputFormat = new SimpleDateFormat(VariableBag.DateFormatDMY);
                    from_date.setText(outputFormat.format(Tools.convertDateToAnotherFormat(formatted, inputFormat)));

                });
                date.show(getChildFragmentManager(), "Select Date");

            }
        });
        // Picking the to date completes the custom range and starts the filtered load.
        to_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The from date is turned back into year-month-day and passed as the dialog's
                // first argument, where the from-date picker passes an empty string.
                String maxDate = Tools.getFormattedDateYMD(Objects.requireNonNull(from_date.getText()).toString());
                DateSelectDialogFragment date = new DateSelectDialogFragment(maxDate, false, false, true, (calendar1, calendar) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat(VariableBag.DateFormatYMD);
                    String formatted = sdf.format(calendar.getTime());
                    SimpleDateFormat inputFormat = new SimpleDateFormat(VariableBag.DateFormatYMD);
                    SimpleDateFormat outputFormat = new SimpleDateFormat(VariableBag.DateFormatDMY);
                    try {
                        to_date.setText(outputFormat.format(Tools.convertDateToAnotherFormat(formatted, inputFormat)));
                        // Both fields are read back from their display text into the server
                        // format, so fromDate and toDate always match what the user sees.
                        fromDate= Tools.getFormattedDateYMD(Objects.requireNonNull(from_date.getText()).toString());
                        toDate= Tools.getFormattedDateYMD(Objects.requireNonNull(to_date.getText()).toString());
                        // The request is sent only when the converted from date is not empty; any
                        // exception from the conversion is printed and no load happens.
                        if(!fromDate.equalsIgnoreCase("")) {
                            Load(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                date.show(getChildFragmentManager(), "Select Date");

            }
        });
    }
    /**
     * Reloads with the stored position only on RESULT_OK; a cancelled or failed result leaves the
     * list untouched.
     */
    private void onActivityResultReceived(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Load(true);
        }
    }
    private void onRefresh() {
        Load(false);
    }
    /**
     * Requests the list for the current filter and range; isPos chooses between a positional
     * adapter update at ps and a full replacement.
     */
    void Load(boolean isPos){
        // Results arrive on a new background thread, which is why both callbacks hop to the UI
        // thread through runOnUiThread before touching views.
        call.getNoticeBoard("getNoticeFilter", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getSocietyId(),preferenceManager.getLanguageId(),FilterType+"",fromDate,toDate )
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the fragment is no longer added, the result is dropped without
                        // touching any views.
                        if (isAdded()) {
                            // Stops the refresh spinner and shows the no-data panel in place of
                            // the loader and list.
                            requireActivity().runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                linLayNoData.setVisibility(View.VISIBLE);

                                lin_ps_load.setVisibility(View.GONE);
                                recy_notice.setVisibility(View.GONE);
                            });
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is cast before the isAdded check, so a detached fragment
                        // still receives it but changes no views.
                        NoticeBoardResponse response = (NoticeBoardResponse) o;
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                new Gson().toJson(response);
                                // A list is shown only for a success status with a non-null,
                                // non-empty notice list; anything else, including an empty result,
                                // takes the no-data branch.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && response.getNotice() != null && response.getNotice().size() > 0) {
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    // Hiding the detail card here means a list load always brings
                                    // the user back from an open notice to the list.
                                    card.setVisibility(View.GONE);
                                    recy_notice.setVisibility(View.VISIBLE);
                                    noticeFragRelativeSearchbar.setVisibility(View.VISIBLE);

                                    noticeBoardList = response.getNotice();

                                    // The adapter is created once and bound to the RecyclerView;
                                    // later loads only push new data into it.
                                    if (noticeBoardAdapter != null) {
                                        // isPos is true only when the reload comes from an
                                        // activity result, so only that path passes the stored
                                        // position ps.
                                        if (isPos) {
                                            noticeBoardAdapter.updateDataPos(noticeBoardList, ps);
                                        } else {
                                            noticeBoardAdapter.updateData(noticeBoardList);
                                        }
                                    } else {
                                        noticeBoardAdapter = new NoticeBoardAdapter(getActivity(), noticeBoardList,getChildFragmentManager());
                                        recy_notice.setAdapter(noticeBoardAdapter);
                                    }
                                    // The listener is attached again after every successful load,
                                    // so the adapter always reports taps back to this fragment.
                                    // The tapped position is kept in ps for a later positional
                                    // refresh, and the tapped notice is the one GetDetails shows.
                                    noticeBoardAdapter.setListener((MyListener, pos) -> {
                                        if(MyListener!=null){
                                            ps=pos;
                                            NoticeBoardId=MyListener.getNoticeBoardId();
                                            GetDetails();
                                        }
                                    });

                                } else {

                                    // The refresh layout stays visible even with no data, so the
                                    // user can still pull to retry.
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                    recy_notice.setVisibility(View.GONE);

                                }
                            });
                        }
                    }
                });

    }
    /**
     * Fetches the notice whose id is stored in NoticeBoardId and either shows it in the card or
     * falls back to the recent-days list.
     */
    public void GetDetails() {

        lin_ps_load.setVisibility(View.VISIBLE);

        // Unlike Load, this request is observed directly on the Android main thread, so its
        // callbacks update views without runOnUiThread.
        call.getNoticeSingle("getNoticeSingle", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getSocietyId(),preferenceManager.getLanguageId(),NoticeBoardId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a network error the loader is replaced with the no-data panel, but only while
                // the fragment is attached.
                if (isAdded()) {
                    lin_ps_load.setVisibility(View.GONE);
                    linLayNoData.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    recy_notice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(Object o) {
                NoticeBoardResponse response = (NoticeBoardResponse) o;
                // The success branch reads the first notice, so a success response is expected to
                // carry at least one notice.
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    tools.stopLoading();
                    // A notice flagged as not to be shown is not displayed; the recent-days list
                    // is loaded in its place instead.
                    if(response.getNotice().get(0).isShow_this_notice()){
                        card.setVisibility(View.VISIBLE);
                        lin_ps_load.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.GONE);
                        recy_notice.setVisibility(View.GONE);

                        List<NoticeBoardResponse.Notice> notice = new ArrayList<>();
                        notice = response.getNotice();

                        // JavaScript is enabled so the notice description, which is HTML, can run
                        // its scripts inside the WebView.
                        web_notice.getSettings().setJavaScriptEnabled(true);
                        // The two branches differ only in the Html.fromHtml overload: the version
                        // with a mode flag needs API level 24, so older devices use the
                        // single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            try {
                                // The description is URL-encoded because loadData treats its text
                                // as a data URL; URLEncoder turns spaces into plus signs, and the
                                // replace turns them back into spaces, while a literal plus is
                                // already encoded as %2B.
                                web_notice.loadData(URLEncoder.encode(notice.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            tv_time.setText(Html.fromHtml(notice.get(0).getNoticeTime(), Html.FROM_HTML_MODE_COMPACT));
                            tv_title.setText(Html.fromHtml(notice.get(0).getNoticeTitle(), Html.FROM_HTML_MODE_COMPACT));
                        }
                        else
                        {
                            try {
                                web_notice.loadData(URLEncoder.encode(notice.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            tv_time.setText(Html.fromHtml(notice.get(0).getNoticeTime()));
                            tv_title.setText(Html.fromHtml(notice.get(0).getNoticeTitle()));
                        }

                        // The attachment row appears only when the trimmed attachment text is
                        // longer than two characters, so null, blank or very short values hide it.
                        if (notice.get(0).getNoticeAttachment() != null && notice.get(0).getNoticeAttachment().trim().length() > 2) {
                            llAttachment.setVisibility(View.VISIBLE);
                        } else {
                            llAttachment.setVisibility(View.GONE);
                        }

                        // The first matching check decides the icon, and the checks are
                        // case-sensitive; ".doc" also matches ".docx" and ".xls" matches ".xlsx",
                        // so "plan.docx" gets the doc icon from its first check.
                        if (notice.get(0).getNoticeAttachment() == null) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.document_new));
                        } else if (notice.get(0).getNoticeAttachment().contains(".pdf")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pdf));
                        } else if (notice.get(0).getNoticeAttachment().contains(".doc") || notice.get(0).getNoticeAttachment().contains(".docx")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.doc));
                        } else if (notice.get(0).getNoticeAttachment().contains(".ppt") || notice.get(0).getNoticeAttachment().contains(".pptx")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ppt));
                        } else if (notice.get(0).getNoticeAttachment().contains(".xls") || notice.get(0).getNoticeAttachment().contains(".xlsx") || notice.get(0).getNoticeAttachment().contains(".csv")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xls));
                        } else if (notice.get(0).getNoticeAttachment().contains(".jpg") || notice.get(0).getNoticeAttachment().contains(".jpeg")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.jpg));
                        } else if (notice.get(0).getNoticeAttachment().contains(".png")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.png));
                        } else if (notice.get(0).getNoticeAttachment().contains(".zip")) {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.zip));
                        } else {
                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.document_new));
                        }
                        // The attachment text is copied into a local so the click lambda captures
                        // the value of this notice.
                        String noticeAttachment = notice.get(0).getNoticeAttachment();
                        viewAttachment.setOnClickListener(v -> {
                            // A lower-cased match on jpg, jpeg or png opens the in-app image
                            // viewer; every other attachment goes to openFile and an external app.
                            if (noticeAttachment.toLowerCase().contains("jpg")
                                    || noticeAttachment.toLowerCase().contains("jpeg") || noticeAttachment.toLowerCase().contains("png")) {
                                ImageViewFragment productImage = new ImageViewFragment(noticeAttachment, false, true);
                                productImage.show(getChildFragmentManager(), "dialogPop");
                            } else {
                                openFile(noticeAttachment);
                            }
                        });
                    }
                    else{
                        RecentDay();
                    }

                } else {
                    lin_ps_load.setVisibility(View.GONE);
                    linLayNoData.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    recy_notice.setVisibility(View.GONE);
                }

            }
        });
    }
    /**
     * Opens a URL in an external app, guessing the MIME type from substrings of the URL; the first
     * matching branch wins, so a URL containing both ".doc" and ".pdf" is typed as a Word
     * document.
     */
    public void openFile(String url) {
        // Create URI
        try {
            // Everything is inside one try, so a failure to parse the URI or to find a matching
            // app ends up in the fallback below.
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Check what kind of file you are trying to open, by comparing the url with extensions.
            // When the if condition is matched, the correct intent (mime) type is set,
            // so Android knows what application to use to open the file
            if (url.contains(".doc") || url.contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if (url.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (url.contains(".xls") || url.contains(".xlsx") || url.contains(".csv")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (url.contains(".zip") || url.contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(uri, url.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
            } else if (url.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf");
            } else if (url.contains(".wav") || url.contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (url.contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif");
            } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                // JPG file
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                // When no extension matches, the wildcard type lets any installed viewer offer to
                // open the URL.
                intent.setDataAndType(uri, "*/*");
            }

            // Go ahead and open the file.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivity throws when no app handles the typed intent, and that sends control to
            // the catch block below.
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // The retry sends the same URL with no MIME type, so apps that match on the URI alone,
            // such as a browser, can still open it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
                // No document viewer application is installed that can open the given file.
                ex.printStackTrace();
                // Only when both attempts fail does the user see a long toast instead of a crash.
                Tools.toast(getActivity(), "No any document viewer found", Toast.LENGTH_LONG);
            }
        }
    }
}
