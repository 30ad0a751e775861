// Stand-in for PhonePe Intent SDK's com.phonepe.intent.sdk.api.PhonePe. Payments are billing: the
// stand-in only builds the intent for the PhonePe app (the request as extras). Nothing here pays;
// whoever answers that intent (a device's app, or a test) decides the result.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

public class PhonePe {

    private static String merchantId;

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        PhonePe.merchantId = merchantId;
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) throws PhonePeInitException {
        if (merchantId == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        return new Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
                .putExtra("merchantId", merchantId)
                .putExtra("data", request.data)
                .putExtra("checksum", request.checksum)
                .putExtra("url", request.url);
    }
}
