/*
 * Declares no fields or methods, so an instance carries no response data.
 */
package com.zalnoro.networkResponce;

public class DailyVisitorResponse
{
}
