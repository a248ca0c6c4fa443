/*
 * Builds the ImageLoader by taking a Picasso from its provider and handing it to
 * DataModule.provideImageLoader, with a null check on what comes back.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final DataModule module;

  private final Provider<Picasso> picassoProvider;

  public DataModule_ProvideImageLoaderFactory(
      DataModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, picassoProvider);
  }

  public static ImageLoader provideImageLoader(
      DataModule instance, Provider<Picasso> picassoProvider) {
    // Picasso is fetched from its provider at each call; whether the same Picasso comes back each
    // time depends on how that provider is scoped.
    return provideImageLoader(instance, picassoProvider.get());
  }

  public static DataModule_ProvideImageLoaderFactory create(
      DataModule module, Provider<Picasso> picassoProvider) {
    return new DataModule_ProvideImageLoaderFactory(module, picassoProvider);
  }

  public static ImageLoader provideImageLoader(DataModule instance, Picasso picasso) {
    // A null ImageLoader from the module ends in a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideImageLoader(picasso),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
