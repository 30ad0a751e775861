/*
 * Shows the signed-in guest's event passes for one event in a swipe-to-refresh list. onCreate
 * builds the authenticated RestCall from stored preferences, binds the views, reads the event ids
 * from the intent and then calls initCode. initCode requests the day-wise passes and hands the
 * result to GuestMyEventPassSubscriber. That subscriber writes straight into this activity's
 * public view fields and adapter, so those fields must be bound before initCode runs. A static
 * reference in Delegate exposes the live instance until it is destroyed.
 */
package com.zalnoro.guestEventBooking

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.zalnoro.utils.Delegate
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag

import java.util.Objects

import rx.schedulers.Schedulers

class GuestMyEventPassActivity : AppCompatActivity() {
    lateinit var restCall: RestCall
    lateinit var ps_bar_pass: ProgressBar
    lateinit var recy_my_pass: RecyclerView
    lateinit var tv_no_data: TextView
    lateinit var swip_layout_pass: SwipeRefreshLayout
    lateinit var toolBar: Toolbar
    lateinit var adapterMyPass: GuestMyPassesAdapter
    lateinit var tools: Tools
    lateinit var preferenceManager: PreferenceManager
    /**
     * These are defaults only; onCreate overwrites eventId, eventAttendId and eventLocation from
     * the intent before the first request.
     */
    var eventId: String = "0"
    var eventAttendId: String = ""
    var eventLocation: String = ""
    /**
     * Passed unchanged to each GuestMyPassesAdapter that the subscriber builds; nothing in this
     * class assigns it.
     */
    var passStatus: Boolean? = null

    @SuppressLint("CheckResult")
    fun initCode() {
        // The request is only built and subscribed here; the network call runs on the io
        // scheduler, and the subscriber itself switches to the UI thread before changing views.
        runOnUiThread {
            restCall.GuestgetEventPasses(
                "getPassesDayWise",
                preferenceManager.societyId,
                preferenceManager.unitId,
                preferenceManager.registeredUserId,
                eventId,
                eventAttendId,
                preferenceManager.languageId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(GuestMyEventPassSubscriber(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_event_pass)
        preferenceManager = PreferenceManager(this@GuestMyEventPassActivity)
        tools = Tools(this@GuestMyEventPassActivity)
        restCall = RestClient.createService(
            RestCall::class.java,
            preferenceManager.baseUrl,
            preferenceManager.apiKey,
            preferenceManager.registeredUserId,
            Tools.getCurrentPassword(
                preferenceManager.societyId,
                preferenceManager.registeredUserId,
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile)
            )
        )
        ps_bar_pass = findViewById(R.id.MyEventPassActivity_ps_bar_pass)
        recy_my_pass = findViewById(R.id.MyEventPassActivity_recy_my_pass)
        tv_no_data = findViewById(R.id.MyEventPassActivity_tv_no_data)
        swip_layout_pass = findViewById(R.id.MyEventPassActivity_swip_layout_pass)
        toolBar = findViewById(R.id.toolBar)
        tv_no_data.text = preferenceManager.getJSONKeyStringObject("no_data")
        setSupportActionBar(toolBar)
        Objects.requireNonNull(supportActionBar)!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = preferenceManager.getJSONKeyStringObject("event_passes")
        recy_my_pass.layoutManager = LinearLayoutManager(this@GuestMyEventPassActivity)
        // Start in the loading state, with only the progress bar showing, until the subscriber
        // picks either the list or the empty message.
        ps_bar_pass.visibility = View.VISIBLE
        tv_no_data.visibility = View.GONE
        recy_my_pass.visibility = View.GONE
        Delegate.guestMyEventPassActivity = this
        // The extras bundle must be present, because with none the !! throws; a missing key only
        // yields the empty-string default.
        eventId = intent.extras?.getString("EventId", "")!!
        eventAttendId = intent.extras?.getString("EventAttendID", "")!!
        eventLocation=intent.extras?.getString("EventLocation", "")!!
        // A swipe re-runs the same request; the subscriber clears the refreshing flag on both
        // success and error.
        swip_layout_pass.setOnRefreshListener {
            swip_layout_pass.setRefreshing(true)
            initCode()
        }
        initCode()
    }

    override fun onDestroy() {
        // Clear the static slot only if it still points at this instance, so a newer instance that
        // has registered itself is not dropped.
        if (Delegate.guestMyEventPassActivity === this) {
            Delegate.guestMyEventPassActivity = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
