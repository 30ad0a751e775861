/*
 * Connects an EditRequestActivity screen to its layout: the constructor resolves every required
 * view by id into the activity's fields and routes taps on four views to activity methods through
 * debouncing listeners. The views covered are the toolbar, title, description, reply text, status
 * spinner, recording controls and file row. Calls must come in order: construct once, then unbind
 * once. unbind nulls the fields, detaches the four listeners and throws if called again.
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
 * ButterKnife binding of EditRequestActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class EditRequestActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is the signal unbind uses to refuse a second call.
   */
  private EditRequestActivity target;

  /**
   * The four views that received click listeners are held separately, because unbind has to detach
   * those listeners even though the activity's matching fields are cleared first.
   */
  private View view_editRequestActivity_imgBtPause;
  private View view_editRequestActivity_imgBtRecord;
  private View view_editRequestActivity_imgFileCancel;
  private View view_editRequestActivity_iv_profile;

  @UiThread
  public EditRequestActivity_ViewBinding(EditRequestActivity target) {
    // Searches the whole window's decor view, so binding has to happen after setContentView or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRequestActivity_ViewBinding(final EditRequestActivity target, View source) {
    this.target = target;
    View view;
    // The activity field is named toolbar but the id is R.id.toolBar, the same id AddRequest
    // binds; the lookup is by id, so the field name does not matter.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_tv_desc, "field 'tv_desc'", android.widget.TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_tv_title, "field 'tv_title'", android.widget.TextView.class);
    // The profile view is fetched untyped first so the same instance can be cast to
    // PorterShapeImageView, stored, and given a click listener.
    view = Utils.findRequiredView(source, R.id.editRequestActivity_iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.editRequestActivity_iv_profile, "field 'iv_profile'", com.github.siyamed.shapeimageview.mask.PorterShapeImageView.class);
    view_editRequestActivity_iv_profile = view;
    // Each debouncing listener drops taps that arrive before the current one has been handled, so
    // rapid taps reach iv_profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_ps_bar, "field 'ps_bar'", android.widget.ProgressBar.class);
    target.et_reply_msg = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_et_reply_msg, "field 'et_reply_msg'", android.widget.EditText.class);
    view = Utils.findRequiredView(source, R.id.editRequestActivity_imgBtRecord, "field 'imgBtRecord' and method 'imgBtRecord'");
    target.imgBtRecord = Utils.castView(view, R.id.editRequestActivity_imgBtRecord, "field 'imgBtRecord'", android.widget.ImageView.class);
    view_editRequestActivity_imgBtRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.editRequestActivity_imgBtPause, "field 'imgBtPause' and method 'imgBtPause'");
    target.imgBtPause = Utils.castView(view, R.id.editRequestActivity_imgBtPause, "field 'imgBtPause'", android.widget.ImageView.class);
    view_editRequestActivity_imgBtPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtPause();
      }
    });
    // The save button is only bound here; no click listener is attached to it in this class.
    target.saveRequest = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_BtnRequestSave, "field 'saveRequest'", android.widget.Button.class);
    // Bound as a Spinner, so the layout element with this id must be a Spinner or the typed lookup
    // fails.
    target.spinnerRequestStatus = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_spinnerRequestStatus, "field 'spinnerRequestStatus'", android.widget.Spinner.class);
    target.relativelayourBtn = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_relativelayourBtn, "field 'relativelayourBtn'", android.widget.RelativeLayout.class);
    target.lineditRequest = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_lineditRequest, "field 'lineditRequest'", android.widget.LinearLayout.class);
    target.viewNewNotification = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_viewNewNotification, "field 'viewNewNotification'", android.view.View.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_chronometer, "field 'chronometer'", android.widget.Chronometer.class);
    target.linFileData = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_linFileData, "field 'linFileData'", android.widget.LinearLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_tvFileName, "field 'tvFileName'", android.widget.TextView.class);
    target.editRequestActivity_tvRecord = Utils.findRequiredViewAsType(source, R.id.editRequestActivity_tvRecord, "field 'editRequestActivity_tvRecord'", android.widget.TextView.class);
    // Bound last, so if earlier lookups succeed but this id is missing, the activity is left with
    // partly filled fields and the constructor throws.
    view = Utils.findRequiredView(source, R.id.editRequestActivity_imgFileCancel, "field 'imgFileCancel' and method 'imgFileCancel'");
    target.imgFileCancel = Utils.castView(view, R.id.editRequestActivity_imgFileCancel, "field 'imgFileCancel'", android.widget.ImageView.class);
    view_editRequestActivity_imgFileCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFileCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before any clearing, so a second unbind
    // throws instead of running over released views.
    EditRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including those without listeners, so the activity stops
    // referencing any view from the layout.
    target.toolbar = null;
    target.tv_desc = null;
    target.tv_title = null;
    target.iv_profile = null;
    target.ps_bar = null;
    target.et_reply_msg = null;
    target.imgBtRecord = null;
    target.imgBtPause = null;
    target.saveRequest = null;
    target.spinnerRequestStatus = null;
    target.relativelayourBtn = null;
    target.lineditRequest = null;
    target.viewNewNotification = null;
    target.chronometer = null;
    target.linFileData = null;
    target.tvFileName = null;
    target.editRequestActivity_tvRecord = null;
    target.imgFileCancel = null;

    // Listeners are removed from the stored views; each one captured the activity, so leaving them
    // would keep it reachable through the view tree.
    view_editRequestActivity_imgBtPause.setOnClickListener(null);
    view_editRequestActivity_imgBtPause = null;
    view_editRequestActivity_imgBtRecord.setOnClickListener(null);
    view_editRequestActivity_imgBtRecord = null;
    view_editRequestActivity_imgFileCancel.setOnClickListener(null);
    view_editRequestActivity_imgFileCancel = null;
    view_editRequestActivity_iv_profile.setOnClickListener(null);
    view_editRequestActivity_iv_profile = null;
  }
}
