/*
 * Bundles three callback roles in one class: pass cancellation, dialog confirmation and
 * pull-to-refresh. Its target is cast to whatever type the chosen role expects. Callers must pair
 * each target with the matching classId, since a wrong pairing fails at the cast.
 */
package com.zalnoro.guestEventBooking

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnoro.login.LoginActivityLambda0
import com.zalnoro.networkResponce.MyEventResponse
import com.zalnoro.utils.FincasysDialog
import com.zalnoro.utils.VariableBag

// Shared listener; classId selects which target the callback acts on.
class GuestMyEventPassListener(
    private val target: Any,
    private val classId: Int
) : GuestMyEventAdapter.Click, FincasysDialog.FincasysDialogListener, SwipeRefreshLayout.OnRefreshListener {

    override fun CancelPasses(event: MyEventResponse.MyEvent) {
        val listener = target as GuestMyBookedEventFragmentListener
        // Free events are cancelled at once. Any other type only shows a dialog, which reuses this
        // class with the dialog as target, so confirming just dismisses it.
        if (event.getEventType().equals(VariableBag.EVENT_FREE, ignoreCase = true)) {
            listener.fragment.CancelPassesCall(event)
        } else {
            val dialog = FincasysDialog(listener.fragment.requireContext(), 4)
            dialog.setTitleText(listener.fragment.preferenceManager.getJSONKeyStringObject("cancel_pass_by_admin"))
            dialog.setConfirmText(listener.fragment.preferenceManager.getJSONKeyStringObject("ok"))
            dialog.setCancelable(true)
            dialog.setCancelClickListener(LoginActivityLambda0(5))
            dialog.setConfirmClickListener(GuestMyEventPassListener(dialog, 2))
            dialog.show()
        }
    }
    override fun onClick(dialog: FincasysDialog) {
        (target as FincasysDialog).dismiss()
    }
    override fun onRefresh() {
        // Ids 0, 3 and 4 pick the pass activity, the completed fragment and the booked fragment;
        // every other id falls to the upcoming fragment.
        when (classId) {
            0 -> {
                val activity = target as GuestMyEventPassActivity
                activity.swip_layout_pass.setRefreshing(true)
                activity.initCode()
            }

            3 -> GuestCompletedEventsFragment.lambdaRefresh(target as GuestCompletedEventsFragment)
            4 -> GuestMyBookedEventFragment.lambdaRefresh(target as GuestMyBookedEventFragment)
            else -> GuestUpcomingEventsFragment.lambdaRefresh(target as GuestUpcomingEventsFragment)
        }
    }
}
