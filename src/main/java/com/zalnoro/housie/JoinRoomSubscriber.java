package com.zalnoro.housie;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.HousieJoinRoomResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives the joined room of TicketViewActivity (its anonymous subscriber number 6, whose inner
 * classes TicketViewActivity$6$1 and $6$2 are given). A room whose game is over closes the screen
 * after a dialog that clears the saved game. Otherwise the ticket and questions are kept, and a
 * waiting dialog shows the rules ($6$1) and counts down to the start ($6$2), after which the
 * game runs.
 */
public class JoinRoomSubscriber extends Subscriber<HousieJoinRoomResponse> {
    public final TicketViewActivity this$0;

    public JoinRoomSubscriber(TicketViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            Tools.toast(this$0, this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            this$0.finish();
        });
    }

    @Override
    public void onNext(HousieJoinRoomResponse response) {
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            if (!VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                Tools.toast(this$0, response.getMessage(), VariableBag.ERROR);
                this$0.finish();
                return;
            }
            if (response.isGameOver()) {
                FincasysDialog dialog = new FincasysDialog(this$0, 3);
                dialog.setContentText(this$0.preferenceManager.getJSONKeyStringObject("this_game_is_over"));
                dialog.setConfirmText(this$0.preferenceManager.getJSONKeyStringObject("ok"));
                dialog.setCancelable(false);
                dialog.setConfirmClickListener(new TicketViewActivity$$ExternalSyntheticLambda3(this, 1));
                dialog.show();
                return;
            }
            this$0.joinedRoom(response);
            showWaitingDialog(response.getSecondsToStart());
        });
    }

    private void showWaitingDialog(long secondsToStart) {
        Dialog dialog2 = new Dialog(this$0);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog_housie_waiting);
        dialog2.setCancelable(false);
        this$0.dialog2 = dialog2;
        ((TextView) dialog2.findViewById(R.id.txtStartsIn)).setText(this$0.preferenceManager.getJSONKeyStringObject("game_starts_in"));
        ((TextView) dialog2.findViewById(R.id.txtRulesTitle)).setText(this$0.preferenceManager.getJSONKeyStringObject("rules"));
        TextView txtTimer = dialog2.findViewById(R.id.txt_timer);
        ProgressBar proRule = dialog2.findViewById(R.id.proRule);
        RecyclerView rcRule = dialog2.findViewById(R.id.rcRule);
        rcRule.setLayoutManager(new LinearLayoutManager(this$0));
        dialog2.findViewById(R.id.ivCloseWaiting).setOnClickListener(new TicketViewActivity$9(dialog2));
        dialog2.show();
        this$0.getCallSociety().getRules("getRules", this$0.preferenceManager.getSocietyId(), this$0.preferenceManager.getRegisteredUserId(),
                        this$0.roomId, this$0.preferenceManager.getKeyValueString(VariableBag.FULL_NAME), this$0.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketViewActivity$6$1(this, proRule, rcRule));
        this$0.startTimer = new TicketViewActivity$6$2(this, Math.max(secondsToStart, 0L) * 1000L, txtTimer).start();
        proRule.setVisibility(View.VISIBLE);
    }
}
