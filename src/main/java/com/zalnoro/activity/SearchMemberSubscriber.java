/*
 * Receives the member list reply off the UI thread and moves both outcomes onto the owner's UI
 * thread: an error shows the localized no-internet toast, a reply goes to the shared runnable.
 */
package com.zalnoro.activity;

import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * Member list reply of SearchMemberActivity, posted to case 12 of the shared runnable.
 */
public class SearchMemberSubscriber extends OwnerSubscriber<SearchMemberActivity> {

    public SearchMemberSubscriber(SearchMemberActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
        owner.runOnUiThread(() -> Tools.toast(owner, owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    @Override
    public void onNext(Object o) {
        owner.runOnUiThread(new MyActivityResponseRunnable(12, this, (MemberListResponse) o));
    }
}
