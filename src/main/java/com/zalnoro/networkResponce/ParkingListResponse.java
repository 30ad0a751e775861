/*
 * Has no fields, so parsing a reply into it keeps no data.
 */
package com.zalnoro.networkResponce;

public class ParkingListResponse
{
}
