/*
 * Holds a card text and its Font; TextEntity reads both to measure and draw it.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.viewmodel;

/** A text on the card with its font. */
public class TextLayer extends Layer {

    /**
     * Starts empty rather than null, so splitting it into lines works before any text is set.
     */
    private String text = "";
    private Font font;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
