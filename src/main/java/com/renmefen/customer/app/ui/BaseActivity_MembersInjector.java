/*
 * Static helpers that write a SessionManager and a PreferencesUtils directly into a BaseActivity's
 * package-private fields; each call overwrites whatever the field held.
 */
package com.renmefen.customer.app.ui;

import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;

public final class BaseActivity_MembersInjector {

  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    instance.mSessionManager = sessionManager;
  }

  public static void injectPreferencesUtils(BaseActivity instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }
}
