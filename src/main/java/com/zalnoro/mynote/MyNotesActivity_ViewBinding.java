/*
 * Binds MyNotesActivity's annotated view fields and click handlers for ButterKnife, which finds
 * this class by its name when the activity calls ButterKnife.bind(this). The constructor looks up
 * each view under a root view, casts it to the field's type and stores it on the activity. It also
 * wires the back arrow and add button to the activity's handler methods. unbind reverses this by
 * nulling the fields and detaching the two listeners, and it can succeed only once.
 */
package com.zalnoro.mynote;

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

public class MyNotesActivity_ViewBinding implements Unbinder {
  private MyNotesActivity target;

  private View backArrowView;

  private View fabAddNoteView;

  @UiThread
  public MyNotesActivity_ViewBinding(MyNotesActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotesActivity_ViewBinding(final MyNotesActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws an exception naming the field when the id is absent from the layout, so a
    // layout missing any of these ids stops binding at that point.
    target.myNotesActivityImgTopHeaderBG = Utils.findRequiredViewAsType(source, R.id.myNotesActivityImgTopHeaderBG, "field 'myNotesActivityImgTopHeaderBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myNotesActivityIvBackArrow, "field 'myNotesActivityIvBackArrow' and method 'myNotesActivityIvBackArrow'");
    target.myNotesActivityIvBackArrow = Utils.castView(view, R.id.myNotesActivityIvBackArrow, "field 'myNotesActivityIvBackArrow'", ImageView.class);
    // The view is kept so unbind can later detach its listener.
    backArrowView = view;
    // The debouncing listener filters rapid repeated taps before passing the click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myNotesActivityIvBackArrow();
      }
    });
    target.myNotesActivityLinLayToolbar = Utils.findRequiredViewAsType(source, R.id.myNotesActivityLinLayToolbar, "field 'myNotesActivityLinLayToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myNotesActivityFabAddNote, "field 'myNotesActivityFabAddNote' and method 'myNotesActivityFabAddNote'");
    target.myNotesActivityFabAddNote = Utils.castView(view, R.id.myNotesActivityFabAddNote, "field 'myNotesActivityFabAddNote'", FloatingActionButton.class);
    fabAddNoteView = view;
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
    MyNotesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws a NullPointerException.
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

    // Clearing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    fabAddNoteView.setOnClickListener(null);
    fabAddNoteView = null;
  }
}
