/*
 * Fetches the cover areas under one area code off the main thread and reports them on the main
 * thread. execute records the code and the callback. The executor then calls run, which asks the
 * repository and posts either onAreas or onError through mainThread.
 */
package com.renmefen.customer.domain.interactors.coverarea;

import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;

import java.util.List;

public class GetAreasGrid implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final AreaRepository areaRepository;
    private String areaCode;
    private Callback callback;

    public GetAreasGrid(InteractorExecutor executor, MainThread mainThread, AreaRepository areaRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.areaRepository = areaRepository;
    }

    /**
     * Both fields are set before the executor gets this object, since run reads them from the
     * worker thread.
     */
    public void execute(String areaCode, Callback callback) {
        this.areaCode = areaCode;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Only NetworkException is caught; any other exception leaves run without calling
            // either callback method.
            List<CoverArea> areas = areaRepository.getCoverAreas(areaCode);

            deliverAreas(areas);

        } catch (NetworkException e) {
            deliverError(e);
        }
    }

    private void deliverAreas(final List<CoverArea> areas) {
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
