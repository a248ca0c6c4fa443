/*
 * Stand-in for the Intercom SDK's UserAttributes (io.intercom.android.sdk), written for this build
 * because the library is not served here. The attributes of a user, standard and custom.
 */
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserAttributes {

    private final Map<String, Object> attributes;

    private UserAttributes(Builder builder) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
    }

    /**
     * Standard attributes under their own names ("user_id", "email", "name", "phone"), custom
     * ones under "custom_attributes".
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public static class Builder {

        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder withUserId(String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            customAttributes.put(key, value);
            return this;
        }

        public Builder withCustomAttributes(Map<String, ?> custom) {
            customAttributes.putAll(custom);
            return this;
        }

        public UserAttributes build() {
            if (!customAttributes.isEmpty()) {
                attributes.put("custom_attributes", Collections.unmodifiableMap(new LinkedHashMap<>(customAttributes)));
            }
            return new UserAttributes(this);
        }
    }
}
