/*
 * Dagger factory that builds a RenmefenNotificationManager, taking the Application from the
 * provider only when an instance is created.
 */
package com.renmefen.customer.app.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a RenmefenNotificationManager from the Application that the provider supplies.
 */
public final class RenmefenNotificationManager_Factory implements Factory<RenmefenNotificationManager> {
  private final Provider<Application> applicationProvider;

  public RenmefenNotificationManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RenmefenNotificationManager get() {
    // Each get() call constructs a new manager.
    return createInstance(applicationProvider);
  }

  public static RenmefenNotificationManager createInstance(Provider<Application> applicationProvider) {
    return new RenmefenNotificationManager(applicationProvider.get());
  }

  /**
   * Only stores the provider. Nothing is resolved until get or createInstance runs.
   */
  public static RenmefenNotificationManager_Factory create(Provider<Application> applicationProvider) {
    return new RenmefenNotificationManager_Factory(applicationProvider);
  }
}
