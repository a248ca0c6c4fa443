/*
 * Sends a Vehicle to the repository asynchronously and reports the vehicle list that results.
 * editVehicle stores the Vehicle and callback and passes this object to the executor, and run
 * calls repository.removeVehicle with it. The returned List<Vehicle> is posted through mainThread
 * to onSuccess, and a NetworkException to onError.
 */
package com.renmefen.customer.domain.interactors.vehicle;

import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class EditVehicle implements Runnable {

    public interface Callback {
        void onSuccess(List<Vehicle> vehicles);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    /**
     * Overwritten on each editVehicle call; run reads it when it executes, so it uses the latest
     * value stored.
     */
    private Vehicle vehicle;
    private Callback callback;

    public EditVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Edit vehicle
     *
     * @param vehicle, The vehicle to save
     * @param callback, Interface to listen for the response
     */
    public void editVehicle(Vehicle vehicle, Callback callback) {
        this.vehicle = vehicle;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The callback receives the list the repository returns, not the single vehicle that
            // was passed in.
            final List<Vehicle> vehicles = this.repository.removeVehicle(this.vehicle);

            this.notifySuccess(vehicles);
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess(final List<Vehicle> vehicles) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                EditVehicle.this.callback.onSuccess(vehicles);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null callback throws here, inside the posted Runnable, rather than in
                // editVehicle.
                EditVehicle.this.callback.onError(throwable);
            }
        });
    }
}
