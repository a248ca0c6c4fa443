/*
 * Fetches a single cover area by code on a worker thread and reports it on the main thread through
 * onArea or onError. execute stores the code and the callback and queues this object on the
 * executor. run then makes the repository call.
 */
package com.renmefen.customer.domain.interactors.coverarea;

import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;

public class GetCoverArea implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final AreaRepository areaRepository;
    private String areaCode;
    private Callback callback;

    public GetCoverArea(InteractorExecutor executor, MainThread mainThread, AreaRepository areaRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.areaRepository = areaRepository;
    }

    public void execute(String areaCode, Callback callback) {
        this.areaCode = areaCode;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        // Starts as null, but the return in the catch block means only a value from the repository
        // reaches deliverArea. That value is passed on unchanged, null included.
        CoverArea area = null;
        try {
            area = areaRepository.getCoverArea(areaCode);

        } catch (NetworkException e) {
            // A failure gets only onError, as in GetAreasGrid.
            deliverError(e);
            return;
        }

        deliverArea(area);
    }

    private void deliverArea(final CoverArea area) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onArea(area);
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

    /**
     * Unlike the other callbacks in this package, onArea carries one area rather than a list.
     */
    public interface Callback{
        void onArea(CoverArea area);
        void onError(Throwable throwable);
    }
}
