package com.zalnoro.activity

import android.app.Dialog
import android.view.View
import com.zalnoro.fragment.ImageViewFragment
import com.google.android.material.snackbar.Snackbar

/**
 * classId 0 expects a DashBoardActivity and a Snackbar, 1 a FullDetailsNotificationActivityOnClick
 * and a file name, and others a ProfileSetupScreenActivity and a Dialog.
 */
class DashBoardActivityLambda9(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> DashBoardActivity.onSnackbarActionClick(
                this.first as DashBoardActivity,
                this.second as Snackbar,
                view
            )
            1 -> {
                val onClick = this.first as FullDetailsNotificationActivityOnClick
                // The extension check is a substring match, so a name like "photo.jpg.pdf" also
                // opens in the image viewer.
                val uploadFile = this.second as String

                // Images open in the viewer dialog, other files are opened externally
                if (uploadFile.toLowerCase().contains("jpg") ||
                    uploadFile.toLowerCase().contains("jpeg") ||
                    uploadFile.toLowerCase().contains("png")) {
                    ImageViewFragment(
                        uploadFile,
                        false,
                        true
                    ).show(
                        onClick.listener.activity.supportFragmentManager,
                        "dialogPop"
                    )
                } else {
                    onClick.listener.activity.openFile(uploadFile)
                }
            }
            else -> ProfileSetupScreenActivity.onDialogViewClick(
                this.first as ProfileSetupScreenActivity,
                this.second as Dialog,
                view
            )
        }
    }
}
