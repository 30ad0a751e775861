/*
 * Connects an ApplyElectionForm to its inflated layout. The constructor looks up each required
 * view, casts it and stores it in the form's fields. It wires three views to the form's vote,
 * Evote and cancel methods through ButterKnife's debouncing listener, which ignores taps that
 * follow too quickly. The three clickable views are also kept here so unbind can remove their
 * listeners. unbind clears every field it set, and only the first call succeeds; a second call
 * throws.
 */
package com.zalnoro.election;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;

/**
 * ButterKnife binding of ApplyElectionForm (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class ApplyElectionForm_ViewBinding implements Unbinder {
  /**
   * The form being bound; unbind sets it to null, which is how a repeated call is detected.
   */
  private ApplyElectionForm target;
  /**
   * Kept only so unbind can remove the cancel listener; the form has no field for this view.
   */
  private View view_cancel;
  private View view_BtnElectionVote;
  private View view_BtnVote;

  @UiThread
  public ApplyElectionForm_ViewBinding(final ApplyElectionForm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error message.
    target.votingDetails = Utils.findRequiredViewAsType(source, R.id.votingDetails, "field 'votingDetails'", LinearLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // BtnVote is both a field and a click target. It is found first as a plain View, then cast for
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.BtnVote, "field 'BtnVote' and method 'vote'");
    target.BtnVote = Utils.castView(view, R.id.BtnVote, "field 'BtnVote'", Button.class);
    view_BtnVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the form directly once the debouncing wrapper lets the tap through.
        target.vote();
      }
    });
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.lyt_open = Utils.findRequiredViewAsType(source, R.id.lyt_open, "field 'lyt_open'", LinearLayout.class);
    target.tvElectionThankyou = Utils.findRequiredViewAsType(source, R.id.tvElectionThankyou, "field 'tvElectionThankyou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BtnElectionVote, "field 'BtnElectionVote' and method 'Evote'");
    target.BtnElectionVote = Utils.castView(view, R.id.BtnElectionVote, "field 'BtnElectionVote'", Button.class);
    view_BtnElectionVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Evote();
      }
    });
    target.tvPleaseWaitForResult = Utils.findRequiredViewAsType(source, R.id.tvPleaseWaitForResult, "field 'tvPleaseWaitForResult'", TextView.class);
    target.total_votes = Utils.findRequiredViewAsType(source, R.id.total_votes, "field 'total_votes'", TextView.class);
    target.tv_no_status = Utils.findRequiredViewAsType(source, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    target.tv_text_total = Utils.findRequiredViewAsType(source, R.id.tv_text_total, "field 'tv_text_total'", TextView.class);
    target.rvElection = Utils.findRequiredViewAsType(source, R.id.rvElection, "field 'rvElection'", RecyclerView.class);
    // The field ElectionResult is bound to the view with id result; here the field and id names
    // differ.
    target.ElectionResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'ElectionResult'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.lyt_option = Utils.findRequiredViewAsType(source, R.id.lyt_option, "field 'lyt_option'", LinearLayout.class);
    target.lyt_nom_text = Utils.findRequiredViewAsType(source, R.id.lyt_nom_text, "field 'lyt_nom_text'", LinearLayout.class);
    target.lyt_thanku = Utils.findRequiredViewAsType(source, R.id.lyt_thanku, "field 'lyt_thanku'", LinearLayout.class);
    target.lyt_result_wait = Utils.findRequiredViewAsType(source, R.id.lyt_result_wait, "field 'lyt_result_wait'", LinearLayout.class);
    target.lyt_close = Utils.findRequiredViewAsType(source, R.id.lyt_close, "field 'lyt_close'", LinearLayout.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.imgResult, "field 'imgResult'", ImageView.class);
    target.imgVoting = Utils.findRequiredViewAsType(source, R.id.imgVoting, "field 'imgVoting'", ImageView.class);
    // This view has only a click handler and no field on the form.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyElectionForm target = this.target;
    // A second unbind fails at once instead of quietly clearing a form that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the form.
    this.target = null;

    target.votingDetails = null;
    target.tvtitle = null;
    target.tvResultTitle = null;
    target.tvDescription = null;
    target.BtnVote = null;
    target.tv_result = null;
    target.lyt_open = null;
    target.tvElectionThankyou = null;
    target.BtnElectionVote = null;
    target.tvPleaseWaitForResult = null;
    target.total_votes = null;
    target.tv_no_status = null;
    target.tv_text_total = null;
    target.rvElection = null;
    target.ElectionResult = null;
    target.loading = null;
    target.lyt_option = null;
    target.lyt_nom_text = null;
    target.lyt_thanku = null;
    target.lyt_result_wait = null;
    target.lyt_close = null;
    target.imgResult = null;
    target.imgVoting = null;

    // The listeners capture the form, so they are removed to stop the views from keeping it
    // reachable.
    view_cancel.setOnClickListener(null);
    view_cancel = null;
    view_BtnElectionVote.setOnClickListener(null);
    view_BtnElectionVote = null;
    view_BtnVote.setOnClickListener(null);
    view_BtnVote = null;
  }
}
