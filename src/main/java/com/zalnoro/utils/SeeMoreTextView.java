/*
 * Shows a text cut to a set number of characters, with a tappable link at the end that switches
 * between the cut text and the full text. setContent stores the text, resets to the collapsed
 * state and calls render. render either sets the plain text or builds a spanned text whose link
 * span flips the expanded flag and calls render again. The length and colour setters do not
 * redraw, so they take effect from the next setContent or tap.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows the first textMaxLength characters of its content followed by a
 * "see more" link (language key see_more) that reveals the whole text, then "see less" (see_less).
 */
public class SeeMoreTextView extends AppCompatTextView {

    /**
     * Content up to and including this many characters is shown whole with no link; with 250, a
     * 300 character text collapses to its first 250 characters.
     */
    private int textMaxLength = 250;
    private int seeMoreColor = Color.BLUE;
    private String content = "";
    private boolean expanded = false;

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextMaxLength(int length) {
        textMaxLength = length;
    }

    public void setSeeMoreTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        seeMoreColor = Color.parseColor(color);
    }

    public void setContent(String text) {
        content = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        if (content.length() <= textMaxLength) {
            setText(content);
            return;
        }
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        String link = preferenceManager.getJSONKeyStringObject(expanded ? "see_less" : "see_more");
        SpannableStringBuilder sb = new SpannableStringBuilder(expanded ? content : content.substring(0, textMaxLength) + "... ");
        // start is taken before the space is appended, so the space and the link text together
        // form the clickable range.
        int start = sb.length();
        sb.append(" ").append(link);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(seeMoreColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }
}
