/*
 * Receives occupation search results for SearchOccupationFragment over RxJava and touches the
 * fragment only while it is still added. A successful emission is not applied here; it is posted
 * to the UI thread wrapped in PopUpFragmentRunnable with tag 15. An error shows a toast and
 * switches the screen to its no-data state. handleOccupations in the companion applies a response
 * to the fragment: it stores the data, updates or creates the list adapter, sets which panels are
 * visible, and caches the response in preferences.
 */
package com.zalnoro.fragment

import android.view.View

import com.zalnoro.adapter.OccupationAdapter
import com.zalnoro.networkResponce.OccupationResponse
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.gson.Gson

import rx.Subscriber

class OccupationSubscriber(
    private val fragment: SearchOccupationFragment
) : Subscriber<OccupationResponse>() {

    override fun onCompleted() {}

    /**
     * Runs on the UI thread and leaves the no-data panel as the only visible section: refresh
     * stops, the form, list, swipe layout, search bar and progress bar are hidden, and the panel
     * text is set to the "no_data" string.
     */
    override fun onError(e: Throwable?) {
        if (fragment.isAdded) {
            fragment.activity!!.runOnUiThread {
                Tools.toast(
                    fragment.activity,
                    fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                    VariableBag.ERROR
                )
                fragment.searchOccupationFragSwipe.isRefreshing = false
                fragment.searchOccupationFragLin_b_form.visibility = View.GONE
                fragment.searchOccupationFragRecy_data.visibility = View.GONE
                fragment.searchOccupationFragSwipe.visibility = View.GONE
                fragment.searchOccupationFragRelativeSearchMember.visibility = View.GONE
                fragment.searchOccupationFragLinNodataFound.visibility = View.VISIBLE
                fragment.searchOccupationFragTv_no_data.text =
                    fragment.preferenceManager.getJSONKeyStringObject("no_data")
                fragment.searchOccupationFragPs_bar_search.visibility = View.GONE
            }
        }
    }

    override fun onNext(response: OccupationResponse) {
        if (fragment.isAdded) {
            fragment.activity!!.runOnUiThread(PopUpFragmentRunnable(15, response, fragment))
        }
    }

    companion object {
        fun handleOccupations(data: OccupationResponse, fragment: SearchOccupationFragment) {
            Gson().toJson(data)
            fragment.searchOccupationFragSwipe.isRefreshing = false

            // Success needs the exact string "200" and at least one occupation, so a "200"
            // response with an empty list still falls to the no-data branch.
            if (data.status.equals("200") && data.occupation.size > 0) {
                fragment.listData = data
                // The adapter is built and attached only for the first non-empty result; later
                // results reuse it through update so the RecyclerView keeps the same adapter.
                if (fragment.occupationAdapter != null) {
                    fragment.occupationAdapter!!.update(data.occupation)
                } else {
                    fragment.occupationAdapter = OccupationAdapter(fragment.activity, data.occupation)
                    fragment.searchOccupationFragRecy_data.adapter = fragment.occupationAdapter
                }
                fragment.searchOccupationFragRecy_data.visibility = View.VISIBLE
                fragment.searchOccupationFragSwipe.visibility = View.VISIBLE
                // The search bar and the form panel are never both shown: the bar appears only
                // when the form is not VISIBLE.
                fragment.searchOccupationFragRelativeSearchMember.visibility =
                    if (fragment.searchOccupationFragLin_b_form.visibility == View.VISIBLE)
                        View.GONE else View.VISIBLE
                fragment.searchOccupationFragLinNodataFound.visibility = View.GONE
                fragment.searchOccupationFragPs_bar_search.visibility = View.GONE
            } else {
                // Unlike onError, this branch leaves the no-data text as it is and shows no toast.
                fragment.searchOccupationFragLin_b_form.visibility = View.GONE
                fragment.searchOccupationFragRecy_data.visibility = View.GONE
                fragment.searchOccupationFragSwipe.visibility = View.GONE
                fragment.searchOccupationFragRelativeSearchMember.visibility = View.GONE
                fragment.searchOccupationFragLinNodataFound.visibility = View.VISIBLE
                fragment.searchOccupationFragPs_bar_search.visibility = View.GONE
            }
            // Runs after both branches, so an empty or failed response also replaces the cached
            // "occupation" entry.
            fragment.preferenceManager.setObject("occupation", data)
        }
    }
}
