// Stand-in for the PayUmoney plug-n-play SDK's com.payumoney.core.PayUmoneySdkInitializer: the
// payment parameters, kept as the name -> value map the SDK posts.
package com.payumoney.core;

import java.util.HashMap;

public class PayUmoneySdkInitializer {

    public static class PaymentParam {

        private final HashMap<String, String> params;

        private PaymentParam(HashMap<String, String> params) {
            this.params = params;
        }

        public void setMerchantHash(String hash) {
            params.put("hash", hash);
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public static class Builder {

            private final HashMap<String, String> params = new HashMap<>();

            private Builder put(String name, String value) {
                params.put(name, value);
                return this;
            }

            public Builder setAmount(String amount) {
                return put("amount", amount);
            }

            public Builder setTxnId(String txnId) {
                return put("txnid", txnId);
            }

            public Builder setPhone(String phone) {
                return put("phone", phone);
            }

            public Builder setProductName(String productName) {
                return put("productInfo", productName);
            }

            public Builder setFirstName(String firstName) {
                return put("firstName", firstName);
            }

            public Builder setEmail(String email) {
                return put("email", email);
            }

            public Builder setsUrl(String url) {
                return put("surl", url);
            }

            public Builder setfUrl(String url) {
                return put("furl", url);
            }

            public Builder setUdf1(String udf) {
                return put("udf1", udf);
            }

            public Builder setUdf2(String udf) {
                return put("udf2", udf);
            }

            public Builder setUdf3(String udf) {
                return put("udf3", udf);
            }

            public Builder setUdf4(String udf) {
                return put("udf4", udf);
            }

            public Builder setUdf5(String udf) {
                return put("udf5", udf);
            }

            public Builder setIsDebug(boolean debug) {
                // Only stored as a param here; the SDK uses it to choose its test or live server.
                return put("debug", String.valueOf(debug));
            }

            public Builder setKey(String key) {
                return put("key", key);
            }

            public Builder setMerchantId(String merchantId) {
                return put("merchantId", merchantId);
            }

            /** Fails when key, amount or txnid is missing. */
            public PaymentParam build() throws Exception {
                for (String name : new String[]{"key", "amount", "txnid"}) {
                    if (params.get(name) == null || params.get(name).isEmpty()) {
                        throw new Exception("Payment parameter missing: " + name);
                    }
                }
                return new PaymentParam(new HashMap<>(params));
            }
        }
    }
}
