/*
 * Retrofit interface with one GET that searches content templates by key, language and filter,
 * parsing the reply into ApiInfoTemplate.
 */
package com.renmefen.customer.data.customer.datasources.api.services;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiInfoTemplate;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The interface Info service.
 */
public interface InfoService {

    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("/api/contenttemplates/search")
    Call<ApiInfoTemplate> searchInfoTemplate(@Query("key") String key,
                                         @Query("language") String language,
                                         @Query("filter") String filter);

}
