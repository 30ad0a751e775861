/*
 * Turns the adapter's done and delete taps into confirmation dialogs shown on the subscriber's
 * owning ReminderActivity. Each dialog takes its title and button labels from the activity's
 * localized strings and is not cancelable, so only its buttons close it. Confirming dismisses the
 * dialog and then calls completeReminder or deleteReminder for the tapped item; cancelling goes to
 * ReminderDialogDismissListener.
 */
package com.zalnoro.reminder;

import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.utils.FincasysDialog;

class ReminderItemClickListener implements ReminderAdapter.RecyclerOnclickInterFace {
    /**
     * Only its owner is used, both as the dialog context and as the target of the confirmed
     * action.
     */
    public final OwnerSubscriber<ReminderActivity> reminderSubscriber;

    public ReminderItemClickListener(OwnerSubscriber<ReminderActivity> reminderSubscriber) {
        this.reminderSubscriber = reminderSubscriber;
    }

    @Override
    public void onDoneClick(int id, ReminderResponse.Reminder item) {
        FincasysDialog fincasysDialog = new FincasysDialog(this.reminderSubscriber.owner, 0);
        fincasysDialog.setTitleText(this.reminderSubscriber.owner.preferenceManager.getJSONKeyStringObject("sure_to_complete"));
        fincasysDialog.setCancelText(this.reminderSubscriber.owner.preferenceManager.getJSONKeyStringObject("no"));
        fincasysDialog.setConfirmText(this.reminderSubscriber.owner.preferenceManager.getJSONKeyStringObject("yes"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(new ReminderDialogDismissListener(3));
        fincasysDialog.setConfirmClickListener(dialog -> {
            // The dialog is dismissed before completeReminder shows the activity's blocking
            // loader.
            dialog.dismiss();
            reminderSubscriber.owner.completeReminder(item);
        });
        fincasysDialog.show();
    }

    @Override
    public void onDeleteClick(int id, ReminderResponse.Reminder item) {
        FincasysDialog fincasysDialog = new FincasysDialog(this.reminderSubscriber.owner, 4);
        fincasysDialog.setTitleText(this.reminderSubscriber.owner.preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        fincasysDialog.setCancelText(this.reminderSubscriber.owner.preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(this.reminderSubscriber.owner.preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(new ReminderDialogDismissListener(4));
        fincasysDialog.setConfirmClickListener(dialog -> {
            dialog.dismiss();
            reminderSubscriber.owner.deleteReminder(item);
        });
        fincasysDialog.show();
    }
}
