/*
 * Sets the fragment's injected shared-preferences field directly, which works only because that
 * field is package-private and this class is in the same package.
 */
package com.renmefen.customer.app.modules.settings;

import android.content.SharedPreferences;

public final class GeneralPreferenceFragment_MembersInjector
{
  public static void injectSharedPreferences(GeneralPreferenceFragment fragment, SharedPreferences sharedPreferences)
  {
    fragment.sharedPreferences = sharedPreferences;
  }
}
