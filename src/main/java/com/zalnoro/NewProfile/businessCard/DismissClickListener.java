/*
 * Dismisses the given dialog on a click, through OnSingleClickListener's onSingleClick; the dialog
 * is fixed at construction.
 */
package com.zalnoro.NewProfile.businessCard;

import android.app.Dialog;
import android.view.View;

import com.zalnoro.utils.OnSingleClickListener;

class DismissClickListener extends OnSingleClickListener {
    private final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
      this.dialog = dialog;
    }


    @Override
    public void onSingleClick(View v) {
      dialog.dismiss();
    }
  }
