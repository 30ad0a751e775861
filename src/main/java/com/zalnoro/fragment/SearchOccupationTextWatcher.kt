/*
 * Filters the fragment's profession categories as the user types and pushes the result into
 * professionCatAdapter, showing the given no-data layout only when nothing matches. Nothing
 * happens until professionCat has been filled.
 */
package com.zalnoro.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.zalnoro.selectsociety.EmployeeTypeHelper

import java.util.Locale

class SearchOccupationTextWatcher(
    private val fragment: SearchOccupationFragment,
    private val linNodataFound: LinearLayout
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val text = charSequence.toString()

        if (fragment.professionCat != null) {
            var filteredList: MutableList<EmployeeTypeHelper> = ArrayList()
            if (text.isNotEmpty()) {
                for (i in fragment.professionCat!!.indices) {
                    // Both the name and the query are lowercased with Locale.ROOT and matched as a
                    // substring, so typing "ENG" keeps "Engineer".
                    val itemName = fragment.professionCat!![i].name.lowercase(Locale.ROOT)
                    if (itemName.contains(text.lowercase(Locale.ROOT))) filteredList.add(fragment.professionCat!![i])
                }
            } else {
                // An empty query shows the full category list
                filteredList = fragment.professionCat as MutableList<EmployeeTypeHelper>
            }
            // professionCatAdapter must exist whenever professionCat does, or the !! throws; an
            // empty query passes professionCat itself rather than a filtered list.
            fragment.professionCatAdapter!!.updateSearch(filteredList)
            if (filteredList.size > 0) linNodataFound.visibility = View.GONE
            else linNodataFound.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
