// Stand-in for the toggle library's com.github.angads25.toggle.interfaces.OnToggledListener.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {

    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
