/*
 * Declares no fields or methods; an instance of it carries no values.
 */
package com.zalnoro.networkResponce;

public class WalletResponse
{
}
