/*
 * Lets injection fill the messaging service's fields from outside the class, which works because
 * the @Inject fields are package-visible and this class shares their package.
 */
package com.renmefen.customer.app.services;

import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.squareup.otto.Bus;

/**
 * Each method stores one package-visible field as given. injectImageLoader and
 * injectNotificationManager set mImageLoader and renmefenNotificationManager.
 */
public final class MyFirebaseMessagingService_MembersInjector {
  public static void injectImageLoader(
      MyFirebaseMessagingService instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Stores the value with no null check, and calling again replaces the earlier value, as with
   * every method here.
   */
  public static void injectServiceManager(
      MyFirebaseMessagingService instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectPreferencesUtils(
      MyFirebaseMessagingService instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  /**
   * MyFirebaseMessagingService.onCreate registers with bus right after injectDependencies, so bus
   * must be set by then.
   */
  public static void injectBus(MyFirebaseMessagingService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNotificationManager(
      MyFirebaseMessagingService instance, RenmefenNotificationManager renmefenNotificationManager) {
    instance.renmefenNotificationManager = renmefenNotificationManager;
  }
}
