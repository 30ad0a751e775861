/*
 * Applies the replies of the election screens' network calls to those screens' views, running
 * whatever handler matches a code on the thread that calls run, which callers make the main thread
 * through runOnUiThread. The constructor stores a target, a payload and a code, and run switches
 * on the code. Each handler casts target and payload to the types its caller supplies: codes 0 to
 * 5 expect ApplyElectionForm, 6 and 7 CompletedElectionFragment, and 8 and every other code
 * UpcomingElectionFragment. The handlers set the fragments' package-visible fields directly,
 * including the adapters they build, and ApplyElectionForm later reads those fields.
 */
package com.zalnoro.election;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ElectionResponse;
import com.zalnoro.networkResponce.ElectionResultResponse;
import com.zalnoro.networkResponce.VotingOptionResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

/**
 * Runs the UI part of the election network callbacks on the main thread.
 * {@code target} is the fragment that made the call, {@code arg} the response or error.
 */
public final class ElectionUiRunnable implements Runnable {
 private final int classId;
 private final Object target;
 private final Object arg;

 /**
  * No type check happens here. A code paired with the wrong target or payload type throws
  * ClassCastException only when run executes.
  */
 public ElectionUiRunnable(Object target, Object arg, final int classId) {
     this.classId = classId;
  this.target = target;
  this.arg = arg;
 }

 @Override
 public final void run() {
     // Payload per code: 0 is an ElectionResultResponse; 2, 3 and 5 are a CommonResponse; 4 is a
     // VotingOptionResponse; 6 and 8 are an ElectionResponse; 1, 7 and the default are a
     // Throwable.
     switch (classId) {
         case 0 -> selectOpeItem();
         case 1 -> observeError();
         case 2 -> onNext();
         case 3 -> SubmitType();
         case 4 -> VotingOptions();
         case 5 -> VoteSubmite();
         case 6 -> getElectionCompleted();
         case 7 -> observeCompletedError();
         case 8 -> flaggedPostNext();
         // Any code outside 0 to 8 lands here, so it must carry an UpcomingElectionFragment and a
         // Throwable.
         default -> flaggedPostthrow();
     }
 }

    private void observeError() {
        ApplyElectionForm form = (ApplyElectionForm) target;
        // The toast comes before the log.
        Tools.toast(form.getActivity(), "" + form.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        // Objects.toString turns a null error message into an empty string before logging.
        Tools.log("##",  Objects.toString(((Throwable) arg).getMessage(), ""));
    }
    private void selectOpeItem() {
        ApplyElectionForm form = (ApplyElectionForm) target;
        ElectionResultResponse response = (ElectionResultResponse) arg;
        new Gson().toJson(response);
        // On success this shows the result block and the closing area and hides both wait
        // indicators.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            form.lyt_result_wait.setVisibility(View.GONE);
            form.loading.setVisibility(View.GONE);
            form.votingDetails.setVisibility(View.VISIBLE);
                form.lyt_close.setVisibility(View.VISIBLE);

            // A new adapter is built for each reply from the whole response.
            ElectionResultAdapter electionResultAdapter = new ElectionResultAdapter(form.getContext(), response);
            form.ElectionResult.setAdapter(electionResultAdapter);

                // total votes
                if (response.getTotalVoting() != null && response.getTotalVoting().length() > 0) {
                    // A non-empty total such as "12" goes through Tools.capFirstLetter and its
                    // label is shown. A null or empty total clears the count and hides the label.
                    form.total_votes.setText(Tools.capFirstLetter(response.getTotalVoting()));
                    form.tv_text_total.setVisibility(View.VISIBLE);
                } else {
                    form.total_votes.setText("");
                    form.tv_text_total.setVisibility(View.GONE);
                }

                // The tie message appears only when the response sets the tie flag; otherwise
                // tv_result stays hidden.
                if (response.isElection_tie()) {
                    form.tv_result.setText(form.preferenceManager.getJSONKeyStringObject("election_tie"));
                    form.tv_result.setVisibility(View.VISIBLE);
                } else {
                    form.tv_result.setVisibility(View.GONE);
                }

        } else {
            // A non-success reply changes the views only when status is "3". For other statuses
            // they stay as onViewCreated set them.
            if (form.status.equalsIgnoreCase("3")) {
                form.lyt_result_wait.setVisibility(View.VISIBLE);
                form.lyt_nom_text.setVisibility(View.VISIBLE);
                form.tv_no_status.setText(form.preferenceManager.getJSONKeyStringObject("election_close"));
            }
        }
    }

