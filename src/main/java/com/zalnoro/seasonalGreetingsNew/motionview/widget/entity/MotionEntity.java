/*
 * Positions each entity by its centre: draw and contains build a box from the centre and the
 * subclass's current width and height, so resizing keeps the centre fixed. Subclasses supply the
 * size and draw their content from the box's top-left corner; moveBy and moveToCanvasCenter change
 * only the centre.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.widget.entity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalnoro.seasonalGreetingsNew.motionview.viewmodel.Layer;

/**
 * Something placed on the card: a layer drawn centred on (x, y) of a canvas of the given size,
 * which the member can drag; the selected one is framed.
 */
public abstract class MotionEntity {

    protected final Layer layer;
    protected final int canvasWidth;
    protected final int canvasHeight;
    protected float x;
    protected float y;
    private final Paint frame = new Paint();

    protected MotionEntity(Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        // Starts centred, at the same point moveToCanvasCenter sets.
        this.x = canvasWidth / 2f;
        this.y = canvasHeight / 2f;
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
        frame.setColor(Color.GRAY);
    }

    public abstract float getWidth();

    public abstract float getHeight();

    protected abstract void drawContent(Canvas canvas, float left, float top);

    public void draw(Canvas canvas, boolean selected) {
        // The size is read on each draw, so a changed size shows at once around the same centre.
        float left = x - getWidth() / 2f;
        float top = y - getHeight() / 2f;
        drawContent(canvas, left, top);
        if (selected) {
            canvas.drawRect(left, top, left + getWidth(), top + getHeight(), frame);
        }
    }

    public boolean contains(float px, float py) {
        // Edges count as inside: with centre (100, 50) and size 40 by 20, (120, 60) is inside and
        // (121, 60) is not.
        return Math.abs(px - x) <= getWidth() / 2f && Math.abs(py - y) <= getHeight() / 2f;
    }

    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void moveToCanvasCenter() {
        x = canvasWidth / 2f;
        y = canvasHeight / 2f;
    }
}
