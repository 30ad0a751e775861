package com.zalnoro.helper;

/**
 * One chat selected for deletion in the recent-chat lists: its id and whether it is a group.
 */
public class ChatDeleteHelper {
    public boolean isGroup;
    public String id;

    public ChatDeleteHelper(boolean isGroup, String id) {
        this.isGroup = isGroup;
        this.id = id;
    }
}
