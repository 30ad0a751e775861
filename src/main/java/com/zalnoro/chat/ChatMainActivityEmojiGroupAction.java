package com.zalnoro.chat;

import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.networkResponce.EmojiResponse;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

/**
 * Turns each group of emoji categories into one {@link EmojiHelper} (the group's name and its
 * categories) added to the list. kind tells which chat screen asked (0 chat home, 1 one-to-one,
 * 2 group); all build the list the same way.
 */
final class ChatMainActivityEmojiGroupAction implements Action1<GroupedObservable<String, EmojiResponse.EmojiCategory>> {
    private final ArrayList<EmojiHelper> list;
    private final int kind;

    ChatMainActivityEmojiGroupAction(ArrayList<EmojiHelper> list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void call(GroupedObservable<String, EmojiResponse.EmojiCategory> group) {
        ArrayList<EmojiResponse.EmojiCategory> categories = new ArrayList<>();
        group.subscribe(categories::add);
        list.add(new EmojiHelper(group.getKey(), categories));
    }
}
