/*
 * Handles the answer to TicketViewActivity's room-join request. Both callbacks first stop the
 * activity's loader. A failed call or a non-success status shows a toast and closes the screen,
 * and a game already over shows a non-cancelable dialog. Otherwise joinedRoom stores the reply,
 * and the waiting dialog fetches the rules into its list and starts the countdown.
 */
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
 * classes JoinRoomRulesSubscriber and JoinRoomStartTimer are given). A room whose game is over closes the screen
 * after a dialog that clears the saved game. Otherwise the ticket and questions are kept, and a
 * waiting dialog shows the rules (JoinRoomRulesSubscriber) and counts down to the start (JoinRoomStartTimer), after which the
 * game runs.
 */
public class JoinRoomSubscriber extends Subscriber<HousieJoinRoomResponse> {
    /**
     * Every callback reads and writes this activity's public fields: tools, preferenceManager,
     * dialog2, startTimer and roomId.
     */
    public final TicketViewActivity activity;

    public JoinRoomSubscriber(TicketViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The join is observed on a new thread rather than the main one, so all view work is
        // posted to the UI thread.
        activity.runOnUiThread(() -> {
            activity.tools.stopLoading();
            Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            activity.finish();
        });
    }

    @Override
    public void onNext(HousieJoinRoomResponse response) {
        activity.runOnUiThread(() -> {
            activity.tools.stopLoading();
            // The status is checked before isGameOver, so a failed reply never reaches the
            // game-over dialog.
            if (!VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                Tools.toast(activity, response.getMessage(), VariableBag.ERROR);
                activity.finish();
                return;
            }
            if (response.isGameOver()) {
                FincasysDialog dialog = new FincasysDialog(activity, 3);
                dialog.setContentText(activity.preferenceManager.getJSONKeyStringObject("this_game_is_over"));
                dialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("ok"));
                dialog.setCancelable(false);
                dialog.setConfirmClickListener(new TicketViewActivityDialogListener(this, 1));
                dialog.show();
                return;
            }
            // Must run before the countdown: it sets questions, ticket and QuesCounter, which the
            // countdown's finish reads.
            activity.joinedRoom(response);
            showWaitingDialog(response.getSecondsToStart());
        });
    }

    private void showWaitingDialog(long secondsToStart) {
        Dialog dialog2 = new Dialog(activity);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog_housie_waiting);
        dialog2.setCancelable(false);
        // Stored on the activity so the start countdown can cancel the dialog when the game
        // begins.
        activity.dialog2 = dialog2;
        ((TextView) dialog2.findViewById(R.id.txtStartsIn)).setText(activity.preferenceManager.getJSONKeyStringObject("game_starts_in"));
        ((TextView) dialog2.findViewById(R.id.txtRulesTitle)).setText(activity.preferenceManager.getJSONKeyStringObject("rules"));
        TextView txtTimer = dialog2.findViewById(R.id.txt_timer);
        ProgressBar proRule = dialog2.findViewById(R.id.proRule);
        RecyclerView rcRule = dialog2.findViewById(R.id.rcRule);
        rcRule.setLayoutManager(new LinearLayoutManager(activity));
        dialog2.findViewById(R.id.ivCloseWaiting).setOnClickListener(new TicketViewActivityCloseClickListener(dialog2));
        dialog2.show();
        activity.getCallSociety().getRules("getRules", activity.preferenceManager.getSocietyId(), activity.preferenceManager.getRegisteredUserId(),
                        activity.roomId, activity.preferenceManager.getKeyValueString(VariableBag.FULL_NAME), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JoinRoomRulesSubscriber(this, proRule, rcRule));
        // A negative secondsToStart is clamped to 0, so -5 gives a 0 ms countdown that finishes at
        // once, while 90 gives 90,000 ms. The timer is stored so onDestroy can cancel it.
        activity.startTimer = new JoinRoomStartTimer(this, Math.max(secondsToStart, 0L) * 1000L, txtTimer).start();
        proRule.setVisibility(View.VISIBLE);
    }
}
