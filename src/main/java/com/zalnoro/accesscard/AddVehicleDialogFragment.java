/*
 * Shows a full-screen, title-less dialog where the user picks bike or car and types a vehicle
 * model, allotted parking number and RTO number. onCreateView binds the views, fills labels and
 * hints from PreferenceManager keys, tracks the checked radio in VehicleType and wires both
 * buttons. On submit the first empty field gets an error; otherwise the trimmed values go into an
 * AddVehicleModel passed to the host AddEditAccessCardActivity through AddVehicleData, the
 * keyboard is hidden and the dialog is dismissed. onStart stretches the window and clears its
 * background, and onViewCreated sets the window animation style.
 */
package com.zalnoro.accesscard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Add vehicle Dialog Fragment
 */
public class AddVehicleDialogFragment extends DialogFragment
{
  @BindView(R.id.etVehicleModel)
  public FincasysEditText etVehicleModel;
  @BindView(R.id.etvParkingNo)
  public FincasysEditText etvParkingNo;
  @BindView(R.id.etvRTONumber)
  public FincasysEditText etvRTONumber;
  @BindView(R.id.rb_bike)
  public RadioButton rb_bike;
  @BindView(R.id.rb_car)
  public RadioButton rb_car;
  @BindView(R.id.bt_cancel)
  public Button bt_cancel;
  @BindView(R.id.bt_submit)
  public Button bt_submit;
  @BindView(R.id.tvTitle)
  public FincasysTextView tvTitle;
  @BindView(R.id.txtVehicleType)
  public FincasysTextView txtVehicleType;
  @BindView(R.id.typeRadioGroup)
  public RadioGroup typeRadioGroup;
  @BindView(R.id.txtVehicleModel)
  public FincasysTextView txtVehicleModel;
  @BindView(R.id.txtParkingNumber)
  public FincasysTextView txtParkingNumber;
  @BindView(R.id.txtRTONumber)
  public FincasysTextView txtRTONumber;
  public PreferenceManager preferenceManager;
  public AddVehicleModel addVehicleModel;
  /**
   * Type sent on submit: "0" after the bike radio was checked, "1" after car. It starts at "0", so
   * a submit with neither radio checked reports "0".
   */
  public String VehicleType = "0";

  /**
   * Returns the empty set in place of the default extras, so view-model factories that use this
   * fragment as owner receive no creation extras.
   */
  @Override
  @NotNull
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // requestFeature only works before the dialog gets content, which is why it runs right after
    // the dialog is built and before the fragment's view is attached.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.fragment_add_vhicle_dialog, container, false);
    ButterKnife.bind(this, rootView);
    preferenceManager = new PreferenceManager(getActivity());

    // Only the becoming-checked event is used; the unchecked event of the other radio is ignored,
    // so the value follows whichever radio was checked last.
    rb_bike.setOnCheckedChangeListener((buttonView, isChecked) ->
    {
      if (isChecked)
      {
        VehicleType = "0";
      }
    });

    rb_car.setOnCheckedChangeListener((buttonView, isChecked) ->
    {
      if (isChecked)
      {
        VehicleType = "1";
      }
    });

    // setData needs both the bound views and preferenceManager, so it must run after bind and
    // after preferenceManager is created.
    setData();

    bt_submit.setOnClickListener(new OnSingleClickListener()
    {
      @Override
      public void onSingleClick(View v)
      {
        // Fields are checked in order, and only the first empty one gets an error and focus. The
        // check uses the trimmed text, so a field of only spaces counts as empty.
        if (etVehicleModel.getText().toString().trim().equals(""))
        {
          // Prepending "" turns the lookup result into a String for setError.
          etVehicleModel.setError("" + preferenceManager.getJSONKeyStringObject("please_enter_vehicle_model"));
          etVehicleModel.requestFocus();
        }
        else if (etvParkingNo.getText().toString().trim().equals(""))
        {
          etvParkingNo.setError("" + preferenceManager.getJSONKeyStringObject("please_enter_valid_parking_number"));
          etvParkingNo.requestFocus();
        }
        else if (etvRTONumber.getText().toString().trim().equals(""))
        {
          etvRTONumber.setError("" + preferenceManager.getJSONKeyStringObject("please_enter_rto_number"));
          etvRTONumber.requestFocus();
        }
        else
        {
          // The host activity must be an AddEditAccessCardActivity, or the cast on the hand-off
          // call throws ClassCastException.
          AddVehicleModel addVehicleModel = new AddVehicleModel();
          addVehicleModel.setVehicle_type(VehicleType);
          addVehicleModel.setVehicle_model(etVehicleModel.getText().toString().trim());
          addVehicleModel.setAllotted_parking_no(etvParkingNo.getText().toString().trim());
          addVehicleModel.setVehicle_rto_number(etvRTONumber.getText().toString().trim());

          ((AddEditAccessCardActivity) getActivity()).AddVehicleData(addVehicleModel);

          // requireActivity throws if the fragment is detached, so the keyboard is hidden while
          // the dialog is still attached, before dismiss.
          Tools.hideSoftKeyboard(requireActivity());
          dismiss();
        }
      }
    });

    bt_cancel.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        dismiss();
      }
    });
    return rootView;
  }

  @Override
  public void onStart()
  {
    super.onStart();

    Dialog dialog = getDialog();
    // getDialog returns null when the fragment is not shown as a dialog; then the window setup is
    // skipped.
    if (dialog != null)
    {
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.MATCH_PARENT;
      dialog.getWindow()
          .setLayout(width, height);

      // A transparent window background lets only the layout's own drawing show inside the
      // full-screen window.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Unlike onStart, this throws NullPointerException if the fragment has no dialog.
    Dialog dialog = Objects.requireNonNull(getDialog());
    dialog.getWindow()
        .getAttributes().windowAnimations =
        R.style.DialogAnimation;
  }

  /**
   * Puts localized text from PreferenceManager keys on every label, button and radio; the "*"
   * added to three labels marks the fields the submit check requires. The RTO field gets no hint
   * here.
   */
  private void setData()
  {
    tvTitle.setText(preferenceManager.getJSONKeyStringObject("add_vehicle_details"));
    txtVehicleType.setText(preferenceManager.getJSONKeyStringObject("vehicle_type"));
    txtVehicleModel.setText(preferenceManager.getJSONKeyStringObject("vehicle_model")+"*");
    txtParkingNumber.setText(preferenceManager.getJSONKeyStringObject("allotted_parking_no")+"*");
    txtRTONumber.setText(preferenceManager.getJSONKeyStringObject("rto_number")+"*");
    bt_submit.setText(preferenceManager.getJSONKeyStringObject("add"));
    bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
    etVehicleModel.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
    etvParkingNo.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
    rb_bike.setText(preferenceManager.getJSONKeyStringObject("bike"));
    rb_car.setText(preferenceManager.getJSONKeyStringObject("car"));
  }
}
