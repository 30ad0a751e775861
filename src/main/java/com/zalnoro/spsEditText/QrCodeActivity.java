/*
 * Lets the user photograph a QR code and returns its decoded text. onCreate opens the camera
 * screen once, and onActivityResult loads the saved photo, passes its pixels to ZXing and finishes
 * with the result.
 */
package com.zalnoro.spsEditText;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a QR code: takes a photo of it with the camera and returns its text in "ResultQrCode". A
 * photo without a readable code returns OK without that extra; a cancelled photo cancels.
 */
public class QrCodeActivity extends AppCompatActivity {

    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        // Starting only on a fresh create keeps a recreated activity, such as after rotation, from
        // opening the camera a second time.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than OK, or one without data, ends this activity as cancelled with no
        // extras.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        // The photo path comes from the "onPhotoTaken" extra; if decodeFile gives null, the result
        // still returns OK without text.
        Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("onPhotoTaken"));
        if (bitmap != null) {
            // One ARGB int per pixel, with the row stride equal to the width; a 640 by 480 photo
            // fills 307,200 entries.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                result.putExtra("ResultQrCode", text);
            } catch (NotFoundException | ChecksumException | FormatException e) {
                // These failures are only printed, so the result carries no ResultQrCode extra.
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
