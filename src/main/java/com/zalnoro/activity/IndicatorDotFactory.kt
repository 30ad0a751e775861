/*
 * Builds one new 15 by 15 pixel dot per call. With classId 0 the argument must be a FrameLayout
 * and gets FrameLayout params; with any other value it must be a LinearLayout and gets
 * LinearLayout params. A wrong parent type throws at the cast. The parent is only cast and never
 * given the dot, so the dot comes back unattached.
 */
package com.zalnoro.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalnoro.R

// Creates the slider indicator dots: 0 builds the selected dot, anything else the unselected one
class IndicatorDotFactory(private val owner: SliderSubscriber, private val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val i = p1 as FrameLayout
                val dot = View(owner.activity)
                dot.layoutParams = FrameLayout.LayoutParams(15, 15)
                dot.setBackgroundResource(R.drawable.circle_selected)

                return dot
            }
            else -> {
                val i = p1 as LinearLayout
                val dot = View(owner.activity)
                dot.layoutParams = LinearLayout.LayoutParams(15, 15)
                dot.setBackgroundResource(R.drawable.circle_unselected)

                return dot
            }
        }
    }
}
