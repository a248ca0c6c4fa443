/*
 * Runs the customer data layer end to end over HTTP against a local server. Setup builds the
 * repositories from the app's own module provider methods, taking the session and preferences from
 * the running application component, so a token a test stores is the one the built client works
 * with. Each test makes fresh customers through inherited helpers, drives one repository flow, and
 * checks both the mapped domain objects and what a later refresh or local read gives back. Setup
 * also moves the JVM default time zone and teardown restores it, so date checks prove the mappers
 * keep exact instants. Error cases go through assertCode, which checks the code a NetworkException
 * carries.
 */
package com.renmefen.customer.data;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.di.modules.ApiModule;
import com.renmefen.customer.app.di.modules.BddModule;
import com.renmefen.customer.app.di.modules.DataModule;
import com.renmefen.customer.app.di.modules.RepositoryModule;
import com.renmefen.customer.app.di.modules.SpModule;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.domain.entities.Rate;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;
import com.renmefen.customer.domain.repository.InfoRepository;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;
import com.renmefen.customer.domain.repository.datasources.InfoTemplatesNetworkDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's data layer, built from its Dagger modules as the app builds it, against the backend
 * stand-in: every endpoint the app calls, what the mappers make of the replies, and the error
 * paths the app branches on.
 */
public class BackendContractTest extends AppTestCase {

    /**
     * One day in milliseconds (86,400,000); the 24L makes the product a long, and tests add
     * multiples of it to Date values, e.g. to = from + 2 * DAY for a two-day stay.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * The same object is handed to the session interceptor and the customer network source, so
     * setToken and setCustomer in the tests act on the instance the data layer was built with.
     */
    private SessionManager session;
    private CustomerRepository customers;
    private AreaRepository areas;
    private RenmefenServiceRepository requests;
    private InfoRepository info;
    /**
     * Captured when JUnit creates the test instance, before buildDataLayer changes the default, so
     * restoreZone puts back whatever zone the JVM had.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The data layer as the app's graph wires it, on the running app's session and preferences. */
    @Before public void buildDataLayer() throws Exception {
        // a device away from UTC, so the dates' zone handling shows
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the running application component rather than built anew, so the tests and
        // the app share one session and one preferences store.
        session = fromApp("sessionManagerProvider");
        PreferencesUtils prefs = fromApp("preferencesUtilsProvider");
        ApiModule api = new ApiModule();
        DataModule data = new DataModule();
        BddModule bdd = new BddModule();
        // The interceptors and the cache come from ApiModule and DataModule provider methods, with
        // the cache on the Robolectric application.
        OkHttpClient client = api.provideClient(data.provideFlag(), api.provideAnalyticsInterceptor(data.provideUserAgent()),
                api.provideSessionInterceptor(session), api.provideHttpLoggingInterceptor(), api.provideCache(app));
        // The base URL is whatever provideEndpoint derives from the shared preferences at this
        // point.
        Retrofit retrofit = api.provideRetrofit(data.provideEndpoint(prefs), api.provideGsonConverterFactory(), client);
        CustomerApiService service = api.provideApiService(retrofit);
        // One database helper backs both persistors below.
        DatabaseHelper db = bdd.databaseHelper(bdd.databaseName(), app);
        // Joins the network, database and shared-preferences sources; as the tests use its
        // getters, true asks for a fresh copy and false reads what the last refresh kept.
        customers = new RepositoryModule().provideCustomerRepository(
                api.provideCustomerNetworkDataSource(session, service, api.provideGson()),
                bdd.customerBddDataSource(db, bdd.vehiclePersistor(db), bdd.paymentMethodPersistor(db),
                        bdd.vehicleCachingStrategy(), bdd.paymentMethodCachingStrategy()),
                new SpModule().provideCustomerSPDataSource(prefs));
        // Built on the Retrofit service alone, with none of the local sources the customer
        // repository gets.
        areas = api.provideAreaRepository(service);
        requests = api.provideRenmefenServiceRepository(service);
        // Info templates use a second service from provideInfoService on the same Retrofit
        // instance, so the same client and base URL.
        info = new RepositoryModule().provideInfoRepository(new InfoTemplatesNetworkDataSource(api.provideInfoService(retrofit)));
    }

