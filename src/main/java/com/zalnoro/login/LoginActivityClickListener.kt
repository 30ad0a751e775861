/*
 * Routes a view click to one of twelve static handlers picked by the integer classId fixed at
 * construction, so one listener class serves many screens. The listener keeps no reference to any
 * activity; each handler receives only the clicked view and must find whatever else it needs from
 * that view.
 */
package com.zalnoro.login

import android.view.View

import com.zalnoro.addMoreSociety.AddMoreLoginActivity
import com.zalnoro.buysell.activity.AllBuySellDetailsActivity
import com.zalnoro.buysell.activity.MyBuySellDetailsActivityActivity
import com.zalnoro.classified.activity.AllClassifiedItemDetailsActivity
import com.zalnoro.classified.activity.MyClassifiedDetailsActivity
import com.zalnoro.events.EventDetailsActivity
import com.zalnoro.guestEventBooking.GuestEventDetailsActivity
import com.zalnoro.guestUser.GuestUserRegistrationActivity
import com.zalnoro.registration.PrimaryUserRegistrationActivity

/** Shared click listener; [classId] selects which screen's handler receives the click. */
class LoginActivityClickListener(val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids 6 and 7 both go to EventDetailsActivity, and 8 and 9 to GuestEventDetailsActivity,
        // each to a separate handler; any id outside 0 to 11 turns the click into a silent no-op.
        when (classId) {
            0 -> LoginActivity.onSnackbarAction(view)
            1 -> AddMoreLoginActivity.`$r8$lambda$Vm19CWsXbJ95a1NCb8it6eUjVdU`(view)
            2 -> AllBuySellDetailsActivity.`$r8$lambda$ILWr3jgNC_Cp_c7fNa8_8OJedhM`(view)
            3 -> MyBuySellDetailsActivityActivity.`$r8$lambda$Qv4r5jhNHkZYOlt3H9787FbQ3ew`(view)
            4 -> AllClassifiedItemDetailsActivity.`$r8$lambda$fh697Iq6hkg2tnGO06fN7_6fUug`(view)
            5 -> MyClassifiedDetailsActivity.`$r8$lambda$Qak1pUf8mT8AnGqZeHm2PUcDQQo`(view)
            6 -> EventDetailsActivity.`$r8$lambda$DJnVdmQRWj19N8YwTE5GDAJDzGA`(view)
            7 -> EventDetailsActivity.`$r8$lambda$kiofUt0x7CupJQkmvqOmeKPzBe0`(view)
            8 -> GuestEventDetailsActivity.`$r8$lambda$yodP_hBQGBNoQvSkPwDQ0uPzack`(view)
            9 -> GuestEventDetailsActivity.`$r8$lambda$jbPl_KZa5OuRW0pvxQXQU5bCpNI`(view)
            10 -> GuestUserRegistrationActivity.`$r8$lambda$fEtE4zjXkAfuEyR7SpzsvX7Beak`(view)
            11 -> PrimaryUserRegistrationActivity.`$r8$lambda$LXoQWA18bmBNvRmtYPzKi9CMrqQ`(view)
            else -> {
            }
        }
    }
}
