// Stand-in for PRDownloader (com.mindorks.android:prdownloader), com.downloader.PRDownloader:
// download(url, dirPath, fileName).build() gives a request that fetches the URL into
// dirPath/fileName with HttpURLConnection on a background thread and reports to its listeners on
// the main thread.
package com.downloader;

public class PRDownloader {

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
