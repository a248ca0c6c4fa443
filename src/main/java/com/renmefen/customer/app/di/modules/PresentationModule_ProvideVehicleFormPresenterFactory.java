/*
 * Builds VehicleFormPresenter for dependency injection by resolving an add-vehicle and an
 * edit-vehicle dependency and passing both to PresentationModule.provideVehicleFormPresenter. A
 * call to get() flows through createPresenter and createPresenterFromProviders to
 * provideVehicleFormPresenter. No result is stored, so each get() resolves both providers and
 * calls the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.interactors.vehicle.AddVehicle;
import com.renmefen.customer.domain.interactors.vehicle.EditVehicle;
import com.renmefen.customer.presentation.presenters.carsform.VehicleFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideVehicleFormPresenterFactory
  implements Factory<VehicleFormPresenter>
{
  private final PresentationModule module;
  private final Provider<AddVehicle> addVehicle;
  private final Provider<EditVehicle> editVehicle;

  @Override
  public VehicleFormPresenter get()
  {
    return createPresenter();
  }
  
  public PresentationModule_ProvideVehicleFormPresenterFactory(PresentationModule module, Provider<AddVehicle> addVehicleProvider, Provider<EditVehicle> editVehicleProvider)
  {
    this.module = module;
    this.addVehicle = addVehicleProvider;
    this.editVehicle = editVehicleProvider;
  }
  
  public VehicleFormPresenter createPresenter()
  {
    return createPresenterFromProviders(this.module, this.addVehicle, this.editVehicle);
  }
  
  public static VehicleFormPresenter createPresenterFromProviders(PresentationModule module, Provider<AddVehicle> addVehicleProvider, Provider<EditVehicle> editVehicleProvider)
  {
    // The add provider is resolved before the edit provider because of Java's left-to-right
    // argument order.
    return provideVehicleFormPresenter(module, addVehicleProvider.get(), editVehicleProvider.get());
  }
  
  /**
   * Only wraps the inputs; the providers are not called until get().
   */
  public static PresentationModule_ProvideVehicleFormPresenterFactory create(PresentationModule module, Provider<AddVehicle> addVehicleProvider, Provider<EditVehicle> editVehicleProvider)
  {
    return new PresentationModule_ProvideVehicleFormPresenterFactory(module, addVehicleProvider, editVehicleProvider);
  }
  
  public static VehicleFormPresenter provideVehicleFormPresenter(PresentationModule module, AddVehicle addVehicle, EditVehicle editVehicle)
  {
    // A null from the module becomes a NullPointerException with this message, so a presenter is
    // never null.
    return Preconditions.checkNotNull(module.provideVehicleFormPresenter(addVehicle, editVehicle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
