package com.zalnoro.chat.adaptor;

import android.content.Context;

import com.zalnoro.networkResponce.MemberListResponse;

import java.util.List;

/**
 * The members one can start a new one-to-one chat with; a tap picks the member.
 */
public class CraeteNewChatAdaptor extends MemberRowAdapter {
    private NewChatInterface newChatInterface;

    public CraeteNewChatAdaptor(Context context, List<MemberListResponse.Member> members) {
        super(context, members);
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    void onRowClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.click(member);
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member member);
    }
}
