/*
 * Declares the service operations: feedback, updates, lookup by id, by customer and code or as the
 * current one, listing, cancellation, price estimates, and the slots, times and extra services
 * offered. Every method can fail with NetworkException.
 */
package com.renmefen.customer.domain.repository;

import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;

import java.util.Date;
import java.util.List;

public interface RenmefenServiceRepository {
    RenmefenService submitFeedback(FeedBack feedBack) throws NetworkException;
    RenmefenService updateService(RenmefenService renmefenService) throws NetworkException;
    /**
     * Returns a boxed Float, so null is a possible value. The estimate takes a price key, a start
     * and end date, a cover area id and a list of extra-service strings.
     */
    Float estimatePrice(String priceInfoKey, Date startDate, Date endDate, String coverAreaId, List<String>extraServices) throws NetworkException;
    RenmefenService findService(String customerId, String code) throws NetworkException;
    void cancelService(String serviceId) throws NetworkException;
    RenmefenService getService(String renmefenServiceId) throws NetworkException;
    RenmefenService getCurrentService() throws NetworkException;
    List<RenmefenService> getServices() throws NetworkException;
    List<String> getAvailableSlots(String month, String week) throws NetworkException;
    List<String> getAvailableTimes(String date, String time) throws NetworkException;
    List<ExtraService> getExtraServices(String coverAreaId) throws NetworkException;
}
