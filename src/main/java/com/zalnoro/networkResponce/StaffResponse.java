/*
 * Declares no fields, so parsing any JSON into it keeps none of the data.
 */
package com.zalnoro.networkResponce;

public class StaffResponse
{
}
