/*
 * Stand-in for the app's backend (the real one cannot be had): the in-memory store and the rules
 * behind every REST call of the app's CustomerApiService and InfoService. Objects are kept as Gson
 * JsonObjects in the very shape the app reads; keys starting with "$" are the server's own and never
 * leave it. Seed data (cities, areas, grids, services, promo codes, templates, valets) comes from
 * seed.json; users, vehicles, payment methods, tax data, bookings and requests are made by the calls.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's state and rules. Not thread-safe by itself: the server calls it under its lock.
 */
final class Store {

    /** An error reply: HTTP code plus the code put in both "status" and "msg_id". */
    static final class ApiError extends RuntimeException {
        final int code;
        final String status;

        ApiError(int code, String status) {
            super(status);
            this.code = code;
            this.status = status;
        }
    }

    static ApiError fail(String status) {
        return new ApiError(400, status);
    }

    static ApiError notFound() {
        return new ApiError(404, "NOT_FOUND");
    }

    /** Client-facing request states (client_stateview). */
    static final int PICKUP_CREATED = 0, PICKUP_ASSIGNED = 1, PARKED = 2, RETURN_REQUESTED = 3,
            RETURN_ASSIGNED = 4, DELIVERED = 5, FINISHED = 6;

    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final long DAY_MS = 24L * 3600 * 1000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private long seq = 0x5a0000;

    // seed
    private final Map<String, JsonObject> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> areas = new LinkedHashMap<>();
    private final JsonObject areaGrids;
    private final List<JsonObject> extraServices = new ArrayList<>();
    private final Map<String, JsonObject> promos = new LinkedHashMap<>();
    private final List<JsonObject> templates = new ArrayList<>();
    private final List<JsonObject> valets = new ArrayList<>();
    private final String defaultCity;
    private final float referralCredit;
    private int nextValet = 0;

    // made by the calls
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> recoveryCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> vehicles = new HashMap<>();
    private final Map<String, List<JsonObject>> paymentMethods = new HashMap<>();
    private final Map<String, List<JsonObject>> taxData = new HashMap<>();
    private final Map<String, List<String>> userPromos = new HashMap<>();
    private final Map<String, Integer> promoUses = new HashMap<>();
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, JsonObject> requests = new LinkedHashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();

