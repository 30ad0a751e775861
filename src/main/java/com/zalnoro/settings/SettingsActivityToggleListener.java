/*
 * Lets one listener class stand in for SettingsActivity's switch callbacks, a popup dismiss check
 * and dialog button clicks, with classId choosing the handler and owner supplying its target.
 * Every branch but the default dialog branch forwards the callback and its arguments to a
 * SettingsActivity handler. The default dialog branch does its own work: it closes the dialog,
 * shows the loader, sends user_deactive_request and subscribes a
 * SettingsActivityDeactivateSubscriber, which carries the result back to the UI thread.
 */
package com.zalnoro.settings;

import android.os.Build;

import com.zalnoro.askPermission.WindowPopUpFragment;
import com.zalnoro.utils.FincasysDialog;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

import rx.schedulers.Schedulers;

/**
 * One class backs toggle switches, a popup dismiss check and dialog buttons. What owner must be
 * depends on the id. Toggle ids and dialog ids 13 and 14 cast it to SettingsActivity. Other dialog
 * ids cast it to SettingsActivity$3. A mismatched pair throws ClassCastException.
 */
public final class SettingsActivityToggleListener implements OnToggledListener, WindowPopUpFragment.DismissCheck, FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final Object owner;

    public SettingsActivityToggleListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    public final void onClick(FincasysDialog fincasysDialog) {
        // Dialog clicks use ids 13 and 14 for the two activity handlers; every other id runs the
        // deactivation path below.
        switch (this.classId) {
            case 13:
                SettingsActivity.$r8$lambda$x0gV_JHV2HH_Gei22DyvH3L0kEI((SettingsActivity) this.owner, fincasysDialog);
                return;
            case 14:
                SettingsActivity.$r8$lambda$0JTc6zXuq6H2jQO_AOLfZ7HYgCo((SettingsActivity) this.owner, fincasysDialog);
                return;
            default:
                // The deactivation path needs owner to be a SettingsActivity$3, whose this$0
                // provides tools, preferenceManager, getCallSociety and runOnUiThread.
                SettingsActivity$3 deleteListener = (SettingsActivity$3) this.owner;
                // getClass() throws NullPointerException here if owner is null, before the dialog
                // is touched.
                deleteListener.getClass();
                // The dialog closes before the loader appears; the loader is stopped later on the
                // UI thread by SettingsActivityResponseRunnable or
                // SettingsActivityStopLoadingRunnable with id 1.
                fincasysDialog.dismiss();
                deleteListener.this$0.tools.showLoading();
                // The request goes out on the io scheduler, but results come back on a fresh
                // thread rather than the main thread. SettingsActivityDeactivateSubscriber must therefore post
                // every UI change with runOnUiThread.
                deleteListener.this$0.getCallSociety().user_deactive_request("user_deactive_request", deleteListener.this$0.preferenceManager.getSocietyId(), deleteListener.this$0.preferenceManager.getRegisteredUserId(), "0", Build.MODEL, Build.MANUFACTURER, "1").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new SettingsActivityDeactivateSubscriber(deleteListener));
                return;
        }
    }

    /**
     * This always casts owner to SettingsActivity, whatever the id.
     */
    public final void dissmiss(boolean z) {
        SettingsActivity.$r8$lambda$aPl7OBniTN_hJsni_4E7YRTV65o((SettingsActivity) this.owner, z);
    }

    public final void onSwitched(ToggleableView toggleableView, boolean z) {
        // Toggle ids 0 to 10 each have their own handler; id 11 and any other unmatched id, 13 and
        // 14 included, reach the last one, always with owner cast to SettingsActivity.
        switch (this.classId) {
            case 0:
                SettingsActivity.$r8$lambda$ZpxXc63kxtLywa3DVV3GdenrdlA((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 1:
                SettingsActivity.$r8$lambda$mVRqfY6KctNbVCEG11hLXBScUTI((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 2:
                SettingsActivity.$r8$lambda$ba2YQOYQBuPChewY_q_3gw51_N8((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 3:
                SettingsActivity.$r8$lambda$c6GMVhWzJGiBwUt4A5uHJlGKQm0((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 4:
                SettingsActivity.$r8$lambda$GCaR2qSsigBD8ID_tbi8nSZjaM0((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 5:
                SettingsActivity.$r8$lambda$ji0kbdy6tWbHOU7Ux_0olVS2XNY((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 6:
                SettingsActivity.$r8$lambda$Ub4BoOmN_z5LnuW__UQRjYD4aBE((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 7:
                SettingsActivity.$r8$lambda$4RD_UpfxC0mZjGFFBRfPIvJE19Q((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 8:
                SettingsActivity.$r8$lambda$o2x4sll_93Lq07t_EU3I71Qacp0((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 9:
                SettingsActivity.$r8$lambda$aNMjxnEdAkUGRtvmxQycnEYtRDE((SettingsActivity) this.owner, toggleableView, z);
                return;
            case 10:
                SettingsActivity.$r8$lambda$uCKLXUdxJ7nkJLfMNu3UGpHbg38((SettingsActivity) this.owner, toggleableView, z);
                return;
            default:
                SettingsActivity.$r8$lambda$kEBYBnEwN9qev5sa5IrdPjQdlR8((SettingsActivity) this.owner, toggleableView, z);
                return;
        }
    }
}
