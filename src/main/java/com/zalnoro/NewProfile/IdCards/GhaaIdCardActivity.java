package com.zalnoro.NewProfile.IdCards;

/**
 * The association i-card of card type 1: company part and the member's own details (blood group, membership number, advocate code).
 */
public class GhaaIdCardActivity extends ICardActivity {
    @Override
    boolean company() {
        return true;
    }

    @Override
    boolean personal() {
        return true;
    }

    @Override
    boolean logo() {
        return false;
    }
}
