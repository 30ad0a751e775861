/*
 * Connects the shared member-row list's tap and long-press hooks to a NewChatInterface. Each
 * overridden row hook passes the row's member on to whatever listener setUpInterface last stored.
 * Events that arrive before a listener is set are dropped.
 */
package com.zalnoro.fireChat.adapter;

import android.content.Context;

import com.zalnoro.chat.adaptor.MemberRowAdapter;
import com.zalnoro.networkResponce.MemberListResponse;

import java.util.List;

/**
 * The residents one can start a Firebase chat with; a tap picks the resident.
 */
public class MemberListNewChatAdapter extends MemberRowAdapter {
    /**
     * Null until setUpInterface runs; both row hooks check it before calling.
     */
    private NewChatInterface newChatInterface;

    public MemberListNewChatAdapter(Context context, List<MemberListResponse.Member> members) {
        super(context, members);
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    protected void onRowClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.click(member);
    }

    @Override
    protected boolean onRowLongClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.clickLong(member);
        // Returns true even when no listener is set.
        return true;
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member member);

        void clickLong(MemberListResponse.Member member);
    }
}
