package com.renmefen.customer.app;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.renmefen.customer.app.di.components.AppComponent;
import com.renmefen.customer.app.di.components.DaggerAppComponent;
import com.renmefen.customer.app.di.modules.AppModule;
import com.renmefen.customer.app.services.LocationService;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;
import io.intercom.android.sdk.Intercom;

/**
 * Application entry point; extends MultiDexApplication so classes beyond the first dex file can be
 * loaded.
 */
public class RenmefenApplication extends MultiDexApplication {

   /*Dependency Injection*/
   public static AppComponent appComponent;

   private boolean debugEnabled;
   private boolean crashReportingEnabled;

   @Override public void onCreate() {
      super.onCreate();

      // LeakCanary runs heap analysis in a separate process that also creates this Application.
      // Returning here keeps that process from starting crash reporting, analytics, Intercom and
      // the DI graph.
      if (LeakCanary.isInAnalyzerProcess(this)) {
         // This process is dedicated to LeakCanary for heap analysis.
         // You should not init your app in this process.
         return;
      }

      // Crash reporting starts first, so it is already active while the later init steps run.
      initCrashlytics();
      initAnalytics();
      initHooks();
      initIntercom();

      // appComponent is static and assigned only here, so it is null before onCreate runs and
      // stays null in the LeakCanary process.
      appComponent = DaggerAppComponent.builder()
            .appModule(new AppModule(this))
            .build();
   }

   private void initIntercom() {

      Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");

      // The Intercom launcher is hidden, so the messenger only opens when code asks for it.
      Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
   }

   @Override protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // Runs in attachBaseContext, before onCreate, so secondary dex classes can load by the time
      // onCreate runs.
      MultiDex.install(this);
   }

   private void initHooks() {
   }

   private void initAnalytics() {
      AnalyticsManager.init(this);
   }

   private void initCrashlytics() {

      // disabled(false) keeps Crashlytics reporting on.
      final CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
      Fabric.with(this, new Crashlytics.Builder().core(core).build(), new Crashlytics());
   }

   /*Dependency Injection*/
   public AppComponent getAppComponent() {
      // Returns the static component, which is null until onCreate has built it.
      return appComponent;
   }

   public void startLocationService() {
      // Calling this again while LocationService is running does not create a second instance;
      // Android delivers another start to the running service.
      startService(new Intent(this, LocationService.class));
   }

   /**
    * Provides the debug mode for the application.
    */
   public boolean isDebugEnabled() {
      // Defaults to false; only setDebugEnabled changes it.
      return this.debugEnabled;
   }

   /**
    * Sets the debug mode.
    *
    * @param debugEnabled Boolean representing whether debug mode should be enabled or disabled.
    */
   public RenmefenApplication setDebugEnabled(boolean debugEnabled) {
      this.debugEnabled = debugEnabled;
      // Returns this so setter calls can be chained.
      return this;
   }

   /**
    * Whether crash reporting is enabled.
    *
    * @return crashReportingEnabled
    */
   public boolean isCrashReportingEnabled() {
      return crashReportingEnabled;
   }

   /**
    * Sets whether crash reporting is enabled.
    *
    * @param crashReportingEnabled Should crash reporting be enabled or disabled.
    */
   public void setCrashReportingEnabled(boolean crashReportingEnabled) {
      this.crashReportingEnabled = crashReportingEnabled;
   }

}
