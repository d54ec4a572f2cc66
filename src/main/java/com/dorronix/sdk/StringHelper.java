/*
 * Static string helpers that format the current time with a caller-supplied pattern, join values
 * with a pipe or a tag prefix, and test for a non-empty string.
 */
package com.dorronix.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringHelper {

    public static String todayDateString() {

        // The result is eight digits: four for the year, then two for the month and two for the
        // day.
        return formatCurrentTime("yyyyMMdd");
    }


    public static String formatCurrentTime(String formatStr) {

        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String formatPipeValue(int value, String text) {

        // formatPipeValue(5, "x") gives "5|x".
        return String.format("%d|%s", value, text);
    }

    public static final String formatTagMessage(String tag, String msg) {

        return String.format("TAG : %s , MSG : %s", tag, msg);
    }

    public static final boolean isNonEmpty(String string) {

        // Both null and "" give false.
        return string != null && string.length() > 0;
    }
}
