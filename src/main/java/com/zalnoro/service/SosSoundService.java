package com.zalnoro.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

import com.zalnoro.utils.VariableBag;

/**
 * Rings the alarm of an incoming SOS (started by FirebaseDataReceiver) until it is stopped:
 * SOSAlertActivity stops it (VariableBag.svc) once the member has seen the alert. The player is
 * kept in VariableBag.mediaPlayer so a newer SOS stops the older sound first.
 */
public class SosSoundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (VariableBag.mediaPlayer != null) {
            VariableBag.mediaPlayer.stop();
            VariableBag.mediaPlayer.release();
        }
        Uri alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (alarm == null) {
            alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        VariableBag.mediaPlayer = MediaPlayer.create(this, alarm, null,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build(), 0);
        if (VariableBag.mediaPlayer != null) {
            VariableBag.mediaPlayer.setLooping(true);
            VariableBag.mediaPlayer.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (VariableBag.mediaPlayer != null) {
            VariableBag.mediaPlayer.stop();
            VariableBag.mediaPlayer.release();
            VariableBag.mediaPlayer = null;
        }
        super.onDestroy();
    }
}
