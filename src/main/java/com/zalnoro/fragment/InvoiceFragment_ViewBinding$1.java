package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to btn_download(). DebouncingOnClickListener drops rapid repeated clicks.
 */
class InvoiceFragment_ViewBinding$1 extends DebouncingOnClickListener {

   public final InvoiceFragment val$target;


   public InvoiceFragment_ViewBinding$1(InvoiceFragment fragment) {
      val$target = fragment;
   }


   public final void doClick(View view) {
      val$target.btn_download();
   }
}
