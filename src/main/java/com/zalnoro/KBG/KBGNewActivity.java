/*
 * Runs one quiz session. onCreate requests the questions. setQuestion shows one question and
 * starts its countdown. lockAnswer asks for confirmation, and checkAns judges the answer: it
 * either moves on after a one-second delay or opens a dialog whose button leads to submitResult.
 * dialogResult shows the backend's summary with an animated chart. The position, lock and score
 * fields are shared between these steps and the helper listeners and subscribers that are given
 * this activity. stopTimer and onDestroy release the timers, sounds and delayed posts.
 */
package com.zalnoro.KBG;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.db.williamchart.view.BarChartView;
import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.KBGGameListResponse;
import com.zalnoro.networkResponce.KBGQuestionResponse;
import com.zalnoro.networkResponce.KBGSubmitResultResponse;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import rx.schedulers.Schedulers;

/**
 * Plays one KBG quiz game ("game"): the questions come with their prize; the ladder (PointsAdapter)
 * has a row for every question but the last, which the reply holds in reserve, so the game ends
 * after the question at questionPositionRightAns. Each question runs on a timer; an answer is
 * locked after a confirmation. A right answer wins that question's points and moves on; a wrong
 * answer, the timer running out or quitting ends the game with the points won so far. The result
 * is sent to the backend, which answers with the summary shown in the result dialog.
 */
public class KBGNewActivity extends BaseActivityClass {

    public ProgressBar progressQuestion;
    public LinearLayout llData;
    public RecyclerView rvPoints;
    public TextView tvQuestion, tvQuestionCount, tvTimer;
    public TextView tvAnsOne, tvAnsTwo, tvAnsThree, tvAnsFour;
    public PointsAdapter pointsAdapter;
    public ArrayList<PointsModel> listPoints = new ArrayList<>();
    public ArrayList<KBGQuestionResponse.Question> questionList = new ArrayList<>();
    /**
     * Index into questionList of the question on screen. In this class only the delayed step in
     * checkAns advances it.
     */
    public int questionPosition = 0;
    /**
     * Index of the last playable question. setQuestion shows this plus one as the question count
     * and uses this minus the current index as the ladder row.
     */
    public int questionPositionRightAns = 0;
    /**
     * While set, lockAnswer ignores option taps. setQuestion clears it and a confirmed quit sets
     * it.
     */
    public boolean isAnsLock = false;
    /**
     * When set at the timer's end, onFinish skips the time-up dialog. setQuestion clears it for
     * each question.
     */
    public boolean isAnsSelected = false;
    public MediaPlayer tenSecondCountdown;
    public MediaPlayer backgroundMusic;
    public CountDownTimer countDownTimer;
    public Animation countDownAnimation;
    public KBGGameListResponse.Game game;
    /**
     * Holds the prize string of the last right answer exactly as the backend sent it, and is sent
     * back unchanged. It stays "0" if no answer is right.
     */
    public String winingPoint = "0";
    public int correctAnswers = 0;
    /**
     * A main-looper handler carries both the delayed next-question step and the result animation,
     * so onDestroy can drop both with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentView() {
        return R.layout.activity_kbg_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching screen must put the game in the intent under "game". game is used a few
        // lines below without a null check.
        game = (KBGGameListResponse.Game) getIntent().getSerializableExtra("game");
        progressQuestion = findViewById(R.id.progressQuestion);
        llData = findViewById(R.id.llData);
        rvPoints = findViewById(R.id.rvPoints);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvQuestionCount = findViewById(R.id.tvQuestionCount);
        tvTimer = findViewById(R.id.tvTimer);
        tvAnsOne = findViewById(R.id.tvAnsOne);
        tvAnsTwo = findViewById(R.id.tvAnsTwo);
        tvAnsThree = findViewById(R.id.tvAnsThree);
        tvAnsFour = findViewById(R.id.tvAnsFour);
        ((TextView) findViewById(R.id.tvGameTitle)).setText(game.getKbgGameName());
        // Each option passes its number, 1 to 4, which checkAns uses to index the four option
        // views.
        tvAnsOne.setOnClickListener(v -> lockAnswer(1, tvAnsOne));
        tvAnsTwo.setOnClickListener(v -> lockAnswer(2, tvAnsTwo));
        tvAnsThree.setOnClickListener(v -> lockAnswer(3, tvAnsThree));
        tvAnsFour.setOnClickListener(v -> lockAnswer(4, tvAnsFour));
        findViewById(R.id.ivQuit).setOnClickListener(v -> quitDialog());

        // The spinner shows and the content stays hidden until the question reply is handled.
        progressQuestion.setVisibility(View.VISIBLE);
        llData.setVisibility(View.GONE);
        // Besides the ids and language, the request carries the member's block unit, full name and
        // mobile number.
        getCallSociety().getKbgQuestion("getKbgQuestion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), game.getKbgGameId(),
                        preferenceManager.getBlockUnitName(), preferenceManager.getKeyValueString(VariableBag.FULL_NAME),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new KBGNewActivityQuestionSubscriber(this));
    }

    /** Shows the question at position with its four options (tags 1 to 4) and starts its timer. */
    public void setQuestion(int position) {
        // Both flags are reset for each question, so the new options accept taps and a timer end
        // counts as time up.
        isAnsLock = false;
        isAnsSelected = false;
        KBGQuestionResponse.Question question = questionList.get(position);
        tvQuestion.setText(question.getQuestion());
        // Example: position 0 with questionPositionRightAns 9 shows "1 / 10".
        tvQuestionCount.setText((position + 1) + " / " + (questionPositionRightAns + 1));
        TextView[] answers = {tvAnsOne, tvAnsTwo, tvAnsThree, tvAnsFour};
        String[] options = {question.getOptionOne(), question.getOptionTwo(), question.getOptionThree(), question.getOptionFour()};
        for (int i = 0; i < answers.length; i++) {
            answers[i].setText(options[i]);
            // The tags are the strings "1" to "4", the same form that checkAns compares with
            // getCorrectOption.
            answers[i].setTag(String.valueOf(i + 1));
            answers[i].setClickable(true);
            // Resetting the background clears the green or red left from the previous answer;
            // setClickable above undoes disableAns.
            answers[i].setBackgroundColor(ContextCompat.getColor(this, R.color.grey_20));
        }
        // The ladder runs in reverse. With questionPositionRightAns 9, question 0 marks row 9 and
        // question 9 marks row 0.
        int row = questionPositionRightAns - position;
        pointsAdapter.setCurrentPosition(row);
        rvPoints.scrollToPosition(row);
        // Music starts only on the first question and loops until onDestroy releases it.
        // MediaPlayer.create returns null when the default ringtone can't be played, and the game
        // then stays silent.
        if (backgroundMusic == null) {
            backgroundMusic = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (backgroundMusic != null) {
                backgroundMusic.setLooping(true);
                backgroundMusic.start();
            }
        }
        // Each question carries its own time limit as a string of seconds.
        startTimer(question.getQuestionTime());
    }

