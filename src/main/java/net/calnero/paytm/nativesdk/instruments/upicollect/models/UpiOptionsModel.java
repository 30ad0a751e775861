package net.calnero.paytm.nativesdk.instruments.upicollect.models;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** One installed app that can pay a UPI link, as the package manager resolved it. */
public class UpiOptionsModel {

    public final ResolveInfo resolveInfo;
    public final String appName;
    public final Drawable appIcon;

    public UpiOptionsModel(ResolveInfo resolveInfo, String appName, Drawable appIcon) {
        this.resolveInfo = resolveInfo;
        this.appName = appName;
        this.appIcon = appIcon;
    }
}
