/*
 * Binds a fixed list of link records to rows of item_other_link, with each holder keeping only its
 * title view. The click listener is read at tap time, so a LinkClick set after binding still gets
 * taps, and taps before any SetUp do nothing.
 */
package com.zalnoro.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnoro.R
import com.zalnoro.networkResponce.SocietyResponse

/**
 * The society's other links on the login screen: each row shows the link's title, and a tap hands
 * the link to the LinkClick set with SetUp.
 */
class OtherlinkAdapter(val context: Context, val list: List<SocietyResponse.Other_links>) :
    RecyclerView.Adapter<OtherlinkAdapter.LinkHolder>() {

    interface LinkClick {
        fun DataClick(other_links: SocietyResponse.Other_links)
    }

    /**
     * Null until SetUp runs; each bound row reads it through a safe call when tapped.
     */
    private var linkClick: LinkClick? = null

    fun SetUp(linkClick: LinkClick) {
        this.linkClick = linkClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder =
        LinkHolder(LayoutInflater.from(context).inflate(R.layout.item_other_link, parent, false))

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        val link = list[position]
        holder.tvLinkName.text = link.association_about_data
        // The record is captured at each bind, so a recycled holder reports the link it now shows,
        // not one it showed earlier.
        holder.itemView.setOnClickListener { linkClick?.DataClick(link) }
    }

    override fun getItemCount(): Int = list.size

    class LinkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLinkName: TextView = itemView.findViewById(R.id.tvLinkName)
    }
}
