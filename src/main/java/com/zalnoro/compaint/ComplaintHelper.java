package com.zalnoro.compaint;

import java.io.Serializable;

/**
 * One complaint status the member may choose when replying: the text shown in the spinner and the
 * status value sent to the server. ComplainDetailsActivity hands a list of them to
 * EditComplainActivity.
 */
public class ComplaintHelper implements Serializable {

    private final String status;
    private final String value;

    public ComplaintHelper(String status, String value) {
        this.status = status;
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
