/*
 * Starts either the camera app or the system picker from onCreate. When the reply arrives in
 * onActivityResult, it turns that reply into a list of local file paths and finishes. A camera
 * photo is written straight to a new file in the app's external pictures folder. Picked images are
 * copied through PickFileActivity.copyToCache. The photo file survives recreation through the
 * saved state. A reply that yields no path returns RESULT_CANCELED with no data.
 */
package com.zalnoro.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;

/**
 * Takes a photo with the camera app ("isGallery" false) or picks up to "picCount" images from the
 * gallery, and returns their local paths: all of them in "listPic", the first in "onPhotoTaken".
 */
public class ClickImageActivity extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Bundle key under which photoFile is kept while the camera app is in front.
     */
    private static final String STATE_PHOTO = "photoFile";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        // After a recreation the request is already out. Returning here stops a second camera or
        // picker from starting, and the reply still arrives in onActivityResult.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable(STATE_PHOTO);
            return;
        }
        if (isGallery()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // Multiple selection is asked for only when picCount is above 1. The picker has no
            // count limit, so the count is enforced when the reply is read.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picCount() > 1);
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            // A content URI from the app's FileProvider is passed instead of a file URI. Its
            // authority must match the provider's, and the provider's paths must cover the
            // pictures folder.
            Uri uri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // These grants let the camera app write the output file through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    protected boolean isGallery() {
        return getIntent().getBooleanExtra("isGallery", false);
    }

    protected int picCount() {
        // With no extra the count is 1, so the picker is single-select and only one image is kept.
        return getIntent().getIntExtra("picCount", 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_PHOTO, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            // A camera that returns OK without writing leaves a zero-length file, and that file is
            // not reported.
            if (photoFile.length() > 0) {
                paths.add(photoFile.getPath());
            }
        } else if (resultCode == RESULT_OK && data != null) {
            // Reached by any OK reply with data other than the camera's. A multi-pick fills the
            // ClipData, while a single pick may come only through getData.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Images picked beyond picCount are left out.
                for (int i = 0; i < clipData.getItemCount() && paths.size() < picCount(); i++) {
                    // A failed copy adds nothing and so does not count toward picCount. With
                    // picCount 2 and three images picked, if the first copy fails, the second and
                    // third are kept.
                    addCopy(paths, clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addCopy(paths, data.getData());
            }
        }
        // Reached on a cancelled reply, an empty photo, or when every copy failed.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            // onPhotoTaken carries the first path for callers that want one image. listPic carries
            // all paths in pick order.
            result.putExtra("onPhotoTaken", paths.get(0));
            result.putStringArrayListExtra("listPic", paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private void addCopy(ArrayList<String> paths, Uri uri) {
        // A copy that fails returns null and is skipped, so no null path is added.
        File file = PickFileActivity.copyToCache(this, uri);
        if (file != null) {
            paths.add(file.getPath());
        }
    }
}
