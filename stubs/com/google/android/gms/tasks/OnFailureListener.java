/*
 * Stand-in for Google Play services' OnFailureListener (com.google.android.gms.tasks), written
 * for this build because the library is not served here. Told when a Task fails.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
