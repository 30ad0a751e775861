/*
 * Shows a searchable two-column grid of occupation entries, with a filter form that narrows the
 * list by profession category and then by profession type. On activity creation it shows the list
 * last stored in PreferenceManager under "occupation", then requests a fresh list through RestCall
 * and the profession categories through a separate common client. The typed search goes to
 * OccupationAdapter.search. The category and type pickers open dialogs whose choices land in pCat,
 * proffCatPos and pType, and setSearch filters listData by them. listData, professionCat,
 * professionType and professionCategoryResponseOrignal are state shared between the network
 * callbacks, the dialogs and the filter, and views must be bound in onCreateView before
 * onActivityCreated reads them.
 */
package com.zalnoro.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.zalnoro.R
import com.zalnoro.adapter.EmployeeTypeAdapter
import com.zalnoro.adapter.OccupationAdapter
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.networkResponce.OccupationResponse
import com.zalnoro.networkResponce.ProfessionCategoryResponse
import com.zalnoro.selectsociety.EmployeeTypeHelper
import com.zalnoro.spsEditText.SpsEditText
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import java.lang.ref.WeakReference
import java.util.Locale
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Fragment whose view references are all bound in onCreateView, so every lateinit view field is
 * only safe to read from onActivityCreated onward.
 */
class SearchOccupationFragment : Fragment() {
    lateinit var etSearch: EditText
    lateinit var imgClose: ImageView
    lateinit var imgFilter: ImageView

    /**
     * Created lazily the first time a non-empty list is shown, and reused afterwards through
     * update so the RecyclerView keeps a single adapter.
     */
    var occupationAdapter: OccupationAdapter? = null
    /**
     * Full, unfiltered occupation list; setSearch and the remove-filter handler always filter or
     * restore from this copy rather than from what the adapter currently shows.
     */
    var listData: OccupationResponse? = null
    lateinit var preferenceManager: PreferenceManager
    /**
     * True while the search bar is showing and false while the filter form is showing; the filter
     * icon flips it and remove-filter sets it back to true.
     */
    var flag: Boolean = true

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    var cat: ArrayList<String> = ArrayList()
    /**
     * Per-user client built in onActivityCreated; initCode dereferences it with !!, so initCode
     * must not run before it is assigned.
     */
    var call: RestCall? = null
    var spsEditText: SpsEditText? = null
    /**
     * Category rows offered in the category dialog; the dialog filters this list but never
     * replaces it, and an empty query shows this same list instance again.
     */
    var professionCat: MutableList<EmployeeTypeHelper>? = null
    var professionCatAdapter: EmployeeTypeAdapter? = null
    /**
     * Type rows for the chosen category, rebuilt from the matching category's subCategory names
     * each time the category dialog's Done succeeds; remove-filter empties it.
     */
    var professionType: MutableList<EmployeeTypeHelper>? = null
    var professionTypeAdapter: EmployeeTypeAdapter? = null
    /**
     * Passed as the position of every EmployeeTypeHelper built here; nothing in this class changes
     * it from 0.
     */
    var empTypePos: Int = 0
    /**
     * Category id chosen in the category dialog, stored as an Int and compared as a string,
     * ignoring case, against each category's categoryId to find the selected category again.
     */
    private var proffCatPos: Int = 0
    /**
     * Category name picked in the dialog; Done accepts it only when it is non-null and non-empty.
     */
    private var pCat: String? = null
    private var bType: String? = null
    /**
     * Type name picked in the type dialog; selecting a new category resets it to an empty string
     * so a type from another category can't carry over.
     */
    var pType: String? = null
    /**
     * Row position of the picked category; the type dialog reads it to decide which warning to
     * show when no type is picked.
     */
    internal var profeSeleId: Int = 0
    /**
     * Row position of the last picked type, set on each type click.
     */
    internal var profeSubSelId: Int = 0
    lateinit var searchOccupationFragTvProfessionCatTitle: TextView
    lateinit var searchOccupationFragTvProfessTypeTitle: TextView
    lateinit var searchOccupationFragTvRemoveFilter: TextView
    lateinit var searchOccupationFragTv_no_data: TextView
    lateinit var searchOccupationFragTvProfessionCategory: TextView

    lateinit var searchOccupationFragTvProfessiontype: TextView

    lateinit var searchOccupationFragLin_b_form: LinearLayout
    lateinit var searchOccupationFragRecy_data: RecyclerView
    lateinit var searchOccupationFragLinNodataFound: LinearLayout
    lateinit var searchOccupationFragLin_roort: RelativeLayout
    lateinit var searchOccupationFragPs_bar_search: ProgressBar

    lateinit var searchOccupationFragLinProType: LinearLayout
    lateinit var searchOccupationFragLinearProfessionCat: LinearLayout
    lateinit var searchOccupationFragRelativeSearchMember: RelativeLayout
    lateinit var searchOccupationFragLyt_removeFilter: LinearLayout

