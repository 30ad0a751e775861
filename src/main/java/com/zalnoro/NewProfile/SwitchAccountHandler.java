package com.zalnoro.NewProfile;

/**
 * The profile screen a SwitchAccountClickListener opens the primary-member switch for.
 */
class SwitchAccountHandler {
    public final NewProfileFragment outer;

    SwitchAccountHandler(NewProfileFragment outer) {
        this.outer = outer;
    }
}
