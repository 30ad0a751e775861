/*
 * Wraps a few Android and Java calls in static methods: HTML parsing under two flag values, a
 * ranged int stream, a background restriction query, and a drag start with no local state and
 * flags 0.
 */
package com.zalnoro.settings;

import android.content.ClipData;
import android.net.ConnectivityManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Arrays;
import java.util.stream.IntStream;

public final class SettingsActivityApiHelper {
    public static Spanned fromHtmlCompact(String html) {
        return Html.fromHtml(html, 63);
    }

    /**
     * Streams fromIndex inclusive to toIndex exclusive, so values {4, 5, 6} with 1 and 3 yields 5
     * then 6.
     */
    public static IntStream streamRange(int fromIndex, int toIndex, int[] values) {
        return Arrays.stream(values, fromIndex, toIndex);
    }

    public static void getRestrictBackgroundStatus(ConnectivityManager connectivityManager) {
        connectivityManager.getRestrictBackgroundStatus();
    }

    public static void startDragAndDrop(View view, ClipData clipData, View.DragShadowBuilder dragShadowBuilder) {
        view.startDragAndDrop(clipData, dragShadowBuilder, null, 0);
    }

    public static Spanned fromHtmlLegacy(String html) {
        return Html.fromHtml(html, 0);
    }
}
