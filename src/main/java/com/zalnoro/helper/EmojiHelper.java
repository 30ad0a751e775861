package com.zalnoro.helper;

import com.zalnoro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One tab of the emoji/sticker panel: a category name and its emojis. Lists of these are cached
 * in the preferences under "emojiHelperList".
 */
public class EmojiHelper implements java.io.Serializable {
    private String categoryName;
    private List<EmojiResponse.EmojiCategory> emojiList;

    public EmojiHelper() {
    }

    public EmojiHelper(String categoryName, List<EmojiResponse.EmojiCategory> emojiList) {
        this.categoryName = categoryName;
        this.emojiList = emojiList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<EmojiResponse.EmojiCategory> getEmojiList() {
        return emojiList;
    }

    /** Groups emojis into one helper per category name, in order of first appearance. */
    public ArrayList<EmojiHelper> getEmoji(List<EmojiResponse.EmojiCategory> emojis) {
        ArrayList<EmojiHelper> helpers = new ArrayList<>();
        for (EmojiResponse.EmojiCategory emoji : emojis) {
            EmojiHelper group = null;
            for (EmojiHelper helper : helpers) {
                if (Objects.equals(helper.categoryName, emoji.getCategoryName())) {
                    group = helper;
                }
            }
            if (group == null) {
                group = new EmojiHelper(emoji.getCategoryName(), new ArrayList<>());
                helpers.add(group);
            }
            group.emojiList.add(emoji);
        }
        return helpers;
    }
}
