package com.zalnoro.KBG;

import com.zalnoro.networkResponce.CommonResponse;

/**
 * The name the payment starters use for one helper of GameListAdpterHelpers,
 * which holds the logic.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void logResponse(CommonResponse commonResponse) {
        GameListAdpterHelpers.logResponse(commonResponse);
    }
}
