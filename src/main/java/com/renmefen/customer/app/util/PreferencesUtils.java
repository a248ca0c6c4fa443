/*
 * Saves and reads values in the injected SharedPreferences by key. put and get pick the matching
 * typed accessor for String, Boolean, Integer, Long and Float. Any other type goes through JSON
 * text made by a Gson instance from createGsonBuilder, whose Date adapters write and read dates as
 * epoch milliseconds. Writes are committed with apply.
 */
package com.renmefen.customer.app.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class PreferencesUtils {

    SharedPreferences preferences;

    @Inject
    public PreferencesUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // A null object falls through to here and is stored as a null string, which
            // SharedPreferences treats as removing the key. Other objects, such as a
            // RenmefenService, are stored as JSON.
            String json = null;
            if (object != null) {
                Gson gson = createGsonBuilder().create();
                json = gson.toJson(object);
            }
            editor.putString(key, json);

        }
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the new value.
        editor.apply();
    }

    public <T> T get(String key, Class<T> type, T def) {
        if (key == null || type == null) {
            return null;
        }
        // Any failure returns null rather than def. This covers a stored value of another type
        // (ClassCastException), a null def for Boolean, Integer, Long or Float (unboxing throws),
        // and unparsable JSON.
        try {
            if (type.equals(String.class)) {
                return type.cast(preferences.getString(key, (String) def));
            } else if (type.equals(Boolean.class)) {
                return type.cast(preferences.getBoolean(key, (Boolean) def));
            } else if (type.equals(Integer.class)) {
                return type.cast(preferences.getInt(key, (Integer) def));
            } else if (type.equals(Long.class)) {
                return type.cast(preferences.getLong(key, (Long) def));
            } else if (type.equals(Float.class)) {
                return type.cast(preferences.getFloat(key, (Float) def));
            } else {
                // def must be a String or null here because it is cast to String. A missing key
                // with a null def gives null JSON, which Gson turns into null.
                String json = preferences.getString(key, (String)def);
                Gson gson = createGsonBuilder().create();
                T p = gson.fromJson(json, type);
                return type.cast(p);
            }
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "getPreferences exception" + ex.getMessage());
            return null;
        }
    }

    public GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // An empty string becomes a null Date; any other text must parse as a long. For
                // example, "1000" becomes one second after the epoch.
                if (json.getAsString() == null || "".compareTo(json.getAsString()) == 0)
                    return null;
                else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(Long.parseLong(json.getAsString()));
                    return cal.getTime();
                }
            }
        });

        gsonBuilder.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
            public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                // Writes dates as JSON numbers of milliseconds, the form the deserializer's
                // Long.parseLong reads back.
                return new JsonPrimitive(src.getTime());
            }
        });

        return gsonBuilder;
    }
}
