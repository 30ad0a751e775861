/*
 * Binds the invoice dialog's web view, progress bar and download button into the fragment's public
 * fields, and attaches a click listener to the button. unbind clears the fields and detaches that
 * listener.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class InvoiceFragment_ViewBinding implements Unbinder {

   private InvoiceFragment target;
   /**
    * Holds the download button so that unbind can remove the listener it attached.
    */
   private View view7f0a00fa;

   @UiThread
   public InvoiceFragment_ViewBinding(InvoiceFragment target, View view) {
      this.target = target;
      target.webView = Utils.findRequiredViewAsType(view, R.id.InvoiceFragment_web_invoice, "field 'webView'", WebView.class);
      target.ps_bar = Utils.findRequiredViewAsType(view, R.id.InvoiceFragment_ps_bar, "field 'ps_bar'", ProgressBar.class);
      // The button is looked up as a plain View first, so the same reference can be cast for the
      // field and also given the click listener.
      View downloadView = Utils.findRequiredView(view, R.id.InvoiceFragment_btn_download, "field 'btn_download' and method 'btn_download'");
      target.btn_download = Utils.castView(downloadView, R.id.InvoiceFragment_btn_download, "field 'btn_download'", Button.class);
      this.view7f0a00fa = downloadView;
      // The listener is given the target fragment; the description string above names the
      // btn_download method as the click handler.
      downloadView.setOnClickListener(new InvoiceDownloadClickListener(target));
   }

   @CallSuper
   public void unbind() {
      InvoiceFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.webView = null;
         target.ps_bar = null;
         target.btn_download = null;
         // The listener is removed before the button reference is dropped, because afterwards
         // there would be no way to reach the button.
         this.view7f0a00fa.setOnClickListener(null);
         this.view7f0a00fa = null;
      }
   }
}
