/*
 * Connects a FacilityDetails screen to its layout. The constructor looks up each view by id,
 * checks it against the field's class, stores it on the screen, and sends the book button's taps
 * to the screen's btn_book method. unbind reverses each of those steps and may run only once. Each
 * lookup is required, so a view missing from the layout or of another class stops the binding at
 * construction, with a message naming the field. Between the two calls the binding keeps the
 * target and the book button view.
 */
package com.zalnoro.facility;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of FacilityDetails (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class FacilityDetails_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private FacilityDetails target;

  /**
   * Kept apart from target.btn_book so that unbind can still detach the click listener after the
   * screen's own field has been nulled.
   */
  private View view_btn_book;

  @UiThread
  public FacilityDetails_ViewBinding(FacilityDetails target) {
    // This form binds against the window's decor view, so ids are searched in the whole window.
    // The screen's content has to be in place by then, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityDetails_ViewBinding(final FacilityDetails target, View source) {
    // target is stored first so that unbind can find the screen later.
    this.target = target;
    // A reused local for the one view that is bound both to a field and to a click handler.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is absent or the view is not of the given class. The first failure ends the binding,
    // so the order here only decides which missing view is reported.
    target.rltIGST = Utils.findRequiredViewAsType(source, R.id.rltIGST, "field 'rltIGST'", android.widget.RelativeLayout.class);
    target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvIGSTAmount, "field 'tvIGSTAmount'", android.widget.TextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", android.widget.TextView.class);
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", android.widget.TextView.class);
    target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvSGSTAmount, "field 'tvSGSTAmount'", android.widget.TextView.class);
    target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvCGSTAmount, "field 'tvCGSTAmount'", android.widget.TextView.class);
    // The field tvIGSTSlab takes the view with id tvIGST, so here the field name and the id
    // differ. Renaming either side must keep this pairing.
    target.tvIGSTSlab = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGSTSlab'", android.widget.TextView.class);
    target.tv_person_count = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tv_person_count'", android.widget.TextView.class);
    target.lytCgstSgst = Utils.findRequiredViewAsType(source, R.id.lytCgstSgst, "field 'lytCgstSgst'", android.widget.LinearLayout.class);
    target.tvBooked = Utils.findRequiredViewAsType(source, R.id.tvBooked, "field 'tvBooked'", android.widget.TextView.class);
    target.llBooked = Utils.findRequiredViewAsType(source, R.id.llBooked, "field 'llBooked'", android.widget.LinearLayout.class);
    target.tvGrandTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvGrandTotalTitle, "field 'tvGrandTotalTitle'", android.widget.TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tvGrandTotal, "field 'tvGrandTotal'", android.widget.TextView.class);
    target.facilityDetailsTvFacilityName = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvFacilityName, "field 'facilityDetailsTvFacilityName'", com.zalnoro.utils.FincasysTextView.class);
    target.facilityDetailsTvFacilityAddress = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvFacilityAddress, "field 'facilityDetailsTvFacilityAddress'", com.zalnoro.utils.FincasysTextView.class);
    target.facilityDetailsTvFacilityDescription = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvFacilityDescription, "field 'facilityDetailsTvFacilityDescription'", com.zalnoro.utils.FincasysTextView.class);
    target.facilityDetailsTvDayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvDayTimeSchedule, "field 'facilityDetailsTvDayTimeSchedule'", com.zalnoro.utils.FincasysTextView.class);
    target.facilityDetailsTvFacilityPersonCapacity = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvFacilityPersonCapacity, "field 'facilityDetailsTvFacilityPersonCapacity'", com.zalnoro.utils.FincasysTextView.class);
    target.facilityDetailsTvFacilityBooked = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvFacilityBooked, "field 'facilityDetailsTvFacilityBooked'", android.widget.TextView.class);
    target.facilityDetailsTvFacilityAmount = Utils.findRequiredViewAsType(source, R.id.facilityDetailsTvFacilityAmount, "field 'facilityDetailsTvFacilityAmount'", com.zalnoro.utils.FincasysTextView.class);
    target.scheduleTimeList = Utils.findRequiredViewAsType(source, R.id.scheduleTimeList, "field 'scheduleTimeList'", androidx.recyclerview.widget.RecyclerView.class);
    // The field Loading takes the view with id loading.
    target.Loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'Loading'", android.widget.RelativeLayout.class);
    target.MainLayout = Utils.findRequiredViewAsType(source, R.id.MainLayout, "field 'MainLayout'", android.widget.LinearLayout.class);
    target.img_facility = Utils.findRequiredViewAsType(source, R.id.img_facility, "field 'img_facility'", android.widget.ImageView.class);
    // The field linearLayout_personType takes the view with id persontype.
    target.linearLayout_personType = Utils.findRequiredViewAsType(source, R.id.persontype, "field 'linearLayout_personType'", android.widget.LinearLayout.class);
    target.tv_facility_address = Utils.findRequiredViewAsType(source, R.id.tv_facility_address, "field 'tv_facility_address'", com.zalnoro.utils.SeeMoreTextView.class);
    target.tv_facility_description = Utils.findRequiredViewAsType(source, R.id.tv_facility_description, "field 'tv_facility_description'", com.zalnoro.utils.SeeMoreTextView.class);
    target.tv_facility_title = Utils.findRequiredViewAsType(source, R.id.tv_facility_title, "field 'tv_facility_title'", android.widget.TextView.class);
    target.tv_person_limit = Utils.findRequiredViewAsType(source, R.id.tv_person_limit, "field 'tv_person_limit'", android.widget.TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", com.zalnoro.loopingviewpager.LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator.class);
    target.tvfacilityCharge = Utils.findRequiredViewAsType(source, R.id.tvfacilityCharge, "field 'tvfacilityCharge'", android.widget.TextView.class);
    target.lin_address = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'lin_address'", android.widget.LinearLayout.class);
    // Looked up untyped first because the same view serves the btn_book field and the click
    // handler; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btn_book' and method 'btn_book'");
    // castView checks that the view is a Button before it goes into the field.
    target.btn_book = Utils.castView(view, R.id.btn_book, "field 'btn_book'", android.widget.Button.class);
    view_btn_book = view;
    // The debouncing listener drops taps that come before the main thread re-enables it, so a
    // quick double tap reaches btn_book once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_book();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing the binding's reference, so the nulling below still
    // reaches the screen.
    FacilityDetails target = this.target;
    // A second unbind fails here instead of touching a released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the screen's references to the old view tree.
    target.rltIGST = null;
    target.tvIGSTAmount = null;
    target.tvSGST = null;
    target.tvCGST = null;
    target.tvSGSTAmount = null;
    target.tvCGSTAmount = null;
    target.tvIGSTSlab = null;
    target.tv_person_count = null;
    target.lytCgstSgst = null;
    target.tvBooked = null;
    target.llBooked = null;
    target.tvGrandTotalTitle = null;
    target.tvGrandTotal = null;
    target.facilityDetailsTvFacilityName = null;
    target.facilityDetailsTvFacilityAddress = null;
    target.facilityDetailsTvFacilityDescription = null;
    target.facilityDetailsTvDayTimeSchedule = null;
    target.facilityDetailsTvFacilityPersonCapacity = null;
    target.facilityDetailsTvFacilityBooked = null;
    target.facilityDetailsTvFacilityAmount = null;
    target.scheduleTimeList = null;
    target.Loading = null;
    target.MainLayout = null;
    target.img_facility = null;
    target.linearLayout_personType = null;
    target.tv_facility_address = null;
    target.tv_facility_description = null;
    target.tv_facility_title = null;
    target.tv_person_limit = null;
    target.viewPager = null;
    target.indicator = null;
    target.tvfacilityCharge = null;
    target.lin_address = null;
    target.btn_book = null;

    // The click listener holds target, so it is removed before the view reference is dropped; the
    // button then no longer reaches the screen.
    view_btn_book.setOnClickListener(null);
    view_btn_book = null;
  }
}
