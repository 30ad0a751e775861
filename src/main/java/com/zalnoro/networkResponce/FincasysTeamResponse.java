package com.zalnoro.networkResponce;

public class FincasysTeamResponse
{
}
