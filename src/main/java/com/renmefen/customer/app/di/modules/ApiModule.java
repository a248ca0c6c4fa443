/*
 * Builds the HTTP and socket stack. A Gson, a disk Cache and three interceptors feed the
 * OkHttpClient, which Retrofit wraps to create CustomerApiService and InfoService, and those back
 * the repositories and network data source. Base URLs, user agent and debug flag come from other
 * modules of the component. Scoping differs per method, so some objects are shared for the process
 * while others are rebuilt on each injection.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmefen.customer.app.data.AnalyticsInterceptor;
import com.renmefen.customer.app.data.SessionInterceptor;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.data.customer.datasources.api.AreaRepositoryImp;
import com.renmefen.customer.data.customer.datasources.api.CustomerNetworkDataSourceImp;
import com.renmefen.customer.data.customer.datasources.api.RenmefenServiceRepositoryImp;
import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.data.customer.datasources.api.services.InfoService;
import com.renmefen.customer.data.customer.datasources.socket.SocketService;
import com.renmefen.customer.data.customer.datasources.socket.SocketServiceImp;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;

import dagger.Module;
import dagger.Provides;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module public class ApiModule {

   @Provides @Singleton
   public CustomerNetworkDataSource provideCustomerNetworkDataSource(SessionManager sessionManager,
         CustomerApiService customerApiService, Gson gson) {
      return new CustomerNetworkDataSourceImp(sessionManager, customerApiService, gson);
   }

   /**
    * Unscoped: each call builds a new Retrofit, reading the endpoint value at that moment, while
    * singletons keep the Retrofit they were first built with. Retrofit rejects a base URL whose
    * path does not end in a slash.
    */
   @Provides public Retrofit provideRetrofit(@Named("endpoint") String baseUrl, GsonConverterFactory gSonConverterFactory,
         OkHttpClient okHttpClient) {

      return new Retrofit.Builder().baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(gSonConverterFactory)
            .build();
   }

   @Provides @Singleton public AreaRepository provideAreaRepository(CustomerApiService customerApiService) {
      return new AreaRepositoryImp(customerApiService);
   }

   @Provides @Singleton
   public RenmefenServiceRepository provideRenmefenServiceRepository(CustomerApiService customerApiService) {
      return new RenmefenServiceRepositoryImp(customerApiService);
   }

   /*SOCKET CONFIG*/

   @Provides public Socket provideSocket(@Named("socketEndpoint") String baseUrl, SessionManager sessionManager, ServiceManager serviceManager) {
      // Unscoped, so the token and the current service id are read each time a Socket is injected.
      // With no current service, requestId is sent empty.
      try {
         IO.Options options = new IO.Options();
         // forceNew makes the Socket.IO client open a new Manager rather than reuse one cached for
         // the same URL, so each Socket carries its own query.
         options.forceNew = true;
         options.query = "token=" + sessionManager.getToken() + "&requestId=" + (serviceManager.getCurrentService() != null ? serviceManager.getCurrentService().getId() : "");
         return IO.socket(baseUrl, options);
      } catch (URISyntaxException e) {
         // A malformed socketEndpoint surfaces as an unchecked exception at injection time.
         throw new RuntimeException(e);
      }
   }

    /*HTTP CONFIG*/

   @Provides @Singleton public HttpLoggingInterceptor provideHttpLoggingInterceptor() {

      HttpLoggingInterceptor httpLoggingInterceptor =
            new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
               @Override public void log(String message) {
                  Timber.tag("OkHttp").d(message);
               }
            });
      // At NONE nothing is logged even when provideClient adds this interceptor; messages reach
      // Timber under the "OkHttp" tag only at a higher level.
      httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
      return httpLoggingInterceptor;
   }

   @Provides @Singleton public AnalyticsInterceptor provideAnalyticsInterceptor(@Named("userAgent") String userAgent) {
      return new AnalyticsInterceptor(userAgent);
   }

   @Provides @Singleton public SessionInterceptor provideSessionInterceptor(SessionManager sessionManager) {
      return new SessionInterceptor(sessionManager);
   }

   @Provides @Singleton public OkHttpClient provideClient(boolean withDebug,
         AnalyticsInterceptor analyticsInterceptor, SessionInterceptor sessionInterceptor,
         HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
      // OkHttp runs application interceptors in the order added. AnalyticsInterceptor sees each
      // request before SessionInterceptor adds Authorization, and its timing includes
      // SessionInterceptor and any logging. A NetworkException from SessionInterceptor passes back
      // up through it. Timeouts are 5 s to connect and 12 s per read or write.
      OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(12, TimeUnit.SECONDS)
            .readTimeout(12, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(sessionInterceptor);

      if (withDebug) {
         builder.addInterceptor(httpLoggingInterceptor);
      }

      return builder.build();
   }

   @Provides @Singleton public Cache provideCache(Application application) {
      // If creating the Cache throws, null is returned. ApiModule_ProvideCacheFactory rejects
      // null, so injection then fails with NullPointerException.
      Cache cache = null;
      try {
         // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the "http" folder of the app cache
         // directory.
         cache = new Cache(new File(application.getCacheDir(), "http"), 10 * 1024 * 1024); // 10 MB
      } catch (Exception ex) {
         LogUtils.debug(getClass().getSimpleName(), ex.getMessage());
      }
      return cache;
   }

   @Provides @Singleton public GsonConverterFactory provideGsonConverterFactory() {
      // create() with no argument uses a default Gson, so Retrofit's response parsing ignores
      // @Expose, unlike the Gson from provideGson.
      return GsonConverterFactory.create();
   }

   @Provides @Singleton public Gson provideGson() {
      return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
   }

   /**
    * Unscoped like provideRetrofit, so each injection builds a new Retrofit and a new service
    * proxy; InfoService below is created once.
    */
   @Provides public CustomerApiService provideApiService(Retrofit retrofit) {
      return retrofit.create(CustomerApiService.class);
   }

   @Provides @Singleton public InfoService provideInfoService(Retrofit retrofit) {
      return retrofit.create(InfoService.class);
   }

   /**
    * Binds the interface to SocketServiceImp as Dagger constructs it; whether one instance is
    * shared depends on that class's own scope.
    */
   @Provides public SocketService provideSocketService(SocketServiceImp socketService) {
      return socketService;
   }
}
