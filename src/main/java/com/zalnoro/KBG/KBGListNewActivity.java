/*
 * Lists the society's KBG games. onCreate finds the views and sets translated labels. Each
 * onResume shows the progress bar and asks the backend for the game list, sending the society,
 * member and language ids. The reply goes to KBGListNewActivityGameListSubscriber, which hands its
 * handling to the UI thread.
 */
package com.zalnoro.KBG;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;

import rx.schedulers.Schedulers;

/**
 * The KBG quiz games of the society in a swipeable picker (GameListAdpter); each card plays the
 * game or shows its results.
 */
public class KBGListNewActivity extends BaseActivityClass {

    public DiscreteScrollView wingPicker;
    public ProgressBar progressGameList;
    public LinearLayout linLayNoData;
    public GameListAdpter gameListAdpter;

    @Override
    public int getContentView() {
        return R.layout.activity_kbg_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wingPicker = findViewById(R.id.wingPicker);
        progressGameList = findViewById(R.id.progressGameList);
        linLayNoData = findViewById(R.id.linLayNoData);
        ((TextView) findViewById(R.id.tvTitle)).setText(preferenceManager.getJSONKeyStringObject("kbg_quiz"));
        ((TextView) findViewById(R.id.tvNoData)).setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        // The back icon only finishes this screen.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        // The request is made in onResume rather than onCreate, so the list is fetched again each
        // time the screen returns to the front. Results arrive on a new thread, so the subscriber
        // must post any view work with runOnUiThread.
        super.onResume();
        progressGameList.setVisibility(View.VISIBLE);
        getCallSociety().getKbg("getKbg", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new KBGListNewActivityGameListSubscriber(this));
    }
}
