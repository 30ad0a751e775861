package com.zalnoro.networkResponce;

public class OtherClassifiedItemsResponse
{
}
