/*
 * Opens the switch primary account screen once per click, going from the handler in outer to its
 * fragment, outer.outer, for the context and the launcher.
 */
package com.zalnoro.NewProfile;

import android.content.Intent;
import android.view.View;

import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.utils.OnSingleClickListener;

/** OnSingleClickListener — launches SwitchPrimaryAccountActivity for result. */
class SwitchAccountClickListener extends OnSingleClickListener {

    public final SwitchAccountHandler outer;

    public SwitchAccountClickListener(SwitchAccountHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void onSingleClick(View v) {
        Intent intent = new Intent(outer.outer.requireActivity(),
                SwitchPrimaryAccountActivity.class);
        // Using waitResultForUnit sends the result back through the fragment's unit result path.
        outer.outer.waitResultForUnit.launch(intent);
    }
}
