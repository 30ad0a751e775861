package com.zalnoro.activity;

import com.zalnoro.networkResponce.SliderResponse;

/**
 * Slider reply of the home; case 3 of the shared runnable caches it, fills the looping slider and
 * the birthday, member and vendor strips.
 */
public class SliderSubscriber extends DashBoardSubscriber {

    public SliderSubscriber(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new MyActivityResponseRunnable(3, this, (SliderResponse) o));
    }
}
