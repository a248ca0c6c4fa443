/*
 * Tests the text against one precompiled pattern after trimming it, so spaces around the address
 * are accepted but spaces inside it are not.
 */
package com.renmefen.customer.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks the shape of an email address: a local part, an "@" and a dotted domain, with no spaces.
 */
public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Null or empty text is not valid.
     */
    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
