/*
 * Implements the customer data source over the REST API. It covers registration, login, password
 * calls, profile and avatar, promo codes, vehicles, payment methods, tax data and bookings. Each
 * method builds a request object or mapper input, runs the matching CustomerApiService call
 * synchronously with execute(), and turns the body into domain objects. That conversion uses
 * static mappers, or for payment methods Gson over a raw JsonElement. Calls scoped to the current
 * customer take its id from the session manager. Every method shares one failure policy: a
 * NetworkException is rethrown as is, and anything else is logged and replaced by a new
 * NetworkException without its cause.
 */
package com.renmefen.customer.data.customer.datasources.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiBooking;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCustomer;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiRenmefenService;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPaymentMethod;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPromoCode;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiVehicle;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiBookingMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiCustomerMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiRenmefenServiceMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiPaymentMethodMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiPromoCodeMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiTaxData;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiTaxDataMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiVehicleMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.ListMapper;
import com.renmefen.customer.data.customer.datasources.api.request.CreateTaxDataRequest;
import com.renmefen.customer.data.customer.datasources.api.request.CustomerRequest;
import com.renmefen.customer.data.customer.datasources.api.request.RecoveryPasswordRequest;
import com.renmefen.customer.data.customer.datasources.api.request.UpdatePushTokenRequest;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiAccessResponse;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiPromoCodeResponse;
import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class CustomerNetworkDataSourceImp implements CustomerNetworkDataSource {

    /**
     * Supplies the current customer whose id scopes the change-password and update-customer calls.
     * If it has no customer, the resulting NullPointerException surfaces as a NetworkException.
     */
    private SessionManager sessionManager;
    private CustomerApiService apiService;
    /**
     * Used only by the payment-method methods, which receive a raw JsonElement and convert each
     * object element to ApiPaymentMethod themselves.
     */
    private Gson gson;

    /**
     * The single-item mappers are static and shared by all instances. List conversions wrap them
     * in a new ListMapper on each call.
     */
    private static final ApiVehicleMapper vehicleMapper = new ApiVehicleMapper();
    private static final ApiPaymentMethodMapper paymentMethodMapper = new ApiPaymentMethodMapper();
    private static final ApiBookingMapper bookingMapper = new ApiBookingMapper();
    private static final ApiRenmefenServiceMapper renmefenServiceMapper = new ApiRenmefenServiceMapper();
    private static final ApiTaxDataMapper taxDataMapper = new ApiTaxDataMapper();


    public CustomerNetworkDataSourceImp(SessionManager sessionManager, CustomerApiService apiService, Gson gson) {
        this.sessionManager = sessionManager;
        this.apiService = apiService;
        this.gson = gson;
    }

    @Override
    public String registerCustomer(Customer customer) throws NetworkException {
        try {
            // Copies the five registration fields from the domain customer. A null customer throws
            // here and ends as a NetworkException.
            CustomerRequest customerRequest = new CustomerRequest();
            customerRequest.setName(customer.getFirstName());
            customerRequest.setLastName(customer.getLastName());
            customerRequest.setEmail(customer.getEmail());
            customerRequest.setPhone(customer.getPhoneNumber());
            customerRequest.setPassword(customer.getPassword());
            Response<ApiAccessResponse> response = apiService.register(customerRequest).execute();
            ApiAccessResponse accessResponse = response.body();
            // A non-2xx status leaves body() null, so getToken() throws. The caller then gets a
            // NetworkException rather than a null token.
            return accessResponse.getToken();

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public String login(String username, String password) throws NetworkException {
        try {
            // Only email and password are set; the username travels in the email field.
            CustomerRequest customerRequest = new CustomerRequest();
            customerRequest.setEmail(username);
            customerRequest.setPassword(password);
            Response<ApiAccessResponse> response = apiService.login(customerRequest).execute();
            ApiAccessResponse accessResponse = response.body();
            return accessResponse.getToken();

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Customer authenticate(String oldPassword, String newPassword) throws NetworkException {
        try {
            CustomerRequest customerRequest = new CustomerRequest();
            customerRequest.setOldPassword(oldPassword);
            customerRequest.setNewPassword(newPassword);
            // Sends the old and new password for the session customer's id. execute() returns
            // normally for any HTTP status and the response is not read, so only transport errors
            // reach the catch blocks.
            apiService.changePassword(sessionManager.getCustomer().getId(), customerRequest).execute();

            // Returns a new empty Customer; nothing from the server is copied into it.
            return new Customer();

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Customer getCustomer() throws NetworkException {
        try {
            Response<ApiCustomer> response = apiService.getCurrentUser().execute();
            ApiCustomer customerById = response.body();
            // A new ApiCustomerMapper is created on each call instead of using a static instance.
            Customer customer = new ApiCustomerMapper().toCustomer(customerById);
            return customer;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Customer updateCustomer(Customer customer) throws NetworkException {
        try {
            CustomerRequest customerRequest = new CustomerRequest();
            // With a null customer the request is still sent, with none of its fields set.
            if (customer != null) {
                customerRequest.setName(customer.getFirstName());
                customerRequest.setLastName(customer.getLastName());
                customerRequest.setEmail(customer.getEmail());
                customerRequest.setPhone(customer.getPhoneNumber());
            }

            // The target id comes from the session's current customer, not from the argument.
            Response<ApiCustomer> response = apiService.updateCustomer(sessionManager.getCustomer().getId(), customerRequest)
                    .execute();
            ApiCustomer customerById = response.body();
            Customer updatedCustomer = new ApiCustomerMapper().toCustomer(customerById);
            return updatedCustomer;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }

    }

    @Override
    public Customer importCustomer(File imageFile) throws NetworkException {
        try {
            // Wraps the file as a multipart part named avatar, with filename avatar.jpg and type
            // image/jpg. OkHttp reads the file when the body is written during execute(), so a
            // missing file fails there and becomes a NetworkException.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("avatar", "avatar.jpg", RequestBody.create(MediaType.parse("image/jpg"), imageFile));

            Response<ResponseBody> response = apiService.uploadAvatar(body).execute();
            ResponseBody responseBody = response.body();
            // The result is a new empty Customer; the response body is not parsed into it.
            Customer customer = new Customer();
            return customer;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Promotions getPromotions(String promocode) throws NetworkException {
        try {

            Response<ApiPromoCodeResponse> response = apiService.applyPromoCode(promocode).execute();
            ApiPromoCodeResponse promoCodeResponse = response.body();
            ListMapper<PromoCode, ApiPromoCode> promoCodeMapper = new ListMapper<>(new ApiPromoCodeMapper());
            Promotions promotions = new Promotions();
            // Fills Promotions from the response's id, user credit, popup message and user
            // promo-code list. A null body from a non-2xx status makes the first getter throw.
            promotions.setId(promoCodeResponse.getPromocodeId());
            promotions.setCredit(promoCodeResponse.getUserCredit());
            promotions.setMessage(promoCodeResponse.getPopupMessage());
            promotions.setPromoCodes(promoCodeMapper.toApi(promoCodeResponse.getUserPromocodes()));
            return promotions;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<PromoCode> getPromoCodes() throws NetworkException {
        try {

            // Same flow as getCities in the area repository: fetch the list, then convert it with
            // a ListMapper created for this call.
            Response<List<ApiPromoCode>> response = apiService.getPromoCodes().execute();
            List<ApiPromoCode> coverAreaList = response.body();
            return new ListMapper<>(new ApiPromoCodeMapper()).toApi(coverAreaList);

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Customer getCustomer(String pushToken) throws NetworkException {
        try {

            // Sends the push token and returns null whatever the response, so callers of this
            // overload never get a customer.
            UpdatePushTokenRequest request = new UpdatePushTokenRequest(pushToken);
            apiService.updatePushToken(request).execute();
            return null;
        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public void deleteCustomer(String userName) throws NetworkException {
        try {
            // Sends a recovery request holding only the user name to the SMS password-reset
            // endpoint. Nothing is returned and the status is not checked.
            RecoveryPasswordRequest request = new RecoveryPasswordRequest(userName);
            apiService.resetPasswordBySms(request).execute();
        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public String setNewPassword(String username, String code, String newPass) throws NetworkException {
        try {

            // Sends the username, code and new password together. The token comes from the body,
            // so an error status with a null body ends in NetworkException.
            RecoveryPasswordRequest request = new RecoveryPasswordRequest(username, code, newPass);
            Response<ApiAccessResponse> response = apiService.requestPasswordRecoverySms(request).execute();
            ApiAccessResponse body = response.body();
            return body.getToken();

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<Vehicle> getVehicles() throws NetworkException {
        try {
            Response<List<ApiVehicle>> response = apiService.getVehicles().execute();
            List<ApiVehicle> vehicleList = response.body();
            // A fresh ListMapper wraps the shared vehicleMapper for each call.
            return new ListMapper<>(vehicleMapper).toDomain(vehicleList);

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<Vehicle> addVehicle(Vehicle vehicle) throws NetworkException {
        try {
            // Posts the vehicle in its API form and returns the whole vehicle list from the
            // response, not only the added vehicle.
            Response<List<ApiVehicle>> response = apiService.addVehicle(vehicleMapper.toApi(vehicle)).execute();
            List<ApiVehicle> vehicles = response.body();
            List<Vehicle> vehicleList = new ListMapper<>(vehicleMapper).toDomain(vehicles);
            return vehicleList;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Vehicle getVehicle(String vehicleId) throws NetworkException {
        try {
            // Calls the service's deleteVehicle with the given id and maps the single vehicle
            // found in the response body.
            Response<ApiVehicle> response = apiService.deleteVehicle(vehicleId).execute();
            ApiVehicle vehicleById = response.body();
            Vehicle vehicle = vehicleMapper.toDomain(vehicleById);

            return vehicle;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<Vehicle> removeVehicle(Vehicle vehicle) throws NetworkException {
        try {

            // Sends the vehicle in API form to the service's updateVehicle under its own id and
            // returns the mapped list from the response.
            Response<List<ApiVehicle>> response = apiService.updateVehicle(vehicle.getId(), vehicleMapper.toApi(vehicle)).execute();
            List<ApiVehicle> vehicles = response.body();
            List<Vehicle> vehicleList = new ListMapper<>(vehicleMapper).toDomain(vehicles);
            return vehicleList;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public void deleteVehicle(String id) throws NetworkException {
        try {

            // Calls selectVehicle for the id. Only transport failures are reported, since the body
            // and status are not examined.
            Response<ResponseBody> response = apiService.selectVehicle(id).execute();
            ResponseBody vehicles = response.body();


        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<PaymentMethod> getPaymentMethods(String customerId) throws NetworkException {
        try {

            Response<JsonElement> response = apiService.getPaymentMethods(customerId).execute();
            JsonElement json = response.body();

            List<PaymentMethod> domainPaymentMethods = new ArrayList<>();

            // Only a JSON array yields results; any other body shape gives an empty list. Inside
            // the array, non-object elements are skipped, so [{...}, 5, {...}] yields two payment
            // methods. A null body throws on isJsonArray and ends in NetworkException.
            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        ApiPaymentMethod paymentMethod = gson.fromJson(element, ApiPaymentMethod.class);
                        domainPaymentMethods.add(paymentMethodMapper.toDomain(paymentMethod));
                    }
                }
            }

            return domainPaymentMethods;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<PaymentMethod> addPaymentMethod(String token, PaymentMethod paymentMethod) throws NetworkException {
        try {

            // The token is passed as a separate argument beside the API form of the payment
            // method. The reply is parsed exactly as in getPaymentMethods.
            Response<JsonElement> response = apiService.addPaymentMethodFromToken(token, paymentMethodMapper.toApi(paymentMethod)).execute();
            JsonElement json = response.body();

            List<PaymentMethod> domainPaymentMethods = new ArrayList<>();

            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        ApiPaymentMethod apiPaymentMethod = gson.fromJson(element, ApiPaymentMethod.class);
                        domainPaymentMethods.add(paymentMethodMapper.toDomain(apiPaymentMethod));
                    }
                }
            }

            return domainPaymentMethods;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<PaymentMethod> getPaymentMethodsFor(String customerId, String idPaymentMethod) throws NetworkException {
        try {

            // Calls deletePaymentMethod and then returns a new empty list whatever the response
            // holds.
            Response<JsonElement> response = apiService.deletePaymentMethod(customerId, idPaymentMethod).execute();
            JsonElement json = response.body();

            List<PaymentMethod> domainPaymentMethodsList = new ArrayList<>();
            return domainPaymentMethodsList;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<PaymentMethod> updatePaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException {
        try {

            // The payment method's own id selects the record to update, and customerId scopes it.
            // The reply list is parsed as in getPaymentMethods.
            Response<JsonElement> response = apiService.updatePaymentMethod(customerId, paymentMethod.getId(), paymentMethodMapper.toApi(paymentMethod)).execute();
            JsonElement json = response.body();

            List<PaymentMethod> domainPaymentMethodList = new ArrayList<>();

            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        ApiPaymentMethod apiPaymentMethod = gson.fromJson(element, ApiPaymentMethod.class);
                        domainPaymentMethodList.add(paymentMethodMapper.toDomain(apiPaymentMethod));
                    }
                }
            }

            return domainPaymentMethodList;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<PaymentMethod> removePaymentMethod(String customerId, String paymentMethodId) throws NetworkException {
        try {
            // Calls selectPaymentMethod for the customer and payment method. The array it returns
            // is parsed like the other payment-method replies.
            Response<JsonElement> response = apiService.selectPaymentMethod(customerId, paymentMethodId).execute();
            JsonElement json = response.body();

            List<PaymentMethod> domainPaymentMethodList = new ArrayList<>();

            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        ApiPaymentMethod apiPaymentMethod = gson.fromJson(element, ApiPaymentMethod.class);
                        domainPaymentMethodList.add(paymentMethodMapper.toDomain(apiPaymentMethod));
                    }
                }
            }

            return domainPaymentMethodList;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<TaxData> getTaxData() throws NetworkException {
        try {
            // No id is sent; the endpoint is expected to return the tax data of the authenticated
            // user.
            Response<List<ApiTaxData>> response = apiService.getOwnTaxData().execute();
            List<ApiTaxData> coverAreaList = response.body();
            return new ListMapper<>(taxDataMapper).toApi(coverAreaList);

        } catch (NetworkException networkException) {
            throw networkException;
        } catch (Throwable t) {
            LogUtils.error(getClass().getSimpleName(), t.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public TaxData saveTaxData(TaxData taxData) throws NetworkException {
        try {
            // Copies the seven tax-data fields into the request, including the user id taken from
            // the tax data itself. A null argument throws here and surfaces as a NetworkException.
            CreateTaxDataRequest request = new CreateTaxDataRequest.Builder()
                    .setCity(taxData.getCity())
                    .setAddress(taxData.getAddress())
                    .setPhone(taxData.getPhone())
                    .setName(taxData.getName())
                    .setUser(taxData.getUserId())
                    .setPostalCode(taxData.getPostalCode())
                    .setVat(taxData.getVat())
                    .build();
            Response<ApiTaxData> response = apiService.createTaxData(request).execute();
            ApiTaxData apiTaxData = response.body();
            // The created record from the response is converted back to a domain TaxData through
            // toApi.
            return taxDataMapper.toApi(apiTaxData);

        } catch (NetworkException networkException) {
            throw networkException;
        } catch (Throwable t) {
            LogUtils.error(getClass().getSimpleName(), t.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<Booking> getBookings() throws NetworkException {
        try {
            Response<List<ApiBooking>> response = apiService.getBookings().execute();
            List<ApiBooking> bookingList = response.body();

            // toApi on this ListMapper returns domain Booking objects.
            List<Booking> domainBookings = new ListMapper<>(bookingMapper).toApi(bookingList);

            return domainBookings;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Booking createBooking(Booking booking) throws NetworkException {
        try {
            // Single bookings use the mapper's dedicated toApiBooking and toBooking conversions in
            // both directions.
            Response<ApiBooking> response = apiService.createBooking(bookingMapper.toApiBooking(booking)).execute();
            ApiBooking apiBooking = response.body();
            Booking domainBooking = bookingMapper.toBooking(apiBooking);

            return domainBooking;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public void cancelBooking(String bookingId) throws NetworkException {
        try {
            // Only transport failures are reported; the status and body of the cancel response are
            // not examined.
            Response<ResponseBody> response = apiService.cancelBooking(bookingId).execute();
            Object object = response.body();
        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public Booking updateBooking(Booking booking) throws NetworkException {
        try {
            // The booking's own id addresses the update, and the whole booking is sent in API
            // form.
            Response<ApiBooking> response = apiService.updateBooking(booking.getId(), bookingMapper.toApiBooking(booking)).execute();
            ApiBooking apiBooking = response.body();
            Booking domainBooking = bookingMapper.toBooking(apiBooking);

            return domainBooking;

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public RenmefenService getBookingService(Booking booking) throws NetworkException {
        try {

            // Only the booking id is sent. The server's service object is mapped to a
            // RenmefenService with the static renmefenServiceMapper.
            Response<ApiRenmefenService> response = apiService.convertBookingToService(booking.getId()).execute();
            ApiRenmefenService renmefenService = response.body();

            return renmefenServiceMapper.toRenmefenService(renmefenService);

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }


}
