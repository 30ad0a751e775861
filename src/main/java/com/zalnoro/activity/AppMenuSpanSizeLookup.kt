package com.zalnoro.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.zalnoro.networkResponce.HomeMenuResponse

// Widens the last menu item so it fills the remaining grid columns
class AppMenuSpanSizeLookup(private val homeMenuResponse: HomeMenuResponse) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Only the last item widens. Example: 7 items gives last index 6, 6 % 3 == 0, span 3; 8 items
     * gives span 2.
     */
    override fun getSpanSize(position: Int) = if (position == homeMenuResponse.appmenu.size- 1) {

        if((homeMenuResponse.appmenu.size-1) % 3 == 0)
        {
            3
        }
        else{
            3 - (homeMenuResponse.appmenu.size-1) % 3
        }
    } else {
        1
    }
}
