/*
 * Sizes a bitmap to at most a third of the canvas width without enlarging it, and draws it into
 * that box at the position MotionEntity computes.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.widget.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.zalnoro.seasonalGreetingsNew.motionview.viewmodel.Layer;

/** A picture on the card (a company logo), at most a third of the card wide. */
public class ImageEntity extends MotionEntity {

    private final Bitmap bitmap;
    private final float scale;

    public ImageEntity(Layer layer, Bitmap bitmap, int canvasWidth, int canvasHeight) {
        super(layer, canvasWidth, canvasHeight);
        this.bitmap = bitmap;
        // A 1080-wide canvas and a 600-wide bitmap give 360 / 600 = 0.6, so it draws 360 wide; a
        // 200-wide bitmap keeps 1, and height shares the factor.
        this.scale = Math.min(1f, canvasWidth / 3f / bitmap.getWidth());
    }

    @Override
    public float getWidth() {
        return bitmap.getWidth() * scale;
    }

    @Override
    public float getHeight() {
        return bitmap.getHeight() * scale;
    }

    @Override
    protected void drawContent(Canvas canvas, float left, float top) {
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + getWidth(), top + getHeight()), null);
    }
}
