// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse
// (a transaction status answer).
package com.flutterwave.raveandroid.rave_remote.responses;

public class RequeryResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String chargeResponseCode;

        public String getChargeResponseCode() {
            return chargeResponseCode;
        }
    }
}
