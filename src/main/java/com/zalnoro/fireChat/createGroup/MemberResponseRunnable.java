/*
 * Applies one deferred result to a create-group screen, with classId choosing how. Case 1 shows a
 * member-list response, case 2 handles the create-group response, and any other value reports a
 * Throwable. Each branch reaches its activity through the observer passed in as target and casts
 * payload to the type that branch expects. The three constructor arguments must be paired to
 * match, or the casts throw ClassCastException. Because it changes views, it must run on the main
 * thread.
 */
package com.zalnoro.fireChat.createGroup;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.chat.adaptor.GroupNewChatAdaptor;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Observer;

public final class MemberResponseRunnable implements Runnable {
    /**
     * Branch selector: 1 and 2 name explicit cases, and every other value takes the error branch.
     */
    public final int classId;
    public final Observer target;
    public final Serializable payload;

    /**
     * The arguments come in a different order from the fields: observer, payload, then the branch
     * number.
     */
    public MemberResponseRunnable(Observer observer, Serializable serializable, int i) {
        this.classId = i;
        this.target = observer;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        switch (classId) {
            // Follows the same flow as the member load in AddMoreMemberGroupActivity. On success
            // it caches the response, shows the list, reuses or creates the adapter, reattaches
            // the click interface and scrolls back to the first visible row. On failure it hides
            // the list and buttons and toasts the message.
            case 1: {
                CreateGroupSelectMemberActivity_class_member memberCallback = (CreateGroupSelectMemberActivity_class_member) target;
                MemberListResponse memberListResponse = (MemberListResponse) payload;
                int i = 0;

                new Gson().toJson(memberListResponse);
                memberCallback.activity.llBtnsSelection.setVisibility(View.VISIBLE);
                memberCallback.activity.preferenceManager.setObject("memberListchatResponce", memberListResponse);
                if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {

                    memberCallback.activity.memberList = memberListResponse.getMember();
                    memberCallback.activity.progress_bar.setVisibility(View.GONE);
                    memberCallback.activity.recyclermember.setVisibility(View.VISIBLE);
                    memberCallback.activity.tv_no_data.setVisibility(View.GONE);
                    LinearLayoutManager linerLayout = (LinearLayoutManager) memberCallback.activity.recyclermember.getLayoutManager();
                    if (linerLayout != null) {
                        // i stays 0 when there is no layout manager. Otherwise it may be -1 if
                        // nothing is laid out, which the size check below still accepts.
                        i = linerLayout.findFirstVisibleItemPosition();
                        Tools.log("@@", "initView: pos " + i);
                    }
                    if (memberCallback.activity.newChatAdaptor != null) {
                        memberCallback.activity.newChatAdaptor.upDateData(memberCallback.activity.memberList);
                    } else {
                        memberCallback.activity.newChatAdaptor = new GroupNewChatAdaptor(memberCallback.activity, memberCallback.activity.memberList);
                        memberCallback.activity.recyclermember.setAdapter(memberCallback.activity.newChatAdaptor);
                    }
                    memberCallback.activity.setUpInterface();
                    try {
                        if (memberListResponse.getMember().size() > i) {
                            Tools.log("@@", "initView: scroll " + i);
                            memberCallback.activity.recyclermember.scrollToPosition(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.log("@@", "initView: " + e.getMessage());
                    }
                } else {
                    memberCallback.activity.llBtnsSelection.setVisibility(View.GONE);

                    memberCallback.activity.progress_bar.setVisibility(View.GONE);
                    memberCallback.activity.recyclermember.setVisibility(View.GONE);
                    memberCallback.activity.tv_no_data.setVisibility(View.VISIBLE);
                    Tools.toast(memberCallback.activity, memberListResponse.getMessage(), Toast.LENGTH_SHORT);
                }


            }
            break;
            // A status of "200", compared ignoring case, starts the Firestore group entry with the
            // response message and the activity's strGrouName. It then toasts the message and
            // closes the screen. Any other status only toasts the message and leaves the screen
            // open.
            case 2: {
                CreateGroupSelectMemberActivity_class_createGroup createGroupCallback = (CreateGroupSelectMemberActivity_class_createGroup) target;
                CommonResponse commonResponse = (CommonResponse) payload;


                new Gson().toJson(commonResponse);
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    createGroupCallback.activity.createGroupRecentOnFireBase(commonResponse.getMessage(), createGroupCallback.activity.strGrouName);
                    Tools.toast(createGroupCallback.activity, commonResponse.getMessage(), 2);
                    createGroupCallback.activity.finish();
                } else {
                    Tools.toast(createGroupCallback.activity, commonResponse.getMessage(), 1);

                }

            }
            break;

            // For any other classId, payload is treated as the error from the create-group call
            // and its localized message is toasted.
            default: {
                CreateGroupSelectMemberActivity_class_createGroup createGroupCallback = (CreateGroupSelectMemberActivity_class_createGroup) target;
                Throwable throwable = (Throwable) payload;

                {
                    Tools.toast(createGroupCallback.activity, throwable.getLocalizedMessage(), 1);
                }

            }
        }
    }
}
