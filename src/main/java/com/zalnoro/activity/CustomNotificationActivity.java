package com.zalnoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.utils.Tools;

/**
 * A custom notification of the society in full: its image, title, text and time, from the "img",
 * "title", "desc" and "time" extras.
 */
public class CustomNotificationActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_custom_notification;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Tools.displayImage(this, (ImageView) findViewById(R.id.iv_notification_logo), intent.getStringExtra("img"));
        ((TextView) findViewById(R.id.tv_notification_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_notification_desc)).setText(intent.getStringExtra("desc"));
        ((TextView) findViewById(R.id.tv_notification_date)).setText(intent.getStringExtra("time"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
