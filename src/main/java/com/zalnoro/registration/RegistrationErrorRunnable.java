package com.zalnoro.registration;

import android.view.View;

import com.zalnoro.utils.Tools;

import rx.Subscriber;

/**
 * Error Runnable. classId 0 serves the block list screen, and any other value serves the
 * registration form.
 */
public final /* synthetic */ class RegistrationErrorRunnable
        implements
        Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Subscriber subscriber;

    public /* synthetic */ RegistrationErrorRunnable(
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
                // Hides both the spinner and the list so that only the no-data text remains.
                owner.this$0.selectBlockActivityPs_bar.setVisibility(View.GONE);
                owner.this$0.selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
                owner.this$0.selectBlockActivityTv_no_data.setVisibility(View.VISIBLE);
                Tools.toast(
                        owner.this$0,
                        owner.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                        1);
                break;
            }

            default: {
                BlockDataSubscriber owner = (BlockDataSubscriber) this.subscriber;
                // The form stays open and only stops loading.
                owner.this$0.tools.stopLoading();
                Tools.toast(
                        owner.this$0,
                        owner.this$0.getLangData("no_internet_connection"),
                        1);
                break;
            }
        }
    }
}
