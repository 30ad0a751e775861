/*
 * Forwards a view click, with the held fragment, to one of two static fragment methods chosen by
 * the kind fixed at construction.
 */
package com.zalnoro.sos;

import android.view.View;

public final class SosSelectFragmentViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SOSSelectFragment fragment;

    public SosSelectFragmentViewClickListener(SOSSelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 uses the first method, and all other kinds the second.
        switch (kind) {
            case 0:
                SOSSelectFragment.$r8$lambda$5w3IOHTTRk1SshPO0KAY_Te5wTE(fragment, view);
                return;
            default:
                SOSSelectFragment.$r8$lambda$7r_1Ws3dwlJQK_p9alD2EX7NAyI(fragment, view);
                return;
        }
    }
}