    /**
     * Runs after every test, passing or failing, so the zone set in setup does not carry into
     * later tests in the same JVM.
     */
    @After public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fromApp(String provider) throws Exception {
        // Reads a private field of whatever class the component is at runtime; the name must match
        // that field exactly, or getDeclaredField throws NoSuchFieldException and setup fails.
        Field field = RenmefenApplication.appComponent.getClass().getDeclaredField(provider);
        field.setAccessible(true);
        // The cast to T is unchecked, so a wrong type only shows up as a ClassCastException where
        // the result is assigned.
        return ((Provider<T>) field.get(RenmefenApplication.appComponent)).get();
    }

    /** A new customer with a session, loaded as the app loads it. */
    private Customer login() throws Exception {
        loggedInCustomer();
        Customer me = customers.getCustomerOrRefresh(true);
        // Stores the loaded customer on the shared session for later calls.
        session.setCustomer(me);
        return me;
    }

    /** A new customer with a car (plate returned) and a card, made through the REST API. */
    private String[] loginWithCarAndCard() throws Exception {
        Customer me = login();
        // Vehicles are keyed by plate, so unique() gives each call a fresh plate, which is
        // returned in place of a vehicle id.
        String token = session.getToken(), plate = "P" + unique();
        // The car and card go in over raw REST calls with the session token, not through the
        // repository methods under test.
        call("POST", "/api/v2/users/me/vehicles", token, "{\"licenseplate\":\"" + plate + "\",\"brand\":\"Seat\"}");
        call("POST", "/api/v2/users/" + me.getId() + "/payment_methods_from_token", token, "{\"source\":\"tok_Visa_4242\"}");
        // A forced refresh reads the card back; index 0 is the only card this customer has.
        return new String[]{plate, customers.getPaymentMethods(me.getId(), true).get(0).getId()};
    }

    /**
     * Catches only NetworkException, so the AssertionError from fail() and any other exception
     * pass through and fail the test. Runnable.run declares no checked exceptions, and Java
     * rejects a catch for a checked exception the try cannot throw, so NetworkException and the
     * methods called in these lambdas are unchecked.
     */
    private static void assertCode(String code, boolean inMsgId, Runnable call) {
        try {
            call.run();
            fail("expected " + code);
        } catch (NetworkException e) {
            // The server's errorBody puts the same code in both status and msg_id, so the flag
            // only chooses which getter must carry it: true for getErrorMessage(), false for
            // getErrorCode().
            assertEquals(code, inMsgId ? e.getErrorMessage() : e.getErrorCode());
        }
    }

    @Test public void usersSignUpLogInEditAndRecoverTheirPassword() throws Exception {
        String id = unique(), email = "u" + id + "@example.com";
        Customer form = new Customer();
        form.setFirstName("Eva");
        form.setLastName("Gil");
        form.setEmail(email);
        form.setPhoneNumber("7" + id);
        form.setPassword("secret1");
        // Registration must return a non-empty string; login returns the token, stored on the
        // shared session before any authenticated call.
        assertFalse(customers.registerCustomer(form).isEmpty());
        session.setToken(customers.login(email, "secret1"));

        Customer me = customers.getCustomerOrRefresh(true);
        assertEquals("Eva", me.getFirstName());
        assertEquals("Gil", me.getLastName());
        assertEquals("7" + id, me.getPhoneNumber());
        // A new account starts with no credit, and its referral code is expected to begin with the
        // first name in capitals.
        assertEquals(0f, me.getCredit(), 0f);
        assertTrue(me.getReferralCode().startsWith("EVA"));
        // Creation time is checked to within one minute of the test's clock.
        assertTrue(Math.abs(me.getCreated().getTime() - System.currentTimeMillis()) < 60000);
        // The city's zone comes from the server, so it stays Europe/Madrid though setup moved the
        // device default elsewhere.
        assertEquals("MAD", me.getCity().getId());
        assertEquals("Europe/Madrid", me.getCity().getTimeZone());
        // The non-refreshing path must hand back the same customer the forced refresh just loaded.
        assertEquals(me.getId(), customers.getCustomerOrRefresh(false).getId());
        session.setCustomer(me);

        me.setFirstName("Eva Maria");
        assertEquals("Eva Maria", customers.updateCustomer(me).getFirstName());
        // Moves the password from secret1 to secret2; the login after it proves the new one works.
        customers.authenticate("secret1", "secret2");
        assertFalse(customers.login(email, "secret2").isEmpty());
        customers.getCustomer("push-token-1");
        // A four-byte file is enough: only the picture URL after importCustomer is checked, and it
        // must sit under /avatars/ on the server's base URL.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        customers.importCustomer(picture);
        me = customers.getCustomerOrRefresh(true);
        assertEquals("push-token-1", me.getGcmToken());
        assertTrue(me.getPicture(), me.getPicture().startsWith(backend.getBaseUrl() + "/avatars/"));

        customers.deleteCustomer(email);
        // After deleteCustomer(email) the server holds a recovery code for that email;
        // setNewPassword spends it with secret3 and returns a token.
        String token = customers.setNewPassword(email, backend.recoveryCode(email), "secret3");
        assertFalse(token.isEmpty());
        assertFalse(customers.login(email, "secret3").isEmpty());
    }

