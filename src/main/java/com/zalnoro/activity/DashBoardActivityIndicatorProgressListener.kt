/*
 * Forwards page-scroll progress, an Int position and a Float offset, either to
 * DashBoardActivity.onSliderPageScrolled when classId is 0 or straight to the indicator reached
 * through a DashBoardSubscriber.
 */
package com.zalnoro.activity

class DashBoardActivityIndicatorProgressListener(
    private val first: Any?,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> DashBoardActivity.onSliderPageScrolled(
                this.first as DashBoardActivity,
                p1 as Int,
                p2 as Float
            )
            else -> {
                val subscriber = this.first as DashBoardSubscriber
                val position = p1 as Int
                val positionOffset = p2 as Float
                subscriber.activity.indicator.onPageScrolled(position, positionOffset)
                // The function type needs a return value, so this branch returns null.
                null
            }
        }
    }
}
