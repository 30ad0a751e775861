/*
 * Looks up every view the event details screen needs under the given root, stores each in the
 * activity's fields, and wires six tappable views to the activity's handler methods. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and throws when the id is absent or the view has another type. Views that get a click listener
 * are also kept in private fields. This lets unbind detach those listeners after it clears the
 * activity's fields. unbind can succeed only once.
 */
package com.zalnoro.guestEventBooking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of GuestEventDetailsActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class GuestEventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the taps. unbind sets it to null, which marks this
   * binding as released.
   */
  private GuestEventDetailsActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can remove
   * that listener. The ivBack and imgPhoto views are held only here, because the activity has no
   * field for them.
   */
  private View view_EventDetailsActivity_downloadPass;
  private View view_EventDetailsActivity_downloadEventRecept;
  private View view_EventDetailsActivity_ivBack;
  private View view_EventDetailsActivity_imgEventImage;
  private View view_EventDetailsActivity_imgPhoto;
  private View view_EventDetailsActivity_TvEventAddress;

  @UiThread
  public GuestEventDetailsActivity_ViewBinding(GuestEventDetailsActivity target) {
    // Binds against the window's decor view, the root of the whole window, so every id below is
    // searched for in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestEventDetailsActivity_ViewBinding(final GuestEventDetailsActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // A layout that drops this view therefore fails here at bind time, not later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.EventDetailsActivity_TvEventAddress, "field 'TvEventAddress' and method 'TvEventAddress'");
    // castView checks that the found view is a TextView before it is stored. The same view object
    // is then kept for unbind and given the listener that calls TvEventAddress.
    target.TvEventAddress = Utils.castView(view, R.id.EventDetailsActivity_TvEventAddress, "field 'TvEventAddress'", android.widget.TextView.class);
    view_EventDetailsActivity_TvEventAddress = view;
    // DebouncingOnClickListener ignores a further tap until the main thread has handled the first
    // one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvEventAddress();
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and the type check
    // in one step and keeps no private reference, so unbind only nulls the field.
    target.TvEventDate = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventDate, "field 'TvEventDate'", android.widget.TextView.class);
    // The type check is exact on the class given. The layout must use the app's SeeMoreTextView
    // here, and FincasysTextView for TvNameOfEvent below, or binding throws.
    target.TvEventDescription = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventDescription, "field 'TvEventDescription'", com.zalnoro.utils.SeeMoreTextView.class);
    target.linLayBottom = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_linLayBottom, "field 'linLayBottom'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.EventDetailsActivity_imgEventImage, "field 'imgEventImage' and method 'imgEventImage'");
    target.imgEventImage = Utils.castView(view, R.id.EventDetailsActivity_imgEventImage, "field 'imgEventImage'", android.widget.ImageView.class);
    view_EventDetailsActivity_imgEventImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEventImage();
      }
    });
    target.BtnEVentEdit = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_BtnEVentEdit, "field 'BtnEVentEdit'", android.widget.Button.class);
    target.BtnEVentYes = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_BtnEVentYes, "field 'BtnEVentYes'", android.widget.Button.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_ps_bar, "field 'ps_bar'", android.widget.LinearLayout.class);
    target.rvEventDate = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_rvEventDate, "field 'rvEventDate'", androidx.recyclerview.widget.RecyclerView.class);
    target.llEntreeFee = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_llEntreeFee, "field 'llEntreeFee'", android.widget.LinearLayout.class);
    target.TvNameOfEvent = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvNameOfEvent, "field 'TvNameOfEvent'", com.zalnoro.utils.FincasysTextView.class);
    view = Utils.findRequiredView(source, R.id.EventDetailsActivity_downloadPass, "field 'downloadPass' and method 'downloadPass'");
    target.downloadPass = Utils.castView(view, R.id.EventDetailsActivity_downloadPass, "field 'downloadPass'", android.widget.TextView.class);
    view_EventDetailsActivity_downloadPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventDetailsActivity_downloadEventRecept, "field 'downloadEventRecept' and method 'downloadEventRecept'");
    target.downloadEventRecept = Utils.castView(view, R.id.EventDetailsActivity_downloadEventRecept, "field 'downloadEventRecept'", android.widget.TextView.class);
    view_EventDetailsActivity_downloadEventRecept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadEventRecept();
      }
    });
    target.linLayReceipt = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_linLayReceipt, "field 'linLayReceipt'", android.widget.LinearLayout.class);
    // These two cards use ids without the EventDetailsActivity_ prefix, so the layout must define
    // card_event_address and card_event_description under exactly those names.
    target.card_event_address = Utils.findRequiredViewAsType(source, R.id.card_event_address, "field 'card_event_address'", androidx.cardview.widget.CardView.class);
    target.card_event_description = Utils.findRequiredViewAsType(source, R.id.card_event_description, "field 'card_event_description'", androidx.cardview.widget.CardView.class);
    // The back button has a handler but no field, so the description names only the method and the
    // view is kept just in view_EventDetailsActivity_ivBack.
    view = Utils.findRequiredView(source, R.id.EventDetailsActivity_ivBack, "method 'ivBack'");
    view_EventDetailsActivity_ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // Taps on the imgPhoto view go to Gallerry. The handler name differs from the id, so renaming
    // either one means changing this line.
    view = Utils.findRequiredView(source, R.id.EventDetailsActivity_imgPhoto, "method 'Gallerry'");
    view_EventDetailsActivity_imgPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Gallerry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestEventDetailsActivity target = this.target;
    // A second unbind finds target already null and throws. Clearing the field first makes any
    // later call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, so the activity no longer holds the views
    // after unbind.
    target.TvEventAddress = null;
    target.TvEventDate = null;
    target.TvEventDescription = null;
    target.linLayBottom = null;
    target.imgEventImage = null;
    target.BtnEVentEdit = null;
    target.BtnEVentYes = null;
    target.ps_bar = null;
    target.rvEventDate = null;
    target.llEntreeFee = null;
    target.TvNameOfEvent = null;
    target.downloadPass = null;
    target.downloadEventRecept = null;
    target.linLayReceipt = null;
    target.card_event_address = null;
    target.card_event_description = null;

    // Each anonymous listener captures the activity. Removing it from its view before dropping the
    // reference stops the views from keeping the activity reachable.
    view_EventDetailsActivity_downloadPass.setOnClickListener(null);
    view_EventDetailsActivity_downloadPass = null;
    view_EventDetailsActivity_downloadEventRecept.setOnClickListener(null);
    view_EventDetailsActivity_downloadEventRecept = null;
    view_EventDetailsActivity_ivBack.setOnClickListener(null);
    view_EventDetailsActivity_ivBack = null;
    view_EventDetailsActivity_imgEventImage.setOnClickListener(null);
    view_EventDetailsActivity_imgEventImage = null;
    view_EventDetailsActivity_imgPhoto.setOnClickListener(null);
    view_EventDetailsActivity_imgPhoto = null;
    view_EventDetailsActivity_TvEventAddress.setOnClickListener(null);
    view_EventDetailsActivity_TvEventAddress = null;
  }
}