    @Test public void vehiclesAreAddedEditedSelectedAndDeletedByPlate() throws Exception {
        login();
        String a = "A" + unique(), b = "B" + unique();
        // addVehicle returns the whole list, with the plate as the vehicle's id; the first vehicle
        // comes back active and the second inactive.
        List<Vehicle> list = customers.addVehicle(vehicle(a));
        assertEquals(a, list.get(0).getId());
        assertTrue(list.get(0).isActive());
        list = customers.addVehicle(vehicle(b));
        assertFalse(list.get(1).isActive());

        Vehicle edited = list.get(1);
        edited.setLicensePlate(b + "X");
        edited.setColor("blue");
        // The edited vehicle goes through removeVehicle, and the reply must show the new plate as
        // its id and the new colour.
        list = customers.removeVehicle(edited);
        assertEquals(b + "X", list.get(1).getId());
        assertEquals("blue", list.get(1).getColor());

        // Per the asserts that follow, deleteVehicle keeps both vehicles and moves the active flag
        // to the second, and after getVehicle(a) a single active vehicle with the edited plate
        // remains.
        customers.deleteVehicle(b + "X");
        list = customers.getVehicles(true);
        assertFalse(list.get(0).isActive());
        assertTrue(list.get(1).isActive());
        assertEquals(a, customers.getVehicle(a).getLicensePlate());
        list = customers.getVehicles(true);
        assertEquals(1, list.size());
        assertTrue(list.get(0).isActive());
        assertEquals(b + "X", customers.getCustomerOrRefresh(true).getVehicles().get(0).getLicensePlate());
        // The local read must give the same single vehicle the refreshes returned, model and
        // active flag included.
        Vehicle kept = customers.getVehicles(false).get(0);
        assertEquals(b + "X", kept.getId());
        assertEquals("Ibiza", kept.getModel());
        assertTrue(kept.isActive());
    }

    private static Vehicle vehicle(String plate) {
        Vehicle v = new Vehicle();
        v.setLicensePlate(plate);
        v.setBrand("Seat");
        v.setModel("Ibiza");
        v.setColor("red");
        return v;
    }

