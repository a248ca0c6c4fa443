package com.renmefen.customer.domain.executor;

/**
 * This is an executor that should be used to execute interactors in a non-main thread.
 */
public interface InteractorExecutor {
    /**
     * Each use case passes itself here; its run() does the repository work and posts results.
     */
    void execute(Runnable runnable);
}
