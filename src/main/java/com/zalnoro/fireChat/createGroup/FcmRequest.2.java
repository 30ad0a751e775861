/*
 * Volley JSON request to the Firebase Cloud Messaging send endpoint. It takes the message body,
 * both callbacks and the Authorization value, and getHeaders sends that value with a JSON content
 * type on every attempt.
 */
package com.zalnoro.fireChat.createGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FcmRequest extends JsonObjectRequest {

    private final String contentType;
    private final String serverKey;


    public FcmRequest(JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String str) {
        super("https://fcm.googleapis.com/fcm/send", jSONObject, listener, errorListener);
        this.serverKey = str;
        contentType = "application/json";
    }

    @Override  // com.android.volley.Request
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", this.serverKey);
        hashMap.put("Content-Type", this.contentType);
        return hashMap;
    }


}
