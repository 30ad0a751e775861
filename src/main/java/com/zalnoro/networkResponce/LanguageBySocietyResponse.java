package com.zalnoro.networkResponce;

/**
 * Declares a class with no members, so any instance holds no data.
 */
public class LanguageBySocietyResponse
{
}
