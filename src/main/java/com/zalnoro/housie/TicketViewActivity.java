/*
 * Runs one game as a fixed chain. onCreate sends joinRoom; JoinRoomSubscriber passes the reply to
 * joinedRoom and opens the waiting dialog; when the start countdown ends, readTicket,
 * TotalGameTimerStart and readQuestion run in that order. The game timer then advances
 * QuesCounter, which markCell reads to decide which answers count as asked and which readQuestion
 * saves as the resume point. Cell marks live in saveTicketDetails and are written back through
 * SaveDataBackground after each change. onDestroy stops both timers and any pending flash, and
 * releases Delegate.ticketViewActivity.
 */
package com.zalnoro.housie;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.HousieJoinRoomResponse;
import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.networkResponce.HousieWinnerResponse;
import com.zalnoro.service.FirebaseDataReceiver;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Plays one Housie room ("room_id"): joining gives the ticket (3 rows of 9 cells, some blank) and
 * the questions, asked one after another, every questionTime seconds from the start. A cell is
 * marked when its answer is the answer of a question already asked. A rule (a line, the full
 * ticket, ...) is claimed from the claim dialog; the backend checks the ticket against the asked
 * questions. The game and the marks are kept in preferences, so leaving and coming back resumes
 * the same ticket. Pushes reach the open screen through Delegate.ticketViewActivity: a player
 * joined, a rule was won, the game is over.
 */
public class TicketViewActivity extends BaseActivityClass {

    /**
     * Width of the ticket. A cell's count divided by 9 gives its row, so count 13 falls in row 1,
     * the middle line.
     */
    private static final int COLUMNS = 9;

    /**
     * The waiting dialog set by JoinRoomSubscriber; the start countdown cancels it when the game
     * begins.
     */
    public Dialog dialog2;
    public CountDownTimer startTimer;
    public CountDownTimer gameTimer;
    public TextView txtQusCounter, txtQuestion, txtGameTimer;
    public GridLayout glTicket;
    /**
     * Zero-based index of the current question. It is shared by the game timer, readQuestion and
     * markCell, and restored by joinedRoom.
     */
    public int QuesCounter = 0;
    public List<HousieJoinRoomResponse.Question> questions = new ArrayList<>();
    public List<String> ticket = new ArrayList<>();
    /**
     * One entry per ticket cell in ticket order. aBoolean holds the mark and dataisNull marks a
     * blank cell.
     */
    public List<SaveTicketDetails> saveTicketDetails = new ArrayList<>();
    public String roomId;
    /**
     * Seconds between questions; stays 30 unless the join reply gives a positive value.
     */
    public long questionTime = 30;
    /**
     * Main-looper handler for the delayed end of a red flash. onDestroy clears it so no flash ends
     * after the screen is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentView() {
        return R.layout.activity_ticket_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the join starts so pushes can reach this screen; onDestroy clears it only if
        // it still points here.
        Delegate.ticketViewActivity = this;
        roomId = getIntent().getStringExtra("room_id");
        txtQusCounter = findViewById(R.id.txtQusCounter);
        txtQuestion = findViewById(R.id.txtQuestion);
        txtGameTimer = findViewById(R.id.txtGameTimer);
        glTicket = findViewById(R.id.glTicket);
        ((TextView) findViewById(R.id.txtRoomTitle)).setText(getIntent().getStringExtra("game_name"));
        ((TextView) findViewById(R.id.btnClaim)).setText(preferenceManager.getJSONKeyStringObject("claim"));
        ((TextView) findViewById(R.id.btnWinners)).setText(preferenceManager.getJSONKeyStringObject("winners"));
        findViewById(R.id.ivBack).setOnClickListener(v -> exitDialog());
        findViewById(R.id.btnClaim).setOnClickListener(v -> claimDialog());
        findViewById(R.id.btnWinners).setOnClickListener(v -> winnersDialog());

        // The loader stays up until JoinRoomSubscriber stops it, whichever way the join ends.
        tools.showLoading();
        // Observed on a new thread rather than the main thread, which is why JoinRoomSubscriber
        // posts its work to the UI thread.
        getCallSociety().joinRoom("joinRoom", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), roomId,
                        preferenceManager.getKeyValueString(VariableBag.FULL_NAME), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new JoinRoomSubscriber(this));
    }

    /**
     * Keeps what the join answered. A game saved for another room is dropped; the question count
     * resumes at the later of the saved one and the backend's current question.
     */
    public void joinedRoom(HousieJoinRoomResponse response) {
        // Null lists from the backend become empty ones, so the size checks below and in the
        // timers always have a list to read.
        questions = response.getQuestion() == null ? new ArrayList<>() : response.getQuestion();
        ticket = response.getTicket() == null ? new ArrayList<>() : response.getTicket();
        questionTime = response.getQuestionTime() > 0 ? response.getQuestionTime() : 30;
        // A different saved RoomId resets the generated-ticket flag, the three row counters, the
        // click count, the question counter and the saved cells.
        if (!roomId.equals(preferenceManager.getKeyValueString("RoomId"))) {
            preferenceManager.setKeyValueBoolean("TicketGenerate", false);
            preferenceManager.setKeyValueInt("click_count", 0);
            preferenceManager.setKeyValueInt("fist_two_line", 0);
            preferenceManager.setKeyValueInt("middleline", 0);
            preferenceManager.setKeyValueInt("last_two_line", 0);
            preferenceManager.setKeyValueInt("QuesCounter", 0);
            preferenceManager.setArrayListModelSaveTicketDetails("saveTicketDetails", new ArrayList<>());
        }
        // Written after the check so the next join of this same room keeps its saved state.
        preferenceManager.setKeyValueString("RoomId", roomId);
        preferenceManager.setKeyValueString("RoomNo", response.getRoomNo());
        // Resumes at the later position: saved 4 and backend 6 give 6; saved 7 and backend 6 give
        // 7.
        QuesCounter = Math.max(preferenceManager.getKeyValueInt("QuesCounter"), response.getCurrentQuestion());
        // Keeps the index in range: with 10 questions, 12 becomes 9, and with no questions it
        // becomes 0.
        if (QuesCounter >= questions.size()) {
            QuesCounter = Math.max(questions.size() - 1, 0);
        }
    }

