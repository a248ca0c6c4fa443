/*
 * Converts bookings between the domain Booking and the API's ApiBooking. Dates travel as text in
 * one UTC pattern: formatDate writes it when building the API object, and parseDate reads it back.
 * A failed parse is logged and leaves that date unset while the other fields still map. Extra
 * services go out as a list of ids and come back as service objects, from which only the ids are
 * kept.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import android.text.TextUtils;

import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiBooking;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.Booking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Mapper for Booking entity
 */
// Type arguments are in domain-to-API order here, so toApi builds the domain entity.
public class ApiBookingMapper implements Mapper<Booking, ApiBooking> {

    @Override
    public Booking toApi(ApiBooking o) {
        return toBooking(o);
    }

    @Override
    public ApiBooking toDomain(Booking o) {
        return toApiBooking(o);
    }

    public ApiBooking toApiBooking(Booking booking) {
        if (booking == null)
            return null;

        ApiBooking result = new ApiBooking();

        result.setId(booking.getId());
        result.setArea(booking.getAreaId());
        // The domain's vehicle id is sent as the vehicle licence plate, and toBooking maps it back
        // the same way.
        result.setVehicleLicensePlate(booking.getVehicleId());
        result.setPaymentMethod(booking.getPaymentMethodId());
        result.setTimeReservation(formatDate(booking.getPickupBookingDate()));
        result.setTimeReturn(formatDate(booking.getReturnBookingDate()));
        // Sent as a list of ids; the reverse path reads getServices instead and keeps each
        // service's id.
        result.setServicesIds(booking.getExtraServices());
        result.setParkingType(booking.getParkingTypeId());
        result.setReturnFlightId(booking.getReturnFlightId());
        result.setExpenseInfo(booking.getExpenseInfo());

        return result;
    }

    public Booking toBooking(ApiBooking apiBooking) {
        if (apiBooking == null) return null;

        Booking booking = new Booking();

        booking.setId(apiBooking.getId());
        booking.setAreaId(apiBooking.getArea());
        booking.setVehicleId(apiBooking.getVehicleLicensePlate());
        booking.setPaymentMethodId(apiBooking.getPaymentMethod());
        booking.setParkingTypeId(apiBooking.getParkingType());
        booking.setReturnFlightId(apiBooking.getReturnFlightId());
        booking.setExpenseInfo(apiBooking.getExpenseInfo());

        // Each date has its own try, so a bad pickup time does not stop the return time from being
        // parsed.
        try {
            booking.setPickupBookingDate(parseDate(apiBooking.getTimeReservation()));
        } catch (ParseException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }
        try {
            booking.setReturnBookingDate(parseDate(apiBooking.getTimeReturn()));
        } catch (ParseException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        // When the API gives no services, extra services stay unset rather than becoming an empty
        // list.
        if (apiBooking.getServices() != null) {
            List<String> extraServicesIds = new ArrayList<>();
            for (ApiBooking.ExtraServices service : apiBooking.getServices())
                extraServicesIds.add(service.getId());

            booking.setExtraServices(extraServicesIds);
        }

        return booking;
    }

    private String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        // The Z is a quoted literal, so it is printed as text, and the UTC zone set next is what
        // makes the time UTC. A time of 14:05:09.123 UTC ends in T14:05:09.123Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private Date parseDate(String date) throws ParseException {
        // TextUtils.isEmpty treats null and empty text alike, so both give a null date without
        // throwing.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Reads the same pattern formatDate writes. The literal Z is only matched, not read as a
        // zone, so the UTC zone set here decides the instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(date);
    }
}
