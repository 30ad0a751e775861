package com.zalnoro.NewProfile.IdCards;

/**
 * The i-card of card type 3: company part under the company's logo.
 */
public class LogoIdCardActivity extends ICardActivity {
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
        return true;
    }
}
