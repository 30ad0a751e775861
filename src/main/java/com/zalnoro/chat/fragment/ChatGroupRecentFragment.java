/*
 * Shows the recent group chats and lets the user open one or select several. onCreateView binds
 * the views and creates preferenceManager, which every later step reads. onViewCreated first fills
 * the list from a cached copy stored under "recentChatMemberGroup". onResume and pull-to-refresh
 * call initCode, which fetches the list from the server, rewrites that cache and updates the
 * adapter on the UI thread. The ids list changes what a tap does: while it is empty a tap opens
 * the chat, otherwise the tap toggles selection.
 */
package com.zalnoro.chat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.chat.ChatMainActivity;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.ChatViewGroupActivity;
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

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

@SuppressLint({"NewApi", "ValidFragment"})
public class ChatGroupRecentFragment extends Fragment {

    // The unread badge is handed in through setTextView and may stay null, so every use checks it
    // first.
    TextView tvCount;
    @BindView(R.id.ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.recy_recent)
    public RecyclerView recy_recent;
    // The adapter is created on the first list, from cache or server, and after that only receives
    // upDateData, so the RecyclerView keeps a single adapter.
    public NewChatAdaptor newChatAdaptor;
    @BindView(R.id.rlNoData)
    public RelativeLayout rlNoData;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    PreferenceManager preferenceManager;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    // A fresh service is built on each initCode call from the credentials stored at that moment.
    private RestCall restCall;

    private void stopSwipeRefresh() {
        swipe.setRefreshing(false);
    }

    // On pull-to-refresh this refetches and clears the search text, which fires the TextWatcher.
    // The spinner stops after a fixed 2500 ms whether or not the request has finished. Handler()
    // binds to the calling thread's looper, which here is the UI thread that runs the refresh
    // listener.
    private void reloadRecentChats() {
        initCode();
        swipe.setRefreshing(true);
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        new Handler().postDelayed(this::stopSwipeRefresh, 2500);
    }

    // These are the chats selected in action mode, each stored with whether it is a group.
    public List<ChatDeleteHelper> ids = new ArrayList<>();

