// Stand-in for PhonePe Intent SDK's com.phonepe.intent.sdk.api.models.PhonePeEnvironment.
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    RELEASE
}
