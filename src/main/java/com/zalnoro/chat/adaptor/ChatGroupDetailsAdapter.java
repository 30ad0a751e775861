package com.zalnoro.chat.adaptor;

import android.content.Context;

import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.Tools;


/**
 * The members of a server chat group on its details screen: a tap opens a chat with the member, a
 * long press offers the admin's actions on them.
 */
public class ChatGroupDetailsAdapter extends MemberRowAdapter {
    private NewChatInterface newChatInterface;

    public ChatGroupDetailsAdapter(Context context, Tools tools, MemberListResponse memberList) {
        super(context, memberList.getMember());
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    void onRowClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.click(member);
    }

    @Override
    boolean onRowLongClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.clickLong(member);
        return true;
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member member);

        void clickLong(MemberListResponse.Member member);
    }
}
