/*
 * Serves info templates by delegating each request to the injected InfoTemplatesNetworkDataSource.
 * Its RenmefenException, and its null result for an unsuccessful or incomplete response, reach the
 * caller unchanged.
 */
package com.renmefen.customer.domain.repository;

import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.exceptions.RenmefenException;
import com.renmefen.customer.domain.repository.datasources.InfoTemplatesNetworkDataSource;

import javax.inject.Inject;

public class InfoRepositoryImpl implements InfoRepository {

    private InfoTemplatesNetworkDataSource dataSource;

    @Inject
    public InfoRepositoryImpl(InfoTemplatesNetworkDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public InfoTemplate getInfoTemplate(String template, String language, String countryCode) throws RenmefenException {
        return dataSource.getInfoTemplate(template, language, countryCode);
    }
}
