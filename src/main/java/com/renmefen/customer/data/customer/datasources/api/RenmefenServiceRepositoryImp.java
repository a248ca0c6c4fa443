/*
 * Implements the service repository by turning each domain call into one request on the injected
 * CustomerApiService, calling execute() and reading body(), then mapping that body or picking
 * values out of it. Each method builds any payload it needs first and only talks to the service
 * inside a try block. A NetworkException raised inside the try passes through unchanged. Any other
 * Throwable is logged under the class name and replaced by a new NetworkException, including a
 * NullPointerException when a body that is dereferenced here is null. The two mappers are static,
 * so every instance of the repository shares them.
 */
package com.renmefen.customer.data.customer.datasources.api;

import android.text.TextUtils;

import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiExtraService;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiFeedBack;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiRenmefenService;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiDateMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiExtraServiceMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiFeedBackMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiRenmefenServiceMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.ListMapper;
import com.renmefen.customer.data.customer.datasources.api.request.ServiceRequest;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiExtraServiceResponse;
import com.renmefen.customer.data.customer.datasources.api.responses.EstimatedCostResponse;
import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RenmefenServiceRepositoryImp implements RenmefenServiceRepository {

    /**
     * Static, so shared by every repository instance; getServices builds its own mapper instead of
     * using the second one.
     */
    private static final ApiExtraServiceMapper extraServiceMapper = new ApiExtraServiceMapper();
    private static final ApiRenmefenServiceMapper renmefenServiceMapper = new ApiRenmefenServiceMapper();
    /**
     * The only per-instance state; every request goes through it, and being final it is never
     * replaced after construction.
     */
    private final CustomerApiService customerApiService;


    public RenmefenServiceRepositoryImp(CustomerApiService customerApiService){
        this.customerApiService = customerApiService;
    }
    /**
     * Sends the whole service as a create request and returns the server's version mapped to the
     * domain. A missing coordinates or pickup point is sent as 0.0 for both latitude and
     * longitude, so the builder never dereferences a null; the remaining ids are passed on without
     * checks.
     */
    @Override
    public RenmefenService updateService(RenmefenService renmefenService) throws NetworkException {
        try {
            ServiceRequest request =
                    new ServiceRequest.Builder()
                            .setAreaPickup(renmefenService.getPickupAreaId())
                            .setCoordinates(renmefenService.getCoordinates() != null ? renmefenService.getCoordinates().latitude : 0.0,
                                    renmefenService.getCoordinates() != null ? renmefenService.getCoordinates().longitude : 0.0)
                            .setPickupLocation(renmefenService.getPickupPoint() != null ? renmefenService.getPickupPoint().latitude : 0.0,
                                    renmefenService.getPickupPoint() != null ? renmefenService.getPickupPoint().longitude : 0.0)
                            .setPaymentMethod(renmefenService.getPaymentMethodId())
                            .setVehicle(renmefenService.getVehicleId())
                            .setParkingType(renmefenService.getParkingTypeId())
                            .setReturnFlightId(renmefenService.getReturnFlightId())
                            .setExpenseInfo(renmefenService.getExpenseInfo())
                            .build();

            // The caller gets the server's response, not the object passed in; a null body goes to
            // the mapper as it is.
            ApiRenmefenService apiRenmefenService = customerApiService.createService(request).execute().body();

            return renmefenServiceMapper.toRenmefenService(apiRenmefenService);

        } catch (NetworkException e) {
            // Caught before the generic handler below, which would otherwise log it and wrap it in
            // a fresh NetworkException.
            throw e;
        } catch (Throwable throwable) {
            // Only the message is logged, and the new NetworkException is created without the
            // original throwable attached.
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * The response is not inspected, so the method returns normally whenever execute() returns.
     */
    @Override
    public void cancelService(String id) throws NetworkException {
        try {
            customerApiService.cancelService(id).execute();
        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Sends only the return area, taken from returnRequestId, in the request body, with areaId
     * passed as a separate argument to requestReturn; the mapped response is returned.
     */
    @Override
    public RenmefenService findService(String areaId, String returnRequestId) throws NetworkException {
        try {
            ServiceRequest request = new ServiceRequest.Builder()
                    .setAreaReturn(returnRequestId)
                    .build();

            ApiRenmefenService apiRenmefenService = customerApiService.requestReturn(areaId, request).execute().body();
            return renmefenServiceMapper.toRenmefenService(apiRenmefenService);

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Fetches through the cancelReturn call with requestId and maps the returned body like the
     * other single-service methods.
     */
    @Override
    public RenmefenService getService(String requestId) throws NetworkException {
        try {

            ApiRenmefenService apiRenmefenService = customerApiService.cancelReturn(requestId).execute().body();
            return renmefenServiceMapper.toRenmefenService(apiRenmefenService);

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Needs no arguments; the body of getCurrentService is mapped the same way as in findService.
     */
    @Override
    public RenmefenService getCurrentService() throws NetworkException {
        try {

            ApiRenmefenService apiRenmefenService = customerApiService.getCurrentService().execute().body();
            return renmefenServiceMapper.toRenmefenService(apiRenmefenService);

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Maps the history list element by element through ListMapper, which wraps a newly created
     * ApiRenmefenServiceMapper rather than the static one.
     */
    @Override
    public List<RenmefenService> getServices() throws NetworkException {
        try {

            List<ApiRenmefenService> apiRenmefenServices = customerApiService.getServiceHistory().execute().body();
            return new ListMapper<>(new ApiRenmefenServiceMapper()).toDomain(apiRenmefenServices);

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Converts the domain feedback to its API shape and posts it under the feedback's request id;
     * the response body is never read, so the method either throws or returns null.
     */
    @Override
    public RenmefenService submitFeedback(FeedBack feedBack) throws NetworkException {
        try {

            ApiFeedBack apiFeedBack = new ApiFeedBackMapper().toApiFeedBack(feedBack);

            customerApiService.sendFeedback(feedBack.getRequestId(), apiFeedBack).execute();

            return null;

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Joins the extra service ids into one comma-separated string and returns the total cost from
     * the estimate response. Example: ["a", "b"] builds ",a,b" and the leading comma is removed,
     * giving "a,b"; an empty list gives "", while a null list leaves the argument null. Both dates
     * pass through ApiDateMapper.toApiDate before the call.
     */
    @Override
    public Float estimatePrice(String areaId, Date pickupDate, Date returnDate, String parkingTypeId, List<String> extraServicesIds) throws NetworkException {
        try {

            String extraServicesCommaSeparated = null;

            if (extraServicesIds != null){
                // Build ",id1,id2,..." and drop the leading comma
                String aux = "";
                for (String extraServiceId : extraServicesIds){
                    aux = aux + "," + extraServiceId;
                }

                // replaceFirst takes a regex, but a plain comma has no special meaning, and since
                // aux always starts with a comma only that separator goes.
                extraServicesCommaSeparated = aux.replaceFirst(",", "");
            }

            EstimatedCostResponse estimatedCostResponse = customerApiService.getEstimatedCost(areaId, ApiDateMapper.toApiDate(pickupDate), ApiDateMapper.toApiDate(returnDate), parkingTypeId, extraServicesCommaSeparated).execute().body();

            // A null body makes this line throw, and the generic catch turns that into a
            // NetworkException.
            return estimatedCostResponse.getTotalCost();

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Fetches the extra services for the area, replaces each one's default price with its listed
     * price for areaId when there is one, then maps them in response order.
     */
    @Override
    public List<ExtraService> getExtraServices(String areaId) throws NetworkException {
        try {

            List<ApiExtraService> apiExtraServices = customerApiService.getExtraServices(areaId).execute().body();

            List<ExtraService> extraServices = new ArrayList<>();

            // A null body fails here and ends as a NetworkException.
            for (ApiExtraService apiExtraService : apiExtraServices){
                // Use the area specific price instead of the default one when available
                for (ApiExtraService.AreaPrice areaPrice : apiExtraService.getPrices()){
                    // TextUtils.equals is null-safe and treats two nulls as equal. If several
                    // entries name the same area, the last one wins. Example: a default of 10 with
                    // prices A=12 and B=8 maps with price 8 for areaId B and keeps 10 for areaId
                    // C.
                    if (TextUtils.equals(areaPrice.getArea(), areaId)){
                        // Mutates the response object in place; only the mapped ExtraService
                        // leaves this method.
                        apiExtraService.setDefaultPrice(areaPrice.getPrice());
                    }
                }

                extraServices.add(extraServiceMapper.toExtraService(apiExtraService));
            }



            return extraServices;

        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Sends addExtraService for requestId and returns the ids of the services listed in the
     * response, in order; areaId is not used.
     */
    @Override
    public List<String> getAvailableSlots(String areaId, String requestId) throws NetworkException {
        try {
            ApiExtraServiceResponse addExtraServiceResponse = customerApiService.addExtraService(requestId).execute().body();

            List<String> extraServiceId = new ArrayList<>();

            for (ApiRenmefenService.ExtraServices extraService : addExtraServiceResponse.getServices()){
                extraServiceId.add(extraService.getId());
            }

            return extraServiceId;
        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    /**
     * Same shape as getAvailableSlots but goes through removeExtraService; areaId is again unused,
     * and a null body or service list ends as a NetworkException.
     */
    @Override
    public List<String> getAvailableTimes(String areaId, String requestId) throws NetworkException {
        try {
            ApiExtraServiceResponse addExtraServiceResponse = customerApiService.removeExtraService(requestId).execute().body();

            List<String> extraServiceId = new ArrayList<>();

            for (ApiRenmefenService.ExtraServices extraService : addExtraServiceResponse.getServices()){
                extraServiceId.add(extraService.getId());
            }

            return extraServiceId;
        } catch (NetworkException ne){
            throw ne;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }
}
