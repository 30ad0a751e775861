/*
 * Shows one pending family member from the launching intent and sends the unit's answer to the
 * server. Approve calls the approve endpoint and reject calls the delete endpoint, each with the
 * member's user id and the current user's ids from preferences. Both replies go to a shared
 * subscriber. It hides the loading view, toasts the server message, and closes the screen with
 * RESULT_OK only on the success code. Labels are the language strings stored in preferences.
 */
package com.zalnoro.familyProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A family member's request to join the unit (extra "pendingMember"): photo, name, relation,
 * mobile and date of birth, to approve (approveFamilyMember) or reject (the member's removal).
 * Either answer ends with RESULT_OK so the family list is fetched again.
 */
public class PendingFamilyProfileActivity extends BaseActivityClass {

    /**
     * Read from the extra in onViewReady. Every shown field and both requests use it, so the extra
     * must be present and of this type, or the cast or the first getter fails.
     */
    public FamilyMemberResponse.Member member;

    @Override
    public int getContentView() {
        return R.layout.activity_pending_family_profile;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        member = (FamilyMemberResponse.Member) getIntent().getSerializableExtra("pendingMember");
        ((TextView) findViewById(R.id.pendingFamilyTvTitle)).setText(preferenceManager.getJSONKeyStringObject("pending_request"));
        ((TextView) findViewById(R.id.pendingFamilyTvName)).setText(member.getUserFirstName() + " " + member.getUserLastName());
        ((TextView) findViewById(R.id.pendingFamilyTvRelation)).setText(member.getMemberRelationName());
        ((TextView) findViewById(R.id.pendingFamilyTvMobile)).setText(member.getCountryCode() + " " + member.getUserMobile());
        ((TextView) findViewById(R.id.pendingFamilyTvDob)).setText(member.getMemberDateOfBirth());
        Tools.displayImageProfile(this, (ImageView) findViewById(R.id.pendingFamilyIvProfile), member.getUserProfile());
        TextView approve = findViewById(R.id.pendingFamilyTvApprove);
        TextView reject = findViewById(R.id.pendingFamilyTvReject);
        approve.setText(preferenceManager.getJSONKeyStringObject("approve"));
        reject.setText(preferenceManager.getJSONKeyStringObject("reject"));
        // Back closes without setting a result, so the caller gets RESULT_CANCELED and does not
        // refresh.
        findViewById(R.id.pendingFamilyIvBack).setOnClickListener(v -> finish());
        approve.setOnClickListener(v -> {
            // The loading view is shown before the request and hidden by the subscriber on a reply
            // or on an error.
            tools.showLoading();
            // Approving also sends the current user's name, while rejecting sends the memberSub
            // preference instead. The first argument names the server action.
            getCallSociety().APPROVE_MEMBER_FAMILY("approveFamilyMember", member.getUserId(), preferenceManager.getRegisteredUserId(),
                            preferenceManager.getUserName(), preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnswerSubscriber());
        });
        reject.setOnClickListener(v -> {
            tools.showLoading();
            // Rejection goes through the member delete endpoint; there is no separate reject call.
            getCallSociety().DELETE_MEMBER_FAMILY("deleteFamilyMember", member.getUserId(), preferenceManager.getRegisteredUserId(),
                            preferenceManager.getSocietyId(), preferenceManager.getKeyValueString("memberSub"), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnswerSubscriber());
        });
    }

    /**
     * A new instance is made for each tap, because an RxJava 1 Subscriber stays unsubscribed once
     * its stream ends.
     */
    private class AnswerSubscriber extends Subscriber<CommonResponse> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Any transport or parsing error is reported as no internet connection, and the screen
            // stays open for another try.
            tools.stopLoading();
            Tools.toast(PendingFamilyProfileActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }

        @Override
        public void onNext(CommonResponse response) {
            tools.stopLoading();
            // Only the success code closes the screen. Any other status shows the server message
            // and keeps the request on screen, so the user can answer again.
            if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                Tools.toast(PendingFamilyProfileActivity.this, response.getMessage(), VariableBag.SUCCESS);
                setResult(RESULT_OK);
                finish();
            } else {
                Tools.toast(PendingFamilyProfileActivity.this, response.getMessage(), VariableBag.ERROR);
            }
        }
    }
}