    Store(String seedPath) throws IOException {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, JsonObject.class);
        }
        for (JsonElement e : arr(seed, "cities")) cities.put(str(e.getAsJsonObject(), "_id"), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "areas")) areas.put(str(e.getAsJsonObject(), "_id"), e.getAsJsonObject());
        areaGrids = seed.has("areagrids") ? seed.getAsJsonObject("areagrids") : new JsonObject();
        for (JsonElement e : arr(seed, "services")) extraServices.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "promocodes")) promos.put(str(e.getAsJsonObject(), "code").toUpperCase(Locale.ROOT), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "templates")) templates.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "valets")) valets.add(e.getAsJsonObject());
        defaultCity = seed.has("default_city") ? seed.get("default_city").getAsString() : cities.keySet().iterator().next();
        referralCredit = seed.has("referral_credit") ? seed.get("referral_credit").getAsFloat() : 5f;
    }

    // ------------------------------------------------------------------ auth and users

    /** The user id a token belongs to, or null. */
    String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private String issueToken(String userId) {
        String token = hex(32);
        tokens.put(token, userId);
        return token;
    }

    private JsonObject tokenReply(String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("token", issueToken(userId));
        return o;
    }

    JsonObject register(JsonObject body) {
        String email = str(body, "email"), phone = str(body, "phone"), password = str(body, "password");
        if (blank(email) || blank(password) || blank(str(body, "name"))) throw fail("expected_field_not_found");
        if (findUser(email) != null) throw fail("REGISTRATION_EMAIL_ERROR");
        if (!blank(phone) && findUser(phone) != null) throw fail("REGISTRATION_PHONE_ERROR");
        String id = newId();
        JsonObject u = new JsonObject();
        u.addProperty("_id", id);
        u.addProperty("name", str(body, "name"));
        u.addProperty("last_name", str(body, "last_name"));
        u.addProperty("email", email.trim());
        u.addProperty("phone", phone == null ? null : phone.trim());
        u.addProperty("referral_code", referralCode(str(body, "name")));
        u.addProperty("created", date(System.currentTimeMillis()));
        u.addProperty("credit", 0f);
        u.addProperty("request_count", 0);
        u.addProperty("$city", defaultCity);
        u.addProperty("$password", password);
        users.put(id, u);
        log("registered user " + id + " <" + email + ">");
        return tokenReply(id);
    }

    JsonObject login(JsonObject body) {
        JsonObject u = findUser(str(body, "email"));
        if (u == null || !str(u, "$password").equals(str(body, "password"))) throw fail("INVALID_CREDENTIALS");
        return tokenReply(str(u, "_id"));
    }

    /** The ApiCustomer reply of a user. */
    JsonObject me(String userId) {
        JsonObject u = out(users.get(userId));
        u.add("city", cities.containsKey(str(users.get(userId), "$city")) ? out(cities.get(str(users.get(userId), "$city"))) : null);
        u.add("vehicles", outList(list(vehicles, userId)));
        return u;
    }

    JsonObject updateUser(String userId, String pathUserId, JsonObject body) {
        checkSelf(userId, pathUserId);
        JsonObject u = users.get(userId);
        String email = str(body, "email"), phone = str(body, "phone");
        JsonObject other = email == null ? null : findUser(email);
        if (other != null && other != u) throw fail("DUPLICATED_EMAIL");
        other = blank(phone) ? null : findUser(phone);
        if (other != null && other != u) throw fail("DUPLICATED_PHONE");
        for (String k : new String[]{"name", "last_name", "email", "phone"}) {
            if (str(body, k) != null) u.addProperty(k, str(body, k).trim());
        }
        return me(userId);
    }

    JsonObject changePassword(String userId, String pathUserId, JsonObject body) {
        checkSelf(userId, pathUserId);
        JsonObject u = users.get(userId);
        if (blank(str(body, "newPassword"))) throw fail("expected_field_not_found");
        if (!str(u, "$password").equals(str(body, "oldPassword"))) throw new ApiError(403, "WRONG_PASSWORD");
        u.addProperty("$password", str(body, "newPassword"));
        return new JsonObject();
    }

    /** Keeps the picture and points avatar_url at it; baseUrl is the address the caller reached. */
    JsonObject setAvatar(String userId, byte[] picture, String baseUrl) {
        if (picture == null || picture.length == 0) throw fail("expected_field_not_found");
        String name = userId + "-" + newId() + ".jpg";
        avatars.put(name, picture);
        users.get(userId).addProperty("avatar_url", baseUrl + "/avatars/" + name);
        return new JsonObject();
    }

    byte[] avatar(String name) {
        return avatars.get(name);
    }

    JsonObject pushToken(String userId, JsonObject body) {
        if (blank(str(body, "token"))) throw fail("expected_field_not_found");
        JsonObject push = new JsonObject();
        push.addProperty("a", str(body, "token"));
        users.get(userId).add("push_id", push);
        users.get(userId).addProperty("$push_os", str(body, "os"));
        return new JsonObject();
    }

    /** Makes a one-time recovery code for the user with that phone or email; no SMS goes out. */
    JsonObject requestRecovery(JsonObject body) {
        JsonObject u = findUser(str(body, "phone"));
        if (u == null) throw notFound();
        String code = String.format("%06d", random.nextInt(1000000));
        recoveryCodes.put(str(u, "_id"), code);
        log("recovery code for " + str(body, "phone") + " (user " + str(u, "_id") + "): " + code);
        return new JsonObject();
    }

    JsonObject recoverPassword(JsonObject body) {
        JsonObject u = findUser(str(body, "phone"));
        if (u == null) throw notFound();
        String code = recoveryCodes.get(str(u, "_id"));
        if (code == null || !code.equals(str(body, "recovery_code"))) throw fail("INVALID_RECOVERY_CODE");
        if (blank(str(body, "new_password"))) throw fail("expected_field_not_found");
        recoveryCodes.remove(str(u, "_id"));
        u.addProperty("$password", str(body, "new_password"));
        return tokenReply(str(u, "_id"));
    }

    /** The pending recovery code of the user with that phone or email, or null. */
    String recoveryCode(String phoneOrEmail) {
        JsonObject u = findUser(phoneOrEmail);
        return u == null ? null : recoveryCodes.get(str(u, "_id"));
    }

    private JsonObject findUser(String phoneOrEmail) {
        if (blank(phoneOrEmail)) return null;
        String key = phoneOrEmail.trim();
        for (JsonObject u : users.values()) {
            if (key.equalsIgnoreCase(str(u, "email")) || key.equals(str(u, "phone"))) return u;
        }
        return null;
    }

    private void checkSelf(String userId, String pathUserId) {
        if (!userId.equals(pathUserId)) throw new ApiError(403, "FORBIDDEN");
    }

    private String referralCode(String name) {
        String letters = name == null ? "" : name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        String code;
        do {
            code = (letters + "XXX").substring(0, 3) + (1000 + random.nextInt(9000));
        } while (promos.containsKey(code) || referralOwner(code) != null);
        return code;
    }

    private JsonObject referralOwner(String code) {
        for (JsonObject u : users.values()) if (code.equalsIgnoreCase(str(u, "referral_code"))) return u;
        return null;
    }

    // ------------------------------------------------------------------ vehicles

    JsonArray vehicles(String userId) {
        return outList(list(vehicles, userId));
    }

    JsonArray addVehicle(String userId, JsonObject body) {
        String plate = str(body, "licenseplate");
        if (blank(plate)) throw fail("expected_field_not_found");
        if (vehicle(userId, plate) != null) throw fail("DUPLICATED_LICENSEPLATE");
        List<JsonObject> own = list(vehicles, userId);
        JsonObject v = new JsonObject();
        v.addProperty("_id", newId());
        v.addProperty("licenseplate", plate.trim());
        v.addProperty("brand", str(body, "brand"));
        v.addProperty("model", str(body, "model"));
        v.addProperty("color", str(body, "color"));
        v.addProperty("active", own.isEmpty());
        own.add(v);
        return vehicles(userId);
    }

    JsonArray updateVehicle(String userId, String plateOrId, JsonObject body) {
        JsonObject v = vehicle(userId, plateOrId);
        if (v == null) throw notFound();
        String plate = str(body, "licenseplate");
        if (!blank(plate) && !plate.trim().equalsIgnoreCase(str(v, "licenseplate"))) {
            if (vehicle(userId, plate) != null) throw fail("DUPLICATED_LICENSEPLATE");
            for (JsonObject b : bookings.values()) {
                if (userId.equals(str(b, "$user")) && str(v, "licenseplate").equals(str(b, "vehicle_licenseplate")))
                    b.addProperty("vehicle_licenseplate", plate.trim());
            }
            v.addProperty("licenseplate", plate.trim());
        }
        for (String k : new String[]{"brand", "model", "color"}) if (str(body, k) != null) v.addProperty(k, str(body, k));
        return vehicles(userId);
    }

    JsonObject deleteVehicle(String userId, String plateOrId) {
        JsonObject v = vehicle(userId, plateOrId);
        if (v == null) throw notFound();
        List<JsonObject> own = list(vehicles, userId);
        own.remove(v);
        if (bool(v, "active") && !own.isEmpty()) own.get(0).addProperty("active", true);
        return out(v);
    }

    JsonObject selectVehicle(String userId, String plateOrId) {
        JsonObject v = vehicle(userId, plateOrId);
        if (v == null) throw notFound();
        for (JsonObject o : list(vehicles, userId)) o.addProperty("active", o == v);
        return out(v);
    }

    private JsonObject vehicle(String userId, String plateOrId) {
        if (blank(plateOrId)) return null;
        for (JsonObject v : list(vehicles, userId)) {
            if (plateOrId.trim().equalsIgnoreCase(str(v, "licenseplate")) || plateOrId.equals(str(v, "_id"))) return v;
        }
        return null;
    }

    // ------------------------------------------------------------------ payment methods and tax data

    JsonArray paymentMethods(String userId, String pathUserId) {
        checkSelf(userId, pathUserId);
        return outList(list(paymentMethods, userId));
    }

    JsonArray addPaymentMethod(String userId, String pathUserId, JsonObject body) {
        checkSelf(userId, pathUserId);
        String source = str(body, "source");
        if (blank(source)) throw fail("expected_field_not_found");
        if (declined(source)) throw fail("CARD_DECLINED");
        checkTaxData(userId, str(body, "taxdata"), null);
        List<JsonObject> own = list(paymentMethods, userId);
        JsonObject pm = new JsonObject();
        pm.addProperty("_id", newId());
        for (String k : new String[]{"name", "alias", "method_type", "taxdata"}) pm.addProperty(k, str(body, k));
        setCard(pm, body);
        pm.addProperty("active", own.isEmpty());
        own.add(pm);
        return outList(own);
    }

    JsonArray updatePaymentMethod(String userId, String pathUserId, String id, JsonObject body) {
        checkSelf(userId, pathUserId);
        JsonObject pm = paymentMethod(userId, id);
        if (!blank(str(body, "source")) && !str(body, "source").equals(str(pm, "source"))) {
            if (declined(str(body, "source"))) throw fail("CARD_DECLINED");
            setCard(pm, body);
        }
        if (str(body, "taxdata") != null) checkTaxData(userId, str(body, "taxdata"), pm);
        for (String k : new String[]{"name", "alias", "method_type", "taxdata"}) if (str(body, k) != null) pm.addProperty(k, str(body, k));
        return outList(list(paymentMethods, userId));
    }

    JsonArray selectPaymentMethod(String userId, String pathUserId, String id) {
        checkSelf(userId, pathUserId);
        JsonObject pm = paymentMethod(userId, id);
        for (JsonObject o : list(paymentMethods, userId)) o.addProperty("active", o == pm);
        return outList(list(paymentMethods, userId));
    }

    JsonArray deletePaymentMethod(String userId, String pathUserId, String id) {
        checkSelf(userId, pathUserId);
        JsonObject pm = paymentMethod(userId, id);
        List<JsonObject> own = list(paymentMethods, userId);
        own.remove(pm);
        if (bool(pm, "active") && !own.isEmpty()) own.get(0).addProperty("active", true);
        return outList(own);
    }

    private JsonObject paymentMethod(String userId, String id) {
        for (JsonObject pm : list(paymentMethods, userId)) if (str(pm, "_id").equals(id)) return pm;
        throw notFound();
    }

    /** A card token that says it is declined (e.g. Stripe's test token tok_chargeDeclined). */
    private static boolean declined(String source) {
        return source.toLowerCase(Locale.ROOT).contains("declined");
    }

    private static final Pattern CARD_TOKEN = Pattern.compile("^tok_([A-Za-z ]+?)_(\\d{4})(?:_.*)?$");

    /**
     * Stores the token and what is known of the card: the body's own card_last_numbers / brand if
     * sent, else what a token of the form tok_&lt;brand&gt;_&lt;last4&gt; tells; business methods show the
     * business icon.
     */
    private void setCard(JsonObject pm, JsonObject body) {
        String source = str(body, "source"), last = str(body, "card_last_numbers"), brand = str(body, "brand");
        Matcher m = CARD_TOKEN.matcher(source);
        if (m.matches()) {
            if (last == null) last = m.group(2);
            if (brand == null) brand = m.group(1);
        }
        if (brand == null && "business".equals(str(body, "method_type"))) brand = "business";
        pm.addProperty("source", source);
        pm.addProperty("card_last_numbers", last);
        pm.addProperty("brand", brand);
    }

    /** The tax data must be the user's, and one tax data serves one payment method only. */
    private void checkTaxData(String userId, String taxDataId, JsonObject except) {
        if (blank(taxDataId)) return;
        boolean own = false;
        for (JsonObject t : list(taxData, userId)) own |= taxDataId.equals(str(t, "_id"));
        if (!own) throw fail("expected_field_not_found");
        for (JsonObject pm : list(paymentMethods, userId)) {
            if (pm != except && taxDataId.equals(str(pm, "taxdata"))) throw fail("TAXDATA_IN_USE");
        }
    }

    JsonObject createTaxData(String userId, JsonObject body) {
        if (blank(str(body, "vat")) || blank(str(body, "name"))) throw fail("expected_field_not_found");
        JsonObject t = new JsonObject();
        t.addProperty("_id", newId());
        for (String k : new String[]{"phone", "vat", "postalcode", "address", "city", "name", "company"}) t.addProperty(k, str(body, k));
        t.addProperty("user", userId);
        list(taxData, userId).add(t);
        return out(t);
    }

    JsonArray ownTaxData(String userId) {
        return outList(list(taxData, userId));
    }

    // ------------------------------------------------------------------ cities, areas, services, rates, templates

    JsonArray cities() {
        return outList(new ArrayList<>(cities.values()));
    }

    JsonArray areaGrid(String cityId) {
        JsonElement grid = areaGrids.get(cityId);
        if (grid == null || !grid.isJsonArray()) throw notFound();
        return grid.deepCopy().getAsJsonArray();
    }

    JsonArray areas() {
        return outList(new ArrayList<>(areas.values()));
    }

    JsonObject area(String areaId) {
        return out(areaOrThrow(areaId));
    }

    /** An area by its _id (any case) or by a grid tile's area code. */
    private JsonObject findArea(String areaId) {
        if (blank(areaId)) return null;
        if (areas.containsKey(areaId)) return areas.get(areaId);
        for (JsonObject a : areas.values()) if (areaId.equalsIgnoreCase(str(a, "_id"))) return a;
        return null;
    }

    private JsonObject areaOrThrow(String areaId) {
        JsonObject a = findArea(areaId);
        if (a == null) throw notFound();
        return a;
    }

    JsonArray areaServices(String areaId) {
        JsonObject area = areaOrThrow(areaId);
        JsonArray result = new JsonArray();
        for (JsonObject s : extraServices) if (offered(s, str(area, "_id"))) result.add(out(s));
        return result;
    }

    private boolean offered(JsonObject service, String areaId) {
        if (!service.has("areas")) return true;
        for (JsonElement e : service.getAsJsonArray("areas")) if (e.getAsString().equalsIgnoreCase(areaId)) return true;
        return false;
    }

    private JsonObject extraService(String id) {
        for (JsonObject s : extraServices) if (str(s, "_id").equals(id)) return s;
        return null;
    }

    /** A service's price in an area: its prices entry for the area, else its default_price. */
    private float servicePrice(JsonObject service, String areaId) {
        if (service.has("prices")) {
            for (JsonElement e : service.getAsJsonArray("prices")) {
                if (areaId.equalsIgnoreCase(str(e.getAsJsonObject(), "area"))) return e.getAsJsonObject().get("price").getAsFloat();
            }
        }
        return service.has("default_price") ? service.get("default_price").getAsFloat() : 0f;
    }

    JsonObject rateCalculator(Map<String, String> query) {
        JsonObject area = areaOrThrow(query.get("area"));
        Long from = parseDate(query.get("fromTime")), to = parseDate(query.get("toTime"));
        if (from == null || to == null || to < from) throw fail("expected_field_not_found");
        List<String> services = new ArrayList<>();
        if (!blank(query.get("services"))) for (String s : query.get("services").split(",")) if (!s.trim().isEmpty()) services.add(s.trim());
        JsonObject o = new JsonObject();
        float[] parts = cost(area, from, to, query.get("parkingtype"), services);
        o.addProperty("totalCost", parts[0] + parts[1] + parts[2]);
        return o;
    }

    /**
     * {parking, parking type, services} for a stay in an area: the stay, in whole minutes (the app's
     * pickers choose minutes and send the seconds of the moment they opened), is charged per started day,
     * day d at rate[d-1] (the last rate for every day past the list); the parking type adds its
     * additional_cost, and each service its price in the area.
     */
    private float[] cost(JsonObject area, long from, long to, String parkingTypeId, List<String> serviceIds) {
        float parking = 0;
        JsonArray rate = area.has("rate") ? area.getAsJsonArray("rate") : new JsonArray();
        long days = Math.max(1, ((to - from) / 60_000 * 60_000 + DAY_MS - 1) / DAY_MS);
        for (int d = 1; d <= days && rate.size() > 0; d++) parking += rate.get(Math.min(d, rate.size()) - 1).getAsFloat();
        float type = 0;
        JsonObject pt = parkingType(area, parkingTypeId);
        if (pt != null && pt.has("additional_cost")) type = pt.get("additional_cost").getAsFloat();
        float services = 0;
        for (String id : serviceIds) {
            JsonObject s = extraService(id);
            if (s == null || !offered(s, str(area, "_id"))) throw fail("expected_field_not_found");
            services += servicePrice(s, str(area, "_id"));
        }
        return new float[]{parking, type, services};
    }

    private JsonObject parkingType(JsonObject area, String parkingTypeId) {
        if (blank(parkingTypeId)) return null;
        for (JsonElement e : arr(area, "allowed_parkingtypes")) {
            if (parkingTypeId.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        }
        throw fail("expected_field_not_found");
    }

    /** Whether an area's calendar (key "0", in its city's time zone) has it open at that instant. */
    private boolean open(JsonObject area, long when) {
        if (!area.has("calendar") || !area.getAsJsonObject("calendar").has("0")) return true;
        JsonObject day = area.getAsJsonObject("calendar").getAsJsonObject("0");
        JsonObject city = cities.get(str(area, "city"));
        ZoneId zone = ZoneId.of(city != null && str(city, "time_zone") != null ? str(city, "time_zone") : "UTC");
        ZonedDateTime t = Instant.ofEpochMilli(when).atZone(zone);
        int now = t.getHour() * 60 + t.getMinute();
        int openAt = day.get("open_hour").getAsInt() * 60 + day.get("open_minutes").getAsInt();
        int closeAt = day.get("close_hour").getAsInt() * 60 + day.get("close_minutes").getAsInt();
        if (openAt == closeAt) return true;
        return openAt < closeAt ? now >= openAt && now < closeAt : now >= openAt || now < closeAt;
    }

    JsonObject infoTemplate(String key, String language, String filter) {
        Set<String> filters = new HashSet<>();
        if (!blank(filter)) for (String f : filter.split(",")) filters.add(f.trim().toUpperCase(Locale.ROOT));
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject t : templates) {
            if (!str(t, "key").equals(key)) continue;
            String tf = str(t, "filter");
            if (tf != null && !filters.contains(tf.toUpperCase(Locale.ROOT))) continue;
            int score = 1 + (tf != null ? 2 : 0)
                    + (str(t, "language").equalsIgnoreCase(language) ? 4 : "EN".equalsIgnoreCase(str(t, "language")) ? 1 : 0);
            if (score > bestScore) {
                best = t;
                bestScore = score;
            }
        }
        JsonObject o = new JsonObject();
        o.add("translations", best == null ? new JsonArray() : best.getAsJsonArray("translations").deepCopy());
        return o;
    }

    // ------------------------------------------------------------------ promo codes

    JsonArray promoCodes(String userId) {
        JsonArray result = new JsonArray();
        for (String code : list(userPromos, userId)) result.add(promoOut(code));
        return result;
    }

    private JsonObject promoOut(String code) {
        JsonObject p = promos.get(code);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "code", "title", "description", "created_at", "expiration_date"}) {
            if (p.has(k)) o.add(k, p.get(k).deepCopy());
        }
        return o;
    }

    JsonObject applyPromo(String userId, String rawCode) {
        String code = rawCode == null ? "" : rawCode.trim().toUpperCase(Locale.ROOT);
        JsonObject u = users.get(userId);
        List<String> own = list(userPromos, userId);
        float credit;
        String message;
        if (promos.containsKey(code)) {
            JsonObject p = promos.get(code);
            Long expires = parseDate(str(p, "expiration_date"));
            int uses = promoUses.getOrDefault(code, 0);
            if (own.contains(code) || (expires != null && expires < System.currentTimeMillis())
                    || (p.has("max_uses") && uses >= p.get("max_uses").getAsInt())) throw fail("PROMO_USES_EXPIRED");
            promoUses.put(code, uses + 1);
            credit = p.has("credit") ? p.get("credit").getAsFloat() : 0f;
            message = str(p, "popup_message");
        } else {
            JsonObject owner = referralOwner(code);
            if (owner == null || owner == u) throw fail("PROMO_NOT_EXISTS");
            if (u.has("$referred_by")) throw fail("PROMO_REFERRAL_ALREADY_USED");
            u.addProperty("$referred_by", str(owner, "_id"));
            JsonObject p = new JsonObject();
            p.addProperty("_id", newId());
            p.addProperty("code", code);
            p.addProperty("title", "Referral");
            p.addProperty("description", "Invited by " + str(owner, "name"));
            p.addProperty("created_at", date(System.currentTimeMillis()));
            p.addProperty("credit", referralCredit);
            promos.put(code + "#" + userId, p);
            code = code + "#" + userId;
            credit = referralCredit;
            message = null;
        }
        own.add(code);
        u.addProperty("credit", u.get("credit").getAsFloat() + credit);
        JsonObject o = new JsonObject();
        o.addProperty("promocode_id", str(promos.get(code), "_id"));
        o.addProperty("user_credit", u.get("credit").getAsFloat());
        o.add("user_promocodes", promoCodes(userId));
        o.addProperty("popup_message", message != null ? message : String.format(Locale.US, "%.2f credit added", credit));
        return o;
    }

    // ------------------------------------------------------------------ bookings

    JsonArray bookings(String userId) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject b : bookings.values()) if (userId.equals(str(b, "$user")) && "open".equals(str(b, "$status"))) open.add(b);
        open.sort(Comparator.comparing(b -> str(b, "time_reservation")));
        return outList(open);
    }

    JsonObject createBooking(String userId, JsonObject body) {
        JsonObject b = new JsonObject();
        b.addProperty("_id", newId());
        b.addProperty("$user", userId);
        b.addProperty("$status", "open");
        fillBooking(userId, b, body);
        bookings.put(str(b, "_id"), b);
        return out(b);
    }

    JsonObject updateBooking(String userId, String id, JsonObject body) {
        JsonObject b = openBooking(userId, id);
        JsonObject copy = b.deepCopy();
        fillBooking(userId, copy, body);
        bookings.put(id, copy);
        return out(copy);
    }

    JsonObject cancelBooking(String userId, String id) {
        openBooking(userId, id).addProperty("$status", "cancelled");
        return new JsonObject();
    }

    JsonObject convertBooking(String userId, String id) {
        JsonObject b = openBooking(userId, id);
        if (activeRequest(userId) != null) throw fail("ALREADY_HAS_REQUEST");
        JsonObject area = areaOrThrow(str(b, "area"));
        JsonObject r = newRequest(userId, area, str(b, "vehicle_licenseplate"), str(b, "payment_method"),
                str(b, "parkingtype"), str(b, "return_flight_id"), str(b, "expense_info"), null, null);
        r.add("services", b.get("services").deepCopy());
        r.addProperty("return_time", str(b, "time_return"));
        r.addProperty("$booking", id);
        b.addProperty("$status", "converted");
        return out(r);
    }

    /** Operator: the booking's pickup moves to minutes from now, its return by as much. */
    JsonObject bookingDueIn(String id, int minutes) {
        JsonObject b = bookings.get(id);
        if (b == null) throw notFound();
        long from = parseDate(str(b, "time_reservation")), to = parseDate(str(b, "time_return"));
        long at = System.currentTimeMillis() + minutes * 60_000L;
        b.addProperty("time_reservation", date(at));
        b.addProperty("time_return", date(at + to - from));
        return out(b);
    }

    private JsonObject openBooking(String userId, String id) {
        JsonObject b = bookings.get(id);
        if (b == null || !userId.equals(str(b, "$user")) || !"open".equals(str(b, "$status"))) throw notFound();
        return b;
    }

    /** Checks a booking body and writes it into b; the same rules for create and update. */
    private void fillBooking(String userId, JsonObject b, JsonObject body) {
        JsonObject area = findArea(str(body, "area"));
        Long from = parseDate(str(body, "time_reservation")), to = parseDate(str(body, "time_return"));
        if (area == null || from == null || to == null || to <= from) throw fail("expected_field_not_found");
        JsonObject vehicle = vehicle(userId, str(body, "vehicle_licenseplate"));
        if (vehicle == null) throw fail("expected_field_not_found");
        JsonObject pm = chargeable(userId, str(body, "payment_method"));
        JsonObject booking = area.has("booking") ? area.getAsJsonObject("booking") : null;
        if (booking == null || !bool(booking, "allowed") || !pickupAllowed(area)) throw fail("pickup_not_allowed_error");
        int advance = booking.has("advance_booking_minutes") ? booking.get("advance_booking_minutes").getAsInt() : 0;
        if (from < System.currentTimeMillis() + advance * 60_000L) throw fail("pickup_not_allowed_error");
        if (!open(area, from)) throw fail("AREA_CLOSED");
        List<String> serviceIds = new ArrayList<>();
        for (JsonElement e : arr(body, "services_ids")) serviceIds.add(e.getAsString());
        cost(area, from, to, str(body, "parkingtype"), serviceIds);
        b.addProperty("area", str(area, "_id"));
        b.addProperty("vehicle_licenseplate", str(vehicle, "licenseplate"));
        b.addProperty("payment_method", str(pm, "_id"));
        b.addProperty("time_reservation", date(from));
        b.addProperty("time_return", date(to));
        b.add("services", idList(serviceIds));
        b.addProperty("parkingtype", str(body, "parkingtype"));
        b.addProperty("return_flight_id", str(body, "return_flight_id"));
        b.addProperty("expense_info", str(body, "expense_info"));
    }

    /** The payment method named (it must be the user's), else the active one. */
    private JsonObject chargeable(String userId, String id) {
        for (JsonObject pm : list(paymentMethods, userId)) {
            if (blank(id) ? bool(pm, "active") : id.equals(str(pm, "_id"))) return pm;
        }
        throw fail("no_payment_method");
    }

    private boolean pickupAllowed(JsonObject area) {
        return !area.has("pickup_allowed") || bool(area, "pickup_allowed");
    }

    // ------------------------------------------------------------------ requests

    /** The user's live request (states 0-5, not cancelled), or {} when there is none. */
    JsonObject currentRequest(String userId) {
        JsonObject r = activeRequest(userId);
        return r == null ? new JsonObject() : out(r);
    }

    private JsonObject activeRequest(String userId) {
        for (JsonObject r : requests.values()) {
            if (userId.equals(str(r, "$user")) && !r.has("$cancelled") && state(r) < FINISHED) return r;
        }
        return null;
    }

    JsonObject createRequest(String userId, JsonObject body) {
        if (activeRequest(userId) != null) throw fail("ALREADY_HAS_REQUEST");
        JsonObject area = findArea(str(body, "area_pickup"));
        if (area == null) throw fail("expected_field_not_found");
        if (!pickupAllowed(area)) throw fail("pickup_not_allowed_error");
        if (!open(area, System.currentTimeMillis())) throw fail("AREA_CLOSED");
        JsonObject r = newRequest(userId, area, str(body, "vehicle"), str(body, "payment_method"), str(body, "parkingtype"),
                str(body, "return_flight_id"), str(body, "expense_info"), point(body, "pickup_location"), point(body, "coordinates"));
        return out(r);
    }

    private JsonObject newRequest(String userId, JsonObject area, String plate, String paymentMethodId, String parkingTypeId,
                                  String flight, String expenseInfo, JsonArray pickupPoint, JsonArray userPoint) {
        JsonObject vehicle = vehicle(userId, plate);
        if (vehicle == null) throw fail("expected_field_not_found");
        JsonObject pm = chargeable(userId, paymentMethodId);
        parkingType(area, parkingTypeId);
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("_id", newId());
        r.addProperty("$user", userId);
        r.addProperty("client_stateview", PICKUP_CREATED);
        r.add("area_pickup", areaRef(area));
        r.addProperty("area_group", str(area, "group"));
        r.addProperty("pickup_confirmation_code", String.format("%04d", random.nextInt(10000)));
        JsonArray defaultPoint = area.has("default_pickup_location") ? area.getAsJsonArray("default_pickup_location").deepCopy() : null;
        r.add("pickup_location", pickupPoint != null && !zero(pickupPoint) ? pickupPoint : defaultPoint);
        if (userPoint != null && !zero(userPoint)) r.add("$user_location", userPoint);
        r.addProperty("pickup_time", date(now));
        r.add("services", new JsonArray());
        r.addProperty("vehicle", str(vehicle, "licenseplate"));
        r.addProperty("payment_method", str(pm, "_id"));
        r.addProperty("parkingtype", parkingTypeId);
        r.addProperty("return_flight_id", flight);
        r.addProperty("expense_info", expenseInfo);
        r.addProperty("updated", date(now));
        requests.put(str(r, "_id"), r);
        JsonObject u = users.get(userId);
        u.addProperty("request_count", u.get("request_count").getAsInt() + 1);
        u.addProperty("last_request_time", date(now));
        log("request " + str(r, "_id") + " created by user " + userId + " at " + str(area, "_id"));
        return r;
    }

    JsonObject requestReturn(String userId, String id, JsonObject body) {
        JsonObject r = ownRequest(userId, id);
        if (state(r) != PARKED) throw fail("INVALID_REQUEST_STATE");
        JsonObject area = findArea(str(body, "area_return"));
        if (area == null) area = areaOfTile(str(body, "area_return"));
        if (area == null) throw fail("expected_field_not_found");
        if (!open(area, System.currentTimeMillis())) throw fail("AREA_CLOSED");
        setReturn(r, area);
        return out(r);
    }

    private void setReturn(JsonObject r, JsonObject area) {
        r.add("area_return", areaRef(area));
        r.add("return_location", area.has("default_pickup_location") ? area.getAsJsonArray("default_pickup_location").deepCopy() : null);
        r.addProperty("return_confirmation_code", String.format("%04d", random.nextInt(10000)));
        r.addProperty("return_time", date(System.currentTimeMillis()));
        setState(r, RETURN_REQUESTED);
    }

    /** The cover area a grid tile's area code (or tile _id) points at. */
    private JsonObject areaOfTile(String code) {
        if (blank(code)) return null;
        for (Map.Entry<String, JsonElement> grid : areaGrids.entrySet()) {
            for (JsonElement e : grid.getValue().getAsJsonArray()) {
                JsonObject hit = tile(e.getAsJsonObject(), code);
                if (hit != null) return findArea(str(hit, "area"));
            }
        }
        return null;
    }

    private JsonObject tile(JsonObject tile, String code) {
        if (code.equalsIgnoreCase(str(tile, "area")) || code.equalsIgnoreCase(str(tile, "_id"))) return tile.has("area") ? tile : null;
        for (JsonElement c : arr(tile, "children")) {
            JsonObject hit = tile(c.getAsJsonObject(), code);
            if (hit != null) return hit;
        }
        return null;
    }

    JsonObject cancelRequest(String userId, String id) {
        JsonObject r = ownRequest(userId, id);
        if (state(r) > PICKUP_ASSIGNED || r.has("$cancelled")) throw fail("INVALID_REQUEST_STATE");
        r.addProperty("$cancelled", true);
        r.addProperty("updated", date(System.currentTimeMillis()));
        return new JsonObject();
    }

    JsonObject cancelReturn(String userId, String id) {
        JsonObject r = ownRequest(userId, id);
        if (state(r) != RETURN_REQUESTED && state(r) != RETURN_ASSIGNED) throw fail("INVALID_REQUEST_STATE");
        for (String k : new String[]{"area_return", "return_location", "return_confirmation_code", "return_time", "valet_return"}) r.remove(k);
        setState(r, PARKED);
        return out(r);
    }

    JsonObject feedback(String userId, String id, JsonObject body) {
        JsonObject r = ownRequest(userId, id);
        if (state(r) != DELIVERED) throw fail("INVALID_REQUEST_STATE");
        JsonObject invoice = r.getAsJsonObject("invoice");
        float tip = body.has("gratification") && !body.get("gratification").isJsonNull() ? body.get("gratification").getAsFloat() : 0f;
        invoice.addProperty("gratification", tip);
        invoice.addProperty("total", invoice.get("total").getAsFloat() + tip);
        JsonObject fb = new JsonObject();
        for (String k : new String[]{"pickup_rating", "return_rating", "feedback", "gratification"}) if (body.has(k)) fb.add(k, body.get(k));
        r.add("$feedback", fb);
        setState(r, FINISHED);
        return new JsonObject();
    }

    JsonArray history(String userId) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject r : requests.values()) if (userId.equals(str(r, "$user")) && !r.has("$cancelled") && state(r) == FINISHED) done.add(r);
        done.sort(Comparator.comparing((JsonObject r) -> str(r, "pickup_time")).reversed());
        return outList(done);
    }

    JsonObject changeExtraService(String userId, String serviceId, boolean add) {
        JsonObject r = activeRequest(userId);
        if (r == null) throw notFound();
        JsonObject s = extraService(serviceId);
        if (s == null || !offered(s, str(r.getAsJsonObject("area_pickup"), "_id"))) throw notFound();
        if (state(r) >= DELIVERED) throw fail("INVALID_REQUEST_STATE");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("services")) ids.add(str(e.getAsJsonObject(), "_id"));
        if (add && !ids.contains(serviceId)) ids.add(serviceId);
        if (!add) ids.remove(serviceId);
        r.add("services", idList(ids));
        r.addProperty("updated", date(System.currentTimeMillis()));
        JsonObject o = new JsonObject();
        o.add("services", idList(ids));
        return o;
    }

    private JsonObject ownRequest(String userId, String id) {
        JsonObject r = requests.get(id);
        if (r == null || !userId.equals(str(r, "$user"))) throw notFound();
        return r;
    }

    // ------------------------------------------------------------------ the valet's side (operator)

    /**
     * Moves a request to a state as the valets' side would: "assigned" (1), "parked" (2),
     * "return_requested" (3), "returning" (4), "delivered" (5), "finished" (6), "cancelled", or the
     * number. What the state needs and is missing is filled: the pickup valet from 1, the return
     * area/code from 3 (the pickup area when none was asked), the return valet from 4, the invoice from 5.
     */
    JsonObject advance(String requestId, String state) {
        JsonObject r = requests.get(requestId);
        if (r == null) throw notFound();
        if ("cancelled".equalsIgnoreCase(state)) {
            r.addProperty("$cancelled", true);
            r.addProperty("updated", date(System.currentTimeMillis()));
            return out(r);
        }
        int target = stateNumber(state);
        if (target >= PICKUP_ASSIGNED && !r.has("valet_pickup")) r.add("valet_pickup", nextValet());
        if (target >= RETURN_REQUESTED && !r.has("area_return")) setReturn(r, areaOrThrow(str(r.getAsJsonObject("area_pickup"), "_id")));
        if (target >= RETURN_ASSIGNED && !r.has("valet_return")) r.add("valet_return", nextValet());
        if (target >= DELIVERED && !r.has("invoice")) r.add("invoice", invoice(r));
        setState(r, target);
        log("request " + requestId + " -> state " + target);
        return out(r);
    }

    private static int stateNumber(String state) {
        switch (state == null ? "" : state.toLowerCase(Locale.ROOT)) {
            case "created": return PICKUP_CREATED;
            case "assigned": return PICKUP_ASSIGNED;
            case "parked": return PARKED;
            case "return_requested": return RETURN_REQUESTED;
            case "returning": return RETURN_ASSIGNED;
            case "delivered": return DELIVERED;
            case "finished": return FINISHED;
            default:
                try {
                    int n = Integer.parseInt(state.trim());
                    if (n >= PICKUP_CREATED && n <= FINISHED) return n;
                } catch (RuntimeException ignored) {
                    // falls through to the error below
                }
                throw fail("INVALID_REQUEST_STATE");
        }
    }

    /** The bill at delivery: the stay from pickup to now, parking type, services, less the user's credit. */
    private JsonObject invoice(JsonObject r) {
        JsonObject area = areaOrThrow(str(r.getAsJsonObject("area_pickup"), "_id"));
        List<String> ids = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("services")) ids.add(str(e.getAsJsonObject(), "_id"));
        long from = parseDate(str(r, "pickup_time"));
        float[] parts = cost(area, from, Math.max(from, System.currentTimeMillis()), str(r, "parkingtype"), ids);
        float pretotal = parts[0] + parts[1] + parts[2];
        JsonObject u = users.get(str(r, "$user"));
        float discount = Math.min(u.get("credit").getAsFloat(), pretotal);
        u.addProperty("credit", u.get("credit").getAsFloat() - discount);
        JsonObject inv = new JsonObject();
        inv.addProperty("discount", discount);
        inv.addProperty("parking", parts[0]);
        inv.addProperty("parkingtype", parts[1]);
        inv.addProperty("services", parts[2]);
        inv.addProperty("pretotal", pretotal);
        inv.addProperty("gratification", 0f);
        inv.addProperty("total", pretotal - discount);
        return inv;
    }

    private JsonObject nextValet() {
        if (valets.isEmpty()) {
            JsonObject v = new JsonObject();
            v.addProperty("_id", newId());
            v.addProperty("name", "Valet");
            return v;
        }
        return valets.get(nextValet++ % valets.size()).deepCopy();
    }

    /** The request's raw state for tests: its reply shape, or null when there is no such request. */
    JsonObject request(String requestId) {
        JsonObject r = requests.get(requestId);
        return r == null ? null : out(r);
    }

    JsonArray allRequests() {
        JsonArray a = new JsonArray();
        for (JsonObject r : requests.values()) {
            JsonObject o = out(r);
            o.addProperty("user", str(r, "$user"));
            o.addProperty("cancelled", r.has("$cancelled"));
            if (r.has("$feedback")) o.add("feedback", r.get("$feedback").deepCopy());
            a.add(o);
        }
        return a;
    }

    /** For the tracking socket: whether the token's user owns the request. */
    boolean mayTrack(String token, String requestId) {
        String userId = userForToken(token);
        JsonObject r = requestId == null ? null : requests.get(requestId);
        return userId != null && r != null && userId.equals(str(r, "$user"));
    }

    private static int state(JsonObject r) {
        return r.get("client_stateview").getAsInt();
    }

    private void setState(JsonObject r, int state) {
        r.addProperty("client_stateview", state);
        r.addProperty("updated", date(System.currentTimeMillis()));
    }

    private static JsonObject areaRef(JsonObject area) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(area, "_id"));
        o.addProperty("name", str(area, "name"));
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private String newId() {
        return String.format("%024x", ++seq);
    }

    private String hex(int chars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < chars) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** A time in the one format the app parses: yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC, millis always present. */
    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    /** Reads that format, or any ISO-8601 instant/offset time, or epoch millis; null if none fits. */
    static Long parseDate(String s) {
        if (blank(s)) return null;
        SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        f.setLenient(false);
        try {
            return f.parse(s).getTime();
        } catch (ParseException ignored) {
            // try the others
        }
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException ignored) {
            // try the others
        }
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
            // try the others
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray point(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() >= 2 ? e.getAsJsonArray().deepCopy() : null;
    }

    private static boolean zero(JsonArray point) {
        return point.get(0).getAsDouble() == 0 && point.get(1).getAsDouble() == 0;
    }

    private static JsonArray idList(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            a.add(o);
        }
        return a;
    }

    /** A copy without the server's own "$" keys and without nulls. */
    static JsonObject out(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("$") && !e.getValue().isJsonNull()) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    private static JsonArray outList(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(out(o));
        return a;
    }

    private static <T> List<T> list(Map<String, List<T>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e instanceof JsonNull || !e.isJsonPrimitive()) return null;
        return e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive && e.getAsBoolean();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
