/*
 * Has no fields or methods, so it holds no data from a reply.
 */
package com.zalnoro.networkResponce;

public class SecurityAlertAppResponse
{
}
