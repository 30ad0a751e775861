/*
 * Shows a full-screen dialog with one remarks field and cancel and submit buttons, working in two
 * modes. With isRequest false it adds an access card, or edits one when accessCard is given,
 * sending the remarks and access_card_id through AddEditAccessCard. With isRequest true it
 * requires a non-blank reason and sends it through AddReasonAccessCard with the fixed status "6"
 * for the given card. Both calls show a loading indicator, run off the main thread and post to the
 * UI thread only while the dialog is visible, where the server's message key decides what is shown
 * and whether the dialog closes. The card and mode survive recreation through the arguments
 * bundle.
 */
package com.zalnoro.accesscard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.utils.LanguageKeyMasterData;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("NonConstantResourceId")
public class AddEditAccessCardDialogFragment extends DialogFragment {
    @BindView(R.id.et_remarks)
    public EditText et_remarks;
    @BindView(R.id.bt_cancel)
    public AppCompatButton bt_cancel;
    @BindView(R.id.bt_submit)
    public AppCompatButton bt_submit;
    @BindView(R.id.tvTitle)
    public FincasysTextView tvTitle;
    public AccessCardResponse.AccessCard accessCard;
    /**
     * Stays "0" unless an existing card is given, in which case it takes that card's id; it is
     * sent unchanged with the add or edit request.
     */
    public String access_card_id = "0";

    public RestCall restCall;
    public PreferenceManager preferenceManager;
    /**
     * Selects the reason-entry mode over the add or edit mode; set by the two-argument constructor
     * or restored from the arguments.
     */
    public boolean isRequest = false;
    public Tools tools;