    @Test public void paymentMethodsCarryTheirTaxDataAndOneIsActive() throws Exception {
        Customer me = login();
        // The id is null and is filled in by the server; the customer id passed last must come
        // back as getUserId().
        TaxData tax = customers.saveTaxData(new TaxData(null, "600111222", "B12345678", "28001", "Madrid",
                "Calle Mayor 1", "Acme SL", null, me.getId()));
        assertNotNull(tax.getId());
        assertEquals("Madrid", tax.getCity());
        assertEquals("Calle Mayor 1", tax.getAddress());
        assertEquals("Acme SL", tax.getName());
        assertEquals(me.getId(), tax.getUserId());
        assertEquals("B12345678", customers.getTaxData().get(0).getVat());

        // As the first card it comes back active and points at the tax data by id.
        List<PaymentMethod> list = customers.addPaymentMethod(me.getId(), card("Work", "tok_Visa_4242", "business", tax.getId()));
        PaymentMethod work = list.get(0);
        assertEquals("4242", work.getCardNumber());
        assertEquals("Visa", work.getBrand());
        assertEquals(tax.getId(), work.getTaxDataId());
        assertTrue(work.isActive());
        PaymentMethod home = customers.addPaymentMethod(me.getId(), card("Home", "tok_MasterCard_4444", "personal", null)).get(1);
        assertFalse(home.isActive());

        // The update carries only the id and a new label, and the reply must keep the card number,
        // so fields left unset are not cleared.
        PaymentMethod label = new PaymentMethod();
        label.setId(home.getId());
        label.setLabel("Family");
        list = customers.updatePaymentMethod(me.getId(), label);
        assertEquals("Family", list.get(1).getLabel());
        assertEquals("4444", list.get(1).getCardNumber());
        // Per the asserts, removePaymentMethod returns the list with the second card active, and
        // after getPaymentMethodsFor(me, work) only that card is left.
        assertTrue(customers.removePaymentMethod(me.getId(), home.getId()).get(1).isActive());
        customers.getPaymentMethodsFor(me.getId(), work.getId());
        list = customers.getPaymentMethods(me.getId(), true);
        assertEquals(1, list.size());
        assertEquals(home.getId(), list.get(0).getId());
        // The local read must agree with the refreshed list on brand, new label and active flag.
        PaymentMethod kept = customers.getPaymentMethods(me.getId(), false).get(0);
        assertEquals("MasterCard", kept.getBrand());
        assertEquals("Family", kept.getLabel());
        assertTrue(kept.isActive());
    }

    private static PaymentMethod card(String label, String token, String type, String taxData) {
        PaymentMethod pm = new PaymentMethod();
        pm.setName("Ana Ruiz");
        pm.setLabel(label);
        pm.setToken(token);
        pm.setMethodType(type);
        pm.setTaxDataId(taxData);
        return pm;
    }

    @Test public void promoCodesAndReferralCodesAddCredit() throws Exception {
        loggedInCustomer();
        // The friend code belongs to a first customer and is read over raw REST; login() then
        // makes a second customer who applies it, so it is never the customer's own code.
        String friendCode = call("GET", "/api/users/me", session.getToken(), null).get("referral_code").getAsString();
        login();
        Promotions promo = customers.getPromotions("WELCOME10");
        assertEquals(10f, promo.getCredit(), 0f);
        assertEquals("10 of credit added to your account", promo.getMessage());
        PromoCode code = promo.getPromoCodes().get(0);
        assertEquals("WELCOME10", code.getCode());
        assertEquals("Welcome", code.getTitle());
        // Dates are compared as epoch milliseconds, so parsing must land on these exact instants
        // whatever default zone setup chose.
        assertEquals(1704067200000L, code.getCreatedAt().getTime());
        assertEquals(4102444799000L, code.getExpirationDate().getTime());

        assertEquals(15f, customers.getPromotions(friendCode).getCredit(), 0f);
        // Both applied codes are listed, the referral code second, and the refreshed customer
        // holds the same 15 of credit.
        List<PromoCode> codes = customers.getPromoCodes();
        assertEquals(2, codes.size());
        assertEquals(friendCode, codes.get(1).getCode());
        assertEquals(15f, customers.getCustomerOrRefresh(true).getCredit(), 0f);
    }

