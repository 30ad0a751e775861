/*
 * A Volley JSON request that sends a payload to the FCM send endpoint, adding the server key as
 * the Authorization header and a JSON content type each time headers are asked for. Replies and
 * errors go to the listeners passed in.
 */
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

    public FireChatGroupViewActivityPushRequest(JSONObject payload, Response.Listener listener, Response.ErrorListener errorListener, String serverKey) {
        super("https://fcm.googleapis.com/fcm/send", payload, listener, errorListener);
        this.serverKey = serverKey;
        this.contentType = "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        // The key goes in unchanged, so the caller supplies the full header value, prefix
        // included.
        headers.put("Authorization", this.serverKey);
        headers.put("Content-Type", this.contentType);
        return headers;
    }
}
