/*
 * Fills a simple one-line list row with each font name and sets that row's typeface from the
 * FontProvider, so the picker previews each font.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnoro.seasonalGreetingsNew.motionview.utils.FontProvider;

import java.util.List;

/** The font names for a picker, each written in its own typeface. */
public class FontsAdapter extends ArrayAdapter<String> {

    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The base adapter inflates or reuses the row and sets the name; the cast holds because
        // simple_list_item_1 is a single TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Set on every call, because a reused row still carries the previous item's typeface.
        view.setTypeface(fontProvider.getTypeface(getItem(position)));
        return view;
    }
}
