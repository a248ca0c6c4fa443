package com.renmefen.customer.data.customer.datasources.api.services;

import com.google.gson.JsonElement;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiBooking;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCity;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCoverArea;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCustomer;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiExtraService;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiFeedBack;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiRenmefenService;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPaymentMethod;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPromoCode;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiVehicle;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiTaxData;
import com.renmefen.customer.data.customer.datasources.api.request.CreateTaxDataRequest;
import com.renmefen.customer.data.customer.datasources.api.request.CustomerRequest;
import com.renmefen.customer.data.customer.datasources.api.request.RecoveryPasswordRequest;
import com.renmefen.customer.data.customer.datasources.api.request.ServiceRequest;
import com.renmefen.customer.data.customer.datasources.api.request.UpdatePushTokenRequest;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiAccessResponse;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiExtraServiceResponse;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiPromoCodeResponse;
import com.renmefen.customer.data.customer.datasources.api.responses.EstimatedCostResponse;
import com.renmefen.customer.domain.exceptions.NetworkException;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface Customer api service.
 */
public interface CustomerApiService {

    /**
     * Register.
     *
     * @param customer the customer
     * @return the call
     */
    @POST("/api/users/register")
    Call<ApiAccessResponse> register(@Body CustomerRequest customer);

    /**
     * Login call.
     *
     * @param customer the customer
     * @return the call
     */
    @POST("/auth/local")
    Call<ApiAccessResponse> login(@Body CustomerRequest customer);

    /**
     * Gets current user.
     *
     * @return the current user
     */
    @GET("/api/users/me")
    Call<ApiCustomer> getCurrentUser();

    /**
     * Gets payment methods.
     *
     * @return the payment methods
     */
    @GET("/api/v2/users/{userId}/payment_methods")
    Call<JsonElement> getPaymentMethods(@Path("userId") String userId);

    /**
     * Gets bookings.
     *
     * @return the bookings
     */
    @GET("/api/c/bookings")
    Call<List<ApiBooking>> getBookings();

    /**
     * Updates booking.
     *
     * @param bookingId the booking id
     * @return the call
     */
    @PUT("/api/c/bookings/{booking_id}")
    Call<ApiBooking> updateBooking(@Path("booking_id") String bookingId, @Body ApiBooking booking);

    /**
     * Gets vehicles.
     *
     * @return the vehicles
     */
    @GET("/api/users/me/vehicles")
    Call<List<ApiVehicle>> getVehicles();

    /**
     * Gets cover areas.
     *
     * @return the cover areas
     */
    @GET("/api/c/areas")
    Call<List<ApiCoverArea>> getCoverAreas();

    /**
     * Gets cover area.
     *
     * @param areaId the area id
     * @return the cover area
     */
    @GET("/api/c/areas/{area_id}")
    Call<ApiCoverArea> getCoverArea(@Path("area_id") String areaId);

    /**
     * Gets current service.
     *
     * @return the current service
     */
    @GET("/api/c/requests")
    Call<ApiRenmefenService> getCurrentService();

    /**
     * Create service call.
     *
     * @param post the post
     * @return the call
     */
    @POST("/api/c/requests")
    Call<ApiRenmefenService> createService(@Body ServiceRequest post);

    /**
     * Request return of service call.
     *
     * @param serviceId the service id
     * @param post      the post
     * @return the call
     */
    @POST("/api/c/requests/{service_id}/return")
    Call<ApiRenmefenService> requestReturn(@Path("service_id") String serviceId, @Body ServiceRequest post);

    /**
     * Send feedback call.
     *
     * @param idService the id service
     * @param post      the post
     * @return the call
     */
    @POST("/api/c/requests/{service_id}/feedback")
    Call<ResponseBody> sendFeedback(@Path("service_id") String idService, @Body ApiFeedBack post);

    /**
     * Delete vehicle call.
     *
     * @param vehicles the vehicles
     * @return the call
     */
    @DELETE("/api/users/me/vehicles/{vehicle_id}")
    Call<ApiVehicle> deleteVehicle(@Path("vehicle_id") String vehicles);

