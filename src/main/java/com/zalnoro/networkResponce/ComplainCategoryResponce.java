package com.zalnoro.networkResponce;

public class ComplainCategoryResponce
{
}
