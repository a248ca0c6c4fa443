/*
 * Loads the customer's services and decorates each one with the icon of its pickup cover area
 * before returning them to a callback. execute stores the callback and submits this object to the
 * executor. run fetches the list from the service repository, then looks up each service's cover
 * area in the area repository. Both repositories are used in sequence within a single run, and the
 * list or a NetworkException is posted through mainThread.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import java.util.List;

public class GetRequests implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;
    private final AreaRepository areaRepository;

    private Callback callback;

    public GetRequests(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository, AreaRepository areaRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
        this.areaRepository = areaRepository;
    }

    public void execute(Callback callback) {
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            List<RenmefenService> services = serviceRepository.getServices();

            // One area lookup is made per service, and an empty list does no lookups and delivers
            // an empty list. A NetworkException from any lookup abandons the loop, so only the
            // error is delivered, never a partly decorated list.
            for (RenmefenService service : services) {
                CoverArea coverArea = areaRepository.getCoverArea(service.getPickupAreaId());

                // A null cover area leaves the service's icon as it was instead of failing.
                if (coverArea != null){
                    service.setAreaIcon(coverArea.getIcon());
                }

            }

            // The same list objects are delivered after being changed in place by setAreaIcon.
            deliverServices(services);
        } catch (NetworkException exception) {
            deliverError(exception);

        }
    }

    private void deliverServices(final List<RenmefenService> services) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(services);
            }
        });
    }

    private void deliverError(final Throwable error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    public interface Callback {
        void onSuccess(List<RenmefenService> services);

        void onError(Throwable exception);
    }
}
