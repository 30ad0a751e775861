package com.zalnoro.chat;

import android.util.Log;

import com.zalnoro.networkResponce.MemberListResponse;

import rx.Subscriber;

/**
 * The member list of {@link NewMessageListActivity}: the answer is shown on the UI thread through
 * {@link ChatViewActivityResponseRunnable} (its member-list case).
 */
class NewMessageListActivityMemberListObserver extends Subscriber<MemberListResponse> {
    /** The runnable's classId for a member list: any id past its named cases. */
    static final int MEMBER_LIST = 17;
    final NewMessageListActivity outer;

    NewMessageListActivityMemberListObserver(NewMessageListActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
    }

    @Override
    public void onNext(MemberListResponse memberListResponse) {
        outer.runOnUiThread(new ChatViewActivityResponseRunnable(this, memberListResponse, MEMBER_LIST));
    }
}
