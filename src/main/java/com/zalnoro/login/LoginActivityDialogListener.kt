/*
 * One class implements four callback interfaces so that a single integer classId can stand in for
 * dialog, gallery-click and upload callbacks across several screens. Dialog clicks mostly just
 * dismiss, upload results go to one of two lost-and-found screens, and gallery clicks ignore
 * classId entirely.
 */
package com.zalnoro.login

import com.zalnoro.gallery.GalleryViewActivity
import com.zalnoro.loastandfound.AddLostAndFoundActivity
import com.zalnoro.loastandfound.EditLostAndFoundActivity
import com.zalnoro.penalty.`PenaltyFragment$setInterface$1`
import com.zalnoro.utils.FincasysDialog
import com.zalnoro.utils.UpdateLostFound
import com.zalnoro.utils.UploadLostFound
import com.veinhorn.scrollgalleryview.ScrollGalleryView

/** Shared dialog, gallery and upload callback; [classId] selects the behaviour. */
class LoginActivityDialogListener(val classId: Int) : FincasysDialog.FincasysDialogListener,
    ScrollGalleryView.OnImageClickListener, UploadLostFound.UploadData, UpdateLostFound.UploadData {
    override fun onClick(position: Int) {
        GalleryViewActivity.logImageClick(position)
    }

    override fun onClick(dialog: FincasysDialog) {
        // Every branch except 26 dismisses the dialog, including the fallback, which catches 2,
        // 12, 13 and any id above 28; id 26 instead passes the dialog to the PenaltyFragment
        // handler without dismissing it here.
        when (classId) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            11 -> dialog.dismiss()
            14 -> dialog.dismiss()
            15 -> dialog.dismiss()
            16 -> dialog.dismiss()
            17 -> dialog.dismiss()
            18 -> dialog.dismiss()
            19 -> dialog.dismiss()
            20 -> dialog.dismiss()
            21 -> dialog.dismiss()
            22 -> dialog.dismiss()
            23 -> dialog.dismiss()
            24 -> dialog.dismiss()
            25 -> dialog.dismiss()
            26 -> `PenaltyFragment$setInterface$1`.`$r8$lambda$cdxeKmPVUOlJGBBdsYL1XPMwBAY`(dialog)
            27 -> dialog.dismiss()
            28 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }

    override fun upload(success: Boolean, result: String?) {
        when (classId) {
            // Id 12 reports to the add screen and any other id goes to the edit screen; both
            // handlers take result before success, the reverse of this method's parameter order.
            12 -> AddLostAndFoundActivity.`$r8$lambda$WUBNl1vFK_gkoU_5H7PvqvB7vcA`(result, success)
            else -> EditLostAndFoundActivity.`$r8$lambda$Yt_OcZ_T4k5KjvkVHDemODB_p1Y`(result, success)
        }
    }
}
