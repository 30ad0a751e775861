package com.zalnoro.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.zalnoro.selectsociety.EmployeeTypeHelper

import java.util.ArrayList
import java.util.Locale

/**
 * Filters fragment.professionType by a case-insensitive substring match on name, pushes the result
 * to the adapter and shows linNodataFound when nothing matches.
 */
class OccupationSearchWatcher(
    private val fragment: SearchOccupationFragment,
    private val linNodataFound: LinearLayout
) : TextWatcher {
    /**
     * Does nothing until professionType is loaded; once it is, professionTypeAdapter must be
     * non-null or the call below throws.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // on below line we are getting the text from our edittext.
        val searchString = s.toString()

        // on below line we are checking the list is
        // loaded or not.
        if (fragment.professionType != null) {
            // on below line we are creating a new array list
            var newFilteredArray: MutableList<EmployeeTypeHelper> = ArrayList()

            // An empty query hands the adapter the fragment's own list object rather than a
            // filtered copy.
            if (searchString.length>0) {
                // Locale.ROOT keeps case folding the same on every device locale, so the Turkish
                // dotless i does not break matches.
                for (i in fragment.professionType!!.indices) {
                    // on below line we are checking that
                    // our search string is present in the list or not.
                    // .lowercase() is to check string in lower case.
                    if (fragment.professionType!![i].name.lowercase(Locale.ROOT)
                            .contains(searchString.lowercase(Locale.ROOT))
                    ) {
                        // if new string is present then we are adding it
                        // to our new filtered array..
                        newFilteredArray.add(fragment.professionType!![i])
                    }
                }
            } else {
                // if the edittext string is empty then we are
                // passing the whole old list.
                newFilteredArray = fragment.professionType as MutableList<EmployeeTypeHelper>
            }

            // at last after filtering we are passing
            // our new filtered list to our adapter class.
            fragment.professionTypeAdapter!!.updateSearch(newFilteredArray)

            if (newFilteredArray.size > 0) {
                linNodataFound.visibility = View.GONE
            } else {
                linNodataFound.visibility = View.VISIBLE
            }
        }

    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
