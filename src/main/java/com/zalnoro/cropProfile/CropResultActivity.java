package com.zalnoro.cropProfile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.zalnoro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo at "urlPic" cut to the square that will be kept (the centre, upright as the
 * camera took it); Done saves that square as a JPEG and returns its path in "img".
 */
public class CropResultActivity extends AppCompatActivity {

    private static final int MAX_SIDE = 1024;

    private Bitmap square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_result);
        square = loadSquare(getIntent().getStringExtra("urlPic"));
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

    private Bitmap loadSquare(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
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
            matrix.postRotate(new ExifInterface(path).getRotationDegrees());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float scale = Math.min(1f, (float) MAX_SIDE / side);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side, matrix, true);
    }

    private void save() {
        File dir = new File(getCacheDir(), "crop");
        dir.mkdirs();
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