    lateinit var searchOccupationFragSwipe: SwipeRefreshLayout
    lateinit var imgIcon: ImageView

    /**
     * Last category response received; both picker dialogs do nothing on click while it is null,
     * and the lookups from proffCatPos to a category industry go through its category list.
     */
    var professionCategoryResponseOrignal: ProfessionCategoryResponse? = null
    /**
     * Default view model creation extras are empty here, so view models made through the default
     * factory receive no extras from this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    /**
     * Sets up the whole screen: initial visibility, the REST client, the cached list, both network
     * requests and every listener. All listeners are attached here, so they exist once per
     * activity creation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts with only the progress bar visible; the list and search bar appear once a cached
        // or fetched list is shown.
        searchOccupationFragLin_b_form.visibility = View.GONE
        searchOccupationFragRecy_data.visibility = View.GONE
        searchOccupationFragRelativeSearchMember.visibility = View.GONE
        searchOccupationFragLinNodataFound.visibility = View.GONE
        searchOccupationFragPs_bar_search.visibility = View.VISIBLE

        // Builds the authenticated client from the stored base URL, API key and user id, plus a
        // password from Tools.getCurrentPassword over society id, user id and the mobile number
        // stored under VariableBag.USER_Mobile.
        call = RestClient.createService(
            RestCall::class.java,
            preferenceManager.getBaseUrl(),
            preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
            Tools.getCurrentPassword(
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile)
            )
        )

        // Two columns per row in the occupation grid.
        searchOccupationFragRecy_data.setLayoutManager(GridLayoutManager(activity, 2))
        Tools.displayImage(context, imgIcon, preferenceManager.getNoDataIcon())
        // Reads the list saved under "occupation" so the grid can fill before the network answers;
        // any exception leaves listData null and the progress bar stays visible.
        try {
            listData =
                preferenceManager.getObject("occupation", OccupationResponse::class.java)
        } catch (e: Exception) {
            e.getLocalizedMessage()
        }

        // Only a non-null, non-empty cached list is shown; an empty or missing one keeps the
        // progress bar up until fresh data arrives.
        if (listData != null) {
            if (listData?.occupation != null) {
                if (listData?.occupation!!.size > 0) {
                    val adapter = occupationAdapter
                    if (adapter != null) {
                        adapter.update(listData?.occupation!!)
                    } else {
                        occupationAdapter =
                            OccupationAdapter(activity, listData?.occupation!!)
                        searchOccupationFragRecy_data.setAdapter(occupationAdapter)
                    }
                    searchOccupationFragRecy_data.setVisibility(View.VISIBLE)
                    searchOccupationFragSwipe.setVisibility(View.VISIBLE)
                    searchOccupationFragRelativeSearchMember.setVisibility(View.VISIBLE)
                    searchOccupationFragLinNodataFound.setVisibility(View.GONE)
                    searchOccupationFragPs_bar_search.visibility = View.GONE
                }
            }
        }
        // Checks whether a usable category list was saved under "professionCategoryResponse";
        // either way getProfessionCat issues the request, only the flag passed differs.
        val categoryResponse: ProfessionCategoryResponse? = preferenceManager.getObject(
            "professionCategoryResponse",
            ProfessionCategoryResponse::class.java
        )
        if (categoryResponse != null && categoryResponse.category != null && categoryResponse.category.size > 0) {
            getProfessionCat(false)
        } else {
            getProfessionCat(true)
        }
        // Requests the fresh occupation list; this has to come after call is assigned above
        // because initCode dereferences it.
        initCode()

        /////////////////TEXT CHANGE LISTENER ON EDIT TEXT/////////////////////////////
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Searching is delegated to the adapter, which receives the no-data layout, the
                // grid and the swipe layout so it can switch them itself; before the adapter
                // exists, typing only toggles the close icon.
                val adapter = occupationAdapter
                if (adapter != null) {
                    imgClose.visibility = View.VISIBLE
                    adapter.search(charSequence,
                        searchOccupationFragLinNodataFound, searchOccupationFragRecy_data,
                        searchOccupationFragSwipe
                    )
                }
                // The close icon hides once the search text is empty.
                if (charSequence.length < 1) {
                    imgClose.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        /////////////////IMAGE ON CLICK LISTENER ON IMAGE CLOSE/////////////////////////////////
        imgClose.setOnClickListener {
            // Clearing the text also fires onTextChanged with an empty sequence, which re-runs the
            // adapter search with no query and hides the icon.
            etSearch.getText().clear()
            imgClose.visibility = View.GONE
        }

        /////////////////IMAGE ON CLICK LISTENER ON IMAGE FILTER/////////////////////////////////
        imgFilter.setOnClickListener {

            // Search bar and filter form share the space above the list; exactly one of them is
            // visible after each tap.
            if (flag) {
                searchOccupationFragRelativeSearchMember.visibility = View.GONE
                searchOccupationFragLin_b_form.visibility = View.VISIBLE
                flag = false
            } else {
                searchOccupationFragLin_b_form.visibility = View.GONE
                searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
                flag = true
            }
        }

        ////////////////REMOVE FILTER////////////////////////
        searchOccupationFragLyt_removeFilter.setOnClickListener {
            // Resets the filter completely: hides the form, clears the search text, both labels,
            // pCat and pType, then shows the full listData again; proffCatPos and profeSeleId keep
            // their old values.
            searchOccupationFragLin_b_form.visibility = View.GONE
            searchOccupationFragRelativeSearchMember.visibility = View.VISIBLE
            flag = true
            etSearch.getText().clear()
            searchOccupationFragTvProfessionCategory.setText("")
            searchOccupationFragTvProfessiontype.setText("")
            pCat = ""
            pType = ""
            // Emptying professionType means the type dialog shows no rows until a category is
            // confirmed again.
            if (professionType != null) {
                professionType?.clear()
            }

            // Local copy of the field so the smart casts below hold inside this lambda.
            val listData = this.listData
            if (listData != null) {
                if (listData.occupation != null) {
                    if (listData.occupation.size > 0) {
                        val adapter = occupationAdapter
                        if (adapter != null) {
                            adapter.update(listData.occupation)
                        } else {
                            occupationAdapter =
                                OccupationAdapter(activity, listData.occupation)
                            searchOccupationFragRecy_data.setAdapter(occupationAdapter)
                        }
                        searchOccupationFragRecy_data.setVisibility(View.VISIBLE)
                        searchOccupationFragSwipe.setVisibility(View.VISIBLE)
                        searchOccupationFragLinNodataFound.setVisibility(View.GONE)
                        searchOccupationFragPs_bar_search.visibility = View.GONE
                    }
                }
            }
        }

        ////////////////////// Profession Category////////////////////////
        searchOccupationFragLinearProfessionCat.setOnClickListener {
            // Builds a fresh dialog from select_area_dialog on every tap, with localized button
            // texts, a no-data view, and two search inputs that both filter professionCat.
            if (professionCategoryResponseOrignal != null) {
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.select_area_dialog)
                val areaListRv = dialog.findViewById<RecyclerView>(R.id.area_list_rv)
                val btn = dialog.findViewById<Button>(R.id.done_btn)
                val cancelBt = dialog.findViewById<Button>(R.id.cancel_bt)
                val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
                btn.text = preferenceManager.getJSONKeyStringObject("done")
                cancelBt.text = preferenceManager.getJSONKeyStringObject("cancel")
                val manager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                val linNodataFound = dialog.findViewById<LinearLayout>(R.id.linNodataFound)
                val noAreaFoundTv = dialog.findViewById<ImageView>(R.id.no_area_found_tv)
                val tv = dialog.findViewById<TextView>(R.id.tv_title_no_data)
                tv.text = preferenceManager.getJSONKeyStringObject("no_data")
                Tools.displayImage(activity, noAreaFoundTv, preferenceManager.getNoDataIcon())
                areaListRv.setLayoutManager(manager)
                areaListRv.setItemAnimator(DefaultItemAnimator())
                etSearch.hint = preferenceManager.getJSONKeyStringObject("search_profession")
                // Not cancelable, so the dialog only closes through Done with a valid choice or
                // through Cancel.
                dialog.setCancelable(false)
                spsEditText = dialog.findViewById<SpsEditText>(R.id.spEditText)
                spsEditText?.SetHint(preferenceManager.getJSONKeyStringObject("search_profession"))
                spsEditText?.SetUses(false, true)
                // Done accepts only a non-empty pCat; it then shows the chosen name, reveals the
                // type picker, filters the grid by category alone and rebuilds professionType for
                // that category.
                btn.setOnClickListener(View.OnClickListener {
                    if (pCat != null && pCat?.length!! > 0) {
                        searchOccupationFragTvProfessionCategory.setText(
                            "" + pCat
                        )
                        dialog.dismiss()
                        searchOccupationFragLinProType.setVisibility(View.VISIBLE)
                        searchOccupationFragTvProfessiontype.setVisibility(View.VISIBLE)
                        Tools.hideSoftKeyboard(requireActivity())
                        // When Tools.vpn(context) returns true, nothing is filtered or rebuilt and
                        // an error dialog is shown instead.
                        if (!Tools.vpn(context)) {
                            // Looks up the category whose categoryId equals proffCatPos, e.g.
                            // proffCatPos 7 matches categoryId "7", and filters the grid by its
                            // categoryIndustry with an empty type, so only the category is
                            // matched.
                            for (i in 0 until professionCategoryResponseOrignal!!.category.size) {
                                if (professionCategoryResponseOrignal!!.category.get(i)
                                        .categoryId
                                        .equals(proffCatPos.toString(), ignoreCase = true)
                                ) {
                                    val industry: String =
                                        professionCategoryResponseOrignal!!.category.get(i)
                                            .categoryIndustry
                                    val status = ""
                                    setSearch(industry, status)
                                    break
                                }
                            }
                            dialog.dismiss()
                            searchOccupationFragLinProType.setVisibility(View.VISIBLE)
                            searchOccupationFragTvProfessiontype.setVisibility(View.VISIBLE)
                            // Type rows are built only from a response whose status equals
                            // VariableBag.SUCCESS_CODE; otherwise professionType is left empty and
                            // the server message is shown.
                            if (professionCategoryResponseOrignal!!.status.equals(
                                    VariableBag.SUCCESS_CODE,
                                    ignoreCase = true
                                )
                            ) {
                                // A new list each time, so types from a previously chosen category
                                // never mix in; every subCategory name of the matched category
                                // becomes one row.
                                professionType = ArrayList()
                                professionType?.clear()
                                for (i in 0 until professionCategoryResponseOrignal!!.category.size) {
                                    if (professionCategoryResponseOrignal!!.category.get(i)
                                            .categoryId
                                            .equals(proffCatPos.toString(), ignoreCase = true)
                                    ) {
                                        for (j in 0 until professionCategoryResponseOrignal!!.category.get(
                                                i
                                            ).subCategory.size
                                        ) {
                                            professionType!!.add(
                                                EmployeeTypeHelper(
                                                    professionCategoryResponseOrignal!!.category.get(
                                                        i
                                                    ).subCategory.get(j).categoryName,
                                                    empTypePos, false
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                professionType = java.util.ArrayList()
                                professionType?.clear()
                                Tools.toast(
                                    context,
                                    professionCategoryResponseOrignal!!.message,
                                    Toast.LENGTH_LONG
                                )
                            }
                        } else {
                            // The retry button only closes the alert; it does not repeat the
                            // request.
                            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                            builder.setMessage(preferenceManager.getJSONKeyStringObject("something_went_wrong_please_try_again_later"))
                            builder.setPositiveButton(
                                preferenceManager.getJSONKeyStringObject("retry")
                            ) { di, i -> }
                            builder.setIcon(0)
                            builder.show()
                        }
                    } else {
                        Tools.toast(
                            context,
                            preferenceManager.getJSONKeyStringObject("select_your_profession"),
                            Toast.LENGTH_LONG
                        )
                    }
                })
                cancelBt.setOnClickListener { view -> dialog.dismiss() }
                dialog.show()
                // A new adapter is made for each dialog, given the category label's current text;
                // its click listener records the choice but leaves it unconfirmed until Done.
                if (professionCat != null) {
                    professionCatAdapter = EmployeeTypeAdapter(
                        requireActivity(), professionCat, -1,
                        searchOccupationFragTvProfessionCategory.getText().toString()
                    )
                    professionCatAdapter?.setOnItemClickListener(object :
                        EmployeeTypeAdapter.OnItemClickListener {
                        // Choosing a category clears the type label and pType, so a type picked
                        // under an earlier category can't be combined with the new one.
                        override fun onItemClick(item: String?, pos: Int, proCatPo: Int) {
                            pCat = item
                            proffCatPos = proCatPo
                            searchOccupationFragTvProfessiontype.setText("")
                            pType = ""
                            profeSeleId = 0
                            professionCatAdapter!!.selectedItem(item)
                            Tools.log("## pca", item)
                            Tools.log("## pca", pCat)
                            Tools.log("## proCatPo", proffCatPos.toString())
                            profeSeleId = pos
                            Tools.hideSoftKeyboard(requireActivity())
                        }
                    })
                    areaListRv.setAdapter(professionCatAdapter)
                }
                // Filters categories on each change to the SpsEditText query by case-insensitive
                // substring match in Locale.ROOT; for example "doc" keeps "Doctor" and "Paediatric
                // Doctor".
                spsEditText?.setOnChangeTextListener {
                    val subStr: String? = spsEditText?.GetText()
                    if (professionCat != null) {
                        var filteredModelList: MutableList<EmployeeTypeHelper>? =
                            ArrayList()
                        // An empty query restores the full professionCat list instead of an empty
                        // filtered copy.
                        if (subStr!!.isNotEmpty()) {
                            for (i in professionCat!!.indices) {
                                if (professionCat!![i].name.lowercase(Locale.ROOT)
                                        .contains(subStr.lowercase(Locale.ROOT))
                                ) {
                                    filteredModelList!!.add(professionCat!![i])
                                }
                            }
                        } else {
                            filteredModelList = professionCat
                        }
                        professionCatAdapter!!.updateSearch(
                            filteredModelList
                        )
                        // The dialog's no-data layout shows only when no category matches.
                        if (filteredModelList?.size!! > 0) {
                            linNodataFound.setVisibility(View.GONE)
                        } else {
                            linNodataFound.setVisibility(View.VISIBLE)
                        }
                    }
                }
                // Plain EditText filter with the same matching rules as the SpsEditText listener
                // above, reading the text straight from the field.
                etSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        var subStr = etSearch.getText().toString()
                        if (professionCat != null) {
                            var filteredModelList: MutableList<EmployeeTypeHelper>? =
                                ArrayList()
                            if (subStr.isNotEmpty()) {
                                for (i in professionCat!!.indices) {
                                    if (professionCat!![i].name.lowercase(Locale.ROOT)
                                            .contains(subStr.lowercase(Locale.ROOT))
                                    ) {
                                        filteredModelList?.add(
                                            professionCat?.get(i) as EmployeeTypeHelper
                                        )
                                    }
                                }
                            } else {
                                filteredModelList = professionCat
                            }
                            professionCatAdapter?.updateSearch(filteredModelList)
                            if (filteredModelList?.size!! > 0) {
                                linNodataFound.setVisibility(View.GONE)
                            } else {
                                linNodataFound.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
            }
        }

        /////////////////////////////////Profession Type///////////////////////////////////////////
        searchOccupationFragLinProType.setOnClickListener {
            // Same dialog layout as the category picker, but listing professionType; it only lists
            // rows after a category has been confirmed, because professionType is filled by the
            // category Done button.
            if (professionCategoryResponseOrignal != null) {
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.select_area_dialog)
                val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
                val areaListRv = dialog.findViewById<RecyclerView>(R.id.area_list_rv)
                val btn = dialog.findViewById<Button>(R.id.done_btn)
                val cancelBt = dialog.findViewById<Button>(R.id.cancel_bt)
                val linNodataFound = dialog.findViewById<LinearLayout>(R.id.linNodataFound)
                val noAreaFoundTv = dialog.findViewById<ImageView>(R.id.no_area_found_tv)
                val tv = dialog.findViewById<TextView>(R.id.tv_title_no_data)
                btn.text = preferenceManager.getJSONKeyStringObject("done")
                cancelBt.text = preferenceManager.getJSONKeyStringObject("cancel")
                tv.text = preferenceManager.getJSONKeyStringObject("no_data")
                Tools.displayImage(activity, noAreaFoundTv, preferenceManager.getNoDataIcon())
                areaListRv.setLayoutManager(
                    LinearLayoutManager(
                        requireActivity(),
                        RecyclerView.VERTICAL,
                        false
                    )
                )
                areaListRv.setItemAnimator(DefaultItemAnimator())
                etSearch.hint = preferenceManager.getJSONKeyStringObject("search_profession_type")
                dialog.setCancelable(false)
                spsEditText = dialog.findViewById<SpsEditText>(R.id.spEditText)
                spsEditText!!.SetHint(
                    preferenceManager.getJSONKeyStringObject("search_profession_type")
                )
                spsEditText!!.SetUses(false, true)
                btn.setOnClickListener(View.OnClickListener {
                    // With a non-empty pType the grid is filtered by both the chosen category's
                    // industry and this type.
                    if (pType != null && pType?.length!! > 0) {
                        dialog.dismiss()
                        searchOccupationFragTvProfessiontype.setText("" + pType)
                        Tools.hideSoftKeyboard(requireActivity())
                        var i: Int
                        // When Tools.vpn(context) returns true the handler shows the error dialog
                        // and returns before any filtering.
                        if (Tools.vpn(context)) {
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity())
                            builder.setMessage(
                                preferenceManager.getJSONKeyStringObject(
                                    "something_went_wrong_please_try_again_later"
                                )
                            )
                            builder.setPositiveButton(
                                preferenceManager.getJSONKeyStringObject("retry")
                            ) { di, which -> }
                            builder.setIcon(0)
                            builder.show()
                            return@OnClickListener
                        }
                        // Finds the category matching proffCatPos and filters by its industry plus
                        // pType; if no category matches, the label changes but the grid stays as
                        // it was.
                        i = 0
                        val size: Int = professionCategoryResponseOrignal!!.category.size
                        while (i < size) {
                            if (professionCategoryResponseOrignal!!.category.get(i)
                                    .categoryId
                                    .equals(proffCatPos.toString(), ignoreCase = true)
                            ) {
                                val industry: String =
                                    professionCategoryResponseOrignal!!.category.get(i)
                                        .categoryIndustry
                                setSearch(industry, pType!!)
                                return@OnClickListener
                            }
                            i++
                        }
                    } else {
                        // profeSeleId is the picked category's row position, and a non-zero value
                        // selects the "pick a type" message; at 0 the "pick a category first"
                        // message is shown, which also happens when the category at row 0 was
                        // picked.
                        if (profeSeleId != 0) {
                            Tools.toast(
                                context,
                                preferenceManager.getJSONKeyStringObject("select_your_profession_type"),
                                Toast.LENGTH_LONG
                            )
                        } else {
                            Tools.toast(
                                context,
                                preferenceManager.getJSONKeyStringObject("please_first_select_profession_category"),
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                })
                cancelBt.setOnClickListener { view -> dialog.dismiss() }
                dialog.show()
                // Adapter is built from professionType and the type label's current text; clicks
                // only record pType and profeSubSelId until Done.
                if (professionType != null) {
                    professionTypeAdapter = EmployeeTypeAdapter(
                        requireActivity(), professionType, -1,
                        searchOccupationFragTvProfessiontype.getText().toString()
                    )
                    professionTypeAdapter?.setOnItemClickListener(object :
                        EmployeeTypeAdapter.OnItemClickListener {
                        // Stores the picked type name, marks it as selected in the adapter, and
                        // stores its row position.
                        override fun onItemClick(item: String?, pos: Int, pcat_pos: Int) {
                            pType = item
                            professionTypeAdapter!!.selectedItem(item)
                            profeSubSelId = pos
                            Tools.hideSoftKeyboard(requireActivity())
                        }
                    })
                    areaListRv.setAdapter(professionTypeAdapter)
                }
                // Same substring filter as in the category dialog, applied to professionType; an
                // empty query shows the whole list.
                spsEditText?.setOnChangeTextListener {
                    val subStr: String? = spsEditText?.GetText()
                    if (professionType != null) {
                        var filteredModelList: MutableList<EmployeeTypeHelper>? =
                            ArrayList()
                        if (subStr!!.isNotEmpty()) {
                            for (i in professionType!!.indices) {
                                if (professionType!![i].name.lowercase(Locale.ROOT)
                                        .contains(subStr.lowercase(Locale.ROOT))
                                ) {
                                    filteredModelList!!.add(professionType!![i])
                                }
                            }
                        } else {
                            filteredModelList = professionType
                        }
                        professionTypeAdapter!!.updateSearch(
                            filteredModelList
                        )
                        if (filteredModelList?.size!! > 0) {
                            linNodataFound.setVisibility(View.GONE)
                        } else {
                            linNodataFound.setVisibility(View.VISIBLE)
                        }
                    }
                }
                // EditText version of the type filter, with the same matching and no-data
                // handling.
                etSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val subStr = etSearch.getText().toString()
                        if (professionType != null) {
                            var filteredModelList: MutableList<EmployeeTypeHelper>? =
                                ArrayList()
                            if (subStr.isNotEmpty()) {
                                for (i in professionType!!.indices) {
                                    if (professionType!![i].name.lowercase(Locale.ROOT)
                                            .contains(subStr.lowercase(Locale.ROOT))
                                    ) {
                                        filteredModelList?.add(
                                            professionType?.get(i) as EmployeeTypeHelper
                                        )
                                    }
                                }
                            } else {
                                filteredModelList = professionType
                            }
                            professionTypeAdapter!!.updateSearch(
                                filteredModelList
                            )
                            if (filteredModelList?.size!! > 0) {
                                linNodataFound.setVisibility(View.GONE)
                            } else {
                                linNodataFound.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
            }
        }

        ///////////////////////SWIPE REFRESH TO GET NEW DATA ///////////////////////////////////////
        searchOccupationFragSwipe.setOnRefreshListener {
            // Remove Filter is clicked first, so the cached list is shown unfiltered. The refresh
            // indicator is stopped by OccupationSubscriber when the new list arrives.
            searchOccupationFragSwipe.isRefreshing = true
            if (searchOccupationFragLyt_removeFilter != null) {
                searchOccupationFragLyt_removeFilter.performClick()
            }

            // Clearing the text re-runs the adapter search with an empty query; initCode then
            // requests a fresh list over the existing client.
            etSearch.getText().clear()
            initCode()
        }

        // Hide the keyboard whenever the list is scrolled
        scrollListener = object : RecyclerView.OnScrollListener() {
            // Fires on every scroll state change, idle included, and needs an attached activity
            // because of activity!!.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Tools.hideSoftKeyboard(activity!!, searchOccupationFragLin_roort)
            }
        }
        searchOccupationFragRecy_data.addOnScrollListener(scrollListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_search_occupation, container, false)
        // ButterKnife binds annotated members first; the views used here are then looked up by id
        // by hand.
        ButterKnife.bind(this, view)
        // Created here because onActivityCreated and every listener read it, and onCreateView runs
        // first.
        preferenceManager = PreferenceManager(requireActivity())
        searchOccupationFragTvProfessionCatTitle =
            view.findViewById<TextView>(R.id.searchOccupationFragTvProfessionCatTitle)
        searchOccupationFragTvProfessTypeTitle =
            view.findViewById<TextView>(R.id.searchOccupationFragTvProfessTypeTitle)
        searchOccupationFragTvRemoveFilter =
            view.findViewById<TextView>(R.id.searchOccupationFragTvRemoveFilter)
        searchOccupationFragTv_no_data =
            view.findViewById<TextView>(R.id.searchOccupationFragTv_no_data)

        searchOccupationFragLin_b_form =
            view.findViewById<LinearLayout>(R.id.searchOccupationFragLin_b_form)
        searchOccupationFragRecy_data =
            view.findViewById<RecyclerView>(R.id.searchOccupationFragRecy_data)
        searchOccupationFragLinNodataFound =
            view.findViewById<LinearLayout>(R.id.searchOccupationFragLinNodataFound)
        searchOccupationFragLin_roort =
            view.findViewById<RelativeLayout>(R.id.searchOccupationFragLin_roort)
        searchOccupationFragPs_bar_search =
            view.findViewById<ProgressBar>(R.id.searchOccupationFragPs_bar_search)


        etSearch = view.findViewById<EditText>(R.id.etSearch)
        imgClose = view.findViewById<ImageView>(R.id.imgClose)
        imgFilter = view.findViewById<ImageView>(R.id.imgFilter)
        imgIcon = view.findViewById(R.id.imgIcon)

        // Labels come from the localized strings that PreferenceManager serves by key, so they
        // follow the language stored there rather than Android string resources.
        etSearch.hint = preferenceManager.getJSONKeyStringObject("search")
        searchOccupationFragTvProfessionCatTitle.text =
            preferenceManager.getJSONKeyStringObject("profession_category")
        searchOccupationFragTvProfessTypeTitle.text =
            preferenceManager.getJSONKeyStringObject("profession_type")
        searchOccupationFragTvRemoveFilter.text =
            preferenceManager.getJSONKeyStringObject("remove_filter")
        searchOccupationFragTv_no_data.text =
            preferenceManager.getJSONKeyStringObject("no_data")
        searchOccupationFragLinProType = view.findViewById(R.id.searchOccupationFragLinProType)
        searchOccupationFragSwipe = view.findViewById(R.id.searchOccupationFragSwipe)
        imgFilter.setVisibility(View.VISIBLE)


        searchOccupationFragLinearProfessionCat =
            view.findViewById(R.id.searchOccupationFragLinearProfessionCat)
        searchOccupationFragTvProfessionCategory =
           view.findViewById(R.id.searchOccupationFragTvProfessionCategory)
        searchOccupationFragTvProfessiontype =
            view.findViewById(R.id.searchOccupationFragTvProfessiontype)
        searchOccupationFragRelativeSearchMember =
            view.findViewById(R.id.searchOccupationFragRelativeSearchMember)
        searchOccupationFragLyt_removeFilter =
            view.findViewById(R.id.searchOccupationFragLyt_removeFilter)
        return view
    }

    /**
     * Each return to the screen empties the search, which through the TextWatcher resets the
     * adapter's search and hides the close icon.
     */
    override fun onResume() {
        super.onResume()
        etSearch.getText().clear()
        imgClose.visibility = View.GONE
    }

