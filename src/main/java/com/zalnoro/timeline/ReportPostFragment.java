/*
 * Shows a bottom sheet where the member picks one reason and may type a message, then sends an
 * addReport request for the reported item. The two-argument constructor stores both ids as fields
 * and in the arguments bundle, and onCreate restores them when the system rebuilds the sheet.
 * onViewCreated fills the reason list and wires the submit button to report. report checks that a
 * reason is chosen and shows loading. It then posts the request off the main thread and handles
 * the reply on it, dismissing the sheet only on a success status.
 */
package com.zalnoro.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports a post, discussion or comment (commonId) to the society's managers: the member picks a
 * reason and may add a message. violenceFor tells what is reported, as the callers pass it
 * ("1" feed post, "2" discussion, "3" comment).
 */
public class ReportPostFragment extends BottomSheetDialogFragment {

    /**
     * Sent unchanged as the reported item's id in the request; restored from the arguments in
     * onCreate when null.
     */
    private String commonId;
    private String violenceFor;
    private PreferenceManager preferenceManager;
    /**
     * Set in onViewCreated and read by report, so report can only run once the view exists.
     */
    private RadioGroup rgReason;
    private EditText etMessage;
    /**
     * Built in onViewCreated; it shows the loading indicator before the request and stops it in
     * both reply callbacks.
     */
    public Tools tools;

    /**
     * Used by the system when it recreates the sheet (a rotation or a process restore); onCreate
     * then takes both ids back from the arguments.
     */
    public ReportPostFragment() {
    }

    /**
     * Copies the values into the arguments because a recreated sheet goes through the empty
     * constructor and starts with null fields.
     */
    public ReportPostFragment(String commonId, String violenceFor) {
        this.commonId = commonId;
        this.violenceFor = violenceFor;
        Bundle args = new Bundle();
        args.putString("commonId", commonId);
        args.putString("violenceFor", violenceFor);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated instance has a null commonId, so a freshly built sheet keeps its
        // constructor values and skips the bundle.
        if (commonId == null && getArguments() != null) {
            commonId = getArguments().getString("commonId");
            violenceFor = getArguments().getString("violenceFor");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_post, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers need the activity, which is only attached by now, so they are built here
        // and not in a constructor.
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        rgReason = view.findViewById(R.id.rgReason);
        etMessage = view.findViewById(R.id.et_report_message);
        ((TextView) view.findViewById(R.id.tvReportTitle)).setText(preferenceManager.getJSONKeyStringObject("report"));
        etMessage.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        // Adds one radio button per reason, in array order, with none checked, so the member must
        // choose before submitting. RadioGroup gives each added button a generated id, which
        // getCheckedRadioButtonId later returns; an empty array leaves nothing to pick.
        for (String reason : Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("report_reasons"))) {
            RadioButton radioButton = new RadioButton(requireContext());
            radioButton.setText(reason);
            rgReason.addView(radioButton);
        }
        Button btnReport = view.findViewById(R.id.btn_report);
        btnReport.setText(preferenceManager.getJSONKeyStringObject("submit"));
        btnReport.setOnClickListener(v -> report());
    }

    private void report() {
        // With nothing checked the group returns -1 (View.NO_ID), findViewById finds no view, and
        // the method stops after a toast.
        RadioButton checked = rgReason.findViewById(rgReason.getCheckedRadioButtonId());
        if (checked == null) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_select_any_option"), 1);
            return;
        }
        tools.showLoading();
        // Builds the service on every submit from the stored base URL, API key, user id and a
        // password derived from society id, user id and mobile number.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The reason sent is the chosen button's visible text, and the message is trimmed, so an
        // empty message goes as an empty string.
        call.submitReport("addReport", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(),
                        preferenceManager.getUnitId(), preferenceManager.getLanguageId(), commonId, checked.getText().toString(), violenceFor,
                        etMessage.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, network or parsing, shows the same no-connection toast
                        // and leaves the sheet open for another try.
                        tools.stopLoading();
                        Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        // Only an exact match with SUCCESS_CODE dismisses the sheet; any other
                        // status shows the server's message and keeps it open.
                        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(getActivity(), response.getMessage(), 2);
                            dismiss();
                        } else {
                            Tools.toast(getActivity(), response.getMessage(), 1);
                        }
                    }
                });
    }
}
