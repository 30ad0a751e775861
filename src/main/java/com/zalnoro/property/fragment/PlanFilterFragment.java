/*
 * Shows a full-screen dialog where the user picks a start and an end date to filter plans, then
 * hands both dates back to the host through the ClickOk callback. The host builds it, optionally
 * with two dates to prefill, and must call setupInterFace before the dialog is created, because
 * onCreate closes any instance that has no callback. Labels and hints come from
 * PreferenceManager's language strings by key. Each date field opens a DateSelectDialogFragment as
 * a child dialog, which writes the picked value into the field and sets a flag. OK passes the
 * field texts only after both dates have been picked in this dialog; reset clears both fields and
 * passes two empty strings.
 */
package com.zalnoro.property.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnoro.R;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import org.jetbrains.annotations.NotNull;

public class PlanFilterFragment extends DialogFragment {
    public ImageView iv_close;

    public EditText etStartDate;

    public EditText etEndDate;

    public TextView tvSearchBtn;

    public TextView tv_filter;

    public TextView tv_reset;

    /**
     * ViewModel factories reached through this fragment get an empty extras set instead of the
     * default one that carries the fragment's arguments and saved state.
     */
    @Override
    public @NotNull
    CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Only the date pickers' callbacks set these, and OK checks them, so dates prefilled through
     * the constructor do not count as picked until the user picks again.
     */
    public boolean isSelectStartDate = false, isSelectEndDate = false;
    /**
     * Held in plain fields, not in arguments; an instance built with the no-argument constructor
     * keeps these empty defaults.
     */
    public String start_date = "", end_date = "";

    public PlanFilterFragment(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public PlanFilterFragment() {
    }

    public PreferenceManager preferenceManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system restored has lost its callback, which only the host's tap can
        // set: it closes instead of failing on reset or OK.
        if (clickOk == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_filter, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        etStartDate = view.findViewById(R.id.etStartDate);
        etEndDate = view.findViewById(R.id.etEndDate);
        tvSearchBtn = view.findViewById(R.id.tvSearchBtn);
        tv_reset = view.findViewById(R.id.tv_reset);
        iv_close = view.findViewById(R.id.iv_close);
        tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText(preferenceManager.getJSONKeyStringObject("filter"));
        tv_reset.setText(preferenceManager.getJSONKeyStringObject("reset"));
        tvSearchBtn.setText(preferenceManager.getJSONKeyStringObject("ok"));
        etStartDate.setHint(preferenceManager.getJSONKeyStringObject("start_date"));
        etEndDate.setHint(preferenceManager.getJSONKeyStringObject("end_date"));
        // Both dates must be present: if only one is non-empty, neither field is prefilled.
        if (!start_date.isEmpty() && !end_date.isEmpty()) {
            etStartDate.setText(start_date);
            etEndDate.setText(end_date);
        }
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        tv_reset.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The fields are cleared before the callback reads them, so the host gets two
                // empty strings; the dialog stays open, and the flags keep their earlier values.
                etStartDate.setText("");
                etEndDate.setText("");
                clickOk.click(String.valueOf(etStartDate.getText().toString()),
                        String.valueOf(etEndDate.getText().toString()));
            }
        });

        etStartDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The start picker gets an empty string as its first argument; the boolean flags
                // are passed to DateSelectDialogFragment as they stand.
                DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment("", false, false, true, true
                        , new DateSelectDialogFragment.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String date) {
                        etStartDate.setText(date);
                        isSelectStartDate = true;
                    }
                });
                // Shown through the child fragment manager, so the picker is tied to this dialog's
                // lifecycle.
                dateSelectDialogFragment.show(getChildFragmentManager(), "tag");
            }
        });
        etEndDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The end picker gets the current start text as its first argument, which is empty
                // if no start date has been picked or prefilled.
                DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment(etStartDate.getText().toString(), false, false, true
                        , new DateSelectDialogFragment.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String date) {
                        etEndDate.setText(date);
                        isSelectEndDate = true;
                    }
                });
                dateSelectDialogFragment.show(getChildFragmentManager(), "tag");
            }
        });
        tvSearchBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Start is checked first, so with neither date picked only the start message
                // shows. On success the dialog is not dismissed here; closing it is left to the
                // host.
                if (!isSelectStartDate) {
                    Tools.toast(getContext(), "Select Start Data", Toast.LENGTH_SHORT);
                } else if (!isSelectEndDate) {
                    Tools.toast(getContext(), "Select End Data", Toast.LENGTH_SHORT);
                } else {
                    clickOk.click(String.valueOf(etStartDate.getText().toString()),
                            String.valueOf(etEndDate.getText().toString()));
                }

            }
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, once the dialog's window exists: the window fills the screen and its
            // background is transparent, so only the layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.
                    Color.TRANSPARENT));
        }
    }

    /**
     * Callback used by both reset and OK. It must be set before the dialog is created; a restored
     * dialog without it closes in onCreate.
     */
    public ClickOk clickOk;

    /**
     * Must be called before the dialog is created; otherwise onCreate dismisses it.
     */
    public void setupInterFace(ClickOk clickOk) {
        this.clickOk = clickOk;
    }

    public interface ClickOk {
        void click(String start_date, String end_date);
    }
}
