package com.zalnoro.chat.adaptor;

import android.content.Context;

import com.zalnoro.networkResponce.MemberListResponse;

import java.util.List;

/**
 * Members to pick for a group: a tap checks or unchecks the member (its selected flag) and tells
 * the screen; a member who blocked chats can't be picked.
 */
public class GroupNewChatAdaptor extends MemberRowAdapter {
    private NewChatInterface newChatInterface;

    public GroupNewChatAdaptor(Context context, List<MemberListResponse.Member> members) {
        super(context, members);
    }

    /** For the Firebase group screens: the list comes later through upDateData. */
    public GroupNewChatAdaptor(Context context, String userId, String chatColor, String userName) {
        super(context, null);
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    boolean isChecked(MemberListResponse.Member member, int position) {
        return member.isSelected();
    }

    @Override
    void onRowClick(MemberListResponse.Member member, int position) {
        if (member.isBlockStatus()) {
            if (newChatInterface != null) newChatInterface.isBlock(member, position);
            return;
        }
        member.setSelected(!member.isSelected());
        notifyItemChanged(position);
        if (newChatInterface != null) newChatInterface.click(member, position);
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member member, int position);

        void isBlock(MemberListResponse.Member member, int position);
    }
}
