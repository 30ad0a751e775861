// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener.
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
