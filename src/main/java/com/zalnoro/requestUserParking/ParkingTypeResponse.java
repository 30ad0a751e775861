/*
 * Declares an empty public class with no fields and no methods.
 */
package com.zalnoro.requestUserParking;

public class ParkingTypeResponse
{
}
