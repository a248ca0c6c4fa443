/*
 * Static helpers that check network state, copy a list of coordinates, build absolute URLs, and
 * register or unregister objects on an Otto bus.
 */
package com.renmefen.customer.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Any connected active network counts, roaming or not; with no active network the result
        // is false.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if(activeNetwork.isRoaming()) {
                return true;
            }
            return true;
        }
        return false;
    }

    public static List<LatLng> copyLatLngs(List<LatLng> latLngs) {
        // Builds a new list holding the same LatLng objects, so changing the copy leaves the
        // source list unchanged; a null source throws.
        List<LatLng> result = new ArrayList<>();
        for(LatLng latLng : latLngs) {
            result.add(latLng);
        }
        return result;
    }

    public static String toAbsoluteUrl(String relativeUrl) {

        String baseUrl = "https://api.service.example";

        if(TextUtils.isEmpty(relativeUrl)) {
            return null;
        } else if (relativeUrl.contains("http://") || relativeUrl.contains("https://")) {
            return relativeUrl;
        }
        return baseUrl + relativeUrl;
    }

    public static void register(Bus bus, Object object) {
        // Exceptions from the bus, such as those from unregistering an object that was never
        // registered, are swallowed. Callers can therefore use these helpers without tracking
        // registration state.
        try {
            bus.register(object);
        } catch (Exception ex) {
            //Just eat the exceptions
        }
    }

    public static void unregister(Bus bus, Object object) {
        try {
            bus.unregister(object);
        } catch (Exception ex) {
            //Just eat the exceptions
        }
    }
}
