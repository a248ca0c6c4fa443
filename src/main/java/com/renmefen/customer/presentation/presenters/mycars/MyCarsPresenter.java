/*
 * Drives the vehicle list screen. It asks GetVehicles for the customer's vehicles when the screen
 * starts or resumes, and hands the list or an error to the View. Removing or choosing a vehicle
 * goes through DeleteVehicle or SelectVehicle. On success it reruns onResume so the list is
 * fetched again; on failure it clears the loading state and shows an error specific to that
 * action. Each callback checks that a view is still attached before touching it.
 */
package com.renmefen.customer.presentation.presenters.mycars;

import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.interactors.vehicle.DeleteVehicle;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.domain.interactors.vehicle.SelectVehicle;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class MyCarsPresenter extends Presenter<MyCarsPresenter.View> {

    private final GetVehicles getVehicles;
    private final SelectVehicle selectVehicle;
    private final DeleteVehicle deleteVehicle;

    public MyCarsPresenter(GetVehicles getVehicles, SelectVehicle selectVehicle, DeleteVehicle deleteVehicle){
        this.getVehicles = getVehicles;
        this.selectVehicle = selectVehicle;
        this.deleteVehicle = deleteVehicle;
    }

    @Override
    public void onStart() {
        super.onStart();

        loadVehicles();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVehicles();
    }

    /**
     * Shows loading, then fetches with the flag set to true. Both outcomes hide loading before
     * showing either the list or the generic error.
     */
    private void loadVehicles() {
        getView().showLoading();
        getVehicles.getVehicles(true, new GetVehicles.Callback() {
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
                    getView().showError();
                }
            }
        });
    }


    /**
     * The vehicle returned on success is ignored. Loading stays visible until the reload started
     * by onResume finishes and hides it.
     */
    public void removeVehicle(String vehicleId) {
        getView().showLoading();
        deleteVehicle.deleteVehicle(vehicleId, new DeleteVehicle.Callback() {
            @Override public void onSuccess(Vehicle method) {
                if (getView() != null) onResume();
            }

            @Override public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRemoveError();
                }

            }
        });
    }


    /**
     * Follows the same flow as removeVehicle, but shows the choose-specific error on failure.
     */
    public void chooseVehicle(String vehicleId) {
        getView().showLoading();
        selectVehicle.selectVehicle(vehicleId, new SelectVehicle.Callback() {
            @Override public void onSuccess() {
                if (getView() != null) onResume();
            }

            @Override public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showChooseError();
                }

            }
        });
    }

    public interface View extends Presenter.View {
        void showVehicle(Vehicle vehicle);
        void showVehicles(List<Vehicle> vehicles);
        void showError();
        void showChooseError();
        void showRemoveError();

    }

    /**
     * Only forwards the vehicle to the view; nothing is fetched.
     */
    public void onVehicleSelected(Vehicle vehicle) {
        if (getView() != null) getView().showVehicle(vehicle);
    }
}
