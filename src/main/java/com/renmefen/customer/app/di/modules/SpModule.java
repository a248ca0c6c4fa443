/*
 * Declares the Dagger bindings for local key-value storage: the customer shared-preferences data
 * source, the SharedPreferences file itself, and the file name as a qualified String. The
 * preferences binding gets its name from the @Named binding in this module. All three are
 * @Singleton, so a component with that scope opens the file once and reuses it.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.data.customer.datasources.sp.CustomerSPDataSourceImp;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class SpModule {

    @Provides
    @Singleton
    public CustomerSPDataSource provideCustomerSPDataSource(PreferencesUtils preferences) {
        // Built from PreferencesUtils, not directly from the SharedPreferences binding below.
        return new CustomerSPDataSourceImp(preferences);
    }
    
     @Provides @Singleton public SharedPreferences
  	  provideSharedPreferences(Application application, @Named("sharedPreferencesName") String name)
  	  {
  	    // Mode 0 is Context.MODE_PRIVATE, so the file can be read only by this app.
  	    return application.getSharedPreferences(name, 0);
  	  }
     
     /**
      * Changing it opens a different file, and values stored under the old name are not found.
      */
     @Provides @Named("sharedPreferencesName")
     @Singleton
  	  public String provideSharedPreferencesName()
  	  {
  	    // A fixed literal, so this binding can never be null.
  	    return "renmefen";
  	  }
    
    
    
}
