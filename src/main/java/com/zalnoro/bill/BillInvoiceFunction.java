package com.zalnoro.bill;

import com.zalnoro.networkResponce.EmojiResponse;

import rx.functions.Func1;

/**
 * The key emoji categories are grouped by: their group name. kind tells which screen asked
 * (8 chat home, 16 one-to-one chat, 21 group chat); the key is the same for all.
 */
public final class BillInvoiceFunction implements Func1<EmojiResponse.EmojiCategory, String> {
    private final int kind;

    public BillInvoiceFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public String call(EmojiResponse.EmojiCategory category) {
        return category.getGroup();
    }
}
