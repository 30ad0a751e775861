package com.zalnoro.chat.adaptor;

import android.content.Context;

import com.zalnoro.networkResponce.MemberListResponse;

import java.util.List;

/**
 * The strip of members picked so far for a group; a tap takes the member out again.
 */
public class SelectedMemberAdaptor extends MemberRowAdapter {
    private SelectedInterface selectedInterface;

    public SelectedMemberAdaptor(Context context, List<MemberListResponse.Member> members) {
        super(context, members);
    }

    public void setUpInterface(SelectedInterface selectedInterface) {
        this.selectedInterface = selectedInterface;
    }

    @Override
    void onRowClick(MemberListResponse.Member member, int position) {
        if (selectedInterface != null) selectedInterface.click(member, position);
    }

    public interface SelectedInterface {
        void click(MemberListResponse.Member member, int position);
    }
}