     private void onNext() {
         ApplyElectionForm form = (ApplyElectionForm) target;
         CommonResponse response = (CommonResponse) arg;
         new Gson().toJson(response);
         // Reached from getStatus, which onViewCreated calls for status "1" and for any status
         // other than "0" to "3".
         if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                // Status "1" chains straight to the options request, keeping the spinner visible
                // until the code 4 reply arrives.
                if (form.status.equals("1")) {
                    form.loading.setVisibility(View.VISIBLE);
                    form.lyt_result_wait.setVisibility(View.GONE);
                    form.getOptions();
                } else {
                    // For other statuses the server's message is shown. Status "3" shows the
                    // closed text instead.
                    if (!form.status.equals("3")) {
                        form.loading.setVisibility(View.GONE);
                        form.lyt_result_wait.setVisibility(View.GONE);
                        form.lyt_nom_text.setVisibility(View.VISIBLE);
                        form.tv_no_status.setText(response.getMessage());
                    } else {
                        form.loading.setVisibility(View.GONE);
                        form.lyt_nom_text.setVisibility(View.VISIBLE);
                        form.tv_no_status.setText(form.preferenceManager.getJSONKeyStringObject("election_close"));
                    }
                }

        } else {
            // A non-success status reply hides the spinner and shows the details block together
            // with lyt_open.
            form.loading.setVisibility(View.GONE);
            form.votingDetails.setVisibility(View.VISIBLE);
            form.lyt_open.setVisibility(View.VISIBLE);
        }
     }

     /**
      * Handles the reply to AddVote. The loading dialog closes first in both outcomes. Success
      * shows a toast and dismisses the sheet; failure shows a toast and keeps the sheet open so
      * the user can choose again.
      */
     private void SubmitType() {
         ApplyElectionForm form = (ApplyElectionForm) target;
         form.tools.stopLoading();
         CommonResponse
                 response = (CommonResponse) arg;
         new Gson().toJson(response);
         if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
             Tools.toast(form.getContext(), response.getMessage(), 2);
             form.dismiss();
         } else {
             Tools.toast(form.getContext(), response.getMessage(), 1);
         }
     }

     private void VotingOptions() {
         ApplyElectionForm form = (ApplyElectionForm) target;
         // The spinner hides and the details show whatever the reply says.
         form.loading.setVisibility(View.GONE);
         form.votingDetails.setVisibility(View.VISIBLE);
         VotingOptionResponse response = (VotingOptionResponse) arg;
         new Gson().toJson(response);
         if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
             // Stored only on success, so after a failed reply Evote still reads the earlier
             // reply, or null if none came.
             form.votingOptionResponse2 = response;
             // When VotingSubmitted equals FAIL_CODE, ignoring case, the selectable option list is
             // built. Any other value shows the thank-you layout instead.
             if(response.getVotingSubmitted().equalsIgnoreCase(VariableBag.FAIL_CODE)) {
                 form.electionAnsAdapter = new ElectionAnsAdapter(form.getContext(), response.getOption());
                 form.rvElection.setHasFixedSize(true);
                 form.rvElection.setLayoutManager(new LinearLayoutManager(form.getContext()));
                 form.rvElection.setAdapter(form.electionAnsAdapter);
                 form.lyt_option.setVisibility(View.VISIBLE);
                 form.lyt_nom_text.setVisibility(View.GONE);
             } else {
                 form.lyt_nom_text.setVisibility(View.GONE);
                 form.lyt_thanku.setVisibility(View.VISIBLE);
             }
         } else {
             Tools.toast(form.getContext(), response.getMessage(), 1);
         }
     }

     /**
      * Handles the nomination reply from the form's VoteSubmite with the same dialog, toast and
      * dismiss steps as SubmitType.
      */
     private void VoteSubmite() {
         ApplyElectionForm form = (ApplyElectionForm) target;
         form.tools.stopLoading();
         CommonResponse
                 response = (CommonResponse) arg;
         new Gson().toJson(response);
         if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
             Tools.toast(form.getContext(), response.getMessage(),2);
             form.dismiss();
         } else {
             Tools.toast(form.getContext(), response.getMessage(), 1);
         }
     }

     private void getElectionCompleted() {
         CompletedElectionFragment fragment = (CompletedElectionFragment) target;
         // The loader and pull-to-refresh stop first, whatever the reply holds.
         fragment.lin_ps_load.setVisibility(View.GONE);
         fragment.swipeRefreshLayout.setRefreshing(false);
         ElectionResponse response = (ElectionResponse) arg;
         new Gson().toJson(response);
         // A null reply or an empty completed list shows the no-data layout. Otherwise a new
         // ElectionAdapter replaces the old one.
         if (response != null && response.getElectionCompleted().size() > 0) {
             fragment.ReVoting.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
             fragment.electionAdapter = new ElectionAdapter(fragment.requireActivity(), response.getElectionCompleted(), fragment.getChildFragmentManager());
             fragment.ReVoting.setAdapter(fragment.electionAdapter);

             fragment.linLayNoData.setVisibility(View.GONE);
             fragment.ReVoting.setVisibility(View.VISIBLE);
             fragment.relativeSearchCart.setVisibility(View.VISIBLE);
             // After a list loads, the search field is emptied, its close icon hidden and the
             // keyboard closed.
             fragment.etSearch.getText().clear();
             fragment.imgClose.setVisibility(View.GONE);
             Tools.hideSoftKeyboard(fragment.requireActivity());

         } else {
             fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
             fragment.linLayNoData.setVisibility(View.VISIBLE);
             fragment.ReVoting.setVisibility(View.GONE);
             fragment.relativeSearchCart.setVisibility(View.GONE);
         }
     }

     private void observeCompletedError() {
         CompletedElectionFragment fragment = (CompletedElectionFragment) target;
         // Logs the message twice, through Tools.log and Log.e, and shows the no-internet toast.
         // Only the no-data text changes, not the visibility of any view.
         Tools.log("##",  Objects.toString(((Throwable) arg).getMessage(), ""));
         Tools.toast(fragment.requireActivity(), "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
         Log.e("error", "onError: " + ((Throwable) arg).getMessage());
         fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
     }

     /**
      * Follows the same flow as getElectionCompleted for the upcoming list, reading getElection
      * instead of getElectionCompleted.
      */
     private void flaggedPostNext() {
         UpcomingElectionFragment fragment = (UpcomingElectionFragment) target;
         fragment.lin_ps_load.setVisibility(View.GONE);
         fragment.swipeRefreshLayout.setRefreshing(false);
         ElectionResponse response = (ElectionResponse) arg;
         new Gson().toJson(response);
         if (response != null && response.getElection().size() > 0) {
             fragment.ReVoting.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
             fragment.electionAdapter = new ElectionAdapter(fragment.getActivity(), response.getElection(), fragment.getChildFragmentManager());
             fragment.ReVoting.setAdapter(fragment.electionAdapter);

             fragment.linLayNoData.setVisibility(View.GONE);
             fragment.ReVoting.setVisibility(View.VISIBLE);
             fragment.relativeSearchCart.setVisibility(View.VISIBLE);

             fragment.etSearch.getText().clear();
             fragment.imgClose.setVisibility(View.GONE);
             Tools.hideSoftKeyboard(fragment.requireActivity());
         } else {
             fragment.linLayNoData.setVisibility(View.VISIBLE);
             fragment.ReVoting.setVisibility(View.GONE);
             fragment.relativeSearchCart.setVisibility(View.GONE);
             fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
         }
     }

     private void flaggedPostthrow() {
         // Error handler for the upcoming list, also reached for every unknown code through the
         // default branch.
         UpcomingElectionFragment fragment = (UpcomingElectionFragment) target;
         Tools.log("##",  Objects.toString(((Throwable) arg).getMessage(), ""));
         Tools.toast(fragment.getActivity(), "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
         Log.e("error", "onError: " + ((Throwable) arg).getMessage());
         fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
     }
}
