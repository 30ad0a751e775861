/*
 * Receives profession category data for SearchOccupationFragment over RxJava and, like the
 * occupation subscriber, ignores results once the fragment is no longer added. onNext posts the
 * response to the UI thread inside PopUpFragmentRunnable with tag 14, and onError sets the no-data
 * text and shows a connection toast. handleProfessionCategories keeps the raw response, rebuilds
 * professionCat with one unselected entry per category, and, if a category name already appears in
 * the category text view, refills professionType with that category's sub-categories. The response
 * is cached in preferences whatever its status.
 */
package com.zalnoro.fragment

import com.zalnoro.networkResponce.ProfessionCategoryResponse
import com.zalnoro.selectsociety.EmployeeTypeHelper
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.gson.Gson

import rx.Subscriber

class ProfessionCatSubscriber(
    private val fragment: SearchOccupationFragment
) : Subscriber<ProfessionCategoryResponse>() {

    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        // UI is touched only while the fragment is added; errors arriving after that are
        // dropped.
        if (fragment.isAdded) {
            fragment.activity!!.runOnUiThread {
                fragment.searchOccupationFragTv_no_data.text =
                    fragment.preferenceManager.getJSONKeyStringObject("no_data")
                Tools.toast(
                    fragment.activity,
                    fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                    VariableBag.ERROR
                )
            }
        }
    }

    override fun onNext(response: ProfessionCategoryResponse) {
        // Handling moves to the UI thread and is skipped entirely if the fragment is no longer
        // added.
        if (fragment.isAdded) {
            fragment.activity!!.runOnUiThread(
                PopUpFragmentRunnable(14, response, fragment))
        }
    }

    companion object {
        fun handleProfessionCategories(
            data: ProfessionCategoryResponse,
            fragment: SearchOccupationFragment
        ) {
            Gson().toJson(data)
            // The status is compared to VariableBag.SUCCESS_CODE ignoring case, unlike the exact
            // "200" check used for occupations.
            if (data.status.equals(VariableBag.SUCCESS_CODE, ignoreCase = true)) {
                fragment.professionCategoryResponseOrignal = data
                fragment.professionCat = ArrayList()
                (fragment.professionCat as ArrayList<EmployeeTypeHelper>).clear()
                // Each category becomes an entry holding its industry name and its id parsed with
                // Integer.valueOf, so a non-numeric categoryId throws NumberFormatException and
                // stops the rebuild.
                for (i in data.category.indices) {
                    (fragment.professionCat as ArrayList<EmployeeTypeHelper>).add(
                        EmployeeTypeHelper(
                            data.category[i].categoryIndustry,
                            Integer.valueOf(data.category[i].categoryId), false))
                }
                Tools.log("### professionCat :",
                    (fragment.professionCat as ArrayList<EmployeeTypeHelper>).size.toString())
                // The trim drops every character up to the space, so a label made only of spaces
                // or control characters counts as no category chosen.
                val categoryName =
                    fragment.searchOccupationFragTvProfessionCategory.text.toString()
                // Rebuild the sub-category list for a category that is already chosen
                if (categoryName.isNotEmpty() && categoryName.trim { it <= ' ' }.isNotEmpty()) {
                    // professionType must already exist here, or the !! throws; it is emptied
                    // before the refill.
                    fragment.professionType!!.clear()
                    val info = fragment.professionCategoryResponseOrignal
                    for (i in info!!.category.indices) {
                        // Names match ignoring case, and every matching category adds its
                        // sub-categories, all tagged with fragment.empTypePos; a chosen "Medical"
                        // with a "medical" category of 3 sub-categories leaves professionType with
                        // 3 entries.
                        if (info.category[i].categoryIndustry.equals(categoryName, true)) {
                            for (j in info.category[i].subCategory.indices) {
                                fragment.professionType!!.add(EmployeeTypeHelper(
                                    info.category[i].subCategory[j].categoryName,
                                    fragment.empTypePos, false))
                            }
                        }
                    }
                }
                Tools.log("### professionType:", fragment.professionType.toString())
            } else {
                // On a non-success status professionCat and professionType keep their earlier
                // contents; only the no-data text and the server message toast change.
                fragment.searchOccupationFragTv_no_data.text =
                    fragment.preferenceManager.getJSONKeyStringObject("no_data")
                Tools.toast(fragment.activity, data.message, 1)
            }
            // Runs on both branches, so a failed response also overwrites the cached
            // "professionCategoryResponse".
            fragment.preferenceManager.setObject("professionCategoryResponse", data)
        }
    }
}
