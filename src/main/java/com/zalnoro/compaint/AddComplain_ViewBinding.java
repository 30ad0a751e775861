/*
 * Binds AddComplain to its layout. The constructor finds every required view and stores it in the
 * activity's fields. For the five views that are also tap targets, it keeps the view and attaches
 * a debouncing listener that calls the matching method. unbind undoes this: it nulls the fields,
 * then removes the five listeners, and it throws if the bindings were already cleared. The
 * constructor must run after the activity's layout is set; otherwise each lookup throws for a
 * missing id.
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
 * ButterKnife binding of AddComplain (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddComplain_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which marks the binding as spent.
   */
  private AddComplain target;

  /**
   * One saved view per tap target (five in all). unbind uses them only to remove their listeners,
   * because the target's fields have been nulled by then.
   */
  private View view_addComplainImgBtRecord;
  private View view_addComplainImgBtPause;
  private View view_ivVideoRec;
  private View view_addComplainLinaIv_profile;
  private View view_addComplainImgFileCancel;

  @UiThread
  public AddComplain_ViewBinding(AddComplain target) {
    // The activity form searches the window's decor view, so each id below may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplain_ViewBinding(final AddComplain target, View source) {
    this.target = target;
    View view;
    // ivVideoRec is both a field and a tap target. It is found with findRequiredView, cast
    // separately, and the raw view is kept for unbind. The same three steps repeat for each of the
    // other four tap targets.
    view = Utils.findRequiredView(source, R.id.ivVideoRec, "field 'ivVideoRec' and method 'ivVideoRec'");
    target.ivVideoRec = Utils.castView(view, R.id.ivVideoRec, "field 'ivVideoRec'", android.widget.ImageView.class);
    view_ivVideoRec = view;
    // The listener captures the final target parameter rather than the field, so it still reaches
    // the activity after unbind nulls this.target. That is one reason the listeners are removed in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivVideoRec();
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one call. It throws
    // IllegalStateException naming the field if the id is absent or the view has another class.
    target.addComplainEtcomplaindescription = Utils.findRequiredViewAsType(source, R.id.addComplainEtcomplaindescription, "field 'addComplainEtcomplaindescription'", android.widget.EditText.class);
    target.addComplainTvFileName = Utils.findRequiredViewAsType(source, R.id.addComplainTvFileName, "field 'addComplainTvFileName'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.addComplainImgFileCancel, "field 'addComplainImgFileCancel' and method 'addComplainImgFileCancel'");
    target.addComplainImgFileCancel = Utils.castView(view, R.id.addComplainImgFileCancel, "field 'addComplainImgFileCancel'", android.widget.ImageView.class);
    view_addComplainImgFileCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainImgFileCancel();
      }
    });
    target.addComplainLinFileData = Utils.findRequiredViewAsType(source, R.id.addComplainLinFileData, "field 'addComplainLinFileData'", android.widget.LinearLayout.class);
    // This is the androidx Toolbar; a framework Toolbar at this id would fail the cast.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    view = Utils.findRequiredView(source, R.id.addComplainLinaIv_profile, "field 'addComplainLinaIv_profile' and method 'addComplainLinaIv_profile'");
    // The view at this id must be a PorterShapeImageView or a subclass.
    // ChoosePhotoPermissionHandler resets this image to the camera placeholder before a new photo
    // is picked.
    target.addComplainLinaIv_profile = Utils.castView(view, R.id.addComplainLinaIv_profile, "field 'addComplainLinaIv_profile'", com.github.siyamed.shapeimageview.mask.PorterShapeImageView.class);
    view_addComplainLinaIv_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainLinaIv_profile();
      }
    });
    target.addComplainEtcomplainname = Utils.findRequiredViewAsType(source, R.id.addComplainEtcomplainname, "field 'addComplainEtcomplainname'", android.widget.EditText.class);
    // ComplainCategoryObserver later gives this spinner its adapter and selection listener.
    target.addComplainLinaSpinnerComplaintCategory = Utils.findRequiredViewAsType(source, R.id.addComplainLinaSpinnerComplaintCategory, "field 'addComplainLinaSpinnerComplaintCategory'", android.widget.Spinner.class);
    target.addComplainBtnComlainSave = Utils.findRequiredViewAsType(source, R.id.addComplainBtnComlainSave, "field 'addComplainBtnComlainSave'", android.widget.Button.class);
    target.addComplainPs_bar = Utils.findRequiredViewAsType(source, R.id.addComplainPs_bar, "field 'addComplainPs_bar'", android.widget.ProgressBar.class);
    target.addComplainLinaddComplain = Utils.findRequiredViewAsType(source, R.id.addComplainLinaddComplain, "field 'addComplainLinaddComplain'", android.widget.LinearLayout.class);
    target.addComplainRelativelayourBtn = Utils.findRequiredViewAsType(source, R.id.addComplainRelativelayourBtn, "field 'addComplainRelativelayourBtn'", android.widget.RelativeLayout.class);
    target.videoCloseIcon = Utils.findRequiredViewAsType(source, R.id.videoCloseIcon, "field 'videoCloseIcon'", android.widget.ImageView.class);
    target.selectVideoIcon = Utils.findRequiredViewAsType(source, R.id.selectVideoIcon, "field 'selectVideoIcon'", android.widget.ImageView.class);
    target.imageCloseIcon = Utils.findRequiredViewAsType(source, R.id.imageCloseIcon, "field 'imageCloseIcon'", android.widget.ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", android.widget.RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", android.widget.RelativeLayout.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", android.widget.ImageView.class);
    // Bound as a plain View, so any view class with this id is accepted.
    target.addComplainViewNewNotification = Utils.findRequiredViewAsType(source, R.id.addComplainViewNewNotification, "field 'addComplainViewNewNotification'", android.view.View.class);
    view = Utils.findRequiredView(source, R.id.addComplainImgBtPause, "field 'addComplainImgBtPause' and method 'addComplainImgBtPause'");
    target.addComplainImgBtPause = Utils.castView(view, R.id.addComplainImgBtPause, "field 'addComplainImgBtPause'", android.widget.ImageView.class);
    view_addComplainImgBtPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainImgBtPause();
      }
    });
    // The record and pause icons are bound as separate targets, each with its own listener and
    // saved view.
    view = Utils.findRequiredView(source, R.id.addComplainImgBtRecord, "field 'addComplainImgBtRecord' and method 'addComplainImgBtRecord'");
    target.addComplainImgBtRecord = Utils.castView(view, R.id.addComplainImgBtRecord, "field 'addComplainImgBtRecord'", android.widget.ImageView.class);
    view_addComplainImgBtRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainImgBtRecord();
      }
    });
    target.addComplainTvRecord = Utils.findRequiredViewAsType(source, R.id.addComplainTvRecord, "field 'addComplainTvRecord'", android.widget.TextView.class);
    // The Chronometer is bound like any other field; nothing here starts or stops it.
    target.addComplainChronometer = Utils.findRequiredViewAsType(source, R.id.addComplainChronometer, "field 'addComplainChronometer'", android.widget.Chronometer.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled before the fields are cleared, while the method
    // keeps working on the same object.
    AddComplain target = this.target;
    // A second unbind lands here because this.target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there also needs a line
    // here, or unbind leaves a stale view in the activity.
    target.ivVideoRec = null;
    target.addComplainEtcomplaindescription = null;
    target.addComplainTvFileName = null;
    target.addComplainImgFileCancel = null;
    target.addComplainLinFileData = null;
    target.toolBar = null;
    target.addComplainLinaIv_profile = null;
    target.addComplainEtcomplainname = null;
    target.addComplainLinaSpinnerComplaintCategory = null;
    target.addComplainBtnComlainSave = null;
    target.addComplainPs_bar = null;
    target.addComplainLinaddComplain = null;
    target.addComplainRelativelayourBtn = null;
    target.videoCloseIcon = null;
    target.selectVideoIcon = null;
    target.imageCloseIcon = null;
    target.imageLayout = null;
    target.videoLayout = null;
    target.videoIcon = null;
    target.addComplainViewNewNotification = null;
    target.addComplainImgBtPause = null;
    target.addComplainImgBtRecord = null;
    target.addComplainTvRecord = null;
    target.addComplainChronometer = null;
    target.progress = null;

    // Removes each listener set in the constructor, so no view keeps a reference to the activity,
    // then drops the saved view.
    view_addComplainImgBtRecord.setOnClickListener(null);
    view_addComplainImgBtRecord = null;
    view_addComplainImgBtPause.setOnClickListener(null);
    view_addComplainImgBtPause = null;
    view_ivVideoRec.setOnClickListener(null);
    view_ivVideoRec = null;
    view_addComplainLinaIv_profile.setOnClickListener(null);
    view_addComplainLinaIv_profile = null;
    view_addComplainImgFileCancel.setOnClickListener(null);
    view_addComplainImgFileCancel = null;
  }
}
