/*
 * Loads the society's gatekeeper list from the server each time the tab resumes and shows it with
 * NewChatAdaptor, a search box and a no-data text. onCreateView binds the views and wires the
 * search box. onResume calls initCode, which runs the request on an io thread and posts its
 * outcome to the UI thread. showGatekeepers builds a fresh adapter for each successful, non-empty
 * response and opens ChatViewActivity with the tapped member's details. The search watcher only
 * acts once an adapter exists, because newChatAdaptor stays null until the first non-empty
 * response.
 */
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.adaptor.NewChatAdaptor;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The security tab of the chat home: the gatekeepers on duty, to chat with the security desk. A
 * tap opens the chat in its security form (sentTo "1": call button, no attachments).
 */
public class ChatGatekeeperFragment extends Fragment {
    public RecyclerView recy_chat_list;
    public TextView tv_no_chat;
    public ProgressBar ps_bar;
    public RelativeLayout relativeSearchCart;
    public EditText etSearch;
    public ImageView imgClose;
    private PreferenceManager preferenceManager;
    private NewChatAdaptor newChatAdaptor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_gatekeeper, container, false);
        // Fills view fields such as recy_chat_list and etSearch from the inflated layout; they are
        // null until this runs.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        recy_chat_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first list arrives does nothing, because there is no adapter
                // to filter yet.
                if (newChatAdaptor != null) {
                    // The close icon shows only while the box holds text.
                    imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    newChatAdaptor.search(s, tv_no_chat, recy_chat_list);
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
        // Runs on every resume, so returning from a chat reloads the list.
        initCode();
    }

    public void imgClose() {
        // Setting empty text fires the watcher, which reruns search with "" and shows every row
        // again.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }

    public void initCode() {
        // Each request builds its service from the stored base URL, API key and user id, plus a
        // password value from Tools.getCurrentPassword.
        RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        restCall.GetSecurityListChatNew("getekeeperListNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MemberListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                        // Skips the view work once the fragment is detached, where requireActivity
                        // would throw.
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                ps_bar.setVisibility(View.GONE);
                                tv_no_chat.setVisibility(View.VISIBLE);
                                // The error's message is shown in the no-data text.
                                tv_no_chat.setText(e.getLocalizedMessage());
                            });
                        }
                    }

                    @Override
                    public void onNext(MemberListResponse response) {
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> showGatekeepers(response));
                        }
                    }
                });
    }

    private void showGatekeepers(MemberListResponse response) {
        ps_bar.setVisibility(View.GONE);
        // The list is shown only when the status equals SUCCESS_CODE and the member list is
        // non-null and non-empty. Otherwise the server's message is shown as the no-data text.
        boolean any = VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getMember() != null && !response.getMember().isEmpty();
        recy_chat_list.setVisibility(any ? View.VISIBLE : View.GONE);
        relativeSearchCart.setVisibility(any ? View.VISIBLE : View.GONE);
        tv_no_chat.setVisibility(any ? View.GONE : View.VISIBLE);
        tv_no_chat.setText(response.getMessage());
        // On an empty or failed response the previous adapter, if any, stays attached but its list
        // is hidden.
        if (!any) return;
        // A new adapter per response also drops any search filter. The text in etSearch stays but
        // is not reapplied until it changes.
        newChatAdaptor = new NewChatAdaptor(requireActivity(), response.getMember());
        recy_chat_list.setAdapter(newChatAdaptor);
        newChatAdaptor.setUpInterface(new NewChatAdaptor.NewChatInterface() {
            @Override
            public void click(MemberListResponse.Member member, int position) {
                Intent intent = new Intent(requireActivity(), ChatViewActivity.class);
                intent.putExtra("userType", "gaurd");
                intent.putExtra("userId", member.getUserId());
                intent.putExtra("userProfile", member.getUserProfilePic());
                intent.putExtra("userName", member.getUserFullName());
                intent.putExtra("sentTo", "1");
                intent.putExtra("recidentMobile", member.getUser_mobile());
                intent.putExtra("publicMobile", member.getPublicMobile());
                intent.putExtra("short_name", member.getShort_name());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(MemberListResponse.Member member, int position) {
            }

            @Override
            public void clear() {
            }
        });
    }
}
