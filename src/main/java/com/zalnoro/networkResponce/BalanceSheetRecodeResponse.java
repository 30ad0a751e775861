package com.zalnoro.networkResponce;

public class BalanceSheetRecodeResponse
{
}
