/*
 * Static setters that a dependency injector calls to put the presenter and the dialog manager into
 * an AssistantFragment, one field per call.
 */
package com.renmefen.customer.app.modules.assistant;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.assistant.AssistantPresenter;

/**
 * Writes the injected presenter and dialog manager into package-visible fields; renaming or
 * privatizing those fields breaks this.
 */
public final class AssistantFragment_MembersInjector {
  public static void injectPresenter(AssistantFragment instance, AssistantPresenter presenter) {
    // There is no null check, so whatever is passed is stored.
    instance.presenter = presenter;
  }

  public static void injectDialogManager(AssistantFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
