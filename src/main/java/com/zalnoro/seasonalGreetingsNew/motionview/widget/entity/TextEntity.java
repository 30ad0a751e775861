/*
 * Measures a TextLayer with a Paint and draws it as centred lines. updateEntity must run after any
 * change to the layer's text or font, because the lines, width and line height are cached from it;
 * the constructor runs it once. The text size is the font size times the canvas width, so 0.05 on
 * a 1000-pixel canvas gives 50-pixel text.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.widget.entity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnoro.seasonalGreetingsNew.motionview.utils.FontProvider;
import com.zalnoro.seasonalGreetingsNew.motionview.viewmodel.TextLayer;

/** A text on the card, one line per line of its text, in its layer's font. */
public class TextEntity extends MotionEntity {

    private final FontProvider fontProvider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] lines = new String[0];
    private float width;
    private float lineHeight;

    public TextEntity(TextLayer textLayer, int canvasWidth, int canvasHeight, FontProvider fontProvider) {
        super(textLayer, canvasWidth, canvasHeight);
        this.fontProvider = fontProvider;
        updateEntity();
    }

    public TextLayer getLayer() {
        return (TextLayer) layer;
    }

    /** Measures the text again after its text or font changed. */
    public void updateEntity() {
        TextLayer text = getLayer();
        paint.setColor(text.getFont().getColor());
        paint.setTextSize(text.getFont().getSize() * canvasWidth);
        paint.setTypeface(fontProvider.getTypeface(text.getFont().getTypeface()));
        // split drops trailing empty strings, so a final newline adds no line, while empty text
        // still gives one empty line.
        lines = text.getText().split("\n");
        width = 0;
        for (String line : lines) {
            // The box is as wide as the widest line.
            width = Math.max(width, paint.measureText(line));
        }
        lineHeight = paint.getFontSpacing();
    }

    public void moveToCanvasBottomCenter() {
        x = canvasWidth / 2f;
        // Leaves one line height of space between the text and the bottom edge.
        y = canvasHeight - getHeight() / 2f - lineHeight;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return lineHeight * lines.length;
    }

    @Override
    protected void drawContent(Canvas canvas, float left, float top) {
        for (int i = 0; i < lines.length; i++) {
            // Each line is centred within the widest line's width; its baseline sits i + 1 line
            // heights down, raised by the descent so descenders stay in the box.
            canvas.drawText(lines[i], left + (width - paint.measureText(lines[i])) / 2f, top + lineHeight * (i + 1) - paint.descent(), paint);
        }
    }
}
