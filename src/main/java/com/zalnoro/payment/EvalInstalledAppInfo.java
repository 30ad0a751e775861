/*
 * Holds an icon together with class, package and simple names; the constructor sets all four, and
 * setters can change each one later.
 */
package com.zalnoro.payment;

import android.graphics.drawable.Drawable;

public class EvalInstalledAppInfo {
    private String ClassName;
    private String PackageName;
    private String SimpleName;
    private Drawable appIcon;

    /**
     * The arguments come in the order icon, class name, package name, simple name. All three names
     * are Strings, so passing them in the wrong order still compiles but stores mismatched values.
     */
    public EvalInstalledAppInfo(Drawable Icon, String CName, String PName, String Sname) {
        this.ClassName = CName;
        this.SimpleName = Sname;
        this.PackageName = PName;
        this.appIcon = Icon;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public String getSimpleName() {
        return SimpleName;
    }

    public void setSimpleName(String SimpleName) {
        this.SimpleName = SimpleName;
    }
}
