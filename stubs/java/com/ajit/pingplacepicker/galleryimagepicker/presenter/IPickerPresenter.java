// Stand-in for the fork's gallery picker interface
// com.ajit.pingplacepicker.galleryimagepicker.presenter.IPickerPresenter.
package com.ajit.pingplacepicker.galleryimagepicker.presenter;

import android.content.Context;

public interface IPickerPresenter {

    void tip(Context context, String message);
}
