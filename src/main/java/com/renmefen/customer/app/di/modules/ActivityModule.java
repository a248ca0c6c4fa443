/*
 * Binds DialogManager to a new MaterialDialogManager; the binding is unscoped, so every injection
 * point receives its own instance.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.dialogs.MaterialDialogManager;

import dagger.Module;
import dagger.Provides;

@Module public class ActivityModule {

   @Provides public DialogManager provideDialogManager() {
      return new MaterialDialogManager();
   }
}
