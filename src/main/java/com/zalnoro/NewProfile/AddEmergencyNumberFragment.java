/*
 * Shows a full-screen, title-less dialog where the user enters an emergency contact's name, number
 * and relation, either by typing or by picking a device contact, and sends them to the server.
 * onViewCreated binds the views, fills the localized labels through setData and builds the REST
 * client, and every click handler relies on that having run first. The picker path runs
 * permissionDialog, then startActivityForResult, then onActivityResult, which fills the name and
 * number fields. The add button checks the three fields and calls addContact off the main thread.
 * On a success status it notifies the listener set through setOnSuccessListeners and then
 * dismisses.
 */
package com.zalnoro.NewProfile;

import static android.app.Activity.RESULT_OK;
import static android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EmergencyContactResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Bound views are public fields so the binder class can assign and clear them; call, tools and
 * preferenceManager stay null until onViewCreated runs.
 */
@SuppressLint({})
public class AddEmergencyNumberFragment extends DialogFragment {

    @BindView(R.id.addEmergencyNumberFragEtEmergencyName)
    public EditText addEmergencyNumberFragEtEmergencyName;
    @BindView(R.id.addEmergencyNumberFragLinMemberMobile)
    public RelativeLayout addEmergencyNumberFragLinMemberMobile;
    @BindView(R.id.addEmergencyNumberFragEtNumber)
    public EditText addEmergencyNumberFragEtNumber;
    @BindView(R.id.addEmergencyNumberFragLin_roort)
    public LinearLayout addEmergencyNumberFragLin_roort;
    @BindView(R.id.addEmergencyNumberFragLin_relation_other)
    public LinearLayout addEmergencyNumberFragLin_relation_other;
    @BindView(R.id.addEmergencyNumberFragEtEmergencyRelation)
    public FincasysEditText addEmergencyNumberFragEtEmergencyRelation;
    @BindView(R.id.addEmergencyNumberFragBtnCancel)
    public Button addEmergencyNumberFragBtnCancel;
    @BindView(R.id.addEmergencyNumberFragBtnAdd)
    public Button addEmergencyNumberFragBtnAdd;
    @BindView(R.id.addEmergencyNumberFragBrowsecall)
    public ImageView addEmergencyNumberFragBrowsecall;
    @BindView(R.id.addEmergencyNumberFragTvNameTitle)
    public TextView addEmergencyNumberFragTvNameTitle;
    @BindView(R.id.addEmergencyNumberFragTvEmergencyNumber)
    public TextView addEmergencyNumberFragTvEmergencyNumber;
    @BindView(R.id.addEmergencyNumberFragRelationWithMember)
    public TextView addEmergencyNumberFragRelationWithMember;
    private RestCall call;
    private Tools tools;
    private PreferenceManager preferenceManager;
    private Validator validator;
    // Phone number of the most recently picked contact, reset to null at the start of each pick
    // result so a contact without a phone cannot reuse the previous number.
    private String  ContactNumber;
    // Request code that links the ACTION_PICK launches in permissionDialog to the branch in
    // onActivityResult.
    private final int PICK_CONTACT =1;
    // Set by the host through setOnSuccessListeners and called with true after a successful save.
    private OnSuccess onSuccess;

    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies an empty extras set in place of the default one, so view-model factories that
        // use this fragment as owner find no entries in it.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a completed pick is handled; a cancelled picker returns another result code and
        // leaves the fields unchanged.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
            Uri contactUri = data.getData();

            // Reads every column of the picked contact row, but only the first row is used.
            Cursor cursor = requireActivity().getContentResolver().query(contactUri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                // Forget the number of a previously picked contact
                ContactNumber = null;
                // HAS_PHONE_NUMBER holds "1" when the contact has at least one number, so only
                // those contacts get the second query on the phone table.
                if (hasPhone.equalsIgnoreCase("1")) {
                    // Selects phone rows whose CONTACT_ID equals the picked contact's _ID; only
                    // the first row is read, so a contact with several numbers gives just one.
                    Cursor phones = requireActivity().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null
                    );
                    phones.moveToFirst();
                    ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.close();

                }

