/*
 * InputFilter that rejects any edit leaving the text outside a decimal format with limited digits
 * before and after the point. It rebuilds the text the edit would produce and matches it against a
 * pattern compiled once in the constructor.
 */
package com.renmefen.customer.app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    private Pattern pattern;

    /**
     * For example, digitsBeforeZero 5 and digitsAfterZero 3 give
     * "[0-9]{0,5}+((\.[0-9]{0,3})?)||(\.)?".
     */
    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // The empty alternative between || lets the field be cleared, and (\.)? accepts a lone
        // point.
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text after the edit: dest before the replaced range, the new characters, then dest
        // after the range.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = pattern.matcher(result);
        // Returning "" cancels the edit and null accepts it as typed. With 5 and 3, typing 6 after
        // "12.345" gives "12.3456", which has four decimals and is rejected.
        if (!matcher.matches())
            return "";
        return null;
    }
}
