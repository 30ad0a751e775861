/*
 * Has no fields, so parsing any JSON into it keeps no values.
 */
package com.zalnoro.networkResponce;

public class ChildSecurityResponse
{
}
