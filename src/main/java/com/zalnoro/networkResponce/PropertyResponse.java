/*
 * Declares no fields, so Gson parsing into it keeps no JSON data.
 */
package com.zalnoro.networkResponce;

public class PropertyResponse
{
}