    @Test public void bookingsArePricedMadeEditedActivatedAndCancelled() throws Exception {
        String[] carAndCard = loginWithCarAndCard();
        // Three hours ahead on whole seconds plus 123 ms: with now at 1,000,500 ms that is (1000 +
        // 10,800) s = 11,800,000 ms, plus 123 gives 11,800,123. The odd milliseconds make the
        // equality checks below fail if the round trip drops them.
        Date from = new Date((System.currentTimeMillis() / 1000 + 3 * 3600) * 1000 + 123), to = new Date(from.getTime() + 2 * DAY);
        List<String> wash = Collections.singletonList("SRV-WASH");
        // MAD-T1: two days (24 + 18), covered parking 6, its own wash price 12
        assertEquals(60f, requests.estimatePrice("MAD-T1", from, to, "PT-COVERED", wash), 0.001f);
        // Without parking type or extras, only the two day rates remain: 24 + 18 = 42.
        assertEquals(42f, requests.estimatePrice("MAD-T1", from, to, null, new ArrayList<>()), 0.001f);

        Booking booking = new Booking();
        booking.setAreaId("MAD-T1");
        booking.setVehicleId(carAndCard[0]);
        booking.setPaymentMethodId(carAndCard[1]);
        booking.setPickupBookingDate(from);
        booking.setReturnBookingDate(to);
        booking.setExtraServices(wash);
        booking.setParkingTypeId("PT-COVERED");
        booking.setReturnFlightId("IB3166");
        // Returns the booking as the server saved it; every field is compared with what was sent,
        // dates to the millisecond.
        Booking made = customers.createBooking(booking);
        assertNotNull(made.getId());
        assertEquals(from, made.getPickupBookingDate());
        assertEquals(to, made.getReturnBookingDate());
        assertEquals(wash, made.getExtraServices());
        assertEquals(carAndCard[0], made.getVehicleId());
        assertEquals("IB3166", made.getReturnFlightId());

        Date later = new Date(to.getTime() + DAY);
        made.setReturnBookingDate(later);
        // The return date moved one day later must show in the update reply and in the bookings
        // list.
        assertEquals(later, customers.updateBooking(made).getReturnBookingDate());
        Booking listed = customers.getBookings().get(0);
        assertEquals(made.getId(), listed.getId());
        assertEquals(later, listed.getReturnBookingDate());

        // Turns the booking into a request in state 0 that carries the booking's area, return date
        // and extras; afterwards the booking list must be empty.
        RenmefenService service = customers.getBookingService(listed);
        assertEquals(0, (int) service.getStatus());
        assertEquals("MAD-T1", service.getPickupAreaId());
        assertEquals(later, service.getReturnDate());
        assertEquals(wash, service.getExtraServices());
        assertTrue(customers.getBookings().isEmpty());

        // A second booking from the same form is cancelled right away, which also leaves the list
        // empty.
        customers.cancelBooking(customers.createBooking(booking).getId());
        assertTrue(customers.getBookings().isEmpty());
    }

    @Test public void aRequestGoesFromPickupThroughReturnToFeedbackAndHistory() throws Exception {
        String[] carAndCard = loginWithCarAndCard();
        RenmefenService ask = new RenmefenService();
        ask.setPickupAreaId("MAD-T1");
        ask.setVehicleId(carAndCard[0]);
        ask.setPaymentMethodId(carAndCard[1]);
        ask.setCoordinates(new LatLng(40.47, -3.57));
        // Sent without an id, the request comes back new in state 0.
        RenmefenService made = requests.updateService(ask);
        assertEquals(0, (int) made.getStatus());
        assertEquals("Terminal 1", made.getPickupAreaName());
        // The pickup point is the area's point, not the coordinates sent: 40.47, -3.57 goes in and
        // 40.4676, -3.5701 comes out.
        assertEquals(new LatLng(40.4676, -3.5701), made.getPickupPoint());
        assertTrue(made.getPickupConfirmationCode().matches("\\d{4}"));
        assertTrue(Math.abs(made.getPickupDate().getTime() - System.currentTimeMillis()) < 60000);
        assertNotNull(made.getUpdateTime());
        assertEquals(made.getId(), requests.getCurrentService().getId());
        // After cancelling, getCurrentService must return null.
        requests.cancelService(made.getId());
        assertNull(requests.getCurrentService());

        String id = requests.updateService(ask).getId();
        // The server side moves the request to parked before any slots are asked for.
        backend.advance(id, "parked");
        assertEquals(Collections.singletonList("SRV-WASH"), requests.getAvailableSlots("MAD-T1", "SRV-WASH"));
        assertEquals(Arrays.asList("SRV-WASH", "SRV-FUEL"), requests.getAvailableSlots("MAD-T1", "SRV-FUEL"));
        assertEquals(Collections.singletonList("SRV-WASH"), requests.getAvailableTimes("MAD-T1", "SRV-FUEL"));

        // With another area the reply must show state 3, that return area, its point and a return
        // code, while a getService right after still reads state 2 with no return area.
        RenmefenService back = requests.findService(id, "MAD-T4");
        assertEquals(3, (int) back.getStatus());
        assertEquals("MAD-T4", back.getReturnAreaId());
        assertEquals(new LatLng(40.4918, -3.5932), back.getReturnPoint());
        assertNotNull(back.getReturnConfirmationCode());
        assertTrue(back.getValetPickup().getPhoneNumber().startsWith("+34"));
        RenmefenService parked = requests.getService(id);
        assertEquals(2, (int) parked.getStatus());
        assertNull(parked.getReturnAreaId());

        // The return goes to the pickup area; the request is then delivered and closed by
        // feedback, so no request is current and it heads the history.
        requests.findService(id, "MAD-T1");
        backend.advance(id, "delivered");
        requests.submitFeedback(new FeedBack.Builder(id).pickupRate(3).returnRate(2).comments("Great").tip(2f).build());
        assertNull(requests.getCurrentService());
        RenmefenService done = requests.getServices().get(0);
        assertEquals(id, done.getId());
        assertEquals(6, (int) done.getStatus());
        assertEquals("MAD-T1", done.getReturnAreaId());
        assertNotNull(done.getValetReturn().getFirstName());
        assertEquals(2f, done.getInvoice().getTip(), 0f);
        // one day at MAD-T1 (24) plus its wash (12)
        assertEquals(36f, done.getInvoice().getPreTotal(), 0.001f);
        // The total is the pre-total plus the tip: 36 + 2 = 38.
        assertEquals(38f, done.getInvoice().getTotal(), 0.001f);
        Customer me = customers.getCustomerOrRefresh(true);
        // Two requests were made in this test, the first cancelled, and both must count.
        assertEquals(2, (int) me.getRequestCount());
        assertTrue(Math.abs(me.getLastRequestTime().getTime() - System.currentTimeMillis()) < 60000);
    }

