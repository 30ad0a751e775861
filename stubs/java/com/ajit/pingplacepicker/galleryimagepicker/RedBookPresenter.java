// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.RedBookPresenter: shows tips as toasts.
package com.ajit.pingplacepicker.galleryimagepicker;

import android.content.Context;
import android.widget.Toast;

import com.ajit.pingplacepicker.galleryimagepicker.presenter.IPickerPresenter;

import java.io.Serializable;

public class RedBookPresenter implements IPickerPresenter, Serializable {

    @Override
    public void tip(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
