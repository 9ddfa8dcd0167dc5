package com.ad.util;

import java.util.Vector;

public class StringSplitter {

    /**
     * The parts between literal separators, empty parts kept: "a||b" gives "a", "", "b".
     */
    public static Vector<String> split(String text, String separator) {
        Vector<String> parts = new Vector<String>();
        int start = 0;
        int index;
        while ((index = text.indexOf(separator, start)) != -1) {
            parts.add(text.substring(start, index));
            start = index + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