    /** Draws the ticket: the saved cells of this room, or new ones from the joined ticket. */
    public void readTicket() {
        // Saved cells are reused only if a ticket was generated and their count equals the joined
        // ticket's, for example 27 saved for a 27-cell ticket. Any other count rebuilds the cells
        // unmarked.
        SaveTicketDetails[] saved = preferenceManager.getKeyValueBoolean("TicketGenerate")
                ? preferenceManager.getObject("saveTicketDetails", SaveTicketDetails[].class) : null;
        if (saved != null && saved.length == ticket.size()) {
            saveTicketDetails = new ArrayList<>(Arrays.asList(saved));
        } else {
            saveTicketDetails = new ArrayList<>();
            for (int i = 0; i < ticket.size(); i++) {
                String answer = ticket.get(i);
                // The last argument flags an empty or null answer as a blank cell, which is drawn
                // grey and takes no taps.
                saveTicketDetails.add(new SaveTicketDetails(i + 1, false, i, answer, answer == null || answer.isEmpty()));
            }
            preferenceManager.setKeyValueBoolean("TicketGenerate", true);
            // The new cells are saved at once so a later return to this room finds them.
            new SaveDataBackground(saveTicketDetails, this).execute();
        }
        glTicket.removeAllViews();
        glTicket.setColumnCount(COLUMNS);
        // 36 dp converted to pixels, for example 108 px at density 3.0.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (SaveTicketDetails cell : saveTicketDetails) {
            TextView view = new TextView(this);
            // The view id comes from btn_id, which endCellFlash later uses to find this cell
            // again.
            view.setId(cell.btn_id);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(11);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(1, 1, 1, 1);
            view.setLayoutParams(params);
            view.setText(cell.dataisNull ? "" : cell.ans);
            // Marked cells are green, blank cells grey and all others white.
            paintCell(view, cell.aBoolean ? R.color.green_500 : (cell.dataisNull ? R.color.grey_40 : R.color.white));
            if (!cell.dataisNull) {
                view.setOnClickListener(v -> markCell(cell, view));
            }
            glTicket.addView(view);
        }
    }

    private void paintCell(TextView view, int color) {
        view.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /** Marks a cell whose answer was asked; any other tap flashes the cell red. */
    private void markCell(SaveTicketDetails cell, TextView view) {
        if (cell.aBoolean) {
            return;
        }
        boolean asked = false;
        // Only questions up to QuesCounter count as asked, and answers are compared ignoring case.
        // The loop runs through all of them rather than stopping at the first match.
        for (int i = 0; i <= QuesCounter && i < questions.size(); i++) {
            asked |= cell.ans.equalsIgnoreCase(questions.get(i).getAnswer());
        }
        if (!asked) {
            paintCell(view, R.color.red_500);
            // Repaints the cell after 600 ms, finding it again by its id.
            handler.postDelayed(new TicketViewActivityCellRunnable(this, cell.btn_id, 0), 600L);
            return;
        }
        cell.aBoolean = true;
        paintCell(view, R.color.green_500);
        // The row comes from cell.count: 0 to 8 is the first line, 9 to 17 the middle line, and
        // anything higher the last line.
        int row = cell.count / COLUMNS;
        String rowKey = row == 0 ? "fist_two_line" : (row == 1 ? "middleline" : "last_two_line");
        // The per-row and total mark counters live in preferences; joinedRoom resets these keys
        // when the room changes.
        preferenceManager.setKeyValueInt(rowKey, preferenceManager.getKeyValueInt(rowKey) + 1);
        preferenceManager.setKeyValueInt("click_count", preferenceManager.getKeyValueInt("click_count") + 1);
        // The whole cell list is saved after every mark.
        new SaveDataBackground(saveTicketDetails, this).execute();
    }

    /** Runs the questions left from QuesCounter on, one every questionTime seconds. */
    public void TotalGameTimerStart() {
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        // At least one step, so even with no questions left the timer runs one interval before
        // ending. For example, 10 questions with the counter at 3 give 7 steps.
        int left = Math.max(questions.size() - QuesCounter, 1);
        long step = questionTime * 1000L;
        // With questionTime 30 and 7 steps left, the timer runs 210,000 ms and ticks each second.
        gameTimer = new CountDownTimer(left * step, 1000L) {
            long nextQuestionAt = step;
            long elapsed = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                txtGameTimer.setText(String.valueOf(millisUntilFinished / 1000L));
                // Time since this timer started. A new question is due every step, for example at
                // 30 s and then 60 s.
                elapsed = left * step - millisUntilFinished;
                // The counter stops at the last question, and the rest of the time simply runs out
                // before onFinish.
                if (elapsed >= nextQuestionAt && QuesCounter < questions.size() - 1) {
                    nextQuestionAt += step;
                    QuesCounter++;
                    readQuestion(QuesCounter);
                }
            }

            @Override
            public void onFinish() {
                txtGameTimer.setText("0");
                // Running out of time ends the game on this screen, whatever the backend reports.
                gameoverScreen();
            }
        }.start();
    }

    /** Shows the question at position and keeps it as the resume point. */
    public void readQuestion(int position) {
        // Positions past the end are ignored.
        if (position >= questions.size()) {
            return;
        }
        HousieJoinRoomResponse.Question question = questions.get(position);
        txtQuestion.setText(question.getQuestion());
        txtQusCounter.setText((position + 1) + " / " + questions.size());
        // Saving the position lets joinedRoom resume from here; the question's id and answer are
        // saved with it.
        preferenceManager.setKeyValueInt("QuesCounter", position);
        preferenceManager.setKeyValueString("StageId", question.getQuestionId());
        preferenceManager.setKeyValueString("StageTicketAns", question.getAnswer());
    }

    /** The rules of the room; a tap claims one. */
    private void claimDialog() {
        // The dialog opens immediately, and rows are added once the rules arrive.
        Dialog dialog = listDialog(preferenceManager.getJSONKeyStringObject("claim"));
        LinearLayout list = dialog.findViewById(R.id.llDialogList);
        getCallSociety().getRules("getRules", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), roomId,
                        preferenceManager.getKeyValueString(VariableBag.FULL_NAME), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HousieRulesResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(HousieRulesResponse response) {
                        dialog.findViewById(R.id.proDialogList).setVisibility(View.GONE);
                        if (response.getRules() == null) {
                            return;
                        }
                        for (HousieRulesResponse.Rule rule : response.getRules()) {
                            TextView row = newRow(rule.getRuleName() + " (" + rule.getRulePoints() + ")");
                            // Each row closes the dialog before claiming, so one open dialog
                            // starts at most one claim.
                            row.setOnClickListener(v -> {
                                dialog.dismiss();
                                claimTicket(rule);
                            });
                            list.addView(row);
                        }
                    }
                });
    }

    public void claimTicket(HousieRulesResponse.Rule rule) {
        tools.showLoading();
        // Sends the rule's master id. The backend decides the claim, and its message is shown as
        // success or error according to the status.
        getCallSociety().claimTicket("claimTicket", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), roomId,
                        preferenceManager.getKeyValueString(VariableBag.FULL_NAME), rule.getMasterRuleId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        Tools.toast(TicketViewActivity.this, response.getMessage(),
                                VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus()) ? VariableBag.SUCCESS : VariableBag.ERROR);
                    }
                });
    }

    /** The winners of the room so far, rule by rule. */
    private void winnersDialog() {
        Dialog dialog = listDialog(preferenceManager.getJSONKeyStringObject("winners"));
        LinearLayout list = dialog.findViewById(R.id.llDialogList);
        getCallSociety().getWinner("getWinner", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), roomId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HousieWinnerResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(TicketViewActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(HousieWinnerResponse response) {
                        dialog.findViewById(R.id.proDialogList).setVisibility(View.GONE);
                        if (response.getWinner() != null) {
                            // WinnerHistory.addRuleWinners builds the rows into the dialog's list.
                            WinnerHistory.addRuleWinners(TicketViewActivity.this, list, response.getWinner());
                        }
                    }
                });
    }

    /**
     * Same layout and close listener as the list dialog on the room list screen.
     */
    private Dialog listDialog(String title) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_housie_list);
        ((TextView) dialog.findViewById(R.id.txtDialogTitle)).setText(title);
        dialog.findViewById(R.id.ivDialogClose).setOnClickListener(new TicketViewActivityCloseClickListener(dialog));
        dialog.show();
        return dialog;
    }

    private TextView newRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        row.setTextColor(ContextCompat.getColor(this, R.color.black));
        return row;
    }

    private void exitDialog() {
        FincasysDialog dialog = new FincasysDialog(this, 3);
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_quit_game"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        // Confirm is handled by TicketViewActivityDialogListener with 0; cancel only dismisses the
        // dialog and the game goes on.
        dialog.setConfirmClickListener(new TicketViewActivityDialogListener(this, 0));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it always asks through the exit dialog.
        exitDialog();
    }

    /** The game ended (all questions asked, or the backend's "Game Over" push): winners, then close. */
    public void gameoverScreen() {
        // Stopping the timer here keeps a game over that arrives by push from getting a second
        // dialog from the timer's own finish.
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        FincasysDialog dialog = new FincasysDialog(this, 3);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("game_over"));
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("this_game_is_over"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new TicketViewActivityDialogListener(this, 0));
        dialog.show();
    }

    /** A player joined the room (push "HousieJoinGame"). */
    public void ToastJoinName(String message) {
        // runOnUiThread lets this be called from any thread.
        runOnUiThread(new TicketViewActivityToastRunnable(this, message, 0));
    }

    /** A rule was won (push "Rule Claim"). */
    public void ToastClaimWinnerName(String message) {
        runOnUiThread(new TicketViewActivityToastRunnable(this, message, 1));
    }

    public static void showInfoToast(TicketViewActivity activity, String message) {
        Tools.toast(activity, message, VariableBag.INFO);
    }

    public static void showSuccessToast(TicketViewActivity activity, String message) {
        Tools.toast(activity, message, VariableBag.SUCCESS);
    }

    /** Leaving the game (confirmed exit or game over) keeps the saved ticket for this room. */
    public static void dismissAndFinish(TicketViewActivity activity, FincasysDialog dialog) {
        // The dialog is dismissed before the activity finishes so it does not outlive its window.
        dialog.dismiss();
        activity.finish();
    }

    /** Ends the red flash of a wrongly tapped cell. */
    public static void endCellFlash(TicketViewActivity activity, int buttonId) {
        // Found by id in the grid; if no view is found, nothing is painted.
        View view = activity.glTicket.findViewById(buttonId);
        if (view != null) {
            // Set back to white because a flashed cell is always an unmarked one.
            activity.paintCell((TextView) view, R.color.white);
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so no tick or finish touches views after destroy.
        if (startTimer != null) {
            startTimer.cancel();
        }
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Cleared only for this instance, so a newer screen that has already registered itself is
        // left in place.
        if (Delegate.ticketViewActivity == this) {
            Delegate.ticketViewActivity = null;
        }
        super.onDestroy();
    }

    /** Whether the app is in front (the start countdown starts the game only then). */
    public static class ForegroundCheckTask extends FirebaseDataReceiver.ForegroundCheckTask {
    }
}
