/*
 * Sets the three injected fields of a SwitchEndpointModule, with one static method per dependency;
 * the fields must stay visible to this package for these assignments to compile.
 */
package com.renmefen.customer.app.util.debugdrawer;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.domain.executor.MainThread;

/**
 * Injects the dependencies of SwitchEndpointModule
 */

public final class SwitchEndpointModule_MembersInjector {

  /**
   * Each method overwrites its field without checks, so calling one after construction replaces
   * the dependency in use.
   */
  public static void injectPreferencesUtils(
      SwitchEndpointModule instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectMainThread(SwitchEndpointModule instance, MainThread mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectDialogManager(SwitchEndpointModule instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
