/*
 * Stand-in for Google Play services' Api (com.google.android.gms.common.api), written for this
 * build because the library is not served here. Names an API a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
