package com.zalnoro.utils;

public class Constant {

    /** True for a non-blank value that is not the text "null". */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }
}
