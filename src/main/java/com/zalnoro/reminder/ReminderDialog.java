/*
 * Shows one due reminder in a centred, full-width dialog and lets the user complete it, defer it
 * or close it. The host passes the reminder and its queue position to the constructor and
 * registers a ReminderDialogInterface through setOnClickListener; the host's callbacks get that
 * position back. onCreateView must run before any click, because it builds the preference manager,
 * the REST service and the loading helper that the handlers use. Completing asks for confirmation
 * and sends a completeReminder request. On a "200" status it cancels the matching alarm, notifies
 * the host and dismisses. The remind-later and close buttons notify the host and dismiss without a
 * request.
 */
package com.zalnoro.reminder;

import common.shared.ui.util.SupportHelper;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Shows a reminder only when built through the two-argument constructor; the no-argument one
 * leaves reminder null.
 */
public class ReminderDialog extends DialogFragment {

    public PreferenceManager preferenceManager;
    /**
     * Null until setOnClickListener is called, and every use checks for null. A dialog without a
     * listener still dismisses, but no host is told.
     */
    ReminderDialogInterface reminderDialogInterface;
    public Tools tools;
    public RestCall call;
    @BindView(R.id.tvDate)
    public FincasysTextView tvDate;
    @BindView(R.id.tvTitle)
    public FincasysTextView tvTitle;
    @BindView(R.id.btnCompleteReminder)
    public FincasysButton btnCompleteReminder;
    @BindView(R.id.btnRemindMeLater)
    public FincasysButton btnRemindMeLater;
    @BindView(R.id.cancel)
    public ImageView cancel;
    /**
     * Read in onViewCreated and again when completion succeeds, so it must be set before the view
     * is created.
     */
    public ReminderResponse.Reminder reminder;
    /**
     * Not interpreted here: it is passed unchanged to each host callback, so the host can tell
     * which queued reminder was handled.
     */
    public int currentReminderDialogPosition;

    /**
     * Used by the system when it recreates the dialog. The reminder is lost then, and the home
     * fetches its due reminders again and opens them from the first, so this one closes in
     * onCreate.
     */
    public ReminderDialog() {
    }

    public ReminderDialog(int currentReminderDialogPosition, ReminderResponse.Reminder reminder) {
        this.reminder = reminder;
        this.currentReminderDialogPosition = currentReminderDialogPosition;
    }

    @BindView(R.id.imgVoting)
    public ImageView imgVoting;

    @BindView(R.id.votingDetails)
    public LinearLayout votingDetails;
    @BindView(R.id.imgTop)
    public RelativeLayout imgTop;

