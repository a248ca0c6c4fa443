/*
 * Stand-in for TopSnack's TopSnackManager (com.mrebollob.topsnack), written for this build because
 * the library is not served here. Shows TopSnacks one at a time, in the order given: each stays
 * for its duration or until tapped, then the next one comes.
 */
package com.mrebollob.topsnack;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TopSnackManager {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Queue<TopSnack> QUEUE = new ArrayDeque<>();
    private static TopSnack current;

    private TopSnackManager() {
    }

    /**
     * Shows the snack now, or after the ones already waiting. Call on the main thread.
     */
    public static void show(TopSnack topSnack) {
        QUEUE.add(topSnack);
        if (current == null) {
            showNext();
        }
    }

    private static void showNext() {
        while (current == null && !QUEUE.isEmpty()) {
            final TopSnack next = QUEUE.poll();
            final Runnable dismiss = new Runnable() {
                @Override
                public void run() {
                    dismiss(next);
                }
            };
            boolean shown = next.attach(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HANDLER.removeCallbacks(dismiss);
                    dismiss(next);
                }
            });
            if (shown) {
                current = next;
                HANDLER.postDelayed(dismiss, next.getDuration().millis);
            }
        }
    }

    private static void dismiss(TopSnack topSnack) {
        topSnack.detach();
        if (current == topSnack) {
            current = null;
            showNext();
        }
    }
}
