/*
 * Passes area picker clicks to the fragment: each click sends the held fragment and adapter, plus
 * the clicked name, id and position, to one of two static fragment methods.
 */
package com.zalnoro.sos;

import com.zalnoro.adapter.SpinAdapter;

public final class SosSelectAreaClickListener implements SpinAdapter.AreaSingleClickListener {
    public final int kind;
    public final SOSSelectFragment fragment;
    public final SpinAdapter adapter;

    public SosSelectAreaClickListener(SOSSelectFragment fragment, SpinAdapter adapter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClickListener(String name, String id, int position) {
        // Kind 0 selects the first handler, and any other value, not only 1, falls through to the
        // second.
        switch (kind) {
            case 0:
                SOSSelectFragment.$r8$lambda$sxSf_KjZJDTBw0OARD8SGWfocS8(fragment, adapter, name, id, position);
                return;
            default:
                SOSSelectFragment.$r8$lambda$7pfFhOT9YKBVg_nodf9aakR9joM(fragment, adapter, name, id, position);
                return;
        }
    }
}
