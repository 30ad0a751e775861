/*
 * Supplies the pages of a looping image slider, showing each slider item's banner image and, when
 * it has one, a scrolling date label. LoopingPagerAdapter calls inflateView and then bindView with
 * a position into itemList. Taps on an image go to the PagerClickInterface last passed to
 * setUpInterface.
 */
package com.zalnoro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalnoro.R
import com.zalnoro.loopingviewpager.LoopingPagerAdapter
import com.zalnoro.networkResponce.SliderResponse
import com.zalnoro.utils.FincasysTextView
import com.zalnoro.utils.OnSingleClickListener
import com.zalnoro.utils.Tools

import javax.inject.Inject

class ImageSliderInfiniteAdapter @Inject constructor(
    context: Context, itemList: List<SliderResponse.Slider>,
    infinite: Boolean
) : LoopingPagerAdapter<SliderResponse.Slider>(context, itemList, infinite) {

    /**
     * Stays null until setUpInterface is called, and while it is null, taps are ignored.
     */
    private var pagerClickInterface: PagerClickInterface? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 100
        private const val VIEW_TYPE_SPECIAL = 101
    }

    /**
     * Ignores viewType and listPosition, so every page uses the same layout.
     */
    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.custom_layout, container, false)
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val imageView: ImageView = convertView.findViewById(R.id.imageView)
        // Throws if itemList is null.
        Tools.displayImageBanner(context, imageView, itemList?.get(listPosition)!!.sliderImageName)
        val tvDate:FincasysTextView = convertView.findViewById(R.id.tv_dateView)!!
        // A null dateView hides the label entirely. Otherwise the text gets a two-space prefix.
        if (itemList!![listPosition].dateView != null){
            tvDate.visibility = View.VISIBLE
            tvDate.setTextWithMarquee("  "+itemList!![listPosition].dateView)
        }else{
            tvDate.visibility = View.GONE
        }

        imageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (pagerClickInterface != null)
                    // Passes the index into itemList, not the looping pager's own position.
                    pagerClickInterface!!.click(listPosition, itemList!![listPosition])
            }
        })

    }

    private fun getBackgroundColor(position: Int): Int {
        return when (position) {
            // Gives a colour for positions 0 to 4, for example 2 gives green, and any other
            // position, such as 7, gives black.
            0 -> android.R.color.holo_red_light
            1 -> android.R.color.holo_orange_light
            2 -> android.R.color.holo_green_light
            3 -> android.R.color.holo_blue_light
            4 -> android.R.color.holo_purple
            else -> android.R.color.black
        }
    }

    interface PagerClickInterface {
        fun click(position: Int, slider: SliderResponse.Slider?)
    }
    /**
     * Passing null stops taps from being forwarded.
     */
    fun setUpInterface(pagerClickInterface: PagerClickInterface?){
        this.pagerClickInterface = pagerClickInterface
    }
}
