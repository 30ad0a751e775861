/*
 * Bridges the change event of an SpsEditText to a static handler chosen by kind. Kinds 0 and any
 * value outside 0 to 5 go to SOSSelectFragment, 1 to ProfileSetupScreenActivity, 2 to
 * AddMoreProfileSetupScreenActivity, and 3 to 5 to PrimaryUserRegistrationActivity. Each handler
 * receives the field, the item list, a layout and the spinner adapter.
 */
package com.zalnoro.sos;

import android.widget.LinearLayout;

import com.zalnoro.activity.ProfileSetupScreenActivity;
import com.zalnoro.adapter.SpinAdapter;
import com.zalnoro.addMoreSociety.AddMoreProfileSetupScreenActivity;
import com.zalnoro.registration.PrimaryUserRegistrationActivity;
import com.zalnoro.spsEditText.SpsEditText;

import java.util.List;

public final class SosSelectTextChangeListener implements SpsEditText.OnChangeTextListener {
    public final int kind;
    public final SpsEditText textField;
    public final List items;
    public final LinearLayout layout;
    public final SpinAdapter adapter;

    /**
     * The list and adapter are held by reference, so each event sees the list's contents at that
     * moment.
     */
    public SosSelectTextChangeListener(SpsEditText textField, List items, LinearLayout layout, SpinAdapter adapter, int kind) {
        this.kind = kind;
        this.textField = textField;
        this.items = items;
        this.layout = layout;
        this.adapter = adapter;
    }

    @Override
    public final void onEvent() {
        // onEvent carries no arguments, so handlers get only the four stored references.
        switch (kind) {
            case 0:
                SOSSelectFragment.$r8$lambda$ilddXH0smJ9RA5sx20opdzYt4e8(textField, items, layout, adapter);
                return;
            case 1:
                ProfileSetupScreenActivity.$r8$lambda$uqognw5k4Glv6MWR51_iLz3W53w(textField, items, layout, adapter);
                return;
            case 2:
                AddMoreProfileSetupScreenActivity.$r8$lambda$ueGjoFWRDASTZn3bWI4Uyxkl05Q(textField, items, layout, adapter);
                return;
            case 3:
                PrimaryUserRegistrationActivity.$r8$lambda$DhgKPwOPBv_X_apUfAFZbdFb_lk(textField, items, layout, adapter);
                return;
            case 4:
                PrimaryUserRegistrationActivity.$r8$lambda$BM3PP4riuIZ9WqugEDU5uZtqCKc(textField, items, layout, adapter);
                return;
            case 5:
                PrimaryUserRegistrationActivity.$r8$lambda$w7xwExAxcBNWHGQpDHkiyIixCQ8(textField, items, layout, adapter);
                return;
            default:
                SOSSelectFragment.$r8$lambda$KRtF1W7kFocpLSVM6lyfDkVEsUQ(textField, items, layout, adapter);
                return;
        }
    }
}
