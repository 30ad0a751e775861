// Stand-in for PRDownloader's com.downloader.Progress: bytes received so far and the full size
// (-1 when the server does not say).
package com.downloader;

public class Progress {

    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
