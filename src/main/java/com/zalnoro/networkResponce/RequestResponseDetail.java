package com.zalnoro.networkResponce;

public class RequestResponseDetail
{
}
