/*
 * Declares no fields, so parsing any body into it yields an empty object.
 */
package com.zalnoro.networkResponce;

public class MyResourcesResponse
{
}
