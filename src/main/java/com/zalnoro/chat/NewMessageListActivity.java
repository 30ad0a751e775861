/*
 * Fetches the member list once on create and shows a spinner meanwhile. The answer reaches
 * NewMessageListActivityMemberListObserver on a background thread, and that observer hands it to
 * the UI thread, where memberList and newChatAdaptor are expected to be filled in. After that,
 * each keystroke in the search box rebuilds the adapter's rows from memberList. setUpInterface
 * wires a row tap to open ChatViewActivity and close this screen.
 */
package com.zalnoro.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.chat.adaptor.CraeteNewChatAdaptor;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * New message: the society's members one can chat with (the list is cached for the next visit);
 * the search box filters by name and a tap opens the one-to-one chat with the member.
 */
public class NewMessageListActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    /**
     * This holds the full, unfiltered answer. filter always searches it, never the adapter's
     * current rows, so deleting characters widens the result again.
     */
    public MemberListResponse memberList;
    public CraeteNewChatAdaptor newChatAdaptor;
    public RecyclerView recyclermember;
    public ProgressBar progress_bar;
    public TextView tv_no_data;
    private EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_list);
        preferenceManager = new PreferenceManager(this);
        recyclermember = findViewById(R.id.recyclermember);
        progress_bar = findViewById(R.id.progress_bar);
        tv_no_data = findViewById(R.id.tv_no_data);
        et_search = findViewById(R.id.et_search);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title.setText(preferenceManager.getJSONKeyStringObject("new_message"));
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        iv_back.setOnClickListener(v -> finish());
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed and lower-cased once here; filter lower-cases only the
                // names.
                filter(s.toString().trim().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The spinner shows and the list stays hidden until the response arrives; this class does
        // not switch them back itself.
        progress_bar.setVisibility(View.VISIBLE);
        recyclermember.setVisibility(View.GONE);
        // The service is built from the stored base URL, API key and user id, plus a value Tools
        // derives from the society id, user id and stored mobile number.
        RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The call runs on an io thread and delivers its result on a new thread, not the UI
        // thread, so the observer must post to the UI thread before touching views.
        restCall.GetMemberList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), "",
                        preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NewMessageListActivityMemberListObserver(this));
    }

    private void filter(String query) {
        // Does nothing until the response has filled memberList and the adapter exists, so
        // anything typed before the list loads is not applied.
        if (memberList == null || memberList.getMember() == null || newChatAdaptor == null) return;
        List<MemberListResponse.Member> found = new ArrayList<>();
        for (MemberListResponse.Member member : memberList.getMember()) {
            // Matching is a case-insensitive substring test, so "an" matches "Anita Rao". An empty
            // query matches every member who has a name, and a member with a null name never
            // matches.
            if (member.getUserFullName() != null && member.getUserFullName().toLowerCase().contains(query)) found.add(member);
        }
        newChatAdaptor.upDateData(found);
        // The no-data text shows only when nothing matched.
        tv_no_data.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A tap on a member opens the chat with them. */
    public void setUpInterface() {
        // newChatAdaptor must be set before this is called. The tapped member's details travel as
        // extras, with userType fixed to Resident and sentTo to "0".
        newChatAdaptor.setUpInterface(member -> {
            Intent intent = new Intent(this, ChatViewActivity.class);
            intent.putExtra("userType", "Resident");
            intent.putExtra("userId", member.getUserId());
            intent.putExtra("userProfile", member.getUserProfilePic());
            intent.putExtra("userName", member.getUserFullName());
            intent.putExtra("sentTo", "0");
            // Block and unit are joined with a dash, so block "A" and unit "101" give "A-101".
            intent.putExtra("block_name", member.getBlockName() + "-" + member.getUnitName());
            intent.putExtra("recidentMobile", member.getUser_mobile());
            intent.putExtra("publicMobile", member.getPublicMobile());
            intent.putExtra("short_name", member.getShort_name());
            startActivity(intent);
            // Because this list is closed, going back from the chat returns past it.
            finish();
        });
    }
}
