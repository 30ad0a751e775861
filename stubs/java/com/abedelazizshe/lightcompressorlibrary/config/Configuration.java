// Stand-in for LightCompressor's com.abedelazizshe.lightcompressorlibrary.config.Configuration
// (the stand-in compressor copies the video, so the settings are not used).
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public class Configuration {

    public Configuration(VideoQuality quality, Integer frameRate, boolean isMinBitrateCheckEnabled, Integer videoBitrate) {
    }
}
