/*
 * Holds no fields, so any JSON mapped to it is discarded.
 */
package com.zalnoro.networkResponce;

public class VisitorTypeResponse
{
}
