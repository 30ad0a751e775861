/*
 * Counts down to the game start in one-second ticks, showing the time left as minutes and seconds
 * unless the activity is finishing. When the countdown ends it starts the game on the
 * JoinRoomSubscriber's activity, but only if a ForegroundCheckTask run on that activity returns
 * true.
 */
package com.zalnoro.housie;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

class JoinRoomStartTimer extends CountDownTimer {
    public final TextView txtTimer;
    public final JoinRoomSubscriber subscriber;

    public JoinRoomStartTimer(JoinRoomSubscriber outer, long millisInFuture, TextView txtTimer) {
        super(millisInFuture, 1000L);
        this.subscriber = outer;
        this.txtTimer = txtTimer;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final void onFinish() {
        try {
            // get() blocks until the task returns a result; if the task fails or is interrupted,
            // the exception is printed and the game does not start.
            if (new TicketViewActivity.ForegroundCheckTask().execute(new Context[]{this.subscriber.activity}).get()) {
                Dialog dialog = this.subscriber.activity.dialog2;
                if (dialog != null && this.subscriber.activity.dialog2.isShowing()) {
                    this.subscriber.activity.dialog2.cancel();
                }

                TextView counterView = this.subscriber.activity.txtQusCounter;
                // The counter reads current question over total; for example, QuesCounter 1 with
                // 10 questions gives "1 / 10".
                StringBuilder counterText = new StringBuilder("");
                counterText.append(this.subscriber.activity.QuesCounter);
                counterText.append(" / ");
                List<?> questions = this.subscriber.activity.questions;
                counterText.append(questions.size());
                counterView.setText(counterText.toString());
                // The ticket is read first, then the total game timer starts, then the question
                // runs; readQuestion uses the same QuesCounter shown in the counter above.
                this.subscriber.activity.readTicket();
                this.subscriber.activity.TotalGameTimerStart();
                this.subscriber.activity.readQuestion(this.subscriber.activity.QuesCounter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final void onTick(long millisUntilFinished) {
        boolean finishing = this.subscriber.activity.isFinishing();
        if (!finishing) {
            Locale locale = Locale.getDefault();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Minutes are taken modulo 60, so 3,725,000 ms (62 min 5 s) shows " 02 : 05 ".
            String remaining = String.format(locale, " %02d : %02d ", unit.toMinutes(millisUntilFinished) % 60L, unit.toSeconds(millisUntilFinished) % 60L);
            TextView timerView = this.txtTimer;
            timerView.setText("" + remaining);
        }

    }
}
