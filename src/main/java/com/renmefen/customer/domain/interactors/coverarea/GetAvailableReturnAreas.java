/*
 * Finds the areas a return can go to, given a parent area code and the name of the chosen area.
 * The repository lookup and the matching loop run on the executor's thread. The matches, or a
 * NetworkException, are posted to the callback on the main thread.
 */
package com.renmefen.customer.domain.interactors.coverarea;

import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;

import java.util.ArrayList;
import java.util.List;

public class GetAvailableReturnAreas implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final AreaRepository areaRepository;
    private String parentAreaCode;
    private String areaName;
    private Callback callback;

    public GetAvailableReturnAreas(InteractorExecutor executor, MainThread mainThread, AreaRepository areaRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.areaRepository = areaRepository;
    }

    /**
     * areaName must not be null, because run calls equals on it; the resulting
     * NullPointerException is not caught, so no callback runs.
     */
    public void execute(String parentAreaCode, String areaName, Callback callback) {
        this.parentAreaCode = parentAreaCode;
        this.areaName = areaName;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            List<CoverArea> areas = areaRepository.getCoverAreas(parentAreaCode);
            // Stays empty when nothing matches, and the empty list is still delivered through
            // onAreas.
            List<CoverArea> availableAreas = new ArrayList<>();

            // check if this area is the same as received
            // if true add its children to availableAreas and break
            // if false continue to next iteration
            for(CoverArea area : areas) {
                // A leaf area matches on its own name. Example: with areas [North (no children),
                // Centre (children East, West)] and areaName "North", the result is [North] and
                // the outer loop stops.
                if (area.getChildren() == null || area.getChildren().isEmpty()) {
                    if (areaName.equals(area.getArea())) {
                        availableAreas.add(area);
                        break;
                    }
                } else {
                    for (CoverArea child : area.getChildren()) {
                        if (areaName.equals(child.getArea())) {
                            availableAreas.addAll(area.getChildren());
                            // This break leaves only the inner loop, so later parents are still
                            // scanned and their groups can be added too. With areaName "West" in
                            // the example above, the result is [East, West], which includes the
                            // matched area itself.
                            break;
                        }
                    }
                }
            }

            deliverAreas(availableAreas);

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
