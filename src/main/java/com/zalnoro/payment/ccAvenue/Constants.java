/*
 * Holds the separators for building key=value&key=value request strings and the gateway's
 * transaction endpoint URL.
 */
package com.zalnoro.payment.ccAvenue;

public class Constants {
    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";
    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
}
