/*
 * Connects a PopUpFragment's view fields to the views in its layout and routes clicks on the close
 * image to the fragment's imgClose method through a debouncing listener. The constructor performs
 * the binding when given the inflated root; unbind reverses it once, clearing every field and the
 * click listener.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class PopUpFragment_ViewBinding implements Unbinder {
  private PopUpFragment target;

  /**
   * Kept so unbind can remove the click listener from the close image.
   */
  private View imgCloseView;

  @UiThread
  public PopUpFragment_ViewBinding(final PopUpFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.lin_video = Utils.findRequiredViewAsType(source, R.id.lin_video, "field 'lin_video'", LinearLayout.class);
    target.lin_web = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'lin_web'", LinearLayout.class);
    target.imageAdvertise = Utils.findRequiredViewAsType(source, R.id.imageAdvertise, "field 'imageAdvertise'", ImageView.class);
    target.lin_call = Utils.findRequiredViewAsType(source, R.id.lin_call, "field 'lin_call'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopUpFragment target = this.target;
    // A second unbind call fails here because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.lin_video = null;
    target.lin_web = null;
    target.imageAdvertise = null;
    target.lin_call = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
