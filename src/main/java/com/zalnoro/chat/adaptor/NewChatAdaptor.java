package com.zalnoro.chat.adaptor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.networkResponce.MemberListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent chats of a tab of the chat home (members or groups). Rows can be marked for the
 * delete action mode; the search box filters by name.
 */
public class NewChatAdaptor extends MemberRowAdapter {
    private List<MemberListResponse.Member> allMembers;
    private final List<Integer> selectedPositions = new ArrayList<>();
    private NewChatInterface newChatInterface;

    public NewChatAdaptor(Context context, List<MemberListResponse.Member> members) {
        super(context, members);
        allMembers = this.members;
    }

    @Override
    public void upDateData(List<MemberListResponse.Member> members) {
        super.upDateData(members);
        allMembers = this.members;
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    /** Shows the rows whose name holds the text (ignoring case); none found shows noData. */
    public void search(CharSequence text, View noData, RecyclerView list) {
        String query = text.toString().trim().toLowerCase();
        List<MemberListResponse.Member> found = new ArrayList<>();
        for (MemberListResponse.Member member : allMembers) {
            String name = member.getUserFullName() != null ? member.getUserFullName()
                    : member.getUserFirstName() + " " + member.getUserLastName();
            if (name.toLowerCase().contains(query)) found.add(member);
        }
        members = found;
        notifyDataSetChanged();
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Marks or unmarks a row for the delete action mode. */
    public void toggleSelection(int position, boolean notify) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
    }

    public int getSelectedItemCount() {
        return selectedPositions.size();
    }

    public void clearSelections() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    boolean isChecked(MemberListResponse.Member member, int position) {
        return selectedPositions.contains(position);
    }

    @Override
    void onRowClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.click(member, position);
    }

    @Override
    boolean onRowLongClick(MemberListResponse.Member member, int position) {
        if (newChatInterface != null) newChatInterface.onItemLongClick(member, position);
        return true;
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member member, int position);

        void onItemLongClick(MemberListResponse.Member member, int position);

        void clear();
    }
}