                // Both fields are filled only when a name and a number were found; otherwise an
                // error toast shows and any earlier input stays as it was.
                if (name != null && ContactNumber != null) {
                    addEmergencyNumberFragEtEmergencyName.setText(name);
                    // The text set here, not the raw contact number, is what the 3-to-15 length
                    // check in the add handler later measures.
                    addEmergencyNumberFragEtNumber.setText(Tools.getOnlyDigits(ContactNumber));
                } else {
                    Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("please_select_valid_emergency_number"), VariableBag.ERROR);

                }
            }
            cursor.close();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature is requested here because window features must be requested before
        // content is added to the window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment places the returned view in the dialog
        // itself.
        return inflater.inflate(R.layout.fragment_add_emergency_number, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses the activity-wide overload, unlike onPause, which targets the two text fields.
        Tools.hideSoftKeyboard(requireActivity());
    }


    @Override
    public void onPause() {
        // Runs before super.onPause while the fields are still attached, hiding any keyboard that
        // the name or number field opened.
        Tools.hideSoftKeyboard(requireActivity(), addEmergencyNumberFragEtEmergencyName);
        Tools.hideSoftKeyboard(requireActivity(), addEmergencyNumberFragEtNumber);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        //safety check
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not being shown as a dialog, so the window
        // is resized only when one exists.
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Stretches the window to MATCH_PARENT in both directions and makes its background
            // transparent, so only the layout's own views are drawn.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because setData and every click handler use the bound fields.
        ButterKnife.bind(this, view);
        // Sets the enter and exit animation style of the dialog window; requireNonNull throws if
        // the fragment is not showing as a dialog.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Must exist before setData, which reads every label through it.
        preferenceManager = new PreferenceManager(requireActivity());
        setData();

        // Builds the client from the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword computes from the society id, user id and mobile number; the
        // add handler cannot send a request before this line runs.
        call = RestClient.createService(
                RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(requireActivity());
    }

    @SuppressLint({})
    private void setData() {

        // Labels and hints are looked up by key as localized strings; the " *" suffix marks the
        // three fields that the add handler requires.
        addEmergencyNumberFragTvNameTitle.setText(preferenceManager.getJSONKeyStringObject("name") + " *");
        addEmergencyNumberFragEtEmergencyName.setHint(preferenceManager.getJSONKeyStringObject("name"));

        addEmergencyNumberFragTvEmergencyNumber.setText(preferenceManager.getJSONKeyStringObject("emergency_number") + " *");
        addEmergencyNumberFragEtNumber.setHint(preferenceManager.getJSONKeyStringObject("emergency_number"));

        addEmergencyNumberFragRelationWithMember.setText(preferenceManager.getJSONKeyStringObject("relation_with_member") + " *");
        addEmergencyNumberFragEtEmergencyRelation.setHint(preferenceManager.getJSONKeyStringObject("enter_relation_here"));

        addEmergencyNumberFragBtnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));

        addEmergencyNumberFragBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
    }


    // Opens the system contact picker at once when READ_CONTACTS is already granted; otherwise it
    // first shows an explanation dialog and asks for the permission only after the user confirms.
    public void permissionDialog() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        } else {
            FincasysDialog dialog = new FincasysDialog(requireActivity(), 0);
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setCancelClickListener(FincasysDialog::dismiss);
            // Not cancelable, so the user must press confirm or cancel; cancel only closes the
            // dialog and asks for nothing.
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(fincasysDialog -> {
                dialog.dismiss();

                // On grant the picker starts with the same request code, so its result reaches
                // onActivityResult just as in the already-granted path; on denial an error toast
                // is the only effect.
                Permissions.check(requireActivity(),
                        new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per),
                        null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, PICK_CONTACT);

                            }

                            @Override
                            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                super.onDenied(context, deniedPermissions);
                                Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
                            }
                        });

            });
            dialog.show();

        }


    }

    @OnClick(R.id.addEmergencyNumberFragBrowsecall)
    public void addEmergencyNumberFragBrowsecall() {
        // Each tap checks the permission again, because it can be revoked between taps.
        permissionDialog();
    }

    @OnClick(R.id.addEmergencyNumberFragBtnAdd)
    public void addEmergencyNumberFragBtnAdd() {
        // Any exception thrown while reading the fields or starting the request is printed and
        // swallowed, and the dialog stays open.
        try {
            // Checks run in the order name, number, relation, and the first failing field gets
            // focus and an error. The name needs more than 2 characters after trimming, so "Al"
            // fails and "Ali" passes.
            if (addEmergencyNumberFragEtEmergencyName.getText().toString().trim().length()>2) {

                // Trimmed length must be 3 to 15 inclusive, so "12" fails, "112" passes and a
                // 16-character value fails; only the length is checked, not which characters it
                // holds.
                if (addEmergencyNumberFragEtNumber.getText().toString().trim().length()<3 || addEmergencyNumberFragEtNumber.getText().toString().trim().length()>15){
                    addEmergencyNumberFragEtNumber.requestFocus();
                    addEmergencyNumberFragEtNumber.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_emergency_number"));
                }  else if (addEmergencyNumberFragEtEmergencyRelation.getText().toString().trim().equalsIgnoreCase("")) {
                    addEmergencyNumberFragEtEmergencyRelation.requestFocus();
                    addEmergencyNumberFragEtEmergencyRelation.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_relation"));
                } else {
                    // The loading indicator stays up until onNext or onError stops it.
                    tools.showLoading();
                    // Sends the untrimmed field text with the society, user, unit and language
                    // ids. The request runs on the IO scheduler and results are delivered on the
                    // main thread, so the callbacks can touch views.
                    call.addContact("setEmergencyContact", preferenceManager.getSocietyId(),
                                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                                    "0", addEmergencyNumberFragEtEmergencyName.getText().toString(),
                                    addEmergencyNumberFragEtNumber.getText().toString(),
                                    addEmergencyNumberFragEtEmergencyRelation.getText().toString(),
                                    preferenceManager.getLanguageId())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<EmergencyContactResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // isVisible skips all handling when the response arrives after
                                    // the dialog was dismissed or hidden.
                                    if (isVisible()) {
                                        tools.stopLoading();
                                        Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                    }
                                }

                                @Override
                                public void onNext(EmergencyContactResponse response) {
                                    if (isVisible()) {
                                        Gson gson = new Gson();
                                        gson.toJson(response);
                                        tools.stopLoading();
                                        // Compares the status case-insensitively with
                                        // SUCCESS_CODE. On success the listener is told before
                                        // dismiss; any other status shows the server message and
                                        // keeps the dialog open for correction.
                                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                            Tools.toast(getContext(), "" + response.getMessage(), 2);
                                            onSuccess.onSuccess(true);
                                            dismiss();
                                        } else {
                                            Tools.toast(getContext(), "" + response.getMessage(), 3);
                                        }
                                    }
                                }
                            });
                }
            } else {
                addEmergencyNumberFragEtEmergencyName.requestFocus();
                addEmergencyNumberFragEtEmergencyName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.addEmergencyNumberFragBtnCancel)
    public void addEmergencyNumberFragBtnCancel() {
        // Hides the keyboard through the root layout's window token and then through each text
        // field before dismissing.
        InputMethodManager imm = (InputMethodManager) addEmergencyNumberFragLin_roort.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEmergencyNumberFragLin_roort.getWindowToken(), HIDE_NOT_ALWAYS);
        Tools.hideSoftKeyboard(requireActivity(), addEmergencyNumberFragEtEmergencyName);
        Tools.hideSoftKeyboard(requireActivity(), addEmergencyNumberFragEtNumber);
        dismiss();
    }


    // Lets the host react after a contact is saved; this class only ever passes true.
    public interface OnSuccess {
        void onSuccess(boolean success);
    }

    // Must be called before the user can press add, since onNext calls the listener directly.
    public void setOnSuccessListeners(OnSuccess o) {
        this.onSuccess = o;
    }
}
