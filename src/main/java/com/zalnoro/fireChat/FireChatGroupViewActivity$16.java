package com.zalnoro.fireChat;

import com.android.volley.Response;

import org.json.JSONObject;

class FireChatGroupViewActivity$16 implements Response.Listener<JSONObject> {
    public FireChatGroupViewActivity$16() {
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject jSONObject) {
        jSONObject.toString();
    }
}
