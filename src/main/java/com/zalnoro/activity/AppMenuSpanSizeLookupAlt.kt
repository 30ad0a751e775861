package com.zalnoro.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.zalnoro.networkResponce.HomeMenuResponse

// Widens the last menu item depending on how many items precede it
class AppMenuSpanSizeLookupAlt(private val homeMenuResponse: HomeMenuResponse) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Example: 7 items gives index 6, span 3; 9 items gives 8, not divisible by 3 but by 2, span
     * 2; 8 items gives 7, span 1.
     */
    override fun getSpanSize(position: Int) = if (position == homeMenuResponse.appmenu.size- 1) {

        if((homeMenuResponse.appmenu.size-1) % 3 == 0)
        {
            3
        }
        else if((homeMenuResponse.appmenu.size-1) % 2 == 0){
            2
        }
        else 1
    } else {
        1
    }
}
