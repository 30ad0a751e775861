package com.zalnoro.utils;

public class GlobalVariable {

    /** Keys of the language table. */
    public static class JSONStringKey {
        public static final String wrong = "something_went_wrong";
    }
}
