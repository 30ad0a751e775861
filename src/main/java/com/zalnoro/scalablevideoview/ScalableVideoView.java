package com.zalnoro.scalablevideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that plays one video from a URL or path, scaled as its ScalableType says. */
public class ScalableVideoView extends VideoView {

    private ScalableType scalableType = ScalableType.FIT_CENTER;
    private String dataSource;
    private android.media.MediaPlayer player;

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
    }

    /** Loads the data source; the listener is told when the video can start. */
    public void prepare(android.media.MediaPlayer.OnPreparedListener listener) {
        setOnPreparedListener(mediaPlayer -> {
            player = mediaPlayer;
            listener.onPrepared(mediaPlayer);
        });
        setVideoPath(dataSource);
    }

    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }
}