    @Test public void citiesGridsAndCoverAreasMapTheirPlacesRatesAndServices() throws Exception {
        login();
        List<City> cities = areas.getCities();
        assertEquals(3, cities.size());
        assertEquals("Madrid", cities.get(0).getName());
        assertEquals("ES", cities.get(0).getCountryCode());
        assertTrue(cities.get(0).isActive());
        // Of the three cities, the third must come back inactive.
        assertFalse(cities.get(2).isActive());

        // The MAD grid has two top entries: the first holds child areas that name their parent,
        // the second is an area itself.
        List<CoverArea> grid = areas.getCoverAreas("MAD");
        assertEquals(2, grid.size());
        assertEquals("MAD-T4", grid.get(0).getChildren().get(1).getArea());
        assertEquals("Madrid-Barajas Airport", grid.get(0).getChildren().get(1).getParent());
        assertEquals("MAD-ATOCHA", grid.get(1).getArea());
        assertEquals(6, areas.getAllCoverAreas().size());

        CoverArea t4 = areas.getCoverArea("MAD-T4");
        assertEquals(new LatLng(40.4918, -3.5932), t4.getCenterPoint());
        assertEquals(4, t4.getLimits().size());
        // The first corner lies 0.006 degrees from the centre each way: 40.4918 + 0.006 = 40.4978
        // and -3.5932 - 0.006 = -3.5992.
        assertEquals(40.4978, t4.getLimits().get(0).latitude, 1e-9);
        assertEquals(-3.5992, t4.getLimits().get(0).longitude, 1e-9);
        // Hours arrive as display strings with an h suffix and no leading zero.
        assertEquals("5:00h", t4.getOpenHour());
        assertEquals("23:30h", t4.getCloseHour());
        assertEquals(120, t4.getAdvanceBookingMinutes());
        assertEquals("Departures level, car park P4 entrance", t4.getHelpPickupPointText());
        // Extra cost may be null: it is missing for T4 and 4.5 for the station area.
        assertNull(t4.getExtraCost());
        assertEquals(4.5, areas.getCoverArea("MAD-ATOCHA").getExtraCost(), 0);
        assertTrue(t4.isAllowedBooking());
        assertTrue(t4.isAirport());
        assertEquals("PT-COVERED", t4.getParkingTypes().get(0).getId());
        List<Rate> rates = t4.getRates();
        assertEquals(5, rates.size());
        assertRate(rates.get(1), 2, 3, 18f);
        assertRate(rates.get(3), 7, 7, 12f);
        // The fifth tier starts on day 7 like the fourth but has -1 as both end day and value.
        assertRate(rates.get(4), 7, -1, -1f);

        // Each area has its own services: four for T4, the third flagged as extra cost, and three
        // for the station.
        List<ExtraService> extras = requests.getExtraServices("MAD-T4");
        assertEquals(4, extras.size());
        assertEquals(12f, extras.get(0).getPrice(), 0f);
        assertEquals(35f, extras.get(1).getPrice(), 0f);
        assertTrue(extras.get(2).isExtraCost());
        assertEquals(40f, extras.get(3).getPrice(), 0f);
        assertEquals(3, requests.getExtraServices("MAD-ATOCHA").size());
    }

