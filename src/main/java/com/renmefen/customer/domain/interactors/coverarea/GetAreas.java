/*
 * Loads every cover area from the repository on a worker thread and hands the result back on the
 * main thread. execute stores the callback and queues this object on the executor. run then does
 * the blocking fetch and posts exactly one of onAreas or onError through mainThread. The callback
 * field is the only state shared between the caller, the worker thread and the main thread.
 */
package com.renmefen.customer.domain.interactors.coverarea;

import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetAreas implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final AreaRepository areaRepository;
    private Callback callback;

    /**
     * Marked for injection, so GetAreas_Factory can build it from its three collaborators.
     */
    @Inject
    public GetAreas(InteractorExecutor executor, MainThread mainThread, AreaRepository areaRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.areaRepository = areaRepository;
    }

    /**
     * The callback is stored before queuing, because run reads it later on whichever thread the
     * executor uses.
     */
    public void execute(Callback callback) {
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        List<CoverArea> coverAreas = new ArrayList<>();
        try {
            coverAreas = areaRepository.getAllCoverAreas();
        } catch (NetworkException e) {
            // A failure gets only onError, as in GetAreasGrid.
            deliverError(e);
            return;
        }

        deliverAreas(coverAreas);
    }

    private void deliverAreas(final List<CoverArea> areas) {
        // The callback field is read when the posted task runs on the main thread, not when it is
        // posted.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onAreas(areas);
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
        void onAreas(List<CoverArea> areas);
    }
}
