package com.zalnoro.scalablevideoview;

/** How a ScalableVideoView fits its video into the view. */
public enum ScalableType {
    FIT_CENTER
}
