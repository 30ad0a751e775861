/*
 * Shows one election in a bottom sheet and, depending on the status string it was given, fetches
 * the result, this user's apply status, or the voting options, then lets the user apply for
 * nomination or cast a vote. Each network call runs on the IO scheduler and delivers on a new
 * thread. The callback drops the reply if the sheet is no longer visible, and otherwise hands it
 * to ElectionUiRunnable on the main thread with a number that picks the handler. Those handlers
 * write back into this sheet's views and fields. Evote reads the adapter and option list that the
 * options handler stores, so it needs getOptions to have succeeded first.
 */
package com.zalnoro.election;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ElectionResultResponse;
import com.zalnoro.networkResponce.VotingOptionResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import rx.schedulers.Schedulers;

@SuppressLint({})
public class ApplyElectionForm extends BottomSheetDialogFragment {
    // Created in onViewCreated. AddVote and VoteSubmite use it to open the loading dialog, which
    // the code 3 and code 5 handlers or onError close.
    Tools tools;
    // Built in onViewCreated from the stored base URL, API key and user credentials, so every
    // request method here needs onViewCreated to have run first.
    private  RestCall restCall;

    @BindView(R.id.votingDetails)
    public LinearLayout votingDetails;
    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.tvResultTitle)
    public TextView tvResultTitle;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;
    @BindView(R.id.BtnVote)
    public Button BtnVote;
    @BindView(R.id.tv_result)
    public TextView tv_result;
    @BindView(R.id.lyt_open)
    public LinearLayout lyt_open;
    @BindView(R.id.tvElectionThankyou)
    public TextView tvElectionThankyou;
    @BindView(R.id.BtnElectionVote)
    public Button BtnElectionVote;
    @BindView(R.id.tvPleaseWaitForResult)
    public TextView tvPleaseWaitForResult;

    @BindView(R.id.total_votes)
    public TextView total_votes;

    @BindView(R.id.tv_no_status)
    public TextView tv_no_status;

    @BindView(R.id.tv_text_total)
    public TextView tv_text_total;

    PreferenceManager preferenceManager;
    @BindView(R.id.rvElection)
    public  RecyclerView rvElection;

    @BindView(R.id.result)
    public RecyclerView ElectionResult;
    @BindView(R.id.loading)
    public ProgressBar loading;
    @BindView(R.id.lyt_option)
    public LinearLayout lyt_option;
    @BindView(R.id.lyt_nom_text)
    public LinearLayout lyt_nom_text;
    @BindView(R.id.lyt_thanku)
    public LinearLayout lyt_thanku;
    @BindView(R.id.lyt_result_wait)
    public LinearLayout lyt_result_wait;

    @BindView(R.id.lyt_close)
    public LinearLayout lyt_close;
