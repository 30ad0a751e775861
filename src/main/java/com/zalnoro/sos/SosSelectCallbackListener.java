/*
 * Lets one object act as the fragment's SOS-item click handler, activity-result callback and
 * toggle listener. Each callback forwards its arguments, together with the held fragment, to a
 * static fragment method. Only the activity-result path reads the kind; SOS clicks and toggle
 * switches ignore it.
 */
package com.zalnoro.sos;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.adapter.SosAdapter;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

public final class SosSelectCallbackListener implements SosAdapter.SelectSosClickInterFace, ActivityResultCallback, OnToggledListener {
    public final int kind;
    public final SOSSelectFragment fragment;

    public SosSelectCallbackListener(SOSSelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void clickSos(String name, String id, String code, String type, int position) {
        SOSSelectFragment.$r8$lambda$UemS55_hi0siGtCLLPfRfcxejys(fragment, name, id, code, type, position);
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 1 routes the result to one handler and every other kind, including 0, to the other.
        // The raw Object is cast to ActivityResult, so a contract with another result type would
        // throw ClassCastException here.
        switch (kind) {
            case 1:
                SOSSelectFragment.$r8$lambda$tfLCC0854ZKqcH49_pUCV8HaqVI(fragment, (ActivityResult) result);
                return;
            default:
                SOSSelectFragment.$r8$lambda$XkUC_crT_9seeeaVWKH1e6OtB_w(fragment, (ActivityResult) result);
                return;
        }
    }

    @Override
    public final void onSwitched(ToggleableView toggleView, boolean isOn) {
        SOSSelectFragment.$r8$lambda$YXKM_7NXz7W1LTI7ZV_yyAEHWjY(fragment, toggleView, isOn);
    }
}
