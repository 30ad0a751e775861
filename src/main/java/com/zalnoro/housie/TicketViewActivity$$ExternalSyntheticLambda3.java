package com.zalnoro.housie;

import com.zalnoro.utils.FincasysDialog;

import java.util.ArrayList;

public final class TicketViewActivity$$ExternalSyntheticLambda3 implements FincasysDialog.FincasysDialogListener {
    public final int $r8$classId;
    public final Object f$0;

    public TicketViewActivity$$ExternalSyntheticLambda3(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // com.zalnoro.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // classId 0 passes the dialog to TicketViewActivity. Any other value casts f$0 to
        // JoinRoomSubscriber, so any other object there throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                TicketViewActivity.$r8$lambda$iD33_tFuXPzRDE0oScOwNr9rzqM((TicketViewActivity) this.f$0, fincasysDialog);
                return;
            default:
                JoinRoomSubscriber ticketViewActivity$6 = (JoinRoomSubscriber) this.f$0;
                // Resets the game progress kept in preferences: the flag to false, counters to 0,
                // room and stage strings to "0" and the saved ticket list to empty. The activity
                // then closes.
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueBoolean("TicketGenerate", false);
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueInt("click_count", 0);
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueInt("fist_two_line", 0);
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueInt("last_two_line", 0);
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueInt("middleline", 0);
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueInt("QuesCounter", 0);
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueString("RoomNo", "0");
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueString("RoomId", "0");
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueString("StageTicketAns", "0");
                ticketViewActivity$6.this$0.preferenceManager.setKeyValueString("StageId", "0");
                ticketViewActivity$6.this$0.preferenceManager.setArrayListModelSaveTicketDetails("saveTicketDetails", new ArrayList<>());
                ticketViewActivity$6.this$0.finish();
                return;
        }
    }
}
