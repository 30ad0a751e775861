/*
 * Binds a LikeListFragment's title and list views by id and sends clicks on the imgBack view to
 * its imgBack method through a debounced listener. unbind may run once: it clears both fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.zalnoro.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class LikeListFragment_ViewBinding implements Unbinder {
  private LikeListFragment target;

  private View imgBackView;

  @UiThread
  public LikeListFragment_ViewBinding(final LikeListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, and the message names the quoted
    // field.
    target.recyclerLikeList = Utils.findRequiredViewAsType(source, R.id.recyclerLikeList, "field 'recyclerLikeList'", RecyclerView.class);
    target.TvLikeListTitle = Utils.findRequiredViewAsType(source, R.id.TvLikeListTitle, "field 'TvLikeListTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLikeList = null;
    target.TvLikeListTitle = null;

    // Detaching the listener releases its captured reference to the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
