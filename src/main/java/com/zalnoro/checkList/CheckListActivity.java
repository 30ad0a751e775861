/*
 * Loads the user's checklists from the server and picks a view from what comes back. With exactly
 * one checklist that has questions, its questions are answered and submitted on this screen;
 * otherwise a list of titles is shown, and tapping one opens AddEditCheckListActivity through
 * waitResultForData. When that screen returns RESULT_OK the list is fetched again. No checklists,
 * or a single one with a null question list, shows the no-data panel. Both network calls send ids
 * read from preferenceManager and handle results on the UI thread.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CheckListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;
import com.todkars.shimmer.ShimmerRecyclerView;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("")
public class CheckListActivity extends BaseActivityClass {
    @BindView(R.id.linNoData)
    public LinearLayout linNoData;
    @BindView(R.id.imgNoData)
    public ImageView imgNoData;
    @BindView(R.id.NodataAvailable)
    public TextView NodataAvailable;
    @BindView(R.id.linNewView)
    public LinearLayout linNewView;

    @BindView(R.id.recyView)
    public ShimmerRecyclerView recyView;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;

    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;

    //CallBacks for Activity Result
    public ActivityResultLauncher<Intent> waitResultForData;

    @SuppressLint("")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Starts with the list panel visible and a shimmer placeholder until the first response
        // arrives.
        linNoData.setVisibility(View.GONE);
        linNewView.setVisibility(View.VISIBLE);
        recyView.showShimmer();

        // Labels are looked up by key in preferenceManager, so they follow the stored language
        // strings.
        tv_title.setText(preferenceManager.getJSONKeyStringObject("check_list"));
        tvSubmit.setText(preferenceManager.getJSONKeyStringObject("submit"));

        Tools.displayImage(this, imgNoData, preferenceManager.getNoDataIcon());
        NodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        // registerForActivityResult must be called before the activity is started, so this stays
        // in the setup path; only a RESULT_OK return triggers a reload.
        waitResultForData = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        callApiGetData();
                    }
                });

        back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // First load; the same method runs again after a child screen reports success.
        callApiGetData();
    }


    /**
     * Requests checklists with the "getChecklist" action through getWorkReportTemplate; results
     * arrive on a new thread, hence runOnUiThread in both callbacks.
     */
    private void callApiGetData() {
        getCallSociety().getWorkReportTemplate("getChecklist", preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getUnitId(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        runOnUiThread(() -> {
                            // On failure only the shimmer is stopped, and the panels keep their
                            // current visibility.
                            recyView.hideShimmer();
                            e.printStackTrace();
                            Tools.toast(CheckListActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);

                        });

                    }

                    @Override
                    public void onNext(Object responseObj) {
                        CheckListResponse response = (CheckListResponse) responseObj;

                        runOnUiThread(() -> {
                            recyView.hideShimmer();
                            // A null or empty list skips to the no-data branch at the end.
                            if (response.getCheckList() != null && response.getCheckList().size() > 0) {
                                linNoData.setVisibility(View.GONE);
                                linNewView.setVisibility(View.VISIBLE);
                                recyView.hideShimmer();
                                recyView.setLayoutManager(new LinearLayoutManager(CheckListActivity.this));


                                // Example: one checklist with three questions takes this branch,
                                // one checklist with zero questions goes to the title list, and
                                // two or more checklists always go to the title list.
                                if (response.getCheckList().size() == 1 && response.getCheckList().get(0).getCheckListQuestion() != null && response.getCheckList().get(0).getCheckListQuestion().size() > 0) {
                                    CheckListQuestionAdapter adapter = new CheckListQuestionAdapter(CheckListActivity.this, response.getCheckList().get(0).getCheckListQuestion());
                                    recyView.setAdapter(adapter);
                                    // Only this branch shows the submit button and sets its
                                    // listener.
                                    tvSubmit.setVisibility(View.VISIBLE);
                                    tvSubmit.setOnClickListener(new OnSingleClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            tools.showLoading();
                                            Gson gson = new Gson();
                                            String answer = gson.toJson(adapter.getLastAns());
                                            // Posts the answers for the single checklist at index
                                            // 0, using the adapter's current answers as JSON.
                                            getCallSociety().addChecklist("addChecklist", preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getUnitId(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), response.getCheckList().get(0).getCheckListId(),gson.toJson( adapter.getLastAns()),preferenceManager.getLanguageId() )
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(Schedulers.newThread())
                                                    .subscribe(new Subscriber() {
                                                        @Override
                                                        public void onCompleted() {
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            runOnUiThread(() -> {
                                                                tools.stopLoading();
                                                                Tools.toast(CheckListActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                                                            });
                                                        }

                                                        @Override
                                                        public void onNext(Object responseObj) {
                                                            CommonResponse response = (CommonResponse) responseObj;
                                                            runOnUiThread(() -> {
                                                                tools.stopLoading();
                                                                // On "200" the server's message is shown and the
                                                                // screen closes; on any other status the message is
                                                                // shown and the answers stay for another try.
                                                                if (response.getStatus().equalsIgnoreCase("200")) {
                                                                    Tools.toast(CheckListActivity.this, response.getMessage(), Toast.LENGTH_LONG);
                                                                    finish();
                                                                } else {
                                                                    Tools.toast(CheckListActivity.this, response.getMessage(), Toast.LENGTH_LONG);
                                                                }
                                                            });
                                                        }
                                                    });
                                        }
                                    });
                                } else if (response.getCheckList().size() > 1 || response.getCheckList().get(0).getCheckListQuestion() != null) {
                                    // Reached with several checklists, or with one whose question
                                    // list is empty. With several checklists any item's question
                                    // list may be null.
                                    CheckListTitleAdapter adapter = new CheckListTitleAdapter(CheckListActivity.this, response.getCheckList());
                                    recyView.setAdapter(adapter);
                                    // A tap opens the answering screen only when that checklist
                                    // has at least one question; taps on other items do nothing.
                                    adapter.SetUp((pos, obj) -> {
                                        if (obj != null && obj.getCheckListQuestion() != null && obj.getCheckListQuestion().size() > 0) {
                                            Intent intent = new Intent(CheckListActivity.this, AddEditCheckListActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The key "checkData" is the one
                                            // AddEditCheckListActivity reads its checklist from.
                                            bundle.putSerializable("checkData", obj);
                                            intent.putExtras(bundle);
                                            // Going through the registered launcher lets a
                                            // RESULT_OK return reload this list.
                                            waitResultForData.launch(intent);
                                        }
                                    });

                                }else{
                                    // The only checklist has a null question list, so the empty
                                    // state is shown.
                                    linNoData.setVisibility(View.VISIBLE);
                                    linNewView.setVisibility(View.GONE);

                                }
                            } else {
                                // No checklists came back, so the no-data panel replaces the list.
                                linNoData.setVisibility(View.VISIBLE);
                                linNewView.setVisibility(View.GONE);
                            }

                        });
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_ckeck_list;
    }
}
