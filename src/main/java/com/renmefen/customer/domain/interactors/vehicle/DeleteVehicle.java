/*
 * Takes a vehicle id and reports one Vehicle asynchronously. deleteVehicle stores the id and
 * callback and passes this object to the executor, and run looks the id up with
 * repository.getVehicle. The Vehicle returned is posted through mainThread to onSuccess; a
 * NetworkException is posted to onError.
 */
package com.renmefen.customer.domain.interactors.vehicle;

import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class DeleteVehicle implements Runnable {

    public interface Callback {
        void onSuccess(Vehicle vehicle);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    /**
     * Read by run, not passed to it, so it reflects the most recent deleteVehicle call at the time
     * run executes.
     */
    private String vehicleId;
    private Callback callback;

    public DeleteVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Delete vehicle
     *
     * @param vehicleId, The vehicleId to delete
     * @param callback, Interface to listen for the response
     */
    public void deleteVehicle(String vehicleId, Callback callback) {
        this.vehicleId = vehicleId;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final Vehicle vehicle = this.repository.getVehicle(vehicleId);

            this.notifySuccess(vehicle);
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess(final Vehicle vehicle) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                DeleteVehicle.this.callback.onSuccess(vehicle);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                DeleteVehicle.this.callback.onError(throwable);
            }
        });
    }
}
