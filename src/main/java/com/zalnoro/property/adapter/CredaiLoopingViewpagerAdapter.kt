/*
 * Shows property-home slider images in a looping pager and forwards taps on them. For each page,
 * inflateView builds the view from custom_layout. bindView then sends the Slider's sliderImageName
 * at listPosition to Tools.displayImageBanner and sets an OnSingleClickListener on the image. That
 * listener reports the position and Slider to the PagerClickInterface most recently passed to
 * setUpInterface, and only if one is set.
 */
package com.zalnoro.property.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalnoro.R
import com.zalnoro.loopingviewpager.LoopingPagerAdapter
import com.zalnoro.property.response.PropertyHomeActivityResponse
import com.zalnoro.utils.FincasysTextView
import com.zalnoro.utils.OnSingleClickListener
import com.zalnoro.utils.Tools

import javax.inject.Inject

class CredaiLoopingViewpagerAdapter @Inject constructor(
    context: Context,
    itemList: List<PropertyHomeActivityResponse.Slider>,
    infinite: Boolean
) : LoopingPagerAdapter<PropertyHomeActivityResponse.Slider>(context, itemList, infinite) {

    /**
     * Looked up on each tap, so setUpInterface works whether it is called before or after pages
     * are bound; a null value makes taps do nothing.
     */
    private var pagerClickInterface: PagerClickInterface? = null

    override fun bindView(converView: View, listPosition: Int, viewType: Int) {
        val imageView = converView.findViewById<ImageView>(R.id.imageView)
        val tvTextView = converView.findViewById<FincasysTextView>(R.id.tv_dateView)

        // Throws on a null itemList or a null entry at listPosition, because of the two !!
        // assertions.
        Tools.displayImageBanner(
            context,
            imageView,
            itemList!![listPosition]!!.sliderImageName
        )

        // Replaces any earlier click listener on this view, so each bind captures its own
        // listPosition; the tap is handled in onSingleClick, not onClick.
        imageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (pagerClickInterface != null) {
                    pagerClickInterface!!.click(listPosition, itemList!![listPosition])
                }
            }
        })
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        // The page is inflated without being attached (attachToRoot is false), and the caller adds
        // it to container.
        return LayoutInflater.from(context).inflate(R.layout.custom_layout, container, false)
    }

    interface PagerClickInterface {
        fun click(listPosition: Int, Slider: PropertyHomeActivityResponse.Slider?)
    }

    /**
     * Passing null detaches the current listener, and later taps are ignored.
     */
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
