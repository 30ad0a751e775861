package com.zalnoro.reminder;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

/**
 * owner holds the owning object, and classId decides which owner type onClick casts it to.
 */
public final class ReminderDialogConfirmListener implements DateSelectDialogFragment.OnDateSelectListener, FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final Object owner;

    public ReminderDialogConfirmListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    /**
     * classId is ignored here and owner is always cast to AddReminderActivity. Any other owner throws
     * ClassCastException.
     */
    @Override
    public final void onDateSelect(String date) {
        ((AddReminderActivity) this.owner).tvDate.setText(Tools.getFormattedDate(date));
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Selector 0 expects a ReminderDialog. Every other value is treated as a
        // ReminderNotificationClick.
        switch (this.classId) {
            case 0:
                ReminderDialog.dispatchConfirmComplete((ReminderDialog) this.owner, fincasysDialog);
                return;
            default:
                ReminderNotificationClick.dispatchClick((ReminderNotificationClick) this.owner, fincasysDialog);
                return;
        }
    }
}
