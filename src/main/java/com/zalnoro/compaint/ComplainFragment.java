/*
 * Shows the signed-in user's complaints in a searchable list and lets the user add, open, delete,
 * view and rate them. initCode fetches the list from a REST service; each callback hops back to
 * the UI thread and does nothing once the fragment is no longer visible. Each response refreshes
 * the block state (isBlocked, blockMsg), which decides whether the add button opens AddComplain or
 * shows the admin message. Launches pass through the isNewIntent flag, which onCreateView and
 * onResume reset. Rating runs RateNReviewComplaint, then onRatingDoneClick, then
 * ratingFeedbackComplaint, and a successful submit reloads the list through initCode.
 */
package com.zalnoro.compaint;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The lifecycle order matters: onCreateView binds views and creates the helpers that initCode
 * reads, then onViewCreated sets the loading state and hides the add button until the first
 * response arrives.
 */
public class ComplainFragment extends Fragment {
    @BindView(R.id.complainFragImgIcon)
    public ImageView complainFragImgIcon;
    @BindView(R.id.complainFragLin_ps_load)
    public LinearLayout complainFragLin_ps_load;
    @BindView(R.id.complainFragLinLayNoData)
    public LinearLayout complainFragLinLayNoData;
    @BindView(R.id.complainFragRel_root)
    public RelativeLayout complainFragRel_root;
    @BindView(R.id.complainFragRe_Complains)
    public RecyclerView complainFragRe_Complains;
    @BindView(R.id.complainFragTv_no_data)
    public TextView complainFragTv_no_data;
    @BindView(R.id.complainFragFabAdd)
    public FloatingActionButton complainFragFabAdd;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.complainFragRelativeSearchCart)
    public RelativeLayout complainFragRelativeSearchCart;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.complainFragPullToRefresh)
    public SwipeRefreshLayout complainFragPullToRefresh;
    Tools tools;
    PreferenceManager preferenceManager;
    FincasysDialog fincasysDialog;
    /**
     * Guards against launching two activities from quick repeated taps; it is cleared on launch
     * and set back to true in onCreateView and onResume.
     */
    boolean isNewIntent = true;
    /**
     * Created lazily on the first response with at least one complaint, then reused and fed new
     * data on later loads.
     */
    ComplainAdapter complainAdapter;
    /**
     * Overwritten from every list response, so it reflects the most recent load and not a cached
     * value.
     */
    boolean isBlocked = false;
    String blockMsg = "";

    @OnClick(R.id.complainFragFabAdd)
    public void fab_add_chat() {
        // A blocked user gets the admin message in a dialog instead of the add screen; both
        // buttons only dismiss it.
        if (isBlocked) {
            fincasysDialog = new FincasysDialog(requireContext(), 5);
            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("admin_message") + " : ");
            fincasysDialog.setContentText(blockMsg);
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelable(false);
            fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
            fincasysDialog.setConfirmClickListener(FincasysDialog::dismiss);
            fincasysDialog.show();
        } else {
            // Only the first tap launches AddComplain; later taps are ignored until onResume
            // re-arms the flag.
            if (isNewIntent) {
                isNewIntent = false;
                Intent intent = new Intent(getActivity(), AddComplain.class);
                intent.putExtra("Ctag", "0");
                intent.putExtra("isEdit", false);
                intent.putExtra("isBlocked", isBlocked);
                intent.putExtra("blockMsg", blockMsg);
                startActivity(intent);
            }
        }
    }

    /**
     * Clearing the text fires onTextChanged, so the adapter is searched again with an empty query
     * and the list is restored.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
    }

    /**
     * Posts to the UI thread, so callers on background threads (such as the RxJava observers here)
     * can toggle the progress bar.
     */
    public void setRefreshing(boolean refreshing) {
        final boolean refresh = refreshing;
        requireActivity().runOnUiThread(() -> setProgressVisible(refresh));
    }

    /**
     * Returns the empty singleton, so default ViewModel factories reached through this fragment
     * get no extras, such as the fragment arguments.
     */
    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife must bind before anything touches the view fields, and preferenceManager and
        // tools must exist before initCode runs, because its callbacks use them.
        View view = inflater.inflate(R.layout.fragment_complain, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        // One Dialog is kept for the fragment's lifetime and refilled by RateNReviewComplaint each
        // time a rating is opened.
        dialogBuilder = new Dialog(getActivity());
        isNewIntent = true;
        Tools.displayImage(getContext(), complainFragImgIcon, preferenceManager.getNoDataIcon());
        initCode();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes a rating dialog that is still open, so it is not left showing against the
        // activity after the fragment detaches.
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while visible, such as when returning from AddComplain or the details
        // screen, and re-arms isNewIntent so the next tap can launch again.
        if (isVisible()) {
            isNewIntent = true;
            initCode();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts in the loading state: list, search bar and no-data panel hidden, loading panel
        // shown. The response handlers swap these.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_complaint"));
        complainFragPullToRefresh.setOnRefreshListener(this::onRefreshStarted);
        complainFragRe_Complains.setVisibility(View.GONE);
        complainFragRelativeSearchCart.setVisibility(View.GONE);
        complainFragLin_ps_load.setVisibility(View.VISIBLE);
        complainFragLinLayNoData.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching is delegated only once the adapter has items; the adapter receives the
                // no-data panel and the list so it can switch between them for the filtered
                // result.
                if (complainAdapter != null && complainAdapter.getItemCount() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    complainAdapter.search(s, complainFragLinLayNoData, complainFragRe_Complains);
                }
                // The close icon hides once the search text is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any change in scroll state, including the start of a drag, hides the soft keyboard left
        // open by the search field.
        complainFragRe_Complains.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), complainFragRel_root);
            }
        });
        // Stays hidden until onNext shows it, so isBlocked is already known before the user can
        // tap add.
        complainFragFabAdd.hide();
    }

    /**
     * The search is cleared first so the reloaded list is not shown filtered. The spinner stops
     * after a fixed 2500 ms whether or not the request has finished; a reply that takes 4 s
     * arrives after the spinner is gone.
     */
    private void onRefreshStarted() {
        complainFragPullToRefresh.setRefreshing(true);
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        initCode();
        new Handler(Looper.getMainLooper()).postDelayed(this::onRefreshFinished, 2500);
    }

    private void onRefreshFinished() {
        complainFragPullToRefresh.setRefreshing(false);
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a client with the base URL, API key, user id and a password derived from society id,
     * user id and mobile number, then requests the complaints for this society, user, unit and
     * language. Results are observed on a new thread, so every view change goes through
     * runOnUiThread. The same call object is captured later by the delete handler.
     */
    public void initCode() {
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.getComplain("getComplain", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure, not just a lost connection, shows the no-data panel and the
                // connection-error toast.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        complainFragRe_Complains.setVisibility(View.GONE);
                        complainFragRelativeSearchCart.setVisibility(View.GONE);
                        complainFragLin_ps_load.setVisibility(View.GONE);
                        complainFragLinLayNoData.setVisibility(View.VISIBLE);
                        complainFragTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Log.d("error", "onError: " + e.getLocalizedMessage());
                    });
                }
            }

            @Override
            public void onNext(Object object) {
                // The cast assumes the getComplain observable emits ComplainResponse objects.
                final ComplainResponse response = (ComplainResponse) object;
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        new Gson().toJson(response);
                        // Block state is taken from every response, including non-200 ones, before
                        // the add button is shown.
                        isBlocked = response.isBlockStatus();
                        blockMsg = response.getBlockMessage();
                        complainFragFabAdd.show();
                        // The status is a string compared without regard to case against "200";
                        // any other value falls to the no-data branch.
                        if (response.getStatus().equalsIgnoreCase("200")) {
                            complainFragRe_Complains.setVisibility(View.VISIBLE);
                            complainFragRelativeSearchCart.setVisibility(View.VISIBLE);
                            complainFragLin_ps_load.setVisibility(View.GONE);
                            complainFragLinLayNoData.setVisibility(View.GONE);
                            complainFragRe_Complains.setHasFixedSize(true);
                            complainFragRe_Complains.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            // An existing adapter is updated whenever the list is non-null, even
                            // when it is empty. Otherwise an adapter is created only for a
                            // non-empty list. Example: first load returns 0 complaints, so no
                            // adapter; the next load returns 3, so the adapter is created here.
                            if (complainAdapter != null && response.getComplain() != null) {
                                complainAdapter.upDateData(response);
                            } else if (response.getComplain() != null && response.getComplain().size() > 0) {
                                complainAdapter = new ComplainAdapter(getActivity(), response);
                                complainFragRe_Complains.setAdapter(complainAdapter);
                            }
                            // An empty or missing list overrides the visibility set above and
                            // shows the no-data panel, even when the adapter was just updated with
                            // the empty list.
                            if (response.getComplain() == null || response.getComplain().size() == 0) {
                                complainFragRe_Complains.setVisibility(View.GONE);
                                complainFragLinLayNoData.setVisibility(View.VISIBLE);
                                complainFragTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            }
                            // No adapter exists yet when the first successful response has no complaints
                            if (complainAdapter != null) {
                                // The listener is attached again on every successful load, so it
                                // always captures the current call object and block state.
                                complainAdapter.setOnClickListener(new ComplainAdapter.SetOnClickListener() {
                                    @Override
                                    public void onClick(int position, ComplainResponse.Complain complain) {
                                        // Uses the same one-launch guard as the add button; the
                                        // flag is re-armed in onResume after the details screen
                                        // closes.
                                        if (isNewIntent) {
                                            isNewIntent = false;
                                            Intent intent = new Intent(getContext(), ComplainDetailsActivity.class);
                                            intent.putExtra("complainId", complain.getComplainId());
                                            intent.putExtra("complainTitle", complain.getCompalainTitle());
                                            intent.putExtra("complainNo", complain.getComplainNo());
                                            intent.putExtra("complainDesc", complain.getComplainDescription());
                                            intent.putExtra("complainCatId", complain.getComplaintCategory());
                                            intent.putExtra("complainCatView", complain.getComplaintCategoryView());
                                            // The block state is forwarded so the details screen
                                            // receives the same admin message shown here.
                                            intent.putExtra("isBlocked", isBlocked);
                                            intent.putExtra("blockMsg", blockMsg);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onDelete(int position, ComplainResponse.Complain complain) {
                                        // Deletion waits for confirmation. Confirming dismisses
                                        // the dialog, shows the loading indicator and reuses the
                                        // call object built by the initCode run that attached this
                                        // listener.
                                        fincasysDialog = new FincasysDialog(requireContext(), 4);
                                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
                                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                        fincasysDialog.setCancelable(false);
                                        fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                                        fincasysDialog.setConfirmClickListener(mDialog -> {
                                            mDialog.dismiss();
                                            tools.showLoading();
                                            call.deleteComplain("deleteComplain", preferenceManager.getSocietyId(),
                                                            preferenceManager.getRegisteredUserId(),
                                                            complain.getComplainId(),
                                                            preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                                                    .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Errors are reported only while visible; otherwise
                                                    // the loading indicator started for the delete is
                                                    // left to the fragment's teardown.
                                                    if (isVisible()) {
                                                        requireActivity().runOnUiThread(() -> {
                                                            tools.stopLoading();
                                                            Tools.toast(getActivity(), "" +
                                                                    preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                                        });
                                                    }
                                                }

                                                @Override
                                                public void onNext(Object object) {
                                                    final ComplainResponse response = (ComplainResponse) object;
                                                    if (isVisible()) requireActivity().runOnUiThread(() -> {
                                                        tools.stopLoading();
                                                        // Success is judged by VariableBag.SUCCESS_CODE, not
                                                        // the literal "200" used by the list response; the
                                                        // server message is toasted either way.
                                                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                            Tools.toast(getActivity(), "" + response.getMessage()
                                                                    , VariableBag.SUCCESS);
                                                        } else {
                                                            Tools.toast(getActivity(), "" + response.getMessage(), VariableBag.ERROR);
                                                        }
                                                        // The list reloads after any delete response, so a
                                                        // failed delete also refreshes the shown state.
                                                        initCode();
                                                    });
                                                }
                                            });
                                        });
                                        fincasysDialog.show();
                                    }

                                    @Override
                                    public void onRateClick(int position, ComplainResponse.Complain complain) {
                                        RateNReviewComplaint(position, complain);
                                    }

                                    @Override
                                    public void viewDesc(ComplainResponse.Complain complain) {
                                        // Shows the full description in a dialog whose single
                                        // confirm button closes it.
                                        fincasysDialog = new FincasysDialog(requireContext(), 5);
                                        fincasysDialog.setContentText(complain.getComplainDescription());
                                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                                        fincasysDialog.setCancelable(false);
                                        fincasysDialog.setConfirmClickListener(FincasysDialog::dismiss);
                                        fincasysDialog.show();
                                    }
                                });
                            }
                            // The search is reset after each successful load; with an adapter
                            // holding items, this re-runs the search with an empty query and shows
                            // the whole list.
                            etSearch.getText().clear();
                            imgClose.setVisibility(View.GONE);
                        } else {
                            // A non-200 status hides the list and search bar and shows the no-data
                            // text.
                            complainFragRe_Complains.setVisibility(View.GONE);
                            complainFragRelativeSearchCart.setVisibility(View.GONE);
                            complainFragLin_ps_load.setVisibility(View.GONE);
                            complainFragLinLayNoData.setVisibility(View.VISIBLE);
                            complainFragTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    });
                }
            }
        });
    }

    /**
     * The rating dialog and its child views are looked up again each time RateNReviewComplaint
     * runs. ratingValue is written by onRatingDoneClick and read by ratingFeedbackComplaint.
     */
    private Dialog dialogBuilder;
    private TextView rateFincaComplaintTv1, rateFincaComplaintTv3, tv_complaintId, mRatingScale;
    private EditText editReview;
    private RatingBar ratingComplaint;
    private Button doneBtn, cancelBt;
    private float ratingValue;

    /**
     * Sends the review text and ratingValue as a string (4.0f becomes "4.0") for the complaint,
     * using a newly built client; a "200" status toasts the message and reloads the list.
     */
    private void ratingFeedbackComplaint(int position, ComplainResponse.Complain complain) {
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.rateFeedbackComplaint("getFeedback", complain.getComplainId(), preferenceManager.getRegisteredUserId(),
                        editReview.getText().toString(), String.valueOf(ratingValue), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                tools.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    });
                }
            }

            @Override
            public void onNext(Object object) {
                final CommonResponse response = (CommonResponse) object;
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        new Gson().toJson(response);
                        // This compares exactly against "200", while the list handler ignores
                        // case.
                        if (response.getStatus().equals("200")) {
                            Tools.toast(getActivity(), response.getMessage(), 2);
                            initCode();
                        } else {
                            Tools.toast(getActivity(), response.getMessage(), 1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Closes the rating dialog without sending anything; the values typed stay in the views until
     * the dialog is refilled.
     */
    private void onRatingCancelClick(View view) {
        dialogBuilder.dismiss();
    }

    private void onRatingDoneClick(int position, ComplainResponse.Complain complain, View view) {
        // A zero rating blocks submission with a toast and keeps the dialog open.
        if (ratingComplaint.getRating() == 0) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_rate_complaint_with_star"), 1);
        } else {
            dialogBuilder.dismiss();
            // ratingValue has to be stored before the request is built, because
            // ratingFeedbackComplaint reads the field, not a parameter.
            ratingValue = ratingComplaint.getRating();
            //API - CALL
            ratingFeedbackComplaint(position, complain);
        }
    }

    /**
     * Replaces the dialog's content view on each call, so every findViewById returns the newly
     * inflated views. It fills in the localized labels and any earlier rating and feedback, then
     * shows the dialog; nothing happens if the fragment is not visible.
     */
    final void RateNReviewComplaint(int position, ComplainResponse.Complain complain) {
        if (isVisible()) {
            dialogBuilder.setContentView(R.layout.rate_finca_complaint);
            Window window = dialogBuilder.getWindow();
            Objects.requireNonNull(window);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingComplaint = dialogBuilder.findViewById(R.id.rateFincaComplaintRatingComplaint);
            tv_complaintId = dialogBuilder.findViewById(R.id.rateFincaComplaintTv_complaintId);
            rateFincaComplaintTv1 = dialogBuilder.findViewById(R.id.rateFincaComplaintTv1);
            rateFincaComplaintTv3 = dialogBuilder.findViewById(R.id.rateFincaComplaintTv3);
            editReview = dialogBuilder.findViewById(R.id.rateFincaComplaintEditReview);
            mRatingScale = dialogBuilder.findViewById(R.id.rateFincaComplaintMRatingScale);
            doneBtn = dialogBuilder.findViewById(R.id.rateFincaComplaintDone_btn);
            cancelBt = dialogBuilder.findViewById(R.id.rateFincaComplaintCancel_bt);

            rateFincaComplaintTv1.setText(preferenceManager.getJSONKeyStringObject("rate_feedback_complain"));
            rateFincaComplaintTv3.setText(preferenceManager.getJSONKeyStringObject("complain_leave_comment"));
            editReview.setHint(preferenceManager.getJSONKeyStringObject("type_here"));
            doneBtn.setText(preferenceManager.getJSONKeyStringObject("submit"));
            cancelBt.setText(preferenceManager.getJSONKeyStringObject("cancel"));
            // A non-numeric rating string throws NumberFormatException and a null one a
            // NullPointerException; both are caught, leaving the bar unset while the complaint
            // number label is still set. "3.5" prefills 3.5 stars.
            try {
                tv_complaintId.setText(preferenceManager.getJSONKeyStringObject("complain_id") + " : " +
                        complain.getComplainNo());
                if (!complain.getRating_star().equals("")) {
                    ratingComplaint.setRating(Float.parseFloat(complain.getRating_star()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (complain.getFeedbackMsg() != null) {
                editReview.setText(complain.getFeedbackMsg());
            }
            // With cancel disabled, only the Done and Cancel buttons can close the dialog.
            dialogBuilder.setCancelable(false);
            // The listener is attached after the prefill, so a prefilled rating shows no label
            // until the user changes it. The numeric text is replaced by a label chosen from the
            // rating cut to an int: 3.5 gives 3 and "good", 0.5 gives 0 and an empty label.
            ratingComplaint.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                mRatingScale.setText(String.valueOf(rating));
                switch ((int) ratingBar.getRating()) {
                    case 1:
                        mRatingScale.setText(preferenceManager.getJSONKeyStringObject("very_bad"));
                        break;
                    case 2:
                        mRatingScale.setText(preferenceManager.getJSONKeyStringObject("need_some_improvement"));
                        break;
                    case 3:
                        mRatingScale.setText(preferenceManager.getJSONKeyStringObject("good"));
                        break;
                    case 4:
                        mRatingScale.setText(preferenceManager.getJSONKeyStringObject("great"));
                        break;
                    case 5:
                        mRatingScale.setText(preferenceManager.getJSONKeyStringObject("awesome"));
                        break;
                    default:
                        mRatingScale.setText("");
                }
            });
            // The position and complaint are captured here and reach ratingFeedbackComplaint only
            // through onRatingDoneClick.
            doneBtn.setOnClickListener(v -> onRatingDoneClick(position, complain, v));
            cancelBt.setOnClickListener(this::onRatingCancelClick);
            dialogBuilder.show();
        }
    }
}
