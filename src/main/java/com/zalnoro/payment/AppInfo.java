/*
 * Mutable holder pairing an app's label and package name with its icon drawable.
 */
package com.zalnoro.payment;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public CharSequence label;
    public CharSequence packageName;
    public Drawable icon;
}
