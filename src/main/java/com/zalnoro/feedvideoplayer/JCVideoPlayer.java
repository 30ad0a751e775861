package com.zalnoro.feedvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The feed's inline video player. Only one plays at a time: starting one stops the one before,
 * and releaseAllVideos stops whichever is playing.
 */
public class JCVideoPlayer extends VideoView {

    private static JCVideoPlayer current;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        if (current != null && current != this) {
            current.stopPlayback();
        }
        current = this;
        super.start();
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }
}
