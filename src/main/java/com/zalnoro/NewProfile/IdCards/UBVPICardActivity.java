package com.zalnoro.NewProfile.IdCards;

/**
 * The association i-card of card type 2: the member's own details (blood group, membership number, advocate code).
 */
public class UBVPICardActivity extends ICardActivity {
    @Override
    boolean company() {
        return false;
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
