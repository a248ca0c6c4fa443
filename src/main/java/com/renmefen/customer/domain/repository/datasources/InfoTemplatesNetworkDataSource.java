/*
 * Fetches an info template with a blocking Retrofit call and maps the response body with a shared
 * ApiInfoTemplateMapper. IOException or runtime failures become a RenmefenException. An
 * unsuccessful status, an empty body or a body without translations yields null instead. The class
 * implements InfoRepository itself, so InfoRepositoryImpl wraps an object with the same contract.
 */
package com.renmefen.customer.domain.repository.datasources;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiInfoTemplate;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiInfoTemplateMapper;
import com.renmefen.customer.data.customer.datasources.api.services.InfoService;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.exceptions.RenmefenException;
import com.renmefen.customer.domain.repository.InfoRepository;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

public class InfoTemplatesNetworkDataSource implements InfoRepository {

    /**
     * Static, so one mapper instance is shared by every data source.
     */
    private static ApiInfoTemplateMapper apiMapper = new ApiInfoTemplateMapper();

    private InfoService infoService;

    @Inject
    public InfoTemplatesNetworkDataSource(InfoService infoService) {
        this.infoService = infoService;
    }

    @Override
    public InfoTemplate getInfoTemplate(@InfoTemplate.Template String template, String language, String countryCode) throws RenmefenException {
        Response<ApiInfoTemplate> response;
        try {
            // execute() blocks the calling thread until the response arrives or fails.
            response = infoService.searchInfoTemplate(template, language, countryCode).execute();
        } catch (IOException | RuntimeException e) {
            // Also catches the unchecked NetworkException of the interceptors and Gson's parse
            // errors, so the caller always gets a RenmefenException. Only the message is carried
            // over.
            throw new RenmefenException(e.getMessage());
        }

        // Example: a 404 response and a 200 response whose translations are null both return null
        // rather than throwing.
        if (response != null && response.isSuccessful() && response.body() != null && response.body().getTranslations() != null) {
            return apiMapper.toInfoTemplate(response.body());
        }
        return null;
    }
}
