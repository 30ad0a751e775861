// Stand-in for me.toptas.fancyshowcase.FancyShowCaseView: the overlay view of a showcase step
// (the given sources only pass it around; the screen that builds showcases is not given).
package me.toptas.fancyshowcase;

import android.content.Context;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {

    public FancyShowCaseView(Context context) {
        super(context);
    }
}
