package com.zalnoro.networkResponce;

public class HousieJoinRoomResponse
{
}
