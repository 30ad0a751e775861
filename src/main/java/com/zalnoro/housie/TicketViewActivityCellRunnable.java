package com.zalnoro.housie;

import androidx.core.content.res.ResourcesCompat;

public final class TicketViewActivityCellRunnable implements Runnable {
    public final int classId;
    public final Object owner;
    public final int intArg;

    /**
     * Takes classId, which selects the branch, after intArg, the value that branch passes on.
     */
    public TicketViewActivityCellRunnable(Object owner, int intArg, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.intArg = intArg;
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
