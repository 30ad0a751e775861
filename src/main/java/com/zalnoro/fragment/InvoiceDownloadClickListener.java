/*
 * Attaches an InvoiceFragment to one view's clicks; the fragment is fixed at construction, and
 * btn_download runs once for each click the debouncing base class accepts.
 */
package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to btn_download(). DebouncingOnClickListener drops rapid repeated clicks.
 */
class InvoiceDownloadClickListener extends DebouncingOnClickListener {

   public final InvoiceFragment target;


   public InvoiceDownloadClickListener(InvoiceFragment fragment) {
      target = fragment;
   }


   public final void doClick(View view) {
      target.btn_download();
   }
}
