/*
 * Sends a failed task's exception to a static handler on one of three chat screens, picked by an
 * integer fixed at construction. The listener holds no other state, so the same instance behaves
 * identically on every failure it receives.
 */
package com.zalnoro.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for many chat tasks; the id alone decides which handler receives the exception.
 */
public final class FireChatViewActivityFailureListener implements OnFailureListener {
    /**
     * Set once and read on each onFailure call to choose the branch.
     */
    public final int classId;

    /**
     * No range check is made; an id of 30, for example, is accepted here and later reaches
     * GroupProfileActivity.onTaskFailure.
     */
    public FireChatViewActivityFailureListener(int i) {
        this.classId = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ids 0 and 8 to 24 go to FireChatViewActivity, and 4 to 7 go to
        // FireChatGroupViewActivity. Any id above 24, or a negative one, falls through to
        // GroupProfileActivity instead of failing, so a mistyped id still runs a handler.
        switch (this.classId) {
            case 0:
                // Id 0 is the only FireChatViewActivity route below 8.
                FireChatViewActivity.logChatNotMade(exc);
                return;
            case 1:
                // Ids 1 to 3 only call getLocalizedMessage and drop its result, so no handler runs
                // and nothing else observes the failure.
                exc.getLocalizedMessage();
                return;
            case 2:
                exc.getLocalizedMessage();
                return;
            case 3:
                exc.getLocalizedMessage();
                return;
            case 4:
                // Ids 4 to 7 each map to a distinct FireChatGroupViewActivity method, so the same
                // exception is logged differently depending on which group task was created with
                // which id.
                FireChatGroupViewActivity.logMessageNotSent(exc);
                return;
            case 5:
                FireChatGroupViewActivity.logFileMessageNotSent(exc);
                return;
            case 6:
                FireChatGroupViewActivity.logMessageNotDeleted(exc);
                return;
            case 7:
                FireChatGroupViewActivity.logGroupTaskFailed(exc);
                return;
            case 8:
                FireChatViewActivity.logMessageNotSent(exc);
                return;
            case 9:
                FireChatViewActivity.logFileMessageNotSent(exc);
                return;
            case 10:
                FireChatViewActivity.logUnreadCountNotCleared(exc);
                return;
            case 11:
                FireChatViewActivity.logChatNotUpdated(exc);
                return;
            case 12:
                FireChatViewActivity.logReadStatusNotSet(exc);
                return;
            case 13:
                FireChatViewActivity.logMessageNotDeleted(exc);
                return;
            case 14:
                FireChatViewActivity.logFirstMessageNotSent(exc);
                return;
            case 15:
                // Ids 15 to 24 each have their own FireChatViewActivity method, one per id, so a
                // new id needs both a new case and a matching handler.
                FireChatViewActivity.logChatTaskFailedForId15(exc);
                return;
            case 16:
                FireChatViewActivity.logChatTaskFailedForId16(exc);
                return;
            case 17:
                FireChatViewActivity.logChatTaskFailedForId17(exc);
                return;
            case 18:
                FireChatViewActivity.logChatTaskFailedForId18(exc);
                return;
            case 19:
                FireChatViewActivity.logChatTaskFailedForId19(exc);
                return;
            case 20:
                FireChatViewActivity.logChatTaskFailedForId20(exc);
                return;
            case 21:
                FireChatViewActivity.logChatTaskFailedForId21(exc);
                return;
            case 22:
                FireChatViewActivity.logChatTaskFailedForId22(exc);
                return;
            case 23:
                FireChatViewActivity.logChatTaskFailedForId23(exc);
                return;
            case 24:
                FireChatViewActivity.logChatTaskFailedForId24(exc);
                return;
            default:
                // Reached by id 25 and above as well as by any negative id, such as -1.
                GroupProfileActivity.onTaskFailure(exc);
                return;
        }
    }
}
