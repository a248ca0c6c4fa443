/*
 * Otto bus whose post delivers on the main thread. A post made on the main looper goes straight to
 * Bus.post, and one from any other thread is queued on a main-looper Handler.
 */
package com.renmefen.customer.app.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import javax.inject.Inject;

public class MainThreadBus extends Bus {

    @Inject
    public MainThreadBus() {

    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(message);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Calls this override again rather than super.post; now on the main thread, it
                    // takes the direct branch.
                    post(message);
                }
            });
        }
    }

}
