/*
 * Wires four views of the card-gateway web view screen into its fields by resource id and clears
 * them again on unbind. Binding happens in the constructor. unbind() may be called only once.
 */
package com.zalnoro.payment.ccAvenue;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class CCAvenueWebViewActivity_ViewBinding implements Unbinder {
  private CCAvenueWebViewActivity target;

  @UiThread
  public CCAvenueWebViewActivity_ViewBinding(CCAvenueWebViewActivity target) {
    // With no explicit source view, lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCAvenueWebViewActivity_ViewBinding(CCAvenueWebViewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all four ids.
    target.myBrowser = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myBrowser'", WebView.class);
    target.paymentFetchDataActivityLLLoading = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLLoading, "field 'paymentFetchDataActivityLLLoading'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCAvenueWebViewActivity target = this.target;
    // target is cleared just below, so a second unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the bound views.
    target.myBrowser = null;
    target.paymentFetchDataActivityLLLoading = null;
    target.tvTitle = null;
    target.imgBackArrow = null;
  }
}
