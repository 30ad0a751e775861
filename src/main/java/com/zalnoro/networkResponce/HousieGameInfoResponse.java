package com.zalnoro.networkResponce;

public class HousieGameInfoResponse
{
}
