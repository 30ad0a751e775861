package com.zalnoro.housie;

import androidx.core.content.res.ResourcesCompat;

public final class TicketViewActivityCellRunnable implements Runnable {
    public final int classId;
    public final Object owner;
    public final int intArg;

    /**
     * Argument i goes to intArg and i2 selects the branch, the reverse of the parameter order.
     */
    public TicketViewActivityCellRunnable(Object obj, int i, int i2) {
        this.classId = i2;
        this.owner = obj;
        this.intArg = i;
    }

    @Override
    public final void run() {
        // Any value other than 0 treats owner as a font callback and reports failure with code intArg.
        switch (this.classId) {
            case 0:
                TicketViewActivity.endCellFlash((TicketViewActivity) this.owner, this.intArg);
                return;
            default:
                ((ResourcesCompat.FontCallback) this.owner).onFontRetrievalFailed(this.intArg);
                return;
        }
    }
}
