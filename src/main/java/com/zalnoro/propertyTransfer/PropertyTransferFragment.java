package com.zalnoro.propertyTransfer;

import com.zalnoro.fragment.ComingsoonFragment;

/**
 * The "PropertyTransferFragment" menu entry of the home. Nothing in the app says what it holds (no
 * call, model or layout names it), so it is the app's coming-soon screen.
 */
public class PropertyTransferFragment extends ComingsoonFragment {
}
