/*
 * Attaches the session token as a Bearer Authorization header. While logged out, it refuses any
 * request unless the full URL string contains "register" or "auth". On a 401 response it clears
 * the session through SessionManager, then throws an UNAUTHORIZED NetworkException.
 */
package com.renmefen.customer.app.data;

import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.data.customer.datasources.api.responses.RestError;
import com.renmefen.customer.domain.exceptions.NetworkException;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

   private final SessionManager sessionManager;

   public SessionInterceptor(SessionManager sessionManager) {
      this.sessionManager = sessionManager;
   }

   @Override public Response intercept(Chain chain) throws IOException {

      Request request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer " + sessionManager.getToken())
            .build();

      HttpUrl url = request.url();

      // This is a substring match on the whole URL, so a host, path or query containing either
      // word also skips the login check.
      if (!url.toString().contains("register") && !url.toString().contains("auth") && !sessionManager.isLoggedIn()) {
         LogUtils.error(getClass(), "EMPTY TOKEN");
         throw new NetworkException(new RestError("UNAUTHORIZED"));
      }

      Response response = chain.proceed(request);

      // Only 401 clears the session; other error codes are returned unchanged to the interceptors
      // earlier in the chain.
      if (!response.isSuccessful() && response.code() == 401) {
         LogUtils.error(getClass(), "UNAUTHORIZED");
         sessionManager.clear();
         throw new NetworkException(new RestError("UNAUTHORIZED"));
      }

      return response;
   }
}