    /**
     * Update vehicle call.
     *
     * @param vehicles the vehicles
     * @return the call
     */
    @PUT("/api/v2/users/me/vehicles/{vehicle_id}")
    Call<List<ApiVehicle>> updateVehicle(@Path("vehicle_id") String id, @Body ApiVehicle vehicles);

    /**
     * Create booking call.
     *
     * @param post the post
     * @return the call
     */
    @POST("/api/c/bookings")
    Call<ApiBooking> createBooking(@Body ApiBooking post);

    /**
     * Add vehicle call.
     *
     * @param vehicle the vehicle
     * @return the call
     */
    @POST("/api/v2/users/me/vehicles")
    Call<List<ApiVehicle>> addVehicle(@Body ApiVehicle vehicle);

    /**
     * Cancel booking call.
     *
     * @param bookingId the booking id
     * @return the call
     */
    @PUT("/api/c/bookings/{booking_id}/cancel")
    Call<ResponseBody> cancelBooking(@Path("booking_id") String bookingId);

    /**
     * Convert booking to service call.
     *
     * @param bookingId the booking id
     * @return the call
     */
    @POST("/api/c/bookings/{booking_id}/converttorequest")
    Call<ApiRenmefenService> convertBookingToService(@Path("booking_id") String bookingId);

    /**
     * Cancel service call.
     *
     * @param serviceId the service id
     * @return the call
     */
    @PUT("/api/c/requests/{service_id}/cancel")
    Call<ResponseBody> cancelService(@Path("service_id") String serviceId);

    /**
     * Cancels only the return step of a service, with PUT on cancel_return. Unlike cancelService,
     * which yields a raw ResponseBody, the body here is parsed into an ApiRenmefenService. The path
     * starts with "/", so Retrofit resolves it from the host root and drops any path segment in
     * the base URL. The same applies to every endpoint in this interface.
     */
    @PUT("/api/c/requests/{service_id}/cancel_return")
    Call<ApiRenmefenService> cancelReturn(@Path("service_id") String idService);

    /**
     * Gets promo codes.
     *
     * @return the promo codes
     */
    @GET("/api/c/promocodes")
    Call<List<ApiPromoCode>> getPromoCodes();

    /**
     * Apply promo code call.
     *
     * @param promocode the promocode
     * @return the call
     */
    @POST("/api/c/promocodes/{promocode}/apply")
    Call<ApiPromoCodeResponse> applyPromoCode(@Path("promocode") String promocode);

    /**
     * Gets estimated cost.
     *
     * @param cover_area_id      the cover area id
     * @param request_date_start the request date start
     * @param request_date_end   the request date end
     * @param parkingType        the parking type
     * @param services           the services
     * @return the estimated cost
     */
    @GET("/api/ratecalculator")
    Call<EstimatedCostResponse> getEstimatedCost(@Query("area") String cover_area_id, @Query("fromTime") String request_date_start, @Query("toTime") String request_date_end, @Query("parkingtype") String parkingType, @Query("services") String services) throws NetworkException;

    /**
     * Upload avatar call.
     *
     * @param photo the photo
     * @return the call
     */
    @Multipart
    @POST("/api/users/me/avatar")
    Call<ResponseBody> uploadAvatar(@Part MultipartBody.Part photo);

    /**
     * Change password call.
     *
     * @param userId   the user id
     * @param customer the customer
     * @return the call
     */
    @PUT("/api/users/{userID}/password")
    Call<Object> changePassword(@Path("userID") String userId, @Body CustomerRequest customer);

    /**
     * Update customer call.
     *
     * @param customerId the customer id
     * @param customer   the customer
     * @return the call
     */
    @PUT("/api/v2/users/{userId}")
    Call<ApiCustomer> updateCustomer(@Path("userId") String customerId, @Body CustomerRequest customer);

    /**
     * Send push token call.
     *
     * @param body the body
     * @return the call
     */
    @PUT("/api/users/me/push_token")
    Call<ResponseBody> updatePushToken(@Body UpdatePushTokenRequest body);

    /**
     * Select payment method call.
     *
     * @param userId          the user id
     * @param paymentMethodId the payment method id
     * @return the call
     */
    @PUT("/api/users/{userId}/payment_methods/{payment_method_id}/select")
    Call<JsonElement> selectPaymentMethod(@Path("userId") String userId, @Path("payment_method_id") String paymentMethodId);

