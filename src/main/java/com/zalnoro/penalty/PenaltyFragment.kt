/*
 * Loads and shows the current user's penalty list. Each time the fragment resumes or the user
 * swipes to refresh, it sends a multipart "getList" request built from stored preferences, then
 * fills a RecyclerView or shows a no-data panel. onCreateView must run first, because it builds
 * the REST service and binds the views that the other methods use. The request runs on an io
 * scheduler and results arrive on a new thread, so view changes are posted back with
 * runOnUiThread. After each successful load, setInterface wires the adapter's callbacks to open
 * details, show an invoice dialog, or warn that online payment is off.
 */
package com.zalnoro.penalty

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnoro.R
import com.zalnoro.adapter.PenaltyAdapter
import com.zalnoro.fragment.InvoiceFragment
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.networkResponce.PenaltyResponse
import com.zalnoro.utils.FincasysDialog
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import com.google.gson.Gson

import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class PenaltyFragment : Fragment() {

    /**
     * View references are bound in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rel_nodata: RelativeLayout
    lateinit var recy_list: RecyclerView
    lateinit var ps_bar: LinearLayout
    lateinit var swipe_data: SwipeRefreshLayout
    lateinit var imgIcon: ImageView

    /**
     * Assigned only when the pay action is tapped on a penalty whose isPay flag is false.
     */
    lateinit var fincasysDialog: FincasysDialog
    var preferenceManager: PreferenceManager? = null
    var tools: Tools? = null
    /**
     * Kept across loads, so a refresh updates the existing adapter instead of building a new one.
     */
    var penaltyAdapter: PenaltyAdapter? = null
    lateinit var tv_no_data: TextView
    var call: RestCall? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_penalty, container, false)

        preferenceManager = PreferenceManager(activity)
        tools = Tools(activity)
        // The service is built once per view creation from the stored base URL, API key and user
        // id, plus a password that Tools.getCurrentPassword derives from society id, user id and
        // mobile.
        this.call = RestClient.createService(
            RestCall::class.java,
            preferenceManager!!.baseUrl,
            preferenceManager!!.apiKey,
            preferenceManager!!.registeredUserId,
            Tools.getCurrentPassword(
                preferenceManager!!.societyId,
                preferenceManager!!.registeredUserId,
                preferenceManager!!.getKeyValueString(VariableBag.USER_Mobile)
            )
        )

        rel_nodata = view.findViewById<View>(R.id.rel_nodata) as RelativeLayout
        recy_list = view.findViewById<View>(R.id.recy_list_penalti) as RecyclerView
        ps_bar = view.findViewById<View>(R.id.lin_ps_load) as LinearLayout
        swipe_data = view.findViewById<View>(R.id.swipe_data) as SwipeRefreshLayout
        imgIcon = view.findViewById<View>(R.id.imgIcon) as ImageView
        tv_no_data = view.findViewById<View>(R.id.tv_no_data) as TextView


        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means the list refreshes every time the fragment returns to the
        // foreground, including its first display.
        initCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tools.displayImage(context, imgIcon, preferenceManager!!.noDataIcon)
        recy_list.layoutManager = LinearLayoutManager(activity)
        // Start with only the loader showing; handleResponse or onError later decides between the
        // list and the no-data panel.
        ps_bar.visibility = View.VISIBLE
        rel_nodata.visibility = View.GONE
        recy_list.visibility = View.GONE
        swipe_data.setOnRefreshListener { refreshData() }
    }

    private fun refreshData() {
        swipe_data.isRefreshing = true
        initCode()
        // Hide the refresh spinner after a fixed delay
        Handler(Looper.getMainLooper()).postDelayed({
            swipe_data.isRefreshing = false
        }, 2500)
    }

    /**
     * Every value is sent as a plain multipart text part; the "getList" key names the operation
     * for the endpoint. Each call starts a new request and does not cancel an earlier one.
     */
    fun initCode() {
        val society_id =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), preferenceManager!!.societyId)
        val unitId =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), preferenceManager!!.unitId)
        val userIdData =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(),preferenceManager!!.registeredUserId)

        val key = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "getList")

        val language_id =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), preferenceManager!!.languageId)
        val countryID =
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                preferenceManager!!.countryID
            )


        val result: Single<PenaltyResponse> =
            call!!.getPenalty(
                key,
                society_id,
                userIdData,
                unitId,
                countryID,
                language_id
            )

        // observeOn(newThread) means onNext and onError do not run on the main thread, which is
        // why both post their view work through runOnUiThread.
        result.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<PenaltyResponse>() {
                override fun onCompleted() {


                }

                @SuppressLint()
                override fun onError(e: Throwable?) {
                    // Called when an error occurs
                    if (isVisible) {

                        // Any failure, not only a lost connection, shows the no-data panel and the
                        // no_internet_connection toast. The isVisible check skips this when the
                        // fragment is hidden.
                        activity!!.runOnUiThread { // Stuff that updates the UI
                            tv_no_data.text =
                                "" + preferenceManager!!.getJSONKeyStringObject("no_data")
                            ps_bar.visibility = View.GONE
                            rel_nodata.visibility = View.VISIBLE
                            recy_list.visibility = View.GONE
                            Tools.toast(
                                activity,
                                preferenceManager!!.getJSONKeyStringObject("no_internet_connection"),
                                Toast.LENGTH_LONG
                            )

                        }
                    }
                }

                @SuppressLint()
                override fun onNext(apiData: PenaltyResponse?) {
                    // A reply that arrives while the fragment is not visible is dropped; the next
                    // onResume requests the list again.
                    if (isVisible) {
                        activity!!.runOnUiThread(Runnable {
                            handleResponse(apiData)
                        })
                    }
                }
            })
    }


    private fun handleResponse(response: PenaltyResponse?) {
        Gson().toJson(response)

        // Status is compared as a string. Any value other than "200" shows the no-data panel. A
        // null response throws here because of the !!.
        if (response!!.status.equals("200")) {
            ps_bar.visibility = View.GONE
            rel_nodata.visibility = View.GONE
            recy_list.visibility = View.VISIBLE

            // When the adapter already exists, it gets the new list. It is reattached if the
            // RecyclerView holds a different adapter, as happens after the view is recreated while
            // this fragment instance is kept.
            if (penaltyAdapter != null) {
                penaltyAdapter!!.update(response.penalty)
                if (recy_list.adapter !== penaltyAdapter) {
                    recy_list.adapter = penaltyAdapter
                }
            } else {
                penaltyAdapter = PenaltyAdapter(activity, response.penalty)
                recy_list.adapter = penaltyAdapter
            }
            // Re-registering after each successful load keeps the adapter's callbacks pointed at
            // this fragment.
            setInterface()
        } else {
            tv_no_data.text = "" + preferenceManager!!.getJSONKeyStringObject("no_data")
            ps_bar.visibility = View.GONE
            rel_nodata.visibility = View.VISIBLE
            recy_list.visibility = View.GONE

        }
    }

    internal fun setInterface() {
        if (penaltyAdapter != null) {
            penaltyAdapter!!.setUpInterface(object : PenaltyAdapter.PenaltyInterface {
                override fun pay(penalty: PenaltyResponse.Penalty?, isPayment: Boolean) {
                    // isPayment true means the pay action. The penalty's isPay flag then chooses
                    // between opening the details screen and showing the payment-off dialog.
                    // isPayment false opens the invoice instead.
                    if (isPayment) {
                        if (penalty!!.isPay) {
                            val intent =
                                Intent(context, PenaltyDetailsActivity::class.java)
                            intent.putExtra("Penalty", penalty)
                            startActivity(intent)
                        } else {
                            // The !! throws if the fragment has no context when the callback
                            // fires.
                            fincasysDialog =
                                context?.let {
                                    FincasysDialog(
                                        it,
                                        3
                                    )
                                }!!
                            fincasysDialog.setTitleText(
                                preferenceManager!!.getJSONKeyStringObject(
                                    "online_payment_off"
                                )
                            )
                            fincasysDialog.setConfirmText(preferenceManager!!.getJSONKeyStringObject("ok"))
                            fincasysDialog.hideConfirmButton(false)
                            // The confirm button only closes the dialog; no other action follows.
                            fincasysDialog.setConfirmClickListener { obj ->
                                dismissDialog(
                                    obj
                                )
                            }
                            fincasysDialog.show()
                        }

                    } else {
                        // The language is appended with "&", so invoiceUrl is expected to carry a
                        // query string already. For example, "...?id=5" with language 1 becomes
                        // "...?id=5&language_id=1".
                        val invoiceDialog =
                            InvoiceFragment(penalty?.invoiceUrl + "&language_id=" + preferenceManager!!.languageId)
                        // Shown through childFragmentManager, so the dialog is tied to this
                        // fragment's lifecycle.
                        invoiceDialog.show(childFragmentManager, "invoiceDialog")
                    }
                }

                // A row tap opens the details screen whatever the isPay flag is, passing the
                // penalty under the "Penalty" extra key, the same key the pay path uses.
                override fun Click(penalty: PenaltyResponse.Penalty?) {
                    val intent = Intent(context, PenaltyDetailsActivity::class.java)
                    intent.putExtra("Penalty", penalty!!)
                    startActivity(intent)
                }

                private fun dismissDialog(obj: FincasysDialog) {
                    obj.dismiss()
                }
            })
        }
    }
}
