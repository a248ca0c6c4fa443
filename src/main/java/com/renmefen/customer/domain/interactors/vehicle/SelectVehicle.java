/*
 * Runs a vehicle-id repository call asynchronously and reports only completion. selectVehicle
 * stores the id and callback and passes this object to the executor, and run calls
 * repository.deleteVehicle with the id. If that returns, a no-argument onSuccess is posted through
 * mainThread; a NetworkException is posted to onError.
 */
package com.renmefen.customer.domain.interactors.vehicle;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class SelectVehicle implements Runnable {

    public interface Callback {
        void onSuccess();

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    private String vehicleId;
    private Callback callback;

    public SelectVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Select vehicle
     *
     * @param vehicleId, The vehicleId to select
     * @param callback, Interface to listen for the response
     */
    public void selectVehicle(String vehicleId, Callback callback) {
        this.vehicleId = vehicleId;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The call's result, if any, is not used, so callers learn only that it did not throw
            // a NetworkException.
            this.repository.deleteVehicle(vehicleId);

            this.notifySuccess();
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess() {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                // There is no null check here, so a null callback throws when the posted Runnable
                // runs.
                SelectVehicle.this.callback.onSuccess();
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                SelectVehicle.this.callback.onError(throwable);
            }
        });
    }
}
