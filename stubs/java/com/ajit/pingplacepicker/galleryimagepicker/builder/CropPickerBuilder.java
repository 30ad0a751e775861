// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.builder.CropPickerBuilder: holds the presenter and
// the selection settings. The first-item size and the video/image check only shape the original
// picker's grid, which the stand-in does not have.
package com.ajit.pingplacepicker.galleryimagepicker.builder;

import com.ajit.pingplacepicker.galleryimagepicker.bean.selectconfig.CropSelectConfig;
import com.ajit.pingplacepicker.galleryimagepicker.presenter.IPickerPresenter;

public class CropPickerBuilder {

    public CropSelectConfig selectConfig = new CropSelectConfig();
    public IPickerPresenter presenter;

    public CropPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public CropPickerBuilder setFirstImageItemSize() {
        return this;
    }

    public void checkVideoAndImage() {
    }
}
