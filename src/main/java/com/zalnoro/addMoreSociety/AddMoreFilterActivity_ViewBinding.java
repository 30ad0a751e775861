/*
 * Connects AddMoreFilterActivity's view fields and click handlers to its layout. The constructor
 * looks up each view by id and assigns it to the activity's field. It then puts debouncing click
 * listeners on the Next button and the country, state and city rows, which call click,
 * lin_country, lin_state and lin_city. unbind undoes all of this by clearing the activity's
 * fields, removing the listeners and dropping the saved views. Each binding can be unbound only
 * once.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddMoreFilterActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddMoreFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddMoreFilterActivity target;

  /**
   * Views that received click listeners, kept here because unbind nulls the activity's own fields
   * before it removes the listeners.
   */
  private View view_filterActivityBtnNext;
  private View view_filterActivityLinCity;
  private View view_filterActivityLinCountry;
  private View view_filterActivityLinState;

  @UiThread
  public AddMoreFilterActivity_ViewBinding(AddMoreFilterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreFilterActivity_ViewBinding(final AddMoreFilterActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view is not of the given class, so a layout change surfaces here at bind time.
    target.filterActivityIvBack = Utils.findRequiredViewAsType(source, R.id.filterActivityIvBack, "field 'filterActivityIvBack'", android.widget.ImageView.class);
    target.filterActivityPsBar = Utils.findRequiredViewAsType(source, R.id.filterActivityPsBar, "field 'filterActivityPsBar'", android.widget.ProgressBar.class);
    target.filterActivityCardLocation = Utils.findRequiredViewAsType(source, R.id.filterActivityCardLocation, "field 'filterActivityCardLocation'", android.widget.LinearLayout.class);
    target.filterActivityLinCountry = Utils.findRequiredViewAsType(source, R.id.filterActivityLinCountry, "field 'filterActivityLinCountry'", android.widget.LinearLayout.class);
    target.filterActivityTvCountry = Utils.findRequiredViewAsType(source, R.id.filterActivityTvCountry, "field 'filterActivityTvCountry'", android.widget.TextView.class);
    target.filterActivityLinState = Utils.findRequiredViewAsType(source, R.id.filterActivityLinState, "field 'filterActivityLinState'", android.widget.LinearLayout.class);
    target.filterActivityTvState = Utils.findRequiredViewAsType(source, R.id.filterActivityTvState, "field 'filterActivityTvState'", android.widget.TextView.class);
    target.filterActivityLinCity = Utils.findRequiredViewAsType(source, R.id.filterActivityLinCity, "field 'filterActivityLinCity'", android.widget.LinearLayout.class);
    target.filterActivityTvCity = Utils.findRequiredViewAsType(source, R.id.filterActivityTvCity, "field 'filterActivityTvCity'", android.widget.TextView.class);
    target.filterActivityBtnNext = Utils.findRequiredViewAsType(source, R.id.filterActivityBtnNext, "field 'filterActivityBtnNext'", android.widget.Button.class);
    target.filterActivityCirImageLogo = Utils.findRequiredViewAsType(source, R.id.filterActivityCirImageLogo, "field 'filterActivityCirImageLogo'", de.hdodenhof.circleimageview.CircleImageView.class);
    // The Next button is looked up again for its click binding; the string names the method and is
    // used only in the failure message.
    view = Utils.findRequiredView(source, R.id.filterActivityBtnNext, "method 'click'");
    view_filterActivityBtnNext = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before the main
    // thread has moved on, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterActivityLinCity, "method 'lin_city'");
    view_filterActivityLinCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_city();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterActivityLinCountry, "method 'lin_country'");
    view_filterActivityLinCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_country();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterActivityLinState, "method 'lin_state'");
    view_filterActivityLinState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_state();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreFilterActivity target = this.target;
    // A second unbind throws rather than clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterActivityIvBack = null;
    target.filterActivityPsBar = null;
    target.filterActivityCardLocation = null;
    target.filterActivityLinCountry = null;
    target.filterActivityTvCountry = null;
    target.filterActivityLinState = null;
    target.filterActivityTvState = null;
    target.filterActivityLinCity = null;
    target.filterActivityTvCity = null;
    target.filterActivityBtnNext = null;
    target.filterActivityCirImageLogo = null;

    // Removing the listeners goes through the saved views, since the activity's fields holding the
    // same views were cleared just above.
    view_filterActivityBtnNext.setOnClickListener(null);
    view_filterActivityBtnNext = null;
    view_filterActivityLinCity.setOnClickListener(null);
    view_filterActivityLinCity = null;
    view_filterActivityLinCountry.setOnClickListener(null);
    view_filterActivityLinCountry = null;
    view_filterActivityLinState.setOnClickListener(null);
    view_filterActivityLinState = null;
  }
}
