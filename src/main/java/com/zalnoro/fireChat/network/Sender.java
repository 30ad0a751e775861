package com.zalnoro.fireChat.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A push to one device (its token in "to") for the Firebase chat, in the FCM send body's shape.
 */
public class Sender {
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("data")
    @Expose
    private Data data;

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The push's payload, as the app's push receiver reads it. */
    public static class Data {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("msg_id")
        @Expose
        private String msg_id;
        @SerializedName("click_action")
        @Expose
        private String click_action;
        @SerializedName("menuClick")
        @Expose
        private String menuClick;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setClick_action(String click_action) {
            this.click_action = click_action;
        }

        public void setMenuClick(String menuClick) {
            this.menuClick = menuClick;
        }
    }
}
