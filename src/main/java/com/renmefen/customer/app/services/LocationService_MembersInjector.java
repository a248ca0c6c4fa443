/*
 * Writes each injected collaborator straight into its package-visible LocationService field, one
 * static method per field. injectLocationManager sets mLocationManager, injectSocketService sets
 * mSocketService and injectNotificationManager sets renmefenNotificationManager. The other methods
 * use the field named like the method.
 */
package com.renmefen.customer.app.services;

import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.LocationManager;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.data.customer.datasources.socket.SocketService;
import com.squareup.otto.Bus;

public final class LocationService_MembersInjector {
  /**
   * Values are stored as given, with no null check, and a later call overwrites an earlier one.
   */
  public static void injectLocationManager(
      LocationService instance, LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  public static void injectBus(LocationService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectSocketService(
      LocationService instance, SocketService mSocketService) {
    instance.mSocketService = mSocketService;
  }

  public static void injectNotificationManager(
      LocationService instance, RenmefenNotificationManager renmefenNotificationManager) {
    instance.renmefenNotificationManager = renmefenNotificationManager;
  }

  public static void injectServiceManager(
      LocationService instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
