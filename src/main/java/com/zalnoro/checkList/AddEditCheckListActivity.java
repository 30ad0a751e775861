/*
 * Shows the questions of one checklist handed over by the launching screen, collects answers
 * through CheckListQuestionAdapter and posts them to the server. onViewReady reads a serialized
 * CheckListResponse.Check from the intent extras under "checkData", fills the list and title, and
 * wires the submit and back buttons. Submitting turns the adapter's last answers into JSON with
 * Gson and sends them with the checklist id and the floor, block, unit, society, user and language
 * ids held by preferenceManager. A status of "200" sets RESULT_OK and closes the screen, and any
 * other status shows the server's message.
 */
package com.zalnoro.checkList;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CheckListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;
import com.todkars.shimmer.ShimmerRecyclerView;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("")
public class AddEditCheckListActivity extends BaseActivityClass {
    @BindView(R.id.linNewView)
    public LinearLayout linNewView;

    @BindView(R.id.recyView)
    public ShimmerRecyclerView recyView;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;

    /**
     * The checklist being answered, read from the intent extras; it stays null when no extras were
     * passed, and then the list, title and submit button are left unset.
     */
    public CheckListResponse.Check checkData;

    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_check_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Only the back button is wired when there are no extras; everything else depends on the
        // checklist passed in.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The cast requires the "checkData" extra to be a CheckListResponse.Check; its
            // question list feeds the adapter and its title fills the header.
            checkData = (CheckListResponse.Check) bundle.getSerializable("checkData");
            recyView.setLayoutManager(new LinearLayoutManager(this));
            CheckListQuestionAdapter checkListTitleAdapter = new CheckListQuestionAdapter(this, checkData.getCheckListQuestion());
            recyView.setAdapter(checkListTitleAdapter);
            tv_title.setText(checkData.getCheckListTitle());
            tvSubmit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    tools.showLoading();
                    Gson gson = new Gson();
                    String answer = gson.toJson(checkListTitleAdapter.getLastAns());
                    // The adapter's current answers go as one JSON string; work runs on the io
                    // scheduler and results arrive on a new thread, so each callback switches to
                    // the UI thread before touching views.
                    getCallSociety().addChecklist("addChecklist", preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getUnitId(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), checkData.getCheckListId(),gson.toJson( checkListTitleAdapter.getLastAns()),preferenceManager.getLanguageId() )
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the loading indicator is cleared and a message is
                                    // shown; the screen stays open with the answers as entered.
                                    runOnUiThread(() -> {
                                        tools.stopLoading();
                                        Tools.toast(AddEditCheckListActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                                    });
                                }

                                @Override
                                public void onNext(Object responseObj) {
                                    CommonResponse response = (CommonResponse) responseObj;
                                    runOnUiThread(() -> {
                                        tools.stopLoading();
                                        // The status is compared as text, ignoring case, so "200"
                                        // is the only success value; RESULT_OK lets the launching
                                        // screen know to reload.
                                        if (response.getStatus().equalsIgnoreCase("200")) {
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            // Any other status keeps the screen open so the
                                            // answers can be changed and sent again.
                                            Tools.toast(AddEditCheckListActivity.this, response.getMessage(), Toast.LENGTH_LONG);
                                        }
                                    });
                                }
                            });
                }
            });
        }
        // Closing here sets no result, so the launching screen does not reload.
        back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

    }
}
