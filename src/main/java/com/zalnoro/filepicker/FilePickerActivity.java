/*
 * Lets the user pick videos and/or images through the system content picker, copies each pick into
 * the cache and returns the copies' paths. onCreate turns the launching intent's extras into a
 * picker request and starts it once; onActivityResult copies up to the max count, sets the result
 * and finishes.
 */
package com.zalnoro.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker FilePickerBuilder opens: the system's media picker for videos and/or images; the
 * picked items are copied into the cache and their paths returned in "SELECTED_PHOTOS" (at most
 * the builder's max count).
 */
public class FilePickerActivity extends AppCompatActivity {

    static final String MAX_COUNT = "MAX_COUNT";
    static final String TITLE = "TITLE";
    static final String VIDEOS = "VIDEOS";
    static final String IMAGES = "IMAGES";
    static final String ORIENTATION = "ORIENTATION";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        setTitle(getIntent().getStringExtra(TITLE));
        // With no ORIENTATION extra the current requested orientation is passed back, so the
        // screen setting stays as it was.
        setRequestedOrientation(getIntent().getIntExtra(ORIENTATION, getRequestedOrientation()));
        // Only on first creation; after a recreation such as a rotation the picker is already open
        // and its result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            boolean videos = getIntent().getBooleanExtra(VIDEOS, false);
            boolean images = getIntent().getBooleanExtra(IMAGES, true);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(videos && !images ? "video/*" : images && !videos ? "image/*" : "*/*");
            if (videos && images) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    private int maxCount() {
        return getIntent().getIntExtra(MAX_COUNT, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Stops once max paths are collected, and failed copies don't count toward it:
                // with max 2 and items A (copy fails), B, C and D, the result is B and C.
                for (int i = 0; i < clipData.getItemCount() && paths.size() < maxCount(); i++) {
                    File file = PickFileActivity.copyToCache(this, clipData.getItemAt(i).getUri());
                    if (file != null) paths.add(file.getPath());
                }
            } else if (data.getData() != null) {
                File file = PickFileActivity.copyToCache(this, data.getData());
                if (file != null) paths.add(file.getPath());
            }
        }
        // A cancelled picker, an empty result and every copy failing all end here alike.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        }
        finish();
    }
}
