package com.zalnoro.utils;

import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.compaint.ComplainDetailsActivity;
import com.zalnoro.compaint.EditComplainActivity;
import com.zalnoro.events.EventDetailsActivity;
import com.zalnoro.events.EventPaymentActivity;
import com.zalnoro.events.MyEventPassActivity;
import com.zalnoro.facility.FacilityDetails;

/**
 * Screens that other classes (pushes, payments, child screens) reach while they are open. Each
 * screen sets itself here when it opens and clears itself when it is destroyed.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
    public static ComplainDetailsActivity complainDetailsActivity;
    public static EditComplainActivity editComplainActivity;
    public static FacilityDetails facilityDetails;
    public static EventDetailsActivity eventDetailsActivity;
    public static EventPaymentActivity eventPaymentActivity;
    public static MyEventPassActivity myEventPassActivity;
}