    // Toggles a chat in ids. It removes each entry whose id matches ignoring case and adds a new
    // entry only if none matched, then returns the new size. For example, with ids [a],
    // manageIds("A", false) removes a and returns 0, while manageIds("b", true) adds b and returns
    // 2.
    private int manageIds(String id, boolean type) {
        boolean isPresent = false;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).id.equalsIgnoreCase(id)) {
                isPresent = true;
                ids.remove(i);
            }
        }

        if (!isPresent) {
            ids.add(new ChatDeleteHelper(type, id));
        }
        return ids.size();
    }

    // The listener is registered again each time the adapter gets data. While no adapter exists
    // this does nothing.
    void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new NewChatAdaptor.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member member, int pos) {
                    // With no selection a tap opens the chat. Otherwise it goes to the action-mode
                    // path below.
                    if (ids.size() < 1) {
                        // A flag of "2" marks a group. A group with a null chat id does nothing on
                        // tap.
                        if (member.getFlag() != null && member.getFlag().equalsIgnoreCase("2")) {
                            // group chat
                            if (member.getChatId() != null) {
                                // The search box's keyboard is hidden before the chat screen
                                // starts.
                                Tools.hideSoftKeyboard(requireActivity(), etSearch);
                                Intent intent = new Intent(requireActivity(), ChatViewGroupActivity.class);
                                intent.putExtra("group_id", member.getChatId());
                                intent.putExtra("userId", member.getUserId());
                                intent.putExtra("group_name", member.getUserFullName());
                                intent.putExtra("group_icon", member.getUserProfilePic());
                                intent.putExtra("member_count", member.getMember_size());
                                intent.putExtra("unread_count", member.getChatCount());
                                startActivity(intent);
                            }
                        } else {
                            Tools.hideSoftKeyboard(requireActivity(), etSearch);
                            Intent intent = new Intent(requireActivity(), ChatViewActivity.class);
                            intent.putExtra("userType", "Resident");
                            intent.putExtra("userId", member.getUserId());
                            intent.putExtra("userProfile", member.getUserProfilePic());
                            // The display name is first and last name joined by a space.
                            // block_name joins block and unit with a dash, so block "A" and unit
                            // "101" give "A-101".
                            intent.putExtra("userName", member.getUserFirstName() + " " + member.getUserLastName());
                            intent.putExtra("from", "1");
                            intent.putExtra("sentTo", "0");
                            intent.putExtra("block_name", member.getBlockName() + "-" + member.getUnitName());
                            intent.putExtra("recidentMobile", member.getUser_mobile());
                            intent.putExtra("publicMobile", member.getPublicMobile());
                            startActivity(intent);
                        }
                    } else {
                        ((ChatMainActivity) requireActivity()).enableActionMode(pos, false);

                        // A group is marked by the same flag check as above. When this toggle
                        // leaves no chat selected, the adapter's selection is cleared.
                        if (manageIds(member.getChatId(), member.getFlag() != null && member.getFlag().equalsIgnoreCase("2")) < 1) {
                            newChatAdaptor.clearSelections();
                        }
                    }
                }

                @Override
                public void onItemLongClick(MemberListResponse.Member member, int pos) {

                }

                // Empties the cached list, so the next onViewCreated shows the spinner instead of
                // stale rows.
                @Override
                public void clear() {
                    preferenceManager.setArrayListModelMemberListResponse("recentChatMemberGroup", new ArrayList<>());
                }
            });
        }
    }

    public ChatGroupRecentFragment() {
    }

    // Any ViewModel factory used with this fragment receives empty extras instead of the default
    // set.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Clearing the text fires onTextChanged, which passes an empty query to the adapter's search.
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }

    public void initCode() {
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // The request is scoped by society, user, unit and language ids read from preferences.
        Observable<MemberListResponse> observable = restCall.getGroupListRecent("getGroupListRecent", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).toObservable();

        // The network runs on the io scheduler and results arrive on a new thread, so each view
        // change is posted through runOnUiThread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<MemberListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                        // The isVisible check drops the result when the fragment is not shown,
                        // because requireActivity throws once the fragment is detached.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                ps_bar.setVisibility(View.GONE);
                                // The no-data view appears only if no cached list is already on
                                // screen.
                                if (recy_recent.getVisibility() != View.VISIBLE) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(MemberListResponse memberListResponse) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                // On success the server list replaces the cache and the list is
                                // shown.
                                if (memberListResponse.getSuccess().equalsIgnoreCase("1")) {
                                    preferenceManager.setArrayListModelMemberListResponse("recentChatMemberGroup", memberListResponse.getMember());
                                    // the first load (no cached list) must also end the progress bar
                                    ps_bar.setVisibility(View.GONE);
                                    recy_recent.setVisibility(View.VISIBLE);
                                    rlNoData.setVisibility(View.GONE);

                                    if (newChatAdaptor != null) {
                                        newChatAdaptor.upDateData(memberListResponse.getMember());
                                        // The search bar is made visible here only when the
                                        // adapter already existed.
                                        relativeSearchCart.setVisibility(View.VISIBLE);
                                    } else {
                                        newChatAdaptor = new NewChatAdaptor(requireActivity(), memberListResponse.getMember());
                                        recy_recent.setAdapter(newChatAdaptor);
                                    }

                                    setUpInterface();


                                    // A non-numeric count throws NumberFormatException inside this
                                    // UI runnable.
                                    if (Integer.parseInt(memberListResponse.getCount()) > 0) {

                                        // When the server count is positive, the badge shows the
                                        // number stored under chatGroupCount rather than the
                                        // server count. For example, a count of "3" with a stored
                                        // "5" shows 5.
                                        preferenceManager.setChatCurrentCount(Integer.parseInt(preferenceManager.getStringValue(VariableBag.chatGroupCount)));
                                        if (tvCount != null) {
                                            tvCount.setText("" + preferenceManager.getChatCurrentCount());
                                            tvCount.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (tvCount != null) {
                                            tvCount.setText("");
                                            tvCount.setVisibility(View.GONE);
                                        }
                                        preferenceManager.setChatCurrentCount(0);
                                    }
                                } else {
                                    // On a non-success response the returned list is still cached
                                    // and bound, with both the list and the no-data view visible.
                                    preferenceManager.setArrayListModelMemberListResponse("recentChatMemberGroup", memberListResponse.getMember());
                                    ps_bar.setVisibility(View.GONE);
                                    recy_recent.setVisibility(View.VISIBLE);
                                    rlNoData.setVisibility(View.VISIBLE);

                                    if (newChatAdaptor != null) {
                                        newChatAdaptor.upDateData(memberListResponse.getMember());
                                        relativeSearchCart.setVisibility(View.VISIBLE);
                                    } else {
                                        newChatAdaptor = new NewChatAdaptor(requireActivity(), memberListResponse.getMember());
                                        recy_recent.setAdapter(newChatAdaptor);
                                    }

                                    setUpInterface();
                                }
                            });
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_group_recent, container, false);
        ButterKnife.bind(this, view);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

        preferenceManager = new PreferenceManager(requireActivity());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initCode();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner shows and the list stays hidden until cache or server data arrives.
        ps_bar.setVisibility(View.VISIBLE);
        recy_recent.setVisibility(View.GONE);

        recy_recent.setHasFixedSize(true);
        recy_recent.setLayoutManager(new LinearLayoutManager(requireActivity()));

        List<MemberListResponse.Member> mModelList = null;

        // show the cached recent group list until the server responds
        try {
            // A cache read that throws leaves mModelList null, so the spinner stays until the
            // server answers.
            mModelList = preferenceManager.getArrayListModelMemberListResponse("recentChatMemberGroup");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mModelList != null && mModelList.size() > 0) {
            try {
                ps_bar.setVisibility(View.GONE);
                recy_recent.setVisibility(View.VISIBLE);

                relativeSearchCart.setVisibility(View.VISIBLE);

                if (newChatAdaptor != null) {
                    newChatAdaptor.upDateData(mModelList);
                } else {
                    newChatAdaptor = new NewChatAdaptor(requireActivity(), mModelList);
                    recy_recent.setAdapter(newChatAdaptor);
                }

                // On the cached path the badge reads the stored group count.
                if (preferenceManager.getChatGROUPCurrentCount() > 0) {
                    if (tvCount != null) {
                        tvCount.setText("" + preferenceManager.getChatGROUPCurrentCount());
                        tvCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvCount != null) {
                        tvCount.setText("");
                        tvCount.setVisibility(View.GONE);
                    }
                }

                setUpInterface();
            } catch (Exception e) {
                e.printStackTrace();
                preferenceManager.setArrayListModelMemberListResponse("recentChatMemberGroup", new ArrayList<>());
            }
        }

        swipe.setOnRefreshListener(this::reloadRecentChats);
        // The hint text is looked up from stored JSON under the key "search_group".
        etSearch.setHint((preferenceManager.getJSONKeyStringObject("search_group")));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching runs only when the adapter holds rows. Any edit, deletions included,
                // then shows the close icon.
                if (newChatAdaptor != null && newChatAdaptor.getItemCount() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    newChatAdaptor.search(s, rlNoData, recy_recent);
                }

                // The close icon hides once the search text is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // The host supplies the badge view. It is only stored here and read on the next list update.
    public void setTextView(TextView tvCount) {
        this.tvCount = tvCount;
    }
}
