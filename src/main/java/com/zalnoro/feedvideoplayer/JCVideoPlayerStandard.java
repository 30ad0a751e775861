package com.zalnoro.feedvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/** The feed's video player with the standard look. */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
