/*
 * Writes the injected presenter and dialog manager directly into NetworkProblemsActivity's fields,
 * one static method per dependency, before onCreate reads them.
 */
package com.renmefen.customer.app.modules.networkProblems;

import com.renmefen.customer.app.ui.dialogs.DialogManager;

public final class NetworkProblemsActivity_MembersInjector {
  public static void injectNetworkProblemsPresenter(
      NetworkProblemsActivity instance, NetworkProblemsPresenter networkProblemsPresenter) {
    instance.networkProblemsPresenter = networkProblemsPresenter;
  }

  public static void injectDialogManager(
      NetworkProblemsActivity instance, DialogManager dialogManager) {
    instance.mDialogManager = dialogManager;
  }
}
