/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.zalnoro.networkResponce;

public class KhataReportResponse
{
}
