/*
 * Handles taps from HappyBirthdayAdapter. For someone else's birthday it reuses the activity's
 * shared dialogBuilder with the send_birthday_wishes layout and fills it with the person's name,
 * company and profile picture. It also sets labels read from the preference manager's string keys.
 * Done checks the message, then sends it with callSociety.SendWishes on an IO thread and handles
 * the reply on the main thread. On success the dialog closes and the slider data is reloaded.
 */
package com.zalnoro.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zalnoro.KBG.SharedHelpers
import com.zalnoro.R
import com.zalnoro.adapter.HappyBirthdayAdapter
import com.zalnoro.birthdaywishes.ViewBirthDayWishesActivity
import com.zalnoro.networkResponce.CommonResponse
import com.zalnoro.networkResponce.SliderResponse
import com.zalnoro.utils.FincasysTextView
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.mikhaellopez.circularimageview.CircularImageView
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Opens the received wishes list, or a dialog to send birthday wishes to the clicked user
class BirthdayItemClickListener(private val activity: DashBoardActivity) : HappyBirthdayAdapter.OnAdapterItemClick {

    override fun onItemClick(position: Int, birthdays: SliderResponse.Birthdays, isOwnBirthday: Boolean) {
        if (isOwnBirthday) {
            activity.startActivity(Intent(activity, ViewBirthDayWishesActivity::class.java))
        } else {
            // The dialog object belongs to the activity, so its content is replaced on every tap
            // and each view below must be looked up again after this call.
            activity.dialogBuilder.setContentView(R.layout.send_birthday_wishes)
            val done_btn = activity.dialogBuilder.findViewById<Button>(R.id.ServiceProviderMoreDetailActivitydone_btn)
            val cancel_bt = activity.dialogBuilder.findViewById<Button>(R.id.ServiceProviderMoreDetailActivitycancel_bt)
            val edit_review = activity.dialogBuilder.findViewById<EditText>(R.id.ServiceProviderMoreDetailActivityeditReview)
            val title = activity.dialogBuilder.findViewById<TextView>(R.id.title)
            val userProfile = activity.dialogBuilder.findViewById<CircularImageView>(R.id.userProfile)
            val tvUsername = activity.dialogBuilder.findViewById<FincasysTextView>(R.id.tvUsername)
            val tvDesignation = activity.dialogBuilder.findViewById<FincasysTextView>(R.id.tvDesignation)

            tvUsername.text = birthdays.user_full_name
            tvDesignation.text = birthdays.company_name

            Tools.displayImageProfileCir(activity, userProfile, birthdays.user_profile_pic)

            // Texts come from preference-manager keys, not resources, so the labels show whatever
            // strings are stored under these keys.
            title.text = activity.preferenceManager.getJSONKeyStringObject("send_wishes")
            cancel_bt.text = activity.preferenceManager.getJSONKeyStringObject("cancel")
            done_btn.text = activity.preferenceManager.getJSONKeyStringObject("done")
            edit_review.hint = activity.preferenceManager.getJSONKeyStringObject("write_here")


            // ColorDrawable(0) is fully transparent, so the layout's own background is what shows
            // around the content.
            activity.dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(0))
            // With cancelable off, back presses and outside taps do not close it; only cancel or a
            // successful send does.
            activity.dialogBuilder.setCancelable(false)

            done_btn.setOnClickListener {
                // The trim drops every character up to and including the space, so input such as
                // two spaces and a newline becomes empty, shows the prompt toast and sends
                // nothing.
                if (edit_review.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    Toast.makeText(
                        activity,
                        "" + activity.preferenceManager.getJSONKeyStringObject("please_enter_message"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Loading starts before the request and is stopped in both onError and onNext.
                    activity.tools.showLoading()

                    // Sends the sender's ids, the recipient's user_id, the trimmed message, the
                    // sender's name and the language id; every tap on done with text starts a new
                    // request.
                    activity.callSociety.SendWishes(
                        "SendWishes",
                        activity.preferenceManager.registeredUserId,
                        activity.preferenceManager.societyId, birthdays.user_id,
                        SharedHelpers.getTrimmedText(edit_review),
                        activity.preferenceManager.userName, activity.preferenceManager.languageId
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<Any?>() {
                            override fun onCompleted() {}
                            // A failed call leaves the dialog open with the typed text and shows
                            // the error message.
                            override fun onError(e: Throwable) {
                                activity.tools.stopLoading()
                                Toast.makeText(activity, "" + e.localizedMessage, Toast.LENGTH_SHORT).show()
                            }

                            override fun onNext(o: Any?) {
                                // The reply is expected to be a CommonResponse; any other type
                                // throws at this cast.
                                val response = o as CommonResponse
                                activity.tools.stopLoading()
                                // Status is compared with SUCCESS_CODE ignoring case; any other
                                // status only shows the message and leaves the dialog open with
                                // its text for a retry.
                                if (response.status.equals(VariableBag.SUCCESS_CODE, ignoreCase = true)) {
                                    Toast.makeText(activity, "" + response.message, Toast.LENGTH_SHORT).show()
                                    // On success the field is cleared, the dialog closed and
                                    // getSliderData reloads the slider.
                                    edit_review.setText("")
                                    activity.dialogBuilder.dismiss()
                                    activity.getSliderData()
                                } else {
                                    Toast.makeText(activity, "" + response.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                }
            }

            cancel_bt.setOnClickListener { view: View? ->
                activity.dialogBuilder.dismiss()
            }
            // Shown last, so the dialog appears with its texts, image and listeners already in
            // place.
            activity.dialogBuilder.show()
        }
    }

}
