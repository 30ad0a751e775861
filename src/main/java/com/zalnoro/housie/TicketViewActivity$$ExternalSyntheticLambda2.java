package com.zalnoro.housie;

public final class TicketViewActivity$$ExternalSyntheticLambda2 implements Runnable {
    public final int $r8$classId;
    public final TicketViewActivity f$0;
    public final String f$1;

    public TicketViewActivity$$ExternalSyntheticLambda2(TicketViewActivity ticketViewActivity, String string, int i) {
        this.$r8$classId = i;
        this.f$0 = ticketViewActivity;
        this.f$1 = string;
    }

    @Override
    public final void run() {
        // classId picks which TicketViewActivity method runs: 0 selects the first, any other value
        // the second. Both get the same activity and string.
        switch (this.$r8$classId) {
            case 0:
                TicketViewActivity.$r8$lambda$dSl229uErSct014_H5yGuN7W_c4(this.f$0, this.f$1);
                return;
            default:
                TicketViewActivity.$r8$lambda$tm2zLQ0g2Yax_zV88nCQ0XI8a_4(this.f$0, this.f$1);
                return;
        }
    }
}
