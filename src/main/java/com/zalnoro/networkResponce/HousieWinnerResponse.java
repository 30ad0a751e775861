package com.zalnoro.networkResponce;

public class HousieWinnerResponse
{
}
