/*
 * Wraps android.util.Log. Each call turns its tag into a prefixed tag of at most 23 characters
 * with formatTag, checks Log.isLoggable at DEBUG for that tag, and only then writes, replacing a
 * null message with a fixed text.
 */
package com.renmefen.customer.app.util;

import android.util.Log;

public class LogUtils {

    private static final int prefixLength = 5;

    /**
     * Every level, error and wtf included, is gated on DEBUG being loggable. Since a tag's default
     * level is INFO, nothing is written unless that tag's level has been lowered on the device.
     */
    private static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /**
     * log.d在输出的类名前加上[bipi_]
     */
    public static String formatTag(String tagString) {

        // A null tag yields a fixed placeholder tag instead of throwing.
        if (tagString == null) {
            return "Invalid tag";
        }
        //Max tag length is 23
        if (tagString.length() > (23 - prefixLength)) {
            // A tag longer than 18 characters keeps only its first 17. For example, a 20-character
            // name becomes the 5-character prefix plus 17 characters, 22 in all.
            return "bipi_"
                    + tagString.substring(0, 23 - prefixLength - 1);
        }
        return "bipi_" + tagString;
    }

    public static void debug(Class<?> tag, String msg) {
        String tagString = formatTag(tag.getSimpleName());
        if (isLoggable(tagString)) {
            Log.d(tagString, formatMessage(msg));
        }
    }

    public static void debug(String tag, String msg) {
        String tagString = formatTag(tag);
        if (isLoggable(tagString)) {
            Log.d(tagString, formatMessage(msg));
        }
    }

    public static void debug(String tag, String message, Throwable t) {
        String tagString = formatTag(tag);
        if (isLoggable(tagString)) {
            Log.d(tagString, formatMessage(message), t);
        }
    }

    public static void info(Class<?> tag, String msg) {
        String tagString = formatTag(tag.getSimpleName());
        if (isLoggable(tagString)) {
            Log.i(tagString, formatMessage(msg));
        }
    }

    public static void error(Class<?> tag, String msg) {
        String tagString = formatTag(tag.getSimpleName());
        if (isLoggable(tagString)) {
            Log.e(tagString, formatMessage(msg));
        }
    }


    public static void error(String tag, String msg) {
        String tagString = formatTag(tag);
        if (isLoggable(tagString)) {
            Log.e(tagString, formatMessage(msg));
        }
    }

    public static void wtf(Class<?> tag, String msg) {
        String tagString = formatTag(tag.getSimpleName());
        if (isLoggable(tagString)) {
            Log.wtf(tagString, formatMessage(msg));
        }
    }

    public static String formatMessage(String msg) {
        if (msg == null) {
            return "No message provided";
        }
        return msg;
    }

}
