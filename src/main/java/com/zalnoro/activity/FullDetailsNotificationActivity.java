/*
 * Shows one notice-board entry that is fetched by id. onCreate binds the views, sets up the
 * toolbar and builds the REST client from stored preferences, then GetDetails requests the notice
 * when the launching intent carries a NoticeBoardId. The response is handled on the main thread,
 * where the first notice fills a WebView body, a title, a time and an attachment row whose icon
 * and click target come from the attachment string. A notice flagged not to be shown sends the
 * user to the dashboard instead. Back and toolbar-home both start the dashboard when
 * Delegate.dashBoardActivity is null before finishing, and openFile hands an attachment URL to an
 * outside viewer with a MIME type chosen from its extension.
 */
package com.zalnoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.NoticeBoardResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class FullDetailsNotificationActivity extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    // Set from the launching intent's extras in onCreate and sent as the last argument of the
    // getNoticeSingle request.
    public String NoticeBoardId;
    // Built once in onCreate, and GetDetails relies on it, so GetDetails must not run before
    // onCreate has assigned it.
    public RestCall call;
    public Tools tools;

    // This field and the other view fields below are filled when ButterKnife.bind runs in onCreate
    // and are null before that.
    @BindView(R.id.web_notice)
    public WebView web_notice;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.llAttachment)
    public LinearLayout llAttachment;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.viewAttachment)
    public TextView viewAttachment;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    // Becomes visible only when a notice that is flagged to be shown arrives.
    @BindView(R.id.card)
    public CardView card;

    // When Delegate.dashBoardActivity is null, the dashboard is started as a fresh task
    // (clear-task plus new-task flags) with a callVid extra of "10", so leaving this screen lands
    // on the dashboard. Otherwise the activity just finishes and the existing back stack takes
    // over.
    @Override
    public void onBackPressed() {
        if (Delegate.dashBoardActivity == null) {
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("callVid", "10");
            startActivity(intent);
        }
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_details_notification);

        // Must run after setContentView and before toolBar or any other bound view is touched,
        // because those fields stay null until the binding runs.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);

        setSupportActionBar(toolBar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException. It
        // succeeds here because setSupportActionBar has just installed the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("notice_board"));

        // The client is set up with the base URL, API key, user id and a value from
        // Tools.getCurrentPassword built from the society id, user id and stored mobile number.
        // The preferences must already hold these values when the screen opens.
        call = RestClient.createService(
                RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        Bundle extras = getIntent().getExtras();

        // Only a non-null NoticeBoardId extra starts the fetch. Without it the screen shows its
        // layout and toolbar and GetDetails is never called.
        if (extras != null) {
            if (extras.getString("NoticeBoardId") != null) {
                NoticeBoardId = extras.getString("NoticeBoardId");
                GetDetails();
            }
        }
    }

    // Shows the loader, then sends the getNoticeSingle action with the user's unit, user, floor,
    // block, society and language ids plus NoticeBoardId. The request runs on the io scheduler and
    // its callbacks run on the main thread, and both onNext and onError call tools.stopLoading.
    public void GetDetails() {
        tools.showLoading();
        call.getNoticeSingle("getNoticeSingle",
                preferenceManager.getUnitId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getFloorId(),
                preferenceManager.getBlockId(),
                preferenceManager.getSocietyId(),
                preferenceManager.getLanguageId(),
                NoticeBoardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeBoardResponse>() {
                    // Nothing to do on completion, because onNext has already stopped the loader
                    // and filled the views.
                    public final void onCompleted() {
                    }

                    // A failed request only hides the loader. No message is shown and the views
                    // keep their layout defaults.
                    public final void onError(Throwable error) {
                        runOnUiThread(new Runnable() {
                            public final void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @SuppressLint({})
                    public final void onNext(final NoticeBoardResponse response) {
                        runOnUiThread(new Runnable() {
                            public final void run() {
                                tools.stopLoading();

                                // Status is compared case-insensitively with
                                // VariableBag.SUCCESS_CODE. Any other status leaves the screen
                                // unchanged once the loader stops.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    // Only the first notice of the response is read, here and in
                                    // every step below.
                                    if (response.getNotice().get(0).isShow_this_notice()) {
                                        card.setVisibility(View.VISIBLE);
                                        List<NoticeBoardResponse.Notice> list = new ArrayList<>();

                                        try {
                                            // Returns the response message with RESULT_OK to a
                                            // caller that started this screen for a result.
                                            Intent intent = new Intent();
                                            intent.putExtra("message", response.getMessage());
                                            setResult(Activity.RESULT_OK, intent);
                                        } catch (Exception ignored) {
                                        }

                                        list = response.getNotice();

                                        // JavaScript is turned on before loading so that scripts
                                        // in the notice HTML can run.
                                        web_notice.getSettings().setJavaScriptEnabled(true);
                                        // Both branches load the body the same way. They differ
                                        // only because Html.fromHtml with a mode flag exists from
                                        // API 24 (N) onward, and older versions use the
                                        // one-argument form.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            try {
                                                // loadData treats its data as percent-encoded, so
                                                // the HTML is URL-encoded first. URLEncoder writes
                                                // spaces as '+', and the replace turns those back
                                                // into spaces, while a literal '+' was already
                                                // encoded as %2B and survives. For example, "a b+c"
                                                // becomes "a+b%2Bc" and then "a b%2Bc".
                                                web_notice.loadData(URLEncoder.encode(list.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            tv_time.setText(Html.fromHtml(list.get(0).getNoticeTime(), Html.FROM_HTML_MODE_LEGACY));
                                            tv_title.setText(Html.fromHtml(list.get(0).getNoticeTitle(), Html.FROM_HTML_MODE_LEGACY));
                                        } else {
                                            try {
                                                web_notice.loadData(URLEncoder.encode(list.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            tv_time.setText(Html.fromHtml(list.get(0).getNoticeTime()));
                                            tv_title.setText(Html.fromHtml(list.get(0).getNoticeTitle()));
                                        }

                                        // The row is hidden when the attachment is null or its
                                        // trimmed text has two characters or fewer, e.g. "" or "
                                        // ". Any longer value shows the row.
                                        if (list.get(0).getNoticeAttachment() == null || list.get(0).getNoticeAttachment().trim().length() <= 2) {
                                            llAttachment.setVisibility(View.GONE);
                                        } else {
                                            llAttachment.setVisibility(View.VISIBLE);
                                        }

                                        // Pick the attachment icon from the file extension
                                        if (list.get(0).getNoticeAttachment() == null) {
                                            // A null attachment gets the generic icon. The tests
                                            // below run top to bottom and the first substring
                                            // found anywhere in the string wins, so "report.docx"
                                            // matches ".doc" and "x.pdf.zip" gets the PDF icon.
                                            // Unmatched names also get the generic icon, and the
                                            // icon is set even when the row above is hidden.
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.document_new));
                                        } else if (list.get(0).getNoticeAttachment().contains(".pdf")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.pdf));
                                        } else if (list.get(0).getNoticeAttachment().contains(".doc") || list.get(0).getNoticeAttachment().contains(".docx")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.doc));
                                        } else if (list.get(0).getNoticeAttachment().contains(".ppt") || list.get(0).getNoticeAttachment().contains(".pptx")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.ppt));
                                        } else if (list.get(0).getNoticeAttachment().contains(".xls") || list.get(0).getNoticeAttachment().contains(".xlsx") || list.get(0).getNoticeAttachment().contains(".csv")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.xls));
                                        } else if (list.get(0).getNoticeAttachment().contains(".jpg") || list.get(0).getNoticeAttachment().contains(".jpeg")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.jpg));
                                        } else if (list.get(0).getNoticeAttachment().contains(".png")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.png));
                                        } else if (list.get(0).getNoticeAttachment().contains(".zip")) {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.zip));
                                        } else {
                                            imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.document_new));
                                        }

                                        // The attachment string is captured in a final local, so
                                        // the click opens the URL from this response. The listener
                                        // is attached even when the attachment row is hidden.
                                        @SuppressLint("ResourceType") final String string = list.get(0).getNoticeAttachment();
                                        viewAttachment.setOnClickListener(v -> openFile(string));
                                    } else {
                                        // A notice flagged not to be shown is never displayed.
                                        // Instead the dashboard opens with an AnnouncementFragment
                                        // extra and this screen finishes.
                                        Intent intent = new Intent(FullDetailsNotificationActivity.this, DashBoardActivity.class);
                                        intent.putExtra("AnnouncementFragment", "AnnouncementFragment");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }

                        });

                    }
                });

    }

    // Toolbar home behaves like onBackPressed: it starts the dashboard as a new task when
    // Delegate.dashBoardActivity is null and then finishes. The super result is still returned for
    // every item.
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("callVid", "10");
                startActivity(intent);
            }
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void openFile(String fileUrl) {
        try {
            final Uri fileUri = Uri.parse(fileUrl);
            Intent intent = new Intent("android.intent.action.VIEW");
            // A ".docx" URL already matches this ".doc" test, and ".pptx" and ".xlsx" likewise
            // match their shorter forms further down.
            if (fileUrl.contains(".doc") || fileUrl.contains(".docx")) {
                intent.setDataAndType(fileUri, "application/msword");
            } else if (fileUrl.contains(".pdf")) {
                intent.setDataAndType(fileUri, "application/pdf");
            } else if (fileUrl.contains(".ppt") || fileUrl.contains(".pptx")) {
                intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint");
            } else if (fileUrl.contains(".xls") || fileUrl.contains(".xlsx") || fileUrl.contains(".csv")) {
                intent.setDataAndType(fileUri, "application/vnd.ms-excel");
            } else if (fileUrl.contains(".zip")) {
                intent.setDataAndType(fileUri, "application/zip");
            } else if (fileUrl.contains(".rar")) {
                intent.setDataAndType(fileUri, "application/x-rar-compressed");
            } else if (fileUrl.contains(".rtf")) {
                intent.setDataAndType(fileUri, "application/rtf");
            } else if (fileUrl.contains(".wav") || fileUrl.contains(".mp3")) {
                intent.setDataAndType(fileUri, "audio/x-wav");
            } else if (fileUrl.contains(".gif")) {
                intent.setDataAndType(fileUri, "image/gif");
            } else if (fileUrl.contains(".jpg") || fileUrl.contains(".jpeg") || fileUrl.contains(".png")) {
                intent.setDataAndType(fileUri, "image/jpeg");
            } else if (fileUrl.contains(".txt")) {
                intent.setDataAndType(fileUri, "text/plain");
            } else if (fileUrl.contains(".3gp") || fileUrl.contains(".mpg") || fileUrl.contains(".mpeg") || fileUrl.contains(".mpe") || fileUrl.contains(".mp4") || fileUrl.contains(".avi")) {
                intent.setDataAndType(fileUri, "video/*");
            } else {
                intent.setDataAndType(fileUri, "*/*");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent fallbackIntent = new Intent("android.intent.action.VIEW");
                fallbackIntent.setData(Uri.parse(fileUrl));
                startActivity(fallbackIntent);
            } catch (Exception fallbackError) {
                fallbackError.printStackTrace();
                Tools.toast(this, "No any document viewer found", 1);
            }
        }
    }
}