    /**
     * Returning the empty extras means view models created through this fragment's default factory
     * get no creation extras from it.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window already exist here, because DialogFragment creates the dialog
        // before the view. The style sets the dialog's window animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system restored has lost its reminder: it closes instead of showing
        // next to the one the home opens again.
        if (reminder == null) {
            dismiss();
        }
    }

    @SuppressLint({"NewApi", "LocalSuppress"})
    @Override
    @NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // The no-title feature must be requested before the window gets its content view, which
        // DialogFragment sets later; otherwise the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @SuppressLint({"NewApi", "LocalSuppress"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_popup_reminder, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        // The service carries the base URL, the API key, the user id and a password computed from
        // the society id, the user id and the stored mobile number. completeReminder uses it, so a
        // click before this step would find call null.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(getActivity());
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismissing on detach keeps the dialog from outliving its host activity. A host that is
        // destroyed after saving its state (a rotation) may no longer commit, so the loss is allowed.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        if (dialog != null) {
            Window window = Objects.requireNonNull(dialog.getWindow());
            // Uses the full screen width but only the height of the content; the gravity set below
            // then centres it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Dialog dialog1 = Objects.requireNonNull(getDialog());
            Window window1 = Objects.requireNonNull(dialog1.getWindow());
            window1.setGravity(Gravity.CENTER);
            SupportHelper.applyWindowFlag(0, dialog.getWindow());
        }
    }


    @SuppressLint({"LocalSuppress", "UseCompatLoadingForDrawables", "ResourceType"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The texts come from the reminder given to the constructor; a null reminder would throw
        // here.
        tvDate.setText(reminder.getReminderDateView());
        tvTitle.setText(reminder.getReminderText());
        btnCompleteReminder.setText(reminder.getReminderText());

        // Button labels are looked up by key in the stored JSON strings. The complete button ends
        // up with the "complete" label.
        btnRemindMeLater.setText(preferenceManager.getJSONKeyStringObject("remind_me_later"));
        btnCompleteReminder.setText(preferenceManager.getJSONKeyStringObject("complete"));
    }

    /**
     * Opens a yes/no confirmation that cannot be cancelled by back or outside touch. Only "yes"
     * leads to the request, through onConfirmComplete. "No" closes just the confirmation and
     * leaves this dialog open.
     */
    @OnClick(R.id.btnCompleteReminder)
    public void btnCompleteReminder(){
        FincasysDialog dialog=new FincasysDialog(getActivity(),0);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_complete"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(fincasysdialog -> {
            fincasysdialog.dismiss();
        });
        dialog.setConfirmClickListener(fincasysdialog -> {
            onConfirmComplete(fincasysdialog);
        });
        dialog.show();
    }
    private void onConfirmComplete(FincasysDialog dialog)
    {
        // The confirmation closes first; this dialog stays open until the server reports success.
        dialog.dismiss();
        completeReminder(reminder.getReminderId());
    }

    /**
     * ReminderDialogConfirmListener calls this static entry with selector 0 to reach
     * the private handler.
     */
    public static void dispatchConfirmComplete(ReminderDialog reminderDialog, FincasysDialog dialog) {
        reminderDialog.onConfirmComplete(dialog);
    }

    /**
     * Deferring makes no server call. The host gets the position if a listener is set, and the
     * dialog closes either way.
     */
    @OnClick(R.id.btnRemindMeLater)
    public void btnRemindMeLater() {
        if (reminderDialogInterface != null) {
            reminderDialogInterface.onRemindMeLaterClick(currentReminderDialogPosition);
        }
        dismiss();
    }

    /**
     * Works like remind-me-later but reports through onCancelClick.
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        if (reminderDialogInterface != null) {
            reminderDialogInterface.onCancelClick(currentReminderDialogPosition);
        }
        dismiss();
    }

    public void setOnClickListener(ReminderDialogInterface reminderDialogInterface) {
        this.reminderDialogInterface = reminderDialogInterface;
    }

    /**
     * onCompleteClick fires only after the server accepts the completion; the other two fire
     * straight from their buttons.
     */
    public interface ReminderDialogInterface {
        void onRemindMeLaterClick(int position);
        void onCancelClick(int position);
        void onCompleteClick(int position);
    }

    /**
     * Shows loading, then sends the request on the io scheduler and receives results on a new
     * thread. Each callback moves to the UI thread through requireActivity, which throws if the
     * fragment is no longer attached. onCompleted does nothing, so all view work happens in
     * onError or onNext.
     */
    private void completeReminder(String id) {
        tools.showLoading();

        call.completeReminder("completeReminder", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), id, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure it logs, stops loading and shows a no-connection toast; the
                        // dialog stays open, so the user can try again.
                        requireActivity().runOnUiThread(() -> {
                            GameListAdpterHelpers.logThrowable(e,
                                    GameListAdpterHelpers.newStringBuilder(tools, "onError: "), "error");
                            tools.stopLoading();
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        requireActivity().runOnUiThread(() -> {
                            tools.stopLoading();
                            // The status is compared as text, ignoring case. Any other status
                            // shows the server's message and leaves the dialog open.
                            if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                // Alarm cancellation and the host callback run only when a
                                // listener is registered; the dismissal below runs on every
                                // success.
                                if (reminderDialogInterface != null) {
                                    Intent intent;
                                    // AlarmManager.cancel matches a pending broadcast by intent
                                    // target and request code, not by extras. The title and date
                                    // extras only ride along.
                                    intent = new Intent(getContext(), ReminderNotificationBroadcastReceiver.class);
                                    intent.putExtra("reminderTitle", reminder.getReminderText());
                                    intent.putExtra("reminderDate", tvDate.getText().toString().trim());
                                    PendingIntent pendingIntent;
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                        // The request code is the reminder id returned by the
                                        // server: "42" gives 42 on Android 12 and above and -42
                                        // below it. A non-numeric id throws NumberFormatException
                                        // here.
                                        pendingIntent = PendingIntent.getBroadcast(getContext(), Integer.parseInt(commonResponse.getReminderId()), intent, PendingIntent.FLAG_IMMUTABLE);
                                    } else {
                                        pendingIntent = PendingIntent.getBroadcast(getContext(), -Integer.parseInt(commonResponse.getReminderId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                                    alarmManager.cancel(pendingIntent);

                                    reminderDialogInterface.onCompleteClick(currentReminderDialogPosition);
                                }
                                dismiss();
                            }
                            else {
                                Tools.toast(getActivity(), commonResponse.getMessage(), 1);
                            }
                        });
                    }
                });
    }


}
