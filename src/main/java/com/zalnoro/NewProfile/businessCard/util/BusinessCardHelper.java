package com.zalnoro.NewProfile.businessCard.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Card images: a picture of a laid-out view, as it is drawn on screen. */
public class BusinessCardHelper {

    private BusinessCardHelper() {
    }

    public static Bitmap getLayoutScreenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
