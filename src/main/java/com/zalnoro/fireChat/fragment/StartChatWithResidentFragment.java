/*
 * Shows a searchable list of society members and opens a resident chat with the one tapped.
 * onViewCreated binds the views and builds the RestCall client. It then starts the network fetch
 * in initCode and fills the list from the member-list response stored in preferences under
 * "memberListchatResponce"; the network result later overwrites both that stored copy and the
 * list. memberList holds the full, unfiltered response that the text watcher filters and that
 * onError checks. setUpInterface must run after the adapter exists, because the tap handler is
 * registered on it.
 */
package com.zalnoro.fireChat.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.fireChat.FireChatViewActivity;
import com.zalnoro.fireChat.adapter.MemberListNewChatAdapter;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Observer;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class StartChatWithResidentFragment extends Fragment {

    @BindView(R.id.recyclermember)
    public RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;


    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;

    // Created in onViewCreated before any other field is used, since restCall, the search hint and
    // every cache read depend on it.
    public PreferenceManager preferenceManager;
    // Created lazily by whichever arrives first, the stored copy or the network response; later
    // data goes through upDateData instead of a new adapter.
    public MemberListNewChatAdapter newChatAdaptor;
    // Always the whole response, never a filtered subset, because each keystroke filters from it
    // again; null means nothing usable has loaded yet.
    public MemberListResponse memberList;
    public RestCall restCall;



    // Filters on every edit, and onNext also calls onTextChanged by hand to reapply the current
    // query to fresh data. A member matches on a case-insensitive substring of block name, unit
    // name, full name or "block-unit". For example, the query "a-10" matches block "A" with unit
    // "101", because "a-101" contains "a-10".
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming means a query of only spaces counts as empty and restores the full list.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null) {
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(memberList.getMember());
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);

                if (memberList != null) {
                    if (newChatAdaptor != null) {
                        // With a null or empty member list, a non-empty query leaves the views as
                        // they are.
                        if (memberList.getMember() != null && memberList.getMember().size() > 0) {
                            ArrayList<MemberListResponse.Member> matchedMembers = new ArrayList<>();
                            // True exactly when matchedMembers is non-empty.
                            boolean isAvailable = false;
                            for (int index = 0; index < memberList.getMember().size(); index++) {
                                if ((memberList.getMember().get(index).getBlockName().toLowerCase()
                                        .contains(s.toString().trim().toLowerCase()))
                                        || (memberList.getMember().get(index).getUnitName().toLowerCase()
                                        .contains(s.toString().trim().toLowerCase()))
                                        || (memberList.getMember().get(index).getUserFullName().toLowerCase()
                                        .contains(s.toString().trim().toLowerCase()))
                                        || ((memberList.getMember().get(index).getBlockName().toLowerCase() + "-" + memberList.getMember().get(index).getUnitName().toLowerCase())
                                        .contains(s.toString().trim().toLowerCase()))) {
                                    matchedMembers.add(memberList.getMember().get(index));
                                    isAvailable = true;
                                }
                            }
                            if (isAvailable) {
                                newChatAdaptor.upDateData(matchedMembers);
                                recyclerview.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                // On no match, the adapter keeps its previous rows; only the
                                // visibility changes.
                                recyclerview.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public StartChatWithResidentFragment() {
        // Required empty public constructor
    }


    public static StartChatWithResidentFragment newInstance() {
        StartChatWithResidentFragment fragment = new StartChatWithResidentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_start_chat_with_resident, container, false);
        // Fills the @BindView fields from root; they are usable only after this line.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preferenceManager = new PreferenceManager(requireActivity());

        et_search.addTextChangedListener(textWatcher);
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));

        recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        // Must be built before initCode, which uses it. The last argument is derived by
        // Tools.getCurrentPassword from the society id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        bt_clear.setVisibility(View.GONE);

        bt_clear.setOnClickListener(clearButton -> clearSearch(clearButton));


        et_search.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Start with only the spinner visible until the stored copy or the network response
        // decides what to show.
        progress_bar.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);

        // The request starts first, but its result is posted to the main thread through
        // runOnUiThread, so it is applied after this method returns. The stored copy below is
        // therefore always shown first and then replaced.
        initCode();

        // show the cached member list until the network response arrives
        MemberListResponse memberListResponse = null;
        // A failed read is only logged; the local stays null and the spinner remains until the
        // network answers.
        try {
            memberListResponse = preferenceManager.getObject
                    ("memberListchatResponce", MemberListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored copy is used only if its status equals SUCCESS_CODE ignoring case and it has
        // at least one member; otherwise the views are left as set above.
        if (memberListResponse != null) {
            if (memberListResponse.getStatus() != null) {
                if (memberListResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (memberListResponse.getMember() != null){
                        if (memberListResponse.getMember().size() > 0) {

                            try {
                                memberList = memberListResponse;
                                progress_bar.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                                if (newChatAdaptor != null) {
                                    newChatAdaptor.upDateData(memberListResponse.getMember());
                                } else {
                                    newChatAdaptor = new MemberListNewChatAdapter(requireActivity(), memberListResponse.getMember());
                                    recyclerview.setAdapter(newChatAdaptor);
                                }
                                setUpInterface();
                            } catch (Exception e) {
                                e.printStackTrace();
                                preferenceManager.setObject("memberListchatResponce", new MemberListResponse());
                            }

                        }
                    }
                }

            }
        }

    }


    // Search is live per keystroke, so the IME search action only hides the keyboard and returns
    // true to consume it; other actions return false and keep their default handling.
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    // Setting empty text fires the watcher, which hides bt_clear and restores the full list.
    private void clearSearch(View view) {
        et_search.setText("");
        hideKeyboard();
    }

    // Does nothing when no view in the activity has focus, because there is then no window token
    // to pass.
    private void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void initCode() {

        // Results are observed on a new thread, so every view change in onNext goes through
        // runOnUiThread. onError logs, and with no usable cache it replaces the spinner with the
        // no-data view.
        restCall.GetMemberList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getUnitId()
                        , "", preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), "0",
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getActivity is checked because the fragment may already be detached when
                        // the error arrives.
                        Log.e("retrofitCall", "onError: " + e.getCause() + ":" + e.getMessage());
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // If a stored list is already on screen, an error leaves it
                                // visible.
                                if (memberList == null) {
                                    progress_bar.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.GONE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        // The observer is raw, so the response arrives as Object and is cast here.
                        MemberListResponse memberListResponse = (MemberListResponse) response;

                        requireActivity().runOnUiThread(() -> {
                            Gson gson = new Gson();
                            String json = gson.toJson(memberListResponse);
                            // Saved before the status check, so a non-success response also
                            // replaces the stored copy; the next open will then skip it, since the
                            // stored copy is shown only on success.
                            preferenceManager.setObject("memberListchatResponce", memberListResponse);
                            // Unlike the stored-copy check in onViewCreated, this comparison is
                            // case-sensitive.
                            if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                memberList = memberListResponse;
                                progress_bar.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                                // The first visible row is captured before the data swap so it can
                                // be restored. For example, if row 12 was at the top and 30
                                // members arrive, the list scrolls back to 12; if only 10 arrive,
                                // no scroll is made.
                                int scrollPosition = 0;

                                RecyclerView.LayoutManager mLayoutManager = recyclerview.getLayoutManager();
                                if (mLayoutManager != null) {
                                    scrollPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                                    Tools.log("@@", "initView: pos " + scrollPosition);
                                }

                                if (newChatAdaptor != null) {
                                    newChatAdaptor.upDateData(memberListResponse.getMember());
                                } else {
                                    newChatAdaptor = new MemberListNewChatAdapter(requireActivity(), memberListResponse.getMember());
                                    recyclerview.setAdapter(newChatAdaptor);
                                }
                                setUpInterface();
                                // Reapplies whatever is in the search box to the new data, so an
                                // active filter survives the refresh; the zero arguments are
                                // ignored by the watcher.
                                textWatcher.onTextChanged(et_search.getText(), 0, 0, 0);

                                try {
                                    if (memberListResponse.getMember().size() > scrollPosition) {
                                        Tools.log("@@", "initView: scroll " + scrollPosition);
                                        recyclerview.scrollToPosition(scrollPosition);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Tools.log("@@", "initView: " + e.getMessage());
                                }
                            } else {
                                // A non-success status hides the list even if a stored copy was
                                // showing, and it toasts the server's message.
                                progress_bar.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                                Tools.toast(requireActivity(), memberListResponse.getMessage(), Toast.LENGTH_SHORT);

                            }

                        });
                    }
                });


    }

    // Tapping a member builds a MembersData and opens FireChatViewActivity with it serialized
    // under "UserData" and "sentTo" set to CHAT_WITH_RESIDENT. The chat id is the society id
    // concatenated with the member's mobile number, so society "7" and mobile "555" give "7555".
    // The block field becomes block and unit joined by "-", such as "A-101".
    void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new MemberListNewChatAdapter.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member member) {
                    Tools.hideSoftKeyboard(requireActivity());
                    Intent intent = new Intent(requireActivity(), FireChatViewActivity.class);
                    Bundle bundle = new Bundle();
                    MembersData membersData = new MembersData();

                    membersData.setUserChatId(preferenceManager.getSocietyId() + member.getUser_mobile());
                    membersData.setUserId(member.getUserId());
                    membersData.setPublicMobile(member.getPublicMobile());
                    membersData.setUserMobile(member.getUser_mobile());
                    membersData.setUserProfile(member.getUserProfilePic());
                    membersData.setUserType(VariableBag.RESIDENT);
                    membersData.setGender(member.getGender());
                    membersData.setUserBlockName(member.getBlockName() + "-" + member.getUnitName());
                    membersData.setUserName(member.getUserFullName());
                    membersData.setUserToken(member.getToken());

                    bundle.putSerializable("UserData", membersData);
                    intent.putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                // Long-press does nothing here.
                @Override
                public void clickLong(MemberListResponse.Member member) {

                }


            });
        }
    }

}
