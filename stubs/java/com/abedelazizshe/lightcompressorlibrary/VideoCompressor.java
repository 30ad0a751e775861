// Stand-in for LightCompressor's com.abedelazizshe.lightcompressorlibrary.VideoCompressor. There is
// no video encoder here: start copies the source video (srcPath, else srcUri) to destPath on a
// background thread and reports to the listener on the main thread.
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {

    public static void start(Context context, Uri srcUri, CompressionListener listener, Configuration configuration,
                             String srcPath, String destPath) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try (InputStream in = srcPath != null && new File(srcPath).isFile()
                    ? new FileInputStream(srcPath) : context.getContentResolver().openInputStream(srcUri);
                 OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                main.post(listener::onSuccess);
            } catch (Exception e) {
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }, "video-compressor").start();
    }
}
