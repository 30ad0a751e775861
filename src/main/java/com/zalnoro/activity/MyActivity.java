/*
 * Shows the user's activity entries for the current society and lets the user clear them all.
 * onViewReady sets up the toolbar, labels and list, then calls getActivity. getActivity requests
 * the entries off the main thread and uses runOnUiThread to show either the list or the empty
 * panel. Clearing goes through a confirmation dialog whose confirm button calls
 * deleteAllActivities. When that request returns status 200, onRefresh shows the spinner and loads
 * the list again. Both requests send the society, user and language ids held by preferenceManager.
 */
package com.zalnoro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.MyActivityAdapter;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MyActivityResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements OnRefreshListener so that a pull on swipeActivity calls onRefresh.
 */
public class MyActivity extends BaseActivityClass implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.swipeActivity)
    public SwipeRefreshLayout swipeActivity;
    @BindView(R.id.btnClearActivity)
    public Button btnClearActivity;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.rvMyActivity)
    public RecyclerView rvMyActivity;
    @BindView(R.id.relLayData)
    public RelativeLayout relLayData;
    @BindView(R.id.progressActivity)
    public LinearLayout progressActivity;
    /**
     * Stays null until the first load returns 200. Each later successful load replaces it with a
     * new adapter rather than updating the old one.
     */
    public MyActivityAdapter myActivityAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_my;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        swipeActivity.setOnRefreshListener(this);
        // requireNonNull throws NullPointerException when no action bar is present, and the title
        // call on the next line relies on it being set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Screen texts come from preferenceManager's JSON keys, not from string resources, so they
        // follow the language data stored there.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("my_activities"));
        btnClearActivity.setText(preferenceManager.getJSONKeyStringObject("clear_activities"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_activity_found"));
        rvMyActivity.setHasFixedSize(true);
        rvMyActivity.setLayoutManager(new LinearLayoutManager(this));
        // The list is loaded each time onViewReady runs.
        getActivity();
    }

    private void getActivity() {
        // The request runs on the io scheduler and its result arrives on a new thread, so every
        // view change below is wrapped in runOnUiThread. onCompleted does nothing.
        getCallSociety().getActivity("getAcitivity", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner and progress view stop and the list and clear button are
                // hidden. The empty panel is shown and a toast is raised.
                runOnUiThread(() -> {
                    swipeActivity.setRefreshing(false);
                    progressActivity.setVisibility(View.GONE);
                    linLayNoData.setVisibility(View.VISIBLE);
                    rvMyActivity.setVisibility(View.GONE);
                    Tools.toast(MyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                    btnClearActivity.setVisibility(View.GONE);
                    Log.e("error", "onError: " + e.getLocalizedMessage());
                });
            }

            @Override
            public void onNext(Object o) {
                // The cast runs on the background thread before anything is posted, so a response
                // of another type throws ClassCastException there.
                MyActivityResponse response = (MyActivityResponse) o;
                runOnUiThread(() -> {
                    swipeActivity.setRefreshing(false);
                    Gson gson = new Gson();
                    gson.toJson(response);
                    progressActivity.setVisibility(View.GONE);
                    // Only a status of "200", compared ignoring case, shows the list and the clear
                    // button. Any other status shows the empty panel, and a null status throws
                    // here.
                    if (response.getStatus().equalsIgnoreCase("200")) {
                        linLayNoData.setVisibility(View.GONE);
                        rvMyActivity.setVisibility(View.VISIBLE);
                        btnClearActivity.setVisibility(View.VISIBLE);
                        // A fresh adapter is built from response.getLogName() on each success.
                        myActivityAdapter = new MyActivityAdapter(MyActivity.this, response.getLogName());
                        rvMyActivity.setAdapter(myActivityAdapter);
                    } else {
                        btnClearActivity.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                        rvMyActivity.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * The progress dialog is shown before the request starts and is dismissed in both callbacks.
     */
    private void deleteAllActivities(FincasysDialog dialog) {
        ProgressDialog progressDialog = new ProgressDialog(MyActivity.this);
        progressDialog.setMessage(preferenceManager.getJSONKeyStringObject("deleting"));
        progressDialog.show();
        getCallSociety().deleteAcitivity("deleteAcitivity", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Tools.toast(MyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection") + "", VariableBag.ERROR);
                    Log.e("error", "onError: " + e.getLocalizedMessage());
                });

            }

            @Override
            public void onNext(Object o) {
                CommonResponse commonResponse = (CommonResponse) o;
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Gson gson = new Gson();
                    gson.toJson(commonResponse);
                    if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                        // Success reloads the list through onRefresh, which turns the spinner on
                        // and calls getActivity.
                        onRefresh();
                    } else {
                        // Any non-200 status shows the server's message in a toast of type 1.
                        Tools.toast(MyActivity.this, commonResponse.getMessage(), 1);
                    }
                });
            }
        });
        // The confirmation dialog is dismissed right after the request is started, not when its
        // result arrives, so only the progress dialog stays on screen while the user waits.
        dialog.dismiss();
    }


    @OnClick(R.id.btnClearActivity)
    public void btnClearActivity() {
        FincasysDialog dialog = new FincasysDialog(MyActivity.this, 4);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete_all_activity"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        // With cancelable set to false, a back press or an outside tap does not close the dialog;
        // only its two buttons do.
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        // The confirm listener passes its own dialog to deleteAllActivities, which dismisses it.
        dialog.setConfirmClickListener(sweetAlertDialog -> deleteAllActivities(sweetAlertDialog));
        dialog.show();
    }

    // Static entry point used by the shared dialog listener to confirm clearing all activities.
    public static void clearActivityConfirmed(MyActivity activity, FincasysDialog dialog) {
        activity.deleteAllActivities(dialog);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home (up) button is handled. It hides the soft keyboard and then finishes the
        // screen, and the super result is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Sets the spinner explicitly because onRefresh is also called in code after a successful
        // clear, when no swipe gesture has started it.
        swipeActivity.setRefreshing(true);
        getActivity();
    }
}
