/*
 * Serves two roles through one class: a FincasysDialog button listener that closes the dialog
 * handed to it, and an RxJava Func1 that maps an emoji category to its group. Each instance holds
 * only its final classId, so one instance can be shared among any number of dialogs or streams
 * without carrying per-use state. A caller picks the role by where it passes the instance, as a
 * dialog listener or as an operator function.
 */
package com.zalnoro.reminder;

import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.FincasysDialog;

import rx.functions.Func1;

/**
 * classId picks the behaviour of each instance. Used as a Func1, it maps an
 * EmojiResponse.EmojiCategory to its group.
 */
public final class ReminderDialogDismissListener implements FincasysDialog.FincasysDialogListener, Func1 {
    /**
     * Set once by the constructor and never changed, so an instance's selector is fixed for its
     * lifetime.
     */
    public final int classId;

    public ReminderDialogDismissListener(int classId) {
        this.classId = classId;
    }

    /**
     * Func1 is implemented raw, so the argument and the result are plain Object. A caller gets
     * whatever getGroup returns as an Object and must cast it.
     */
    @Override
    public final Object call(Object obj) {
        // The selector is ignored here. Passing any object other than an
        // EmojiResponse.EmojiCategory throws ClassCastException.
        switch (this.classId) {
            default:
                return ((EmojiResponse.EmojiCategory) obj).getGroup();
        }
    }

    /**
     * The dialog passes itself in, so this listener acts on whichever dialog fired it rather than
     * on one stored here.
     */
    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Every selector value just dismisses the dialog, including 14, 23 and anything above 28.
        // The value changes nothing in this method.
        switch (this.classId) {
            case 0:
                // Each arm ends in return, so no arm falls through into the next label.
                fincasysDialog.dismiss();
                return;
            case 1:
                fincasysDialog.dismiss();
                return;
            case 2:
                fincasysDialog.dismiss();
                return;
            case 3:
                fincasysDialog.dismiss();
                return;
            case 4:
                fincasysDialog.dismiss();
                return;
            case 5:
                fincasysDialog.dismiss();
                return;
            case 6:
                fincasysDialog.dismiss();
                return;
            case 7:
                fincasysDialog.dismiss();
                return;
            case 8:
                fincasysDialog.dismiss();
                return;
            case 9:
                fincasysDialog.dismiss();
                return;
            case 10:
                fincasysDialog.dismiss();
                return;
            case 11:
                fincasysDialog.dismiss();
                return;
            case 12:
                fincasysDialog.dismiss();
                return;
            case 13:
                fincasysDialog.dismiss();
                return;
            // Java allows case labels in any order, so listing 14 and 23 beside default changes
            // nothing at run time.
            case 14:
            case 23:
            default:
                fincasysDialog.dismiss();
                return;
            case 15:
                fincasysDialog.dismiss();
                return;
            case 16:
                fincasysDialog.dismiss();
                return;
            case 17:
                fincasysDialog.dismiss();
                return;
            case 18:
                fincasysDialog.dismiss();
                return;
            case 19:
                fincasysDialog.dismiss();
                return;
            case 20:
                fincasysDialog.dismiss();
                return;
            case 21:
                fincasysDialog.dismiss();
                return;
            case 22:
                fincasysDialog.dismiss();
                return;
            case 24:
                fincasysDialog.dismiss();
                return;
            case 25:
                fincasysDialog.dismiss();
                return;
            case 26:
                fincasysDialog.dismiss();
                return;
            case 27:
                fincasysDialog.dismiss();
                return;
            case 28:
                fincasysDialog.dismiss();
                return;
        }
    }
}
