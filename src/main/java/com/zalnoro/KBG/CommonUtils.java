package com.zalnoro.KBG;

import com.zalnoro.networkResponce.CommonResponse;
import com.google.gson.Gson;

/**
 * The helper the payment record steps call on each answer (the same body as
 * GameListAdpter$$ExternalSyntheticOutline0.logResponse, which stays out of the build with its
 * media-library imports).
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void logResponse(CommonResponse commonResponse) {
        new Gson().toJson(commonResponse);
    }
}
