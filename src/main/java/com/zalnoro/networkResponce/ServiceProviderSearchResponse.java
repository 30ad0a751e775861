package com.zalnoro.networkResponce;

public class ServiceProviderSearchResponse
{
}
