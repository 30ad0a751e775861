/*
 * Starts SelectBlockRegistrationActivity for a result through the activity's
 * waitResultForSelectBlockRegistrationActivity launcher, then runs the activity transition
 * animation. The intent carries the society id, user type, base URL and API key from the
 * preference manager plus fixed flags. Both classId branches build the same intent, so classId
 * does not change the result.
 */
package com.zalnoro.activity

import android.content.Intent
import android.view.View
import com.zalnoro.registration.SelectBlockRegistrationActivity

// Opens the block selection screen to add another unit
class RegistrationClickListener(private val owner: RegistrationSubscriber, private val classId: Int) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val i = Intent(owner.activity, SelectBlockRegistrationActivity::class.java)
                i.putExtra("societyId", owner.activity.preferenceManager.societyId)
                i.putExtra("type", owner.activity.preferenceManager.getKeyValueString("userType"))
                // These flag values are constants, so every click opens the screen in the same
                // mode whatever the user or branch.
                i.putExtra("from", "1")
                i.putExtra("isAddMore", false)
                i.putExtra("isAddMoreUnit", true)
                i.putExtra("baseUrl", owner.activity.preferenceManager.baseUrl)
                i.putExtra("apiKey", owner.activity.preferenceManager.apiKey)
                i.putExtra("isSociety",false)
                // Launching through the registered launcher sends the picked result back to the
                // activity's callback for that launcher.
                owner.activity.waitResultForSelectBlockRegistrationActivity.launch(i)
                // The animation call comes right after the launch so it applies to this screen
                // change.
                owner.activity.tools.activity_anim(owner.activity)
            }
            else -> {
                val i = Intent(owner.activity, SelectBlockRegistrationActivity::class.java)
                i.putExtra("societyId", owner.activity.preferenceManager.societyId)
                i.putExtra("type", owner.activity.preferenceManager.getKeyValueString("userType"))
                i.putExtra("from", "1")
                i.putExtra("isAddMore", false)
                i.putExtra("isAddMoreUnit", true)
                i.putExtra("baseUrl", owner.activity.preferenceManager.baseUrl)
                i.putExtra("apiKey", owner.activity.preferenceManager.apiKey)
                i.putExtra("isSociety",false)
                owner.activity.waitResultForSelectBlockRegistrationActivity.launch(i)
                owner.activity.tools.activity_anim(owner.activity)
            }
        }
    }
}
