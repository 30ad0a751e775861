/*
 * A full-screen dialog that lists the comments on one news-feed post. It lets the user add a
 * comment or reply to one, and offers an emoji panel in place of the soft keyboard. onCreateView
 * builds the REST client, preferences and input manager, and onViewCreated then starts the emoji
 * setup and the first comment load, so both depend on what onCreateView set. Sending a comment
 * inserts it into the list at once, then posts it. On success it replaces the list with the
 * server's copy and calls the SheetDismissInterface given through setUp. Reply mode is held in
 * isReply, strReplyCommentId and commentPos, which the adapter's reply callback sets and btn_add
 * reads.
 */
package com.zalnoro.timeline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.FeedCommentAdapter;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommentResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sheet is meant to be built with the Newsfeed constructor for one post. The host should also
 * call setUp before a comment can be posted, because both success handlers call that listener
 * without a null check.
 */
@SuppressLint({})
public class FeedCommentSheetFragment extends DialogFragment {

    // True while the next send should go out as a reply. onReplyComment sets it, and only the two
    // reply callbacks in btn_add reset it; a plain comment send never changes it.
    public boolean isReply = false;
    // The per-user client built in onCreateView. getEmojies builds and uses its own separate
    // client instead.
    RestCall call;
    PreferenceManager preferenceManager;

