/*
 * Success listener for a push request; it only renders the JSON reply as text, so a reply changes
 * no state.
 */
package com.zalnoro.fireChat;

import com.android.volley.Response;

import org.json.JSONObject;

class FireChatGroupViewActivityPushResponseListener implements Response.Listener<JSONObject> {
    public FireChatGroupViewActivityPushResponseListener() {
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        jSONObject.toString();
    }
}
