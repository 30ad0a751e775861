/*
 * Wires an AddDiscussionActivity to its view tree. The constructor looks up each view by id and
 * casts it into the activity's field. It also attaches debouncing click listeners that call
 * lin_file, tv_submit, removeImage, removeFile and lin_camera. unbind may run only once; it nulls
 * all twenty-one fields and detaches the five listeners. The binding must be created on the UI
 * thread after inflation, because any absent id or wrong view class throws immediately.
 */
package com.zalnoro.discussion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;

/**
 * ButterKnife binding of AddDiscussionActivity (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class AddDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private AddDiscussionActivity target;
  /**
   * The five views that hold click listeners, kept so unbind can remove them after the activity's
   * own fields are nulled.
   */
  private View view_lin_file;
  private View view_lin_camera;
  private View view_removeImage;
  private View view_removeFile;
  private View view_tv_submit;

  /**
   * Lookups run top to bottom. If one throws, every field assigned before it stays set and the
   * later click listeners are never attached.
   */
  @UiThread
  public AddDiscussionActivity_ViewBinding(final AddDiscussionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this field and method when lin_file is
    // missing; castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_file, "field 'lin_file' and method 'lin_file'");
    target.lin_file = Utils.castView(view, R.id.lin_file, "field 'lin_file'", LinearLayout.class);
    view_lin_file = view;
    // Debouncing drops a repeat tap that arrives before the main thread's queue runs again after
    // the first. The listener captures the final constructor parameter, so it reaches the activity
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lin_file();
      }
    });
    target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
    target.iv_view_file = Utils.findRequiredViewAsType(source, R.id.iv_view_file, "field 'iv_view_file'", ImageView.class);
    target.et_dis = Utils.findRequiredViewAsType(source, R.id.et_dis, "field 'et_dis'", EditText.class);
    // spinner_group must be an AppCompatSpinner; a plain Spinner at this id fails the cast.
    target.spinner_group = Utils.findRequiredViewAsType(source, R.id.spinner_group, "field 'spinner_group'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeImage, "field 'removeImage' and method 'removeImage'");
    // removeImage is bound as a TextView, so any TextView subclass in the layout, such as a
    // Button, satisfies the cast.
    target.removeImage = Utils.castView(view, R.id.removeImage, "field 'removeImage'", TextView.class);
    view_removeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeFile, "field 'removeFile' and method 'removeFile'");
    target.removeFile = Utils.castView(view, R.id.removeFile, "field 'removeFile'", TextView.class);
    view_removeFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeFile();
      }
    });
    // cardParticipant takes no clicks; only a CardView or a subclass of it passes this cast.
    target.cardParticipant = Utils.findRequiredViewAsType(source, R.id.cardParticipant, "field 'cardParticipant'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lin_camera, "field 'lin_camera' and method 'lin_camera'");
    target.lin_camera = Utils.castView(view, R.id.lin_camera, "field 'lin_camera'", LinearLayout.class);
    view_lin_camera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lin_camera();
      }
    });
    // The remaining views are lookups only, each found and cast in one findRequiredViewAsType
    // call.
    target.tvAddCommentImage = Utils.findRequiredViewAsType(source, R.id.tvAddCommentImage, "field 'tvAddCommentImage'", TextView.class);
    target.tvAddCommentFile = Utils.findRequiredViewAsType(source, R.id.tvAddCommentFile, "field 'tvAddCommentFile'", TextView.class);
    target.tvAddCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvAddCommentTitle, "field 'tvAddCommentTitle'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tvAddCommentDesc = Utils.findRequiredViewAsType(source, R.id.tvAddCommentDesc, "field 'tvAddCommentDesc'", TextView.class);
    target.tvAddCommentParticipants = Utils.findRequiredViewAsType(source, R.id.tvAddCommentParticipants, "field 'tvAddCommentParticipants'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.llRemoveBtns = Utils.findRequiredViewAsType(source, R.id.llRemoveBtns, "field 'llRemoveBtns'", LinearLayout.class);
    target.lin_addParticipent = Utils.findRequiredViewAsType(source, R.id.lin_addParticipent, "field 'lin_addParticipent'", LinearLayout.class);
    target.spinner_block_floor = Utils.findRequiredViewAsType(source, R.id.spinner_block_floor, "field 'spinner_block_floor'", AppCompatSpinner.class);
    target.tvblockFloorTitle = Utils.findRequiredViewAsType(source, R.id.tvblockFloorTitle, "field 'tvblockFloorTitle'", TextView.class);
  }

  /**
   * Releases the activity's views; call it once, when the view tree is being destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddDiscussionActivity target = this.target;
    // A second call sees the already-nulled target and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_file = null;
    target.iv_view = null;
    target.iv_view_file = null;
    target.et_dis = null;
    target.spinner_group = null;
    target.tv_submit = null;
    target.removeImage = null;
    target.removeFile = null;
    target.cardParticipant = null;
    target.lin_camera = null;
    target.tvAddCommentImage = null;
    target.tvAddCommentFile = null;
    target.tvAddCommentTitle = null;
    target.et_title = null;
    target.tvAddCommentDesc = null;
    target.tvAddCommentParticipants = null;
    target.toolBar = null;
    target.llRemoveBtns = null;
    target.lin_addParticipent = null;
    target.spinner_block_floor = null;
    target.tvblockFloorTitle = null;

    // Without removing these listeners, a view that outlives the activity would keep it reachable
    // through the captured constructor parameter.
    view_lin_file.setOnClickListener(null);
    view_lin_file = null;
    view_lin_camera.setOnClickListener(null);
    view_lin_camera = null;
    view_removeImage.setOnClickListener(null);
    view_removeImage = null;
    view_removeFile.setOnClickListener(null);
    view_removeFile = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
