package com.zalnoro.networkResponce;

public class FacilityResponse
{
}
