/*
 * Declares lookups for cities and cover areas: all of them, those of one city, or one area by id.
 * Every call can fail with NetworkException.
 */
package com.renmefen.customer.domain.repository;

import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;

import java.util.List;

public interface AreaRepository {
    List<City> getCities() throws NetworkException;
    List<CoverArea> getCoverAreas(String cityId) throws NetworkException;
    CoverArea getCoverArea(String areaId) throws NetworkException;
    List<CoverArea> getAllCoverAreas() throws NetworkException;
}
