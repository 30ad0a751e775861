/*
 * Fills each page of a looping pager with one penalty photo and reports taps on it. The base
 * adapter gets a page view from inflateView and fills it through bindView, which looks up itemList
 * at listPosition and passes that entry's penalty_photo to Tools.displayImageBanner. The click
 * handler sends the same position and item to whatever PagerClickInterface was last given to
 * setUpInterface.
 */
package com.zalnoro.penalty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalnoro.R
import com.zalnoro.loopingviewpager.LoopingPagerAdapter
import com.zalnoro.networkResponce.PenaltyResponse
import com.zalnoro.utils.Tools

class PenaltySliderInfiniteAdapter(
    context: Context,
    itemList: List<PenaltyResponse.PenaltyImg>,
    infinite: Boolean
) : LoopingPagerAdapter<PenaltyResponse.PenaltyImg>(context, itemList, infinite) {
    /**
     * This is read when the tap happens, not when the page is bound, so a listener set after
     * binding still gets clicks; while it is null, taps do nothing.
     */
    private var pagerClickInterface: PagerClickInterface? = null
    override fun bindView(converView: View, listPosition: Int, viewType: Int) {
        val imageView = converView.findViewById<ImageView>(R.id.imageView)
        // Both !! assertions throw if itemList or the entry at listPosition is null, so the list
        // must hold non-null items.
        Tools.displayImageBanner(
            context,
            imageView,
            itemList!![listPosition]!!.penalty_photo
        )
        // setOnClickListener replaces any earlier listener on this view, so a view bound again
        // reports its newest listPosition.
        imageView.setOnClickListener {
            if (pagerClickInterface != null) {
                pagerClickInterface!!.click(listPosition, itemList!![listPosition])
            }
        }
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        // With attachToRoot set to false, the page comes back unattached, and the caller adds it
        // to container.
        return LayoutInflater.from(context).inflate(R.layout.custom_facility_layout, container, false)
    }

    interface PagerClickInterface {
        fun click(position: Int, item: PenaltyResponse.PenaltyImg?)
    }

    fun setUpInterface(pagerClickInterface: PagerClickInterface?) {
        this.pagerClickInterface = pagerClickInterface
    }

    private fun getBackgroundColor(index: Int): Int {
        val color: Int
        color = when (index) {
            0 -> android.R.color.holo_red_light
            1 -> android.R.color.holo_orange_light
            2 -> android.R.color.holo_green_light
            3 -> android.R.color.holo_blue_light
            4 -> android.R.color.holo_purple
            else -> android.R.color.black
        }
        return color
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 100
        private const val VIEW_TYPE_SPECIAL = 101
    }
}
