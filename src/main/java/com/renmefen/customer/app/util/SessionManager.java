/*
 * Keeps the signed-in session. The auth token is cached in memory and saved under "token_key",
 * while the customer is held only in memory. Setting a customer registers that person with the
 * Intercom client and updates their attributes. clear empties memory and the saved token, user and
 * current-service entries, then resets Intercom.
 */
package com.renmefen.customer.app.util;

import android.text.TextUtils;
import android.util.Log;

import com.renmefen.customer.domain.entities.Customer;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {

    private Customer customer;
    private String token;

    private PreferencesUtils preferencesUtils;

    public SessionManager(PreferencesUtils preferencesUtils) {
        this.preferencesUtils = preferencesUtils;
    }

    public boolean isLoggedIn() {
        // Logged in means a non-empty token, read from memory or else from preferences, so a
        // session survives a process restart.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Clears memory and storage, then resets Intercom so the user is logged out there as well.
     * The cached customer and current request stored beside the token go too, so the next user to
     * log in is shown nothing of this one.
     */
    public void clear() {
        token = null;
        customer = null;
        preferencesUtils.put("token_key", null);
        preferencesUtils.put("user_key", null);
        preferencesUtils.put("current_service", null);
        resetIntercom();
    }

    public String getToken() {
        // An empty in-memory token triggers a preference read on every call, because the value
        // read is not cached back into token. A missing key gives "".
        if (TextUtils.isEmpty(token))
            return preferencesUtils.get("token_key", String.class, "");
        return token;
    }

    public void setToken(String token) {
        // A null token is stored as null, which removes "token_key".
        this.token = token;
        // save to preference too
        preferencesUtils.put("token_key", this.token);
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
        // A null customer clears the field but leaves the Intercom registration in place; only
        // clear resets Intercom.
        if (customer != null) {
            registerUser(customer);
        }
    }

    /**
     * Attributes are built from the customer field, not the argument. The field must therefore
     * already hold a customer, or buildUserAttributes throws; setCustomer assigns the field first.
     */
    public synchronized void registerUser(Customer customer) {
        registerIntercomUser(customer);
        // Registration already carries the attributes, and this call sends them once more as an
        // update.
        updateIntercomUser();
        Log.d(SessionManager.class.getSimpleName(),"Registering in intercom");
    }

    private synchronized void updateIntercomUser() {
        Intercom.client().updateUser(buildUserAttributes());
    }

    private UserAttributes buildUserAttributes() {
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put("first Name", customer.getFirstName());
        attrMap.put("last Name", customer.getLastName());
        attrMap.put("environment", "Production");
        attrMap.put("credit", customer.getCredit());
        attrMap.put("request count", customer.getRequestCount());
        attrMap.put("company", customer.getCompany());
        attrMap.put("created", customer.getCreated());
        attrMap.put("last request time", customer.getLastRequestTime());
        // The vehicle count and city are added only when present; the other attributes are added
        // even when their values are null.
        if (customer.getVehicles() != null)
            attrMap.put("vehicles count", customer.getVehicles().size());
        if (customer.getCity() != null)
            attrMap.put("city", customer.getCity().getId());

         return new UserAttributes.Builder()
            .withUserId(customer.getId())
            .withEmail(customer.getEmail())
            .withName(customer.getFirstName() + " " + customer.getLastName())
            .withPhone(customer.getPhoneNumber())
            .withCustomAttributes(attrMap)
            .build();
    }

     /**
      * Sends one custom attribute by name for the user already registered.
      */
     public void updateCustomAttribute(String name, Object value) {
        UserAttributes attributes = new UserAttributes.Builder()
                .withCustomAttribute(name,value).build();
        Intercom.client().updateUser(attributes);
    }

    private void registerIntercomUser(Customer customer) {
         Intercom.client().registerIdentifiedUser(Registration.create()
                 .withUserId(customer.getId())
                 .withEmail(customer.getEmail())
                 .withUserAttributes(buildUserAttributes()));
    }

    private void resetIntercom() {
     Intercom.client().reset();
    }
}
