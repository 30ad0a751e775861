/*
 * Binds a RegistrationChooseUserTypeActivity to its layout. The constructor first copies ten
 * required views into the activity's fields. It then attaches click listeners to the owner and
 * rented layouts, and each listener calls the activity method of the same name. The two clicked
 * views are also kept in this object so that unbind can detach their listeners later. unbind nulls
 * every field the constructor filled and may be called only once for each binding.
 */
package com.zalnoro.registration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of RegistrationChooseUserTypeActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class RegistrationChooseUserTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value afterwards marks the binding as
   * spent, which makes a second unbind throw.
   */
  private RegistrationChooseUserTypeActivity target;

  /**
   * Kept only so that unbind can remove the listener it added. The same view is also held in
   * target.chooseUserActivityOwner.
   */
  private View view_chooseUserActivityOwner;
  private View view_chooseUserActivityRented;

  @UiThread
  public RegistrationChooseUserTypeActivity_ViewBinding(RegistrationChooseUserTypeActivity target) {
    // Looks up ids in the window's decor view, so the whole activity layout is searched. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationChooseUserTypeActivity_ViewBinding(final RegistrationChooseUserTypeActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup is required, so a missing id or a view of another type throws at once. The
    // quoted string names the field in that error message.
    target.chooseUserActivityBtnNext = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityBtnNext, "field 'chooseUserActivityBtnNext'", android.widget.Button.class);
    target.chooseUserActivityImgOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgOwner, "field 'chooseUserActivityImgOwner'", android.widget.ImageView.class);
    target.chooseUserActivityImgSelectOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgSelectOwner, "field 'chooseUserActivityImgSelectOwner'", android.widget.ImageView.class);
    target.chooseUserActivityImgSelectTenant = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgSelectTenant, "field 'chooseUserActivityImgSelectTenant'", android.widget.ImageView.class);
    target.chooseUserActivityImgTenant = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityImgTenant, "field 'chooseUserActivityImgTenant'", android.widget.ImageView.class);
    target.chooseUserActivityOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityOwner, "field 'chooseUserActivityOwner'", android.widget.RelativeLayout.class);
    target.chooseUserActivityRented = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityRented, "field 'chooseUserActivityRented'", android.widget.RelativeLayout.class);
    target.chooseUserActivityTvOwner = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvOwner, "field 'chooseUserActivityTvOwner'", android.widget.TextView.class);
    target.chooseUserActivityTvSelectType = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvSelectType, "field 'chooseUserActivityTvSelectType'", android.widget.TextView.class);
    target.chooseUserActivityTvTenant = Utils.findRequiredViewAsType(source, R.id.chooseUserActivityTvTenant, "field 'chooseUserActivityTvTenant'", android.widget.TextView.class);
    // The same id as the RelativeLayout field above, fetched again as a plain View to take the
    // click listener.
    view = Utils.findRequiredView(source, R.id.chooseUserActivityOwner, "method 'chooseUserActivityOwner'");
    view_chooseUserActivityOwner = view;
    // DebouncingOnClickListener ignores a further tap that arrives before the previous one has
    // been released, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserActivityOwner();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseUserActivityRented, "method 'chooseUserActivityRented'");
    view_chooseUserActivityRented = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserActivityRented();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationChooseUserTypeActivity target = this.target;
    // Reading the target into a local first means the check and the clearing below use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references once it is unbound.
    target.chooseUserActivityBtnNext = null;
    target.chooseUserActivityImgOwner = null;
    target.chooseUserActivityImgSelectOwner = null;
    target.chooseUserActivityImgSelectTenant = null;
    target.chooseUserActivityImgTenant = null;
    target.chooseUserActivityOwner = null;
    target.chooseUserActivityRented = null;
    target.chooseUserActivityTvOwner = null;
    target.chooseUserActivityTvSelectType = null;
    target.chooseUserActivityTvTenant = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null at this point.
    view_chooseUserActivityOwner.setOnClickListener(null);
    view_chooseUserActivityOwner = null;
    view_chooseUserActivityRented.setOnClickListener(null);
    view_chooseUserActivityRented = null;
  }
}
