package com.zalnoro.networkResponce;

public class HousieJoinRoomResponce
{
}
