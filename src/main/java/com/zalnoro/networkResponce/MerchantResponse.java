/*
 * Declares no fields, so Gson fills nothing and ignores every key.
 */
package com.zalnoro.networkResponce;

public class MerchantResponse
{
}
