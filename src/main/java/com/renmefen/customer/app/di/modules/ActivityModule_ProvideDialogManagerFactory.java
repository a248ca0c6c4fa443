/*
 * Dagger factory for ActivityModule's DialogManager binding. get() goes through
 * provideDialogManager and the static proxy to checkedDialogManager, which calls the module and
 * throws NullPointerException with the given message if the module returns null. It keeps no
 * instance, so every get() yields a fresh MaterialDialogManager.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.ui.dialogs.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDialogManagerFactory implements Factory<DialogManager> {

   private ActivityModule module;

   public ActivityModule_ProvideDialogManagerFactory(ActivityModule module) {
      this.module = module;
   }

   @Override
   public DialogManager get() {
      return provideDialogManager();
   }

   public DialogManager provideDialogManager() {
      return proxyProvideDialogManager(this.module);
   }

   public static DialogManager proxyProvideDialogManager(ActivityModule module) {
      return checkedDialogManager(module);
   }

   public static DialogManager checkedDialogManager(ActivityModule module) {
      return Preconditions.checkNotNull(module.provideDialogManager(),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
