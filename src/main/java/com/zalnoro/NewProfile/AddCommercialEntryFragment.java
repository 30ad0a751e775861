/*
 * Shows a dialog form that adds a commercial user under the current unit. Labels and hints come
 * from localized strings held in PreferenceManager, and the Add button runs length and match
 * checks by hand before handing off to the Saripaar validator. When validation succeeds, the
 * trimmed name, password and number go to the addcommercialUser REST call on an IO thread,
 * together with the stored society, unit and language IDs, and the response is handled on the main
 * thread. A success response notifies the registered OnSuccess listener and dismisses the dialog.
 * onViewCreated must run first, because it binds the views and creates every helper that the click
 * and validation paths use.
 */
package com.zalnoro.NewProfile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCommercialEntryFragment extends DialogFragment implements Validator.ValidationListener {
    /**
     * These helpers are created in onViewCreated and stay null until then, so the click and
     * validation callbacks assume the view already exists. onSuccess is set from outside through
     * setOnSuccessListeners.
     */
    private OnSuccess onSuccess;
    private Validator mValidator;
    private PreferenceManager preferenceManager;
    private RestCall call;
    private Tools tools;
    @BindView(R.id.addCommercialEntryFragEtConfirmPass)
    public FincasysEditText addCommercialEntryFragEtConfirmPass;
    @BindView(R.id.addCommercialEntryFragEtPassword)
    public FincasysEditText addCommercialEntryFragEtPassword;
    @BindView(R.id.addCommercialEntryFragEtNumber)
    public FincasysEditText addCommercialEntryFragEtNumber;
    /**
     * The name field carries the only Saripaar rule in this class, so validate() can fail only on
     * an empty name. The other fields are checked by hand in the Add click handler.
     */
    @BindView(R.id.addCommercialEntryFragEtName)
    @NotEmpty
    public FincasysEditText addCommercialEntryFragEtName;
    @BindView(R.id.addCommercialEntryFragBtnCancel)
    public FincasysButton addCommercialEntryFragBtnCancel;
    @BindView(R.id.addCommercialEntryFragBtnAdd)
    public FincasysButton addCommercialEntryFragBtnAdd;
    /**
     * This is the root layout of the dialog. The Cancel handler uses its window token to hide the
     * keyboard.
     */
    @BindView(R.id.addEmergencyNumberFragLin_roort)
    public LinearLayout addEmergencyNumberFragLin_roort;
    @BindView(R.id.addCommercialEntryFragTvName)
    public FincasysTextView addCommercialEntryFragTvName;
    @BindView(R.id.addCommercialEntryFragTvMobileNumber)
    public FincasysTextView addCommercialEntryFragTvMobileNumber;
    @BindView(R.id.addCommercialEntryFragTvPassWord)
    public FincasysTextView addCommercialEntryFragTvPassWord;
    @BindView(R.id.addCommercialEntryFragTvConfirmPassword)
    public FincasysTextView addCommercialEntryFragTvConfirmPassword;

    /**
     * Fills labels, hints and button texts from localized strings looked up by key, with one
     * shared "enter_here" hint for all four inputs. It writes to the bound views, so it must run
     * after ButterKnife.bind.
     */
    private void setData() {
        addCommercialEntryFragTvName.setText(preferenceManager.getJSONKeyStringObject("name"));
        addCommercialEntryFragEtName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragTvMobileNumber.setText(preferenceManager.getJSONKeyStringObject("mobile_number_commercial"));
        addCommercialEntryFragEtNumber.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragTvPassWord.setText(preferenceManager.getJSONKeyStringObject("password"));
        addCommercialEntryFragEtPassword.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragTvConfirmPassword.setText(preferenceManager.getJSONKeyStringObject("confirm_password"));
        addCommercialEntryFragEtConfirmPass.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        addCommercialEntryFragBtnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        addCommercialEntryFragBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
    }

    @OnClick(R.id.addCommercialEntryFragBtnAdd)
    public void addCommercialEntryFragBtnAdd() {
        // The checks run in order and stop at the first failure, which shows a toast and focuses
        // that field. The trimmed name needs at least two characters: "A" is rejected and "Al"
        // passes.
        if (addCommercialEntryFragEtName.getText().toString().trim().length() > 1) {
            // The trimmed number must be 7 to 15 characters long, inclusive: "123456" (6) fails,
            // "1234567" (7) passes, and a 16-character entry fails. Only the length is checked
            // here, not which characters are used.
            if (addCommercialEntryFragEtNumber.getText().toString().trim().length() >= 7 && addCommercialEntryFragEtNumber.getText().toString().trim().length() <= 15) {
                // The password length is counted after trimming, matching the value that is sent.
                if (addCommercialEntryFragEtPassword.getText().toString().trim().length() >= 6) {
                    // The confirmation must equal the password exactly, including case. Only on a
                    // match does the Saripaar validator run, and it reports back through
                    // onValidationSucceeded or onValidationFailed.
                    if (addCommercialEntryFragEtConfirmPass.getText().toString().equals(addCommercialEntryFragEtPassword.getText().toString()))

                        mValidator.validate();
                    else {
                        // Prefixing an empty string makes the argument a String even if the lookup
                        // returns null, which would then show as "null".
                        Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("password_dont_match"), 1);
                        addCommercialEntryFragEtConfirmPass.requestFocus();
                    }
                } else {
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("password_must_have_minimum_characters"), 1);
                    addCommercialEntryFragEtPassword.requestFocus();
                }
            } else {
                Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), 1);
                addCommercialEntryFragEtNumber.requestFocus();
            }
        } else {
            Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_name"), 1);
            addCommercialEntryFragEtName.requestFocus();
        }
    }

    @OnClick(R.id.addCommercialEntryFragBtnCancel)
    public void addCommercialEntryFragBtnCancel() {

        // The keyboard is hidden through the root layout's window token and then once for each
        // input field, so it closes whichever field holds focus before the dialog is dismissed.
        InputMethodManager imm = (InputMethodManager) addEmergencyNumberFragLin_roort.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEmergencyNumberFragLin_roort.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtConfirmPass);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtPassword);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtNumber);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtName);
        dismiss();
    }

    /**
     * Supplies no creation extras, so view-model factories resolved through this fragment receive
     * an empty set instead of the fragment's default extras.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Window features have to be requested before the dialog gets its content view. That
        // happens later, when DialogFragment attaches the inflated layout, so this is the point at
        // which the title bar can still be dropped.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * attachToRoot is false because DialogFragment places the returned view into the dialog
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_commercial_entry, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Tools.hideSoftKeyboard(requireActivity());
    }

    @Override
    public void onPause() {
        // Hides the keyboard for each field before pausing, so it does not stay open over the next
        // screen.
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtConfirmPass);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtPassword);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtNumber);
        Tools.hideSoftKeyboard(requireActivity(), addCommercialEntryFragEtName);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, hence the check. The
        // window spans the full width and wraps its content's height.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

            // A transparent background with a zero inset replaces the window's default background,
            // so only the layout's own drawing shows inside the full-width window.
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 0);
            dialog.getWindow().setBackgroundDrawable(inset);
        }
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field gets its message. EditText views show it inline through setError, and
        // any other view falls back to a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(requireActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onValidationSucceeded() {
        // The loading indicator shown here is stopped in onNext or onError. The request is
        // subscribed on the IO scheduler and observed on the main thread, so the callbacks can
        // touch views. The name, password and number are trimmed before sending.
        tools.showLoading();
        call.addcommercialUser("addcommercialUser", addCommercialEntryFragEtName.getText().toString().trim(), preferenceManager.getSocietyId(), addCommercialEntryFragEtPassword.getText().toString().trim(),
                addCommercialEntryFragEtNumber.getText().toString().trim(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            // There is nothing to do on completion, because all handling happens in onNext and
            // onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("AddCommercialEntry", "addcommercialUser failed", e);
                // isVisible() keeps this callback from touching the UI after the dialog has been
                // dismissed or hidden while the request was in flight.
                if (isVisible()) {
                    tools.stopLoading();
                    Tools.toast(getContext(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                }

            }

            @Override
            public void onNext(CommonResponse response) {
                if (isVisible()) {
                    Log.d("AddCommercialEntry", String.valueOf(response));
                    tools.stopLoading();
                    // The status is compared case-insensitively against VariableBag.SUCCESS_CODE.
                    // On success, onSuccess must already be set through setOnSuccessListeners,
                    // because it is called without a null check, and the dialog then dismisses
                    // itself. Any other status leaves the dialog open and shows the server's
                    // message.
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.toast(getContext(), "" + response.getMessage(), 2);
                        onSuccess.onSuccess(true);
                        dismiss();
                    } else {
                        Tools.toast(getContext(), "" + response.getMessage(), 1);
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails fast with a NullPointerException if the fragment is not hosted as a dialog, since
        // the window setup below needs one.
        Objects.requireNonNull(getDialog());
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Binding must come before setData and the validator, which both use the bound views. The
        // PreferenceManager must exist before setData and the REST client read from it.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        setData();
        // The REST client is built from the stored base URL, API key and user ID, plus a value
        // that Tools.getCurrentPassword derives from the society ID, user ID and stored mobile
        // number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The validator scans this fragment for Saripaar annotations and reports the result back
        // to the fragment as its listener.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        tools = new Tools(requireActivity());
    }

    public void setOnSuccessListeners(OnSuccess onSuccess) {
        this.onSuccess = onSuccess;
    }

    /**
     * Callback for the host. onSuccess(true) is the only call this class makes on it, after a
     * successful add.
     */
    public interface OnSuccess {
        void onSuccess(boolean value);
    }


}
