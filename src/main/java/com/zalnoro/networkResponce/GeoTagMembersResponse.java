package com.zalnoro.networkResponce;

public class GeoTagMembersResponse
{
}
