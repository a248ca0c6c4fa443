/*
 * Lets injection write preferencesUtils directly, since the field is package-visible and this
 * class shares its package.
 */
package com.renmefen.customer.app.services;

import com.renmefen.customer.app.util.PreferencesUtils;

public final class RegistrationIntentService_MembersInjector {
  public static void injectPreferencesUtils(
      RegistrationIntentService instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }
}