    /**
     * Asks for the society's profession categories in the stored language, over a client built
     * from VariableBag.COMMON_URL and VariableBag.MAIN_KEY instead of the per-user credentials in
     * call.
     */
    private fun getProfessionCat(isCache: Boolean) {
        val call = RestClient.createService(
            RestCall::class.java, VariableBag.COMMON_URL,
            VariableBag.MAIN_KEY
        )
        // The request runs on the io scheduler and its result is observed on a new thread from
        // Schedulers.newThread().
        call!!.getProfessionCat(
            "getCatgory",
            preferenceManager.getSocietyId(),
            preferenceManager.getLanguageId()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(com.zalnoro.fragment.ProfessionCatSubscriber(this))
    }

    /**
     * Requests the society's business list for the registered user, unit and language; the result
     * is handled by OccupationSubscriber with this fragment.
     */
    private fun initCode() {
        call!!.getOccupationList(
            "searchBusiness", preferenceManager.getSocietyId(),
            preferenceManager.getRegisteredUserId(),
            preferenceManager.getUnitId(), preferenceManager.getLanguageId()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(OccupationSubscriber(this))
    }

    /**
     * Holds the fragment through a WeakReference so a pending request doesn't keep it in memory;
     * errors and completion are ignored.
     */
    private class OccupationListSubscriber(fragment: SearchOccupationFragment) :
        Subscriber<OccupationResponse?>() {
        private val fragment: WeakReference<SearchOccupationFragment> =
            WeakReference<SearchOccupationFragment>(fragment)

        override fun onCompleted() {}
        override fun onError(e: Throwable) {}
        /**
         * A null response changes nothing; otherwise the list replaces listData, is saved under
         * "occupation" for the next launch, the grid is refreshed and the swipe indicator stops.
         */
        override fun onNext(occupationResponse: OccupationResponse?) {
            if (occupationResponse != null) {
                fragment.get()!!.listData = occupationResponse
                fragment.get()!!.preferenceManager.setObject(
                    "occupation",
                    fragment.get()!!.listData
                )
                fragment.get()!!.restore()
                fragment.get()!!.searchOccupationFragSwipe.setRefreshing(false)
            }
        }
    }

    /**
     * Category counterpart of the list subscriber, also keeping the fragment through a
     * WeakReference and ignoring errors.
     */
    private class ProfessionCatSubscriber(fragment: SearchOccupationFragment) :
        Subscriber<ProfessionCategoryResponse?>() {
        private val fragment: WeakReference<SearchOccupationFragment> =
            WeakReference<SearchOccupationFragment>(fragment)

        override fun onCompleted() {}
        override fun onError(e: Throwable) {}
        /**
         * Saves every non-null response, successful or not, as both
         * professionCategoryResponseOrignal and the "professionCategoryResponse" cache, so the
         * dialogs become usable even with a failed status.
         */
        override fun onNext(categoryResponse: ProfessionCategoryResponse?) {
            if (categoryResponse != null) {
                fragment.get()!!.professionCategoryResponseOrignal = categoryResponse
                fragment.get()!!.preferenceManager.setObject(
                    "professionCategoryResponse",
                    categoryResponse
                )
                // On VariableBag.SUCCESS_CODE each category's categoryIndustry becomes one picker
                // row; otherwise the rows are emptied and the server message is shown.
                if (categoryResponse.status.equals(
                        VariableBag.SUCCESS_CODE,
                        ignoreCase = true
                    )
                ) {
                    fragment.get()!!.professionCat = ArrayList()
                    fragment.get()!!.professionCat?.clear()
                    for (i in 0 until categoryResponse.category.size) {
                        fragment.get()!!.professionCat?.add(
                            (EmployeeTypeHelper(
                                categoryResponse.category.get(i).categoryIndustry,
                                fragment.get()!!.empTypePos,
                                false
                            ))
                        )
                    }
                } else {
                    fragment.get()!!.professionCat = ArrayList()
                    fragment.get()!!.professionCat?.clear()
                    Tools.toast(
                        fragment.get()!!.context,
                        categoryResponse.message,
                        Toast.LENGTH_LONG
                    )
                }
            }
        }
    }

    /**
     * Shows the grid and search bar and pushes the whole listData into the adapter; it does not
     * create an adapter, so with none attached the grid stays empty.
     */
    private fun restore() {
        searchOccupationFragRecy_data.setVisibility(View.VISIBLE)
        searchOccupationFragSwipe.setVisibility(View.VISIBLE)
        searchOccupationFragRelativeSearchMember.setVisibility(View.VISIBLE)
        searchOccupationFragLinNodataFound.setVisibility(View.GONE)
        searchOccupationFragPs_bar_search.visibility = View.GONE
        if (occupationAdapter != null && listData != null) {
            occupationAdapter!!.update(listData!!.occupation)
        }
    }

    /**
     * Filters listData by category and optional type and shows the result. Needs listData and its
     * occupation list to be non-null.
     */
    private fun setSearch(pCategory: String, businessType: String) {
        Tools.log("%c ", pCategory)
        Tools.log("%s ", businessType)
        // An empty category or the "Select Business" placeholder means no filter, handled by the
        // else branch, which shows the whole list.
        if (pCategory.length > 0 && !pCategory.equals("Select Business")) {
            val temp: MutableList<OccupationResponse.Occupation?> = ArrayList()
            // Category match ignores case; for example "medical" matches an entry whose
            // businessCategories is "Medical".
            for (ga in listData!!.occupation!!) {
                if (pCategory.equals(ga.businessCategories, ignoreCase = true)) {
                    // An empty type or the "Select Business Type" placeholder keeps every entry of
                    // the category; otherwise businessCategoriesSub must also match after
                    // lowercasing in Locale.ROOT.
                    if (businessType.length > 0 && !businessType.equals("Select Business Type")) {
                        if (businessType.lowercase(Locale.ROOT).equals(
                                ga.businessCategoriesSub.lowercase(
                                    Locale.ROOT
                                )
                            )
                        ) {
                            temp.add(ga)
                        }
                    } else {
                        temp.add(ga)
                    }
                }
            }
            // Matches go to the adapter only if it exists, replacing whatever it showed.
            if (temp.size > 0) {
                searchOccupationFragRecy_data.setVisibility(View.VISIBLE)
                searchOccupationFragSwipe.setVisibility(View.VISIBLE)
                searchOccupationFragLinNodataFound.setVisibility(View.GONE)
                searchOccupationFragPs_bar_search.visibility = View.GONE
                if (occupationAdapter != null) {
                    occupationAdapter!!.update(temp as MutableList<OccupationResponse.Occupation>)
                }
            } else {
                // No matches hides the grid and its swipe layout and shows the no-data view; the
                // adapter keeps its earlier rows, hidden.
                searchOccupationFragRecy_data.setVisibility(View.GONE)
                searchOccupationFragSwipe.setVisibility(View.GONE)
                searchOccupationFragLinNodataFound.setVisibility(View.VISIBLE)
                searchOccupationFragPs_bar_search.visibility = View.GONE
            }
        } else {
            // Unfiltered path: shows the grid again with the full listData.
            searchOccupationFragRecy_data.setVisibility(View.VISIBLE)
            searchOccupationFragSwipe.setVisibility(View.VISIBLE)
            searchOccupationFragLinNodataFound.setVisibility(View.GONE)
            searchOccupationFragPs_bar_search.visibility = View.GONE
            if (occupationAdapter != null) {
                occupationAdapter!!.update(listData!!.occupation)
            }
        }
    }
}
