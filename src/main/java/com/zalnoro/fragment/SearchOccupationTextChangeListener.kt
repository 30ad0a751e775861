/*
 * Forwards SpsEditText change events to SearchOccupationFragment: classId 0 calls
 * onSearchTextChanged and any other value calls onProfessionTextChanged, each given the layout
 * supplied at construction.
 */
package com.zalnoro.fragment

import android.widget.LinearLayout

import com.zalnoro.spsEditText.SpsEditText

class SearchOccupationTextChangeListener(
    private val fragment: SearchOccupationFragment,
    private val layout: LinearLayout,
    private val classId: Int) :
    SpsEditText.OnChangeTextListener {

    override fun onEvent() {
        when (classId) {
            0 -> SearchOccupationFragment.onSearchTextChanged(fragment, layout)
            else -> SearchOccupationFragment.onProfessionTextChanged(fragment, layout)
        }
    }
}
