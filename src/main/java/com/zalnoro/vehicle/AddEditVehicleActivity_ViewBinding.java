/*
 * The constructor looks up each view by id in the given root, casts it into the activity's field,
 * and hooks the two image views to the activity's click methods through debouncing listeners. It
 * keeps the target and those two views so that unbind can null the same fields and detach the
 * listeners; a binding can be cleared only once.
 */
package com.zalnoro.vehicle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddEditVehicleActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddEditVehicleActivity_ViewBinding implements Unbinder {
  private AddEditVehicleActivity target;

  private View view_imgRCBookImage;
  private View view_imgVehicleImage;

  @UiThread
  public AddEditVehicleActivity_ViewBinding(AddEditVehicleActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditVehicleActivity_ViewBinding(final AddEditVehicleActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws with the quoted field name when the id is missing from the tree
    // or the view has another type.
    target.etvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.etvVehicleNumber, "field 'etvVehicleNumber'", com.zalnoro.utils.FincasysEditText.class);
    target.btnAddClassified = Utils.findRequiredViewAsType(source, R.id.btnAddClassified, "field 'btnAddClassified'", android.widget.Button.class);
    target.txtVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.txtVehiclePhoto, "field 'txtVehiclePhoto'", com.zalnoro.utils.FincasysTextView.class);
    target.txtRcBookPhoto = Utils.findRequiredViewAsType(source, R.id.txtRcBookPhoto, "field 'txtRcBookPhoto'", com.zalnoro.utils.FincasysTextView.class);
    target.txtVehicleType = Utils.findRequiredViewAsType(source, R.id.txtVehicleType, "field 'txtVehicleType'", com.zalnoro.utils.FincasysTextView.class);
    view = Utils.findRequiredView(source, R.id.imgVehicleImage, "field 'imgVehicleImage' and method 'imgVehicleImage'");
    target.imgVehicleImage = Utils.castView(view, R.id.imgVehicleImage, "field 'imgVehicleImage'", android.widget.ImageView.class);
    view_imgVehicleImage = view;
    // The debouncing listener collapses rapid repeat taps into one call of the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgVehicleImage();
      }
    });
    // The handler ImgRCBookImage differs in case from the field name; the string names both so a
    // missing view reports each.
    view = Utils.findRequiredView(source, R.id.imgRCBookImage, "field 'imgRCBookImage' and method 'ImgRCBookImage'");
    target.imgRCBookImage = Utils.castView(view, R.id.imgRCBookImage, "field 'imgRCBookImage'", android.widget.ImageView.class);
    view_imgRCBookImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ImgRCBookImage();
      }
    });
    target.rb_car = Utils.findRequiredViewAsType(source, R.id.rb_car, "field 'rb_car'", android.widget.RadioButton.class);
    target.rb_bike = Utils.findRequiredViewAsType(source, R.id.rb_bike, "field 'rb_bike'", android.widget.RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditVehicleActivity target = this.target;
    // The target is cleared first, so a second unbind meets null and throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvVehicleNumber = null;
    target.btnAddClassified = null;
    target.txtVehiclePhoto = null;
    target.txtRcBookPhoto = null;
    target.txtVehicleType = null;
    target.imgVehicleImage = null;
    target.imgRCBookImage = null;
    target.rb_car = null;
    target.rb_bike = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity after unbind.
    view_imgRCBookImage.setOnClickListener(null);
    view_imgRCBookImage = null;
    view_imgVehicleImage.setOnClickListener(null);
    view_imgVehicleImage = null;
  }
}
