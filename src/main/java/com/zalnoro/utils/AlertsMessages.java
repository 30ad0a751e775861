/*
 * Holds the fixed text shown when a server call fails.
 */
package com.zalnoro.utils;

public class AlertsMessages {
    public static final String MESSAGE_SERVERPROBLEM = "Server problem, please try again later";
}
