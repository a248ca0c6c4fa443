/*
 * Runs interactor tasks away from the calling thread on a pool of three core threads that may grow
 * to five, with idle extra threads dropped after 120 seconds; a null runnable is ignored.
 */
package com.renmefen.customer.app.executor;

import com.renmefen.customer.domain.executor.InteractorExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadExecutor implements InteractorExecutor {

    /**
     * Static and unbounded, so every instance shares it; since it never fills, the pool does not
     * start threads beyond its three core threads.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private ThreadPoolExecutor threadPool;

    public ThreadExecutor() {
        this.threadPool = new ThreadPoolExecutor(
                3,
                5,
                120,
                keepAliveUnit,
                workQueue
        );
    }

    @Override
    public void execute(final Runnable runnable) {
        if (runnable != null) {
            // submit wraps the task in a Future that is not kept, so an exception thrown by the
            // task stays inside that Future and is not reported here.
            threadPool.submit(runnable);
        }
    }

}
