package com.zalnoro.networkResponce;

public class EmergencyResponse
{
}
