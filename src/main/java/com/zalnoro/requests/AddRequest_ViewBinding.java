/*
 * Connects an AddRequest screen to its layout in one pass. The constructor looks up each required
 * view by id and stores it in the matching activity field. It also wires four of those views to
 * activity methods through debouncing click listeners. Binding must come first and unbind may run
 * only once afterwards: unbind clears the fields and detaches the four listeners, and a second
 * unbind throws because the target is already null.
 */
package com.zalnoro.requests;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddRequest (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddRequest_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value is how unbind tells
   * that the bindings are already released.
   */
  private AddRequest target;

  /**
   * The four clickable views are kept here so unbind can still reach them and detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View view_AddRequestActivtiy_imgBtPause;
  private View view_AddRequestActivtiy_imgBtRecord;
  private View view_AddRequestActivtiy_imgFileCancel;
  private View view_AddRequestActivtiy_iv_profile;

  @UiThread
  public AddRequest_ViewBinding(AddRequest target) {
    // Binds against the activity's decor view, so the content view must already be set; otherwise
    // every required lookup below fails with an exception that names the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRequest_ViewBinding(final AddRequest target, View source) {
    this.target = target;
    // Reused holder for the views that are both a field and a click target, so each is looked up
    // once and then both cast and listened to.
    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted description is what appears in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.request_title = Utils.findRequiredViewAsType(source, R.id.RequestActivty_etrequestname, "field 'request_title'", android.widget.EditText.class);
    target.request_description = Utils.findRequiredViewAsType(source, R.id.RequestActivty_etrequestdescription, "field 'request_description'", android.widget.EditText.class);
    target.linFileData = Utils.findRequiredViewAsType(source, R.id.AddRequestActivtiy_linFileData, "field 'linFileData'", android.widget.LinearLayout.class);
    target.saveRequest = Utils.findRequiredViewAsType(source, R.id.AddRequestActivtiy_BtnRequestSave, "field 'saveRequest'", android.widget.Button.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.RequestActivty_ps_bar, "field 'ps_bar'", android.widget.ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.AddRequestActivtiy_imgFileCancel, "field 'imgFileCancel' and method 'imgFileCancel'");
    target.imgFileCancel = Utils.castView(view, R.id.AddRequestActivtiy_imgFileCancel, "field 'imgFileCancel'", android.widget.ImageView.class);
    view_AddRequestActivtiy_imgFileCancel = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap on the cancel icon calls imgFileCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFileCancel();
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.AddRequestActivtiy_tvFileName, "field 'tvFileName'", android.widget.TextView.class);
    target.linaddRequest = Utils.findRequiredViewAsType(source, R.id.RequestActivty_linaddRequest, "field 'linaddRequest'", android.widget.LinearLayout.class);
    target.AddRequestActivtiy_tvRecord = Utils.findRequiredViewAsType(source, R.id.AddRequestActivtiy_tvRecord, "field 'AddRequestActivtiy_tvRecord'", android.widget.TextView.class);
    target.relativelayourBtn = Utils.findRequiredViewAsType(source, R.id.RequestActivty_relativelayourBtn, "field 'relativelayourBtn'", android.widget.RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.AddRequestActivtiy_chronometer, "field 'chronometer'", android.widget.Chronometer.class);
    view = Utils.findRequiredView(source, R.id.AddRequestActivtiy_imgBtPause, "field 'imgBtPause' and method 'imgBtPause'");
    target.imgBtPause = Utils.castView(view, R.id.AddRequestActivtiy_imgBtPause, "field 'imgBtPause'", android.widget.ImageView.class);
    view_AddRequestActivtiy_imgBtPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.AddRequestActivtiy_imgBtRecord, "field 'imgBtRecord' and method 'imgBtRecord'");
    target.imgBtRecord = Utils.castView(view, R.id.AddRequestActivtiy_imgBtRecord, "field 'imgBtRecord'", android.widget.ImageView.class);
    view_AddRequestActivtiy_imgBtRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtRecord();
      }
    });
    // The profile image is a PorterShapeImageView from the shapeimageview library, so the layout
    // must declare that exact type for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.AddRequestActivtiy_iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.AddRequestActivtiy_iv_profile, "field 'iv_profile'", com.github.siyamed.shapeimageview.mask.PorterShapeImageView.class);
    view_AddRequestActivtiy_iv_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    target.viewNewNotification = Utils.findRequiredViewAsType(source, R.id.AddRequestActivtiy_viewNewNotification, "field 'viewNewNotification'", android.view.View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and nulls the field before clearing anything, so a repeated call fails at
    // once with "Bindings already cleared." instead of half-clearing.
    AddRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no view references; any later code that touches these
    // fields gets null.
    target.toolBar = null;
    target.request_title = null;
    target.request_description = null;
    target.linFileData = null;
    target.saveRequest = null;
    target.ps_bar = null;
    target.imgFileCancel = null;
    target.tvFileName = null;
    target.linaddRequest = null;
    target.AddRequestActivtiy_tvRecord = null;
    target.relativelayourBtn = null;
    target.chronometer = null;
    target.imgBtPause = null;
    target.imgBtRecord = null;
    target.iv_profile = null;
    target.viewNewNotification = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    view_AddRequestActivtiy_imgBtPause.setOnClickListener(null);
    view_AddRequestActivtiy_imgBtPause = null;
    view_AddRequestActivtiy_imgBtRecord.setOnClickListener(null);
    view_AddRequestActivtiy_imgBtRecord = null;
    view_AddRequestActivtiy_imgFileCancel.setOnClickListener(null);
    view_AddRequestActivtiy_imgFileCancel = null;
    view_AddRequestActivtiy_iv_profile.setOnClickListener(null);
    view_AddRequestActivtiy_iv_profile = null;
  }
}
