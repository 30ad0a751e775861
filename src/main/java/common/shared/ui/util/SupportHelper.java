package common.shared.ui.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Two small helpers of the reminder screens (the build had shared them out of their call sites):
 * a window's background colour, and a text builder.
 */
public final class SupportHelper {

    private SupportHelper() {
    }

    /** Gives the window a plain background of the given colour (0: transparent). */
    public static void applyWindowFlag(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
