package com.zalnoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import org.json.JSONObject;

/**
 * Alert screen that an SOS push opens over everything: it shows the alert and, when the member
 * confirms it, stops the SOS sound and closes.
 */
public class SOSAlertActivity extends BaseActivityClass {

    public TextView tv_sos_title;
    public TextView tv_sos_by;
    public TextView tv_sos_time;

    @Override
    public int getContentView() {
        return R.layout.activity_sos_alert;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Delegate.sosAlertActivity = this;
        tv_sos_title = findViewById(R.id.tv_sos_title);
        tv_sos_by = findViewById(R.id.tv_sos_by);
        tv_sos_time = findViewById(R.id.tv_sos_time);
        // the push's data, kept by FirebaseDataReceiver: its title, who sent it and when
        JSONObject sos = VariableBag.mainObjectJSON;
        String title = preferenceManager.getJSONKeyStringObject("sos");
        if (sos != null) {
            title = sos.optString("sos_title", title);
            tv_sos_by.setText(sos.optString("sos_by"));
            tv_sos_time.setText(sos.optString("otime"));
        }
        runOnUiThread(new MyActivityResponseRunnable(17, this, title));
        findViewById(R.id.btn_sos_ok).setOnClickListener(v -> runOnUiThread(new SplashScreenRunnable(this, 5)));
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
    public static void showAlertTitle(SOSAlertActivity activity, String title) {
        activity.tv_sos_title.setText(title);
    }

    /**
     * The alert is seen: the SOS sound stops and the screen closes.
     */
    public static void onAlertSeen(SOSAlertActivity activity) {
        if (VariableBag.svc != null) {
            activity.stopService(VariableBag.svc);
        }
        activity.finish();
    }
}
