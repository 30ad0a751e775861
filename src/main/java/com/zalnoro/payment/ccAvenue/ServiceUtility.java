package com.zalnoro.payment.ccAvenue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the form body that the CCAvenue page is posted with.
 */
public class ServiceUtility {

    /**
     * One "key=value&" pair of the form body (the value form-encoded, so the Base64 enc_val keeps
     * its '+' and '='), or "" when the value is null.
     */
    public static String addToPostParams(String paramKey, String paramValue) {
        if (paramValue == null) {
            return "";
        }
        try {
            return paramKey + Constants.PARAMETER_EQUALS + URLEncoder.encode(paramValue, "UTF-8") + Constants.PARAMETER_SEP;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
