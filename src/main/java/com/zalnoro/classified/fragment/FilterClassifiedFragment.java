/*
 * Shows a full-screen filter dialog for classified listings. The user picks a category, a
 * sub-category, a name text and one of three condition entries, and the choice goes to a
 * FilterInterface listener. The host passes the category list and the earlier picks to the
 * four-argument constructor, and sets the listener through setup before the dialog is created.
 * onViewCreated fills the labels, the category spinner and the condition spinner. Picking a
 * category fetches its sub-categories over the network and rebuilds the sub-category spinner on
 * the UI thread. The spinner listeners keep categoryId, subCategoryId, Radius and radiusPos
 * current, and apply sends those fields as they stand.
 */
package com.zalnoro.classified.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ClassiFiedResponse;
import com.zalnoro.networkResponce.ClassiFiedSubcategoryResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"SetTextI18n", "SimpleDateFormat"})
public class FilterClassifiedFragment extends DialogFragment {
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_category)
    public TextView tv_category;
    @BindView(R.id.spinner_category)
    public Spinner spinner_category;
    @BindView(R.id.tv_sub_category)
    public TextView tv_sub_category;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.edtName)
    public EditText edtName;
    @BindView(R.id.spinner_sub_category)
    public Spinner spinner_sub_category;
    @BindView(R.id.tv_redius)
    public TextView tv_redius;
    @BindView(R.id.spinner_radius)
    public Spinner spinner_radius;
    @BindView(R.id.lin_bottom)
    public LinearLayout lin_bottom;
    @BindView(R.id.tv_reset)
    public TextView tv_reset;
    @BindView(R.id.tv_apply)
    public TextView tv_apply;

    // The id "-1" stands for the "all" entry of its spinner. These two ids are what apply sends,
    // and only the spinner listeners change them after construction.
    public String subCategoryId = "-1";
    public String categoryId = "-1";
    // setUpRadius writes radius and Radius with the same value, but apply sends Radius. Radius
    // starts as "" until the condition spinner reports a selection.
    public String radius = "10";
    public String categoryName = "";
    public String subCategoryName = "";
    public String Radius = "";

    public PreferenceManager preferenceManager;
    public Tools tools;

    private RestCall restCall;
    // Ids to preselect whenever a spinner is filled. "0" leaves the "all" entry unless some entry
    // has that id. radiusPos is the condition spinner index (0 to 2) that apply sends.
    public String selectedCatID = "0", selectedSubCatID = "0";
    public int radiusPos = 0;

    // When null, the category spinner is never filled and reset rebuilds nothing.
    public ClassiFiedResponse classifiedCategory;

    private FilterClassifiedFragment.FilterInterface filterInterface;

    // Must run before the dialog is created, because onCreate dismisses a dialog that has no
    // listener yet.
    public void setup(FilterClassifiedFragment.FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    // Returns the empty extras object, so view-model factories get no entries from this fragment.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public interface FilterInterface {
        void removeFilter();

        void filter(String categoryId, String subCatId, String exibitorName, String Radius, int RadiusPos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // A dialog that the system restored has lost its listener, which only the host's tap can
        // set: it closes instead of showing no categories and an apply that does nothing.
        if (filterInterface == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_classified, container, false);
        ButterKnife.bind(this, rootView);
        // Created here because onViewCreated and every later helper read these two objects.
        // categoryName starts as the same "all category" label that setCityData puts first in the
        // category spinner.
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        categoryName = preferenceManager.getJsonObjectValue("all") + " " + preferenceManager.getJsonObjectValue("category");
        subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
        return rootView;
    }

    // The framework uses this constructor when it recreates the dialog. Values from the other
    // constructor and the listener are lost then, so the recreated dialog closes in onCreate.
    public FilterClassifiedFragment() {
        // Required empty public constructor
    }

    // Stores the given references. classifiedCategory may be null, which skips the category
    // spinner in onViewCreated.
    public FilterClassifiedFragment(ClassiFiedResponse classifiedCategory, String selectedCatID, String selectedSubCatID, int radiusPos) {
        this.classifiedCategory = classifiedCategory;
        this.selectedCatID = selectedCatID;
        this.selectedSubCatID = selectedSubCatID;
        this.radiusPos = radiusPos;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Both checks throw NullPointerException if the dialog or its window is missing. The
        // transparent window background leaves only the layout's own drawing visible.
        Objects.requireNonNull(dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The client is built from the stored base URL, API key, user id, and a password that
        // Tools derives from the society id, user id and mobile number. getSubCategory needs it,
        // so it must exist before any category can be picked.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        setData();

        if (classifiedCategory != null)
            setCityData();

        // Runs even without categories, so the condition spinner is always filled.
        setUpRadius();

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        tv_apply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the current fields and the trimmed name, and does not dismiss the dialog.
                if (filterInterface != null) {
                    filterInterface.filter(categoryId, subCategoryId, edtName.getText().toString().trim(), Radius, radiusPos);
                }
            }
        });
        tv_reset.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (filterInterface != null) {
                    // Reset moves the condition back to the first entry and clears the preselected
                    // ids. It leaves the name text as typed and does not call the listener.
                    radiusPos=0;
                    newRest();
                }

            }
        });
    }

    private void newRest() {

        // Without a category list nothing is rebuilt, so radiusPos=0 never reaches the condition
        // spinner either.
        if (classifiedCategory != null) {
            selectedCatID = "0";
            selectedSubCatID = "0";
            setCityData();
            setUpRadius();
        }
    }

    // Every label and the name hint come from the preference manager's stored strings, looked up
    // by key.
    private void setData() {
        tv_filter.setText(preferenceManager.getJSONKeyStringObject("filter"));
        tv_category.setText(preferenceManager.getJSONKeyStringObject("select_category"));
        tv_sub_category.setText(preferenceManager.getJSONKeyStringObject("select_sub_category"));
        tvName.setText(preferenceManager.getJSONKeyStringObject("company_name_cum"));
        tv_redius.setText(preferenceManager.getJSONKeyStringObject("condition"));
        edtName.setHint(preferenceManager.getJSONKeyStringObject("type_here"));
        tv_reset.setText(preferenceManager.getJSONKeyStringObject("reset"));
        tv_apply.setText(preferenceManager.getJSONKeyStringObject("apply"));
    }

    private void setCityData() {
        // One slot more than the list, for the leading "all" entry. For categories [A id 5, B id
        // 7], the array is ["all category", A, B].
        String strCity[] = new String[classifiedCategory.getClassifiedCategory().size() + 1];
        strCity[0] = preferenceManager.getJsonObjectValue("all") + " " + preferenceManager.getJsonObjectValue("category");
        for (int i = 0; i < classifiedCategory.getClassifiedCategory().size(); i++) {
            strCity[i + 1] = classifiedCategory.getClassifiedCategory().get(i).getClassifiedCategoryName();
        }
        Tools.setSpinnerValue(getActivity(), spinner_category, strCity);
        // With selectedCatID "7" this selects position 2. If several categories share the id, the
        // last one wins. With no match, position 0 stays.
        for (int i = 0; i < classifiedCategory.getClassifiedCategory().size(); i++) {
            if (selectedCatID.equalsIgnoreCase(classifiedCategory.getClassifiedCategory().get(i).getClassifiedCategoryId())) {
                spinner_category.setSelection(i + 1);
            }
        }

        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the added "all" entry, so list item i sits at position i+1.
                // Position 2 maps to get(1).
                if (position != 0) {
                    categoryId = classifiedCategory.getClassifiedCategory().get(position - 1).getClassifiedCategoryId();
                    categoryName = classifiedCategory.getClassifiedCategory().get(position - 1).getClassifiedCategoryName();

                    // The sub-category spinner keeps its old entries until the request returns and
                    // setUpSubCategory replaces them.
                    getSubCategory(categoryId);
                } else {
                    // Choosing "all" resets the sub-category spinner to its single "all" entry
                    // without a request. This branch does not change subCategoryId.
                    categoryId = "-1";
                    String subCategoryNames[] = new String[]{preferenceManager.getJSONKeyStringObject("all_sub_category")};
                    Tools.setSpinnerValue(getActivity(), spinner_sub_category, subCategoryNames);
                    categoryName = preferenceManager.getJsonObjectValue("all") + " " + preferenceManager.getJsonObjectValue("category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setUpRadius() {
        // Index 0 maps to "", index 1 to "0" and index 2 to "1". Only these three positions exist,
        // so radiusPos is expected to stay in 0 to 2.
        String redius[] = {preferenceManager.getJSONKeyStringObject("all"), preferenceManager.getJSONKeyStringObject("old_items")
                , preferenceManager.getJSONKeyStringObject("new_items")};
        Tools.setSpinnerValue(getActivity(), spinner_radius, redius);
        spinner_radius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    radius = "";
                    Radius = "";
                } else if (position == 1) {
                    radius = "0";
                    Radius = "0";
                } else if (position == 2) {
                    radius = "1";
                    Radius = "1";
                }
                radiusPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The listener is attached first, so the restored position also passes through it and sets
        // Radius. Otherwise Radius would stay "" until the user taps.
        spinner_radius.setSelection(radiusPos);
    }


    private void getSubCategory(String categoryId) {
        // Only a callback that runs while an activity is attached hides this loader.
        tools.showLoading();
        // Results are observed on a new background thread, so each callback posts its UI work with
        // runOnUiThread. A result arriving after the dialog is gone is dropped.
        restCall.getClassifiedsubCategory("getClassifiedSubCategories", categoryId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ClassiFiedSubcategoryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> {
                            tools.hideLoading();
                            tools.toast(R.string.something_wrong, activity);
                        });

                    }

                    @Override
                    public void onNext(ClassiFiedSubcategoryResponse response) {
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> {
                            // Any status other than the success code only hides the loader and
                            // keeps the previous sub-category list.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                setUpSubCategory(response.getClassifiedSubCategory());
                                tools.hideLoading();
                            } else {
                                tools.hideLoading();
                            }
                        });
                    }
                });
    }


    // Builds the names with "all" at index 0, then picks the position. For [X id 3, Y id 9] with
    // subCategoryId "9", cityPos becomes 1 and position 2 is selected. A null or empty list gives
    // a spinner with the single "all" entry.
    final void setUpSubCategory(List<ClassiFiedSubcategoryResponse.ClassifiedSubCategory> subCategory) {
        String subCategoryNames[];

        int cityPos = -1;
        if (subCategory != null && subCategory.size() > 0) {
            subCategoryNames = new String[subCategory.size() + 1];
            subCategoryNames[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
            for (int i = 0; i < subCategory.size(); i++) {
                subCategoryNames[i + 1] = subCategory.get(i).getClassifiedSubCategoryName();
                // cityPos stays -1 when nothing matches, such as a sub-category of the category
                // picked before, so the "all" entry is selected.
                if (subCategoryId.equalsIgnoreCase(subCategory.get(i).getClassifiedSubCategoryId()))
                    cityPos = i;
            }
        } else {
            subCategoryNames = new String[1];
            subCategoryNames[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
        }
        Tools.setSpinnerValue(getActivity(), spinner_sub_category, subCategoryNames);
        // For "-1" the adapter's default position 0 stays. Otherwise cityPos+1 is used, which is 0
        // when nothing matched.
        if (!subCategoryId.equalsIgnoreCase("-1")) {
            spinner_sub_category.setSelection(cityPos + 1);
        }
        // The id from the host or from reset runs last and overrides the pick above. Whenever a
        // loaded list holds that id, the spinner goes back to it.
        if (subCategory != null) {
            for (int i = 0; i < subCategory.size(); i++) {
                if (selectedSubCatID.equalsIgnoreCase(subCategory.get(i).getClassifiedSubCategoryId())) {
                    spinner_sub_category.setSelection(i + 1);
                }
            }
        }
        spinner_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the category mapping: position p reads list item p-1. Position 0 sets
                // subCategoryId to "-1" and the name to the "all" label.
                if (position != 0) {
                    if (subCategory != null) {
                        subCategoryId = subCategory.get(position - 1).getClassifiedSubCategoryId();
                        subCategoryName = subCategory.get(position - 1).getClassifiedSubCategoryName();
                    }
                } else {
                    subCategoryId = "-1";
                    subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
