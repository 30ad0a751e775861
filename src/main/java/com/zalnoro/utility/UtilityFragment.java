package com.zalnoro.utility;

import com.zalnoro.fragment.ComingsoonFragment;

/**
 * The "UtilityFragment" menu entry of the home. Nothing in the app says what it holds (no call,
 * model or layout names it), so it is the app's coming-soon screen.
 */
public class UtilityFragment extends ComingsoonFragment {
}
