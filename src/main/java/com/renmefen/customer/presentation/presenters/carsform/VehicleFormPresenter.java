/*
 * Saves a vehicle from the form, adding it when it has no id and editing it otherwise. The view
 * then receives either the vehicle list returned by the interactor or an error code with a flag
 * telling whether an edit failed.
 */
package com.renmefen.customer.presentation.presenters.carsform;

import android.text.TextUtils;

import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.vehicle.AddVehicle;
import com.renmefen.customer.domain.interactors.vehicle.EditVehicle;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class VehicleFormPresenter extends Presenter<VehicleFormPresenter.View> {
    private final AddVehicle addVehicleInteractor;
    private final EditVehicle editVehicleInteractor;

    public VehicleFormPresenter(AddVehicle addVehicleInteractor, EditVehicle editVehicleInteractor) {
        this.addVehicleInteractor = addVehicleInteractor;
        this.editVehicleInteractor = editVehicleInteractor;
    }

    public void saveVehicle(Vehicle v) {
        // TextUtils.isEmpty is true for a null or zero-length id, so a vehicle with id null or ""
        // is added, while any non-empty id is sent as an edit.
        if (TextUtils.isEmpty(v.getId())) {
            addNewVehicle(v);
        } else {
            updateVehicle(v);
        }
    }

    private void addNewVehicle(Vehicle v) {
        if (getView() != null)
            getView().showLoading();
        // On success the interactor returns a whole list of vehicles, not just the added one, and
        // the view gets that list.
        addVehicleInteractor.addVehicle(v, new AddVehicle.Callback() {
            @Override
            public void onSuccess(List<Vehicle> vehicles) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showVehicles(vehicles);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    if (error instanceof NetworkException) {
                        // false marks an add failure; updateVehicle passes true for the same kinds
                        // of error.
                        getView().showFormError(((NetworkException)error).getErrorCode(), false);
                    } else {
                        getView().showFormError("", false);
                    }
                }
            }
        });
    }

    private void updateVehicle(Vehicle v) {
        // Unlike addNewVehicle, this calls showLoading without a null check, so saving a vehicle
        // that has an id needs an attached view.
        getView().showLoading();
        editVehicleInteractor.editVehicle(v, new EditVehicle.Callback() {
            @Override
            public void onSuccess(List<Vehicle> vehicles) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showVehicles(vehicles);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    if (error instanceof NetworkException) {
                        getView().showFormError(((NetworkException)error).getErrorCode(), true);
                    } else {
                        getView().showFormError("", true);
                    }
                }
            }
        });
    }

    public interface View extends Presenter.View {
        void showVehicles(List<Vehicle> vehicles);
        void showFormError(String errorCode, boolean edit);
    }
}
