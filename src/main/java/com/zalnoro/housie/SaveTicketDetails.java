/*
 * Holds the saved state of one ticket button in public fields: its id, two flags, a count and an
 * answer text.
 */
package com.zalnoro.housie;

public class SaveTicketDetails {
    public int btn_id,count;
    public boolean aBoolean,dataisNull;
    public String ans;

    public SaveTicketDetails(int btn_id, boolean aBoolean, int count,String ans, boolean dataisNull) {
        this.btn_id = btn_id;
        this.aBoolean = aBoolean;
        this.count = count;
        this.ans = ans;
        this.dataisNull = dataisNull;
    }
}
