/*
 * Declares an empty class with no fields or methods to fill.
 */
package com.zalnoro.property.response;

public class GetBuilderPropertyResponse
{
}
