/*
 * Shows one request. onCreate fills the title and description from intent extras and hides Reply.
 * Each onResume then fetches the full detail, and show replaces the screen with the server's
 * title, description, date, status, image and history rows. show records the detail and the
 * response's audio duration and makes Reply visible unless the status is "1". onPause cancels an
 * unfinished fetch. Reply then passes the loaded detail to EditRequestActivity.
 */
package com.zalnoro.requests;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.RequestResponseDetail;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One request of the member (opened from RequestFragment): title, description, status, date,
 * image and history, loaded with getRequestDetail each time the screen shows. Reply opens
 * EditRequestActivity, unless the request is closed.
 */
public class RequestDetailsActivity extends AppCompatActivity {

    private PreferenceManager preferenceManager;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvStatus;
    private TextView tvDate;
    private ImageView ivImage;
    private LinearLayout linTrack;
    private Button btnReply;
    private ProgressBar progress;
    private String requestId;
    private String requestNo;
    /**
     * Set only by show. onReplyClick reads it, and Reply stays hidden until show has run, so a
     * click never finds it null.
     */
    private RequestResponseDetail.RequestDetail request;
    /**
     * Taken from the response, not the detail, and passed on unchanged to the reply screen.
     */
    private int audioDuration;
    /**
     * Held so onPause can cancel a fetch that has not answered yet.
     */
    private Subscription detailSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_details);
        preferenceManager = new PreferenceManager(this);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = findViewById(R.id.tv_request_title);
        tvDesc = findViewById(R.id.tv_request_desc);
        tvStatus = findViewById(R.id.tv_request_status);
        tvDate = findViewById(R.id.tv_request_date);
        ivImage = findViewById(R.id.iv_request_image);
        linTrack = findViewById(R.id.lin_request_track);
        btnReply = findViewById(R.id.btn_request_reply);
        progress = findViewById(R.id.progress);

        // The extras give an immediate title, description and toolbar title while the full detail
        // loads; show overwrites the title and description later.
        requestId = getIntent().getStringExtra("requestId");
        requestNo = getIntent().getStringExtra("requestNo");
        getSupportActionBar().setTitle(requestNo);
        tvTitle.setText(getIntent().getStringExtra("requestTitle"));
        tvDesc.setText(getIntent().getStringExtra("requestDesc"));
        btnReply.setText(preferenceManager.getJSONKeyStringObject("reply"));
        // Hidden until the detail arrives, which keeps onReplyClick from running before request is
        // set.
        btnReply.setVisibility(View.GONE);
        btnReply.setOnClickListener(v -> onReplyClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from a reply, so the status and
        // history are fetched again each time.
        progress.setVisibility(View.VISIBLE);
        // The client is built per fetch from the stored base URL, API key and user id, plus a
        // password derived by Tools.getCurrentPassword from the society id, user id and stored
        // mobile.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The call runs on the io scheduler and its results come back on the main thread, which is
        // why the callbacks can touch views directly.
        detailSubscription = call.getRequestDetail("getRequestDetail", preferenceManager.getUnitId(), preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), requestId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RequestResponseDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, hides the spinner and shows the
                        // no-connection message; earlier content stays on screen.
                        progress.setVisibility(View.GONE);
                        Tools.toast(RequestDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(RequestResponseDetail response) {
                        progress.setVisibility(View.GONE);
                        // The detail is shown only when the status equals SUCCESS_CODE and a
                        // request is present; otherwise the server's message is toasted and Reply
                        // keeps its previous visibility.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getRequest() != null) {
                            audioDuration = response.getAudioDuration();
                            show(response.getRequest());
                        } else {
                            Tools.toast(RequestDetailsActivity.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        // Unsubscribing drops a response that arrives after the screen pauses; the next onResume
        // fetches again anyway.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onPause();
    }

    private void show(RequestResponseDetail.RequestDetail request) {
        this.request = request;
        tvTitle.setText(request.getRequestTitle());
        tvDesc.setText(request.getRequestDescription());
        tvDate.setText(request.getRequestDate());
        tvStatus.setText(preferenceManager.getJSONKeyStringObject(RequestAdapter.statusKey(request.getRequestStatus())));
        // The image view is shown only for a non-null, non-empty image value and collapsed
        // otherwise, so an old image never stays from an earlier load.
        if (request.getRequestImage() != null && !request.getRequestImage().isEmpty()) {
            ivImage.setVisibility(View.VISIBLE);
            Tools.displayImageBanner(this, ivImage, request.getRequestImage());
        } else {
            ivImage.setVisibility(View.GONE);
        }
        // Clearing first stops repeated onResume loads from stacking the history; for example, two
        // track entries always yield exactly two rows of "by (date)" followed by the message.
        linTrack.removeAllViews();
        if (request.getRequestTrack() != null) {
            for (RequestResponseDetail.Track track : request.getRequestTrack()) {
                TextView row = new TextView(this);
                row.setText(track.getTrackBy() + " (" + track.getTrackDate() + ")\n" + track.getTrackMsg());
                linTrack.addView(row);
            }
        }
        // A closed request takes no more replies.
        btnReply.setVisibility("1".equals(request.getRequestStatus()) ? View.GONE : View.VISIBLE);
    }

    private void onReplyClick() {
        // Sends the server-loaded title, description and image rather than the original intent
        // extras, together with the id, number and audio duration.
        Intent intent = new Intent(this, EditRequestActivity.class);
        intent.putExtra("RId", requestId);
        intent.putExtra("RName", request.getRequestTitle());
        intent.putExtra("RDesc", request.getRequestDescription());
        intent.putExtra("RPhoto", request.getRequestImage());
        intent.putExtra("audioDuration", audioDuration);
        intent.putExtra("RNo", requestNo);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
