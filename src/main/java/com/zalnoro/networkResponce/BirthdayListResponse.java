/*
 * Declares no fields, so Gson deserializing into it keeps nothing.
 */
package com.zalnoro.networkResponce;

public class BirthdayListResponse
{
}
