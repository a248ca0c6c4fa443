/*
 * Fetches cities and cover areas from the customer API and turns the responses into domain
 * entities. Each method builds a Retrofit call on the injected service, runs it synchronously with
 * execute(), takes the body and passes it through a static mapper. Any failure other than a
 * NetworkException is logged by message and replaced by a fresh NetworkException. Callers
 * therefore see one checked failure type, without the original cause.
 */
package com.renmefen.customer.data.customer.datasources.api;

import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCity;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCoverArea;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiCityMApper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiCoverAreaMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.ListMapper;
import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.repository.AreaRepository;

import java.util.List;

import retrofit2.Response;

public class AreaRepositoryImp implements AreaRepository {

    private static final ListMapper<ApiCity, City> cityMapper = new ListMapper<>(new ApiCityMApper());
    private static final ApiCoverAreaMapper coverAreaMapper = new ApiCoverAreaMapper();
    /**
     * Wraps the same coverAreaMapper instance that getCoverArea uses, so list and single lookups
     * convert cover areas the same way. All three mappers are static and shared by every
     * repository instance.
     */
    private static final ListMapper<CoverArea, ApiCoverArea> coverAreaListMapper = new ListMapper<>(coverAreaMapper);

    private final CustomerApiService apiService;

    public AreaRepositoryImp(CustomerApiService apiService) {
        this.apiService = apiService;
    }


    @Override
    public List<City> getCities() throws NetworkException {
        try {
            // execute() blocks the calling thread, so this must run off the Android main thread.
            // For a non-2xx status Retrofit leaves body() null.
            Response<List<ApiCity>> response = apiService.getCities().execute();
            List<ApiCity> coverAreaList = response.body();
            return cityMapper.toDomain(coverAreaList);

        } catch (NetworkException e) {
            // An existing NetworkException passes through unchanged and unlogged rather than being
            // wrapped again.
            throw e;
        } catch (Throwable throwable) {
            // Any other Throwable, such as an IOException from execute(), is logged by message
            // only and replaced by a NetworkException with no cause.
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<CoverArea> getCoverAreas(String cityId) throws NetworkException {
        try {
            Response<List<ApiCoverArea>> response = apiService.getCoverAreasByCity(cityId).execute();
            List<ApiCoverArea> coverAreaList = response.body();
            // Cover-area lists go through toApi, which for this ListMapper returns the domain
            // CoverArea list.
            return coverAreaListMapper.toApi(coverAreaList);

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public List<CoverArea> getAllCoverAreas() throws NetworkException {
        try {
            Response<List<ApiCoverArea>> response = apiService.getCoverAreas().execute();
            List<ApiCoverArea> coverAreaList = response.body();
            return coverAreaListMapper.toApi(coverAreaList);

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

    @Override
    public com.renmefen.customer.domain.entities.CoverArea getCoverArea(String coverAreaId) throws NetworkException {
        try {
            Response<ApiCoverArea> response = apiService.getCoverArea(coverAreaId).execute();
            ApiCoverArea coverAreaList = response.body();
            return coverAreaMapper.toCoverArea(coverAreaList);

        } catch (NetworkException e) {
            throw e;
        } catch (Throwable throwable) {
            LogUtils.error(getClass().getSimpleName(), throwable.getMessage());
            throw new NetworkException();
        }
    }

}
