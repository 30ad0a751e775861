package com.zalnoro.fireChat;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FireChatGroupViewActivityPushRequest extends JsonObjectRequest {
    public final String contentType;
    public final String serverKey;

    public FireChatGroupViewActivityPushRequest(JSONObject jSONObject, Response.Listener listener, Response.ErrorListener errorListener, String str) {
        super("https://fcm.googleapis.com/fcm/send", jSONObject, listener, errorListener);
        this.serverKey = str;
        this.contentType = "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", this.serverKey);
        hashMap.put("Content-Type", this.contentType);
        return hashMap;
    }
}
