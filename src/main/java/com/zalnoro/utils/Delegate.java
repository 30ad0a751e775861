package com.zalnoro.utils;

import android.app.Activity;

import com.zalnoro.activity.DashBoardActivity;

/**
 * Screens that other classes (pushes, payments, child screens) reach while they are open. Each
 * screen sets itself here when it opens and clears itself when it is destroyed.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
    /** The open facility details screen (FacilityDetails); payment screens close it once paid. */
    public static Activity facilityDetails;
}
