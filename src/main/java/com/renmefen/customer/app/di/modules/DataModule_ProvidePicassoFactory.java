/*
 * Produces a Picasso instance for injection by passing the Application from its provider into
 * DataModule.providePicasso and refusing a null result.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvidePicassoFactory(
      DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, applicationProvider);
  }

  public static Picasso providePicasso(
      DataModule instance, Provider<Application> applicationProvider) {
    // The two static providePicasso overloads split the work: this one unwraps the Provider, and
    // the other calls the module and checks the result.
    return providePicasso(instance, applicationProvider.get());
  }

  public static DataModule_ProvidePicassoFactory create(
      DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvidePicassoFactory(module, applicationProvider);
  }

  public static Picasso providePicasso(DataModule instance, Application application) {
    // Throws NullPointerException with the message below when providePicasso returns null;
    // otherwise returns its Picasso as is.
    return Preconditions.checkNotNull(
        instance.providePicasso(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
