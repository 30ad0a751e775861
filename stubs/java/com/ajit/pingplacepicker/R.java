// Stand-in for the resource class com.ajit.pingplacepicker.R of the PingPlacePicker fork: the one
// string the app reads, kept in the app's res (values/stand-ins.xml).
package com.ajit.pingplacepicker;

public final class R {

    public static final class string {
        public static final int picker_str_tip_mimeTypes_empty = com.zalnoro.R.string.picker_str_tip_mimeTypes_empty;
    }
}
