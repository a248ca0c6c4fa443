/*
 * Loads the list of cities from the area repository on a worker thread. It delivers the list, or
 * the NetworkException, to the callback on the main thread. execute stores the callback and queues
 * this object, and run fetches and posts one result.
 */
package com.renmefen.customer.domain.interactors.coverarea;

import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;

import java.util.List;

public class GetCities implements Runnable{

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final AreaRepository areaRepository;
    private Callback callback;

    public GetCities(InteractorExecutor executor, MainThread mainThread, AreaRepository areaRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.areaRepository = areaRepository;
    }

    public void execute(Callback callback) {
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // A NetworkException skips deliverCities, so the caller gets onError in place of
            // onCities and never both.
            List<City> cities = areaRepository.getCities();

            deliverCities(cities);
        } catch (NetworkException e) {
            deliverError(e);
        }
    }

    private void deliverCities(final List<City> cities) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Reads the callback field at the moment the posted task runs on the main thread.
                callback.onCities(cities);
            }
        });
    }

    private void deliverError(final Throwable throwable) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable);
            }
        });
    }

    public interface Callback{
        void onError(Throwable throwable);

        void onCities(List<City> cities);
    }
}
