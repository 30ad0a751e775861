/*
 * Shows the society's members in a list and narrows it as the user types. onViewReady finds the
 * views, attaches a text watcher and starts the member request on an io thread. Filtering runs in
 * memory over the stored reply, with no new request per keystroke. search returns early while
 * memberList or searchMemberAdapter is null, so typing before the reply is applied changes
 * nothing.
 */
package com.zalnoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.adapter.SearchMemberAdapter;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Member search of the home: the society's members (chat_list_controller.php, getMemberList),
 * filtered by name, block or unit as the user types. Case 12 of the shared runnable applies the
 * reply.
 */
public class SearchMemberActivity extends BaseActivityClass {

    /**
     * Full, unfiltered reply; search always starts from it, so deleting characters widens the
     * result again.
     */
    public MemberListResponse memberList;
    public ProgressBar progress_bar;
    public RecyclerView recyclerMember;
    public RelativeLayout relativeSearchMember;
    public RelativeLayout rel_no_data;
    public EditText etSearch;
    /**
     * setUpInterface calls through this field, so it must be set before that method runs.
     */
    public SearchMemberAdapter searchMemberAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_search_member;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        progress_bar = findViewById(R.id.progress_bar);
        recyclerMember = findViewById(R.id.recyclerMember);
        relativeSearchMember = findViewById(R.id.relativeSearchMember);
        rel_no_data = findViewById(R.id.rel_no_data);
        etSearch = findViewById(R.id.etSearch);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        recyclerMember.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only afterTextChanged acts: each edit reruns search over the whole list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        // Results are delivered on a new thread, not the UI thread, which is why
        // SearchMemberSubscriber posts its work back with runOnUiThread.
        getCallSociety().GetMemberList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), "",
                        preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), "0",
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SearchMemberSubscriber(this));
    }

    /**
     * A tapped member closes the keyboard and opens that member's details, as the directory's rows do.
     */
    public void setUpInterface() {
        // Long presses are ignored; only a plain tap opens a member.
        searchMemberAdapter.setUpInterface(new SearchMemberAdapter.NewChatInterface() {
            @Override
            public void click(MemberListResponse.Member model) {
                Tools.hideSoftKeyboard(SearchMemberActivity.this);
                // Only the member's user id and full name are passed to the details screen.
                startActivity(new Intent(SearchMemberActivity.this, NewMemberDetailsActivity.class)
                        .putExtra("recidentId", model.getUserId()).putExtra("recidentName", model.getUserFullName()));
            }

            @Override
            public void clickLong(MemberListResponse.Member model) {
            }
        });
    }

    private void search(String text) {
        if (memberList == null || memberList.getMember() == null || searchMemberAdapter == null) {
            return;
        }
        // Surrounding spaces and case are ignored: "  ANa " becomes "ana". An empty query matches
        // every member, since any string contains "".
        String query = text.trim().toLowerCase();
        List<MemberListResponse.Member> found = new ArrayList<>();
        for (MemberListResponse.Member member : memberList.getMember()) {
            // The text searched is name, space, block, dash, unit. For name "Ravi Shah", block "A"
            // and unit "101" it is "ravi shah a-101", so "shah", "a-1" and "101" all match.
            if ((member.getUserFullName() + " " + member.getBlockName() + "-" + member.getUnitName()).toLowerCase().contains(query)) {
                found.add(member);
            }
        }
        // The adapter receives a fresh list on every keystroke.
        searchMemberAdapter.upDateData(found);
        // The no-data panel shows only when nothing matches; otherwise it is hidden.
        rel_no_data.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
