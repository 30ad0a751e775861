/*
 * Shows one poll in a bottom-sheet-styled dialog: its question, an optional HTML description, an
 * optional attachment link, and either the vote options or the final results. The argument
 * constructor supplies the poll values. onCreate sets the style and helper, onCreateView binds the
 * views, and onViewCreated builds the REST client and picks the open or closed path from the
 * status. For open polls, getOptions loads the choices, picking one stores its id in pollId, and
 * the vote button sends it through VoteSubmite, which then reloads the options to show the
 * submitted state. Each network callback arrives off the main thread and is moved back onto it
 * only while the dialog is visible.
 */
package com.zalnoro.poll;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.TextViewAdapter;
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ElectionResultResponse;
import com.zalnoro.networkResponce.VotingOptionResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

import rx.Observer;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class PollingDetails extends DialogFragment {

    // Created in onCreate; VoteSubmite uses it to show and stop the loading overlay around the
    // vote request.
    Tools tools;
    // Rebuilt on every options load where the user has not voted yet; the selection callback calls
    // back into it to mark the chosen row.
    TextViewAdapter textViewAdapter;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.txtViewAttachment)
    public FincasysTextView txtViewAttachment;
    PreferenceManager preferenceManager;
    // Holds the selected option id, not the poll id. "0" means nothing is chosen yet, which vote()
    // checks before submitting; only the adapter selection callback in getOptions changes it.
    String pollId = "0";
    @BindView(R.id.lyt_open)
    public LinearLayout lyt_open;
    @BindView(R.id.lyt_close)
    public LinearLayout lyt_close;
    @BindView(R.id.lyt_thanku)
    public LinearLayout lyt_thanku;
    @BindView(R.id.tvResultTitle)
    public TextView tvResultTitle;
    @BindView(R.id.tvPollThankYou)
    public TextView tvPollThankYou;
    @BindView(R.id.tvPleaseWaitForResult)
    public TextView tvPleaseWaitForResult;
    @BindView(R.id.lyt_attachment)
    public LinearLayout lyt_attachment;
    @BindView(R.id.result)
    public RecyclerView ElectionResult;

    @BindView(R.id.recy_option)
    public RecyclerView recy_option;
    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.tvDescription)
    public WebView tvDescription;
    @BindView(R.id.loading)
    public ProgressBar loading;

    @BindView(R.id.lyt_desc)
    public LinearLayout lyt_desc;


    @BindView(R.id.BtnVote)
    public Button BtnVote;
    @BindView(R.id.total_votes)
    public TextView total_votes;
    @BindView(R.id.tv_text_total)
    public TextView tv_text_total;
    @BindView(R.id.total_option_votes)
    public TextView total_option_votes;
    @BindView(R.id.text_vote_count)
    public TextView text_vote_count;
    @BindView(R.id.votingDetails)
    public LinearLayout votingDetails;
    @BindView(R.id.imgVoting)
    public ImageView imgVoting;
    @BindView(R.id.imgResult)
    public ImageView imgResult;
    // Set only by the argument constructor: id is the poll id sent with every request, desc is
    // HTML shown in the web view, que is the title, and status picks the voting or result path.
    // When the fragment is built through the empty constructor they stay null, and the null checks
    // on desc and status then send it to the result path with no description.
    private String id, desc,que,status;
    // An empty or null value hides the attachment row; otherwise the text of the address chooses
    // both the icon and how a tap opens it.
    private String pollAttachment = "";
    // Built in onViewCreated from the stored base URL, API key, user id and a derived password, so
    // no request method can run before the view exists.
    private RestCall restCall;


    // Opens WebViewActivity with four extras. Office-type files pass iframe HTML as WEBURL with
    // ISWEBSITE false. Text files pass the file address itself with ISWEBSITE true. In both calls
    // here, DOCNAME and DOWNLOADURL get the attachment address.
    public void openFile(String document,String txtviewtext,String webURL,Boolean isWebSite) {
        Intent i = new Intent(getContext(), WebViewActivity.class);
        i.putExtra("WEBURL",webURL);
        i.putExtra("ISWEBSITE",isWebSite);
        i.putExtra("DOCNAME",txtviewtext);
        i.putExtra("DOWNLOADURL",document);
        startActivity(i);

    }


    // The system calls this form when it recreates the fragment; none of the poll fields are
    // filled in that case.
    public PollingDetails() {

    }

    // Only stores the poll values; nothing is rendered until onViewCreated reads them.
    public PollingDetails(String id, String desc,String que,String status,String pollAttachment) {
        this.id = id;
        this.desc = desc;
        this.que = que;
        this.status = status;
        this.pollAttachment = pollAttachment;

    }
    // ViewModel factories that ask this fragment for creation extras get an empty set, so no
    // arguments bundle, owner or application reference reaches them through it.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate( @Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        tools = new Tools(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_voting_details_new, container, false);
        // Fills every bound field from the inflated layout. onViewCreated reads these fields
        // straight away, so this binding has to happen first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preferenceManager=new PreferenceManager(requireActivity());
        // The client must exist before getOptions or getResult run further down, since both call
        // through it.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Each list needs a layout manager before the callbacks set an adapter, or the
        // RecyclerView lays out no rows.
        ElectionResult.setLayoutManager(new LinearLayoutManager(getActivity()));

        recy_option.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvtitle.setText(que);


        if (desc!=null && desc.trim().length()>0) {
            lyt_desc.setVisibility(View.VISIBLE);

            // JavaScript is enabled so that scripts inside the poll's HTML description can run.
            tvDescription.getSettings().setJavaScriptEnabled(true);


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    // URLEncoder turns spaces into '+' and percent-encodes everything else, and
                    // the replace turns each '+' back into a space for loadData. For "Yes + no"
                    // the encoder gives "Yes+%2B+no" and the replace gives "Yes %2B no", which
                    // displays as "Yes + no", because a literal plus was already encoded as %2B
                    // and is left alone.
                    tvDescription.loadData(URLEncoder.encode(desc, "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    tvDescription.loadData(URLEncoder.encode(desc, "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else {
            lyt_desc.setVisibility(View.GONE);
        }

        // Label texts are looked up by key from the preference manager; the "total_votes" text
        // serves as the caption on both the open and the closed layouts.
        tvResultTitle.setText(preferenceManager.getJSONKeyStringObject("result"));
        text_vote_count.setText(preferenceManager.getJSONKeyStringObject("total_votes"));
        tv_text_total.setText(preferenceManager.getJSONKeyStringObject("total_votes"));
        tvPollThankYou.setText(preferenceManager.getJSONKeyStringObject("thanks_for_your_vote"));
        BtnVote.setText(preferenceManager.getJSONKeyStringObject("vote"));
        tvPleaseWaitForResult.setText(preferenceManager.getJSONKeyStringObject("please_wait_for_result"));

        // Only an exact match with OPEN_POLL counts as open; a null or any other status takes the
        // result path.
        if (status != null && status.equals(VariableBag.OPEN_POLL)) {
            loading.setVisibility(View.VISIBLE);

            votingDetails.setVisibility(View.VISIBLE);
            // Passing true makes getOptions show the "already submitted" toast if the server
            // reports an earlier vote. After a successful vote it is called with false instead.
            getOptions(true);
            lyt_close.setVisibility(View.GONE);
            imgVoting.setVisibility(View.VISIBLE);
            imgResult.setVisibility(View.GONE);
            tvResultTitle.setVisibility(View.GONE);
        } else {
            votingDetails.setVisibility(View.VISIBLE);
            lyt_open.setVisibility(View.GONE);
            imgVoting.setVisibility(View.GONE);
            imgResult.setVisibility(View.VISIBLE);

            tvResultTitle.setVisibility(View.VISIBLE);
            // Closed polls skip the options request and load totals for the same poll id.
            getResult(id);
        }


        if(desc!=null && desc.trim().length()>0){
            lyt_desc.setVerticalGravity(View.VISIBLE);
        }else {
            lyt_desc.setVerticalGravity(View.GONE);

        }

        if (pollAttachment != null && !pollAttachment.equalsIgnoreCase("")) {
            lyt_attachment.setVisibility(View.VISIBLE);
            // The first matching substring wins. "notes.docx" gets the doc icon because it already
            // contains ".doc", and "scan.pdf.png" shows the PDF icon. Anything unmatched, such as
            // ".txt" or ".mov", falls through to the generic document icon.
            if (pollAttachment.toLowerCase().contains(".pdf")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pdf));
            } else if (pollAttachment.toLowerCase().contains(".doc") || pollAttachment.toLowerCase().contains(".docx")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.doc));
            } else if (pollAttachment.toLowerCase().contains(".ppt") || pollAttachment.toLowerCase().contains(".pptx")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ppt));
            } else if (pollAttachment.toLowerCase().contains(".xls") || pollAttachment.toLowerCase().contains(".xlsx") || pollAttachment.toLowerCase().contains(".csv")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xls));
            } else if (pollAttachment.toLowerCase().contains(".jpg") || pollAttachment.toLowerCase().contains(".jpeg")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.jpg));
            } else if (pollAttachment.toLowerCase().contains(".png")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.png));
            } else if (pollAttachment.toLowerCase().contains(".zip")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zip));
            } else if (pollAttachment.toLowerCase().contains(".mp4")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpfour));
            } else {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.document_new));
            }

            txtViewAttachment.setText(preferenceManager.getJSONKeyStringObject("view_attachment"));

            // The builder holds only the label, so the span range computed below covers the whole
            // text.
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            ssBuilder.append(preferenceManager.getJSONKeyStringObject("view_attachment"));
            // Initialize a new ClickableSpan
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {

                    // Tap routing differs from the icon chain. Images open an in-app image dialog,
                    // Office-type files an embedded viewer, text files the web view as a site, and
                    // videos the full-screen player; everything else goes to an external app.
                    if (pollAttachment.toLowerCase().contains("jpg") || pollAttachment.toLowerCase().contains("jpeg") || pollAttachment.toLowerCase().contains("png")) {
                        ImageViewFragment imageViewFragment = new ImageViewFragment(pollAttachment,false,true);
                        imageViewFragment.show(getChildFragmentManager(), "dialogPop");
                    } else if (pollAttachment.toLowerCase().contains(".doc") ||pollAttachment.toLowerCase().contains(".docx") || pollAttachment.toLowerCase().contains(".ppt") || pollAttachment.toLowerCase().contains(".pptx")|| pollAttachment.toLowerCase().contains(".xls") || pollAttachment.toLowerCase().contains(".xlsx")|| pollAttachment.toLowerCase().contains(".xlsx") || pollAttachment.toLowerCase().contains(".xlsx")) {
                        // The address is URI-encoded so that its own query characters stay inside
                        // the src parameter of the online document viewer loaded in the iframe.
                        String mDoc = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(pollAttachment) + "' width='100%' height='100%' frameborder='0'></iframe>";
                        openFile(pollAttachment, pollAttachment, mDoc,false);
                    }else if(pollAttachment.toLowerCase().contains(".txt")) {
                        openFile(pollAttachment, pollAttachment, pollAttachment,true);
                    } else if (pollAttachment.toLowerCase().contains(".mp4") || pollAttachment.toLowerCase().contains(".mov") || pollAttachment.toLowerCase().contains(".mkv")) {
                        // Video files open in the full-screen player, with the attachment address
                        // under the "url" extra.
                        Intent videoIntent = new Intent(getActivity(), FullscreenVideoActivity.class);
                        videoIntent.putExtra("url", pollAttachment);
                        startActivity(videoIntent);
                    } else {
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            Uri u = Uri.parse(pollAttachment);
                            // Only PDFs get an explicit MIME type; any other address is left for
                            // the system to resolve from the URI alone.
                            if (pollAttachment.toLowerCase().contains(".pdf")) {
                                i.setDataAndType(u, "application/pdf");
                            }
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // If the first start throws, for example when no installed app handles
                            // the PDF type, a plain view intent without a type is tried. A second
                            // failure ends in the "app not installed" toast.
                            try {
                                Uri uri = Uri.parse(pollAttachment);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
                            }
                        }
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {// override updateDrawState
                    // Draws the label in the primary color, underlined and bold, so it reads as a
                    // link.
                    ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(true);
                    ds.setFakeBoldText(true);
                }
            };

            // Start is the builder length minus the label length. Since the builder holds only the
            // label, a 15-character label gives the range 0 to 15, which covers every character.
            ssBuilder.setSpan(
                    clickableSpan, // Span to add
                    ssBuilder.length() - preferenceManager.getJSONKeyStringObject("view_attachment").length(), // Start of the span (inclusive)
                    ssBuilder.length(), // End of the span (exclusive)
                    0
            );

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the attachment would not open.
            txtViewAttachment.setMovementMethod(LinkMovementMethod.getInstance());
            txtViewAttachment.setText(ssBuilder, TextView.BufferType.SPANNABLE);
        } else {
            lyt_attachment.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.BtnVote)
    public void vote() {

        // Submits only after an option row has been picked; while pollId is still "0", the "select
        // any option" toast is shown instead.
        if (!pollId.equalsIgnoreCase("0")) {
            VoteSubmite(id, pollId);
        } else {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_select_any_option"), 1);
        }

    }

    // Receives the poll id first and the chosen option id second; vote() passes them from the id
    // field and the pollId field.
    private void VoteSubmite(String pollId, String answer) {

        tools.showLoading();


        // The request runs on an IO thread and its results arrive on a fresh background thread, so
        // each callback has to move to the UI thread before it touches views or the loading
        // overlay.
        restCall.AddVoting("addVote", pollId, preferenceManager.getUnitId(), preferenceManager.getSocietyId(), answer, preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<CommonResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The visibility check skips updates after the dialog has gone away, where
                        // requireActivity would throw for a detached fragment. Every failure, not
                        // only lost connectivity, shows the no-connection toast.
                        if (PollingDetails.this.isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (PollingDetails.this.isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                String topic = new Gson().toJson(response);
                                // On success the options are reloaded with false. The server now
                                // reports the vote as submitted, so the list switches to results
                                // without the extra "already submitted" toast.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    Tools.toast(getActivity(), response.getMessage(), 2);
                                    getOptions(false);
                                } else {
                                    // On a non-success status pollId is left unchanged, so the
                                    // same option can be submitted again.
                                    Tools.toast(getActivity(), response.getMessage(), 1);
                                }
                            });
                        }
                    }

                });
    }

    void getOptions( boolean isOpen) {

        // The list and the button stay hidden behind the loading indicator until the server
        // answers; the callbacks decide which of them comes back.
        recy_option.setVisibility(View.GONE);
        BtnVote.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        restCall.getVotingOptions("getVotingOptionList", id, preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<VotingOptionResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PollingDetails.this.isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                loading.setVisibility(View.GONE);
                                Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                            });
                        }
                    }

                    @SuppressLint({})
                    @Override
                    public void onNext(VotingOptionResponse response) {
                        if (PollingDetails.this.isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                String topic = new Gson().toJson(response);
                                loading.setVisibility(View.GONE);
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    lyt_open.setVisibility(View.VISIBLE);
                                    // A FAIL_CODE in the submitted flag means this user has not
                                    // voted, so the selectable options are shown. Any other value
                                    // shows the per-option results.
                                    if (response.getVotingSubmitted().equalsIgnoreCase(VariableBag.FAIL_CODE)) {


                                        recy_option.setVisibility(View.VISIBLE);
                                        BtnVote.setVisibility(View.VISIBLE);
                                        // The lambda stores the picked option's id in pollId and
                                        // asks the adapter to update that position, which is what
                                        // vote() later reads.
                                        textViewAdapter = new TextViewAdapter(getActivity(), response.getOption());
                                        recy_option.setAdapter(textViewAdapter);
                                        textViewAdapter.setUpInterface((model, pos) -> {
                                            pollId = model.getVotingOptionId();
                                            textViewAdapter.update(pos);
                                        });


                                        // A voting status of "1" or "2" keeps the options visible
                                        // but makes the button invisible and toasts the server's
                                        // status text. INVISIBLE, unlike GONE, keeps the button's
                                        // space in the layout.
                                        if (response.getVoting_status().equalsIgnoreCase("1") || response.getVoting_status().equalsIgnoreCase("2")) {

                                            BtnVote.setVisibility(View.INVISIBLE);
                                            Tools.toast(getActivity(), "" + response.getVoting_status_view(), 1);

                                        } else {
                                            BtnVote.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Already voted: the button is hidden but keeps its space,
                                        // the list switches to the result adapter, and the
                                        // thank-you block appears.
                                        BtnVote.setVisibility(View.INVISIBLE);

                                        recy_option.setVisibility(View.VISIBLE);
                                        PollingOptionResultAdapter pollingOptionResultAdapter = new PollingOptionResultAdapter(getContext(), response.getOption());
                                        recy_option.setAdapter(pollingOptionResultAdapter);
                                        total_option_votes.setText("" + response.getTotalVoting());

                                        // The vote-count caption appears only when the server
                                        // sends a non-empty total; a null or empty total hides it.
                                        if (response.getTotalVoting() != null && response.getTotalVoting().length() > 0) {
                                            text_vote_count.setVisibility(View.VISIBLE);
                                        } else {
                                            text_vote_count.setVisibility(View.GONE);
                                        }
                                        lyt_thanku.setVisibility(View.VISIBLE);
                                        if (isOpen) {
                                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("your_vote_is_already_submitted"), 2);
                                        }
                                    }
                                } else {
                                    // A non-success status is only logged. The loading indicator
                                    // is already hidden, and the list and button stay gone.
                                    Tools.log("##", response.getMessage());
                                }
                            });
                        }
                    }

                });
    }


    // Takes the poll id, the same value held in id, and loads the totals shown for closed polls.
    private void getResult(String pollId){
        loading.setVisibility(View.VISIBLE);
        restCall.GetPollRsult("getVotingResult", pollId, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<ElectionResultResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PollingDetails.this.isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                loading.setVisibility(View.GONE);
                                Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                            });
                        }
                    }

                    @Override
                    public void onNext(ElectionResultResponse response) {
                        if (PollingDetails.this.isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                String result = new Gson().toJson(response);
                                // On success the whole response goes to the result adapter, and
                                // the totals caption follows the same non-empty rule as the
                                // already-voted options path.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    loading.setVisibility(View.GONE);
                                    lyt_close.setVisibility(View.VISIBLE);
                                    votingDetails.setVisibility(View.VISIBLE);
                                    PollingResultAdapter pollingResultAdapter = new PollingResultAdapter(getActivity(), response);
                                    ElectionResult.setAdapter(pollingResultAdapter);
                                    total_votes.setText(Tools.capFirstLetter(response.getTotalVoting()));
                                    if (response.getTotalVoting() != null && response.getTotalVoting().length() > 0) {
                                        tv_text_total.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_text_total.setVisibility(View.GONE);
                                    }
                                } else {
                                    Tools.toast(getActivity(), response.getMessage(), 1);
                                }
                            });
                        }
                    }
                });
    }

    // Bound to the cancel view. Once the dialog is dismissed, any late network callback is skipped
    // by the visibility checks above.
    @OnClick(R.id.cancel)
    public void cancel() {
        this.dismiss();
    }
}
