/*
 * Works in two roles when grouping emoji categories. The outer instance receives each grouped
 * stream, subscribes an inner instance that copies that group's categories into a new list, and
 * wraps key and list in an EmojiHelper. The helper holds the same list the inner action fills, so
 * categories the group emits after subscribe returns still reach it.
 */
package com.zalnoro.fireChat;

import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

/**
 * Id 0 or 1 turns one emoji group into an EmojiHelper, and id 2 or 3 appends a single category to
 * items.
 */
public final class FireChatViewActivityEmojiGroupAction implements Action1 {
    public final int classId;
    /**
     * Supplied by the caller. Ids 0 and 1 add EmojiHelper objects, and ids 2 and 3 add
     * EmojiCategory objects, so one list holds one kind depending on the id.
     */
    public final List items;

    @Override
    public final void call(Object obj) {
        switch (classId) {
            case 0:
                GroupedObservable groupedObservable = (GroupedObservable) obj;
                ArrayList arrayList = new ArrayList();
                groupedObservable.subscribe(new FireChatViewActivityEmojiGroupAction(arrayList, 3));
                // The group key is cast to String, so the grouping must produce String keys.
                items.add(new EmojiHelper((String) groupedObservable.getKey(), arrayList));
                return;
            case 1:
                GroupedObservable groupedObservable2 = (GroupedObservable) obj;
                ArrayList arrayList2 = new ArrayList();
                // Same as case 0 except the inner id is 2; ids 2 and 3 both append the category.
                groupedObservable2.subscribe(new FireChatViewActivityEmojiGroupAction(arrayList2, 2));
                items.add(new EmojiHelper((String) groupedObservable2.getKey(), arrayList2));
                return;
            case 2:
                items.add((EmojiResponse.EmojiCategory) obj);
                return;
            default:
                items.add((EmojiResponse.EmojiCategory) obj);
                return;
        }
    }

    public FireChatViewActivityEmojiGroupAction(ArrayList list, int i) {
        this.classId = i;
        items = list;
    }
}
