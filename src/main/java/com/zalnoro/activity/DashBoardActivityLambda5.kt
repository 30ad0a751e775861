package com.zalnoro.activity

import com.zalnoro.adapter.SpinAdapter
import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.pinLocker.LockPinDialogFragment
import com.zalnoro.utils.FincasysDialog

/**
 * The type of extra depends on which callback fires: a String for the lock result, a
 * FincasysDialog for dialog clicks, a SpinAdapter for area items.
 */
class DashBoardActivityLambda5(
    private val base: BaseActivityClass,
    private val extra: Any?
) : FincasysDialog.FincasysDialogListener, LockPinDialogFragment.LockInterface,
    SpinAdapter.AreaSingleClickListener {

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

    /**
     * This callback needs base to be a ProfileSetupScreenActivity; the other two need a
     * DashBoardActivity.
     */
    override fun onItemClickListener(
        selectedLocality: String?,
        radius: String?,
        position: Int
    ) {
        ProfileSetupScreenActivity.onAreaItemClick(
            this.base as ProfileSetupScreenActivity,
            this.extra as SpinAdapter,
            selectedLocality,
            radius,
            position
        )
    }
}
