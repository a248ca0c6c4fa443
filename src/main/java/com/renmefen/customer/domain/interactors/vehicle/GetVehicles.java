/*
 * Fetches the vehicle list asynchronously, with an option to force a refresh. getVehicles stores
 * the flag and callback and passes this object to the executor, and run calls
 * repository.getVehicles with that flag. The list is posted through mainThread to onSuccess, and a
 * NetworkException to onError.
 */
package com.renmefen.customer.domain.interactors.vehicle;

import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class GetVehicles implements Runnable {

    public interface Callback {
        void onSuccess(List<Vehicle> vehicles);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    /**
     * There is no overload with a default value, so every call sets this flag explicitly and no
     * earlier value carries over.
     */
    private boolean forceRefresh;

    private Callback callback;

    public GetVehicles(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Get vehicles
     *
     * @param forceRefresh, Force do a network call
     * @param callback, Interface to listen for the response
     */
    public void getVehicles(boolean forceRefresh, Callback callback) {
        this.forceRefresh = forceRefresh;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // What the flag changes is decided by the repository; this class only forwards it, so
            // getVehicles(true, cb) passes true straight through.
            final List<Vehicle> vehicles = this.repository.getVehicles(this.forceRefresh);

            this.notifySuccess(vehicles);
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess(final List<Vehicle> vehicles) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                GetVehicles.this.callback.onSuccess(vehicles);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                GetVehicles.this.callback.onError(throwable);
            }
        });
    }
}
