/*
 * Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks), written
 * for this build because the library is not served here. Told when a Task finishes either way.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
