/*
 * One class serves three callback interfaces for different screens. A game-list item tap scrolls
 * the picker, a dialog confirm tears down the question screen, and a winner share tap requests
 * storage permission. Each callback casts the wrapped subscriber to the type it needs. An instance
 * must therefore wrap the subscriber matching the callback that will fire; any other pairing
 * throws ClassCastException.
 */
package com.zalnoro.KBG

import android.widget.LinearLayout

import com.zalnoro.R
import com.zalnoro.askPermission.Permissions
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse
import com.zalnoro.utils.FincasysDialog

import rx.Subscriber

class KBGNewActivitySubscriberListener(private val subscriber: Subscriber<*>) : GameListAdpter.WingSelectInterface, FincasysDialog.FincasysDialogListener, KBGGameResultAdapter.OnClickListener {

    /**
     * Only itemPosition is used; gameId, gameName and holder are ignored.
     */
    override fun click(gameId: String, gameName: String, itemPosition: Int, holder: GameListAdpter.ViewHolder) {
        val gameListSubscriber = subscriber as KBGListNewActivityGameListSubscriber
        gameListSubscriber.activity.wingPicker!!.scrollToPosition(itemPosition)
    }

    /**
     * Dismisses the dialog first. It then cancels the animation and the timer, releases whichever
     * media players are playing, and finishes the activity.
     */
    override fun onClick(sweetAlertDialog: FincasysDialog) {
        val questionSubscriber = subscriber as KBGNewActivityQuestionSubscriber
        sweetAlertDialog.dismiss()
        if (questionSubscriber.activity.countDownAnimation != null) {
            questionSubscriber.activity.countDownAnimation!!.cancel()
        }
        if (questionSubscriber.activity.countDownTimer != null) {
            questionSubscriber.activity.countDownTimer!!.cancel()
        }
        if (questionSubscriber.activity.tenSecondCountdown != null && questionSubscriber.activity.tenSecondCountdown!!.isPlaying) {
            questionSubscriber.activity.tenSecondCountdown!!.reset()
            questionSubscriber.activity.tenSecondCountdown!!.release()
            questionSubscriber.activity.tenSecondCountdown = null
        }
        if (questionSubscriber.activity.backgroundMusic != null && questionSubscriber.activity.backgroundMusic!!.isPlaying) {
            questionSubscriber.activity.backgroundMusic!!.reset()
            questionSubscriber.activity.backgroundMusic!!.release()
            questionSubscriber.activity.backgroundMusic = null
        }
        questionSubscriber.activity.finish()
    }

    /**
     * position and winnerUser are unused. The permission handler gets the subscriber and
     * parentLayout, and the storage permissions are requested with a localized rationale string.
     */
    override fun onShareClick(position: Int, winnerUser: KBGGameResultHistoryResponse.WinnerUser, parentLayout: LinearLayout) {
        val resultSubscriber = subscriber as KBGResultActivityWinnersSubscriber
        val context = resultSubscriber.activity
        Permissions.check(context, arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), context.getString(R.string.storege_per), null, KBGResultActivitySharePermissionHandler(resultSubscriber, parentLayout))
    }
}
