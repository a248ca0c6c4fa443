/*
 * Creates InfoTemplatesNetworkDataSource instances for Dagger. create wraps a Provider of
 * InfoService. Each get() builds a new data source through newInstance, which asks the provider
 * for an InfoService at that moment. Nothing is cached, so every get() returns a distinct
 * instance.
 */
package com.renmefen.customer.domain.repository.datasources;

import com.renmefen.customer.data.customer.datasources.api.services.InfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoTemplatesNetworkDataSource_Factory implements Factory<InfoTemplatesNetworkDataSource> {
    private final Provider<InfoService> infoServiceProvider;

    public InfoTemplatesNetworkDataSource_Factory(Provider<InfoService> infoServiceProvider) {
        this.infoServiceProvider = infoServiceProvider;
    }

    @Override
    public InfoTemplatesNetworkDataSource get() {
        return newInstance(infoServiceProvider);
    }

    public static InfoTemplatesNetworkDataSource_Factory create(Provider<InfoService> infoServiceProvider) {
        return new InfoTemplatesNetworkDataSource_Factory(infoServiceProvider);
    }

    public static InfoTemplatesNetworkDataSource newInstance(Provider<InfoService> infoServiceProvider) {
        return new InfoTemplatesNetworkDataSource(infoServiceProvider.get());
    }
}
