package com.zalnoro.networkResponce;

public class HousieHistoryResultResponse
{
}
