/*
 * Performs the UI work for the responses and errors of four subscribers: questions, game list,
 * answer submit and winners. classId decides both the subscriber type and the payload type, so the
 * creator must pair them correctly: 0 question response, 1 game list response, 2 game list error,
 * 3 question error, 4 submit error, 5 winners response, and any other value winners error. A wrong
 * pairing throws ClassCastException. Success paths build lists and adapters on the activity. Error
 * paths log, toast a localized no-connection message, and then either show the empty state or
 * finish the activity.
 */
package com.zalnoro.KBG

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnoro.networkResponce.KBGGameListResponse
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse
import com.zalnoro.networkResponce.KBGQuestionResponse
import com.zalnoro.utils.FincasysDialog
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.gson.Gson
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import rx.Subscriber
import java.io.Serializable
import java.util.Collections

// Runs the response or error handling of the subscriber selected by classId
class KBGNewActivitySubscriberRunnable(private val subscriber: Subscriber<*>, private val payload: Serializable, private val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            // Question response.
            0 -> {
                val questionSubscriber = subscriber as KBGNewActivityQuestionSubscriber
                val response = payload as KBGQuestionResponse
                Gson().toJson(response)
                // The spinner is hidden and the content shown before the status check, so the
                // failure dialog appears over the content.
                questionSubscriber.activity.progressQuestion.visibility = View.GONE
                questionSubscriber.activity.llData.visibility = View.VISIBLE
                if (response.status.equals(VariableBag.SUCCESS_CODE, ignoreCase = true)) {
                    questionSubscriber.activity.listPoints = ArrayList()
                    // The points ladder runs from the second-to-last question back to the first,
                    // so the last question gets no entry. For example, 5 questions give indices 3,
                    // 2, 1, 0, which is 4 entries. With zero or one question, i starts below 0 and
                    // the list stays empty.
                    var i = response.question.size - 2
                    while (i >= 0) {
                        questionSubscriber.activity.listPoints.add(PointsModel(response.question[i].winPoint,
                                response.question[i].winPointView,
                                null, false))
                        i--
                    }
                    // questionList is appended to, not replaced, so any earlier entries stay ahead
                    // of these.
                    questionSubscriber.activity.questionList.addAll(response.question)
                    questionSubscriber.activity.rvPoints.setHasFixedSize(true)
                    questionSubscriber.activity.rvPoints.setLayoutManager(LinearLayoutManager(questionSubscriber.activity, LinearLayoutManager.VERTICAL, false))
                    questionSubscriber.activity.pointsAdapter = PointsAdapter(questionSubscriber.activity, questionSubscriber.activity.listPoints)
                    questionSubscriber.activity.rvPoints.setAdapter(questionSubscriber.activity.pointsAdapter)
                    // With 4 entries this scrolls to position 3, which is the entry built from
                    // question 0.
                    questionSubscriber.activity.rvPoints.scrollToPosition(questionSubscriber.activity.listPoints!!.size - 1)
                    // Set to size minus 2, the last question index that has a points entry; for 5
                    // questions this is 3.
                    questionSubscriber.activity.questionPositionRightAns = questionSubscriber.activity.questionList!!.size - 2
                    questionSubscriber.activity.setQuestion(questionSubscriber.activity.questionPosition)
                } else {
                    // On a non-success status, a non-cancelable dialog shows the localized
                    // already-played text. Its confirm goes to KBGNewActivitySubscriberListener,
                    // which stops timers and media and closes the screen.
                    val fincasysDialog = FincasysDialog(questionSubscriber.activity, 3)
                    fincasysDialog.setContentText(questionSubscriber.activity.preferenceManager.getJSONKeyStringObject("you_already_have_played_this_game"))
                    fincasysDialog.setConfirmText(questionSubscriber.activity.preferenceManager.getJSONKeyStringObject("ok"))
                    fincasysDialog.setCancelable(false)
                    fincasysDialog.setConfirmClickListener(KBGNewActivitySubscriberListener(questionSubscriber))
                    // The dialog is shown only while the activity is not destroyed, so a late
                    // response cannot open it on a dead window.
                    if (!questionSubscriber.activity.isDestroyed && !fincasysDialog.isShowing) {
                        fincasysDialog.show()
                    }
                }
            }
            // Game list response.
            1 -> {
                val gameListSubscriber = subscriber as KBGListNewActivityGameListSubscriber
                val response = payload as KBGGameListResponse
                Gson().toJson(response)
                gameListSubscriber.activity.progressGameList!!.visibility = View.GONE
                if (response.status.equals(VariableBag.SUCCESS_CODE, ignoreCase = true)) {
                    gameListSubscriber.activity.wingPicker!!.visibility = View.VISIBLE
                    gameListSubscriber.activity.linLayNoData!!.visibility = View.GONE
                    // A fresh adapter is built for each response. Its callback wraps this same
                    // subscriber, so tapping an item scrolls the picker to that position.
                    gameListSubscriber.activity.gameListAdpter = GameListAdpter(gameListSubscriber.activity, response.game)
                    gameListSubscriber.activity.wingPicker!!.setSlideOnFling(true)
                    gameListSubscriber.activity.wingPicker!!.setAdapter(gameListSubscriber.activity.gameListAdpter)
                    gameListSubscriber.activity.gameListAdpter!!.setUpInterface(KBGNewActivitySubscriberListener(gameListSubscriber))
                    // Items take 100 ms to change, and off-center items shrink down to 70% scale.
                    gameListSubscriber.activity.wingPicker!!.setItemTransitionTimeMillis(100)
                    gameListSubscriber.activity.wingPicker!!.setItemTransformer(ScaleTransformer.Builder().setMinScale(0.7f).build())
                    gameListSubscriber.activity.wingPicker!!.scrollToPosition(0)
                    gameListSubscriber.activity.gameListAdpter!!.notifyDataSetChanged()
                } else {
                    // Any non-success status hides the picker and shows the no-data layout.
                    gameListSubscriber.activity.wingPicker!!.visibility = View.GONE
                    gameListSubscriber.activity.linLayNoData!!.visibility = View.VISIBLE
                }
            }
            // Game list error: the screen stays open and shows the no-data state instead of the
            // picker.
            2 -> {
                val gameListSubscriber = subscriber as KBGListNewActivityGameListSubscriber
                val error = payload as Throwable
                Log.e("retrofitCall", "onError: " + error.message)
                Tools.toast(gameListSubscriber.activity, "" + gameListSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                gameListSubscriber.activity.progressGameList!!.visibility = View.GONE
                gameListSubscriber.activity.wingPicker!!.visibility = View.GONE
                gameListSubscriber.activity.linLayNoData!!.visibility = View.VISIBLE
            }
            // Question error: the game screen closes after the toast, since there is nothing to
            // play.
            3 -> {
                val questionSubscriber = subscriber as KBGNewActivityQuestionSubscriber
                val error = payload as Throwable
                Log.e("retrofitCall", "onError: " + error.message)
                Tools.toast(questionSubscriber.activity, "" + questionSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                questionSubscriber.activity.finish()
            }
            // Submit error: the answers are disabled and the loading stopped, as in the submit
            // success path, and then the game screen finishes. The dialog, media players and timer
            // are not touched here.
            4 -> {
                val submitSubscriber = subscriber as KBGNewActivitySubmitSubscriber
                val error = payload as Throwable
                submitSubscriber.activity.disableAns()
                submitSubscriber.activity.tools!!.stopLoading()
                Log.e("retrofitCall", "onError: " + error.message)
                Tools.toast(submitSubscriber.activity, "" + submitSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                submitSubscriber.activity.finish()
            }
            // Winners response.
            5 -> {
                val resultSubscriber = subscriber as KBGResultActivityWinnersSubscriber
                val response = payload as KBGGameResultHistoryResponse
                resultSubscriber.activity.progressResultList!!.visibility = View.GONE
                Gson().toJson(response)
                if (response.status.equals(VariableBag.SUCCESS_CODE, ignoreCase = true)) {
                    resultSubscriber.activity.rvGameResultList!!.visibility = View.VISIBLE
                    resultSubscriber.activity.linLayNoData!!.visibility = View.GONE
                    resultSubscriber.activity.winnerUser = response.winnerUsers
                    // isSD becomes true only when some winner matches both the society id and the
                    // registered user id, ignoring case. The loop stops at the first match, and a
                    // null winner list leaves it false.
                    var isSD = false
                    if (resultSubscriber.activity.winnerUser != null) {
                        var winnerIndex = 0
                        while (winnerIndex < resultSubscriber.activity.winnerUser.size) {
                            if (resultSubscriber.activity.winnerUser[winnerIndex].societyId.equals(resultSubscriber.activity.preferenceManager.getSocietyId(), ignoreCase = true) &&
                                    resultSubscriber.activity.winnerUser[winnerIndex].userId.equals(resultSubscriber.activity.preferenceManager.getRegisteredUserId(), ignoreCase = true)) {
                                isSD = true
                                break
                            }
                            winnerIndex++
                        }
                    }
                    // The share row is visible only when the current user is a winner and
                    // getMenuTimeline returns false.
                    if (!isSD) {
                        resultSubscriber.activity.lin_share.visibility = View.GONE
                    } else {
                        if (resultSubscriber.activity.preferenceManager.getMenuTimeline()) {
                            resultSubscriber.activity.lin_share.visibility = View.GONE
                        } else {
                            resultSubscriber.activity.lin_share.visibility = View.VISIBLE
                        }
                    }
                    // Collections.sort works in place, and winnerUser already points at this same
                    // list, so the activity field also sees the sorted order. If sorting throws,
                    // the trace is printed and the list keeps its current order.
                    try {
                        Collections.sort(response.winnerUsers, KBGResultActivityComparator())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    resultSubscriber.activity.kbgGameResultAdapter = KBGGameResultAdapter(resultSubscriber.activity, response.winnerUsers)
                    resultSubscriber.activity.rvGameResultList!!.setAdapter(resultSubscriber.activity.kbgGameResultAdapter)
                    // The adapter's share clicks go to a listener wrapping resultSubscriber, which
                    // leads to the storage permission check.
                    resultSubscriber.activity.kbgGameResultAdapter!!.setOnClickListener(KBGNewActivitySubscriberListener(resultSubscriber))
                } else {
                    // Failure hides the share row and the list and shows the no-data layout.
                    resultSubscriber.activity.lin_share.visibility = View.GONE
                    resultSubscriber.activity.rvGameResultList!!.visibility = View.GONE
                    resultSubscriber.activity.linLayNoData!!.visibility = View.VISIBLE
                }
            }
            else -> {
                // Winners error: the same empty state as a failed status, plus the no-connection
                // toast, with the spinner hidden.
                val resultSubscriber = subscriber as KBGResultActivityWinnersSubscriber
                val error = payload as Throwable
                Log.e("retrofitCall", "onError: " + error.message)
                Tools.toast(resultSubscriber.activity, "" + resultSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                resultSubscriber.activity.progressResultList!!.visibility = View.GONE
                resultSubscriber.activity.rvGameResultList!!.visibility = View.GONE
                resultSubscriber.activity.linLayNoData!!.visibility = View.VISIBLE
            }
        }
    }
}