    private void startTimer(String seconds) {
        // Any previous timer is cancelled first, so two countdowns never run together.
        stopTimer();
        long millis;
        try {
            // Example: "45" gives 45000 ms. A missing or non-numeric value falls back to 30
            // seconds.
            millis = Long.parseLong(seconds) * 1000L;
        } catch (NumberFormatException | NullPointerException e) {
            millis = 30000L;
        }
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down, so 9999 ms shows 9.
                long left = millisUntilFinished / 1000L;
                tvTimer.setText(String.valueOf(left));
                // The null check starts the pulse and the warning sound only once per question, on
                // the first tick with 10 or fewer seconds left. stopTimer sets the animation back
                // to null, so the next question can start them again.
                if (left <= 10 && countDownAnimation == null) {
                    // Pulses the timer text between 100% and 130% around its centre, half a second
                    // each way, until it is cancelled.
                    countDownAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    countDownAnimation.setDuration(500L);
                    countDownAnimation.setRepeatMode(Animation.REVERSE);
                    countDownAnimation.setRepeatCount(Animation.INFINITE);
                    tvTimer.startAnimation(countDownAnimation);
                    tenSecondCountdown = MediaPlayer.create(KBGNewActivity.this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    if (tenSecondCountdown != null) {
                        tenSecondCountdown.start();
                    }
                }
            }

            @Override
            public void onFinish() {
                tvTimer.setText("0");
                // If isAnsSelected is set, the timer end does nothing more. Otherwise the options
                // close and the time-up dialog leads to submission.
                if (!isAnsSelected) {
                    disableAns();
                    stopTimer();
                    messageDialog(preferenceManager.getJSONKeyStringObject("time_up"), 1);
                }
            }
        }.start();
    }

    /** Stops the question timer, its animation and its ten-second sound. */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownAnimation != null) {
            countDownAnimation.cancel();
            // Cancelling alone leaves the animation attached; clearAnimation removes it from the
            // view.
            tvTimer.clearAnimation();
            countDownAnimation = null;
        }
        if (tenSecondCountdown != null) {
            // The player is reset, released and set to null, so a later stopTimer call skips it.
            tenSecondCountdown.reset();
            tenSecondCountdown.release();
            tenSecondCountdown = null;
        }
    }

    private void lockAnswer(int answer, TextView view) {
        // Taps are ignored once the game is locked, which covers taps after a quit is confirmed.
        if (isAnsLock) {
            return;
        }
        Dialog dialog = newDialog();
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(preferenceManager.getJSONKeyStringObject("lock_this_answer") + "\n" + view.getText());
        TextView yes = dialog.findViewById(R.id.btnDialogOk);
        TextView no = dialog.findViewById(R.id.btnDialogCancel);
        yes.setText(preferenceManager.getJSONKeyStringObject("yes"));
        no.setText(preferenceManager.getJSONKeyStringObject("no"));
        // Nothing is judged in this method, and the countdown keeps running while the dialog
        // waits.
        yes.setOnClickListener(new AnswerClickListener(answer, dialog, this));
        no.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * Judges the locked answer: tag is the option number, text what it says, selectedAnswer which
     * option was tapped.
     */
    public void checkAns(String tag, String text, int selectedAnswer) {
        // Stopping the timer first cancels it, so onFinish can't open a time-up dialog over the
        // answer's dialog.
        stopTimer();
        disableAns();
        KBGQuestionResponse.Question question = questionList.get(questionPosition);
        TextView[] answers = {tvAnsOne, tvAnsTwo, tvAnsThree, tvAnsFour};
        // The answer is right when the tag equals the question's correct option as strings, for
        // example tag "3" and correct option "3".
        if (tag.equals(question.getCorrectOption())) {
            answers[selectedAnswer - 1].setBackgroundColor(ContextCompat.getColor(this, R.color.green_500));
            correctAnswers++;
            // The prize replaces rather than adds to the total, so the points won are those of the
            // last right answer.
            winingPoint = question.getWinPoint();
            // After the last playable question the game ends with a congratulation. Otherwise the
            // next question follows one second later, so the green highlight stays visible in
            // between.
            if (questionPosition >= questionPositionRightAns) {
                messageDialog(preferenceManager.getJSONKeyStringObject("you_answered_all_questions"), 1);
            } else {
                handler.postDelayed(() -> {
                    questionPosition++;
                    setQuestion(questionPosition);
                }, 1000L);
            }
        } else {
            answers[selectedAnswer - 1].setBackgroundColor(ContextCompat.getColor(this, R.color.red_500));
            // The right option is found by comparing tags, so the right option shows green next to
            // the red wrong one.
            for (TextView answer : answers) {
                if (String.valueOf(answer.getTag()).equals(question.getCorrectOption())) {
                    answer.setBackgroundColor(ContextCompat.getColor(this, R.color.green_500));
                }
            }
            // The message ends with the text of the option that was tapped.
            messageDialog(preferenceManager.getJSONKeyStringObject("wrong_answer") + " " + text, 1);
        }
    }

    /**
     * Only clickability changes; colours and texts stay, so the outcome remains visible.
     */
    public void disableAns() {
        tvAnsOne.setClickable(false);
        tvAnsTwo.setClickable(false);
        tvAnsThree.setClickable(false);
        tvAnsFour.setClickable(false);
    }

    private Dialog newDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_kbg_message);
        // Not cancelable, so back and outside taps can't close these dialogs; only their buttons
        // move the game on.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A one-button dialog whose button ends the game (classId 1: submit); used for time up, a wrong
     * answer and the last right answer.
     */
    private void messageDialog(String message, int classId) {
        Dialog dialog = newDialog();
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        TextView ok = dialog.findViewById(R.id.btnDialogOk);
        ok.setText(preferenceManager.getJSONKeyStringObject("ok"));
        ok.setOnClickListener(new KBGNewActivityClickListener(classId, dialog, this));
        // With the cancel button hidden, the only way out is the button that ends the game.
        dialog.findViewById(R.id.btnDialogCancel).setVisibility(View.GONE);
        dialog.show();
    }

    private void quitDialog() {
        Dialog dialog = newDialog();
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_quit_game"));
        TextView yes = dialog.findViewById(R.id.btnDialogOk);
        TextView no = dialog.findViewById(R.id.btnDialogCancel);
        yes.setText(preferenceManager.getJSONKeyStringObject("yes"));
        no.setText(preferenceManager.getJSONKeyStringObject("no"));
        // Quitting passes classId 0, while the end-of-game dialogs pass 1.
        yes.setOnClickListener(new KBGNewActivityClickListener(0, dialog, this));
        no.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once while no questions are loaded; after they load, it asks first, as
        // the quit button does.
        if (questionList.isEmpty()) {
            super.onBackPressed();
        } else {
            quitDialog();
        }
    }

    /** Sends the points won and the right answers; the dialog that asked for it closes on success. */
    public void submitResult(Dialog dialog) {
        // The loading indicator shows before the request is sent; the submit subscriber receives
        // the dialog that asked for it.
        tools.showLoading();
        // Points and right answers go as strings; with no right answers they are "0" and "0".
        getCallSociety().submitResult("submitResult", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), game.getKbgGameId(),
                        winingPoint, String.valueOf(correctAnswers), preferenceManager.getKeyValueString(VariableBag.FULL_NAME),
                        preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), preferenceManager.getBlockUnitName(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new KBGNewActivitySubmitSubscriber(this, dialog));
    }

    /** The result dialog: points won and right answers, with a chart of right and wrong answers. */
    public void dialogResult(KBGSubmitResultResponse response) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_kbg_result);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.llResultRoot).setOnClickListener(new EmptyClickListener());
        TextView title = dialog.findViewById(R.id.tvResultTitle);
        TextView points = dialog.findViewById(R.id.tvResultPoints);
        TextView correct = dialog.findViewById(R.id.tvResultCorrect);
        TextView message = dialog.findViewById(R.id.tvResultMessage);
        Button view = dialog.findViewById(R.id.btnResultView);
        TextView close = dialog.findViewById(R.id.btnResultClose);
        title.setText(preferenceManager.getJSONKeyStringObject("your_result"));
        points.setText(response.getWiningPoint() + " " + preferenceManager.getJSONKeyStringObject("points"));
        // Both counts come from the reply, for example "7 / 10 right answers".
        correct.setText(response.getCurrectAnswer() + " / " + response.getTotalQuestion() + " " + preferenceManager.getJSONKeyStringObject("right_answers"));
        message.setText(response.getMessage());
        view.setText(preferenceManager.getJSONKeyStringObject("view_results"));
        close.setText(preferenceManager.getJSONKeyStringObject("exit"));
        // classIds 2 and 3 tell the shared listener apart for "view results" and "close".
        view.setOnClickListener(new KBGNewActivityClickListener(2, dialog, this));
        close.setOnClickListener(new KBGNewActivityClickListener(3, dialog, this));
        dialog.show();
        // The animation is posted, so it runs after show returns and the current main-thread work
        // finishes.
        handler.post(new ResultAnimationRunnable(this, view, dialog.findViewById(R.id.chartResult), dialog.findViewById(R.id.ivResult),
                title, points, correct, message, dialog.findViewById(R.id.llResultButtons)));
    }

    /** Quit confirmed: the game ends with the points won so far. */
    public static void onDialogClickFirst(KBGNewActivity activity, Dialog dialog, View view) {
        activity.stopTimer();
        activity.disableAns();
        // Setting isAnsLock blocks further option taps while the submission runs.
        activity.isAnsLock = true;
        activity.submitResult(dialog);
    }

    /** Time up, wrong answer or last answer acknowledged: the game ends. */
    public static void onDialogClickSecond(KBGNewActivity activity, Dialog dialog, View view) {
        // The timer and options were already stopped by checkAns or onFinish before this dialog
        // opened.
        activity.submitResult(dialog);
    }

    /** The result dialog's "view results": the winners of this game. */
    public static void onDialogClickThird(KBGNewActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, KBGResultActivity.class);
        // The same game object goes on to the results screen under the same "game" key.
        intent.putExtra("game", activity.game);
        activity.startActivity(intent);
        // Finishing removes the quiz from the back stack, so back from the results does not return
        // to a finished game.
        activity.finish();
    }

    /** The result dialog's "close". */
    public static void onDialogClickFourth(KBGNewActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    /** Grows the chart of right and wrong answers, then fades in the texts and the buttons. */
    public static void runResultAnimation(KBGNewActivity activity, Button button, BarChartView chart, ImageView imageView, long duration,
                                          TextView textView1, TextView textView2, TextView textView3, TextView textView4, LinearLayout layout) {
        // The total is questionPositionRightAns + 1, raised to correctAnswers if that is larger,
        // so the wrong bar never goes negative. Example: 10 questions with 7 right gives bars of 7
        // and 3.
        int total = Math.max(activity.questionPositionRightAns + 1, activity.correctAnswers);
        List<Pair<String, Float>> bars = new ArrayList<>();
        bars.add(new Pair<>(activity.preferenceManager.getJSONKeyStringObject("right"), (float) activity.correctAnswers));
        bars.add(new Pair<>(activity.preferenceManager.getJSONKeyStringObject("wrong"), (float) (total - activity.correctAnswers)));
        // The chart grows over the same duration as the fades below.
        chart.getAnimation().setDuration(duration);
        chart.animate(bars);
        for (View view : new View[]{imageView, textView1, textView2, textView3, textView4, layout}) {
            // Each view starts invisible and fades in to full opacity over the same duration.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration).start();
        }
        // The view-results button is enabled after all the animations have been started.
        button.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        // Removing the handler's pending posts drops a waiting next-question step, so setQuestion
        // can't run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (backgroundMusic != null) {
            // Only the music is released here; stopTimer above already handles the countdown
            // sound.
            backgroundMusic.release();
            backgroundMusic = null;
        }
        super.onDestroy();
    }
}
