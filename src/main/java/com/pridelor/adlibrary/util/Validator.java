package com.pridelor.adlibrary.util;

import java.util.regex.Pattern;

public final class Validator {

    private static final Pattern URL = Pattern.compile("(https?|ftp)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    private Validator() {
    }

    /** True when the text holds an http(s) or ftp URL. */
    public static boolean containsUrl(String text) {
        return text != null && URL.matcher(text).find();
    }
}
