package com.zalnoro.networkResponce;

public class SurveyListResponse
{
}
