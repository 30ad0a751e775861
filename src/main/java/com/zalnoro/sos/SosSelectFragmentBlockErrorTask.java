/*
 * Handles a failed block request on the fragment reached through the subscriber's owner field: it
 * stops the loading indicator and toasts the no_internet_connection text looked up through the
 * preference manager.
 */
package com.zalnoro.sos;

import com.zalnoro.activity.OwnerSubscriber;

import com.zalnoro.utils.Tools;

public final class SosSelectFragmentBlockErrorTask implements Runnable {
    public final OwnerSubscriber<SOSSelectFragment> owner;

    public SosSelectFragmentBlockErrorTask(OwnerSubscriber<SOSSelectFragment> owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.tools.stopLoading();
        Tools.toast(owner.owner.getActivity(), owner.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
    }
}
