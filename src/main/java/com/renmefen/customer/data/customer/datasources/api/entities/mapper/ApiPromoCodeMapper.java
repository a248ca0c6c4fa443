package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import android.text.TextUtils;

import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPromoCode;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.PromoCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Type arguments are in domain-to-API order here, so toApi builds the domain entity.
public class ApiPromoCodeMapper implements Mapper<PromoCode, ApiPromoCode> {

    /**
     * Builds the domain PromoCode. A missing or unparsable date leaves it null (an unparsable
     * creation date also leaves the expiration date null) and does not stop the mapping.
     */
    @Override
    public PromoCode toApi(ApiPromoCode apiInstance) {
        if (apiInstance == null) {
            return null;
        }

        Date createdAt = null;
        Date expirationDate = null;

        try {
            createdAt = parseDate(apiInstance.getCreatedAt());
            expirationDate = parseDate(apiInstance.getExpirationDate());
        } catch (ParseException e) {
            // The parse error is only logged, and the promo code is still returned.
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return new PromoCode(
                apiInstance.getId(),
                apiInstance.getCode(),
                apiInstance.getDescription(),
                createdAt,
                apiInstance.getTitle(),
                expirationDate
        );
    }

    @Override
    public ApiPromoCode toDomain(PromoCode entity) {
        if (entity == null) {
            return null;
        }

        return new ApiPromoCode();
    }

    private Date parseDate(String strDate) throws ParseException {
        // Null or empty text yields null without throwing.
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
        // pattern requires milliseconds and a trailing literal Z.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The quoted Z is matched as a plain character, not as a zone, so the time is read as UTC
        // only because of this line.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.parse(strDate);
    }
}
