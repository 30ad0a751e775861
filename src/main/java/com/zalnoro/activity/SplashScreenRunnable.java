package com.zalnoro.activity;

import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * Runnable that dispatches on $r8$classId. The cast of f$0 in each case must match the id it was
 * built with.
 */
public final /* synthetic */ class SplashScreenRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ SplashScreenRunnable(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 opens the splash screen's next screen. Ids 1 and 3 show the no-internet toast. Id 2
        // stops loading and reloads NotificationActivity. Id 4 and other values run handlers on
        // NotificationActivity and SOSAlertActivity.
        switch (this.$r8$classId) {
            case 0:
                ((SplashScreen) this.f$0).openNextScreen();
                return;
            case 1:
                LogoutSubscriber subscriber = (LogoutSubscriber) this.f$0;
                DashBoardActivity dashBoardActivity = subscriber.this$0;
                Tools.toast(dashBoardActivity, "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            case 2:
                OwnerSubscriber<NotificationActivity> notificationSubscriber = (OwnerSubscriber<NotificationActivity>) this.f$0;
                notificationSubscriber.this$0.tools.stopLoading();
                notificationSubscriber.this$0.initCode();
                return;
            case 3:
                SplashScreen splashScreen = (SplashScreen) this.f$0;
                Tools.toast(splashScreen, splashScreen.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            case 4:
                // Ends the pull-to-refresh spinner, as NotificationActivity.stopRefreshing does.
                ((NotificationActivity) this.f$0).swipe.setRefreshing(false);
                return;
            default:
                SOSAlertActivity.$r8$lambda$lTBNJ_L2H6mCSZpq8Z_1bYWtczc((SOSAlertActivity) this.f$0);
                return;
        }
    }
}