    /**
     * Used when the framework recreates the fragment. Then accessCard and isRequest come back
     * from the arguments.
     */
    public AddEditAccessCardDialogFragment() {
        // Required empty public constructor
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_access_card_dialog, container, false);
        // Reads the arguments only when no constructor set accessCard, as after recreation through
        // the empty constructor. When adding, accessCard is null too, and the arguments give back
        // the same null card and mode.
        if (accessCard == null && getArguments() != null) {
            accessCard = (AccessCardResponse.AccessCard) getArguments().getSerializable("accessCard");
            isRequest = getArguments().getBoolean("isRequest");
        }
        // Must run before any of the bound views below are touched, since it fills those fields.
        ButterKnife.bind(this, view);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        // The service is built per view from the stored base url, api key, user id and the value
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        bt_submit.setText(preferenceManager.getJSONKeyStringObject("ok"));
        bt_cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                dismiss();
            }
        });
        if (isRequest) {
            tvTitle.setText(preferenceManager.getJSONKeyStringObject("reject_reason_for_access_card"));
            et_remarks.setHint(preferenceManager.getJSONKeyStringObject("reason"));
            bt_submit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {

                    // Whitespace-only input such as "   " trims to length 0, so the field shows an
                    // error and takes focus instead of calling the server; the untrimmed text is
                    // what gets sent.
                    if (et_remarks.getText().toString().trim().length() > 0) {
                        et_remarks.setError(null);
                        AddReasonAccessCard(et_remarks.getText().toString());
                    } else {

                        et_remarks.setError(preferenceManager.getJSONKeyStringObject("reason"));
                        et_remarks.requestFocus();
                    }
                }
            });
        } else {

            // Editing pre-fills the remarks and takes the card id; adding keeps access_card_id at
            // "0". In this mode submit sends the remarks even when empty.
            if (accessCard != null) {
                et_remarks.setText(accessCard.getAccessCardRemarks());
                access_card_id = accessCard.getAccess_card_id();
                tvTitle.setText(preferenceManager.getJSONKeyStringObject("edit_access_card"));
                et_remarks.setHint(preferenceManager.getJSONKeyStringObject("remark"));
            } else {
                tvTitle.setText(preferenceManager.getJSONKeyStringObject("add_access_card"));
                et_remarks.setHint(preferenceManager.getJSONKeyStringObject("remark"));
            }

            bt_submit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    AddEditAccessCard();
                }
            });
        }


        return view;
    }


    private void AddEditAccessCard() {
        tools.showLoading();
        // observeOn(Schedulers.io()) delivers the callbacks on an io thread rather than the main
        // thread, which is why each one posts its UI work through runOnUiThread.
        restCall.AddEditAccessCard("AddEditAccessCard", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.USER_TYPE), preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS), et_remarks.getText().toString(), access_card_id, preferenceManager.getLanguageId()).observeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If the dialog is not visible when the error arrives, the callback does nothing
                // at all.
                if (isVisible())
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.dismissLoading();
                            Toast.makeText(getActivity(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                if (isVisible())
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.dismissLoading();

                            // The key is compared, ignoring case, with entries of the language key
                            // map: the added key and the invalid-user key show success and close
                            // the dialog, the already-added key shows a warning, and the
                            // approval-pending key or any other key shows an error, leaving the
                            // dialog open for another attempt.
                            if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_205_access_card_added))) {

                                preferenceManager.Success(commonResponse.getMsgKey());
                                dismiss();

                            } else if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_206_access_card_already_added))) {
                                preferenceManager.Warning(commonResponse.getMsgKey());
                            } else if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_207_access_card_approval_pending))) {
                                preferenceManager.Error(commonResponse.getMsgKey());
                            } else if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_329_SOCIETY_INVALID_REG_USER))) {
                               preferenceManager.Success(commonResponse.getMsgKey());
                                dismiss();
                            } else {
                                preferenceManager.Error(commonResponse.getMsgKey());
                            }


                        }
                    });

            }
        });
    }

    private void AddReasonAccessCard(String reason) {
        tools.showLoading();
        // Reads accessCard without a null check, so request mode needs a card. The card id and
        // approval id go with the fixed status "6" and the reason;
        // observeOn(Schedulers.newThread()) means callbacks arrive off the main thread.
        restCall.ChangeAccessCardStatus("ChangeAccessCardStatus", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), accessCard.getAccess_card_id(), accessCard.getAccessCardApprovalId(), "6", reason, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures only clear the loading indicator; no message is shown and the dialog
                // stays open.
                if (isVisible())
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.dismissLoading();
                    }
                });

            }

            @Override
            public void onNext(CommonResponse commonResponse) {

                if (isVisible())
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.dismissLoading();
                        // The reject-success key toasts its localized text and closes the dialog;
                        // the accepted key toasts but stays open; already-approved shows an error
                        // and closes; the invalid-user key shows success and closes; any other key
                        // shows an error and stays open.
                        if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_214_access_card_request_is_reject_successfully))) {
                            Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject(commonResponse.getMsgKey()), Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_215_access_card_request_is_accepted_successfully))) {
                            Toast.makeText(getActivity(), "" + preferenceManager.getJSONKeyStringObject(commonResponse.getMsgKey()), Toast.LENGTH_SHORT).show();
                        } else if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_212_access_card_already_approved))) {
                            preferenceManager.Error(commonResponse.getMsgKey());
                            dismiss();
                        } else if (commonResponse.getMsgKey().equalsIgnoreCase(preferenceManager.getLanguageKey().get(LanguageKeyMasterData.MSG_329_SOCIETY_INVALID_REG_USER))) {
                            preferenceManager.Success(commonResponse.getMsgKey());
                            dismiss();
                        } else {
                            preferenceManager.Error(commonResponse.getMsgKey());
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // Stretches the window to the full screen with a transparent background, so the layout
        // itself draws the visible dialog box.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requesting no title must happen before the dialog receives its content, so it is done
        // right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Throws at once if there is no dialog, so this fragment must be shown as a dialog rather
        // than embedded.
        Objects.requireNonNull(dialog);
        // Applies the enter and exit animations from the DialogAnimation style to this dialog's
        // window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Both values are also kept in the arguments, from which a fragment recreated by the framework
     * through the empty constructor reads them back.
     */
    public AddEditAccessCardDialogFragment(AccessCardResponse.AccessCard accessCard, boolean isRequest) {
        // Both values go into the fields for immediate use and into the arguments, which the
        // framework keeps when it recreates the fragment.
        this.accessCard = accessCard;
        this.isRequest = isRequest;
        Bundle args = new Bundle();
        args.putSerializable("accessCard", accessCard);
        args.putBoolean("isRequest", isRequest);
        setArguments(args);
    }
}
