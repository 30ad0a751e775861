/*
 * An empty class, so Gson maps any reply into it without keeping a field.
 */
package com.zalnoro.networkResponce;

public class AssociationEditorResponse
{
}
