package com.zalnoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Alert screen that an SOS push opens over everything: it shows the alert and, when the member
 * confirms it, stops the SOS sound and closes.
 */
public class SOSAlertActivity extends BaseActivityClass {

    public TextView tv_sos_title;

    @Override
    public int getContentView() {
        return R.layout.activity_sos_alert;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Delegate.sosAlertActivity = this;
        tv_sos_title = findViewById(R.id.tv_sos_title);
        runOnUiThread(new MyActivity$1$$ExternalSyntheticLambda0(17, this, preferenceManager.getJSONKeyStringObject("sos")));
        findViewById(R.id.btn_sos_ok).setOnClickListener(v -> runOnUiThread(new SplashScreen$$ExternalSyntheticLambda4(this, 5)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Delegate.sosAlertActivity == this) {
            Delegate.sosAlertActivity = null;
        }
    }

    /**
     * Shows the alert text.
     */
    public static void $r8$lambda$jHijd5jxakD9SvXUhPjhi8pHjcs(SOSAlertActivity activity, String title) {
        activity.tv_sos_title.setText(title);
    }

    /**
     * The alert is seen: the SOS sound stops and the screen closes.
     */
    public static void $r8$lambda$lTBNJ_L2H6mCSZpq8Z_1bYWtczc(SOSAlertActivity activity) {
        if (VariableBag.svc != null) {
            activity.stopService(VariableBag.svc);
        }
        activity.finish();
    }
}
