package com.zalnoro.KBG;

import com.zalnoro.utils.Tools;

/**
 * The name the chat screen uses for two helpers of GameListAdpter$$ExternalSyntheticOutline0,
 * which holds the logic.
 */
public final class GameListAdpterHelper {

    private GameListAdpterHelper() {
    }

    public static void logNetworkThrowable(Throwable throwable, StringBuilder sb, String tag) {
        GameListAdpter$$ExternalSyntheticOutline0.logNetworkThrowable(throwable, sb, tag);
    }

    public static StringBuilder newStringBuilder(Tools tools, String text) {
        return GameListAdpter$$ExternalSyntheticOutline0.newStringBuilder(tools, text);
    }
}
