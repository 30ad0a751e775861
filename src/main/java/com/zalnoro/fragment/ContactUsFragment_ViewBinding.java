/*
 * Binds the feedback text field and wires the call and submit views to the fragment's LinCall and
 * btn_submit through debouncing click listeners. The two clickable views are kept in fields so
 * that unbind can remove their listeners and drop the references along with the text field. A
 * second unbind throws.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View view2131362048;

  private View view2131362894;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.et_feed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.LinCall, "method 'LinCall'");
    view2131362048 = view;
    // The debouncing listener drops a click that comes before the previous one has been released,
    // so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LinCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    view2131362894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feed = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131362894.setOnClickListener(null);
    view2131362894 = null;
  }
}
