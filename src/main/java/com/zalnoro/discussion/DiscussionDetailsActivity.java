/*
 * Shows one discussion-forum post with its comments and lets the user comment, reply, report,
 * delete comments and open attachments. onViewReady takes the discussion id from the launching
 * intent, loads the file-extension list into qrArray and calls initCode. initCode fetches the
 * details on an IO thread and handles the reply on the main thread. It switches between the
 * loading, content and empty views, fills the header through setDisDetail, and builds a
 * DiscussionCommentAdapter whose callbacks drive the comment actions. A successful delete edits
 * the adapter's list in place and then calls initCode again, so the screen reloads from the
 * server. disCuId is shared by every request and dialog, so it has to be set before initCode runs.
 */
package com.zalnoro.discussion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DiscussionResponse;
import com.zalnoro.timeline.ReportPostFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.SeeMoreTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class DiscussionDetailsActivity extends BaseActivityClass {
    @BindView(R.id.tv_res_name)
    public TextView           tv_res_name;
    @BindView(R.id.tv_created_date)
    public TextView           tv_created_date;
    @BindView(R.id.tv_desc)
    public SeeMoreTextView    tv_desc;
    @BindView(R.id.tv_dis_title)
    public TextView           tv_dis_title;
    @BindView(R.id.iv_view)
    public ImageView          iv_view;
    @BindView(R.id.tv_group_type)
    public TextView           tv_group_type;
    @BindView(R.id.recy_comment)
    public RecyclerView       recy_comment;
    @BindView(R.id.ps_bar)
    public ProgressBar        ps_bar;
    @BindView(R.id.ps_bar_load)
    public LinearLayout       ps_bar_load;
    @BindView(R.id.tv_no_data)
    public TextView           tv_no_data;
    @BindView(R.id.main)
    public RelativeLayout     main;
    @BindView(R.id.tv_comment_count)
    public TextView           tv_comment_count;
    @BindView(R.id.lin_dis_data)
    public LinearLayout       lin_dis_data;
    // Discussion id used by the details request, the discussion report dialog and both add-comment
    // dialogs. onViewReady sets it from the intent extras, and it stays null when the activity
    // starts without extras.
    public String              disCuId;
    // A new adapter is built on every successful load. The delete callbacks change its comment
    // list directly before reloading.
    public DiscussionCommentAdapter discussionCommentAdapter;
    @BindView(R.id.tv_file)
    public TextView           tv_file;
    @BindView(R.id.iv_more)
    public ImageView          iv_more;
    @BindView(R.id.ivType)
    public ImageView          ivType;
    @BindView(R.id.llFile)
    public LinearLayout       llFile;
    @BindView(R.id.layDesc)
    public LinearLayout layDesc;
    @BindView(R.id.toolBar)
    public Toolbar        toolBar;
    @BindView(R.id.lin_comment_no_data)
    public LinearLayout   lin_comment_no_data;
    @BindView(R.id.lin_comment_view)
    public LinearLayout   lin_comment_view;
    @BindView(R.id.relativeAddDiscussion)
    public RelativeLayout relativeAddDiscussion;
    @BindView(R.id.tvAddDiscussion)
    public TextView       tvAddDiscussion;
    @BindView(R.id.tvNoData)
    public TextView       tvNoData;

    // Opens the report dialog for the whole discussion, passing the literal "2" where the comment
    // report passes "3". setDisDetail hides this icon when the post belongs to the logged-in user.
    @OnClick({R.id.iv_more})
    public void MORECLICK() {
        ReportPostFragment dialogFragment = new ReportPostFragment(disCuId, "2");
        dialogFragment.show(getSupportFragmentManager(), "reportDialog");
    }


    // Loads the discussion and its comments. It runs on first open and again after each successful
    // delete, and each run replaces the comment adapter. The spinner is shown and the list and
    // empty text are hidden until the reply arrives.
    public void initCode() {
        ps_bar.setVisibility(View.VISIBLE);
        recy_comment.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);
        // The action name and the society, user, country and language ids come from preferences.
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks change views directly.
        getCallSociety().getDiscussionDetails("getDiscussionDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getCountryID(), disCuId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a network error both spinners are hidden and the main container is shown, but
                // with the discussion block hidden and the empty text visible. The error message
                // is also shown as a toast.
                ps_bar.setVisibility(View.GONE);
                ps_bar_load.setVisibility(View.GONE);
                main.setVisibility(View.VISIBLE);
                lin_dis_data.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
                recy_comment.setVisibility(View.GONE);
                Tools.toast(DiscussionDetailsActivity.this, e.getMessage(), 1);
            }

            @Override
            @SuppressLint({})
            public void onNext(Object object) {
                // The cast assumes the call emits a DiscussionResponse. The status is compared
                // case-insensitively with the success code, and any other status takes the else
                // branch.
                DiscussionResponse response = (DiscussionResponse) object;
                String json = new Gson().toJson(response);
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    ps_bar.setVisibility(View.GONE);
                    ps_bar_load.setVisibility(View.GONE);
                    main.setVisibility(View.VISIBLE);
                    lin_dis_data.setVisibility(View.VISIBLE);
                    relativeAddDiscussion.setVisibility(View.VISIBLE);
                    // Only the first discussion in the response is used, so a success reply must
                    // carry at least one element, or get(0) throws.
                    setDisDetail(response.getDiscussion().get(0));
                    // A null or empty comment list shows the "be the first to comment" text (set
                    // in onViewReady) in place of the list.
                    if (response.getDiscussion().get(0).getComment() == null || response.getDiscussion().get(0).getComment().isEmpty()) {
                        tv_no_data.setVisibility(View.VISIBLE);
                        recy_comment.setVisibility(View.GONE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                        recy_comment.setVisibility(View.VISIBLE);
                    }

                    // The count label and adapter are built for any non-null list, including an
                    // empty one.
                    if(response.getDiscussion().get(0).getComment()!=null) {
                        // The label key depends on size < 2. Size 1 gives "1 " plus the text for
                        // "comment", size 5 gives "5 " plus the text for "comments", and size 0
                        // also takes the "comment" key, giving "0 ".
                        if (response.getDiscussion().get(0).getComment().size() < 2) {
                            StringBuilder builder = new StringBuilder().append(response.getDiscussion().get(0).getComment().size()).append(" ");
                            GameListAdpterHelpers.setPreferenceText(preferenceManager, "comment", builder, tv_comment_count); // the outline helper's m is setPreferenceText in the given KBG file
                        } else {
                            StringBuilder builder = new StringBuilder().append(response.getDiscussion().get(0).getComment().size()).append(" ");
                            GameListAdpterHelpers.setPreferenceText(preferenceManager, "comments", builder, tv_comment_count);
                        }
                        // The adapter receives the response's own comment list, so the delete
                        // handlers below remove entries from that same list through
                        // discussionCommentAdapter.comment.
                        discussionCommentAdapter = new DiscussionCommentAdapter(DiscussionDetailsActivity.this, response.getDiscussion().get(0).getComment());
                        recy_comment.setAdapter(discussionCommentAdapter);
                        discussionCommentAdapter.setupInterface(new DiscussionCommentAdapter.DiscussionCommentInterface() {
                            @Override
                            public void clickViewfile(int pos, String url) {
                                // The URL is trimmed and lowercased, then each extension from
                                // qrArray is tested as a substring anywhere in it. The first hit
                                // sends the URL to openFile. If nothing matches, or qrArray is
                                // empty, the URL is treated as an image and shown in
                                // ImageViewFragment. For example, if the array holds ".pdf",
                                // ".../a.PDF" matches after lowercasing.
                                boolean exist = true;
                                for (String extension : qrArray) {
                                    if (url.trim().toLowerCase().contains(extension.toLowerCase())) {
                                        openFile(Uri.parse(url));
                                        exist = false;
                                        break;
                                    } else {
                                        exist = true;
                                    }
                                }
                                if (exist) {
                                    ImageViewFragment dialogFragment = new ImageViewFragment(url,false);
                                    dialogFragment.show(getSupportFragmentManager(), "dialogPop");
                                }

                            }

                            @Override
                            public void clickSubCommetViewfile(int pos, String url) {
                                boolean exist = true;
                                for (String extension : qrArray) {
                                    if (url.trim().toLowerCase().contains(extension.toLowerCase())) {
                                        openFile(Uri.parse(url));
                                        exist = false;
                                        break;
                                    } else {
                                        exist = true;
                                    }
                                }
                                if (exist) {
                                    ImageViewFragment dialogFragment = new ImageViewFragment(url,false);
                                    dialogFragment.show(getSupportFragmentManager(), "dialogPop");
                                }
                            }

                            @Override
                            public void clickReply(DiscussionResponse.Comment comment) {
                                // The reply dialog gets false and the parent comment's id, while
                                // the top-level add button passes true and "0".
                                // setCancelable(false) stops back presses and outside taps from
                                // closing it.
                                AddCommentFragment commentFragment = new AddCommentFragment(disCuId, false, comment.getCommentId());
                                commentFragment.show(getSupportFragmentManager(), "commentDialog");
                                commentFragment.setCancelable(false);

                            }

                            @Override
                            public void clickDelete(DiscussionResponse.Comment comment) {
                                // The confirmation dialog uses localized title and button texts
                                // looked up by key. The cancel listener is empty and
                                // setCancelable(false) blocks dismissal by back or outside tap, so
                                // the buttons are the only way out.
                                FincasysDialog dialog = new FincasysDialog(DiscussionDetailsActivity.this, 4);
                                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_comment"));
                                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                dialog.setCancelClickListener(sweetAlertDialog -> {

                                });
                                dialog.setCancelable(false);
                                dialog.setConfirmClickListener(sweetAlertDialog -> {
                                    // The delete request runs only after confirmation, and the
                                    // dialog stays on screen until a reply arrives. On a network
                                    // error the dialog is dismissed and the error message is shown
                                    // as a toast.
                                    getCallSociety().deleteCommentDiscussion("deleteComment", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), comment.getCommentId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            sweetAlertDialog.dismiss();
                                            Tools.toast(DiscussionDetailsActivity.this, e.getMessage(), 1);
                                        }

                                        @Override
                                        @SuppressLint({})
                                        public void onNext(Object object) {
                                            CommonResponse commonResponse = (CommonResponse) object;
                                            // The response status is read through
                                            // GameListAdpterHelpers.stopLoadingAndGetStatus with
                                            // the shared tools instance and compared
                                            // case-insensitively with the success code.
                                            if (GameListAdpterHelpers.stopLoadingAndGetStatus(tools,commonResponse).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                // Removes the comment object from the adapter's list
                                                // and redraws, then initCode reloads everything from
                                                // the server. On a non-success status only a toast
                                                // with the server message is shown.
                                                discussionCommentAdapter.comment.remove(comment);
                                                discussionCommentAdapter.notifyDataSetChanged();
                                                sweetAlertDialog.dismiss();
                                                Tools.toast(DiscussionDetailsActivity.this, commonResponse.getMessage(), 2);
                                                initCode();
                                            } else {
                                                Tools.toast(DiscussionDetailsActivity.this, commonResponse.getMessage(), 1);
                                            }
                                        }
                                    });
                                });
                                dialog.show();
                            }

                            @Override
                            public void clickReport(String id) {
                                // Reports a single comment by its id, passing the literal "3".
                                ReportPostFragment dialogFragment = new ReportPostFragment(id, "3");
                                dialogFragment.show(getSupportFragmentManager(), "reportDialog");
                            }

                            @Override
                            public void clickDeleteSub(int pos, int c, DiscussionResponse.SubComment comment1) {
                                // Reply deletion uses the same localized confirm flow. Unlike the
                                // top-level path, the dialog is dismissed at once and the tools
                                // loading indicator covers the request.
                                FincasysDialog dialog = new FincasysDialog(DiscussionDetailsActivity.this, 4);
                                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_delete_comment_reply"));
                                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                dialog.setCancelClickListener(sweetAlertDialog -> {

                                });
                                dialog.setCancelable(false);
                                dialog.setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismiss();
                                    tools.showLoading();

                                    // Calls the same "deleteComment" action as for top-level
                                    // comments, this time with the reply's own comment id.
                                    getCallSociety().deleteCommentDiscussion("deleteComment", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), comment1.getCommentId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On a network error the message is logged, the
                                            // loading indicator is stopped and the message is
                                            // shown as a toast.
                                            Tools.log("*** Error - ", e.getMessage());
                                            tools.stopLoading();
                                            Tools.toast(DiscussionDetailsActivity.this, e.getMessage(), 1);
                                        }

                                        @Override
                                        @SuppressLint({})
                                        public void onNext(Object object) {
                                            CommonResponse commonResponse = (CommonResponse) object;
                                            if (GameListAdpterHelpers.stopLoadingAndGetStatus(tools,commonResponse).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                // pos must still index the parent comment in the
                                                // adapter's list, because the reply is removed from
                                                // that parent's sub-comment list. initCode then
                                                // rebuilds the screen.
                                                discussionCommentAdapter.comment.get(pos).getSubComments().remove(comment1);
                                                discussionCommentAdapter.notifyDataSetChanged();
                                                initCode();
                                                Tools.toast(DiscussionDetailsActivity.this, commonResponse.getMessage(), 2);
                                            } else {
                                                Tools.toast(DiscussionDetailsActivity.this, commonResponse.getMessage(), 1);
                                            }
                                        }
                                    });
                                });
                                dialog.show();

                            }
                        });
                    }
                } else {
                    // A non-success status leaves the same view state as a network error, but
                    // without a toast.
                    ps_bar.setVisibility(View.GONE);
                    ps_bar_load.setVisibility(View.GONE);
                    main.setVisibility(View.VISIBLE);
                    lin_dis_data.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    recy_comment.setVisibility(View.GONE);
                }
            }
        });
    }

    // Starts empty and is replaced in onViewReady by Arrays.asList over the fileArray resource,
    // which is a fixed-size list. Only the attachment callbacks read it.
    public List<String> qrArray = new ArrayList<>();

    @Override
    @SuppressLint({})
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so both lead back to the dashboard
        // the same way. The super result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint({})
    public void onBackPressed() {
        // If a dashboard instance is registered in Delegate, this activity finishes and asks that
        // instance to show the discussion fragment. Otherwise a new DashBoardActivity is started
        // in a fresh task that clears the old one, with "callVid" set to "14" in the extras.
        if (Delegate.dashBoardActivity != null) {
            finish();
            Delegate.dashBoardActivity.openDiscussionFragment();
        } else {
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("callVid", "14");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public int getContentView() {
        // This layout holds every view bound by the @BindView fields above.
        return R.layout.activity_discussion_details;
    }

    @Override
    @SuppressLint({})
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // super runs first, then the toolbar becomes the action bar. Objects.requireNonNull throws
        // if no action bar was installed, rather than failing later.
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("discussion_details")));

        // Initial state: the comment section is visible and its no-data block is hidden.
        lin_comment_no_data.setVisibility(View.GONE);
        lin_comment_view.setVisibility(View.VISIBLE);
        recy_comment.setVisibility(View.VISIBLE);

        // The layout manager is set once here, and initCode only swaps adapters.
        recy_comment.setLayoutManager(new LinearLayoutManager(this));

        // Visible labels come from the localized string table by key.
        tvAddDiscussion.setText(preferenceManager.getJSONKeyStringObject("add_comment"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment"));
        tv_file.setText(preferenceManager.getJSONKeyStringObject("view_file"));

        // Without extras nothing loads: disCuId stays null, qrArray stays empty and initCode is
        // never called. A serialized "discussion" extra takes priority over the plain
        // "discussionId" string.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            DiscussionResponse.Discussion discussion = (DiscussionResponse.Discussion) extras.getSerializable("discussion");
            if (discussion != null) {
                disCuId = discussion.getDiscussionForumId();
            } else {
                disCuId = extras.getString("discussionId");
            }

            qrArray = Arrays.asList(getResources().getStringArray(R.array.fileArray));
            // A full-screen loader is shown and the content and add-comment button are hidden
            // until initCode's first reply sets them.
            ps_bar_load.setVisibility(View.VISIBLE);
            main.setVisibility(View.GONE);
            lin_dis_data.setVisibility(View.GONE);
            relativeAddDiscussion.setVisibility(View.GONE);
            initCode();
        }

    }

    public void openFile(Uri url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Pick the MIME type from the file extension so Android knows
            // which application should open the file
            if (Objects.requireNonNull(url.getPath()).contains(".doc") || Objects.requireNonNull(url.getPath()).contains(".docx")) {
                // Word document
                intent.setDataAndType(url, "application/msword");
            } else if (url.getPath().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(url, "application/pdf");
            } else if (url.getPath().contains(".ppt") || url.getPath().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(url, "application/vnd.ms-powerpoint");
            } else if (url.getPath().contains(".xls") || url.getPath().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(url, "application/vnd.ms-excel");
            } else if (url.getPath().contains(".zip") || url.getPath().contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(url, url.getPath().contains(".zip") ? "application/zip" : "application/x-rar-compressed");
            } else if (url.getPath().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(url, "application/rtf");
            } else if (url.getPath().contains(".wav") || url.getPath().contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(url, "audio/x-wav");
            } else if (url.getPath().contains(".gif")) {
                // GIF file
                intent.setDataAndType(url, "image/gif");
            } else if (url.getPath().contains(".jpg") || url.getPath().contains(".jpeg") || url.getPath().contains(".png")) {
                // JPG or PNG image
                intent.setDataAndType(url, url.getPath().contains(".png") ? "image/png" : "image/jpeg");
            } else if (url.getPath().contains(".txt")) {
                // Text file
                intent.setDataAndType(url, "text/plain");
            } else if (url.getPath().contains(".3gp") || url.getPath().contains(".mpg") || url.getPath().contains(".mpeg") || url.getPath().contains(".mpe") || url.getPath().contains(".mp4") || url.getPath().contains(".avi")) {
                // Video files
                intent.setDataAndType(url, "video/*");
            } else {
                // Unknown extension: Android lets the user choose among all installed applications
                intent.setDataAndType(url, "*/*");
            }

            // NEW_TASK starts the viewer in its own task. Any failure here, such as no app for the
            // chosen type, falls through to the catch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // The fallback sends the bare URI without a type and lets the system resolve it. If
            // that also fails, the localized "app not installed" toast is shown.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(url);
                startActivity(intent);
            } catch (Exception es) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
            }
        }
    }

    // Adds a top-level comment by passing true and parent "0" to the same dialog used for replies.
    // It is not cancelable by back press or outside tap.
    @OnClick({R.id.relativeAddDiscussion})
    @SuppressLint({})
    public void relativeAddDiscussion() {
        AddCommentFragment commentFragment = new AddCommentFragment(disCuId, true, "0");
        commentFragment.show(getSupportFragmentManager(), "commentDialog");
        commentFragment.setCancelable(false);
    }

    @SuppressLint({})
    public void setDisDetail(DiscussionResponse.Discussion discussion) {
        if (discussion != null) {
            tv_dis_title.setText(discussion.getDiscussionForumTitle());
            tv_desc.setContent(discussion.getDiscussionForumDescription());
            tv_desc.setSeeMoreTextColor("#2196F3");
            tv_desc.setTextMaxLength(400);
            // The report icon is hidden when the post's user id equals the logged-in user's id.
            // getUserId must not be null here.
            if (discussion.getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                iv_more.setVisibility(View.GONE);
            } else {
                iv_more.setVisibility(View.VISIBLE);
            }
            // The description block is shown only when the trimmed text is longer than two
            // characters: "ok" (2) stays hidden, "yes" (3) is shown.
            if (discussion.getDiscussionForumDescription() != null && discussion.getDiscussionForumDescription().trim().length() > 2) {
                layDesc.setVisibility(View.VISIBLE);
            } else {
                layDesc.setVisibility(View.GONE);
            }
            tv_res_name.setText(discussion.getCreatedBy());
            tv_created_date.setText(discussion.getCreatedDate());
            // Builds the label from the localized "group_colon" text, " : ", then the forum-for
            // value.
            tv_group_type.setText(preferenceManager.getJSONKeyStringObject("group_colon") + " : " + discussion.getDiscussionForumFor());
            // A null, empty or invalid photo URL hides the image, and the placeholder and padding
            // are set even though it is hidden. A valid URL is loaded as a banner, and tapping it
            // opens the full image in ImageViewFragment.
            if (discussion.getDiscussion_photo() == null || discussion.getDiscussion_photo().isEmpty() || !Tools.isValidUrl(discussion.getDiscussion_photo())) {
                iv_view.setVisibility(View.GONE);
                iv_view.setImageResource(R.drawable.discussion);
                iv_view.setPadding(10, 10, 10, 10);
            } else {
                iv_view.setVisibility(View.VISIBLE);
                Tools.displayImageBanner(this, iv_view, discussion.getDiscussion_photo());
                iv_view.setOnClickListener(view -> {
                    ImageViewFragment dialogFragment = new ImageViewFragment(discussion.getDiscussion_photo(),false);
                    dialogFragment.show(getSupportFragmentManager(), "dialogPop");
                });
            }


                    // The file row is shown only for a non-empty valid URL. The icon is chosen in
                    // this order: pdf, doc/docx, ppt/pptx, xls/xlsx, jpg/jpeg, png, zip, then a
                    // generic document icon. The pdf test lowercases the URL here, and the rest go
                    // through TicketViewActivityHelpers.discussionFileContains.
                    if (discussion.getDiscussion_file() == null || discussion.getDiscussion_file().isEmpty()||!Tools.isValidUrl(discussion.getDiscussion_file())) {
                        llFile.setVisibility(View.GONE);
                    } else {
                        llFile.setVisibility(View.VISIBLE);
                        if (discussion.getDiscussion_file().toLowerCase().contains(".pdf")) {
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pdf));
                        } else if (TicketViewActivityHelpers.discussionFileContains(discussion,".doc") || TicketViewActivityHelpers.discussionFileContains(discussion,".docx")) {
                            // Word document
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.doc));
                        } else if (TicketViewActivityHelpers.discussionFileContains(discussion,".ppt") || TicketViewActivityHelpers.discussionFileContains(discussion,".pptx")) {
                            // Powerpoint file
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ppt));
                        } else if (TicketViewActivityHelpers.discussionFileContains(discussion,".xlsx") || TicketViewActivityHelpers.discussionFileContains(discussion,".xls")) {
                            // Excel file
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xls));
                        } else if (TicketViewActivityHelpers.discussionFileContains(discussion,".jpg") || TicketViewActivityHelpers.discussionFileContains(discussion,".jpeg")) {
                            // JPEG image
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.jpg));
                        } else if (TicketViewActivityHelpers.discussionFileContains(discussion,".png")) {
                            // PNG image
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.png));
                        } else if (TicketViewActivityHelpers.discussionFileContains(discussion,".zip")) {
                            // ZIP archive
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zip));
                        } else {
                            ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.document_new));
                        }

                        // Tapping the "view file" text starts a plain ACTION_VIEW with the file
                        // URL rather than going through openFile, so there is neither a MIME type
                        // nor the fallback toast.
                        tv_file.setOnClickListener(view -> {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(discussion.getDiscussion_file()));
                            startActivity(i);
                        });
                    }
        }
    }
}
