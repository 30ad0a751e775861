package com.zalnoro.timeline;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Fetches a post's picture for sharing: the image at the URL is loaded off the main thread, kept
 * in the app's cache under its file name, and handed to the listener on the main thread (null
 * when it can't be loaded).
 */
public class NetPicasso {

    public interface ImageFileListener {
        void onImage(Bitmap bitmap);
    }

    public static void getImageFile(Activity activity, String fileName, String url, ImageFileListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(activity).asBitmap().load(url).submit().get();
                FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), fileName));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap image = bitmap;
            activity.runOnUiThread(() -> listener.onImage(image));
        }).start();
    }
}
