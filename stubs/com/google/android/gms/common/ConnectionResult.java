/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), written for
 * this build because the library is not served here. Carries the result code of a connection.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
