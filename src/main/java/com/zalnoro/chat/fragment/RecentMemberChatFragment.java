package com.zalnoro.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.chat.ChatMainActivity;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.adaptor.NewChatAdaptor;
import com.zalnoro.helper.ChatDeleteHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The members tab of the chat home: the members I have chatted with, newest first, with their
 * unread counts. A tap opens the chat; a long press starts selecting chats.
 */
public class RecentMemberChatFragment extends Fragment {

    TextView tvCount;
    LinearLayout ps_bar;
    RecyclerView recy_recent;
    RelativeLayout rlNoData;
    SwipeRefreshLayout swipe;
    RelativeLayout relativeSearchCart;
    EditText etSearch;
    ImageView imgClose;
    PreferenceManager preferenceManager;
    public NewChatAdaptor newChatAdaptor;
    public List<ChatDeleteHelper> ids = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_group_recent, container, false);
        ps_bar = view.findViewById(R.id.ps_bar);
        recy_recent = view.findViewById(R.id.recy_recent);
        rlNoData = view.findViewById(R.id.rlNoData);
        swipe = view.findViewById(R.id.swipe);
        relativeSearchCart = view.findViewById(R.id.relativeSearchCart);
        etSearch = view.findViewById(R.id.etSearch);
        imgClose = view.findViewById(R.id.imgClose);
        preferenceManager = new PreferenceManager(requireActivity());
        recy_recent.setLayoutManager(new LinearLayoutManager(requireActivity()));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        imgClose.setOnClickListener(v -> {
            etSearch.setText("");
            imgClose.setVisibility(View.GONE);
        });
        swipe.setOnRefreshListener(() -> {
            etSearch.getText().clear();
            initCode();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (newChatAdaptor != null) {
                    imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    newChatAdaptor.search(s, rlNoData, recy_recent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initCode();
    }

    public void setTextView(TextView tvCount) {
        this.tvCount = tvCount;
    }

    public void initCode() {
        RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        restCall.GetMemberListRecent("getRecentChatMember", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        "0", preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MemberListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                swipe.setRefreshing(false);
                                ps_bar.setVisibility(View.GONE);
                                if (recy_recent.getVisibility() != View.VISIBLE) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(MemberListResponse response) {
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> showChats(response));
                        }
                    }
                });
    }

    private void showChats(MemberListResponse response) {
        swipe.setRefreshing(false);
        ps_bar.setVisibility(View.GONE);
        boolean any = VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getMember() != null && !response.getMember().isEmpty();
        recy_recent.setVisibility(any ? View.VISIBLE : View.GONE);
        rlNoData.setVisibility(any ? View.GONE : View.VISIBLE);
        relativeSearchCart.setVisibility(any ? View.VISIBLE : View.GONE);
        if (newChatAdaptor != null) {
            newChatAdaptor.upDateData(any ? response.getMember() : new ArrayList<>());
        } else {
            newChatAdaptor = new NewChatAdaptor(requireActivity(), any ? response.getMember() : new ArrayList<>());
            recy_recent.setAdapter(newChatAdaptor);
        }
        setUpInterface();
        int unread = 0;
        if (any) {
            for (MemberListResponse.Member member : response.getMember()) {
                if (member.getChatCount() != null && !member.getChatCount().isEmpty() && !"0".equals(member.getChatCount())) unread++;
            }
        }
        if (tvCount != null) {
            tvCount.setText(String.valueOf(unread));
            tvCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void setUpInterface() {
        newChatAdaptor.setUpInterface(new NewChatAdaptor.NewChatInterface() {
            @Override
            public void click(MemberListResponse.Member member, int pos) {
                if (ids.isEmpty()) {
                    Tools.hideSoftKeyboard(requireActivity(), etSearch);
                    Intent intent = new Intent(requireActivity(), ChatViewActivity.class);
                    intent.putExtra("userType", "Resident");
                    intent.putExtra("userId", member.getUserId());
                    intent.putExtra("userProfile", member.getUserProfilePic());
                    intent.putExtra("userName", member.getUserFullName());
                    intent.putExtra("sentTo", "0");
                    intent.putExtra("block_name", member.getBlockName() + "-" + member.getUnitName());
                    intent.putExtra("recidentMobile", member.getUser_mobile());
                    intent.putExtra("publicMobile", member.getPublicMobile());
                    intent.putExtra("short_name", member.getShort_name());
                    startActivity(intent);
                } else {
                    select(member, pos);
                }
            }

            @Override
            public void onItemLongClick(MemberListResponse.Member member, int pos) {
                select(member, pos);
            }

            @Override
            public void clear() {
                preferenceManager.setArrayListModelMemberListResponse("recentChatMember", new ArrayList<>());
            }
        });
    }

    /** Adds or takes out the chat from the selection of the chat home's delete action mode. */
    private void select(MemberListResponse.Member member, int pos) {
        boolean removed = false;
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).id.equalsIgnoreCase(member.getUserId())) {
                ids.remove(i);
                removed = true;
            }
        }
        if (!removed) ids.add(new ChatDeleteHelper(false, member.getUserId()));
        ((ChatMainActivity) requireActivity()).enableActionMode(pos, true);
    }
}
