/*
 * Handles a lost-connection error for one of two screens, chosen by classId. With 0, the
 * subscriber is cast to SelectBlockSubscriber, its progress bar and block list are hidden and the
 * no-data text is shown. With any other value, the subscriber is cast to BlockDataSubscriber and
 * the registration form stops loading. Both branches then toast no_internet_connection: the first
 * reads the text from preferences, the second from getLangData.
 */
package com.zalnoro.registration;

import android.view.View;

import com.zalnoro.utils.Tools;

import rx.Subscriber;

public final class RegistrationErrorRunnable
        implements
        Runnable {
    /**
     * Selects the branch in run(). A subscriber whose type does not match that branch makes the
     * cast throw ClassCastException.
     */
    public final int classId;
    public final Subscriber subscriber;

    public RegistrationErrorRunnable(
            Subscriber subscriber,
            int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                SelectBlockSubscriber owner = (SelectBlockSubscriber) this.subscriber;
                owner.activity.selectBlockActivityPs_bar.setVisibility(View.GONE);
                owner.activity.selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
                owner.activity.selectBlockActivityTv_no_data.setVisibility(View.VISIBLE);
                Tools.toast(
                        owner.activity,
                        owner.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                        1);
                break;
            }

            default: {
                BlockDataSubscriber owner = (BlockDataSubscriber) this.subscriber;
                owner.activity.tools.stopLoading();
                Tools.toast(
                        owner.activity,
                        owner.activity.getLangData("no_internet_connection"),
                        1);
                break;
            }
        }
    }
}
