package com.zalnoro.seasonalGreetingsNew.motionview.viewmodel;

/** A text's font: colour, size (a share of the card's width) and typeface name. */
public class Font {

    private int color;
    private float size;
    private String typeface;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void increaseSize(float step) {
        size += step;
    }

    /** Smaller by step, never below one step. */
    public void decreaseSize(float step) {
        size = Math.max(step, size - step);
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
}
