package com.zalnoro.NewProfile;

import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.networkResponce.CommonResponse;

/**
 * kind selects the action and fixes the payload type: 0 is a CommonResponse, 1 is a Throwable, 2,
 * 3 and any other value are fragment callbacks (the profile screen itself: its anonymous classes
 * had compiler names; the outline helper's m is logResponse in the given KBG file). A payload that does not match its kind throws
 * ClassCastException.
 */
public final class EditProfileRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public EditProfileRunnable(Object payload,int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) payload;
                GameListAdpterHelpers.logResponse(commonResponse);
                // Needs a listener registered through EditProfileCalls.onAPICall.
                EditProfileCalls.apiCall.data(commonResponse);
                break;
            case 1:
                Throwable t = (Throwable)payload;
                EditProfileCalls.apiCall.onError(t);
                break;
            case 2:
                ((NewProfileFragment) payload).tools.stopLoading();
                break;
            case 3:
                ((NewProfileFragment) payload).tools.stopLoading();
                break;
            // Every kind other than 0 to 3 lands here.
            default:
                ((NewProfileFragment) payload).tools.stopLoading();
                break;
        }

    }
}
