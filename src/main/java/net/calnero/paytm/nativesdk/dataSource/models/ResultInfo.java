package net.calnero.paytm.nativesdk.dataSource.models;

/** The common base of the SDK's result models (OTP send/validate, VPA validate). */
public class ResultInfo {
}
