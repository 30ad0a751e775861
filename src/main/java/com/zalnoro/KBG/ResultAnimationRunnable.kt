/*
 * Defers a result animation: when run, it calls KBGNewActivity.runResultAnimation with the stored
 * activity and views and a fixed 1500L value. Each run repeats the same call with the same
 * arguments.
 */
package com.zalnoro.KBG

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.db.williamchart.view.BarChartView

class ResultAnimationRunnable(private val activity: KBGNewActivity, private val button: Button, private val chart: BarChartView, private val imageView: ImageView, private val textView1: TextView, private val textView2: TextView, private val textView3: TextView, private val textView4: TextView, private val layout: LinearLayout) : Runnable {

    override fun run() {
        KBGNewActivity.runResultAnimation(activity, button, chart, imageView, 1500L, textView1, textView2, textView3, textView4, layout)
    }
}
