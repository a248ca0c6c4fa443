/*
 * Supplies app-wide configuration and image loading: the REST endpoint, read from preferences with
 * a built-in default, and a user-agent string describing the device and app build. It also
 * supplies a shared Picasso wrapped by an ImageLoader, a boolean flag and the tracking socket URL.
 * Every binding except the endpoint is a singleton, so the endpoint is read from preferences again
 * each time it is injected.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;
import android.os.Build;

import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.ui.imageloader.PicassoImageLoader;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DataModule {
  /**
   * First field of the user-agent string built below.
   */
  private static final String OS =  "Android";

  /**
   * Left unscoped, so a value stored under endpoint_key is picked up the next time the endpoint is
   * injected. Until such a value exists, the default URL is returned.
   */
  @Provides @Named("endpoint")
  public String provideEndpoint(PreferencesUtils preferencesUtils){
    return preferencesUtils.get("endpoint_key", String.class, "https://api.backend.example");
  }

  @Singleton @Provides @Named("userAgent")
  public String provideUserAgent(){
    final String manufacturer = Build.MANUFACTURER;
    final String model = Build.MODEL;
    final String systemVersion = Build.VERSION.RELEASE;
    final String appVersion = "1.13.1";
    final int buildVersion = 993;
    // Produces five semicolon-separated fields, with the build number in parentheses after the app
    // version. For example, a device reporting release 13 gives
    // "Android;<manufacturer>;<model>;13;1.13.1(993)".
    return String.format("%s;%s;%s;%s;%s(%d)", OS, manufacturer, model, systemVersion, appVersion, buildVersion);
  }

  @Singleton
  @Provides
  public Picasso providePicasso(Application application) {
    Picasso picasso = Picasso.with(application);
    // Turns off Picasso's debug indicators, the colored markers on each image that show where it
    // was loaded from.
    picasso.setIndicatorsEnabled(false);
    return picasso;
  }

  /**
   * Receives the singleton Picasso above, so all image loading through ImageLoader shares one
   * Picasso instance and its cache.
   */
  @Singleton @Provides
  public ImageLoader provideImageLoader(Picasso picasso){
    return new PicassoImageLoader(picasso);
  }

  /**
   * Binds the plain boolean type with no qualifier, so any unqualified boolean injected from this
   * graph receives false.
   */
  @Singleton @Provides
  public boolean provideFlag(){
    return false;
  }

  @Singleton @Provides @Named("socketEndpoint")
  public String provideTrackingUrl(){
    return "http://tracking.backend.example:8050";
  }

}
