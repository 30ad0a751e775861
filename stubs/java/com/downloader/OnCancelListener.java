// Stand-in for PRDownloader's com.downloader.OnCancelListener.
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
