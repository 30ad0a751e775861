/*
 * A dialog lets the user narrow a service-provider list by category, sub category, company name
 * and radius, and passes those choices to a FilterInterface listener when Apply is tapped. The
 * host builds it with the category tree and the current selection, and must call setup before the
 * fragment reaches onCreate, since a dialog with no listener closes there. onCreateView prepares
 * the preference manager, and onViewCreated then fills the labels and builds the spinners. From
 * then on the spinner listeners keep categoryId, subCategoryId and radius current. Each category
 * change rebuilds the sub-category spinner, so its entries follow the chosen category.
 */
package com.zalnoro.serviceProvider.fragment;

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
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class FilterServiceProviderFragment extends DialogFragment {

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
    public ServiceProviderResponse serviceProviderResponse;


    /**
     * In either id, "-1" means all and is what apply sends when nothing specific is chosen; radius
     * holds a spinner label such as "30 km", or an empty string for All, and keeps "10" only until
     * the radius spinner reports a selection.
     */
    public String subCategoryId = "-1", categoryId = "-1", radius = "10";
    public RestCall callCommonUrl, callMainUrl;
    public PreferenceManager preferenceManager;
    /**
     * Display names of the current choices, updated by the spinner listeners; filter receives only
     * the ids, the name text and the radius, not these names.
     */
    public String categoryName = "", subCategoryName = "", Radius = "";
    private FilterInterface filterInterface;
    /**
     * Ids to pre-select when the spinners are built; the default and the value after a reset is
     * "0", which selects nothing unless some entry's id equals "0".
     */
    public String selectedCatID = "0", selectedSubCatID = "0";
    public String companyName = "";

    public FilterServiceProviderFragment() {
    }

    /**
     * Pre-selection comes in through these arguments, not a Bundle. An instance that the system
     * rebuilds with the empty constructor has neither these nor the listener, so it closes in
     * onCreate.
     */
    public FilterServiceProviderFragment(ServiceProviderResponse serviceProviderResponse, String selectedCatID, String selectedSubCatID, String companyName) {
        this.serviceProviderResponse = serviceProviderResponse;
        this.selectedCatID = selectedCatID;
        this.selectedSubCatID = selectedSubCatID;
        this.companyName = companyName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which happens after onCreate, so it sits
        // here; it gives a window with no frame and the Holo light theme.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // A dialog that the system restored has lost its listener, which only the host's tap can
        // set: it closes instead of showing no categories and an apply that does nothing.
        if (filterInterface == null) {
            dismiss();
        }
    }

    /**
     * Call this after construction and before show, or onCreate dismisses the dialog; the same
     * listener receives apply and gates reset.
     */
    public void setup(FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_service_provider, container, false);
        ButterKnife.bind(this, view);
        // The preference manager is created here, so setData, setCityData and the spinner
        // listeners, which all read labels from it, work only once the view exists.
        preferenceManager = new PreferenceManager(requireActivity());
        // Starts as the same "all category" text that setCityData puts at spinner position 0,
        // matching the default categoryId of "-1".
        categoryName = preferenceManager.getJSONKeyStringObject("all") + " " + preferenceManager.getJSONKeyStringObject("category");
        subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
        return view;
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Any view-model factory gets an empty set of extras, so nothing from this fragment's
        // arguments or saved state reaches a view model through them.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Throws when the fragment is added as a plain fragment rather than shown as a dialog,
        // since then there is no window to style.
        Objects.requireNonNull(dialog);

        // With the window background cleared, only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        callCommonUrl = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        // Labels come first, then the spinners; without a response the category and sub-category
        // spinners are not filled here and both ids stay at "-1".
        setData();
        if (serviceProviderResponse != null)
            setCityData();
        setUpRadius();

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        // Apply sends the ids, the trimmed company name (" abc " becomes "abc") and the radius
        // label, but does not dismiss; closing is left to the host or the close icon.
        tv_apply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (filterInterface != null) {
                    filterInterface.filter(categoryId, subCategoryId, edtName.getText().toString().trim(), radius);
                }
            }
        });
        // Reset only clears the form; the listener hears nothing until Apply is tapped again.
        tv_reset.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (filterInterface != null) {
                    newRest();
                }
            }
        });
    }

    /**
     * Rebuilds both spinners with the pre-selection set back to "0" and clears the name; with no
     * response it does nothing. categoryId, subCategoryId and radius are assigned only in the
     * spinner listeners, so they change only when the rebuilt spinners report selections.
     */
    public void newRest() {
        if (serviceProviderResponse != null) {
            selectedCatID = "0";
            selectedSubCatID = "0";
            companyName = "";
            setCityData();
            setUpRadius();
            edtName.setText("");
        }
    }

    private void setData() {
        edtName.setText(companyName);
        tv_filter.setText(preferenceManager.getJSONKeyStringObject("filter"));
        tv_category.setText(preferenceManager.getJSONKeyStringObject("select_category"));
        tv_sub_category.setText(preferenceManager.getJSONKeyStringObject("select_sub_category"));
        tvName.setText(preferenceManager.getJSONKeyStringObject("company_name_cum"));
        tv_redius.setText(preferenceManager.getJSONKeyStringObject("radius"));
        edtName.setHint(preferenceManager.getJSONKeyStringObject("type_here"));

        tv_reset.setText(preferenceManager.getJSONKeyStringObject("reset"));
        tv_apply.setText(preferenceManager.getJSONKeyStringObject("apply"));
    }

    private void setCityData() {
        // Slot 0 is the "all category" entry, so spinner position p maps to list index p - 1; with
        // 3 categories the array has 4 entries and position 2 is list item 1.
        String[] cityName = new String[serviceProviderResponse.getLocalServiceProvider().size() + 1];
        cityName[0] = preferenceManager.getJSONKeyStringObject("all") + " " + preferenceManager.getJSONKeyStringObject("category");
        for (int i = 0; i < serviceProviderResponse.getLocalServiceProvider().size(); i++) {
            cityName[i + 1] = serviceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderCategoryName();
        }
        Tools.setSpinnerValue(getActivity(), spinner_category, cityName);
        // Selects the first category whose id matches selectedCatID, ignoring case; with no match,
        // no selection is made here.
        for (int i = 0; i < serviceProviderResponse.getLocalServiceProvider().size(); i++) {
            if (selectedCatID.equalsIgnoreCase(serviceProviderResponse.getLocalServiceProvider().get(i).getLocalServiceProviderId())) {
                spinner_category.setSelection(i + 1);
                break;
            }
        }

        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 means all categories: categoryId goes back to "-1" and the
                // sub-category spinner is cut to its single "all" entry.
                if (i != 0) {
                    categoryId = serviceProviderResponse.getLocalServiceProvider().get(i - 1).getLocalServiceProviderId();
                    categoryName = serviceProviderResponse.getLocalServiceProvider().get(i - 1).getServiceProviderCategoryName();
                    // Any other position loads that category's sub categories into the second
                    // spinner, which also reruns the sub-category pre-selection.
                    setUpSubCategory(serviceProviderResponse.getLocalServiceProvider().get(i - 1).getLocalServiceSubProvider());
                } else {
                    categoryId = "-1";
                    String[] subCat = new String[1];
                    subCat[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
                    Tools.setSpinnerValue(getActivity(), spinner_sub_category, subCat);
                    categoryName = preferenceManager.getJSONKeyStringObject("all") + " " + preferenceManager.getJSONKeyStringObject("category");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setUpRadius() {
        // Labels are sent as they are: position 2 gives radius "30 km", not a number, while
        // position 0 sends an empty string and keeps the localised "all" text only for display.
        String[] radius = {"All", "40 km", "30 km", "20 km", "10 km"};
        Tools.setSpinnerValue(getActivity(), spinner_radius, radius);
        spinner_radius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                if (position1 == 0) {
                    // The local array named radius hides the field, so the field is reached
                    // through the outer class.
                    FilterServiceProviderFragment.this.radius = "";
                    Radius = preferenceManager.getJSONKeyStringObject("all");
                } else {
                    FilterServiceProviderFragment.this.radius = radius[position1];
                    Radius = radius[position1];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setUpSubCategory(List<ServiceProviderResponse.LocalServiceSubProvider> subCategory) {
        // As with categories, slot 0 is the "all" entry and position p maps to list index p - 1.
        String[] subCat = new String[subCategory.size() + 1];
        subCat[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
        int subID = -1;
        for (int i = 0; i < subCategory.size(); i++) {
            subCat[i + 1] = subCategory.get(i).getServiceProviderSubCategoryName();
            if (subCategoryId.equalsIgnoreCase(subCategory.get(i).getLocalServiceProviderSubId())) {
                // The last match wins. If nothing matches, subID stays -1.
                subID = i;
            }
        }
        Tools.setSpinnerValue(getActivity(), spinner_sub_category, subCat);
        // An earlier real choice is restored: a matching id at list index 1 selects position 2,
        // while an id no longer in the list leaves subID at -1 and selects position 0, the "all"
        // entry.
        if (!subCategoryId.equalsIgnoreCase("-1")) {
            if (subCat.length > 1)
                spinner_sub_category.setSelection(subID + 1);
            else spinner_sub_category.setSelection(subID + 1);
        }
        // The host's selectedSubCatID is checked afterwards, so a match here overrides the
        // restored choice; with no break, the last matching entry wins.
        for (int j = 0; j < subCategory.size(); j++) {
            if (selectedSubCatID.equalsIgnoreCase(subCategory.get(j).getLocalServiceProviderSubId())) {
                spinner_sub_category.setSelection(j + 1);
            }
        }

        spinner_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the position back to a list index; position 0 resets the choice to "-1",
                // the all value.
                if (i != 0) {
                    subCategoryId = subCategory.get(i - 1).getLocalServiceProviderSubId();
                    subCategoryName = subCategory.get(i - 1).getServiceProviderSubCategoryName();
                } else {
                    subCategoryId = "-1";
                    subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Implemented by the host; filter gets the ids ("-1" for all), the trimmed name and the radius
     * label.
     */
    public interface FilterInterface {
        void filter(String categoryId, String subCategoryId, String s, String radius);

        void removeFilter();
    }

}
