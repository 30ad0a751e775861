/*
 * The constructor finds every required view of the dialog's layout and stores twenty-three of them
 * in the dialog's fields. It also wires the vote button and the cancel view to the dialog's vote
 * and cancel methods. Only those two clickable views are kept here as well, because unbind must
 * remove their listeners after it has nulled the dialog's fields. unbind takes and clears target
 * first, then nulls every field it set, so a second call throws. Any id missing from the layout,
 * or bound to a view of another type, stops binding with an exception.
 */
package com.zalnoro.poll;

import android.view.View;
import android.webkit.WebView;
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
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of PollingDetails (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class PollingDetails_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PollingDetails target;
  private View view_BtnVote;
  private View view_cancel;

  @UiThread
  public PollingDetails_ViewBinding(final PollingDetails target, View source) {
    this.target = target;

    View view;
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.txtViewAttachment = Utils.findRequiredViewAsType(source, R.id.txtViewAttachment, "field 'txtViewAttachment'", FincasysTextView.class);
    target.lyt_open = Utils.findRequiredViewAsType(source, R.id.lyt_open, "field 'lyt_open'", LinearLayout.class);
    target.lyt_close = Utils.findRequiredViewAsType(source, R.id.lyt_close, "field 'lyt_close'", LinearLayout.class);
    target.lyt_thanku = Utils.findRequiredViewAsType(source, R.id.lyt_thanku, "field 'lyt_thanku'", LinearLayout.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvPollThankYou = Utils.findRequiredViewAsType(source, R.id.tvPollThankYou, "field 'tvPollThankYou'", TextView.class);
    target.tvPleaseWaitForResult = Utils.findRequiredViewAsType(source, R.id.tvPleaseWaitForResult, "field 'tvPleaseWaitForResult'", TextView.class);
    target.lyt_attachment = Utils.findRequiredViewAsType(source, R.id.lyt_attachment, "field 'lyt_attachment'", LinearLayout.class);
    // The field and the id differ: ElectionResult is bound to R.id.result, so renaming either side
    // needs this line changed too.
    target.ElectionResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'ElectionResult'", RecyclerView.class);
    target.recy_option = Utils.findRequiredViewAsType(source, R.id.recy_option, "field 'recy_option'", RecyclerView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    // tvDescription is bound as a WebView, so the view with this id in the layout must be a
    // WebView or the typed lookup throws.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", WebView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.lyt_desc = Utils.findRequiredViewAsType(source, R.id.lyt_desc, "field 'lyt_desc'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.BtnVote, "field 'BtnVote' and method 'vote'");
    target.BtnVote = Utils.castView(view, R.id.BtnVote, "field 'BtnVote'", Button.class);
    view_BtnVote = view;
    // Debounced, so a quick double tap on the vote button calls vote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.vote();
      }
    });
    target.total_votes = Utils.findRequiredViewAsType(source, R.id.total_votes, "field 'total_votes'", TextView.class);
    target.tv_text_total = Utils.findRequiredViewAsType(source, R.id.tv_text_total, "field 'tv_text_total'", TextView.class);
    target.total_option_votes = Utils.findRequiredViewAsType(source, R.id.total_option_votes, "field 'total_option_votes'", TextView.class);
    target.text_vote_count = Utils.findRequiredViewAsType(source, R.id.text_vote_count, "field 'text_vote_count'", TextView.class);
    target.votingDetails = Utils.findRequiredViewAsType(source, R.id.votingDetails, "field 'votingDetails'", LinearLayout.class);
    target.imgVoting = Utils.findRequiredViewAsType(source, R.id.imgVoting, "field 'imgVoting'", ImageView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.imgResult, "field 'imgResult'", ImageView.class);
    // The cancel view is only a click target: no dialog field holds it, so this binding keeps the
    // only reference needed to detach it.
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
    PollingDetails target = this.target;
    // Guards against a second unbind, whose field clearing and listener removal would otherwise
    // run on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachment = null;
    target.txtViewAttachment = null;
    target.lyt_open = null;
    target.lyt_close = null;
    target.lyt_thanku = null;
    target.tvResultTitle = null;
    target.tvPollThankYou = null;
    target.tvPleaseWaitForResult = null;
    target.lyt_attachment = null;
    target.ElectionResult = null;
    target.recy_option = null;
    target.tvtitle = null;
    target.tvDescription = null;
    target.loading = null;
    target.lyt_desc = null;
    target.BtnVote = null;
    target.total_votes = null;
    target.tv_text_total = null;
    target.total_option_votes = null;
    target.text_vote_count = null;
    target.votingDetails = null;
    target.imgVoting = null;
    target.imgResult = null;

    // Listener removal uses the views kept here, since the dialog's fields, BtnVote included, are
    // already null at this point.
    view_BtnVote.setOnClickListener(null);
    view_BtnVote = null;
    view_cancel.setOnClickListener(null);
    view_cancel = null;
  }
}
