/*
 * Dialog button listener for the housie ticket screens, with two behaviours picked by classId:
 * closing TicketViewActivity through its static helper, or clearing the stored game progress of
 * the activity behind a JoinRoomSubscriber and finishing that activity.
 */
package com.zalnoro.housie;

import com.zalnoro.utils.FincasysDialog;

import java.util.ArrayList;

public final class TicketViewActivityDialogListener implements FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final Object owner;

    /**
     * Takes owner before classId; owner must be of the type that the chosen branch casts it to.
     */
    public TicketViewActivityDialogListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // classId 0 passes the dialog to TicketViewActivity. Any other value casts owner to
        // JoinRoomSubscriber, so any other object there throws ClassCastException.
        switch (this.classId) {
            case 0:
                TicketViewActivity.dismissAndFinish((TicketViewActivity) this.owner, fincasysDialog);
                return;
            default:
                JoinRoomSubscriber joinRoomSubscriber = (JoinRoomSubscriber) this.owner;
                // Puts the game keys below back to starting values: the ticket flag false, the
                // counters 0, the room, stage and answer strings "0", and the saved ticket details
                // an empty list, so a later ticket session does not pick up this one's state.
                joinRoomSubscriber.activity.preferenceManager.setKeyValueBoolean("TicketGenerate", false);
                joinRoomSubscriber.activity.preferenceManager.setKeyValueInt("click_count", 0);
                joinRoomSubscriber.activity.preferenceManager.setKeyValueInt("fist_two_line", 0);
                joinRoomSubscriber.activity.preferenceManager.setKeyValueInt("last_two_line", 0);
                joinRoomSubscriber.activity.preferenceManager.setKeyValueInt("middleline", 0);
                joinRoomSubscriber.activity.preferenceManager.setKeyValueInt("QuesCounter", 0);
                joinRoomSubscriber.activity.preferenceManager.setKeyValueString("RoomNo", "0");
                joinRoomSubscriber.activity.preferenceManager.setKeyValueString("RoomId", "0");
                joinRoomSubscriber.activity.preferenceManager.setKeyValueString("StageTicketAns", "0");
                joinRoomSubscriber.activity.preferenceManager.setKeyValueString("StageId", "0");
                joinRoomSubscriber.activity.preferenceManager.setArrayListModelSaveTicketDetails("saveTicketDetails", new ArrayList<>());
                // finish runs only after every key above has been written.
                joinRoomSubscriber.activity.finish();
                return;
        }
    }
}