    private static void assertRate(Rate rate, int start, int end, float value) {
        assertEquals(start, rate.getStartDay());
        assertEquals(end, rate.getEndDay());
        assertEquals(value, rate.getValue(), 0f);
    }

    @Test public void infoTemplatesAnswerByKeyLanguageAndFilter() throws Exception {
        login();
        // The key may be the enum constant or a plain string, followed by the language and an
        // optional comma-separated filter, which may be null.
        InfoTemplate goodHands = info.getInfoTemplate(InfoTemplate.Template.TEMPLATE_GOOD_HANDS, "EN", "MAD-T1,MAD-AIRPORT");
        assertEquals("Your car is safe at Barajas", goodHands.get("TITLE"));
        // A filter naming another area must give the general title where the MAD filter gives the
        // specific one; each value is read under the key case that template uses.
        assertEquals("Your car is in good hands", info.getInfoTemplate("GOOD_HANDS", "EN", "BCN-T1").get("title"));
        assertEquals("Habla con tu asistente", info.getInfoTemplate("POST_BOOKING", "ES", "anybooking").get("LABEL_ASSISTANT_BUTTON"));
        assertEquals("OK", info.getInfoTemplate("PICKUP_NOT_ALLOWED_ERROR", "EN", null).get("button_title"));
        assertEquals("Elige tu zona", info.getInfoTemplate("PERSONAL_ASSISTANT_VIEW", "ES", null).get("SLIDER_TITLE_1"));
    }

    @Test public void errorsReachTheAppAsTheCodesItBranchesOn() throws Exception {
        // no session: refused before the network
        assertCode("UNAUTHORIZED", false, () -> customers.getVehicles(true));
        // a token the server does not know: 401 ends the session
        session.setToken("not-a-token");
        assertCode("UNAUTHORIZED", false, () -> customers.getCustomerOrRefresh(true));
        // The 401 also ends the login: the session reports logged out, and the token key is gone
        // from the app's shared preferences file as well as from memory.
        assertFalse(session.isLoggedIn());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null));

        // A fresh customer for the rest of the test; its email is reused below to register a
        // duplicate.
        String email = loggedInCustomer();
        assertCode("NOT_FOUND", false, () -> areas.getCoverAreas("NOWHERE"));
        Customer twin = new Customer();
        twin.setFirstName("Ana");
        twin.setEmail(email);
        twin.setPassword("secret1");
        assertCode("REGISTRATION_EMAIL_ERROR", false, () -> customers.registerCustomer(twin));
        assertCode("PROMO_NOT_EXISTS", true, () -> customers.getPromotions("NOSUCHCODE"));
        // The raw profile is fetched for the customer id, since loggedInCustomer here gives only
        // the email.
        JsonObject me = call("GET", "/api/users/me", session.getToken(), null);
        assertCode("CARD_DECLINED", false,
                () -> customers.addPaymentMethod(me.get("_id").getAsString(), card("x", "tok_chargeDeclined", "personal", null)));
        RenmefenService port = new RenmefenService();
        port.setPickupAreaId("BCN-PORT");
        // This code is lower case, unlike the others, and is compared exactly as given.
        assertCode("pickup_not_allowed_error", false, () -> requests.updateService(port));
        // None of these errors is a 401, so the session must still be logged in after them.
        assertTrue(session.isLoggedIn());
    }
}
