package com.zalnoro.NewProfile.IdCards;

/**
 * The society's i-card: name, unit, mobile, photo and QR code.
 */
public class SocietyMyICardActivity extends ICardActivity {
    @Override
    boolean company() {
        return false;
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
