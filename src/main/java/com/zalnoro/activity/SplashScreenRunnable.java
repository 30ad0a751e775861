/*
 * Runs one of several screen actions chosen by classId, casting target to the type that id
 * expects; a mismatched pair throws ClassCastException when run. Id 0 opens a SplashScreen's next
 * screen. Ids 1 and 3 show the no-internet toast, for a DashBoardActivity reached through a
 * LogoutSubscriber or for a SplashScreen. Id 2 stops a NotificationActivity's loading and calls
 * its initCode, and id 4 stops its refresh spinner.
 */
package com.zalnoro.activity;

import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * Runnable that dispatches on classId. The cast of target in each case must match the id it was
 * built with.
 */
public final class SplashScreenRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public SplashScreenRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((SplashScreen) this.target).openNextScreen();
                return;
            case 1:
                LogoutSubscriber subscriber = (LogoutSubscriber) this.target;
                DashBoardActivity dashBoardActivity = subscriber.owner;
                Tools.toast(dashBoardActivity, "" + subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            case 2:
                OwnerSubscriber<NotificationActivity> notificationSubscriber = (OwnerSubscriber<NotificationActivity>) this.target;
                notificationSubscriber.owner.tools.stopLoading();
                notificationSubscriber.owner.initCode();
                return;
            case 3:
                SplashScreen splashScreen = (SplashScreen) this.target;
                Tools.toast(splashScreen, splashScreen.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            case 4:
                // Ends the pull-to-refresh spinner, as NotificationActivity.stopRefreshing does.
                ((NotificationActivity) this.target).swipe.setRefreshing(false);
                return;
            // Every id above 4 lands here, so an unlisted id needs an SOSAlertActivity target.
            default:
                SOSAlertActivity.onAlertSeen((SOSAlertActivity) this.target);
                return;
        }
    }
}
