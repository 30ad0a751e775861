/*
 * Binds EditComplainActivity's views and five tap handlers, then releases them. The constructor
 * fills every annotated field from the view tree and gives the profile image, the record and pause
 * buttons, the file-cancel icon and the video-record image debounced listeners that call the
 * method of the same name. Each of those five views is also kept here, so unbind can detach its
 * listener after it has nulled the activity's fields. Binding needs the content view to be in
 * place already, and unbind is allowed only once.
 */
package com.zalnoro.compaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of EditComplainActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class EditComplainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a released binding.
   */
  private EditComplainActivity target;

  /**
   * The five views that got listeners, kept so unbind can reach them after the target's fields are
   * cleared.
   */
  private View view_editComplainLinaIv_profile;
  private View view_imgBtPause;
  private View view_imgBtRecord;
  private View view_imgFileCancel;
  private View view_ivVideoRec;

  @UiThread
  public EditComplainActivity_ViewBinding(EditComplainActivity target) {
    // An activity binds against its window's decor view, which contains the content view, so
    // setContentView must already have run or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditComplainActivity_ViewBinding(final EditComplainActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws if the id is absent from source or the view is of another type.
    // The quoted field name goes into that message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", android.widget.TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", android.widget.TextView.class);
    // A view that is both a field and a click target is found untyped, cast to the field's type,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.editComplainLinaIv_profile, "field 'editComplainLinaIv_profile' and method 'editComplainLinaIv_profile'");
    target.editComplainLinaIv_profile = Utils.castView(view, R.id.editComplainLinaIv_profile, "field 'editComplainLinaIv_profile'", com.github.siyamed.shapeimageview.mask.PorterShapeImageView.class);
    view_editComplainLinaIv_profile = view;
    // Taps are debounced: a second tap before the main thread re-enables clicks is dropped, so a
    // double tap calls editComplainLinaIv_profile only once. The same holds for the four other
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editComplainLinaIv_profile();
      }
    });
    target.et_reply_msg = Utils.findRequiredViewAsType(source, R.id.et_reply_msg, "field 'et_reply_msg'", android.widget.EditText.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", android.widget.TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", android.widget.TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", android.widget.Chronometer.class);
    view = Utils.findRequiredView(source, R.id.imgBtRecord, "field 'imgBtRecord' and method 'imgBtRecord'");
    target.imgBtRecord = Utils.castView(view, R.id.imgBtRecord, "field 'imgBtRecord'", android.widget.ImageView.class);
    view_imgBtRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtPause, "field 'imgBtPause' and method 'imgBtPause'");
    target.imgBtPause = Utils.castView(view, R.id.imgBtPause, "field 'imgBtPause'", android.widget.ImageView.class);
    view_imgBtPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFileCancel, "field 'imgFileCancel' and method 'imgFileCancel'");
    target.imgFileCancel = Utils.castView(view, R.id.imgFileCancel, "field 'imgFileCancel'", android.widget.ImageView.class);
    view_imgFileCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFileCancel();
      }
    });
    target.linaddComplain = Utils.findRequiredViewAsType(source, R.id.linaddComplain, "field 'linaddComplain'", android.widget.LinearLayout.class);
    target.linFileData = Utils.findRequiredViewAsType(source, R.id.linFileData, "field 'linFileData'", android.widget.LinearLayout.class);
    target.relativelayourBtn = Utils.findRequiredViewAsType(source, R.id.relativelayourBtn, "field 'relativelayourBtn'", android.widget.RelativeLayout.class);
    target.main_ps = Utils.findRequiredViewAsType(source, R.id.main_ps, "field 'main_ps'", android.widget.ProgressBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", android.widget.ScrollView.class);
    target.spinnerComplaintStatus = Utils.findRequiredViewAsType(source, R.id.spinnerComplaintStatus, "field 'spinnerComplaintStatus'", android.widget.Spinner.class);
    // The layout id imageVideoEditLayout differs from the field name imageVideoLayout, so renaming
    // either side needs this line changed as well.
    target.imageVideoLayout = Utils.findRequiredViewAsType(source, R.id.imageVideoEditLayout, "field 'imageVideoLayout'", android.widget.LinearLayout.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", android.widget.ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", android.widget.RelativeLayout.class);
    target.imageCloseIcon = Utils.findRequiredViewAsType(source, R.id.imageCloseIcon, "field 'imageCloseIcon'", android.widget.ImageView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", android.widget.RelativeLayout.class);
    target.selectVideoIcon = Utils.findRequiredViewAsType(source, R.id.selectVideoIcon, "field 'selectVideoIcon'", android.widget.ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivVideoRec, "field 'ivVideoRec' and method 'ivVideoRec'");
    target.ivVideoRec = Utils.castView(view, R.id.ivVideoRec, "field 'ivVideoRec'", com.github.siyamed.shapeimageview.mask.PorterShapeImageView.class);
    view_ivVideoRec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivVideoRec();
      }
    });
    // videoCloseIcon, imageCloseIcon and selectVideoIcon are bound without a listener here. Only
    // the five views above get taps routed through this binding.
    target.videoCloseIcon = Utils.findRequiredViewAsType(source, R.id.videoCloseIcon, "field 'videoCloseIcon'", android.widget.ImageView.class);
    // Bound as a plain View, so any view type at this id passes the type check.
    target.viewNewNotification = Utils.findRequiredViewAsType(source, R.id.viewNewNotification, "field 'viewNewNotification'", android.view.View.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.ProgressBar.class);
    // The layout id BtnComlainSave fills the field saveComplan. The two names do not match, so
    // both must be kept in step.
    target.saveComplan = Utils.findRequiredViewAsType(source, R.id.BtnComlainSave, "field 'saveComplan'", android.widget.Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditComplainActivity target = this.target;
    // Clearing this.target right after the check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here. A field added to the constructor needs a
    // matching line here.
    target.toolBar = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.editComplainLinaIv_profile = null;
    target.et_reply_msg = null;
    target.tvRecord = null;
    target.tvFileName = null;
    target.chronometer = null;
    target.imgBtRecord = null;
    target.imgBtPause = null;
    target.imgFileCancel = null;
    target.linaddComplain = null;
    target.linFileData = null;
    target.relativelayourBtn = null;
    target.main_ps = null;
    target.scroll = null;
    target.spinnerComplaintStatus = null;
    target.imageVideoLayout = null;
    target.videoIcon = null;
    target.imageLayout = null;
    target.imageCloseIcon = null;
    target.videoLayout = null;
    target.selectVideoIcon = null;
    target.ivVideoRec = null;
    target.videoCloseIcon = null;
    target.viewNewNotification = null;
    target.progress = null;
    target.saveComplan = null;

    // Removing each listener frees the anonymous class that captured target, so the views stop
    // holding the activity.
    view_editComplainLinaIv_profile.setOnClickListener(null);
    view_editComplainLinaIv_profile = null;
    view_imgBtPause.setOnClickListener(null);
    view_imgBtPause = null;
    view_imgBtRecord.setOnClickListener(null);
    view_imgBtRecord = null;
    view_imgFileCancel.setOnClickListener(null);
    view_imgFileCancel = null;
    view_ivVideoRec.setOnClickListener(null);
    view_ivVideoRec = null;
  }
}
