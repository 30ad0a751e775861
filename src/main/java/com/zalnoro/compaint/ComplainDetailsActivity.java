/*
 * Shows one complaint and keeps it current. onCreate fills the views from intent extras and hides
 * the reply button. Each onResume calls loadDetail, whose successful result goes through show() to
 * replace those values, rebuild the history rows and reveal the button. onReplyClick relies on the
 * complain field that show() sets: it either shows the block dialog or starts the edit screen with
 * the allowed statuses.
 */
package com.zalnoro.compaint;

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
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One complaint of the member (opened from ComplainFragment): its number, title, category,
 * description, status, photo and history, loaded with getComplainDetail. Reply opens
 * EditComplainActivity with the statuses the member may set; while the member is blocked from
 * complaining, the server's block message is shown instead. UploadEditComplaint reloads this
 * screen (through Delegate) when a reply has been saved.
 */
public class ComplainDetailsActivity extends AppCompatActivity {

    private PreferenceManager preferenceManager;
    private TextView tvTitle;
    private TextView tvCategory;
    private TextView tvDesc;
    private TextView tvStatus;
    private TextView tvDate;
    private ImageView ivPhoto;
    private LinearLayout linTrack;
    private Button btnReply;
    private ProgressBar progress;
    /**
     * Values from the launching intent. A successful load overwrites isBlocked and blockMsg with
     * the server's values.
     */
    private String complainId;
    private String complainNo;
    private String complainCatId;
    private boolean isBlocked;
    private String blockMsg;
    /**
     * Set by show(). It is null until the first successful load, and the reply button that reads
     * it stays hidden until then.
     */
    private ComplainResponse.Complain complain;
    /**
     * The voice-note limit from the last load, 0 when the server sends none. It is passed on to
     * EditComplainActivity.
     */
    private int audioDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_details);
        // Publishes this instance in a static field. onDestroy clears it only if it still points
        // here, because a newer instance may have replaced it.
        Delegate.complainDetailsActivity = this;
        preferenceManager = new PreferenceManager(this);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = findViewById(R.id.tv_complain_title);
        tvCategory = findViewById(R.id.tv_complain_category);
        tvDesc = findViewById(R.id.tv_complain_desc);
        tvStatus = findViewById(R.id.tv_complain_status);
        tvDate = findViewById(R.id.tv_complain_date);
        ivPhoto = findViewById(R.id.iv_complain_photo);
        linTrack = findViewById(R.id.lin_complain_track);
        btnReply = findViewById(R.id.btn_complain_reply);
        progress = findViewById(R.id.progress);

        Intent intent = getIntent();
        complainId = intent.getStringExtra("complainId");
        complainNo = intent.getStringExtra("complainNo");
        complainCatId = intent.getStringExtra("complainCatId");
        isBlocked = intent.getBooleanExtra("isBlocked", false);
        blockMsg = intent.getStringExtra("blockMsg");
        // The title pairs the "complain_id" label with the number from the intent; nothing reloads
        // it later.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("complain_id") + " : " + complainNo);
        // Intent values are shown at once so the screen is not empty while the detail loads;
        // show() replaces them.
        tvTitle.setText(intent.getStringExtra("complainTitle"));
        tvDesc.setText(intent.getStringExtra("complainDesc"));
        tvCategory.setText(intent.getStringExtra("complainCatView"));
        btnReply.setText(preferenceManager.getJSONKeyStringObject("reply"));
        // Hidden until show() has set complain, since onReplyClick reads its fields.
        btnReply.setVisibility(View.GONE);
        btnReply.setOnClickListener(v -> onReplyClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the screen each time it returns to
        // the front, such as after EditComplainActivity closes.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Delegate.complainDetailsActivity == this) {
            Delegate.complainDetailsActivity = null;
        }
    }

    private void loadDetail() {
        progress.setVisibility(View.VISIBLE);
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views.
        call.getComplainDetail("getComplainDetail", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        complainId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ComplainResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);
                        Tools.toast(ComplainDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(ComplainResponse response) {
                        progress.setVisibility(View.GONE);
                        // Only the first complaint is shown. A failed or empty response shows the
                        // server message and leaves the screen as it was.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getComplain() != null
                                && !response.getComplain().isEmpty()) {
                            isBlocked = response.isBlockStatus();
                            blockMsg = response.getBlockMessage();
                            // An empty or missing duration becomes 0. Non-numeric text makes
                            // Integer.parseInt throw inside onNext.
                            audioDuration = response.getAudioDuration() == null || response.getAudioDuration().isEmpty()
                                    ? 0 : Integer.parseInt(response.getAudioDuration());
                            show(response.getComplain().get(0));
                        } else {
                            Tools.toast(ComplainDetailsActivity.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    private void show(ComplainResponse.Complain complain) {
        this.complain = complain;
        tvTitle.setText(complain.getCompalainTitle());
        tvDesc.setText(complain.getComplainDescription());
        tvCategory.setText(complain.getComplaintCategoryView());
        tvDate.setText(complain.getComplainDate());
        tvStatus.setText(preferenceManager.getJSONKeyStringObject(ComplainAdapter.statusKey(complain.getComplainStatus())));
        // A null or empty photo hides the image view, so an earlier photo does not stay visible
        // after a reload.
        if (complain.getComplainPhoto() != null && !complain.getComplainPhoto().isEmpty()) {
            ivPhoto.setVisibility(View.VISIBLE);
            Tools.displayImageBanner(this, ivPhoto, complain.getComplainPhoto());
        } else {
            ivPhoto.setVisibility(View.GONE);
        }
        // Old rows are removed first; without this, every onResume reload would append the history
        // again.
        linTrack.removeAllViews();
        if (complain.getComplainTrack() != null) {
            for (ComplainResponse.Track track : complain.getComplainTrack()) {
                TextView row = new TextView(this);
                // Each entry becomes one text row: the author with the date in parentheses on the
                // first line, the message on the second.
                row.setText(track.getTrackBy() + " (" + track.getTrackDate() + ")\n" + track.getTrackMsg());
                linTrack.addView(row);
            }
        }
        btnReply.setVisibility(View.VISIBLE);
    }

    /**
     * The statuses a reply may set: a closed complaint can only be reopened; any other stays as it
     * is or is closed.
     */
    private ArrayList<ComplaintHelper> replyStatuses() {
        ArrayList<ComplaintHelper> helpers = new ArrayList<>();
        String status = complain.getComplainStatus();
        if (ComplainAdapter.STATUS_CLOSED.equals(status)) {
            helpers.add(new ComplaintHelper(preferenceManager.getJSONKeyStringObject("reopen"), ComplainAdapter.STATUS_REOPEN));
        } else {
            // A null status is labelled open by statusKey and sent as STATUS_OPEN. Example: status
            // "3" offers in-progress ("3") and close ("1").
            helpers.add(new ComplaintHelper(preferenceManager.getJSONKeyStringObject(ComplainAdapter.statusKey(status)),
                    status == null ? ComplainAdapter.STATUS_OPEN : status));
            helpers.add(new ComplaintHelper(preferenceManager.getJSONKeyStringObject("close"), ComplainAdapter.STATUS_CLOSED));
        }
        return helpers;
    }

    private void onReplyClick() {
        // A blocked member gets the admin's message in a dialog that cannot be cancelled, and the
        // edit screen is not opened.
        if (isBlocked) {
            FincasysDialog dialog = new FincasysDialog(this, 5);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("admin_message") + " : ");
            dialog.setContentText(blockMsg);
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(FincasysDialog::dismiss);
            dialog.show();
            return;
        }
        Intent intent = new Intent(this, EditComplainActivity.class);
        intent.putExtra("CId", complainId);
        intent.putExtra("CName", complain.getCompalainTitle());
        intent.putExtra("CDesc", complain.getComplainDescription());
        intent.putExtra("CPhoto", complain.getComplainPhoto());
        intent.putExtra("audioDuration", audioDuration);
        // The loaded complaint's category is preferred; the id from the launching intent is used
        // only when the detail has none.
        intent.putExtra("CCatId", complain.getComplaintCategory() == null ? complainCatId : complain.getComplaintCategory());
        // The list is passed as a Serializable extra, so each ComplaintHelper in it must serialize
        // when the intent is sent.
        intent.putExtra("complaintHelpers", replyStatuses());
        intent.putExtra("CNo", complainNo);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this screen; the call still continues to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
