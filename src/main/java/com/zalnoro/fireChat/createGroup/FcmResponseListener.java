/*
 * Volley success callback for the group-creation push; it gets the JSON reply and changes no
 * state.
 */
package com.zalnoro.fireChat.createGroup;

import com.android.volley.Response;

import org.json.JSONObject;

class FcmResponseListener implements Response.Listener<JSONObject> {


    public FcmResponseListener() {
    }

    @Override  // com.android.volley.Response.Listener
    public final void onResponse(JSONObject jSONObject) {
        jSONObject.toString();
    }
}
