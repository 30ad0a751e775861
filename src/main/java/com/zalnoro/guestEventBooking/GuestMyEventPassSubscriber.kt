/*
 * Receives the pass list response for GuestMyEventPassActivity and updates that activity's views.
 * Both callbacks arrive off the main thread, so each one posts its work through runOnUiThread
 * before touching views.
 */
package com.zalnoro.guestEventBooking

import android.view.View

import com.zalnoro.networkResponce.PassResponse
import com.zalnoro.utils.Tools
import com.google.gson.Gson

import rx.Subscriber

class GuestMyEventPassSubscriber(private val activity: GuestMyEventPassActivity) : Subscriber<PassResponse>() {
    override fun onCompleted() {
    }

    /**
     * On failure the refresh spinner and the progress bar stop. The empty message appears only if
     * no list is showing, so passes from an earlier load stay visible after a failed refresh.
     */
    override fun onError(e: Throwable?) {
        activity.runOnUiThread(Runnable {
            activity.swip_layout_pass.setRefreshing(false)
            activity.ps_bar_pass.visibility = View.GONE
            if (activity.recy_my_pass.visibility != View.VISIBLE) {
                activity.tv_no_data.visibility = View.VISIBLE
            }
            Tools.toast(
                activity, "" + activity.preferenceManager.getJSONKeyStringObject(
                    "no_internet_connection"
                ), 1
            )
        })
    }

    override fun onNext(passResponse: PassResponse?) {
        activity.runOnUiThread(Runnable { showPasses(activity, passResponse) })
    }

    /**
     * Only status "200" with at least one pass shows the list, and a new adapter is built for
     * every such response. A null response, any other status or an empty list all show the empty
     * message.
     */
    private fun showPasses(activity: GuestMyEventPassActivity, passResponse: PassResponse?) {
        activity.swip_layout_pass.setRefreshing(false)
        val gson = Gson()
        val response = gson.toJson(passResponse)
        if (passResponse != null && passResponse.status.equals("200")) {
            if (passResponse.passes.size > 0) {
                activity.ps_bar_pass.visibility = View.GONE
                activity.tv_no_data.visibility = View.GONE
                activity.recy_my_pass.visibility = View.VISIBLE
                activity.adapterMyPass =
                    GuestMyPassesAdapter(activity, passResponse.passes, activity.preferenceManager.societyName, activity.eventLocation, activity.passStatus)
                activity.recy_my_pass.adapter = activity.adapterMyPass
            } else {
                activity.ps_bar_pass.visibility = View.GONE
                activity.tv_no_data.visibility = View.VISIBLE
                activity.recy_my_pass.visibility = View.GONE
            }
        } else {
            activity.ps_bar_pass.visibility = View.GONE
            activity.tv_no_data.visibility = View.VISIBLE
            activity.recy_my_pass.visibility = View.GONE
        }

    }
}
