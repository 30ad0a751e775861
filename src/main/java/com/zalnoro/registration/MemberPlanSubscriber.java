package com.zalnoro.registration;

import com.zalnoro.networkResponce.MemberPlanResponse;

import rx.Subscriber;

/**
 * Plans of a member category (getMemberPlan), named PrimaryUserRegistrationActivity$27 in the
 * build the leftovers come from; PlanLoadRunnable shows them on the UI thread.
 */
public class MemberPlanSubscriber extends Subscriber<MemberPlanResponse> {
    public final PrimaryUserRegistrationActivity activity;

    public MemberPlanSubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(MemberPlanResponse response) {
        activity.runOnUiThread(new PlanLoadRunnable(this, response));
    }
}
