package com.zalnoro.reminder;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

/**
 * f$1 holds the owning object, and f$0 decides which owner type onClick casts it to.
 */
public final /* synthetic */ class ReminderDialogConfirmListener implements DateSelectDialogFragment.OnDateSelectListener, FincasysDialog.FincasysDialogListener {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ ReminderDialogConfirmListener(Object obj, int classId) {
        this.f$0 = classId;
        this.f$1 = obj;
    }

    /**
     * f$0 is ignored here and f$1 is always cast to AddReminderActivity. Any other owner throws
     * ClassCastException.
     */
    @Override // com.zalnoro.fragment.DateSelectDialogFragment.OnDateSelectListener
    public final void onDateSelect(String str) {
        ((AddReminderActivity) this.f$1).tvDate.setText(Tools.getFormattedDate(str));
    }

    @Override // com.zalnoro.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // Selector 0 expects a ReminderDialog. Every other value is treated as a
        // ReminderNotificationClick.
        switch (this.f$0) {
            case 0:
                ReminderDialog.dispatchConfirmComplete((ReminderDialog) this.f$1, fincasysDialog);
                return;
            default:
                ReminderNotificationClick.dispatchClick((ReminderNotificationClick) this.f$1, fincasysDialog);
                return;
        }
    }
}