    @BindView(R.id.recy_comment)
    public RecyclerView recy_comment;
    @BindView(R.id.swipeComment)
    public SwipeRefreshLayout swipeComment;
    @BindView(R.id.et_comment)
    public EditText et_comment;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    private FeedCommentAdapter adapter;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.lin_com)
    public LinearLayout lin_com;
    @BindView(R.id.btn_add)
    public ImageView btnAdd;
    @BindView(R.id.TvComment)
    public TextView TvComment;
    // The post whose comments are shown. Its comment list is changed in place for instant feedback
    // and replaced with server results, and its feed id and uploader type go into every request.
    private NewsFeedResponse.Newsfeed feId;
    public InputMethodManager imm;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    private Tools tools;
    private SheetDismissInterface sheetDismissInterface;

    // Keyboard geometry written by the layout listener in initEmojiView. heightDiff is root height
    // minus mainLayout height, mainHeight is the visible frame with the keyboard closed, and
    // afterHeight is the frame with it open. The emoji panel is sized to mainHeight minus
    // afterHeight.
    public int heightDiff = 0;
    public int mainHeight = 0;
    public int afterHeight = 0;
    // The id of the comment being replied to and its adapter position. onReplyComment and
    // deleteComment set commentPos, and it picks the scroll target after a reply. It stays -1
    // until one of them runs.
    String strReplyCommentId = null;
    int commentPos = -1;

    // Leaves feId unset; the Newsfeed constructor below is the one that supplies the post.
    public FeedCommentSheetFragment() {
    }

    public FeedCommentSheetFragment(NewsFeedResponse.Newsfeed feId) {
        this.feId = feId;
    }

    // Uses the cached emoji categories when present. An absent or empty cache falls through to
    // getEmojies, which fetches and stores the categories, then runs this again.
    final void initEmojiView() {
        List<EmojiHelper> arrayListModelEmojiHelper = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        if (arrayListModelEmojiHelper != null && arrayListModelEmojiHelper.size() > 0) {
            viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(), arrayListModelEmojiHelper, false, true, false, false));
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);

            et_comment.clearFocus();

            // Runs on every layout pass. Because onStart sets ADJUST_RESIZE, an open keyboard
            // shrinks mainLayout, so a gap over 200dp is read as keyboard open. Example: a root of
            // 2200px and a main layout of 1300px give 900px, keyboard open, and afterHeight takes
            // the visible frame, say 1200px. With the keyboard closed the frame, say 2000px,
            // becomes mainHeight.
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (mainLayout != null) {
                    heightDiff = mainLayout.getRootView().getHeight() - mainLayout.getHeight();
                    if (heightDiff > Tools.dpToPx(getContext(), 200)) {
                        Rect visibleFrame = new Rect();
                        mainLayout.getWindowVisibleDisplayFrame(visibleFrame);
                        int screenHeight = visibleFrame.bottom - visibleFrame.top;
                        afterHeight = screenHeight;
                        // When the keyboard opens, the emoji panel is hidden and the toggle icon
                        // shown, so the panel and the keyboard never stack.
                        iv_keyboard_icon.setVisibility(View.VISIBLE);
                        rel_emojikey.setVisibility(View.GONE);
                    } else {
                        Rect visibleFrame = new Rect();
                        mainLayout.getWindowVisibleDisplayFrame(visibleFrame);
                        int screenHeight = visibleFrame.bottom - visibleFrame.top;
                        mainHeight = screenHeight;
                    }
                }
            });

            // Tag "0" means the keyboard is the active input and "1" means the emoji panel is. The
            // icon image shows the mode a tap would switch to.
            iv_keyboard_icon.setOnClickListener(v -> {
                if (iv_keyboard_icon.getTag().equals("0")) {
                    iv_keyboard_icon.setTag("1");
                    iv_keyboard_icon.setImageResource(R.drawable.keyboard);

                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    // The 180ms delay lets the keyboard close before the panel takes its place.
                    // The panel height is the keyboard height measured above: with mainHeight 2000
                    // and afterHeight 1200 it is 800px, so the list keeps its size.
                    new Handler().postDelayed(() -> {
                        rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;
                        rel_emojikey.setVisibility(View.VISIBLE);

                        if (recy_comment != null && adapter != null) {
                            // Keeps the end of the list in view after the space around it changes.
                            recy_comment.scrollToPosition(adapter.getItemCount() - 1);
                        }


                    }, 180);

                } else {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                    iv_keyboard_icon.setTag("0");
                    // Forces the keyboard open. The next layout pass hides the panel again through
                    // the listener above.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    rel_emojikey.setVisibility(View.GONE);
                    // The delay lets the keyboard finish opening before the list is scrolled.
                    new Handler().postDelayed(() -> {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);

                        if (recy_comment != null && adapter != null) {
                            recy_comment.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 200);
                }
            });
        } else {
            getEmojies();
        }
    }

    // Pull-to-refresh handler. Either getComments callback turns the spinner off again.
    private void refreshComments() {
        swipeComment.setRefreshing(true);
        getComments();
    }

    // Wires the adapter's callbacks. Listeners belong to the adapter instance, so this must run
    // again for every new adapter; each of the three response handlers that builds one calls it.
    private void setListner() {
        adapter.setOnClickListener(new FeedCommentAdapter.CommentClickInterFace() {
            @Override
            public void viewProfile(String userId) {
                // Opens the commenter's profile, passing the user id under the "recidentId" extra
                // key.
                Intent myIntent = new Intent(requireActivity(), NewMemberDetailsActivity.class);
                myIntent.putExtra("recidentId", userId);
                startActivity(myIntent);
            }

            @Override
            public void messageStatus(String status) {
                //Do nothing
            }

            @Override
            public void onReplyComment(String cmntId, String USER_NAME, int pos) {
                // Records which comment the reply belongs to. btn_add inserts the local reply into
                // that position's subComment list, and the request sends strReplyCommentId.
                commentPos = pos;

                isReply = true;
                strReplyCommentId = cmntId;

                et_comment.requestFocus();
                et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_comment_reply"));
                // The blue button and the reply hint mark reply mode. Both revert to primary_back
                // and the plain hint when a reply request finishes.
                btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue_back));
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            @Override
            public void deleteComment(String cmntId, String commentCnt, int pos, int size, boolean status) {
                // Asks for confirmation first. Cancel only closes the dialog, since its listener
                // is empty.
                FincasysDialog dialog = new FincasysDialog(requireContext(), 4);
                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_comment"));
                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                dialog.setCancelable(false);
                dialog.setCancelClickListener(sweetAlertDialog -> {
                });

                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    // Nothing is removed locally. On a "200" status the whole list is reloaded
                    // from the server through getComments.
                    commentPos = pos;
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setMessage(preferenceManager.getJSONKeyStringObject("deleting_timeline"));
                    progressDialog.show();

                    call.deleteComment("deleteComment", cmntId, commentCnt, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {
                                    // Do nothing
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Callbacks only touch views while the sheet is visible; a
                                    // response that arrives after the sheet is hidden is ignored.
                                    if (isVisible()) {
                                        progressDialog.dismiss();
                                        Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                        Log.e("error", "onError: " + e.getMessage());
                                    }
                                }

                                @Override
                                public void onNext(Object response) {
                                    CommonResponse res = (CommonResponse) response;
                                    if (isVisible()) {
                                        progressDialog.dismiss();
                                        Gson gson = new Gson();
                                        String jsonPostionTask = gson.toJson(res);
                                        // The status is compared as a string. Any value other than
                                        // "200" shows the server message as a type 1 toast.
                                        if (res.getStatus().equalsIgnoreCase("200")) {
                                            Tools.toast(requireActivity(), res.getMessage(), 2);
                                            getComments();
                                        } else {
                                            Tools.toast(requireActivity(), res.getMessage(), 1);
                                        }
                                    }
                                }
                            });
                    // The confirmation closes as soon as the request is sent, not when it returns.
                    sweetAlertDialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    // Sends the typed text as a comment, or as a reply when isReply is set. Input that is only
    // whitespace gets a toast and nothing else. Otherwise the untrimmed text is used for both the
    // local insert and the request.
    @OnClick(R.id.btn_add)
    @SuppressLint({})
    public void btn_add() {
        final String cmnt = et_comment.getText().toString();
        if (!et_comment.getText().toString().trim().isEmpty()) {

            et_comment.clearFocus();
            tools.showLoading();

            // Optimistic insert: the new item appears at once with "just now" as its date and the
            // user's stored profile data, before the server answers. It is skipped when no adapter
            // exists yet, as after a first load that returned no comments.
            if (adapter != null) {
                if (isReply) {
                    NewsFeedResponse.SubComment subComment = new NewsFeedResponse.SubComment();
                    subComment.setUser_profile_pic(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    subComment.setUser_name(preferenceManager.getUserName());
                    subComment.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    subComment.setMsg(cmnt);
                    subComment.setModify_date("just now");
                    subComment.setUser_id(preferenceManager.getRegisteredUserId());
                    // Replies go to the front of the target comment's subComment list, taken from
                    // feId's comment list at commentPos, so commentPos must still match that list.
                    // That list is the same object stored into feId when the adapter was built or
                    // updated.
                    feId.getNewscomment().get(commentPos).getSubComment().add(0, subComment);
                    adapter.notifyDataSetChanged();
                    et_comment.getText().clear();
                    recy_comment.scrollToPosition(commentPos);
                } else {
                    NewsFeedResponse.Comment comment = new NewsFeedResponse.Comment();
                    comment.setUser_profile_pic(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    comment.setUser_name(preferenceManager.getUserName());
                    comment.setModify_date("just now");
                    comment.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    comment.setMsg(cmnt);
                    comment.setUser_id(preferenceManager.getRegisteredUserId());
                    // New top-level comments go to index 0, so the list is newest first and the
                    // scroll goes to the top.
                    feId.getNewscomment().add(0, comment);
                    adapter.notifyDataSetChanged();
                    et_comment.getText().clear();
                    recy_comment.scrollToPosition(0);
                }
            }

            // Request fields come from stored preferences. The reply call adds strReplyCommentId
            // after the feed id.
            lin_com.setVisibility(View.VISIBLE);
            if (isReply) {
                call.replyFeedComment("commentFeedNew", feId.getUpload_by_type(),
                                feId.getFeedId(),
                                strReplyCommentId,
                                cmnt,
                                preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(),
                                preferenceManager.getUnitId(),
                                preferenceManager.getUserName(),
                                preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                                //do noting
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the reply state, hint and button colour are reset, so
                                // the next send goes out as a plain comment.
                                if (isVisible()) {
                                    tools.stopLoading();
                                    Tools.hideSoftKeyboard(requireActivity());
                                    Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                    Log.e("error", "onError: " + e.getMessage());
                                    lin_com.setVisibility(View.VISIBLE);
                                    isReply = false;
                                    strReplyCommentId = null;
                                    et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                                    btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.primary_back));
                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNext(Object response) {
                                // The success response carries the post's full comment list. It
                                // replaces the local one, so the optimistic reply is swapped for
                                // the server's version.
                                CommentResponse res = (CommentResponse) response;
                                if (isVisible()) {
                                    Tools.hideSoftKeyboard(requireActivity());
                                    tools.stopLoading();
                                    lin_com.setVisibility(View.VISIBLE);
                                    et_comment.setText("");
                                    Gson gson = new Gson();
                                    String jsonPostionTask = gson.toJson(res);
                                    isReply = false;
                                    strReplyCommentId = null;
                                    et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                    btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.primary_back));
                                    // There are three outcomes. A non-empty list with an adapter
                                    // updates it, a non-empty list without one builds and wires a
                                    // new adapter, and an empty list shows the be-the-first
                                    // message. A null list only shows the server message as a
                                    // toast.
                                    if (res != null && res.getNewsComment() != null) {

                                        if (adapter != null && res.getNewsComment() != null && res.getNewsComment().size() > 0) {
                                            ps_bar.setVisibility(View.GONE);
                                            tv_nodata.setVisibility(View.GONE);
                                            recy_comment.setVisibility(View.VISIBLE);
                                            feId.setNewscomment(res.getNewsComment());
                                            adapter.updateData(res.getNewsComment());

                                        } else {
                                            if (res.getNewsComment() != null && res.getNewsComment().size() > 0) {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.GONE);
                                                recy_comment.setVisibility(View.VISIBLE);
                                                adapter = new FeedCommentAdapter(res.getNewsComment(), feId.getUserId(), requireActivity());
                                                feId.setNewscomment(res.getNewsComment());
                                                recy_comment.setAdapter(adapter);
                                                setListner();
                                            } else {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.VISIBLE);
                                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                                recy_comment.setVisibility(View.GONE);
                                            }
                                        }


                                        // Integer.parseInt needs the stored total to be a plain
                                        // integer string; the value is written back as parsed.
                                        String comments = feId.getTotalComments();
                                        int com = Integer.parseInt(comments);
                                        feId.setTotalComments("" + com);


                                        // Calls the listener given through setUp, with true and
                                        // the fixed string "1".
                                        sheetDismissInterface.dismiss(true, "1");
                                    } else {
                                        if (res != null)
                                            Tools.toast(requireActivity(), "" + res.getMessage(), 1);
                                    }
                                    // Scrolls back to the position of the comment that was replied
                                    // to.
                                    recy_comment.scrollToPosition(commentPos);

                                    // This local InputMethodManager shadows the field.
                                    // toggleSoftInput flips the keyboard's current state rather
                                    // than setting it.
                                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                                    }
                                }
                            }
                        });
            } else {
                // The plain comment path. It sends the same parameters as the reply call, minus
                // the parent comment id.
                call.addFeedComment("commentFeedNew", feId.getUpload_by_type(),
                                feId.getFeedId(),
                                cmnt,
                                preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(),
                                preferenceManager.getUnitId(),
                                preferenceManager.getUserName(),
                                preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                                //do noting
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the reply path, a failure leaves the hint and button
                                // alone, since they were never switched for a plain comment.
                                if (isVisible()) {
                                    tools.stopLoading();
                                    Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                    Log.e("error", "onError: " + e.getMessage());
                                    lin_com.setVisibility(View.VISIBLE);
                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNext(Object response) {
                                // Handled like the reply success case, except that the list
                                // scrolls to the top, where a new comment lands.
                                CommentResponse res = (CommentResponse) response;
                                if (isVisible()) {
                                    tools.stopLoading();
                                    et_comment.setText("");
                                    Gson gson = new Gson();
                                    String jsonPostionTask = gson.toJson(res);

                                    if (res != null && res.getNewsComment() != null) {
                                        if (adapter != null && res.getNewsComment() != null && res.getNewsComment().size() > 0) {
                                            ps_bar.setVisibility(View.GONE);
                                            tv_nodata.setVisibility(View.GONE);
                                            recy_comment.setVisibility(View.VISIBLE);
                                            feId.setNewscomment(res.getNewsComment());
                                            adapter.updateData(res.getNewsComment());

                                        } else {
                                            if (res.getNewsComment() != null && res.getNewsComment().size() > 0) {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.GONE);
                                                recy_comment.setVisibility(View.VISIBLE);
                                                adapter = new FeedCommentAdapter(res.getNewsComment(), feId.getUserId(), requireActivity());
                                                feId.setNewscomment(res.getNewsComment());
                                                recy_comment.setAdapter(adapter);
                                                setListner();
                                            } else {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.VISIBLE);
                                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                                recy_comment.setVisibility(View.GONE);
                                            }
                                        }


                                        String comments = feId.getTotalComments();
                                        int com = Integer.parseInt(comments);
                                        feId.setTotalComments("" + com);
                                        // The same listener call as the reply path, also with the
                                        // fixed count "1".
                                        sheetDismissInterface.dismiss(true, "1");
                                    } else {
                                        if (res != null)
                                            Tools.toast(requireActivity(), "" + res.getMessage(), 1);
                                    }
                                    recy_comment.scrollToPosition(0);

                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                }
                            }
                        });
            }
            // Both hide calls run right after the request is sent, before any response arrives.
            Tools.hideSoftKeyboard(requireActivity(), mainLayout);
            Tools.hideSoftKeyboard(requireActivity());
        } else {
            Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("add_comment_timeline"), 1);
        }
    }

    // Loads the post's full comment list and rebuilds the view. It is called when the sheet opens,
    // on pull-to-refresh and after a successful delete. On success it also clears the input field,
    // removing any text in it.
    public void getComments() {
        call.getComments("getComments", feId.getFeedId(), preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            swipeComment.setRefreshing(false);
                            Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            Log.e("error", "onError: " + e.getMessage());
                            lin_com.setVisibility(View.VISIBLE);
                            // On failure the list is left as it was; only the empty-state text
                            // changes.
                            tv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        CommentResponse res = (CommentResponse) response;
                        if (isVisible()) {
                            swipeComment.setRefreshing(false);
                            lin_com.setVisibility(View.VISIBLE);
                            et_comment.setText("");
                            Gson gson = new Gson();
                            String jsonPostionTask = gson.toJson(res);

                            if (res != null && res.getNewsComment() != null) {
                                // An existing adapter is updated. The first non-empty load instead
                                // creates one, scrolls to the top and wires it through setListner.
                                if (adapter != null && res.getNewsComment() != null && res.getNewsComment().size() > 0) {
                                    ps_bar.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.GONE);
                                    recy_comment.setVisibility(View.VISIBLE);
                                    feId.setNewscomment(res.getNewsComment());
                                    adapter.updateData(res.getNewsComment());

                                } else {
                                    if (res.getNewsComment() != null && res.getNewsComment().size() > 0) {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recy_comment.setVisibility(View.VISIBLE);
                                        adapter = new FeedCommentAdapter(res.getNewsComment(), feId.getUserId(), requireActivity());
                                        feId.setNewscomment(res.getNewsComment());
                                        recy_comment.setAdapter(adapter);
                                        recy_comment.scrollToPosition(0);
                                        setListner();
                                    } else {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                        recy_comment.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A missing list is treated like an empty one.
                                ps_bar.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                recy_comment.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    // Returns empty extras, so ViewModels created through this fragment's default factory get no
    // arguments or saved-state data from it.
    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Downloads all emojis, groups them by category name into EmojiHelper entries, caches them and
    // retries initEmojiView. It is reached only when the cache is missing or empty.
    public void getEmojies() {
        // A separate client built from the common URL and key, not the per-user client held in
        // call.
        RestCall call = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        // Results arrive on a new background thread, so each view access is posted back with
        // runOnUiThread.
        call.getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, on the UI thread when an Activity is attached;
                        // the emoji panel stays unset.
                        android.app.Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> Log.e("###", "onError: " + e.getMessage()));
                    }

                    @Override
                    public void onNext(Object response) {
                        EmojiResponse res = (EmojiResponse) response;
                        requireActivity().runOnUiThread(new Runnable() {
                            @SuppressLint({})
                            @Override
                            public void run() {
                                if (res != null && res.getEmoji() != null) {
                                    // groupBy splits the emoji stream by category name, toList
                                    // gathers the groups, and each group is drained into a list
                                    // paired with its key. Example: emojis in categories A, B, A
                                    // give two entries, A with two items and B with one.
                                    rx.Observable.from(res.getEmoji())
                                            .groupBy(EmojiResponse.EmojiCategory::getCategoryName)
                                            .toList()
                                            .subscribe(groupedObservableList -> {
                                                List<EmojiHelper> emojiHelperList = new ArrayList<>();

                                                rx.Observable.from(groupedObservableList).subscribe(groupedObservable -> {
                                                    ArrayList<EmojiResponse.EmojiCategory> emojiList = new ArrayList<>();

                                                    groupedObservable.subscribe(emojiList::add);
                                                    emojiHelperList.add(new EmojiHelper(groupedObservable.getKey(), emojiList));
                                                });

                                                // Once cached, this sheet and later ones take the
                                                // cached path in initEmojiView, which fills the pager
                                                // and wires the panel; later sheets skip this request.
                                                preferenceManager.putArrayListModelEmojiHelper("emojiHelperList", emojiHelperList);
                                                // The size check stops a loop: with an empty list,
                                                // initEmojiView would call getEmojies again.
                                                if (emojiHelperList.size() > 0) initEmojiView();
                                            });
                                }
                            }
                        });
                    }
                });
    }


    // The back button hides the emoji panel and the keyboard before dismissing, so neither stays
    // on screen.
    @OnClick(R.id.imgBack)
    public void imgBack() {
        if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        }

        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends only a key-down DEL, which the EditText handles as one backspace at the cursor,
        // the same as the keyboard's delete key.
        et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen style; onStart also stretches the window to match its parent.
        int style = STYLE_NORMAL;
        int theme = R.style.FullScreenDialogStyle;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field is read. The helpers built below
        // are used by onViewCreated, so this method has to finish first.
        View view = inflater.inflate(R.layout.fragment_feed_comment_sheet, container, false);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // The per-user client. Its credentials come from stored preferences, plus a password that
        // Tools derives from the society id, user id and mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Stores this instance in a static field of Delegate.
        Delegate.feedCommentSheetFragment = this;

        // Labels come from the language strings that PreferenceManager keeps by key.
        TvComment.setText(preferenceManager.getJSONKeyStringObject("comments"));
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the panel on every kind of dismissal, not only through imgBack.
        if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // ADJUST_RESIZE makes the window shrink when the keyboard opens. That shrink is what
            // lets the layout listener in initEmojiView detect the keyboard by height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // Sets the dialog's enter and exit animations. The dialog is required to be non-null here.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        recy_comment.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // setHasFixedSize tells RecyclerView that changes to its content do not change its own
        // size.
        recy_comment.setHasFixedSize(true);
        Tools.hideSoftKeyboard(requireActivity(), mainLayout);

        // Focusing the text field returns to keyboard mode: tag "0" and a hidden panel.
        et_comment.setOnFocusChangeListener((commentField, hasFocus) -> {
            if (hasFocus) {
                iv_keyboard_icon.setTag("0");
                rel_emojikey.setVisibility(View.GONE);
            }
        });

        swipeComment.setOnRefreshListener(this::refreshComments);

        // Emoji setup may start a network request and returns at once, so the comment load runs
        // alongside it.
        initEmojiView();
        getComments();
    }

    // Inserts the emoji at the cursor, replacing any selection. Selection bounds are -1 when there
    // is none and can run backwards, so they are clamped to 0 and ordered. Example: a selection
    // from 5 back to 2 is replaced as 2 to 5.
    @SuppressLint({})
    public void setEmoji(String strEmoji) {
        int start = Math.max(et_comment.getSelectionStart(), 0);
        int end = Math.max(et_comment.getSelectionEnd(), 0);
        et_comment.getText().replace(Math.min(start, end), Math.max(start, end), strEmoji, 0, strEmoji.length());
    }

    // Must be called before a comment is posted, since both success paths call this listener.
    public void setUp(SheetDismissInterface sei) {
        this.sheetDismissInterface = sei;
    }

    // A callback for the host. dismiss receives true and the count string "1" after each
    // successful comment or reply.
    public interface SheetDismissInterface {
        public void dismiss(boolean isDismiss, String commentCount);
    }

}
