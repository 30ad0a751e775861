package net.calnero.paytm.nativesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import java.util.ArrayList;
import java.util.List;

/** The SDK's entry point; the app only asks it which installed apps can pay a UPI link. */
public class BasePaytmSDK {

    public static class PaymentsHelper {

        /** Every installed app that answers a "upi://pay" link. */
        public List<UpiOptionsModel> getUpiAppsInstalled(Context context) {
            List<UpiOptionsModel> apps = new ArrayList<>();
            Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(upi, 0)) {
                apps.add(new UpiOptionsModel(info, info.loadLabel(context.getPackageManager()).toString(), info.loadIcon(context.getPackageManager())));
            }
            return apps;
        }
    }

    private static final PaymentsHelper PAYMENTS_HELPER = new PaymentsHelper();

    public static PaymentsHelper getPaymentsHelper() {
        return PAYMENTS_HELPER;
    }
}
