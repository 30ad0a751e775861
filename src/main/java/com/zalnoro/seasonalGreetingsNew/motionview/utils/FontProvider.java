/*
 * Supplies six platform font family names and turns a name into a regular-style Typeface, with
 * null falling back to the first name.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.utils;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.List;

/** The typefaces a card's text can take: the platform's font families, by name. */
public class FontProvider {

    /**
     * Fixed-size shared list: getFontNames returns this same list, and Arrays.asList rejects add
     * and remove.
     */
    private static final List<String> NAMES = Arrays.asList("sans-serif", "serif", "monospace", "sans-serif-condensed", "casual", "cursive");

    public FontProvider(Resources resources) {
    }

    public List<String> getFontNames() {
        return NAMES;
    }

    public String getDefaultFontName() {
        return NAMES.get(0);
    }

    public Typeface getTypeface(String name) {
        return Typeface.create(name == null ? getDefaultFontName() : name, Typeface.NORMAL);
    }
}
