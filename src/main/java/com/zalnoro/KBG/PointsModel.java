package com.zalnoro.KBG;

public class PointsModel
{
}
