package com.zalnoro.housie;

import androidx.core.content.res.ResourcesCompat;

public final class TicketViewActivity$$ExternalSyntheticLambda4 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final int f$1;

    /**
     * Argument i goes to f$1 and i2 selects the branch, the reverse of the parameter order.
     */
    public TicketViewActivity$$ExternalSyntheticLambda4(Object obj, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        // Any value other than 0 treats f$0 as a font callback and reports failure with code f$1.
        switch (this.$r8$classId) {
            case 0:
                TicketViewActivity.$r8$lambda$h4ZyRHO3ZMjJ9YIdsVkQkRH4_8M((TicketViewActivity) this.f$0, this.f$1);
                return;
            default:
                ((ResourcesCompat.FontCallback) this.f$0).onFontRetrievalFailed(this.f$1);
                return;
        }
    }
}
