package com.zalnoro.chat.adaptor;

/**
 * One picked image waiting to be sent in a chat: its local path and the caption typed for it.
 */
public class ChatImageHelper {
    private final String imgPath;
    private String imgeMsg;

    public ChatImageHelper(String imgPath, String imgeMsg) {
        this.imgPath = imgPath;
        this.imgeMsg = imgeMsg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgeMsg() {
        return imgeMsg;
    }

    public void setImgeMsg(String imgeMsg) {
        this.imgeMsg = imgeMsg;
    }
}
