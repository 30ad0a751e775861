/*
 * Shows a full-screen dialog for editing the user's first, middle and last name, date of birth,
 * blood group and gender. onViewCreated binds the views, loads the cached MyUnitResponse, labels
 * the fields with setData, then fills and wires them in initData, all from values held in
 * PreferenceManager. On Update the form is checked, the profile is sent through EditProfileCalls,
 * and a success reply writes the new values back to preferences and fires the registered
 * onUpdateClick listener. The listener must be set with setOnUpdateListeners before an update
 * succeeds, because the success path calls it directly.
 */
package com.zalnoro.NewProfile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BasicInfoFragment extends DialogFragment {

    @BindView(R.id.basicInfoFragTvFirstNameTitle)
    public TextView basicInfoFragTvFirstNameTitle;
    @BindView(R.id.basicInfoFragEtFirstName)
    public EditText basicInfoFragEtFirstName;
    @BindView(R.id.basicInfoFragTvLastNameTitle)
    public TextView basicInfoFragTvLastNameTitle;
    @BindView(R.id.basicInfoFragEtLastName)
    public EditText basicInfoFragEtLastName;
    @BindView(R.id.basicInfoFragTvDateOfBirth)
    public TextView basicInfoFragTvDateOfBirth;
    @BindView(R.id.basicInfoFragEtDOB)
    public EditText basicInfoFragEtDOB;
    @BindView(R.id.basicInfoFragTvBloodGroup)
    public TextView basicInfoFragTvBloodGroup;
    @BindView(R.id.basicInfoFragRgGender)
    public RadioGroup basicInfoFragRgGender;
    @BindView(R.id.basicInfoFragTvCancel)
    public TextView basicInfoFragTvCancel;
    @BindView(R.id.basicInfoFragTvUpdate)
    public TextView basicInfoFragTvUpdate;
    @BindView(R.id.basicInfoFragSpinBloodType)
    public AppCompatSpinner basicInfoFragSpinBloodType;
    @BindView(R.id.basicInfoFragLlBtnUpdate)
    public LinearLayout basicInfoFragLlBtnUpdate;
    @BindView(R.id.basicInfoFragTvGender)
    public TextView basicInfoFragTvGender;
    @BindView(R.id.basicInfoFragRdMale)
    public RadioButton basicInfoFragRdMale;

    @BindView(R.id.basicInfoFragRdFemale)
    public RadioButton basicInfoFragRdFemale;
    @BindView(R.id.basicInfoFragEtMiddleName)
    public EditText basicInfoFragEtMiddleName;
    @BindView(R.id.basicInfoFragTvMiddleNameTitle)
    public TextView basicInfoFragTvMiddleNameTitle;
    @BindView(R.id.lyt_middle_name)
    public LinearLayout lyt_middle_name;
    @BindView(R.id.viewMiddlename)
    public View viewMiddlename;

    /**
     * Holds "Male" or "Female" once the user toggles the radio group; until then it keeps the
     * stored value with its stored casing, or "Male" if that value was neither.
     */
    public String gender;
    public Tools tools;
    public PreferenceManager preferenceManager;
    public MyUnitResponse myUnitResponse;
    /**
     * Raw date string as stored or as returned by the date picker, not the formatted text shown in
     * the field; an empty string means no date and is sent as such.
     */
    public String selectedDOB = "";
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    /**
     * Empty when the spinner rests on its first entry, otherwise that entry's text; it is filled
     * in only when Update passes validation.
     */
    public String bloodType = "";


    /**
     * Set only through setOnUpdateListeners and called only after a successful update.
     */
    private onUpdateClick onUpdateClick;

    /**
     * Receives true after the server accepts the edit and the new values have been saved locally.
     */
    public interface onUpdateClick {
        void onUpdate(boolean status);
    }

    /**
     * Closes the dialog without saving; nothing typed into the form is written to preferences.
     */
    @OnClick(R.id.basicInfoFragTvCancel)
    public void basicInfoFragLlBtnCancel() {
        dismiss();
    }


    public BasicInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);
        return view;
    }
    /**
     * The size and background are applied here rather than in onCreateDialog, because the dialog's
     * window layout is reset when the dialog is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // Set the width and height of the dialog window
            dialog.getWindow().setLayout(width, height);

            // A transparent window background lets the inflated layout's own background and shape
            // show in place of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);  // Ensure dialog is not null, otherwise, there's an issue with the fragment's state.

        // Get the dialog's window and apply animations to it
        Window window = dialog.getWindow();
        // Apply animations to the window
        window.getAttributes().windowAnimations = R.style.DialogAnimation;


        // Binding has to happen first, since setData and initData write to the bound views.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // myUnitResponse must be loaded before setData, which reads its middle-name action; the
        // Update check reads it again later.
        myUnitResponse = preferenceManager.getObject("myUnitResponse", MyUnitResponse.class);
        setData();

        tools = new Tools(getActivity());
        // The new instance is not kept; later calls go through EditProfileCalls' static methods
        // from the Update handler.
        new EditProfileCalls(getActivity());
        initData();
    }

    /**
     * Scans the whole blood_type array and returns the index of the last entry that matches
     * ignoring case. An empty or unknown value returns 0, the first entry, which Update sends as
     * an empty blood group. For example, if the stored value equals the entry at index 3 ignoring
     * case, the spinner opens on index 3.
     */
    private int getBloodTypeSpinner(String bloodGroup) {
        String[] bloodTypeArray = getResources().getStringArray(R.array.blood_type);
        int index = 0;
        for (int i = 0; i < bloodTypeArray.length; i++) {
            if (bloodTypeArray[i].equalsIgnoreCase(bloodGroup)) {
                index = i;
            }
        }
        return index;
    }

    private void initData() {
        basicInfoFragEtFirstName.setText(preferenceManager.getKeyValueString(VariableBag.FIRST_NAME));
        basicInfoFragEtLastName.setText(preferenceManager.getKeyValueString(VariableBag.LAST_NAME));
        basicInfoFragEtMiddleName.setText(preferenceManager.getKeyValueString(VariableBag.MIDDLE_NAME));
        int spinValue = getBloodTypeSpinner(preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP));
        basicInfoFragSpinBloodType.setSelection(spinValue);
        // A stored date of four characters or fewer counts as no date, so the field stays blank
        // and the clear icon is hidden.
        if (preferenceManager.getKeyValueString(VariableBag.USER_DOB).length() > 4) {
            basicInfoFragEtDOB.setText(Tools.getFormattedDate(preferenceManager.getKeyValueString(VariableBag.USER_DOB)));
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
        }
        // The raw stored value is copied even when it was too short to display, so pressing Update
        // without touching the date sends it back unchanged.
        selectedDOB = preferenceManager.getKeyValueString(VariableBag.USER_DOB);

        // The radio buttons are set before the change listener is attached, so these initial
        // checks do not overwrite gender. A stored "male" is therefore sent as "male" unless the
        // user changes the selection.
        gender = preferenceManager.getKeyValueString(VariableBag.GENDER);
        if (gender.equalsIgnoreCase("male")) {
            basicInfoFragRdMale.setChecked(true);
            basicInfoFragRdFemale.setChecked(false);
        } else if (gender.equalsIgnoreCase("female")) {
            basicInfoFragRdMale.setChecked(false);
            basicInfoFragRdFemale.setChecked(true);
        } else {
            // Any value other than male or female, including an empty one, defaults to Male.
            gender = "Male";
            basicInfoFragRdMale.setChecked(true);
            basicInfoFragRdFemale.setChecked(false);
        }


        basicInfoFragRgGender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.basicInfoFragRdMale) {
                gender = "Male";
            } else if (checkedId == R.id.basicInfoFragRdFemale) {
                gender = "Female";
            }
        });

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Clearing sets selectedDOB to empty, so the next Update sends no date of birth.
                selectedDOB = "";
                iv_close.setVisibility(View.GONE);
                basicInfoFragEtDOB.getText().clear();
            }
        });
        basicInfoFragLlBtnUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // The checks run in order: first name, last name, then middle name, and only the
                // first failure is reported. Each focuses the field and shows a localized message.
                if (basicInfoFragEtFirstName.getText().toString().trim().isEmpty()) {
                    basicInfoFragEtFirstName.requestFocus();
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_first_name"), 1);
                } else if (basicInfoFragEtLastName.getText().toString().trim().isEmpty()) {
                    basicInfoFragEtLastName.requestFocus();
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_last_name"), 1);
                } else if (myUnitResponse.getMiddle_name_action().equalsIgnoreCase("2") && basicInfoFragEtMiddleName.getText().toString().trim().isEmpty()) {
                    basicInfoFragEtMiddleName.requestFocus();
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("middle_name_required"), 1);
                } else {

                    // Position 0 is treated as "not selected" and sent as an empty string.
                    if (basicInfoFragSpinBloodType.getSelectedItemPosition() == 0) {
                        bloodType = "";
                    } else {
                        bloodType = basicInfoFragSpinBloodType.getSelectedItem().toString();
                    }
                    tools.showLoading();
                    // The full name joins the untrimmed first and last name with one space and
                    // leaves the middle name out; for "Ana" and "Roy" it is "Ana Roy".
                    String fullName = basicInfoFragEtFirstName.getText().toString() + " " + basicInfoFragEtLastName.getText().toString();
                    // Only the name, middle name, date, gender and blood group come from the form.
                    // Email, mobiles, country codes, user type, owner mobile and the social links
                    // are resent from preferences unchanged, and two arguments are passed as empty
                    // strings.
                    EditProfileCalls.callEditProfile(fullName, basicInfoFragEtFirstName.getText().toString(), basicInfoFragEtMiddleName.getText().toString().trim(), basicInfoFragEtLastName.getText().toString(),
                            selectedDOB, gender, preferenceManager.getKeyValueString(VariableBag.USER_EMAIL), preferenceManager.getKeyValueString(VariableBag.USER_Mobile), "", preferenceManager.getKeyValueString(VariableBag.USER_ALTER_MOBILE), bloodType
                            , preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt), "", preferenceManager.getKeyValueString(VariableBag.USER_TYPE), preferenceManager.getKeyValueString("owner_mobile"),
                            preferenceManager.getKeyValueString("fbLink"), preferenceManager.getKeyValueString("instaLink"), preferenceManager.getKeyValueString("linkdin"));
                    // The result callback is registered right after the request call. Either
                    // branch stops the loading indicator started above.
                    EditProfileCalls.onAPICall(new EditProfileCalls.APICall() {
                        @Override
                        public <GenericClass> GenericClass data(Object object) {
                            // The reply is cast to CommonResponse, so the call's result must be of
                            // that type.
                            CommonResponse model = (CommonResponse) object;
                            tools.stopLoading();
                            // Local preferences are updated only when the status equals
                            // SUCCESS_CODE. Any other status shows the server message and leaves
                            // the stored profile as it was.
                            if (model.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.toast(getContext(), "" + model.getMessage(), 2);
                                preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, basicInfoFragEtFirstName.getText().toString());
                                preferenceManager.setKeyValueString(VariableBag.LAST_NAME, basicInfoFragEtLastName.getText().toString());
                                // The middle name is stored as typed, while the request above sent
                                // it trimmed.
                                preferenceManager.setKeyValueString(VariableBag.MIDDLE_NAME, basicInfoFragEtMiddleName.getText().toString());
                                preferenceManager.setKeyValueString(VariableBag.FULL_NAME, fullName);
                                preferenceManager.setKeyValueString(VariableBag.BLOOD_GROUP, bloodType);
                                preferenceManager.setUserFullName(VariableBag.FULL_NAME, basicInfoFragEtFirstName.getText().toString() + " " + basicInfoFragEtLastName.getText().toString());
                                preferenceManager.setKeyValueString(VariableBag.USER_DOB, selectedDOB);
                                preferenceManager.setUserFullName(VariableBag.FULL_NAME, fullName);
                                // If the user never toggled the radio group, this stores the
                                // gender as it was originally read.
                                preferenceManager.setUserGender(gender);
                                onUpdateClick.onUpdate(true);
                            } else {
                                Tools.toast(getContext(), "" + model.getMessage(), 1);
                            }
                            return null;
                        }

                        @Override
                        public void onError(Throwable error) {
                            tools.stopLoading();
                            Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), 1);
                        }
                    });
                }
            }
        });


        basicInfoFragEtDOB.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker's starting date comes from the saved date of birth, not from
                // selectedDOB. After the user clears the field it still opens on the stored date,
                // and a stored value of two characters or fewer opens it with no date.
                if (!preferenceManager.getKeyValueString(VariableBag.USER_DOB).trim().isEmpty() && preferenceManager.getKeyValueString(VariableBag.USER_DOB).trim().length() > 2) {
                    String dateStr = preferenceManager.getKeyValueString(VariableBag.USER_DOB);
                    try {
                        new DateSelectDialogFragment(dateStr, true, false, true, new DateSelectDialogFragment.OnDateSelectListener() {

                            @Override
                            public void onDateSelect(String date) {
                                // The picker's raw date is kept for sending, and only its
                                // formatted form is shown in the field.
                                selectedDOB = date;
                                basicInfoFragEtDOB.setText(Tools.getFormattedDate(date));
                                iv_close.setVisibility(View.VISIBLE);
                            }
                        }).show(getChildFragmentManager(), "Select Date");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Same picker and flags as above, but with no starting date.
                        new DateSelectDialogFragment("", true, false, true, new DateSelectDialogFragment.OnDateSelectListener() {

                            @Override
                            public void onDateSelect(String date) {
                                selectedDOB = date;
                                basicInfoFragEtDOB.setText(Tools.getFormattedDate(date));
                                iv_close.setVisibility(View.VISIBLE);
                            }
                        }).show(getChildFragmentManager(), "Select Date");

                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getLocalizedMessage();
                    }
                }
            }
        });
    }

    /**
     * Returns the parsed integer, or 0 when the text is not a valid int; "12" gives 12 and "12a"
     * gives 0. A null argument also gives 0, since parseInt throws NumberFormatException for it.
     */
    private int stringToInt(String number) {
        int num = 0;
        try {
            num = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return num;
    }

    private void setData() {
        // Every label and hint comes from the localized strings held in PreferenceManager. An
        // asterisk marks the required first and last name.
        basicInfoFragTvFirstNameTitle.setText(preferenceManager.getJSONKeyStringObject("first_name_about_info") + "*");
        basicInfoFragEtFirstName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        basicInfoFragTvLastNameTitle.setText(preferenceManager.getJSONKeyStringObject("last_name_about_info") + "*");
        basicInfoFragEtLastName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        basicInfoFragTvDateOfBirth.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        basicInfoFragTvDateOfBirth.setHint(preferenceManager.getJSONKeyStringObject("basicInfoFragEtDOB"));
        basicInfoFragTvBloodGroup.setText(preferenceManager.getJSONKeyStringObject("blood_group"));
        basicInfoFragTvGender.setText(preferenceManager.getJSONKeyStringObject("gender"));
        basicInfoFragRdMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        basicInfoFragRdFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        basicInfoFragTvCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        basicInfoFragTvUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));

        // Middle-name action "1" hides the field together with its divider. "0" shows it as
        // optional and "2" shows it as required. Any other value shows the row but keeps the title
        // text from the layout.
        if(myUnitResponse.getMiddle_name_action().equalsIgnoreCase("1")){
            lyt_middle_name.setVisibility(View.GONE);
            viewMiddlename.setVisibility(View.GONE);
        }
        else {
            lyt_middle_name.setVisibility(View.VISIBLE);
            viewMiddlename.setVisibility(View.VISIBLE);

            if(myUnitResponse.getMiddle_name_action().equalsIgnoreCase("0")){
                basicInfoFragTvMiddleNameTitle.setText(preferenceManager.getJSONKeyStringObject("middle_name"));
            }
            else if(myUnitResponse.getMiddle_name_action().equalsIgnoreCase("2")){
                basicInfoFragTvMiddleNameTitle.setText(preferenceManager.getJSONKeyStringObject("middle_name") + "*");
            }
        }
    }


    public void setOnUpdateListeners(onUpdateClick onUpdateClick) {
        // Registers the callback notified after a successful update.
        this.onUpdateClick = onUpdateClick;
    }

    /**
     * Returns no creation extras, so ViewModels built through this fragment's default factory get
     * neither the fragment's arguments nor the application from it.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The title feature has to be removed here, before the fragment sets the dialog's content;
        // requesting it after the content is added throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

}
