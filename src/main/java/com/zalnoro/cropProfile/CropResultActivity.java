/*
 * Turns a photo path or uri into a square bitmap, previews it, and saves it as a JPEG in the
 * cache. localPath makes the source a readable file, copying it from a content provider when
 * needed. loadSquare decodes it at a reduced sample size, applies the EXIF rotation, takes the
 * centre square and scales it to at most 1024 px. Any failure before the preview cancels the
 * activity; Done writes the file and returns its path.
 */
package com.zalnoro.cropProfile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.zalnoro.R;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photo at "urlPic" (a file, or a uri of a content provider) cut to the square that will be kept (the centre, upright as the
 * camera took it); Done saves that square as a JPEG and returns its path in "img".
 */
public class CropResultActivity extends AppCompatActivity {

    private static final int MAX_SIDE = 1024;

    /**
     * Built once in onCreate and reused by save, so Done writes exactly what the preview shows.
     */
    private Bitmap square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_result);
        // A missing extra, an unreadable uri or an undecodable file all end up as null here, and
        // the activity closes as cancelled before any view is wired.
        square = loadSquare(localPath(getIntent().getStringExtra("urlPic")));
        if (square == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.ivCropImage)).setImageBitmap(square);
        findViewById(R.id.btnCropCancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.btnCropDone).setOnClickListener(v -> save());
    }

    /**
     * Callers hand a file path, a content uri or the path of our FileProvider's uri (its getPath());
     * the last two are read through the provider into a file of the cache.
     */
    private String localPath(String path) {
        // A null path passes through, and loadSquare then returns null.
        if (path == null || new File(path).isFile()) {
            return path;
        }
        // A string that is not a content uri is taken as the path part of a uri of this app's
        // FileProvider.
        Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.parse("content://" + VariableBag.FILE_PROVIDER_AUTHORITY + path);
        File copy = new File(getCacheDir(), "crop_source");
        // The copy always goes to the same cache file, so each crop overwrites the last source. A
        // null stream throws NullPointerException, which is caught with the RuntimeExceptions and
        // gives null.
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Bitmap loadSquare(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while the halved short side would still reach MAX_SIDE. For
        // 4000x3000, 3000/2=1500 gives sample 2, then 3000/4=750 stops, so the image decodes near
        // 2000x1500. If the bounds cannot be read, the sizes are negative and sample stays 1.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        try {
            // If the EXIF data cannot be read, the image is used without rotation.
            matrix.postRotate(new ExifInterface(path).getRotationDegrees());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // For a 2000x1500 bitmap, side is 1500 and the crop starts at x=250, y=0. The scale is
        // 1024/1500, about 0.68, giving about 1024 px, and a smaller side keeps scale 1.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float scale = Math.min(1f, (float) MAX_SIDE / side);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side, matrix, true);
    }

    private void save() {
        File dir = new File(getCacheDir(), "crop");
        dir.mkdirs();
        // The millisecond timestamp gives each save its own name in the cache's crop folder.
        File file = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("img", file.getPath()));
        finish();
    }
}
