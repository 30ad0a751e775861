package com.zalnoro.guestEventBooking;

import android.content.Context;

import com.zalnoro.events.MyPassesAdapter;
import com.zalnoro.networkResponce.PassResponse;

import java.util.List;

/** The passes of a guest's booking (GuestMyEventPassActivity), shown as the member's MyPassesAdapter shows them. */
public class GuestMyPassesAdapter extends MyPassesAdapter {

    public GuestMyPassesAdapter(Context context, List<PassResponse.Pass> passes, String societyName, String eventLocation, Boolean passStatus) {
        super(context, passes, societyName, eventLocation, passStatus);
    }
}
