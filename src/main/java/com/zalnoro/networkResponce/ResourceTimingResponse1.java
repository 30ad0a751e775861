/*
 * Has no fields or methods, so parsing into it retains nothing from the reply.
 */
package com.zalnoro.networkResponce;

public class ResourceTimingResponse1
{
}
