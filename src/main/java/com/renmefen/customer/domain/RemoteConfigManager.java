/*
 * Contract for fetching remote configuration with an optional completion callback.
 */
package com.renmefen.customer.domain;

public interface RemoteConfigManager {

    void fetch(boolean force, OnFetchCompleteListener listener);

    interface OnFetchCompleteListener {
        void onFetchComplete();
    }

}
