/*
 * Stand-in for Google Play services' Tasks (com.google.android.gms.tasks), written for this build
 * because the library is not served here. The other stand-ins hand out their results through it.
 */
package com.google.android.gms.tasks;

/**
 * Makes finished tasks.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
