/*
 * Declares no fields, so Gson drops every key when parsing into it.
 */
package com.zalnoro.networkResponce;

public class ChildAlertResponse
{
}
