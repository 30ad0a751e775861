/*
 * Forwards a dialog button press, with the held dialog and the clicked view, to one of two static
 * fragment methods picked by the kind set at construction.
 */
package com.zalnoro.sos;

import android.app.Dialog;
import android.view.View;

public final class SosSelectDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public SosSelectDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the first method, and any other kind the second.
        switch (kind) {
            case 0:
                SOSSelectFragment.$r8$lambda$Fu9yJEVQbMxj2vOg2V1qhAiUZI0(dialog, view);
                return;
            default:
                SOSSelectFragment.$r8$lambda$XKjKIKBi6dHXGKt7SHnpWxHec9Q(dialog, view);
                return;
        }
    }
}
