/*
 * Acts both as the single-click listener for EmployeeTypeAdapter items and as the swipe-to-refresh
 * listener. Item clicks go to onProfessionSelected when classId is 0 and to onOccupationSelected
 * otherwise, while a refresh calls onRefreshList whatever classId is.
 */
package com.zalnoro.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnoro.adapter.EmployeeTypeAdapter

class SearchOccupationItemListener(
    private val fragment: SearchOccupationFragment,
    private val classId: Int) : EmployeeTypeAdapter.EmpTypeSingleClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onItemClickListener(name: String?, position: Int, type: Int) {
        when (classId) {
            0 -> SearchOccupationFragment.onProfessionSelected(fragment, name, position, type)
            else -> SearchOccupationFragment.onOccupationSelected(fragment, name, position, type)
        }
    }

    override fun onRefresh() { SearchOccupationFragment.onRefreshList(fragment) }
}