    /**
     * Add payment method from token call.
     *
     * @param userId        the user id
     * @param paymentMethod the payment method
     * @return the call
     */
    @POST("/api/v2/users/{userId}/payment_methods_from_token")
    Call<JsonElement> addPaymentMethodFromToken(@Path("userId") String userId, @Body ApiPaymentMethod paymentMethod);
    /**
     * Removes payment method call.
     *
     * @param userId          the user id
     * @param paymentMethodId the payment method id
     * @return the call
     */
    @DELETE("/api/users/{userId}/payment_methods/{payment_method_id}")
    Call<JsonElement> deletePaymentMethod(@Path("userId") String userId, @Path("payment_method_id") String paymentMethodId);

    /**
     * Updates payment method call.
     *
     * @param userId          the user id
     * @param paymentMethodId the payment method id
     * @return the call
     */
    @PUT("/api/v2/users/{userId}/payment_methods/{payment_method_id}")
    Call<JsonElement> updatePaymentMethod(@Path("userId") String userId, @Path("payment_method_id") String paymentMethodId, @Body ApiPaymentMethod paymentMethod);


    /**
     * Reset password by sms call.
     *
     * @param sms the sms
     * @return the call
     */
    @POST("/auth/local/password_reset/sms")
    Call<ResponseBody> resetPasswordBySms(@Body RecoveryPasswordRequest sms);

    /**
     * Request password recovery sms call.
     *
     * @param body the body
     * @return the call
     */
    @POST("/auth/local/password_recovery/sms")
    Call<ApiAccessResponse> requestPasswordRecoverySms(@Body RecoveryPasswordRequest body);

    /**
     * Gets service history.
     *
     * @return the service history
     */
    @GET("/api/c/requests/history")
    Call<List<ApiRenmefenService>> getServiceHistory();

    /**
     * Gets extra services.
     *
     * @param areaId the area id
     * @return the extra services
     */
    @GET("/api/c/areas/{area_id}/services")
    Call<List<ApiExtraService>> getExtraServices(@Path("area_id") String areaId);

    /**
     * Adds one extra service to the caller's own request. The path uses "me" instead of a request
     * id, so only the extra service id is sent, and Retrofit URL-encodes it as a path segment. The
     * response wraps the list under a "services" key and is read through ApiExtraServiceResponse.
     */
    @PUT("/api/c/requests/me/services/{extra_service_id}")
    Call<ApiExtraServiceResponse> addExtraService(@Path("extra_service_id") String serviceId);

    /**
     * Uses the same path as addExtraService; only the HTTP verb, DELETE instead of PUT, tells the
     * two apart. Changing either verb changes which action is requested. It returns the same
     * ApiExtraServiceResponse shape.
     */
    @DELETE("/api/c/requests/me/services/{extra_service_id}")
    Call<ApiExtraServiceResponse> removeExtraService(@Path("extra_service_id") String serviceId);

    /**
     * Gets cover areas by city.
     *
     * @param cityId the city id
     * @return the cover areas by city
     */
    @GET("/api/areagrids/{city_id}")
    Call<List<ApiCoverArea>> getCoverAreasByCity(@Path("city_id") String cityId);

    /**
     * Gets cities.
     *
     * @return the cities
     */
    @GET("/api/cities")
    Call<List<ApiCity>> getCities();

    /**
     * Select vehicle call.
     *
     * @param id the id
     * @return the call
     */
    @PUT("/api/users/me/vehicles/{vehicle_id}/select")
    Call<ResponseBody> selectVehicle(@Path("vehicle_id") String id);

    /**
     * Sends one tax data record and expects a single ApiTaxData object back. getOwnTaxData below
     * returns a list instead.
     */
    @POST("/api/taxdata")
    Call<ApiTaxData> createTaxData(@Body CreateTaxDataRequest taxData);

    /**
     * The body must be a JSON array, because Gson maps it to a List.
     */
    @GET("/api/taxdata/own")
    Call<List<ApiTaxData>> getOwnTaxData();

}