// Election id sent with every request.
private String id;
private String desc;
private String que;
// Compared as a string in onViewCreated: "0" loads the result, "1" checks the status and then
// loads options, "2" loads options, "3" shows the closed text, and anything else checks the status
// only. ElectionUiRunnable reads it again to choose its branches.
String status;
    // With this constructor id, desc, que and status start null. When the sheet is recreated,
    // onCreate restores them from the saved state.
    public ApplyElectionForm() {
    }
    // Values are only held in fields here. The views show them after onViewCreated, and
    // onSaveInstanceState keeps them across recreation.
    public ApplyElectionForm(String id, String desc, String que, String status) {
        this.id=id;
        this.desc=desc;
        this.que=que;
        this.status =status;

    }
    private RadioGroup.LayoutParams layoutParams;

    @BindView(R.id.imgResult)
    public ImageView imgResult;

    @BindView(R.id.imgVoting)
    public ImageView imgVoting;

    // Set by ElectionUiRunnable when the option list loads. Evote reads its selected position and
    // treats -1 as nothing picked.
    public ElectionAnsAdapter electionAnsAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only non-null after recreation. The keys must match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("election_id");
            desc = savedInstanceState.getString("election_desc");
            que = savedInstanceState.getString("election_que");
            status = savedInstanceState.getString("election_status");
        }

        // setStyle has to run before the dialog is created, so it sits in onCreate rather than in
        // a later callback.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("election_id", id);
        outState.putString("election_desc", desc);
        outState.putString("election_que", que);
        outState.putString("election_status", status);
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty extras, so view models created with this fragment's default extras
        // receive none.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_apply_election_form_new, container, false);
        // Binding must happen here, before onViewCreated, because onViewCreated writes to the
        // bound views straight away.
        ButterKnife.bind(this, view);

        return view;
    }
    @OnClick(R.id.cancel)
    public  void cancel() {
        // Both network callbacks and onStart use status. They read it from fields, which the
        // four-argument constructor fills and onCreate restores after recreation.
        dismiss();
    }



    @OnClick(R.id.BtnElectionVote)
    public  void Evote() {
        // The adapter's index is used to pick the option id from votingOptionResponse2, so both
        // must come from the same options reply. For example, position 2 sends the third option's
        // VotingOptionId.
        int res=electionAnsAdapter.getSelectedItemPosition();
        if (res!=-1) {
            AddVote(id,preferenceManager.getRegisteredUserId(),preferenceManager.getSocietyId(), votingOptionResponse2.getOption().get(res).getVotingOptionId());
        } else {
            Tools.toast(getContext(),preferenceManager.getJSONKeyStringObject("please_select_any_option"),1);
        }
    }

    private void AddVote(String electionId,String registrationId,String societyId,String votingOptionUniqueId) {
        // The loading dialog stays up until ElectionUiRunnable case 3 or onError calls stopLoading.
        tools.showLoading();
        // Besides the chosen option, the request carries the unit and language ids read from
        // preferences.
        rx.Single<CommonResponse> observable = restCall.AddElectionvote("addElectionVote",electionId,registrationId,preferenceManager.getUnitId(), societyId,votingOptionUniqueId,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());

        observable.subscribe(new rx.Observer<CommonResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                // Drops the reply once the sheet is not visible, so a dismissed sheet's views are
                // not touched.
                if (!isVisible()) return;
                // observeOn delivers on a new thread, so the view changes are posted to the main
                // thread.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.stopLoading();
                        Tools.toast(getContext(), e.getMessage(), 1);
                    }
                });
            }

            @Override
            public final void onNext(CommonResponse response) {
                if (!isVisible()) return;
                // Code 3 routes to SubmitType, which closes the loading dialog and dismisses the
                // sheet on success.
                requireActivity().runOnUiThread(new ElectionUiRunnable(ApplyElectionForm.this,response, 3));
            }
        });

    }

    @OnClick(R.id.BtnVote)
    public void vote() {

        // Applies for nomination with the stored user, society and unit ids. VoteSubmite adds the
        // user name and language.
        VoteSubmite(id,preferenceManager.getRegisteredUserId(),preferenceManager.getSocietyId(),preferenceManager.getUnitId());
    }


    private void VoteSubmite(String electionId,String registrationId,String SocietyId,String unitId) {
        // The loading dialog opened here closes in the code 5 handler or in onError.
        tools.showLoading();
        rx.Single<CommonResponse> observable = restCall.SubmitNomination("ApplyForNomination",electionId,registrationId,SocietyId,unitId,preferenceManager.getUserName(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());

        observable.subscribe(new rx.Observer<CommonResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (!isVisible()) return;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.stopLoading();
                        Tools.toast(getContext(), e.getMessage(), 1);
                    }
                });
            }

            @Override
            public final void onNext(CommonResponse response) {
                if (!isVisible()) return;
                // Code 5 routes to ElectionUiRunnable.VoteSubmite, which handles this reply the
                // same way as a vote reply.
                requireActivity().runOnUiThread(new ElectionUiRunnable(ApplyElectionForm.this,response, 5));
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the host activity. With no break, control then also falls through to
                // the superclass call.
                requireActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onStart() {
        super.onStart();

        // change height programmatically for full expanding height
        Dialog dialog = getDialog();

        final View bottomSheet;
        // getDialog is null when the fragment is not shown as a dialog. In that case no container
        // is resized and bottomSheet stays null.
        if (dialog != null) {
            bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            bottomSheet = null;
        }

        // coordinator layout behavior
        View contentView = getView();
        // Posted so the code runs after layout, when getMeasuredHeight holds a real value rather
        // than 0.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // Assumes the content's parent sits in a CoordinatorLayout with a
                // BottomSheetBehavior. With any other parent, these casts throw.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

                // Setting the peek height to the measured content height makes the collapsed sheet
                // show all of the content.
                bottomSheetBehavior.setPeekHeight(contentView.getMeasuredHeight());
                ((View) bottomSheet.getParent()).setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences must be created first, because the REST client, the request ids and all
        // label texts come from them.
        preferenceManager = new PreferenceManager(requireActivity());
        // The password argument is produced by Tools from the society id, the user id and the
        // stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        ElectionResult.setLayoutManager(new LinearLayoutManager(getContext()));
        tools = new Tools(getContext());
        // Title and description come from the constructor or from restored state. The other labels
        // are looked up by key in preferences.
        tvtitle.setText(que);
        tvDescription.setText(desc);
        tvResultTitle.setText(preferenceManager.getJSONKeyStringObject("result"));
        tv_text_total.setText(preferenceManager.getJSONKeyStringObject("total_votes"));
        tvElectionThankyou.setText(preferenceManager.getJSONKeyStringObject("for_your_vote_nplease_wait_for_result"));
        BtnElectionVote.setText(preferenceManager.getJSONKeyStringObject("vote"));
        BtnVote.setText(preferenceManager.getJSONKeyStringObject("apply_for_nomination"));
        tvPleaseWaitForResult.setText(preferenceManager.getJSONKeyStringObject("please_wait_for_result"));
        try {
            // A null status makes this string switch throw NullPointerException. The catch below
            // prints it and leaves the layout's default visibility.
            switch (status) {
                case "0":
                    //Result
                    imgResult.setVisibility(View.VISIBLE);
                    tvResultTitle.setVisibility(View.VISIBLE);
                    lyt_result_wait.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);

                    // The result arrives as code 0, or as code 1 on error.
                    getResult(id);
                    break;

                case "1":
                    lyt_result_wait.setVisibility(View.GONE);
                    imgVoting.setVisibility(View.VISIBLE);
                    votingDetails.setVisibility(View.VISIBLE);

                    loading.setVisibility(View.VISIBLE);
                    // When the status check succeeds with status "1", the code 2 handler goes on
                    // to call getOptions.
                    getStatus(id, preferenceManager.getRegisteredUserId());
                    break;

                case "2":
                    lyt_result_wait.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    imgVoting.setVisibility(View.VISIBLE);

                    // Skips the status check and loads the options directly. The reply is handled
                    // as code 4.
                    getOptions();
                    break;

                case "3":
                    // Election closed
                    lyt_result_wait.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    lyt_nom_text.setVisibility(View.VISIBLE);
                    imgVoting.setVisibility(View.VISIBLE);
                    tv_no_status.setText(preferenceManager.getJSONKeyStringObject("election_close"));

                    break;

                default:

                    lyt_result_wait.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    imgVoting.setVisibility(View.VISIBLE);

                    // Same request as for status "1", but on success the code 2 handler shows the
                    // server message instead of loading options.
                    getStatus(id, preferenceManager.getRegisteredUserId());
                    lyt_nom_text.setVisibility(View.GONE);

                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Requests this user's ApplyStatus for the election. The reply is handled as code 2; a failure
    // hides the spinner and shows the error text.
    public void getStatus(String electionId, String registrationId) {
        rx.Single<CommonResponse> observable = restCall.GetElectionStatus("ApplyStatus",electionId,registrationId,preferenceManager.getUnitId(), preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());

        observable.subscribe(new rx.Observer<CommonResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (!isVisible()) return;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.GONE);
                        Tools.toast(getContext(), e.getMessage(), 1);
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public final void onNext(CommonResponse response) {
                if (!isVisible()) return;
                requireActivity().runOnUiThread(new ElectionUiRunnable(ApplyElectionForm.this,response, 2));
            }
        });

    }
    // Holds the last successful options reply, and Evote maps the selected position into its
    // option list. It stays null until one arrives.
    VotingOptionResponse votingOptionResponse2;
    // Package-visible because ElectionUiRunnable also calls it after a successful status check.
    // The spinner stays up until the code 4 handler or onError hides it.
    final void getOptions() {
        rx.Single<VotingOptionResponse> observable = restCall.getElectionOptions("getElectionOptionList",id,preferenceManager.getRegisteredUserId(),preferenceManager.getUnitId(),preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());

        observable.subscribe(new rx.Observer<VotingOptionResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (!isVisible()) return;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.GONE);
                        Tools.toast(getContext(), e.getMessage(), 1);
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public final void onNext(VotingOptionResponse response) {
                if (!isVisible()) return;
                requireActivity().runOnUiThread(new ElectionUiRunnable(ApplyElectionForm.this,response, 4));
            }
        });
    }

    // Requests the election result by id, society and language. A success is handled as code 0.
    private void getResult(String id) {
        rx.Single<ElectionResultResponse> observable = restCall.getElectionResult("getElectionResult",id,preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());

        observable.subscribe(new rx.Observer<ElectionResultResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // This failure reaches the UI through case 1.
                if (!isVisible()) return;
                requireActivity().runOnUiThread(new ElectionUiRunnable(ApplyElectionForm.this,e, 1));
            }

            @Override
            public final void onNext(ElectionResultResponse response) {
                if (!isVisible()) return;
                // Code 0 fills the result list, the total votes and the tie line.
                requireActivity().runOnUiThread(new ElectionUiRunnable(ApplyElectionForm.this,response, 0));
            }
        });

    }
}
