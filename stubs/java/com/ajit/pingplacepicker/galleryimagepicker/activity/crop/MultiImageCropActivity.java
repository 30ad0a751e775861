// Stand-in for the fork's gallery picker screen
// com.ajit.pingplacepicker.galleryimagepicker.activity.crop.MultiImageCropActivity. Picking files is
// a device job: the screen asks the platform's document picker (ACTION_GET_CONTENT) for files of the
// configured mime types, copies up to maxCount of them into the cache and closes with them as
// ImageItems (no cropping).
package com.ajit.pingplacepicker.galleryimagepicker.activity.crop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;
import com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType;
import com.ajit.pingplacepicker.galleryimagepicker.bean.selectconfig.CropSelectConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's screen shows its own media grid with a crop view; this stub has neither and leaves
 * the choosing to the platform's document picker.
 */
public class MultiImageCropActivity extends Activity {

    public static final String EXTRA_RESULT = "pickerResult";
    private static final int PICK = 1;

    private CropSelectConfig config;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (CropSelectConfig) getIntent().getSerializableExtra("selectConfig");
        if (savedInstanceState != null) {
            return;
        }
        List<String> types = new ArrayList<>();
        for (MimeType type : config.getMimeTypes()) {
            types.add(type.mimeType);
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getMaxCount() > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        File dir = new File(getCacheDir(), "picker");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (items.size() == config.getMaxCount()) {
                break;
            }
            String mimeType = getContentResolver().getType(uri);
            File file = new File(dir, System.currentTimeMillis() + "_" + items.size() + "_" + uri.getLastPathSegment());
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Items are cache copies with no crop done, unlike the library's crop screen; a
                // file that fails to copy is left out without any error.
                items.add(new ImageItem(file.getPath(), mimeType));
            } catch (Exception e) {
                file.delete();
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, items));
        finish();
    }
}
