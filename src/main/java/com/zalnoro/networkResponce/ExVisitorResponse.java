/*
 * Declares no fields, so any JSON mapped onto it yields an empty object.
 */
package com.zalnoro.networkResponce;

public class ExVisitorResponse
{
}
