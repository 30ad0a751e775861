/*
 * Connects EventPaymentActivity to its inflated layout. The constructor stores each required view
 * in an activity field and wires the counter, save and delete controls to the activity's handlers,
 * keeping every clickable view in a field of its own. unbind undoes all of this in one pass,
 * clearing the fields and detaching the listeners. The constructor needs the layout to be set
 * already, and unbind may be called only once.
 */
package com.zalnoro.events;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of EventPaymentActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class EventPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; its null state guards against a second unbind.
   */
  private EventPaymentActivity target;

  /**
   * Six counter controls (add and remove for adult, child and guest) plus save and delete; each is
   * held only so unbind can detach its listener.
   */
  private View view_EventPaymentActivity_iv_add_adult;
  private View view_EventPaymentActivity_iv_add_child;
  private View view_EventPaymentActivity_iv_add_guest;
  private View view_EventPaymentActivity_iv_remove_adult;
  private View view_EventPaymentActivity_iv_remove_child;
  private View view_EventPaymentActivity_iv_remove_guest;
  private View view_EventPaymentActivity_BtnSave;
  private View view_EventPaymentActivity_Btndelete;

  @UiThread
  public EventPaymentActivity_ViewBinding(EventPaymentActivity target) {
    // Searches the decor view, so setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPaymentActivity_ViewBinding(final EventPaymentActivity target, View source) {
    // The local view variable is reused for each view that serves as both a field and a click
    // target.
    this.target = target;
    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not of the given class.
    target.tv_adult_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_adult_count, "field 'tv_adult_count'", android.widget.TextView.class);
    target.EventPaymentActivity_tv_child_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_child_count, "field 'EventPaymentActivity_tv_child_count'", android.widget.TextView.class);
    target.EventPaymentActivity_tv_adult_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_guest_count, "field 'EventPaymentActivity_tv_adult_count'", android.widget.TextView.class);
    target.EventPaymentActivity_tv_adult = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_adult, "field 'EventPaymentActivity_tv_adult'", android.widget.TextView.class);
    target.EventPaymentActivity_tv_child = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_child, "field 'EventPaymentActivity_tv_child'", android.widget.TextView.class);
    target.EventPaymentActivity_tv_guest = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_guest, "field 'EventPaymentActivity_tv_guest'", android.widget.TextView.class);
    // The adult, child and guest rows and their total rows are checked as RelativeLayout, while
    // the overall total below is checked as LinearLayout; the class given here must match the
    // layout for each.
    target.linLayAdult = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayAdult, "field 'linLayAdult'", android.widget.RelativeLayout.class);
    target.linLayChild = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayChild, "field 'linLayChild'", android.widget.RelativeLayout.class);
    target.linLayGuestTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayGuestTotal, "field 'linLayGuestTotal'", android.widget.RelativeLayout.class);
    target.linLayGuest = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayGuest, "field 'linLayGuest'", android.widget.RelativeLayout.class);
    target.relLayAdultTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_relLayAdultTotal, "field 'relLayAdultTotal'", android.widget.RelativeLayout.class);
    target.relLaychildTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_relLaychildTotal, "field 'relLaychildTotal'", android.widget.RelativeLayout.class);
    target.EventPaymentActivity_linLayTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayTotal, "field 'EventPaymentActivity_linLayTotal'", android.widget.LinearLayout.class);
    // The notes field is the only editable input bound here.
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_etNotes, "field 'etNotes'", android.widget.EditText.class);
    // Save is both a field and a click target, so the view is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_BtnSave, "field 'BtnSave' and method 'BtnSave'");
    target.BtnSave = Utils.castView(view, R.id.EventPaymentActivity_BtnSave, "field 'BtnSave'", android.widget.Button.class);
    view_EventPaymentActivity_BtnSave = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread re-enables clicks,
    // so a double tap on save calls BtnSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's BtnSave method decides what saving does; the binding only forwards the
        // tap.
        target.BtnSave();
      }
    });
    // Delete is bound the same way as save, and its handler is Btndelete.
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_Btndelete, "field 'Btndelete' and method 'Btndelete'");
    target.Btndelete = Utils.castView(view, R.id.EventPaymentActivity_Btndelete, "field 'Btndelete'", android.widget.Button.class);
    view_EventPaymentActivity_Btndelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Btndelete();
      }
    });
    // The totals use the custom FincasysTextView, which must be the class used for these ids in
    // the layout.
    target.tvChildTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvChildTotal, "field 'tvChildTotal'", com.zalnoro.utils.FincasysTextView.class);
    target.tvAdultTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvAdultTotal, "field 'tvAdultTotal'", com.zalnoro.utils.FincasysTextView.class);
    target.tvGuestTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGuestTotal, "field 'tvGuestTotal'", com.zalnoro.utils.FincasysTextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGrandTotal, "field 'tvGrandTotal'", com.zalnoro.utils.FincasysTextView.class);
    target.tvTotalCharge = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvTotalCharge, "field 'tvTotalCharge'", android.widget.TextView.class);
    // The field name differs from its id here; error messages use the field name from the quoted
    // string.
    target.tvIGSTSlab = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvIGST, "field 'tvIGSTSlab'", android.widget.TextView.class);
    target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvIGSTAmount, "field 'tvIGSTAmount'", android.widget.TextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvSGST, "field 'tvSGST'", android.widget.TextView.class);
    target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvSGSTAmount, "field 'tvSGSTAmount'", android.widget.TextView.class);
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvCGST, "field 'tvCGST'", android.widget.TextView.class);
    target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvCGSTAmount, "field 'tvCGSTAmount'", android.widget.TextView.class);
    // Bound as a plain View, so any view class at this id passes the type check.
    target.EventPaymentActivity_view1 = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_view1, "field 'EventPaymentActivity_view1'", android.view.View.class);
    // The binding only stores these containers; it sets no visibility or content on any view.
    target.EventPaymentActivity_rltIGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_rltIGST, "field 'EventPaymentActivity_rltIGST'", android.widget.RelativeLayout.class);
    target.EventPaymentActivity_lytCgstSgst = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_lytCgstSgst, "field 'EventPaymentActivity_lytCgstSgst'", android.widget.LinearLayout.class);
    target.tvGrandTotalTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGrandTotalTitle, "field 'tvGrandTotalTitle'", android.widget.TextView.class);
    target.EventPaymentActivity_tvAdultChargeTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvAdultChargeTitle, "field 'EventPaymentActivity_tvAdultChargeTitle'", android.widget.TextView.class);
    target.EventPaymentActivity_tvChildChargesTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvChildChargesTitle, "field 'EventPaymentActivity_tvChildChargesTitle'", android.widget.TextView.class);
    target.EventPaymentActivity_tvGuestTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGuestTitle, "field 'EventPaymentActivity_tvGuestTitle'", android.widget.TextView.class);
    target.EventPaymentActivity_notespotion = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_notespotion, "field 'EventPaymentActivity_notespotion'", com.zalnoro.utils.FincasysTextView.class);
    // The toolbar id carries no activity prefix, unlike the others.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    // The six counter controls get listeners only, with no field in the activity; each tap calls
    // the matching add or remove handler.
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_adult, "method 'iv_add_adult'");
    view_EventPaymentActivity_iv_add_adult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers run on the main thread, as all click listeners do.
        target.iv_add_adult();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_child, "method 'iv_add_child'");
    view_EventPaymentActivity_iv_add_child = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add_child();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_guest, "method 'iv_add_guest'");
    view_EventPaymentActivity_iv_add_guest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add_guest();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_adult, "method 'iv_remove_adult'");
    view_EventPaymentActivity_iv_remove_adult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_remove_adult();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_child, "method 'iv_remove_child'");
    view_EventPaymentActivity_iv_remove_child = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_remove_child();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_guest, "method 'iv_remove_guest'");
    view_EventPaymentActivity_iv_remove_guest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_remove_guest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it after this.target is set to null.
    EventPaymentActivity target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard already holds if anything below fails.
    this.target = null;

    // Every field that the constructor set is nulled here; a field added to the constructor needs
    // a matching line in this list.
    target.tv_adult_count = null;
    target.EventPaymentActivity_tv_child_count = null;
    target.EventPaymentActivity_tv_adult_count = null;
    target.EventPaymentActivity_tv_adult = null;
    target.EventPaymentActivity_tv_child = null;
    target.EventPaymentActivity_tv_guest = null;
    target.linLayAdult = null;
    target.linLayChild = null;
    target.linLayGuestTotal = null;
    target.linLayGuest = null;
    target.relLayAdultTotal = null;
    target.relLaychildTotal = null;
    target.EventPaymentActivity_linLayTotal = null;
    target.etNotes = null;
    target.BtnSave = null;
    target.Btndelete = null;
    target.tvChildTotal = null;
    target.tvAdultTotal = null;
    target.tvGuestTotal = null;
    target.tvGrandTotal = null;
    target.tvTotalCharge = null;
    target.tvIGSTSlab = null;
    target.tvIGSTAmount = null;
    target.tvSGST = null;
    target.tvSGSTAmount = null;
    target.tvCGST = null;
    target.tvCGSTAmount = null;
    target.EventPaymentActivity_view1 = null;
    target.EventPaymentActivity_rltIGST = null;
    target.EventPaymentActivity_lytCgstSgst = null;
    target.tvGrandTotalTitle = null;
    target.EventPaymentActivity_tvAdultChargeTitle = null;
    target.EventPaymentActivity_tvChildChargesTitle = null;
    target.EventPaymentActivity_tvGuestTitle = null;
    target.EventPaymentActivity_notespotion = null;
    target.toolBar = null;

    // The listeners capture target, so they are removed before the view fields are dropped,
    // leaving no path from these views back to the activity.
    view_EventPaymentActivity_iv_add_adult.setOnClickListener(null);
    view_EventPaymentActivity_iv_add_adult = null;
    view_EventPaymentActivity_iv_add_child.setOnClickListener(null);
    view_EventPaymentActivity_iv_add_child = null;
    view_EventPaymentActivity_iv_add_guest.setOnClickListener(null);
    view_EventPaymentActivity_iv_add_guest = null;
    view_EventPaymentActivity_iv_remove_adult.setOnClickListener(null);
    view_EventPaymentActivity_iv_remove_adult = null;
    view_EventPaymentActivity_iv_remove_child.setOnClickListener(null);
    view_EventPaymentActivity_iv_remove_child = null;
    view_EventPaymentActivity_iv_remove_guest.setOnClickListener(null);
    view_EventPaymentActivity_iv_remove_guest = null;
    // Save and delete are released in the same way as the counters, after their activity fields
    // were nulled above.
    view_EventPaymentActivity_BtnSave.setOnClickListener(null);
    view_EventPaymentActivity_BtnSave = null;
    view_EventPaymentActivity_Btndelete.setOnClickListener(null);
    view_EventPaymentActivity_Btndelete = null;
  }
}
