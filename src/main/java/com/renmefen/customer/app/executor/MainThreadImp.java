/*
 * Runs tasks on the Android main thread: the constructor binds a Handler to the main Looper, and
 * both post methods hand runnables to it, either at once or after a delay.
 */
package com.renmefen.customer.app.executor;

import android.os.Handler;
import android.os.Looper;

import com.renmefen.customer.domain.executor.MainThread;

public class MainThreadImp implements MainThread {

    private Handler handler;

    public MainThreadImp() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

}
