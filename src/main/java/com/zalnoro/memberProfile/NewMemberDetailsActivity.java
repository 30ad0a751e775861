/*
 * onCreate binds the views, hides the details block and builds a RestCall from stored session
 * values, then requests the member's profile. The request runs on an IO thread and its callbacks
 * on a new thread, so each callback moves to the UI thread with runOnUiThread. showMember then
 * either reports a failed status or fills the views and wires the call and mail icons to the
 * loaded member. The subscription is kept so onDestroy can cancel a request still in flight.
 */
package com.zalnoro.memberProfile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * One member's details (the "recidentId" extra): photo, name, unit, business, blood group, mobile
 * and e-mail, with call and mail actions. A mobile number the member keeps private
 * (public_mobile "1") is neither shown nor dialled.
 */
public class NewMemberDetailsActivity extends AppCompatActivity {

    public TextView tv_title;
    public ImageView iv_profile;
    public TextView tv_user_name;
    public TextView tv_block_name;
    public TextView tv_company_name;
    public TextView tv_blood_group;
    public TextView tv_mobile;
    public TextView tv_email;
    public ImageView iv_call;
    public ImageView iv_email;
    public LinearLayout lin_details;
    public ProgressBar ps_bar;
    public PreferenceManager preferenceManager;
    public RestCall call;
    /**
     * Held so onDestroy can unsubscribe and stop callbacks that would reach views of a finished
     * activity.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member_details);
        preferenceManager = new PreferenceManager(this);
        tv_title = findViewById(R.id.tv_title);
        iv_profile = findViewById(R.id.iv_profile);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_block_name = findViewById(R.id.tv_block_name);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_blood_group = findViewById(R.id.tv_blood_group);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        iv_call = findViewById(R.id.iv_call);
        iv_email = findViewById(R.id.iv_email);
        lin_details = findViewById(R.id.lin_details);
        ps_bar = findViewById(R.id.ps_bar);
        // The back icon only closes the screen and returns no result to the caller.
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        tv_title.setText(getIntent().getStringExtra("recidentName"));
        // Stays hidden until a successful reply, so after a failure only the title is left on
        // screen.
        lin_details.setVisibility(View.GONE);
        // The client is built with the stored base URL, API key, user id and the value
        // Tools.getCurrentPassword derives from society id, user id and stored mobile. All of
        // these are read once, here.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // If the extra is missing, null is passed on as the member id.
        getMemberDetails(getIntent().getStringExtra("recidentId"));
    }

    private void getMemberDetails(String memberId) {
        ps_bar.setVisibility(View.VISIBLE);
        // subscribeOn puts the network call on the IO pool and observeOn delivers the callbacks on
        // a new thread, which is why neither callback touches views directly. onCompleted does
        // nothing; the progress bar is cleared in showMember or onError.
        subscription = call.getProfileData("getProfileData", "", "1", memberId, preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<NewMemberResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            ps_bar.setVisibility(View.GONE);
                            // Every failure, including a server or parse error, is shown as no
                            // connection, and the details block stays hidden.
                            Tools.toast(NewMemberDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(NewMemberResponse response) {
                        runOnUiThread(() -> showMember(response));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // After unsubscribing, no further onNext or onError calls are delivered.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showMember(NewMemberResponse response) {
        ps_bar.setVisibility(View.GONE);
        // A status other than VariableBag.SUCCESS_CODE, or no member, counts as no data. The
        // comparison calls equals on the constant, so a null status also lands here without
        // throwing.
        if (!VariableBag.SUCCESS_CODE.equals(response.getStatus()) || response.getMember() == null) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_data"), VariableBag.ERROR);
            return;
        }
        NewMemberResponse.Member member = response.getMember();
        lin_details.setVisibility(View.VISIBLE);
        Tools.displayImageProfile(this, iv_profile, member.getUserProfilePic());
        // A null name part is concatenated as the text "null", so a missing last name shows the
        // first name followed by "null".
        tv_user_name.setText(member.getUserFirstName() + " " + member.getUserLastName());
        tv_block_name.setText(member.getBlockName());
        tv_company_name.setText(member.getDesignation() + " " + member.getCompanyName());
        tv_blood_group.setText(preferenceManager.getJSONKeyStringObject("blood_group") + " : " + member.getBloodGroup());
        // Privacy is read from the response, not from the member object. Only the exact string "1"
        // hides the number; "0", null or any other value shows it.
        boolean privateMobile = "1".equals(response.getPublicMobile());
        tv_mobile.setText(privateMobile ? preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private") : member.getUserMobile());
        tv_email.setText(member.getUserEmail());
        // Both listeners capture this member and privateMobile, so another showMember call
        // replaces them with new listeners instead of changing what these ones read.
        iv_call.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (privateMobile) {
                    Tools.toast(NewMemberDetailsActivity.this, preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"), VariableBag.ERROR);
                } else {
                    Tools.callDialer(NewMemberDetailsActivity.this, member.getUserMobile());
                }
            }
        });
        iv_email.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Null and empty addresses get the same not-available toast; otherwise a chooser
                // with an empty title opens for apps that handle mailto.
                if (member.getUserEmail() == null || member.getUserEmail().isEmpty()) {
                    Tools.toast(NewMemberDetailsActivity.this, preferenceManager.getJSONKeyStringObject("not_available"), VariableBag.ERROR);
                } else {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + member.getUserEmail())), ""));
                }
            }
        });
    }
}
