/*
 * Shows the passes a user holds for one event as a refreshable list loaded from a REST call.
 * onCreate builds the REST service from stored credentials, binds the views, reads the event id,
 * attend id and location from the launching intent, registers this instance in Delegate and
 * triggers the first load through initCode. initCode fetches the passes on a background scheduler,
 * and each callback hops back to the UI thread to switch between the progress bar, the empty-state
 * text and the list. onDestroy clears the Delegate reference only while it still points at this
 * instance.
 */
package com.zalnoro.events

import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnoro.R
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.networkResponce.PassResponse
import com.zalnoro.utils.Delegate
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers
import java.util.Objects
import android.os.Bundle

class MyEventPassActivity : AppCompatActivity()
{
    lateinit var ps_bar_pass: ProgressBar
    lateinit var recy_my_pass: RecyclerView
    lateinit var tv_no_data: TextView
    lateinit var swip_layout_pass: SwipeRefreshLayout
    lateinit var toolBar: androidx.appcompat.widget.Toolbar
    lateinit var adapterMyPass: MyPassesAdapter
    lateinit var tools: Tools
    lateinit var  restCall: RestCall
    /**
     * The "0" default never survives onCreate: a missing EventId extra replaces it with an empty
     * string.
     */
    var eventId :String="0"
    lateinit var preferenceManager: PreferenceManager
    var eventAttendId:String=""
    var eventLocation:String=""
    var passStatus:Boolean?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_event_pass)
        preferenceManager = PreferenceManager(this)
        tools = Tools(this)
        // The password argument is derived from the society id, user id and stored mobile number,
        // so all three must already be in preferences before this screen opens.
        restCall= RestClient.createService(RestCall::class.java,
            preferenceManager.getBaseUrl(),
            preferenceManager.getApiKey(),
            preferenceManager.getRegisteredUserId(),Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
        ps_bar_pass = findViewById(R.id.MyEventPassActivity_ps_bar_pass)
        recy_my_pass = findViewById(R.id.MyEventPassActivity_recy_my_pass)
        tv_no_data = findViewById(R.id.MyEventPassActivity_tv_no_data)
        swip_layout_pass = findViewById(R.id.MyEventPassActivity_swip_layout_pass)

        toolBar = findViewById(R.id.toolBar)
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"))

        setSupportActionBar(toolBar)
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(preferenceManager.getJSONKeyStringObject("event_passes"))
        recy_my_pass.setLayoutManager(LinearLayoutManager(this))
        // Starting state until the first response arrives: spinner visible, empty text and list
        // hidden.
        ps_bar_pass.setVisibility(View.VISIBLE)
        tv_no_data.setVisibility(View.GONE)
        recy_my_pass.setVisibility(View.GONE)
        // Exposes this instance through a static holder; onDestroy releases it so the finished
        // activity is not kept reachable.
        Delegate.myEventPassActivity = this
        // The !! makes launching this activity without any extras throw a NullPointerException.
        val extras = getIntent().getExtras()!!
        eventId = extras.getString("EventId", "")
        eventAttendId = extras.getString("EventAttendID", "")
        eventLocation = extras.getString("EventLocation", "")
        // Both onNext and onError switch the refresh spinner off, so a swipe never leaves it
        // spinning.
        swip_layout_pass.setOnRefreshListener {
            swip_layout_pass.setRefreshing(true)
            initCode()
        }
        initCode()
    }

    fun initCode() {
        // Results arrive on Schedulers.newThread(), not the main thread, so every callback below
        // has to wrap its view updates in runOnUiThread.
        runOnUiThread {
            restCall.getEventPasses("getPassesDayWise", preferenceManager.getSocietyId(),
                preferenceManager.getUnitId(),preferenceManager.getRegisteredUserId(),
                eventId,eventAttendId,preferenceManager.getLanguageId())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.newThread())
                ?.subscribe(object : Subscriber<PassResponse?>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        runOnUiThread {


                            swip_layout_pass.setRefreshing(false)
                            ps_bar_pass.setVisibility(View.GONE)
                            // Shows the empty text only when no list is on screen, so a failed
                            // refresh keeps passes that were loaded earlier.
                            if (recy_my_pass.getVisibility() != View.VISIBLE) {
                                tv_no_data.setVisibility(View.VISIBLE)
                            }
                            Tools.toast(
                                this@MyEventPassActivity, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                1
                            )

                        }
                    }

                    override fun onNext(response: PassResponse?) {
                        runOnUiThread({
                            swip_layout_pass.setRefreshing(false)
                            var Json = Gson().toJson(response)
                            // A pass list is shown only for a non-null response with status "200"
                            // and at least one pass; for example, status "200" with zero passes
                            // falls to the else branch and shows the empty text.
                            if (response != null && response.getStatus().equals("200") && response.getPasses().size > 0) {

                                ps_bar_pass.setVisibility(View.GONE)
                                tv_no_data.setVisibility(View.GONE)
                                recy_my_pass.setVisibility(View.VISIBLE)
                                // A new adapter is built on each successful load, replacing the
                                // previous list entirely rather than merging into it.
                                adapterMyPass =
                                    MyPassesAdapter(
                                        this@MyEventPassActivity,
                                        response.getPasses(),
                                        preferenceManager.getSocietyName(),
                                        eventLocation,
                                        passStatus
                                    )
                                recy_my_pass.setAdapter(adapterMyPass)


                            }else {
                                // A refresh that returns no passes also hides a list that was
                                // visible before.
                                ps_bar_pass.setVisibility(View.GONE)
                                tv_no_data.setVisibility(View.VISIBLE)
                                recy_my_pass.setVisibility(View.GONE)
                            }

                        })
                    }
                })
        }
    }

    override fun onDestroy() {
        // The identity check stops an older instance being destroyed from clearing a newer
        // instance that has since registered itself.
        if (Delegate.myEventPassActivity === this) {
            Delegate.myEventPassActivity = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow simply closes this screen.
        if (id == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

}
