/*
 * Declares the Dagger bindings for the customer and info repositories, each built from data
 * sources that Dagger must also be able to supply. Both methods are @Singleton, so a component
 * with that scope keeps one instance of each and shares it with everything that injects it.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.repository.CustomerRepository;
import com.renmefen.customer.domain.repository.CustomerRepositoryImp;
import com.renmefen.customer.domain.repository.InfoRepository;
import com.renmefen.customer.domain.repository.InfoRepositoryImpl;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;
import com.renmefen.customer.domain.repository.datasources.InfoTemplatesNetworkDataSource;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {


    @Provides
    @Singleton
    public CustomerRepository provideCustomerRepository(CustomerNetworkDataSource networkDataSource,
                                                 CustomerBddDataSource bddDataSource,
                                                 CustomerSPDataSource spDataSource) {
        // Returns the concrete implementation while the binding exposes only the
        // CustomerRepository interface to injection sites.
        return new CustomerRepositoryImp(networkDataSource, bddDataSource, spDataSource);
    }

    @Provides
    @Singleton
    public InfoRepository provideInfoRepository(InfoTemplatesNetworkDataSource infoTemplatesNetworkDataSource) {
        // Only the network template source is needed here; no local source is wired in.
        return new InfoRepositoryImpl(infoTemplatesNetworkDataSource);
    }

}
