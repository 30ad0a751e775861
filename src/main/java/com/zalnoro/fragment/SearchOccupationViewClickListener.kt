/*
 * Dispatches clicks on the search screen's views to the static SearchOccupationFragment handler
 * chosen by classId: 0 search, 1 back, 2 clear, 3 filter, and any other value save.
 */
package com.zalnoro.fragment

import android.view.View

class SearchOccupationViewClickListener(
    private val fragment: SearchOccupationFragment,
    private val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> SearchOccupationFragment.onSearchClick(fragment, view)
            1 -> SearchOccupationFragment.onBackClick(fragment, view)
            2 -> SearchOccupationFragment.onClearClick(fragment, view)
            3 -> SearchOccupationFragment.onFilterClick(fragment, view)
            else -> SearchOccupationFragment.onSaveClick(fragment, view)
        }
    }
}
