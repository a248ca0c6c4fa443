package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiCity;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.City;

public class ApiCityMApper implements Mapper<ApiCity, City> {
    @Override
    public ApiCity toApi(City o) {
        return toApiCity(o);
    }

    @Override
    public City toDomain(ApiCity o) {
        return toCity(o);
    }

    public ApiCity toApiCity(City type) {
        return null;
    }

    /**
     * Null maps to null. Arguments follow the City constructor order: id, name, country code, time
     * zone, image, active.
     */
    public City toCity(ApiCity apiCity) {
        if (apiCity == null) {
            return null;
        }

        return new City(apiCity.getId(), apiCity.getName(), apiCity.getCountryCode(), apiCity.getTimeZone(),
                apiCity.getImage(), apiCity.isActive());
    }
}
