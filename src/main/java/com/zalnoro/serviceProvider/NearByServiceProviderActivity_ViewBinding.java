/*
 * Fills NearByServiceProviderActivity's view fields from a root view and connects the close button
 * of the marker info to imgCloseMarkerInfo; unbind undoes both. Each lookup goes through
 * ButterKnife's required helpers, which throw IllegalStateException naming the field when the id
 * is missing or the view has the wrong type. Only the close button gets a listener, so only that
 * view is kept for unbind to detach.
 */
package com.zalnoro.serviceProvider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of NearByServiceProviderActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class NearByServiceProviderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NearByServiceProviderActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view_NearByServiceProviderActivityimgCloseMarkerInfo;

  @UiThread
  public NearByServiceProviderActivity_ViewBinding(NearByServiceProviderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByServiceProviderActivity_ViewBinding(final NearByServiceProviderActivity target, View source) {
    this.target = target;
    // Holds each view that needs both a field and a listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivityspinnerCategory, "field 'spinnerCategory'", android.widget.Spinner.class);
    target.cardSpinner = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitycardSpinner, "field 'cardSpinner'", androidx.cardview.widget.CardView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvServiceProviderName, "field 'tvServiceProviderName'", android.widget.TextView.class);
    // Found and cast in two steps because the uncast view is also needed for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.NearByServiceProviderActivityimgCloseMarkerInfo, "field 'imgCloseMarkerInfo' and method 'imgCloseMarkerInfo'");
    target.imgCloseMarkerInfo = Utils.castView(view, R.id.NearByServiceProviderActivityimgCloseMarkerInfo, "field 'imgCloseMarkerInfo'", android.widget.ImageView.class);
    view_NearByServiceProviderActivityimgCloseMarkerInfo = view;
    // ButterKnife's debouncing listener ignores further taps until its re-enable step has run on
    // the main thread, so a quick double tap calls imgCloseMarkerInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCloseMarkerInfo();
      }
    });
    // The remaining fields are only assigned; none of them gets a listener.
    target.linLayMarker = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitylinLayMarker, "field 'linLayMarker'", android.widget.LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitycard, "field 'card'", androidx.cardview.widget.CardView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvAddress, "field 'tvAddress'", android.widget.TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvEmailId, "field 'tvEmailId'", android.widget.TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvDistance, "field 'tvDistance'", android.widget.TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvMobileNo, "field 'tvMobileNo'", android.widget.TextView.class);
    target.NearByServiceProviderActivitytvAddressTitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvAddressTitle, "field 'NearByServiceProviderActivitytvAddressTitle'", android.widget.TextView.class);
    target.NearByServiceProviderActivitytvEmailIdtitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvEmailIdtitle, "field 'NearByServiceProviderActivitytvEmailIdtitle'", android.widget.TextView.class);
    target.NearByServiceProviderActivitytvMobileTitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvMobileTitle, "field 'NearByServiceProviderActivitytvMobileTitle'", android.widget.TextView.class);
    target.NearByServiceProviderActivitytvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvDistanceTitle, "field 'NearByServiceProviderActivitytvDistanceTitle'", android.widget.TextView.class);
    target.imgHr = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivityimgHr, "field 'imgHr'", android.widget.ImageView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitylin1, "field 'lin1'", android.widget.LinearLayout.class);
    target.llDirection = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivityllDirection, "field 'llDirection'", android.widget.LinearLayout.class);
    target.NearByServiceProviderActivitytvDirection = Utils.findRequiredViewAsType(source, R.id.NearByServiceProviderActivitytvDirection, "field 'NearByServiceProviderActivitytvDirection'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByServiceProviderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.toolBar = null;
    target.spinnerCategory = null;
    target.cardSpinner = null;
    target.tvServiceProviderName = null;
    target.imgCloseMarkerInfo = null;
    target.linLayMarker = null;
    target.card = null;
    target.tvAddress = null;
    target.tvEmailId = null;
    target.tvDistance = null;
    target.tvMobileNo = null;
    target.NearByServiceProviderActivitytvAddressTitle = null;
    target.NearByServiceProviderActivitytvEmailIdtitle = null;
    target.NearByServiceProviderActivitytvMobileTitle = null;
    target.NearByServiceProviderActivitytvDistanceTitle = null;
    target.imgHr = null;
    target.lin1 = null;
    target.llDirection = null;
    target.NearByServiceProviderActivitytvDirection = null;

    // Removes the listener so the close button can no longer call into the activity.
    view_NearByServiceProviderActivityimgCloseMarkerInfo.setOnClickListener(null);
    view_NearByServiceProviderActivityimgCloseMarkerInfo = null;
  }
}
