/*
 * Stamps each request with the configured User-Agent and times the round trip. Timing is reported
 * under a path in which 24-character hex ids are replaced by ":id". Failures are reported to
 * AnalyticsManager. Any response outside the 2xx range is turned into a thrown NetworkException
 * here, so code calling through this interceptor only ever gets successful responses back.
 */
package com.renmefen.customer.app.data;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.data.customer.datasources.api.responses.RestError;
import com.renmefen.customer.domain.exceptions.NetworkException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the User-Agent header, tracks response times and turns HTTP errors into NetworkExceptions.
 */
public class AnalyticsInterceptor implements Interceptor {

   private final String userAgent;

   public AnalyticsInterceptor(String userAgent) {
      this.userAgent = userAgent;
   }

   @Override public Response intercept(Chain chain) throws IOException {

      Request request = chain.request().newBuilder().addHeader("User-Agent", userAgent).build();

      // The check is exact: only an Authorization header that is just "Bearer" is rejected. It
      // happens before the request is sent, so nothing is timed or tracked for it.
      if (TextUtils.equals(request.headers().get("Authorization"), "Bearer")) {
         throw new NetworkException(new RestError("UNAUTHORIZED"));
      } else {

         String urlPath = "";

         Uri myUri = Uri.parse(request.url().toString());
         String path = myUri.getPath();

         // Example: path "/api/cars/5a1b2c3d4e5f6a7b8c9d0e1f" splits to "", "api", "cars" and the
         // id. The loop builds "//api/cars/:id", and replaceFirst below drops one leading slash,
         // giving "/api/cars/:id". The regex matches only lowercase hex and is anchored only at
         // the end, so a longer segment has just its last 24 characters replaced.
         String pathSegments[] = path.split("/");

         for (String pathSegment : pathSegments) {
            urlPath += "/" + pathSegment.replaceAll("[a-f\\d]{24}$", ":id");
         }

         urlPath = urlPath.replaceFirst("/", "");

         // The measured span covers everything later in the chain; if that throws, this method
         // exits before trackTiming runs.
         long t1 = System.currentTimeMillis();

         Response response = chain.proceed(request);

         long t2 = System.currentTimeMillis();

         AnalyticsManager.trackTiming("Response time", urlPath, t2 - t1);

         if (!response.isSuccessful()) {

            /* section: Responses HTTP error codes */

            AnalyticsManager.trackEvent("Network error", response.code() + "", urlPath);

            NetworkException networkException;

            switch (response.code()) {
            case 401:
               networkException = new NetworkException(new RestError("UNAUTHORIZED"));
               break;
            case 404:
               networkException = new NetworkException(new RestError("NOT_FOUND"));
               break;
            default:
               // An empty body makes Gson return null, and a body that is not valid JSON is
               // treated the same way; both are handled below.
               RestError restError;
               try {
                  // A plain Gson is used here, so RestError fields are read whether or not they
                  // carry @Expose. Reading string() consumes the response body.
                  restError = new Gson().fromJson(response.body().string(), RestError.class);
               } catch (JsonParseException e) {
                  restError = null;
               }

               if (restError != null) {
                  networkException = new NetworkException(restError);
               } else {
                  networkException = new NetworkException();
               }
               break;
            }

            throw networkException;

            /* end section: Responses HTTP error codes */
         }

         return response;
      }
   }
}
