/*
 * Converts a service record from the API into the domain RenmefenService, including its invoice,
 * extra service ids, pickup and return dates, map points and the pickup and return valets. A
 * record with no id is treated like a missing one and gives null. Dates use a UTC text pattern
 * read by the public static parseDate; a failed parse is logged and leaves that date unset. The
 * opposite direction copies only the id.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiRenmefenService;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.Invoice;
import com.renmefen.customer.domain.entities.RenmefenService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Mapper for RenmeFen Service entity
 */
public class ApiRenmefenServiceMapper implements Mapper<ApiRenmefenService, RenmefenService> {

    /**
     * One shared static mapper serves both the pickup and the return valet.
     */
    private final static ApiValetMapper valetMapper = new ApiValetMapper();

    /**
     * toApi goes from domain to API and toDomain from API to domain, as in ApiCustomerMapper.
     */
    @Override
    public ApiRenmefenService toApi(RenmefenService o) {
        return toApiRenmefenService(o);
    }

    @Override
    public RenmefenService toDomain(ApiRenmefenService o) {
        return toRenmefenService(o);
    }

    public RenmefenService toRenmefenService(ApiRenmefenService apiRenmefenService) {
        // A record without an id yields null, the same as a null record.
        if (apiRenmefenService == null || apiRenmefenService.getId() == null) {
            return null;
        }

        RenmefenService renmefenService = new RenmefenService();
        renmefenService.setId(apiRenmefenService.getId());
        // The status shown to the client comes from the API's client state view.
        renmefenService.setStatus(apiRenmefenService.getClientStateView());
        renmefenService.setPickupAreaId(apiRenmefenService.getPickupAreaId());
        renmefenService.setPickupAreaName(apiRenmefenService.getPickupAreaName());
        renmefenService.setAreaGroup(apiRenmefenService.getAreaGroup());
        renmefenService.setReturnAreaId(apiRenmefenService.getReturnAreaId());
        renmefenService.setReturnAreaName(apiRenmefenService.getReturnAreaName());
        renmefenService.setPickupConfirmationCode(apiRenmefenService.getPickupConfirmationCode());
        renmefenService.setReturnConfirmationCode(apiRenmefenService.getReturnConfirmationCode());
        renmefenService.setUpdateTime(apiRenmefenService.getUpdated());
        renmefenService.setExpenseInfo(apiRenmefenService.getExpenseInfo());
        // An invoice is built only when the API sends one, and otherwise stays unset. The API's
        // gratification becomes the invoice tip.
        if (apiRenmefenService.getInvoice() != null) {
            renmefenService.setInvoice(new Invoice.InvoiceBuilder()
                    .setDiscount(apiRenmefenService.getInvoice().getDiscount())
                    .setParking(apiRenmefenService.getInvoice().getParking())
                    .setparkingType(apiRenmefenService.getInvoice().getParkingType())
                    .setPretotal(apiRenmefenService.getInvoice().getPreTotal())
                    .setServices(apiRenmefenService.getInvoice().getServices())
                    .setTip(apiRenmefenService.getInvoice().getGratification())
                    .setTotal(apiRenmefenService.getInvoice().getTotal())
                    .createInvoice());
        }

        // Only each extra service's id is kept, and with no services the list stays unset.
        if (apiRenmefenService.getServices() != null) {
            List<String> extraServicesIds = new ArrayList<>();
            for (ApiRenmefenService.ExtraServices service : apiRenmefenService.getServices())
                extraServicesIds.add(service.getId());

            renmefenService.setExtraServices(extraServicesIds);
        }

        // Each date parse has its own try, so a bad pickup time still lets the locations, valets
        // and return date map.
        try {
            renmefenService.setPickupDate(parseDate(apiRenmefenService.getPickupTime()));
        } catch (ParseException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        // Index 0 becomes the LatLng latitude and index 1 the longitude, and a null or shorter
        // array leaves the point unset. The return location follows the same rule.
        if (apiRenmefenService.getPickupLocation() != null && apiRenmefenService.getPickupLocation().length >= 2) {
            renmefenService.setPickupPoint(new LatLng(apiRenmefenService.getPickupLocation()[0], apiRenmefenService.getPickupLocation()[1]));
        }

        if (apiRenmefenService.getReturnLocation() != null && apiRenmefenService.getReturnLocation().length >= 2) {
            renmefenService.setReturnPoint(new LatLng(apiRenmefenService.getReturnLocation()[0], apiRenmefenService.getReturnLocation()[1]));
        }

        // Each valet is mapped by the shared ApiValetMapper.
        renmefenService.setValetPickup(valetMapper.toDomain(apiRenmefenService.getValetPickup()));
        renmefenService.setValetReturn(valetMapper.toDomain(apiRenmefenService.getValetReturn()));

        try {
            renmefenService.setReturnDate(parseDate(apiRenmefenService.getReturnTime()));
        } catch (ParseException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return renmefenService;
    }

    /**
     * Only the id is copied into the API object.
     */
    public ApiRenmefenService toApiRenmefenService(RenmefenService renmefenService) {
        if (renmefenService == null) return null;

        ApiRenmefenService apiRenmefenService = new ApiRenmefenService();
        apiRenmefenService.setId(renmefenService.getId());
        return apiRenmefenService;
    }

    /**
     * Parsear la fecha que viene de servidor a Date de Java
     */
    public static Date parseDate(String date) throws ParseException {
        // Null and empty text both give null without throwing.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // The Z is a quoted literal, so it must appear as text but is not read as a zone, and the
        // UTC zone set next fixes the instant. Text ending T14:05:09.123Z parses as 14:05:09.123
        // UTC, while text without the milliseconds throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(date);
    }
}
