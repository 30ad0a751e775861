/*
 * Sends a message through the system share sheet, adding a link on a new line and a picture when
 * one is given. Callers fill a Builder with the context, message, link and picture, then call
 * build to copy those values into a Shareable. share then builds an ACTION_SEND intent and wraps
 * it in a chooser.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/** Shares a message (and optionally a picture and a link) through the system share sheet. */
public class Shareable {

    private final Context context;
    private final String message;
    private final String url;
    private final Bitmap image;
    private final int socialChannel;

    private Shareable(Builder builder) {
        context = builder.context;
        message = builder.message;
        url = builder.url;
        image = builder.image;
        socialChannel = builder.socialChannel;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String text = message == null ? "" : message;
        if (url != null && !url.isEmpty()) {
            text = text + "\n" + url;
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The picture is first written into the shared media store, and the returned content
        // string becomes the stream extra; when insertion yields null the share falls back to
        // plain text.
        String path = image == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "share", null);
        if (path != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, null);
        // The new-task flag lets share start the chooser from a non-activity context such as the
        // application.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String url;
        private Bitmap image;
        private int socialChannel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder image(boolean withImage, Bitmap image) {
            // Passing withImage false clears any picture set before, so share then sends text
            // only.
            this.image = withImage ? image : null;
            return this;
        }

        /** 0 lets the user pick any app. */
        public Builder socialChannel(int socialChannel) {
            this.socialChannel = socialChannel;
            return this;
        }

        public Shareable build() {
            return new Shareable(this);
        }
    }
}
