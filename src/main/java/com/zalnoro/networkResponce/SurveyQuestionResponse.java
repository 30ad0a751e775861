package com.zalnoro.networkResponce;

public class SurveyQuestionResponse
{
}
