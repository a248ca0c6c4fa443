/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase.iid), written for this
 * build because the library is not served here. The id and push token of this app instance.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
