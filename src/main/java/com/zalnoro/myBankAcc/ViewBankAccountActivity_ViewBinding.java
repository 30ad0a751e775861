/*
 * Binds the views of a ViewBankAccountActivity to its fields under ButterKnife's Unbinder
 * contract, and wires two click handlers. The two-argument constructor finds each required view
 * under a source view tree, casts it and stores it on the activity. The one-argument form uses the
 * activity window's decor view as that tree. The two clickable views are also kept in private
 * fields, so that unbind, which may run only once, can detach their listeners after it clears
 * every bound field on the activity.
 */
package com.zalnoro.myBankAcc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ViewBankAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ViewBankAccountActivity target;

  /**
   * Back-arrow view, kept only so unbind can remove its click listener.
   */
  private View view7f0a0c19;

  /**
   * Floating action button, kept for the same reason.
   */
  private View view7f0a0c17;

  @UiThread
  public ViewBankAccountActivity_ViewBinding(ViewBankAccountActivity target) {
    // Delegates with the whole window decor view as the lookup root, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewBankAccountActivity_ViewBinding(final ViewBankAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or its view is not of the given class; the
    // quoted text only names the field in that error.
    target.myNotesActivityImgTopHeaderBG = Utils.findRequiredViewAsType(source, R.id.myNotesActivityImgTopHeaderBG, "field 'myNotesActivityImgTopHeaderBG'", ImageView.class);
    // Lookup and cast are split here because the raw view is needed both for the typed field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.myNotesActivityIvBackArrow, "field 'myNotesActivityIvBackArrow' and method 'myNotesActivityIvBackArrow'");
    target.myNotesActivityIvBackArrow = Utils.castView(view, R.id.myNotesActivityIvBackArrow, "field 'myNotesActivityIvBackArrow'", ImageView.class);
    view7f0a0c19 = view;
    // The debouncing listener drops clicks that come in rapid succession, then forwards to the
    // activity method of the same name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myNotesActivityIvBackArrow();
      }
    });
    target.myNotesActivityLinLayToolbar = Utils.findRequiredViewAsType(source, R.id.myNotesActivityLinLayToolbar, "field 'myNotesActivityLinLayToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myNotesActivityFabAddNote, "field 'myNotesActivityFabAddNote' and method 'myNotesActivityFabAddNote'");
    target.myNotesActivityFabAddNote = Utils.castView(view, R.id.myNotesActivityFabAddNote, "field 'myNotesActivityFabAddNote'", FloatingActionButton.class);
    view7f0a0c17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myNotesActivityFabAddNote();
      }
    });
    target.myNotesActivityProgressNotes = Utils.findRequiredViewAsType(source, R.id.myNotesActivityProgressNotes, "field 'myNotesActivityProgressNotes'", LinearLayout.class);
    target.myNotesActivityRcyvMyNotes = Utils.findRequiredViewAsType(source, R.id.myNotesActivityRcyvMyNotes, "field 'myNotesActivityRcyvMyNotes'", RecyclerView.class);
    target.myNotesActivityTvNoData = Utils.findRequiredViewAsType(source, R.id.myNotesActivityTvNoData, "field 'myNotesActivityTvNoData'", TextView.class);
    target.myNotesActivityLinLayNoData = Utils.findRequiredViewAsType(source, R.id.myNotesActivityLinLayNoData, "field 'myNotesActivityLinLayNoData'", LinearLayout.class);
    target.myNotesActivitySwipeNotes = Utils.findRequiredViewAsType(source, R.id.myNotesActivitySwipeNotes, "field 'myNotesActivitySwipeNotes'", SwipeRefreshLayout.class);
    target.myNotesActivityTvMyNotes = Utils.findRequiredViewAsType(source, R.id.myNotesActivityTvMyNotes, "field 'myNotesActivityTvMyNotes'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewBankAccountActivity target = this.target;
    // A second call fails at once instead of silently clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNotesActivityImgTopHeaderBG = null;
    target.myNotesActivityIvBackArrow = null;
    target.myNotesActivityLinLayToolbar = null;
    target.myNotesActivityFabAddNote = null;
    target.myNotesActivityProgressNotes = null;
    target.myNotesActivityRcyvMyNotes = null;
    target.myNotesActivityTvNoData = null;
    target.myNotesActivityLinLayNoData = null;
    target.myNotesActivitySwipeNotes = null;
    target.myNotesActivityTvMyNotes = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes, which capture it.
    view7f0a0c19.setOnClickListener(null);
    view7f0a0c19 = null;
    view7f0a0c17.setOnClickListener(null);
    view7f0a0c17 = null;
  }
}
