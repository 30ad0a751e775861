/*
 * A Volley JSON request that posts a message body to the FCM send endpoint, sending the caller's
 * authorization value as a header.
 */
package com.zalnoro.fireChat.createGroup;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FcmRequest extends JsonObjectRequest {

    private final String contentType;
    private final String serverKey;

    /**
     * A non-null body makes JsonObjectRequest use POST. serverKey is sent exactly as given, so
     * callers include any "key=" prefix.
     */
    public FcmRequest(JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String serverKey) {
        super("https://fcm.googleapis.com/fcm/send", jsonRequest, listener, errorListener);
        this.contentType = "application/json";
        this.serverKey = serverKey;
    }

    /**
     * Returns only these two headers for every request.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", serverKey);
        params.put("Content-Type", contentType);
        return params;
    }
}
