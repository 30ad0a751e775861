/*
 * Captures the result layout as a PNG in the app's external cache and offers it through a share
 * chooser, with the app name as subject and the game name as text. The activity and game are
 * reached through resultSubscriber, so it must hold a KBGResultActivity whose game is set.
 */
package com.zalnoro.KBG;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Once storage access is granted, shares the given result row as a picture with the game's name.
 */
public class KBGResultActivitySharePermissionHandler extends PermissionHandler {
    private final KBGResultActivityWinnersSubscriber resultSubscriber;
    private final LinearLayout parentLayout;

    public KBGResultActivitySharePermissionHandler(KBGResultActivityWinnersSubscriber resultSubscriber, LinearLayout parentLayout) {
        this.resultSubscriber = resultSubscriber;
        this.parentLayout = parentLayout;
    }

    @Override
    public void onGranted() {
        KBGResultActivity activity = resultSubscriber.activity;
        // Width and height are kept at least 1, since createBitmap rejects zero sizes, as for a
        // layout not yet measured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(parentLayout.getWidth(), 1), Math.max(parentLayout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        parentLayout.draw(new Canvas(bitmap));
        try {
            File folder = new File(activity.getExternalCacheDir(), "images");
            folder.mkdirs();
            // The same file name is reused, so each share overwrites the previous picture.
            File image = new File(folder, "kbg_result.png");
            FileOutputStream out = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Uri uri = FileProvider.getUriForFile(activity, VariableBag.FILE_PROVIDER_AUTHORITY, image);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Lets the receiving app read the FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, activity.game.getKbgGameName());
            activity.startActivity(Intent.createChooser(intent, activity.preferenceManager.getJSONKeyStringObject("share")));
        } catch (IOException | IllegalArgumentException e) {
            Tools.log("KBGResultShare", e.getMessage());
        }
    }
}
