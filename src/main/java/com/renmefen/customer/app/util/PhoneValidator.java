/*
 * Strips spaces and hyphens, then tests what is left against one precompiled pattern.
 */
package com.renmefen.customer.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks a phone number: an optional leading "+" and 9 to 15 digits, which may be separated by
 * spaces or hyphens.
 */
public class PhoneValidator {

    /**
     * "+34 600-123-456" becomes "+34600123456", which has eleven digits and matches; a "+" is
     * allowed only as the first character.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{9,15}$");

    /**
     * Null or empty text is not valid.
     */
    public static boolean isValid(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.replaceAll("[ -]", "")).matches();
    }
}
