package com.zalnoro.NewProfile.IdCards;

/**
 * The commercial i-card: the society card with the member's company part.
 */
public class CommercialMyICardActivity extends ICardActivity {
    @Override
    boolean company() {
        return true;
    }

    @Override
    boolean personal() {
        return false;
    }

    @Override
    boolean logo() {
        return false;
    }
}
