package com.zalnoro.activity

import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.pinLocker.LockPinDialogFragment
import com.zalnoro.utils.FincasysDialog

/**
 * The type of extra depends on which callback fires: a String for the lock result, a
 * FincasysDialog for dialog clicks. (Its third callback, the area list item of
 * ProfileSetupScreenActivity, is left out: that screen handles its list clicks in its own
 * listener, and the static it called does not exist.)
 */
class DashBoardActivityLockDialogListener(
    private val base: BaseActivityClass,
    private val extra: Any?
) : FincasysDialog.FincasysDialogListener, LockPinDialogFragment.LockInterface {

    override fun lockinter(result: Boolean) {
        DashBoardActivity.onLockResult(
            this.base as DashBoardActivity,
            this.extra as String,
            result
        )
    }

    override fun onClick(dialog: FincasysDialog) {
        DashBoardActivity.onDialogClick(
            this.base as DashBoardActivity,
            this.extra as FincasysDialog,
            dialog
        )
    }
}
