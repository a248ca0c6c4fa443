package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiCity;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.City;

public class ApiCityMApper implements Mapper {
    @Override
    public Object map(Object o) {
        return toApiCity((City) o);
    }

    @Override
    public Object reverseMap(Object o) {
        return toCity((ApiCity) o);
    }

    public ApiCity toApiCity(City type) {
        return null;
    }

    /**
     * Null maps to null. Arguments follow the City constructor order: id, name, country code, time
     * zone.
     */
    public City toCity(ApiCity apiCity) {
        if (apiCity == null) {
            return null;
        }

        return new City(apiCity.getId(), apiCity.getName(), apiCity.getCountryCode(), apiCity.getTimeZone());
    }
}
