/*
 * Formats a Date as a UTC timestamp string with milliseconds, for query parameters, through one
 * static method that shares no state.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates for API query parameters in the same UTC form the other mappers use.
 */
public class ApiDateMapper {

    /**
     * Null gives null. A new formatter is made per call because SimpleDateFormat is not
     * thread-safe; the 'Z' is a literal, so the UTC zone setting is what makes it hold.
     */
    public static String toApiDate(Date date) {
        if (date == null) {
            return null;
        }
        // Locale.US keeps the digits ASCII whatever the device locale. The start of the epoch
        // formats as "1970-01-01T00:00:00.000Z".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
