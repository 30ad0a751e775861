package com.zalnoro.KBG;

/**
 * The name the group chat screen uses for one helper of GameListAdpter$$ExternalSyntheticOutline0,
 * which holds the logic.
 */
public final class NetworkLogger {

    private NetworkLogger() {
    }

    public static void logNetworkThrowable(Throwable throwable, StringBuilder sb, String tag) {
        GameListAdpter$$ExternalSyntheticOutline0.logNetworkThrowable(throwable, sb, tag);
    }
}
