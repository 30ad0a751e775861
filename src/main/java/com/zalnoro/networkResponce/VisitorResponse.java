/*
 * Empty class; Gson deserializing a reply into it keeps no data.
 */
package com.zalnoro.networkResponce;

public class VisitorResponse
{
}
