/*
 * Shows the ranked winners of the game passed in the intent and lets the member share them.
 * onCreate reads the game, binds the views, wires the back and share buttons, shows the progress
 * bar and starts the getResult request. KBGResultActivityWinnersSubscriber then takes the reply or
 * the error back to the UI thread through KBGNewActivitySubscriberRunnable. winnerUser and
 * kbgGameResultAdapter are not set in this class.
 */
package com.zalnoro.KBG;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.KBGGameListResponse;
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * The winners of one KBG game ("game"), ranked. When the member is among them, lin_share lets
 * them share the results.
 */
public class KBGResultActivity extends BaseActivityClass {

    public ProgressBar progressResultList;
    public RecyclerView rvGameResultList;
    public LinearLayout linLayNoData;
    public LinearLayout lin_share;
    public List<KBGGameResultHistoryResponse.WinnerUser> winnerUser;
    public KBGGameResultAdapter kbgGameResultAdapter;
    public KBGGameListResponse.Game game;
    public KBGResultActivityWinnersSubscriber resultSubscriber;

    @Override
    public int getContentView() {
        return R.layout.activity_kbg_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a Serializable Game under "game"; the title line below reads it
        // straight away.
        game = (KBGGameListResponse.Game) getIntent().getSerializableExtra("game");
        progressResultList = findViewById(R.id.progressResultList);
        rvGameResultList = findViewById(R.id.rvGameResultList);
        linLayNoData = findViewById(R.id.linLayNoData);
        lin_share = findViewById(R.id.lin_share);
        rvGameResultList.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.tvTitle)).setText(game.getKbgGameName());
        ((TextView) findViewById(R.id.tvNoData)).setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        ((TextView) findViewById(R.id.tvShare)).setText(preferenceManager.getJSONKeyStringObject("share"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // The lambda reads resultSubscriber when tapped, not now, so it gets the subscriber
        // created further down. llResultContent is the layout drawn into the shared picture and
        // must be a LinearLayout.
        lin_share.setOnClickListener(v -> Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.storege_per), null, new KBGResultActivitySharePermissionHandler(resultSubscriber, findViewById(R.id.llResultContent))));

        progressResultList.setVisibility(View.VISIBLE);
        resultSubscriber = new KBGResultActivityWinnersSubscriber(this);
        // Runs the request on an io thread and delivers on a new thread; the subscriber posts to
        // the UI thread itself, so views are touched only there.
        getCallSociety().getResult("getResult", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), game.getKbgGameId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(resultSubscriber);
    }
}
