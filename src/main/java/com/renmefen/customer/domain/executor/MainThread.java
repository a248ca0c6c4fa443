package com.renmefen.customer.domain.executor;

/**
 * This is a thread abstraction to display data in the UI thread.
 */
public interface MainThread {
    /**
     * Use cases deliver every success and error callback through this method.
     */
    void post(final Runnable runnable);
    void postDelayed(final Runnable runnable, final long timeInMillis);
}
