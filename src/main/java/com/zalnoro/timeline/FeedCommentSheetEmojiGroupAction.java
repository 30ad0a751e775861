package com.zalnoro.timeline;

import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

/**
 * One emoji group of the emoji reply (NewsFeedResultRunnable, cases 1 and the
 * default, for the comment sheet and the post dialog): its emojis become one EmojiHelper tab, added
 * to the list in the order the groups come.
 */
public final class FeedCommentSheetEmojiGroupAction implements Action1<GroupedObservable<String, EmojiResponse.EmojiCategory>> {
    private final List<EmojiHelper> emojiHelpers;

    public FeedCommentSheetEmojiGroupAction(List<EmojiHelper> emojiHelpers, int classId) {
        this.emojiHelpers = emojiHelpers;
    }

    @Override
    public void call(GroupedObservable<String, EmojiResponse.EmojiCategory> group) {
        ArrayList<EmojiResponse.EmojiCategory> emojis = new ArrayList<>();
        group.subscribe(emojis::add);
        emojiHelpers.add(new EmojiHelper(group.getKey(), emojis));
    }
}
