/*
 * Supplies MyCarsPresenter objects by resolving a GetVehicles, SelectVehicle and DeleteVehicle and
 * passing them to PresentationModule.provideMyCarsPresenter. Providers are stored at construction
 * and read only inside provideInstance, so each get() takes a value from each of them at call
 * time. proxyProvideMyCarsPresenter is the sole caller of the module method.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.interactors.vehicle.DeleteVehicle;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.domain.interactors.vehicle.SelectVehicle;
import com.renmefen.customer.presentation.presenters.mycars.MyCarsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideMyCarsPresenterFactory implements Factory<MyCarsPresenter> {
  private final PresentationModule module;

  private final Provider<GetVehicles> getVehiclesProvider;

  private final Provider<SelectVehicle> selectVehicleProvider;

  private final Provider<DeleteVehicle> deleteVehicleProvider;

  public PresentationModule_ProvideMyCarsPresenterFactory(PresentationModule module,
      Provider<GetVehicles> getVehiclesProvider, Provider<SelectVehicle> selectVehicleProvider,
      Provider<DeleteVehicle> deleteVehicleProvider) {
    // The module is kept by reference and used on every get(); nothing is checked for null until
    // then.
    this.module = module;
    this.getVehiclesProvider = getVehiclesProvider;
    this.selectVehicleProvider = selectVehicleProvider;
    this.deleteVehicleProvider = deleteVehicleProvider;
  }

  @Override
  public MyCarsPresenter get() {
    // Because Factory extends javax.inject.Provider, this factory can itself be handed to code
    // expecting a Provider<MyCarsPresenter>.
    return provideInstance(module, getVehiclesProvider, selectVehicleProvider, deleteVehicleProvider);
  }

  public static MyCarsPresenter provideInstance(PresentationModule module,
      Provider<GetVehicles> getVehiclesProvider, Provider<SelectVehicle> selectVehicleProvider,
      Provider<DeleteVehicle> deleteVehicleProvider) {
    // The order of the get() calls follows the parameter order of provideMyCarsPresenter:
    // vehicles, then select, then delete.
    return proxyProvideMyCarsPresenter(module, getVehiclesProvider.get(), selectVehicleProvider.get(), deleteVehicleProvider.get());
  }

  public static PresentationModule_ProvideMyCarsPresenterFactory create(PresentationModule module,
      Provider<GetVehicles> getVehiclesProvider, Provider<SelectVehicle> selectVehicleProvider,
      Provider<DeleteVehicle> deleteVehicleProvider) {
    return new PresentationModule_ProvideMyCarsPresenterFactory(module, getVehiclesProvider, selectVehicleProvider, deleteVehicleProvider);
  }

  public static MyCarsPresenter proxyProvideMyCarsPresenter(PresentationModule instance,
      GetVehicles getVehicles, SelectVehicle selectVehicle, DeleteVehicle deleteVehicle) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMyCarsPresenter(getVehicles, selectVehicle, deleteVehicle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
