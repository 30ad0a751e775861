/*
 * Dispatches Volley error and success responses, FincasysDialog clicks and one Rx mapping function
 * to activity handlers, with the constructor's classId choosing the target. One instance can act
 * as any of the four interfaces. Only onErrorResponse and onClick read classId; call and
 * onResponse act the same for every id.
 */
package com.zalnoro.fireChat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.FincasysDialog;

import org.json.JSONObject;

import rx.functions.Func1;

public final class FireChatViewActivityCallbacks implements Response.ErrorListener, FincasysDialog.FincasysDialogListener, Func1, Response.Listener {
    /**
     * Set once in the constructor; any id that no case matches falls to that switch's default
     * branch.
     */
    public final int classId;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Ids 0 and 1 log the failed push for the one-to-one and group chat screens; every other
        // id goes to GroupProfileActivity.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.logPushNotSent(volleyError);
                return;
            case 1:
                FireChatGroupViewActivity.logPushNotSent(volleyError);
                return;
            default:
                GroupProfileActivity.onPushError(volleyError);
                return;
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Only id 6 does something other than dismiss: it passes the dialog to
        // FireChatViewActivity instead of closing it here.
        switch (this.classId) {
            case 2:
                fincasysDialog.dismiss();
                return;
            case 3:
                fincasysDialog.dismiss();
                return;
            case 5:
                fincasysDialog.dismiss();
                return;
            case 6:
                FireChatViewActivity.onNothingToShowConfirmed(fincasysDialog);
                return;
            case 8:
                fincasysDialog.dismiss();
                return;
            case 9:
                fincasysDialog.dismiss();
                return;
            default:
                fincasysDialog.dismiss();
                return;
        }
    }

    @Override
    public final Object call(Object obj) {
        // Ignores classId and maps an EmojiCategory to its group, as a key function; any other
        // input type throws ClassCastException.
        switch (this.classId) {
            default:
                return ((EmojiResponse.EmojiCategory) obj).getGroup();
        }
    }

    public FireChatViewActivityCallbacks(int i) {
        this.classId = i;
    }

    @Override
    public final void onResponse(Object obj) {
        // Ignores classId; the response must be a JSONObject or the cast throws
        // ClassCastException.
        GroupProfileActivity.onPushResponse((JSONObject) obj);
    }
}
