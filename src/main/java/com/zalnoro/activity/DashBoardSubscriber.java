package com.zalnoro.activity;

/**
 * Base of the home screen's REST subscribers. The screen is held under the three names its
 * handlers read: activity (the Kotlin listener classes), dashBoardActivity (the units reply
 * runnable) and owner (the shared UI-thread runnables, see OwnerSubscriber).
 */
public abstract class DashBoardSubscriber extends OwnerSubscriber<DashBoardActivity> {
    public final DashBoardActivity activity;
    public final DashBoardActivity dashBoardActivity;

    public DashBoardSubscriber(DashBoardActivity activity) {
        super(activity);
        this.activity = activity;
        this.dashBoardActivity = activity;
    }
}
